/*
 * Dagger Factory that builds a UserManager from a UserComponent.Factory. get() pulls the component
 * factory from its provider and hands it to newInstance. The static create and newInstance let
 * callers build either object without holding a factory instance.
 */
package ru.calnelor.myhomeland.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.components.UserComponent;

public final class UserManager_Factory implements Factory<UserManager> {
    private final Provider<UserComponent.Factory> userComponentFactoryProvider;

    public UserManager_Factory(Provider<UserComponent.Factory> userComponentFactoryProvider) {
        this.userComponentFactoryProvider = userComponentFactoryProvider;
    }

    @Override
    public UserManager get() {
        // Each call makes a new UserManager. Any single-instance behaviour has to come from
        // whatever wraps this factory.
        return newInstance(userComponentFactoryProvider.get());
    }

    public static UserManager_Factory create(Provider<UserComponent.Factory> userComponentFactoryProvider) {
        return new UserManager_Factory(userComponentFactoryProvider);
    }

    public static UserManager newInstance(UserComponent.Factory userComponentFactory) {
        return new UserManager(userComponentFactory);
    }
}
