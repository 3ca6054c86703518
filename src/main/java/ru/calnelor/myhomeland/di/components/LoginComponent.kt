/*
 * Dagger subcomponent, scoped @LoginScope, that fills @Inject members of AuthActivity,
 * LogoActivity and ProfileFragment from AuthModule bindings.
 */
package ru.calnelor.myhomeland.di.components

import dagger.Subcomponent

import ru.calnelor.myhomeland.di.modules.AuthModule
import ru.calnelor.myhomeland.di.scopes.LoginScope
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.LogoActivity
import ru.calnelor.myhomeland.ui.profile.ProfileFragment

@Subcomponent(modules = [AuthModule::class])
@LoginScope
interface LoginComponent {
	@Subcomponent.Factory
	interface Factory {
		/**
		 * Each call gives a new component with its own LoginScope instances.
		 */
		fun create(): LoginComponent
	}

	fun inject(activity: AuthActivity)

	fun inject(activity: LogoActivity)

	fun inject(fragment: ProfileFragment)
}
