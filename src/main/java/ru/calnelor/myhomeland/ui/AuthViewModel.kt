/*
 * Holds a UserManager, injected from the App singleton's user component when the view model is
 * constructed.
 */
package ru.calnelor.myhomeland.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager

class AuthViewModel : ViewModel() {
    init {
        App.instance.appComponent.userManager().userComponent.inject(this)
    }

    @Inject
    lateinit var userManager: UserManager

}
