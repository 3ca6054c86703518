/*
 * Fills the database and userManager fields of an EventDescriptionFragment. The two providers are
 * stored at construction and asked for values only inside injectMembers, each once per call. The
 * static inject methods assign one field each, so callers holding ready values can set either
 * field without going through a provider.
 */
package ru.calnelor.myhomeland.ui.event.description;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class EventDescriptionFragment_MembersInjector implements MembersInjector<EventDescriptionFragment> {
    /**
     * Resolved anew on every injectMembers call; this class keeps no value of its own.
     */
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<UserManager> userManagerProvider;

    public EventDescriptionFragment_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<EventDescriptionFragment> create(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        return new EventDescriptionFragment_MembersInjector(databaseProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EventDescriptionFragment eventDescriptionFragment) {
        // The database reference is set before the user manager; if a provider throws, the fields
        // set before it keep their new values.
        injectDatabase(eventDescriptionFragment, this.databaseProvider.get());
        injectUserManager(eventDescriptionFragment, this.userManagerProvider.get());
    }

    /**
     * Plain field assignment, so the fragment field must be accessible from this package.
     */
    public static void injectDatabase(EventDescriptionFragment instance, DatabaseReference database) {
        instance.database = database;
    }

    public static void injectUserManager(EventDescriptionFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
