/*
 * Gives SuggestionConsiderationViewModel's screen two flows: considered place ids and considered
 * place items. The repositories and UserManager are injected from the user component in init. Each
 * property getter calls its repository again on every read rather than caching a flow.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.consideration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

class SuggestionConsiderationViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var placeRepository: PlaceRepository
    @Inject
    lateinit var userManager: UserManager

    init {
        (application as App).appComponent.userManager().userComponent.inject(this)
    }

    val listConsideration: Flow<List<String>> get() = userRepository.loadConsideredPlaces(true)
    val itemsConsideration: Flow<List<PlaceConsideredItem>> get() = placeRepository.loadConsideredPlaces(true)
}
