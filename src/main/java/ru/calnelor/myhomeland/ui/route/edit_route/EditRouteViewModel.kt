/*
 * Keeps the route being edited, the places chosen for it and a matrix of travel distances and
 * times, and reorders those places either through a directions request that optimizes waypoints or
 * by trying orderings against opening hours. Data arrives through the load methods: loadPlace must
 * run before loadData, which filters against itemsPlace, and loadData before loadRoute, which
 * looks up details. initDistance then numbers the places in mapSelectedPlaces and fills
 * matrixDistance. Every later distance, time and sum method reads the matrix through those
 * numbers, shifted by one because the start point takes row and column 0.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DatabaseReference

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import kotlin.math.roundToInt

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.DistanceDTO
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.MapPath
import ru.calnelor.myhomeland.model.MessagesApi
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.getLocalTime
import ru.calnelor.myhomeland.utils.getWeekDayKey

class EditRouteViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var matrixRepository: MatrixRepositoryImpl

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var routesRepository: RoutesRepository

    /**
     * Stays null until loadRoute runs, and every setter below does nothing while it is null.
     */
    var currentRoute: RouteItem? = null

    var idRoute: String? = null
    /**
     * When both bundle values are set, initDistance returns them instead of making a request;
     * setRoutePoint clears the map DTO so a moved start point forces a new request.
     */
    var matrixFromBundle: DistanceDTO? = null
    var mapDTOFromBundle: GoogleMapDTO? = null

    /**
     * Row and column i+1 belong to the place whose index in mapSelectedPlaces is i.
     */
    private val _matrixDistance = MutableLiveData<DistanceDTO>()
    val matrixDistance: LiveData<DistanceDTO>
        get() = _matrixDistance

    /**
     * Injection happens during construction, so the lateinit fields are set before any method can
     * be called.
     */
    init {
        (getApplication<App>()).appComponent.userManager().userComponent.inject(this)
    }


    private val retrofit = Retrofit.Builder()
        .baseUrl(MessagesApi.BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    var filter = ""

    private val _itemsPlaceDetail = MutableLiveData<List<PlaceDetailItem>>()
    val itemsPlaceDetail: LiveData<List<PlaceDetailItem>>
        get() = _itemsPlaceDetail

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>>
        get() = _itemsPlace

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>>
        get() = _itemsCategory

    /**
     * Place order as loaded by loadRoute; initDistance numbers the matrix from this list, not from
     * selectedPlaces.
     */
    private val itemsSelectedPlaces = mutableListOf<PlaceDetailItem>()
    /**
     * Maps placeId to a matrix index minus one. Reordering selectedPlaces leaves it alone, so
     * lookups keep pointing at the right matrix rows; only initDistance adds entries and
     * deletePlace removes them.
     */
    private val mapSelectedPlaces = mutableMapOf<String, Int>()

    val selectedPlaces = MutableLiveData<MutableList<PlaceDetailItem>>()

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    /**
     * The route gets only non-null ids, while the LiveData keeps every item, including items
     * without an id.
     */
    fun loadSelectedPlaces(data: MutableList<PlaceDetailItem>) {
        setRoutePlaces(listPlaces = data.mapNotNull { it.placeId })
        selectedPlaces.value = data
    }

    /**
     * Changes the route's ids only; observers of selectedPlaces are not notified.
     */
    fun updateSelectedPlaces(data: List<PlaceDetailItem>) {
        setRoutePlaces(listPlaces = data.mapNotNull { it.placeId })
    }

    /**
     * A detail survives only if its place is in itemsPlace and not hidden; when itemsPlace is
     * still empty, the result is an empty list.
     */
    fun loadData(data: List<PlaceDetailItem>) {
        _itemsPlaceDetail.value = data.filter {
            itemsPlace.value?.find { p ->
                p.id == it.placeId && !p.isHidden
            } != null
        }.toMutableList()
    }

    fun loadPlace(data: List<PlaceItem>) {
        _itemsPlace.value = data.toMutableList()
    }

    suspend fun loadCategory() {
        loadDataCategory(firebaseRepository.loadCategories())
    }

    /**
     * Goes from the place to its category to the category's channel map, using a fixed default
     * fraction for any missing channel, then scales to 0..255 and rounds, e.g. r = 0.5 gives
     * 127.5, which becomes 128.
     */
    fun getColorCategory(placeId: String): List<Int> {
        val cat = itemsPlace.value?.find { it.id == placeId }?.category
        val color = itemsCategory.value?.find { it.id == cat }?.color ?: hashMapOf()
        return listOf(
            ((color["r"] ?: 0.33725490196f) * 255F).roundToInt(),
            ((color["g"] ?: 0.52156862745f) * 255F).roundToInt(),
            ((color["b"] ?: 1f) * 255F).roundToInt(),
        )
    }

    /**
     * Each id in the route's places becomes its loaded detail or, if none is loaded, a blank item
     * at the route's start point (falling back to the last known position). selectedPlaces is not
     * touched here.
     */
    suspend fun loadRoute() {
        currentRoute = routesRepository.getRoute(idRoute.orEmpty())
        itemsSelectedPlaces.clear()
        itemsSelectedPlaces.addAll(
            currentRoute?.places.orEmpty().map { placeId ->
                itemsPlaceDetail.value?.firstOrNull { it.placeId == placeId } ?: PlaceDetailItem().apply {
                    currentRoute?.let {
                        latitude = it.startLatitude ?: userManager.lastPos.latitude
                        longitude = it.startLongitude ?: userManager.lastPos.longitude
                    }
                }
            }
        )
    }

    fun setRouteReturnable(checked: Boolean) {
        currentRoute?.returnable = checked
    }

    fun setRouteName(name: String) {
        currentRoute?.name = name
    }

    /**
     * Dropping mapDTOFromBundle makes the next initDistance fetch paths from the new start point
     * instead of reusing the old result.
     */
    fun setRoutePoint(latitude: Double?, longitude: Double?) {
        currentRoute?.startLatitude = latitude
        currentRoute?.startLongitude = longitude
        mapDTOFromBundle = null
    }

    // Row and column 0 of the matrix belong to the start point, so place indices are shifted by one.
    fun calculateDistanceToNextPlace(id: String? = null, idOfNext: String): String =
        matrixDistance.value?.let { m ->
            (if (id != null) mapSelectedPlaces[id] else -1)?.let { i1 ->
                mapSelectedPlaces[idOfNext]?.let { i2 ->
                    m.rows[i1 + 1].elements[i2 + 1].distance.let { dis ->
                        if (dis.text.isEmpty()) """${format(dis.value / 1000.0)} км"""
                        else dis.text.replace("km", "км").replace("m","м")
                    }
                }
            }
        } ?: "~"

    /**
     * Returns the duration in seconds, as checkRouteForTime adds it with plusSeconds. A null id
     * means the start point: index -1 becomes row 0. The result is null when there is no matrix or
     * either id is not mapped.
     */
    fun calculateTimeToNextPlace(id: String? = null, idOfNext: String): Int? =
        matrixDistance.value?.let { m ->
            (if (id != null) mapSelectedPlaces[id] else -1)?.let { i1 ->
                mapSelectedPlaces[idOfNext]?.let { i2 ->
                    m.rows[i1 + 1].elements[i2 + 1].duration.value
                }
            }
        }

    /**
     * The list is changed in place and then passed back through loadSelectedPlaces so the route's
     * ids and the observers update. The other places keep their indices.
     */
    fun deletePlace(item: PlaceDetailItem) {
        selectedPlaces.value?.remove(item)
        mapSelectedPlaces.remove(item.placeId)
        loadSelectedPlaces(selectedPlaces.value ?: mutableListOf())
    }

    /**
     * Collects every place id used by any of the user's routes and saves each id mapped to itself;
     * a null route list saves an empty map.
     */
    fun savePlaceForRoutes() {
        // Not the view model's scope: the screen that saves closes at once, which would cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val routes = routesRepository.loadUserRoutes()
            val saves = mutableSetOf<String>()
            routes?.map { saves += it.places.orEmpty() }
            routesRepository.savePlaceForRoutes(saves.associateWith { it })
        }
    }

    /**
     * Yields null when there is no matrix, when returnable is unset, or when no farthest place is
     * found. A returnable route starts and ends at the start point with every selected place as a
     * waypoint. Otherwise the place farthest from the start becomes the destination and the rest
     * are the waypoints.
     */
    fun refreshRouteByDistance(): Single<MapPath>? {
        matrixDistance.value?.let { matrixDTO ->
            var listFirstPlaces: String
            val listSecondPlaces: List<PlaceDetailItem>?
            var centerPlace: PlaceDetailItem? = null
            val origin = getOrigin()
            when (currentRoute?.returnable) {
                true -> {
                    listSecondPlaces = selectedPlaces.value
                    listFirstPlaces = origin
                }
                false -> {
                    val placeId = getMaxDistancePlaceId()
                    // getMaxDistancePlaceId gives an empty id when nothing qualifies, and then no
                    // detail matches.
                    centerPlace = itemsPlaceDetail.value?.find { it.placeId == placeId } ?: return null
                    listFirstPlaces = "${centerPlace.latitude}, ${centerPlace.longitude}"
                    listSecondPlaces = selectedPlaces.value?.filter { it.placeId != placeId }
                }
                else -> return null
            }

            // Builds the waypoint parameter as the optimize flag followed by "|lat, lng" for each
            // place, letting the service choose the visiting order.
            val midPlace =
                "optimize:true${
                    listSecondPlaces?.joinToString(
                        separator = "|",
                        prefix = "|",
                        postfix = ""
                    ) {
                        "${it.latitude}, ${it.longitude}"
                    }
                }"
            // A val copy, because centerPlace is a var and the callback needs a fixed value.
            val centerP = centerPlace
            return retrofit.create(MessagesApi::class.java)
                .getShortPath(
                    origin,
                    midPlace,
                    listFirstPlaces,
                    "YOUR_GOOGLE_API_KEY"
                )
                .subscribeOn(Schedulers.io())
                .retry(5)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { map ->
                    val sortedPlaces = mutableListOf<PlaceDetailItem>()
                    if (map != null) {
                        // waypoint_order lists the original waypoint indices in optimized order,
                        // e.g. [2, 0, 1] gives the third, first, then second place.
                        map.routes[0].waypoint_order.forEach { i ->
                            listSecondPlaces?.forEachIndexed { index, p1 ->
                                if (i.toInt() == index) sortedPlaces.add(p1)
                            }
                        }
                        // The farthest place was the destination, so it goes last.
                        centerP?.let { sortedPlaces.add(it) }

                        loadSelectedPlaces(sortedPlaces)
                    }
                }
        }
        // Without a matrix, nothing is requested.
        return null
    }

    /**
     * Formats as "lat, lng" with a space; initDistance builds its own start string without one.
     */
    private fun getOrigin(): String {
        val startLat = currentRoute?.startLatitude ?: userManager.lastPos.latitude
        val startLng = currentRoute?.startLongitude ?: userManager.lastPos.longitude
        return "$startLat, $startLng"
    }

    /**
     * Row 0 holds the distances from the start point. Dropping element 0, the start to itself,
     * makes list index i match place index i. Only mapped indices count. The winning index is
     * turned back into an id through the map's shared key/value iteration order, e.g. {a:0, b:1,
     * c:2} with distances [500, 1200, 800] gives b. Returns an empty string when no place is
     * mapped.
     */
    private fun getMaxDistancePlaceId(): String {
        val firstRow = matrixDistance.value!!.rows[0]
        val listDistance = firstRow.elements.toMutableList()
        listDistance.removeAt(0)

        val maxDistancePlace = listDistance.filterIndexed { index, _ ->
            index in mapSelectedPlaces.values
        }.maxByOrNull { it.distance.value }

        val indexOfPlace = listDistance.indexOf(maxDistancePlace)
        return if (indexOfPlace > -1) {
            val resultPlaceId = mapSelectedPlaces.values.indexOf(indexOfPlace)
            mapSelectedPlaces.keys.elementAt(resultPlaceId)
        } else ""
    }

    /**
     * Every ordering that passes the time check replaces the selected list, so the last passing
     * one in generation order stays. The work grows as n!: 6 places give 720 checks. Ids without
     * loaded details drop out of the new list.
     */
    fun refreshRouteByTime() {
        val listPlaceIDs = selectedPlaces.value?.mapNotNull { it.placeId } ?: listOf()

        generatePermutations(listPlaceIDs) { permutation ->
            if (checkRouteForTime(permutation)) {
                val newList =
                    permutation.mapNotNull { id -> itemsPlaceDetail.value?.find { it.placeId == id } }.toMutableList()
                loadSelectedPlaces(newList)
            }
        }
    }

    private fun setRoutePlaces(listPlaces: List<String>) {
        currentRoute?.places = listPlaces
    }

    /**
     * Simulates the trip starting now. For each place it adds the travel seconds from the previous
     * place (from the start for the first one), checks today's schedule and then adds the
     * recommended stay in minutes. The check fails on a missing detail, an unknown travel time, a
     * missing day entry, an arrival outside opening hours or an arrival inside the break. Stay
     * time is only added for places checked against a schedule. LocalTime wraps past midnight.
     */
    fun checkRouteForTime(list: List<String>): Boolean {
        var currentTime = LocalTime.now()
        val listPlaceDetail = itemsPlaceDetail.value ?: return false
        list.forEachIndexed { index, id ->
            listPlaceDetail.find { it.placeId == id }?.let { item ->
                currentTime = currentTime.plusSeconds(
                    (
                        if (index == 0) calculateTimeToNextPlace(
                            idOfNext = id
                        ) ?: return false
                        else calculateTimeToNextPlace(
                            list[index - 1],
                            id
                        ) ?: return false
                    ).toLong()
                )
                if (!item.aroundTheClock && item.schedule.isNotEmpty()) {
                    // The day's ordinal runs from 0 for Monday to 6 for Sunday before being turned
                    // into a schedule key.
                    item.schedule[getWeekDayKey(DayOfWeek.from(LocalDate.now()).ordinal)]?.let { daySchedule ->
                        val placeStart = getLocalTime(daySchedule.start)
                        val placeEnd = getLocalTime(daySchedule.end)
                        val placeBreakStart = if (daySchedule.breakStart.isNullOrBlank()) null
                        else getLocalTime(daySchedule.breakStart)
                        val placeBreakEnd = if (daySchedule.breakEnd.isNullOrBlank()) null
                        else getLocalTime(daySchedule.breakEnd)

                        // Arriving exactly at opening or closing time passes.
                        if (currentTime.isBefore(placeStart) || currentTime.isAfter(placeEnd)) return false
                        if (placeBreakStart != null && placeBreakEnd != null) {
                            // Both break ends count as closed, e.g. with a break from 13:00 to
                            // 14:00, arriving at 14:00 fails.
                            if (!currentTime.isBefore(placeBreakStart) && !currentTime.isAfter(placeBreakEnd))
                                return false
                        }
                        currentTime = currentTime.plusMinutes(item.recommendedTime.toLong())
                    } ?: return false
                }
            } ?: return false
        }
        return true
    }

    // Walks through the orderings of the elements, handing each one to the callback.
    private fun <T> generatePermutations(elementsList: List<T>, onNextPermutation: (List<T>) -> Unit) {
        // The empty list yields one empty ordering, which ends the recursion with complete
        // permutations.
        if (elementsList.isEmpty()) {
            onNextPermutation(emptyList())
            return
        }

        // Each distinct element in turn comes first, followed by every ordering of the rest.
        elementsList.toSet().forEach { first ->
            generatePermutations(elementsList - first) { rest -> onNextPermutation(listOf(first) + rest) }
        }
    }

    /**
     * With nothing selected, returns an empty DTO and leaves the index map unchanged. Otherwise it
     * requests one route from the start that goes to each place and back to the start in turn,
     * e.g. places P0 and P1 give the via "P0|S|P1|S", ending at the first place. The matrix is
     * built from the returned legs.
     */
    fun initDistance(): Single<GoogleMapDTO> {
        if (itemsSelectedPlaces.isEmpty()) return Single.just(GoogleMapDTO())

        val service = retrofit.create(MessagesApi::class.java)
        val startLat = currentRoute?.startLatitude ?: userManager.lastPos.latitude
        val startLng = currentRoute?.startLongitude ?: userManager.lastPos.longitude
        val start = "$startLat,$startLng"
        val destination =
            itemsSelectedPlaces.get(0).let { "${it.latitude},${it.longitude}" }
        val via = itemsSelectedPlaces.joinToString("|") {
            "${it.latitude},${it.longitude}|$startLat,$startLng"
        }
        // Indices are assigned before the cache check so both paths can use them; a null placeId
        // is stored under an empty key.
        itemsSelectedPlaces.forEachIndexed { index, p ->
            mapSelectedPlaces[p.placeId ?: ""] = index
        }

        matrixFromBundle?.let { d1 ->
            mapDTOFromBundle?.let {
                // postValue works from any calling thread, but the value arrives later than the
                // Single returned next.
                _matrixDistance.postValue(d1)
                return Single.just(it)
            }
        }

        return service.getOriginPaths(start, via, destination, "YOUR_GOOGLE_API_KEY")
            .subscribeOn(Schedulers.io())
            .retry(5)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { map ->
                map?.routes?.getOrNull(0)?.legs?.let { legs ->
                    viewModelScope.launch {
                        // Set inside a coroutine, so observers may receive the matrix after the
                        // Single has already succeeded.
                        _matrixDistance.value = matrixRepository.loadMatrix(
                            legs,
                            itemsSelectedPlaces.map { it.placeId.orEmpty() }
                        )
                    }
                }
            }
    }

    /**
     * Keeps the order of the ids passed in and skips ids without a loaded detail.
     */
    fun getPlacesForMap(placesID: List<String?>): List<PlaceDetailItem> {
        val results = mutableListOf<PlaceDetailItem>()
        placesID.forEach { id ->
            itemsPlaceDetail.value?.find { it.placeId == id }?.let { results.add(it) }
        }
        return results
    }

    /**
     * Adds start to first place, each consecutive pair, and last place back to start when the
     * route is returnable, in the unit that calculateDistanceToNextPlace divides by 1000 for km.
     * An unmapped first place falls back to element 0, start to itself. A pair with an unmapped
     * end is skipped. Without a matrix, the sum is 0.
     */
    fun getSumDistance(): Int =
        if (selectedPlaces.value.isNullOrEmpty()) 0
        else {
            var sum = 0
            matrixDistance.value?.let { m ->
                sum += m.rows[0].elements[mapSelectedPlaces[selectedPlaces.value!![0].placeId]?.plus(1) ?: 0]
                    .distance.value
                selectedPlaces.value!!.forEachIndexed { i, itemI ->
                    if (i < selectedPlaces.value!!.lastIndex) {
                        val iP = mapSelectedPlaces[itemI.placeId]
                        val iN = mapSelectedPlaces[selectedPlaces.value!![i + 1].placeId]
                        if (iP != null && iN != null)
                            sum += m.rows[iP.plus(1)].elements[iN.plus(1)].distance.value
                    } else {
                        if (currentRoute?.returnable == true)
                            sum += m.rows[mapSelectedPlaces[itemI.placeId]?.plus(1) ?: 0].elements[0].distance.value
                    }
                }
            }
            sum
        }

    /**
     * Same legs as getSumDistance in seconds, plus each place's recommended minutes times 60. The
     * last place's stay counts whether or not the route returns, and a skipped pair drops that
     * place's stay too.
     */
    fun getSumDuration(): Int =
        if (selectedPlaces.value.isNullOrEmpty()) 0
        else {
            var sum = 0
            matrixDistance.value?.let { m ->
                sum += m.rows[0].elements[mapSelectedPlaces[selectedPlaces.value!![0].placeId]?.plus(1) ?: 0]
                    .duration.value
                selectedPlaces.value!!.forEachIndexed { i, itemI ->
                    if (i < selectedPlaces.value!!.lastIndex) {
                        val iP = mapSelectedPlaces[itemI.placeId]
                        val iN = mapSelectedPlaces[selectedPlaces.value!![i + 1].placeId]
                        if (iP != null && iN != null)
                            sum += m.rows[iP.plus(1)].elements[iN.plus(1)].duration.value +
                                itemI.recommendedTime.times(60)
                    } else {
                        val iP = mapSelectedPlaces[itemI.placeId]
                        if (currentRoute?.returnable == true)
                            sum += m.rows[iP?.plus(1) ?: 0].elements[0].duration.value +
                                itemI.recommendedTime.times(60)
                        else sum += itemI.recommendedTime.times(60)
                    }
                }
            }
            sum
        }

    /**
     * Coordinates 0,0 count as unset and fall back to the last known position. A selected place at
     * exactly the start coordinates supplies its name; otherwise the label is the map-point label
     * when the start differs from the last position and the current-location label when it does
     * not.
     */
    fun getStartAddress(): String {
        var startLat = currentRoute?.startLatitude  ?: userManager.lastPos.latitude
        var startLng = currentRoute?.startLongitude ?: userManager.lastPos.longitude
        if (startLat == 0.0 && startLng == 0.0) {
            startLat = userManager.lastPos.latitude
            startLng = userManager.lastPos.longitude
        }
        val place: String? = selectedPlaces.value?.firstOrNull {
            it.latitude == startLat && it.longitude == startLng
        }?.name
        var pointName = ""
        if (pointName.isEmpty()) pointName = when {
            startLat != userManager.lastPos.latitude -> "Точка на карте"
            startLng != userManager.lastPos.longitude -> "Точка на карте"
            else -> "Текущее местоположение"
        }
        return place ?: pointName
    }

    /**
     * True when there is no route as well as when it has no places.
     */
    fun checkRouteIsEmpty(): Boolean = currentRoute?.places.isNullOrEmpty()
}
