/*
 * Builds a Dagger subcomponent that fills the @Inject members of the app's view models, fragments
 * and adapters from DatabaseModule and RepositoryModule. Those providers are marked
 * @ActivityScope, so one component instance hands the same DatabaseReference, StorageReference and
 * repository objects to every target injected through it, while a second instance built with
 * Factory.create gets its own set. Callers create the component, then call the inject overload
 * matching the target's type before the target reads its injected fields.
 */
package ru.calnelor.myhomeland.di.components

import dagger.Subcomponent

import ru.calnelor.myhomeland.di.modules.DatabaseModule
import ru.calnelor.myhomeland.di.modules.RepositoryModule
import ru.calnelor.myhomeland.di.scopes.ActivityScope
import ru.calnelor.myhomeland.ui.AuthViewModel
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionFragment
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionViewModel
import ru.calnelor.myhomeland.ui.compilation.CompilationViewModel
import ru.calnelor.myhomeland.ui.event.EventViewModel
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionViewModel
import ru.calnelor.myhomeland.ui.map.MapFragment
import ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionFragment
import ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionViewModel
import ru.calnelor.myhomeland.ui.map.MapViewModel
import ru.calnelor.myhomeland.ui.newplace.AddScheduleFragment
import ru.calnelor.myhomeland.ui.newplace.FragmentMapPoint
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment
import ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.place.adapter.PlaceConsideredAdapter
import ru.calnelor.myhomeland.ui.place.adapter.PlaceRejectedAdapter
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailMapViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailViewModel
import ru.calnelor.myhomeland.ui.placedetail.RatingFragment
import ru.calnelor.myhomeland.ui.placedetail.RatingViewModel
import ru.calnelor.myhomeland.ui.profile.ProfileViewModel
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteFragment
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteViewModel
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddFragment
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddViewModel
import ru.calnelor.myhomeland.ui.profile.suggestion.consideration.SuggestionConsiderationViewModel
import ru.calnelor.myhomeland.ui.profile.suggestion.reject.SuggestionRejectedViewModel
import ru.calnelor.myhomeland.ui.region.RegionFragment
import ru.calnelor.myhomeland.ui.region.RegionViewModel
import ru.calnelor.myhomeland.ui.route.RoutesViewModel
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteViewModel
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteViewModel
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoFragment
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoViewModel
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment as RoutesMapFragment
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapViewModel as EditRouteMapViewModel
import ru.calnelor.myhomeland.ui.route.edit_route.map.RoutesMapViewModel
import ru.calnelor.myhomeland.ui.route.edit_route.map.StartingPointSearch
import ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment as RoutesMapMarkerDescriptionFragment
import ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionViewModel as RoutesMapMarkerDescriptionViewModel
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoOnMap
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoViewModel
import ru.calnelor.myhomeland.ui.route.routesList.RoutesListFragment

/**
 * Класс компонента Dagger
 * Содержит модули базы данных и репозиториев
 */
@Subcomponent(modules = [DatabaseModule::class, RepositoryModule::class])
@ActivityScope
interface UserComponent {
	/**
	 * Subcomponents are only reachable through a parent component, which hands out this factory.
	 */
	@Subcomponent.Factory
	interface Factory {
		fun create(): UserComponent
	}

