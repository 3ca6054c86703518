/*
 * Builds the app's object graph from one Android Context and injects screens, view models and
 * adapters on request. The root keeps one lazily built UserManager and hands out two kinds of
 * child components through fresh factories. A login child caches a Google sign-in client and a
 * FirebaseAuth and fills the auth and logo activities and the profile fragment. A user child
 * caches Firebase database and storage references and eight repositories, and fills the other
 * fragments, view models and adapters. Every child reads the root's UserManager provider, so all
 * injected objects see that one manager, while database, storage and repository objects are shared
 * only inside one child. Callers create a child through loginComponent() or userComponent(), then
 * call its inject overload before the target reads its fields.
 */
package ru.calnelor.myhomeland.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.components.LoginComponent;
import ru.calnelor.myhomeland.di.components.UserComponent;
import ru.calnelor.myhomeland.di.modules.AuthModule;
import ru.calnelor.myhomeland.di.modules.AuthModule_FirebaseAuthFactory;
import ru.calnelor.myhomeland.di.modules.AuthModule_GoogleSignInFactory;
import ru.calnelor.myhomeland.di.modules.DatabaseModule;
import ru.calnelor.myhomeland.di.modules.DatabaseModule_ProvideDatabaseFactory;
import ru.calnelor.myhomeland.di.modules.DatabaseModule_ProvideFirebaseStorageFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideFavoriteRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideFirebaseRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideMatrixRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideMetricRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvidePictureRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvidePlaceRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideRoutesRepositoryFactory;
import ru.calnelor.myhomeland.di.modules.RepositoryModule_ProvideUserRepositoryFactory;
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl;
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository;
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;
import ru.calnelor.myhomeland.ui.AuthActivity;
import ru.calnelor.myhomeland.ui.AuthActivity_MembersInjector;
import ru.calnelor.myhomeland.ui.AuthViewModel;
import ru.calnelor.myhomeland.ui.AuthViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.LogoActivity;
import ru.calnelor.myhomeland.ui.LogoActivity_MembersInjector;
import ru.calnelor.myhomeland.ui.MainViewModel;
import ru.calnelor.myhomeland.ui.MainViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionFragment;
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionViewModel;
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.compilation.CompilationViewModel;
import ru.calnelor.myhomeland.ui.compilation.CompilationViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.event.EventViewModel;
import ru.calnelor.myhomeland.ui.event.EventViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment;
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionViewModel;
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.map.MapFragment;
import ru.calnelor.myhomeland.ui.map.MapFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionFragment;
import ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.newplace.AddScheduleFragment;
import ru.calnelor.myhomeland.ui.newplace.AddScheduleFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.newplace.FragmentMapPoint;
import ru.calnelor.myhomeland.ui.newplace.FragmentMapPoint_MembersInjector;
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment;
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel;
import ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter_MembersInjector;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceConsideredAdapter;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceConsideredAdapter_MembersInjector;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceRejectedAdapter;
import ru.calnelor.myhomeland.ui.place.adapter.PlaceRejectedAdapter_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentFragment;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentViewModel;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoViewModel;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailMapViewModel;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoViewModel;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailViewModel;
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.RatingFragment;
import ru.calnelor.myhomeland.ui.placedetail.RatingFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.placedetail.RatingViewModel;
import ru.calnelor.myhomeland.ui.placedetail.RatingViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.ProfileFragment;
import ru.calnelor.myhomeland.ui.profile.ProfileFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.ProfileViewModel;
import ru.calnelor.myhomeland.ui.profile.ProfileViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteFragment;
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteViewModel;
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment;
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel;
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddFragment;
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddViewModel;
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.suggestion.consideration.SuggestionConsiderationViewModel;
import ru.calnelor.myhomeland.ui.profile.suggestion.consideration.SuggestionConsiderationViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.profile.suggestion.reject.SuggestionRejectedViewModel;
import ru.calnelor.myhomeland.ui.profile.suggestion.reject.SuggestionRejectedViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.region.RegionFragment;
import ru.calnelor.myhomeland.ui.region.RegionViewModel;
import ru.calnelor.myhomeland.ui.region.RegionViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.RoutesViewModel;
import ru.calnelor.myhomeland.ui.route.RoutesViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteViewModel;
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment;
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteViewModel;
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes;
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoFragment;
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoFragment_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoViewModel;
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapViewModel;
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.map.RoutesMapViewModel;
import ru.calnelor.myhomeland.ui.route.edit_route.map.RoutesMapViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.map.StartingPointSearch;
import ru.calnelor.myhomeland.ui.route.edit_route.map.StartingPointSearch_MembersInjector;
import ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionViewModel;
import ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoOnMap;
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoOnMap_MembersInjector;
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoViewModel;
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoViewModel_MembersInjector;
import ru.calnelor.myhomeland.ui.route.routesList.RoutesListFragment;

