/*
 * Loads compilations from Firebase and publishes only the ones to show. A single
 * ValueEventListener is built in init after dependency injection. setUp attaches that listener and
 * removeListener detaches the same instance, so removal matches it. Each database update is mapped
 * to items, filtered by the hidden flag and the expiration date, and pushed into itemsCompil.
 */
package ru.calnelor.myhomeland.ui.compilation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.CompilationItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository

class CompilationViewModel(application: Application): AndroidViewModel(application) {

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    private val _itemsCompil = MutableLiveData<List<CompilationItem>>()
    val itemsCompil: LiveData<List<CompilationItem>> = _itemsCompil

    private var listener: ValueEventListener

    init {
        (getApplication() as App).appComponent.userManager().userComponent.inject(this)
        listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Only dates are compared, so a compilation whose expiration day is today is still
                // shown.
                val today = LocalDate.now()
                // Children that cannot be mapped to CompilationItem come back null and are
                // dropped.
                val items: List<CompilationItem> = dataSnapshot.children.mapNotNull {
                    it.getValue<CompilationItem>(CompilationItem::class.java)
                }
                // Keep only visible compilations that have not expired yet
                val showedCompil = items.filter {
                    (!it.isHidden) && dateTimeStrToLocalDateTime(it.expirationDate.replace('.', '-')) >= today
                }
                loadData(showedCompil)
            }
            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    fun loadData(data: List<CompilationItem>) {
        this._itemsCompil.setValue(data)
    }


    // Конвертация даты в понятный Java мне формат
    fun dateTimeStrToLocalDateTime(time: String): LocalDate {
        // Expects a two-digit day, a two-digit month and a four-digit year separated by dashes,
        // which is why the caller first turns dots into dashes; any other shape makes
        // LocalDate.parse throw DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        return LocalDate.parse(time, formatter)
    }

    fun setUp() {
        firebaseRepository.setCompilationListener(listener)
    }

    fun removeListener() {
        firebaseRepository.removeCompilationListener(listener)
    }
}