	fun inject(viewModel: AuthViewModel)
	fun inject(viewModel: MainViewModel)
	fun inject(fragment: CompilationDescriptionFragment)
	fun inject(viewModel: CompilationDescriptionViewModel)
	fun inject(viewModel: CompilationViewModel)
	fun inject(viewModel: EventViewModel)
	fun inject(fragment: EventDescriptionFragment)
	fun inject(viewModel: EventDescriptionViewModel)
	/**
	 * Resolves to the map screen's MapFragment; the routes map fragment of the same simple name is
	 * imported as RoutesMapFragment so both overloads can coexist.
	 */
	fun inject(fragment: MapFragment)
	/**
	 * Same pattern: the routes variant of MapMarkerDescriptionFragment has its own alias and
	 * overload further down.
	 */
	fun inject(fragment: MapMarkerDescriptionFragment)
	fun inject(viewModel: MapMarkerDescriptionViewModel)
	/**
	 * This MapViewModel is the map package one; the edit-route MapViewModel appears below as
	 * EditRouteMapViewModel.
	 */
	fun inject(viewModel: MapViewModel)
	/**
	 * Despite the parameter name, the argument is AddScheduleFragment; Dagger matches on type, so
	 * the name has no effect.
	 */
	fun inject(adapter: AddScheduleFragment)
	fun inject(fragment: FragmentMapPoint)
	fun inject(fragment: NewPlaceFragment)
	fun inject(viewModel: NewPlaceViewModel)
	/**
	 * Adapters receive injection like fragments, so whoever creates one must call this before the
	 * adapter uses its injected members.
	 */
	fun inject(adapter: PlaceAdapter)
	fun inject(adapter: PlaceConsideredAdapter)
	fun inject(adapter: PlaceRejectedAdapter)
	fun inject(fragment: PlaceDetailCommentFragment)
	fun inject(viewModel: PlaceDetailCommentViewModel)
	fun inject(fragment: PlaceDetailFragment)
	fun inject(fragment: PlaceDetailInfoFragment)
	fun inject(viewModel: PlaceDetailInfoViewModel)
	fun inject(viewModel: PlaceDetailMapViewModel)
	fun inject(fragment: PlaceDetailPhotoFragment)
	fun inject(viewModel: PlaceDetailPhotoViewModel)
	fun inject(viewModel: PlaceDetailViewModel)
	fun inject(fragment: RatingFragment)
	fun inject(viewModel: RatingViewModel)
	fun inject(viewModel: ProfileViewModel)
	fun inject(fragment: FavoriteFragment)
	fun inject(viewModel: FavoriteViewModel)
	fun inject(fragment: SuggestionFragment)
	fun inject(viewModel: SuggestionViewModel)
	fun inject(fragment: SuggestionAddFragment)
	fun inject(viewModel: SuggestionAddViewModel)
	fun inject(viewModel: SuggestionConsiderationViewModel)
	fun inject(viewModel: SuggestionRejectedViewModel)
	fun inject(fragment: RegionFragment)
	fun inject(viewModel: RegionViewModel)
	fun inject(viewModel: RoutesViewModel)
	fun inject(viewModel: AddPlaceToRouteViewModel)
	fun inject(fragment: EditRouteFragment)
	fun inject(viewModel: EditRouteViewModel)
	fun inject(fragment: MapForRoutes)
	fun inject(fragment: RoutesPlaceInfoFragment)
	fun inject(viewModel: RoutesPlaceInfoViewModel)
	/**
	 * RoutesMapFragment is the alias for the edit-route map package's MapFragment, distinct from
	 * the overload for the map screen above.
	 */
	fun inject(fragment: RoutesMapFragment)
	fun inject(viewModel: RoutesMapViewModel)
	/**
	 * EditRouteMapViewModel aliases the edit-route map package's MapViewModel; RoutesMapViewModel
	 * on the previous line is a separate class from that package.
	 */
	fun inject(viewModel: EditRouteMapViewModel)
	fun inject(fragment: StartingPointSearch)
	/**
	 * Aliased routes counterpart of the map marker description fragment and, next line, its view
	 * model.
	 */
	fun inject(fragment: RoutesMapMarkerDescriptionFragment)
	fun inject(viewModel: RoutesMapMarkerDescriptionViewModel)
	fun inject(fragment: RouteInfoOnMap)
	fun inject(viewModel: RouteInfoViewModel)
	/**
	 * Adding a new injectable class means adding another overload here with a parameter of that
	 * exact type.
	 */
	fun inject(fragment: RoutesListFragment)
}
