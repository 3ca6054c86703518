/*
 * Declares the singleton Dagger graph, built by Factory from a Context, that hands out the login
 * and user subcomponent factories and the shared UserManager.
 */
package ru.calnelor.myhomeland.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.calnelor.myhomeland.di.components.LoginComponent
import ru.calnelor.myhomeland.di.components.UserComponent
import javax.inject.Singleton

@Component(
    modules = [
        AppSubcomponents::class
    ]
)
@Singleton
interface AppComponent {

    fun loginComponent(): LoginComponent.Factory

    fun userComponent(): UserComponent.Factory

    fun userManager(): UserManager

    @Component.Factory
    interface Factory {
        /**
         * Binds the Context into the graph so its members can inject it.
         */
        fun create(@BindsInstance context: Context): AppComponent
    }
}
