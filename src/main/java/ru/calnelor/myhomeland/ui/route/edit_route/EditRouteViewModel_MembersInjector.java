/*
 * Injects an EditRouteViewModel with a Firebase database reference, the user manager, the Firebase
 * and routes repositories, and a matrix repository. The providers are stored in the order the
 * constructor takes them, database first and matrix last. injectMembers reads and writes them in
 * that same order, with one get call per provider per injection. Each value is passed to a static
 * setter that assigns the target's field of the same name with no checks.
 */
package ru.calnelor.myhomeland.ui.route.edit_route;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class EditRouteViewModel_MembersInjector implements MembersInjector<EditRouteViewModel> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    /**
     * This field is typed as the concrete MatrixRepositoryImpl rather than an interface, so the
     * provider must yield that class or a subclass.
     */
    private final Provider<MatrixRepositoryImpl> matrixRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    public EditRouteViewModel_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryProvider) {
        this.databaseProvider = databaseProvider;
        this.userManagerProvider = userManagerProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.matrixRepositoryProvider = matrixRepositoryProvider;
    }

    public static MembersInjector<EditRouteViewModel> create(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryProvider) {
        return new EditRouteViewModel_MembersInjector(databaseProvider, userManagerProvider, firebaseRepositoryProvider, routesRepositoryProvider, matrixRepositoryProvider);
    }

    /**
     * With five providers read in sequence, a failure partway leaves the target half-filled. For
     * instance, a failure in the routes repository provider leaves database, userManager and
     * firebaseRepository set and matrixRepository untouched.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(EditRouteViewModel editRouteViewModel) {
        injectDatabase(editRouteViewModel, this.databaseProvider.get());
        injectUserManager(editRouteViewModel, this.userManagerProvider.get());
        injectFirebaseRepository(editRouteViewModel, this.firebaseRepositoryProvider.get());
        injectRoutesRepository(editRouteViewModel, this.routesRepositoryProvider.get());
        injectMatrixRepository(editRouteViewModel, this.matrixRepositoryProvider.get());
    }

    public static void injectDatabase(EditRouteViewModel instance, DatabaseReference database) {
        instance.database = database;
    }

    public static void injectUserManager(EditRouteViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectFirebaseRepository(EditRouteViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectRoutesRepository(EditRouteViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }

    /**
     * The setter accepts only MatrixRepositoryImpl, matching the type of the field it writes.
     */
    public static void injectMatrixRepository(EditRouteViewModel instance, MatrixRepositoryImpl matrixRepository) {
        instance.matrixRepository = matrixRepository;
    }
}
