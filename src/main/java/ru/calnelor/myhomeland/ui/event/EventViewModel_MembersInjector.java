/*
 * Sets the database field of an EventViewModel from a Provider of DatabaseReference. injectMembers
 * asks the provider once per call and writes the value through injectDatabase, which can also be
 * called directly with a reference the caller already holds.
 */
package ru.calnelor.myhomeland.ui.event;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventViewModel_MembersInjector implements MembersInjector<EventViewModel> {
    private final Provider<DatabaseReference> databaseProvider;

    public EventViewModel_MembersInjector(Provider<DatabaseReference> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<EventViewModel> create(Provider<DatabaseReference> databaseProvider) {
        return new EventViewModel_MembersInjector(databaseProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EventViewModel eventViewModel) {
        injectDatabase(eventViewModel, this.databaseProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be reachable from this package; whatever
     * reference is passed, null included, is stored as is.
     */
    public static void injectDatabase(EventViewModel instance, DatabaseReference database) {
        instance.database = database;
    }
}