/**
 * Root component holding the three providers every child component can reach. The two inner
 * classes are non-static, so they read these fields straight from the enclosing instance. Nothing
 * is built when the component is constructed. Objects appear on the first get() of a provider, or
 * when a child component is created and injects something.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Unscoped provider: each get() returns a brand-new UserComponentFactory rather than a cached
  // one. Within this class its only reader is the UserManager factory set up in initialize, so the
  // manager can obtain user-component factories without the root holding one fixed instance.
  private Provider<UserComponent.Factory> userComponentFactoryProvider;

  // Memoized provider, so every inject call in either child component and every userManager() call
  // receives the same UserManager object for the life of this root component.
  private Provider<UserManager> userManagerProvider;

  // Wraps the Context given to create(). Within this class it is read only by the login component,
  // where it is passed to the Google sign-in factory.
  private Provider<Context> contextProvider;

  // Private, so the only way to build a root is Factory.create. That path rejects a null Context
  // before this constructor runs.
  private DaggerAppComponent(Context contextParam) {

    initialize(contextParam);

  }

  // Entry point for callers: factory().create(context) returns a fully initialized root. Each call
  // returns a new Factory, and each create builds an independent root with its own UserManager.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Assigns the three root providers without building any of them. userComponentFactoryProvider
  // must be assigned before the UserManager factory is created, because the factory receives that
  // field's current value and would otherwise capture null.
  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    // Anonymous provider with no caching. Two calls to get() yield two distinct
    // UserComponentFactory objects, which matches what userComponent() returns.
    this.userComponentFactoryProvider = new Provider<UserComponent.Factory>() {
      @Override
      public UserComponent.Factory get() {
        return new UserComponentFactory();
      }
    };

    // DoubleCheck caches the first object the wrapped factory produces and returns it on every
    // later get(). Its double-checked locking means concurrent first calls still end with a single
    // UserManager. The manager is built lazily, on the first get() from any caller.
    this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(userComponentFactoryProvider));

    // InstanceFactory simply returns the given object. Because Factory.create has already checked
    // it, this provider never yields null.
    this.contextProvider = InstanceFactory.create(contextParam);
  }

  // Each call returns a new LoginComponentFactory. Each create() on it then builds a separate
  // LoginComponentImpl whose sign-in client and FirebaseAuth caches are independent of those in
  // other login components.
  @Override
  public LoginComponent.Factory loginComponent() {
    return new LoginComponentFactory();
  }

  // Returns a fresh factory on every call. Two user components created this way share the
  // UserManager but not the database, storage or repository instances, because each holds its own
  // memoized providers.
  @Override
  public UserComponent.Factory userComponent() {
    return new UserComponentFactory();
  }

  // Delegates to the memoized provider. The first call constructs the UserManager, and later calls
  // return that same object.
  @Override
  public UserManager userManager() {
    return userManagerProvider.get();
  }

  // Inner (non-static) class, so every UserComponentImpl it creates can read the root's
  // userManagerProvider.
  private final class UserComponentFactory implements UserComponent.Factory {
    @Override
    public UserComponent create() {
      // New DatabaseModule and RepositoryModule objects are created for every user component, so
      // nothing from module instances carries over between user components.
      return new UserComponentImpl(new DatabaseModule(), new RepositoryModule());
    }
  }

  // Inner class, so the login component it creates can read the root's contextProvider and
  // userManagerProvider.
  private final class LoginComponentFactory implements LoginComponent.Factory {
    @Override
    public LoginComponent create() {
      // Each login component gets its own AuthModule instance. The sign-in client and FirebaseAuth
      // it caches belong to that component only.
      return new LoginComponentImpl(new AuthModule());
    }
  }

  // Child component for the sign-in flow. Within one instance, each inject call reuses the same
  // GoogleSignInClient and FirebaseAuth, and every instance uses the root's single UserManager.
  private final class LoginComponentImpl implements LoginComponent {
    /**
     * Memoized per login component. It is built from the AuthModule and the root Context on first
     * use.
     */
    private Provider<GoogleSignInClient> googleSignInProvider;

    /**
     * Memoized per login component and built from the AuthModule alone, so it needs no Context.
     */
    private Provider<FirebaseAuth> firebaseAuthProvider;

    /**
     * Reachable only through LoginComponentFactory.create, which always passes a newly created
     * AuthModule.
     */
    private LoginComponentImpl(AuthModule authModuleParam) {

      initialize(authModuleParam);

    }

    /**
     * Wraps both module factories in DoubleCheck so repeated injections in this component share
     * objects. No client is built here; construction waits until an injector first calls get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam) {
      // The root's contextProvider is handed in here, and this is the only place in the class
      // where the Context flows into a built object.
      this.googleSignInProvider = DoubleCheck.provider(AuthModule_GoogleSignInFactory.create(authModuleParam, contextProvider));

      // The FirebaseAuth factory receives only the module. Its caching is independent of the
      // sign-in client's, so either can be built first.
      this.firebaseAuthProvider = DoubleCheck.provider(AuthModule_FirebaseAuthFactory.create(authModuleParam));
    }

    /**
     * Public overloads choose a private helper by the static type of the argument. Each helper
     * pulls current values from the providers at call time and assigns them to the target.
     */
    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Fills a LogoActivity. Despite the parameter's name, the argument is the activity itself.
     */
    @Override
    public void inject(LogoActivity fragment) {
      injectLogoActivity(fragment);
    }

    /**
     * Supplies the sign-in client, FirebaseAuth and the shared UserManager. The first injection
     * through this component builds the client and auth objects, and later injections reuse them.
     * The returned instance is ignored by the caller above.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivity_MembersInjector.injectMGoogleSignInClient(instance, googleSignInProvider.get());
      AuthActivity_MembersInjector.injectMAuth(instance, firebaseAuthProvider.get());
      AuthActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Receives the same UserManager and, if injected through the same login component as an
     * AuthActivity, the same sign-in client and FirebaseAuth objects.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ProfileFragment_MembersInjector.injectMGoogleSignInClient(instance, googleSignInProvider.get());
      ProfileFragment_MembersInjector.injectMAuth(instance, firebaseAuthProvider.get());
      return instance;
    }

    /**
     * Gets FirebaseAuth and the UserManager but no sign-in client. Injecting only this activity
     * therefore never builds a GoogleSignInClient.
     */
    private LogoActivity injectLogoActivity(LogoActivity instance) {
      LogoActivity_MembersInjector.injectMAuth(instance, firebaseAuthProvider.get());
      LogoActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }
  }

  // Child component for signed-in screens. It owns ten memoized providers: a database reference, a
  // storage reference and eight repositories. Objects built by one instance are shared by every
  // target it injects, but not with other user components. Only the UserManager comes from the
  // root.
  private final class UserComponentImpl implements UserComponent {
    /**
     * Shared by the eight repository factories and by the targets that take the database directly,
     * such as NewPlaceFragment and EditRouteViewModel.
     */
    private Provider<DatabaseReference> provideDatabaseProvider;

    private Provider<FirebaseRepository> provideFirebaseRepositoryProvider;

    private Provider<RoutesRepository> provideRoutesRepositoryProvider;

    /**
     * Typed with the concrete MatrixRepositoryImpl rather than an interface, so targets receive
     * that implementation type directly.
     */
    private Provider<MatrixRepositoryImpl> provideMatrixRepositoryProvider;

    private Provider<PlaceRepository> providePlaceRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<PictureRepository> providePictureRepositoryProvider;

    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

    private Provider<MetricRepository> provideMetricRepositoryProvider;

    /**
     * Used only by the photo, rating and new-place fragments and by ProfileViewModel. No
     * repository factory receives it.
     */
    private Provider<StorageReference> provideFirebaseStorageProvider;

    /**
     * Reachable only through UserComponentFactory.create, which supplies fresh modules each time.
     */
    private UserComponentImpl(DatabaseModule databaseModuleParam,
        RepositoryModule repositoryModuleParam) {

      initialize(databaseModuleParam, repositoryModuleParam);

    }

    /**
     * Order matters for one reason: each repository factory receives the database provider's
     * current field value, so that field must be set before any repository line. The storage
     * provider depends on nothing here and could sit anywhere in the sequence.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule databaseModuleParam,
        final RepositoryModule repositoryModuleParam) {
      this.provideFirebaseStorageProvider = DoubleCheck.provider(DatabaseModule_ProvideFirebaseStorageFactory.create(databaseModuleParam));

      // Must come before the repository providers. Moving it below them would pass null into every
      // repository factory, and the failure would only surface when a repository is first
      // requested.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam));

      // Each repository factory gets the module, the root's UserManager provider and this
      // component's database provider. DoubleCheck then keeps one repository per user component,
      // so two view models injected by the same component share it.
      this.provideFirebaseRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFirebaseRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      this.provideRoutesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoutesRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      // Built like the other repositories but stored under the concrete type. MainViewModel,
      // EditRouteViewModel and RouteInfoViewModel are the targets that receive it.
      this.provideMatrixRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMatrixRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      this.providePlaceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePlaceRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      this.providePictureRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePictureRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      this.provideFavoriteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFavoriteRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));

      // Last of the eight. Because every repository provider is only wrapped here and not called,
      // none of them is built until a target's injection first requests it.
      this.provideMetricRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMetricRepositoryFactory.create(repositoryModuleParam, userManagerProvider, this.provideDatabaseProvider));
    }

    /**
     * Same dispatch pattern as the login component. Overloads whose comment says the class has no
     * dependencies perform no work and never touch a provider.
     */
    @Override
    public void inject(PlaceDetailFragment fragment) {
      injectPlaceDetailFragment(fragment);
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    @Override
    public void inject(MapMarkerDescriptionFragment fragment) {
      injectMapMarkerDescriptionFragment(fragment);
    }

    @Override
    public void inject(FragmentMapPoint fragment) {
      injectFragmentMapPoint(fragment);
    }

    @Override
    public void inject(PlaceDetailCommentFragment fragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(PlaceDetailPhotoFragment fragment) {
      injectPlaceDetailPhotoFragment(fragment);
    }

    @Override
    public void inject(PlaceDetailInfoFragment fragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(RatingFragment fragment) {
      injectRatingFragment(fragment);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
      injectFavoriteFragment(fragment);
    }

    @Override
    public void inject(SuggestionAddFragment fragment) {
      injectSuggestionAddFragment(fragment);
    }

    @Override
    public void inject(NewPlaceFragment newPlaceFragment) {
      injectNewPlaceFragment(newPlaceFragment);
    }

    @Override
    public void inject(EventDescriptionFragment fragment) {
      injectEventDescriptionFragment(fragment);
    }

    @Override
    public void inject(CompilationDescriptionFragment fragment) {
      injectCompilationDescriptionFragment(fragment);
    }

    @Override
    public void inject(RoutesListFragment fragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(StartingPointSearch fragment) {
      injectStartingPointSearch(fragment);
    }

    @Override
    public void inject(EditRouteFragment fragment) {
      injectEditRouteFragment(fragment);
    }

    /**
     * Written with the fully qualified name because the imported MapFragment is the one in ui.map.
     * This overload handles the fragment under route edit_route.map and is routed to
     * injectMapFragment2.
     */
    @Override
    public void inject(ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment fragment) {
      injectMapFragment2(fragment);
    }

    /**
     * The imported MapMarkerDescriptionFragment is the ui.map one, so the fragment under
     * edit_route.map.description is named in full and handled by
     * injectMapMarkerDescriptionFragment2.
     */
    @Override
    public void inject(ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment fragment) {
      injectMapMarkerDescriptionFragment2(fragment);
    }

    @Override
    public void inject(SuggestionFragment fragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(MapForRoutes fragment) {
      injectMapForRoutes(fragment);
    }

    @Override
    public void inject(RouteInfoOnMap routeInfoOnMap) {
      injectRouteInfoOnMap(routeInfoOnMap);
    }

    @Override
    public void inject(RegionFragment fragment) {
      // This class has no dependencies.
    }

    @Override
    public void inject(RoutesPlaceInfoFragment fragment) {
      injectRoutesPlaceInfoFragment(fragment);
    }

    @Override
    public void inject(EditRouteViewModel viewModel) {
      injectEditRouteViewModel(viewModel);
    }

    @Override
    public void inject(RoutesViewModel viewModel) {
      injectRoutesViewModel(viewModel);
    }

    @Override
    public void inject(MainViewModel viewModel) {
      injectMainViewModel(viewModel);
    }

    @Override
    public void inject(CompilationViewModel viewModel) {
      injectCompilationViewModel(viewModel);
    }

    @Override
    public void inject(CompilationDescriptionViewModel viewModel) {
      injectCompilationDescriptionViewModel(viewModel);
    }

    @Override
    public void inject(EventViewModel viewModel) {
      injectEventViewModel(viewModel);
    }

    @Override
    public void inject(NewPlaceViewModel viewModel) {
      injectNewPlaceViewModel(viewModel);
    }

    @Override
    public void inject(PlaceDetailMapViewModel viewModel) {
      // This class has no dependencies.
    }

    @Override
    public void inject(PlaceDetailCommentViewModel viewModel) {
      injectPlaceDetailCommentViewModel(viewModel);
    }

    @Override
    public void inject(PlaceDetailInfoViewModel viewModel) {
      injectPlaceDetailInfoViewModel(viewModel);
    }

    @Override
    public void inject(PlaceDetailPhotoViewModel viewModel) {
      injectPlaceDetailPhotoViewModel(viewModel);
    }

    @Override
    public void inject(FavoriteViewModel viewModel) {
      injectFavoriteViewModel(viewModel);
    }

    @Override
    public void inject(SuggestionViewModel viewModel) {
      injectSuggestionViewModel(viewModel);
    }

    @Override
    public void inject(ProfileViewModel viewModel) {
      injectProfileViewModel(viewModel);
    }

    @Override
    public void inject(RegionViewModel viewModel) {
      injectRegionViewModel(viewModel);
    }

    @Override
    public void inject(EventDescriptionViewModel viewModel) {
      injectEventDescriptionViewModel(viewModel);
    }

    /**
     * The imported MapViewModel is the one under route edit_route.map, the reverse of the fragment
     * case above. It receives a database reference and the UserManager.
     */
    @Override
    public void inject(MapViewModel viewModel) {
      injectMapViewModel(viewModel);
    }

    @Override
    public void inject(MapMarkerDescriptionViewModel viewModel) {
      injectMapMarkerDescriptionViewModel(viewModel);
    }

    /**
     * This is the ui.map view model, named in full because the edit_route.map one holds the short
     * name. Its helper supplies four values, versus two for the other MapViewModel.
     */
    @Override
    public void inject(ru.calnelor.myhomeland.ui.map.MapViewModel viewModel) {
      injectMapViewModel2(viewModel);
    }

    /**
     * The ui.map marker description view model. The short-named one comes from the
     * edit_route.map.description package; both helpers supply the same two kinds of value.
     */
    @Override
    public void inject(ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel viewModel) {
      injectMapMarkerDescriptionViewModel2(viewModel);
    }

    @Override
    public void inject(SuggestionAddViewModel viewModel) {
      injectSuggestionAddViewModel(viewModel);
    }

    @Override
    public void inject(SuggestionConsiderationViewModel viewModel) {
      injectSuggestionConsiderationViewModel(viewModel);
    }

    @Override
    public void inject(SuggestionRejectedViewModel viewModel) {
      injectSuggestionRejectedViewModel(viewModel);
    }

    @Override
    public void inject(RatingViewModel viewModel) {
      injectRatingViewModel(viewModel);
    }

    @Override
    public void inject(RoutesMapViewModel viewModel) {
      injectRoutesMapViewModel(viewModel);
    }

    @Override
    public void inject(PlaceDetailViewModel viewModel) {
      injectPlaceDetailViewModel(viewModel);
    }

    @Override
    public void inject(RouteInfoViewModel viewModel) {
      injectRouteInfoViewModel(viewModel);
    }

    @Override
    public void inject(AddPlaceToRouteViewModel viewModel) {
      injectAddPlaceToRouteViewModel(viewModel);
    }

    /**
     * AuthViewModel is injected by the user component, not the login component, yet it receives
     * the same root UserManager that AuthActivity gets.
     */
    @Override
    public void inject(AuthViewModel viewModel) {
      injectAuthViewModel(viewModel);
    }

    @Override
    public void inject(RoutesPlaceInfoViewModel viewModel) {
      injectRoutesPlaceInfoViewModel(viewModel);
    }

    @Override
    public void inject(PlaceConsideredAdapter adapter) {
      injectPlaceConsideredAdapter(adapter);
    }

    @Override
    public void inject(PlaceRejectedAdapter adapter) {
      injectPlaceRejectedAdapter(adapter);
    }

    @Override
    public void inject(AddScheduleFragment adapter) {
      injectAddScheduleFragment(adapter);
    }

    @Override
    public void inject(PlaceAdapter adapter) {
      injectPlaceAdapter(adapter);
    }

    /**
     * Each helper below follows the same steps: call get() on each provider the target needs, hand
     * the value to the target's member injector, and return the target. The public overloads
     * discard that return value.
     */
    private PlaceDetailFragment injectPlaceDetailFragment(PlaceDetailFragment instance) {
      PlaceDetailFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      MapFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private MapMarkerDescriptionFragment injectMapMarkerDescriptionFragment(
        MapMarkerDescriptionFragment instance) {
      MapMarkerDescriptionFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private FragmentMapPoint injectFragmentMapPoint(FragmentMapPoint instance) {
      FragmentMapPoint_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * The storage reference comes from this component's cache, so every photo and rating fragment
     * injected here shares one StorageReference.
     */
    private PlaceDetailPhotoFragment injectPlaceDetailPhotoFragment(
        PlaceDetailPhotoFragment instance) {
      PlaceDetailPhotoFragment_MembersInjector.injectSRef(instance, provideFirebaseStorageProvider.get());
      PlaceDetailPhotoFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Needs the same two values as the photo fragment, supplied in the opposite order. The order
     * has no effect, since both values are cached and independent.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      RatingFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      RatingFragment_MembersInjector.injectSRef(instance, provideFirebaseStorageProvider.get());
      return instance;
    }

    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      FavoriteFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private SuggestionAddFragment injectSuggestionAddFragment(SuggestionAddFragment instance) {
      SuggestionAddFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * One of the fragments that takes the raw database reference as well as storage. If injected
     * by the same component as NewPlaceViewModel, the reference matches the one
     * NewPlaceViewModel's repositories were built with.
     */
    private NewPlaceFragment injectNewPlaceFragment(NewPlaceFragment instance) {
      NewPlaceFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      NewPlaceFragment_MembersInjector.injectSRef(instance, provideFirebaseStorageProvider.get());
      NewPlaceFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Receives the cached database reference and the UserManager. EventViewModel, injected
     * separately, gets the same database object when it goes through the same component.
     */
    private EventDescriptionFragment injectEventDescriptionFragment(
        EventDescriptionFragment instance) {
      EventDescriptionFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      EventDescriptionFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private CompilationDescriptionFragment injectCompilationDescriptionFragment(
        CompilationDescriptionFragment instance) {
      CompilationDescriptionFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private StartingPointSearch injectStartingPointSearch(StartingPointSearch instance) {
      StartingPointSearch_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * The database reference comes from the same cache the repositories use. The first of these
     * get() calls in a component is the one that constructs it.
     */
    private EditRouteFragment injectEditRouteFragment(EditRouteFragment instance) {
      EditRouteFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      EditRouteFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    /**
     * Handles the edit_route.map fragment. Apart from its type it matches injectMapFragment and
     * supplies only the UserManager.
     */
    private ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment injectMapFragment2(
        ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment instance) {
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment injectMapMarkerDescriptionFragment2(
        ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment instance) {
      ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Route map screen that needs both the raw database reference and the UserManager.
     */
    private MapForRoutes injectMapForRoutes(MapForRoutes instance) {
      MapForRoutes_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      MapForRoutes_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private RouteInfoOnMap injectRouteInfoOnMap(RouteInfoOnMap instance) {
      RouteInfoOnMap_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private RoutesPlaceInfoFragment injectRoutesPlaceInfoFragment(
        RoutesPlaceInfoFragment instance) {
      RoutesPlaceInfoFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Takes the most values of any target here: the database, the UserManager and three
     * repositories, one of them the concrete matrix type. The first call on a new component builds
     * each repository in the order listed, and later view models reuse them.
     */
    private EditRouteViewModel injectEditRouteViewModel(EditRouteViewModel instance) {
      EditRouteViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      EditRouteViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      EditRouteViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      EditRouteViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      EditRouteViewModel_MembersInjector.injectMatrixRepository(instance, provideMatrixRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the routes and Firebase repositories plus the UserManager. These are the same
     * repository objects EditRouteViewModel receives when both are injected by one component.
     */
    private RoutesViewModel injectRoutesViewModel(RoutesViewModel instance) {
      RoutesViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      RoutesViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      RoutesViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * The matrix repository is passed as MatrixRepositoryImpl, matching the concrete type of its
     * provider.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      MainViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      MainViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      MainViewModel_MembersInjector.injectMatrixRepositoryImpl(instance, provideMatrixRepositoryProvider.get());
      return instance;
    }

    /**
     * Needs only the Firebase repository. Injecting just this view model therefore builds the
     * database reference and that one repository and nothing else.
     */
    private CompilationViewModel injectCompilationViewModel(CompilationViewModel instance) {
      CompilationViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      return instance;
    }

    private CompilationDescriptionViewModel injectCompilationDescriptionViewModel(
        CompilationDescriptionViewModel instance) {
      CompilationDescriptionViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      CompilationDescriptionViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      CompilationDescriptionViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      CompilationDescriptionViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      CompilationDescriptionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Gets the database reference alone, with no repository or UserManager.
     */
    private EventViewModel injectEventViewModel(EventViewModel instance) {
      EventViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private NewPlaceViewModel injectNewPlaceViewModel(NewPlaceViewModel instance) {
      NewPlaceViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      NewPlaceViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      NewPlaceViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      NewPlaceViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    private PlaceDetailCommentViewModel injectPlaceDetailCommentViewModel(
        PlaceDetailCommentViewModel instance) {
      PlaceDetailCommentViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      PlaceDetailCommentViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      PlaceDetailCommentViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private PlaceDetailInfoViewModel injectPlaceDetailInfoViewModel(
        PlaceDetailInfoViewModel instance) {
      PlaceDetailInfoViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      PlaceDetailInfoViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      PlaceDetailInfoViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      PlaceDetailInfoViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The only target here that receives the picture repository. It also receives the raw database
     * reference that repository was built with.
     */
    private PlaceDetailPhotoViewModel injectPlaceDetailPhotoViewModel(
        PlaceDetailPhotoViewModel instance) {
      PlaceDetailPhotoViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      PlaceDetailPhotoViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      PlaceDetailPhotoViewModel_MembersInjector.injectPictureRepository(instance, providePictureRepositoryProvider.get());
      return instance;
    }

    private FavoriteViewModel injectFavoriteViewModel(FavoriteViewModel instance) {
      FavoriteViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      FavoriteViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      FavoriteViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      FavoriteViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      return instance;
    }

    private SuggestionViewModel injectSuggestionViewModel(SuggestionViewModel instance) {
      SuggestionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SuggestionViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the storage reference alongside the user repository, so profile changes can reach
     * both storage and the database.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ProfileViewModel_MembersInjector.injectStorageReference(instance, provideFirebaseStorageProvider.get());
      ProfileViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The only target given the favorite repository. It also receives the metric, Firebase and
     * routes repositories and the UserManager.
     */
    private RegionViewModel injectRegionViewModel(RegionViewModel instance) {
      RegionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      RegionViewModel_MembersInjector.injectFavoriteRepository(instance, provideFavoriteRepositoryProvider.get());
      RegionViewModel_MembersInjector.injectMetricRepository(instance, provideMetricRepositoryProvider.get());
      RegionViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      RegionViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      return instance;
    }

    private EventDescriptionViewModel injectEventDescriptionViewModel(
        EventDescriptionViewModel instance) {
      EventDescriptionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * For the edit_route.map view model. It takes the database directly instead of through a
     * repository.
     */
    private MapViewModel injectMapViewModel(MapViewModel instance) {
      MapViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      MapViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private MapMarkerDescriptionViewModel injectMapMarkerDescriptionViewModel(
        MapMarkerDescriptionViewModel instance) {
      MapMarkerDescriptionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      MapMarkerDescriptionViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    /**
     * For the ui.map view model. It combines the metric, user and Firebase repositories with the
     * UserManager.
     */
    private ru.calnelor.myhomeland.ui.map.MapViewModel injectMapViewModel2(
        ru.calnelor.myhomeland.ui.map.MapViewModel instance) {
      ru.calnelor.myhomeland.ui.map.MapViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ru.calnelor.myhomeland.ui.map.MapViewModel_MembersInjector.injectMetricRepository(instance, provideMetricRepositoryProvider.get());
      ru.calnelor.myhomeland.ui.map.MapViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ru.calnelor.myhomeland.ui.map.MapViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      return instance;
    }

    /**
     * The ui.map marker description view model receives the same two kinds of value as its
     * edit_route counterpart: the UserManager and the place repository.
     */
    private ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel injectMapMarkerDescriptionViewModel2(
        ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel instance) {
      ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives four repositories and the UserManager, sharing each repository with every other
     * target of this component that asks for it.
     */
    private SuggestionAddViewModel injectSuggestionAddViewModel(SuggestionAddViewModel instance) {
      SuggestionAddViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SuggestionAddViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SuggestionAddViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      SuggestionAddViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      SuggestionAddViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      return instance;
    }

    /**
     * The consideration and rejected suggestion view models receive identical sets: the
     * UserManager plus the user and place repositories.
     */
    private SuggestionConsiderationViewModel injectSuggestionConsiderationViewModel(
        SuggestionConsiderationViewModel instance) {
      SuggestionConsiderationViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SuggestionConsiderationViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SuggestionConsiderationViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    private SuggestionRejectedViewModel injectSuggestionRejectedViewModel(
        SuggestionRejectedViewModel instance) {
      SuggestionRejectedViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SuggestionRejectedViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SuggestionRejectedViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    private RatingViewModel injectRatingViewModel(RatingViewModel instance) {
      RatingViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    private RoutesMapViewModel injectRoutesMapViewModel(RoutesMapViewModel instance) {
      RoutesMapViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      RoutesMapViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Takes the metric and place repositories but not the UserManager.
     */
    private PlaceDetailViewModel injectPlaceDetailViewModel(PlaceDetailViewModel instance) {
      PlaceDetailViewModel_MembersInjector.injectMetricRepository(instance, provideMetricRepositoryProvider.get());
      PlaceDetailViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors EditRouteViewModel's repository set minus the database reference, and includes the
     * concrete matrix repository.
     */
    private RouteInfoViewModel injectRouteInfoViewModel(RouteInfoViewModel instance) {
      RouteInfoViewModel_MembersInjector.injectFirebaseRepository(instance, provideFirebaseRepositoryProvider.get());
      RouteInfoViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      RouteInfoViewModel_MembersInjector.injectMatrixRepository(instance, provideMatrixRepositoryProvider.get());
      RouteInfoViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private AddPlaceToRouteViewModel injectAddPlaceToRouteViewModel(
        AddPlaceToRouteViewModel instance) {
      AddPlaceToRouteViewModel_MembersInjector.injectRoutesRepository(instance, provideRoutesRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives only the UserManager, the same object the login component hands to AuthActivity.
     */
    private AuthViewModel injectAuthViewModel(AuthViewModel instance) {
      AuthViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private RoutesPlaceInfoViewModel injectRoutesPlaceInfoViewModel(
        RoutesPlaceInfoViewModel instance) {
      RoutesPlaceInfoViewModel_MembersInjector.injectPlaceRepository(instance, providePlaceRepositoryProvider.get());
      return instance;
    }

    /**
     * Adapter injection takes only the UserManager. Since that comes from the root, this call
     * never builds any database, storage or repository object.
     */
    private PlaceConsideredAdapter injectPlaceConsideredAdapter(PlaceConsideredAdapter instance) {
      PlaceConsideredAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private PlaceRejectedAdapter injectPlaceRejectedAdapter(PlaceRejectedAdapter instance) {
      PlaceRejectedAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private AddScheduleFragment injectAddScheduleFragment(AddScheduleFragment instance) {
      AddScheduleFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * Like the other adapters, it gets only the shared UserManager.
     */
    private PlaceAdapter injectPlaceAdapter(PlaceAdapter instance) {
      PlaceAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }
  }

  // Static nested class, so it can build a root without an existing DaggerAppComponent. It is the
  // factory returned by factory().
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      // Throws NullPointerException on a null Context. The error happens here rather than later
      // inside the Google sign-in factory.
      Preconditions.checkNotNull(context);
      // Constructs the root, whose constructor runs initialize, so the returned component is ready
      // to hand out child components at once.
      return new DaggerAppComponent(context);
    }
  }
}
