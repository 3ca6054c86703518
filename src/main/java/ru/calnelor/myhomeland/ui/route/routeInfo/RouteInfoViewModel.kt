/*
 * Backs a route-details screen by loading one route, the places and place details it lists, and a
 * travel-time/distance matrix built from a directions request. initRoute must run first, because
 * most members read currentRoute, which is lateinit. loadPlace and loadPlaceDetail filter by the
 * route's place ids, and initDistance needs those details to build its waypoints. When the
 * directions reply arrives, matrixRepository turns its legs into the matrix. The totals, per-leg
 * labels and opening-hours check all index that matrix through mapSelectedPlaces: row/element 0 is
 * the start point, and a place at route position i is at i+1.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.DistanceDTO
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.MessagesApi
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.format

class RouteInfoViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * Injection runs here, before the later property initializers; the injected fields are
     * lateinit and have no initializers, so nothing overwrites them afterwards.
     */
    init {
        (app as App).appComponent.userManager().userComponent.inject(this)
    }

    @Inject
    lateinit var routesRepository: RoutesRepository

    @Inject
    lateinit var matrixRepository: MatrixRepositoryImpl

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    private var idRoute: String? = null

    lateinit var currentRoute: LiveData<RouteItem?>


    internal val _matrixDistance = MutableLiveData<DistanceDTO>()
    val matrixDistance: LiveData<DistanceDTO> = _matrixDistance


    private val retrofit = Retrofit.Builder()
        .baseUrl(MessagesApi.BASE_URL)
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Maps each route place id to its position in the route. It is filled only by initDistance, so
     * lookups return null before that; with duplicate ids, the later position wins.
     */
    private val mapSelectedPlaces = mutableMapOf<String, Int>()


    /**
     * The block runs when the LiveData first becomes active and emits one list, so
     * categories.value stays null until something observes it.
     */
    val categories: LiveData<List<CategoryItem>> = liveData {
        emit(firebaseRepository.loadCategories())
    }

    private val _places = MutableLiveData<List<PlaceItem>>()
    val places: LiveData<List<PlaceItem>> = _places


    private val _placeDetails = MutableLiveData<List<PlaceDetailItem>>()
    val placeDetails: LiveData<List<PlaceDetailItem>> = _placeDetails

    /**
     * currentRoute.value is null until the route flow has been collected, which asLiveData does
     * only while observed; calling this earlier filters every place out and posts an empty list.
     */
    fun loadPlace() {
        viewModelScope.launch {
            _places.postValue(
                firebaseRepository
                    .loadPlaces()
                    .first().filter {
                        currentRoute.value?.places?.contains(it.id) ?: false
                    }
            )
        }
    }

    fun loadPlaceDetail() {
        viewModelScope.launch {
            _placeDetails.postValue(
                firebaseRepository.loadPlaceDetails()
                    .first().filter {
                        currentRoute.value?.places?.contains(it.placeId) ?: false
                    }
            )
        }
    }

    /**
     * Finds the place's category id, falling back to placeId itself when the place is unknown, and
     * scales the 0..1 r/g/b values to 0..255. Missing channels become 0; for example r=0.5 gives
     * 127.5, which rounds to 128.
     */
    fun getColorCategory(placeId: String): List<Int> {
        val category = places.value?.firstOrNull { place -> place.id == placeId }?.category

        val color = categories.value
            ?.firstOrNull { cat -> cat.id == (category ?: placeId) }?.color
            ?: hashMapOf()
        val multiplyColor = 255f
        return listOf(
            ((color["r"] ?: 0f) * multiplyColor).roundToInt(),
            ((color["g"] ?: 0f) * multiplyColor).roundToInt(),
            (multiplyColor * (color["b"] ?: 0f)).roundToInt()
        )
    }

    /**
     * An unknown id falls back to the value of a default PlaceDetailItem.
     */
    fun getWorkTime(id: String): String =
        placeDetails.value?.firstOrNull { placeDetail -> placeDetail.placeId == id }?.getTodayWorkTimeByHour()
            ?: PlaceDetailItem().getTodayWorkTimeByHour()

    /**
     * Adds travel seconds plus recommended minutes times 60 over the ordered places, starting from
     * the route start. For example, legs of 600 s and 300 s with visits of 30 and 20 minutes give
     * 3900 s. The method then asks whether the last place is open at now plus that total. It
     * returns true when no matrix exists yet and false when any leg is unknown.
     */
    fun checkPlaceWorkTime(places: List<String>): Boolean {
        return try {
            if (matrixDistance.value == null)
                return true
            ZonedDateTime.now().toEpochSecond()

            val lastPlace =
                placeDetails.value?.firstOrNull { placeDetail -> placeDetail.placeId == places[places.lastIndex] }
                    ?: PlaceDetailItem()
            var durationToPlace = 0
            places.forEachIndexed { index, place ->
                durationToPlace +=
                    (calculateTimeToNextPlace(
                        idOfNext = place,
                        id = if (index == 0) null else places[index - 1]
                    ) ?: return false) + getRecommendedTime(place) * 60
            }
            lastPlace.isOpen(
                LocalDateTime.now().plusSeconds(
                    durationToPlace.toLong()
                )
            )
        } catch (e: Exception) {
            // Any exception, including places[lastIndex] on an empty list, is reported as not
            // open.
            Log.e("error", "errr")
            false
        }
    }


    /**
     * A null id means the route start, so id1 = -1 selects row 0. For example, going from the
     * start to the place at position 2 reads rows[0].elements[3].duration. The result is null with
     * no matrix or when either id is missing from mapSelectedPlaces.
     */
    fun calculateTimeToNextPlace(
        id: String? = null,
        idOfNext: String
    ): Int? = matrixDistance.value?.let { distanceDTO ->
        val id1 = (if (id == null) -1 else mapSelectedPlaces[id])
        val id2 = mapSelectedPlaces[idOfNext]

        if (id1 != null && id2 != null) {
            distanceDTO.rows[id1 + 1].elements[id2 + 1].duration.value
        } else
            null
    }


    fun getPlaceName(id: String): String? =
        places.value?.firstOrNull { place ->  place.id == id;  }?.name

    //возвращаем 0 чтобы не бросало из за ! null
    fun getRecommendedTime(id: String): Int =  placeDetails.value?.firstOrNull { placeDetail -> placeDetail.placeId == id; }?.recommendedTime ?: 0

    /**
     * Keeps the order of placesID and silently drops ids without loaded details.
     */
    fun getPlacesForMap(placesID: List<String>) = placesID.mapNotNull { placeId ->
        placeDetails.value?.firstOrNull { placeDetail -> placeDetail.placeId == placeId; }
    }


    /**
     * Null coordinates, and the pair (0.0, 0.0), fall back to userManager.lastPos. A place with
     * exactly matching coordinates wins; otherwise the first label is used when the point differs
     * from the last position, and the second when it equals it.
     */
    fun getAddress(lat: Double?, lon: Double?): String {
        var latWork: Double = lat ?: userManager.lastPos.latitude
        var lonWork: Double = lon ?: userManager.lastPos.longitude

        if (latWork == 0.0 && lonWork == 0.0) {
            latWork = userManager.lastPos.latitude
            lonWork = userManager.lastPos.longitude
        }

        val placeName =
            places.value?.firstOrNull { place -> place.latitude == latWork && place.longitude == lonWork }?.name
        var addressText = ""
        if (addressText.isEmpty()) {
            addressText = when {
                latWork != userManager.lastPos.latitude -> "Точка на карте"
                lonWork != userManager.lastPos.longitude -> "Точка на карте"
                else -> "Текущее местоположение"
            }
        }
        return placeName ?: addressText
    }


    /**
     * With the matrix cleared, checkPlaceWorkTime returns true, the sums return 0 and per-leg
     * labels show "~" until initDistance completes again.
     */
    fun destroy() {
        _places.value = emptyList()
        _placeDetails.value = emptyList()
        // The route may be edited before the page shows again, so its distances are asked anew.
        _matrixDistance.value = null
    }

    /**
     * The start is the route's own start unless its latitude is null or 0.0, in which case lastPos
     * is used. The route needs at least one place, since selectedPlaces[0] becomes the
     * destination.
     */
    fun initDistance(): Single<GoogleMapDTO> {
        val myLocation = PlaceDetailItem()
        if (currentRoute.value?.startLatitude == 0.0 || currentRoute.value?.startLatitude == null) {
            myLocation.latitude = userManager.lastPos.latitude
            myLocation.longitude = userManager.lastPos.longitude
        } else {
            myLocation.latitude = currentRoute.value?.startLatitude ?: userManager.lastPos.latitude
            myLocation.longitude =
                currentRoute.value?.startLongitude ?: userManager.lastPos.longitude
        }

        var selectedPlaces = mutableListOf<PlaceDetailItem>()
        // Places without loaded details are placed at the start point, so every route place still
        // takes part in the request.
        currentRoute.value?.places?.forEach { id ->
            selectedPlaces.add(
                placeDetails.value?.firstOrNull { it.placeId == id } ?: PlaceDetailItem().apply {
                    this.latitude = myLocation.latitude
                    this.longitude = myLocation.longitude
                }
            )
        }

        val service: MessagesApi = retrofit.create(MessagesApi::class.java)
        var latLng = ""
        var origin = ""
        var destination = ""


        origin = "${myLocation.latitude},${myLocation.longitude}"
        // Each place contributes "place|start", so the waypoints alternate between a place and the
        // start point.
        latLng = selectedPlaces.joinToString(separator = "|", prefix = "", postfix = "") {
            val start = "${it.latitude},${it.longitude}"
            val finish = "${myLocation.latitude},${myLocation.longitude}"
            "$start|$finish"
        }
        val firstPlace = selectedPlaces[0]
        destination = "${firstPlace.latitude},${firstPlace.longitude}"

        // Positions follow the route's place order, which the matrix indexing relies on (position
        // + 1).
        var idCount = 0
        currentRoute.value?.places?.forEach { id ->
            mapSelectedPlaces[id] = idCount
            idCount++

        }

        return service.getOriginPaths(
            origin = origin,
            waypoints = latLng,
            destination = destination,
            key = "YOUR_GOOGLE_MAPS_API_KEY"
        )
            .subscribeOn(Schedulers.io())
            .retry(5)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                response?.routes?.getOrNull(0)?.legs?.let {
                    // The matrix is built in a coroutine after the Single has already emitted, so
                    // matrixDistance updates later than the subscriber's success callback.
                    viewModelScope.launch {
                        currentRoute.value?.places?.let { it1 ->
                            _matrixDistance.value =
                                matrixRepository.loadMatrix(
                                    legs = it,
                                    ids = it1
                                )

                        }
                    }
                }
            }
    }


    fun initRoute(id: String) {
        idRoute = id

        // Each call replaces currentRoute with a new LiveData, so observers of an earlier instance
        // see no further updates.
        currentRoute = routesRepository.loadRoute(id = id, observe = true).asLiveData()
    }

    /**
     * Mutates the current RouteItem in place; initDistance then starts from this position unless
     * the latitude is 0.0.
     */
    fun refreshUserPos() {
        currentRoute.value?.startLatitude = userManager.lastPos.latitude
        currentRoute.value?.startLongitude = userManager.lastPos.longitude
    }


    /**
     * Adds the start→first leg (rows[0]), every consecutive pair, and, if returnable, last→start
     * (elements[0]). For places A, B, C at positions 0–2, that is rows[0].el[1] + rows[1].el[2] +
     * rows[2].el[3] + rows[3].el[0]. Pairs with unknown ids are skipped, and get(0) throws for a
     * route with no places.
     */
    fun getSumDistance(): Int {
        var sum = 0

        matrixDistance.value?.let { distanceDTO ->

            val placeFirst = currentRoute.value?.places?.get(0)

            val id = placeFirst?.let { mapSelectedPlaces[it] }

            sum +=
                distanceDTO.rows[0].elements[id?.plus(1) ?: 0].distance.value
            currentRoute.value?.places?.forEachIndexed { index, place ->

                if (index < currentRoute.value?.places!!.lastIndex) {
                    val id1 = mapSelectedPlaces[place]
                    val id2 = mapSelectedPlaces[currentRoute.value!!.places!![index + 1]]

                    if (id1 != null && id2 != null) {
                        sum +=
                            distanceDTO.rows[id1 + 1].elements[id2 + 1].distance.value
                    }
                }
                else if(currentRoute.value?.returnable == true){

                    val id1 = mapSelectedPlaces[place]
                    sum +=
                            distanceDTO.rows[id1?.plus(1) ?: 0].elements[0].distance.value
                }
            }
        }
        return sum
    }

    /**
     * Uses the same legs as getSumDistance, plus each place's recommended time in seconds. For a
     * non-last place, that time is added only when both ids of its outgoing leg are known. For the
     * last place it is always added, with or without the return leg.
     */
    fun getSumDuration(): Int {
        var sum = 0

        matrixDistance.value?.let { distanceDTO ->

            val placeFirst = currentRoute.value?.places?.get(0)

            val id = placeFirst?.let { mapSelectedPlaces[it] }
            sum +=
                distanceDTO.rows[0].elements[id?.plus(1) ?: 0].duration.value
            currentRoute.value?.places?.forEachIndexed { index, place ->

                if (index < currentRoute.value?.places!!.lastIndex) {
                    val id1 = mapSelectedPlaces[place]
                    val id2 = mapSelectedPlaces[currentRoute.value!!.places!![index + 1]]

                    if (id1 != null && id2 != null) {
                        sum +=
                            distanceDTO.rows[id1 + 1].elements[id2 + 1].duration.value + (getRecommendedTime(
                                place
                            ) * 60)
                    }
                } else {
                    if(currentRoute.value?.returnable == true){
                        val id1 = mapSelectedPlaces[place]
                        sum +=
                            distanceDTO.rows[id1?.plus(1) ?: 0].elements[0].duration.value + (getRecommendedTime(
                                place
                            ) * 60)
                    }
                    else{
                        sum += getRecommendedTime(place)*60
                    }

                }
            }
        }
        return sum
    }

    /**
     * With an empty API text, meters are shown as kilometers, e.g. 1500 → format(1.5) plus the
     * unit. Otherwise "km" and then "m" in the API text are replaced by Cyrillic units.
     */
    fun calculateDistanceToNextPlace(
        id: String? = null,
        idOfNext: String
    ): String {
        matrixDistance.value?.let { distanceDTO ->
            val id1 = (if (id == null) -1 else mapSelectedPlaces[id])
            val id2 = mapSelectedPlaces[idOfNext]

            if (id1 != null && id2 != null) {
                val value = distanceDTO.rows[id1 + 1].elements[id2 + 1].distance
                return if (value.text.isEmpty()) {
                    "${format(value.value / 1000.0)} км"
                } else {
                    distanceDTO.rows[id1 + 1].elements[id2 + 1].distance.text.replace(
                        "km",
                        "км"
                    ).replace("m", "м")
                }
            }
            // Reached when either id is missing from mapSelectedPlaces; the outer "~" covers the
            // case where no matrix exists yet.
            return "~"
        }
        return "~"
    }


}
