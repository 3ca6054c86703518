/*
 * Registers the login and user subcomponents so the graph that includes this module can inject
 * their Factory types.
 */
package ru.calnelor.myhomeland.di

import dagger.Module
import ru.calnelor.myhomeland.di.components.LoginComponent
import ru.calnelor.myhomeland.di.components.UserComponent

@Module(
    subcomponents = [
        LoginComponent::class,
        UserComponent::class
    ]
)
class AppSubcomponents
