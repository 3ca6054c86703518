/*
 * Drives a map screen: places pushed through loadDataPlace become MarkerItem entries in markers,
 * categories arrive through a Firebase listener that initData registers, and favorites are
 * mirrored from a repository flow. createMarkers turns markers into map Marker objects through a
 * caller callback and tags each with its list index, so markerMap keys, tags and positions in
 * markers all refer to the same item. changeCurMarkers applies the category, distance and search
 * filters and sets isMarkerVisible, which calculateNearestMarkers and changeMarkersIcon read.
 * changeMarkersIcon shows a marker's title only when its nearest visible neighbour is far enough
 * away on screen.
 */
package ru.calnelor.myhomeland.ui.map

import android.app.Application
import android.graphics.Matrix
import android.graphics.PointF

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.maps.android.SphericalUtil

import java.util.Locale

import javax.inject.Inject

import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.model.MarkerType
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import ru.calnelor.myhomeland.ui.category.map

class MapViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The four injected fields are filled by userComponent.inject in init; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var metricRepository: MetricRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    /**
     * Category ids chosen by the user; an empty list lets every category pass filterCategory.
     */
    var selectedCategories = mutableListOf<String>()

    /**
     * Radius in kilometres for filterDistance; the value 70 turns the distance check off.
     */
    var maxDistance = 70

    var filter: String? = null

    /**
     * Maps a position in markers to the position of its nearest visible marker, filled by
     * calculateNearestMarkers.
     */
    private var nearbyPlaces = hashMapOf<Int, Int>()
    /**
     * Keyed by the tag given in createMarkers, which equals the item's index in markers.
     */
    private val markerMap = mutableMapOf<Int, Marker>()

    /**
     * For each marker, scores every other visible marker by its distance in metres and keeps the
     * closest. Itself and hidden markers score Float.MAX_VALUE, so if none other is visible all
     * scores tie and minByOrNull returns the first list element. Read isMarkerVisible after
     * changeCurMarkers has set it.
     */
    fun calculateNearestMarkers() {
        val array = markers.value ?: listOf()

        // Вычисление пар ближайших маркеров
        for ((index, marker) in array.withIndex()) {
            val nearestMarker = array.minByOrNull {
                var distance = Float.MAX_VALUE

                if (marker.id != it.id && it.isMarkerVisible) {
                    val results = FloatArray(1)
                    android.location.Location.distanceBetween(
                        marker.latitude,
                        marker.longitude,
                        it.latitude,
                        it.longitude,
                        results
                    )

                    distance = results[0]
                }

                return@minByOrNull distance
            }

            // nearestMarker is never null here because the loop only runs when the list is
            // non-empty.
            nearbyPlaces[index] = array.indexOf(nearestMarker)
        }
    }

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> = _itemsPlace

    /**
     * Rebuilt from itemsPlace by the flow in init; never set directly by callers.
     */
    private val _markers = MutableLiveData<List<MarkerItem>>()
    val markers: LiveData<List<MarkerItem>> = _markers

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    /**
     * Replaced on each emission of loadFavorites, so checkFavorite reflects the latest list.
     */
    val favorites = mutableListOf<String>()

    private var categoryListener: ValueEventListener

    init {
        val userComponent =
            (getApplication() as App).appComponent.userManager().userComponent
        // Injection has to run before loadFavorites below, which reads userRepository.
        userComponent.inject(this)

        // Each new place list rebuilds the whole marker list, skipping hidden places.
        itemsPlace.asFlow().onEach {
            val markers = ArrayList<MarkerItem>()

            for (place in it.filter { !it.isHidden }) {
                // Names longer than 20 characters keep the first 20 plus "...", so a 25-character
                // name shows as 23 characters while fullName keeps it whole for search. The colour
                // comes from whatever categories are loaded at this moment, an empty map if none
                // match; later category updates do not rerun this block.
                markers.add(
                    MarkerItem(
                        id = place.id,
                        name = if (place.name.length > 20) {
                            "${place.name.substring(0, 20)}..."
                        } else {
                            place.name
                        },
                        latitude = place.latitude,
                        longitude = place.longitude,
                        fullName = place.name,
                        snippet = place.category,
                        image = place.image,
                        type = MarkerType.PLACE,
                        color = itemsCategory.value?.find { it.id == place.category }?.color
                            ?: HashMap(),
                        countStars = place.countStarsToInt(),
                        location = place.location
                    )
                )
            }

            _markers.value = markers
        }.launchIn(viewModelScope)

        loadFavorites().onEach {
            favorites.clear()
            favorites.addAll(it)
        }.launchIn(viewModelScope)

        // Assigned at the end of init because it is declared without an initializer.
        categoryListener = object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                val categories = ArrayList<CategoryItem>()

                snapshot.children.forEach {
                    // The !! throws if a child has no value to deserialize.
                    val category = it.getValue(CategoryItem::class.java)!!
                    categories.add(category)
                }

                // Keeps only categories whose id is among the values of map, sorted by name, and
                // publishes them.
                loadDataCategory(categories.filter { it.id in map.values }
                    .sortedBy { it.name }
                )
            }

            // Database errors are ignored; itemsCategory keeps its last value.
            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    fun initData() {

        // Registers the listener only while no categories have been published yet.
        if (itemsCategory.value == null) {
            firebaseRepository.setCategoryListener(categoryListener)
        }
    }

    /**
     * Unchecks every stored category, then rebuilds the list. selectedCategories is left as is, so
     * removeEmptyCategories checks again any category still in it.
     */
    fun clearCategories(): List<CategoryItem> {
        itemsCategory.value?.forEach {
            it.isChecked = false
        }

        return removeEmptyCategories()
    }

    /**
     * Toggles membership: calling twice with the same id restores the previous selection.
     */
    fun changeCategoryState(category: String) {
        if (category in selectedCategories) {
            selectedCategories.remove(category)
        } else {
            selectedCategories.add(category)
        }
    }

    /**
     * Keeps categories referenced by at least one place, hidden places included; with no places
     * the result is empty.
     */
    fun removeEmptyCategories(): List<CategoryItem> {
        val data = mutableListOf<CategoryItem>()

        val places = itemsPlace.value
        for (cat in itemsCategory.value ?: listOf()) {
            if (places != null && places.any { it.category == cat.id }) {
                data.add(cat)
            }
        }

        // Sets isChecked on the stored objects from selectedCategories before the copies are made.
        data.forEach {
            it.isChecked = it.id in selectedCategories
        }

        // Returned items are new objects made by copy(), not the ones held in itemsCategory.
        return data.map { it.copy() }
    }

    fun changeFilter(text: String?) {
        filter = text
    }

    /**
     * Returns null when no list is loaded or the position is out of range.
     */
    fun getMarker(position: Int) = markers.value?.getOrNull(position)

    /**
     * id is a position in markers; returns the map Marker of that item's nearest neighbour, or
     * null if none was computed.
     */
    private fun getNearbyMarkerById(id: Int) = nearbyPlaces[id]?.let { markerMap[it] }

    private fun getNearbyMarkerItemById(id: Int) = nearbyPlaces[id]?.let { markers.value?.get(it) }

    /**
     * Case-insensitive substring match under the default locale; a null or empty filter passes
     * every text.
     */
    private fun filterSearch(text: String): Boolean {
        return filter.isNullOrEmpty() ||
                text.lowercase(Locale.getDefault()).contains(filter!!.lowercase(Locale.getDefault()))
    }

    /**
     * Compares whole kilometres from the user's last position: 9,999 m becomes 9 and passes a
     * limit of 10, while 10,999 m becomes 10 and fails it.
     */
    private fun filterDistance(pos: LatLng): Boolean {
        var filterDistance = true

        if (maxDistance != 70) {
            val results = FloatArray(1)
            android.location.Location.distanceBetween(
                pos.latitude,
                pos.longitude,
                userManager.lastPos.latitude,
                userManager.lastPos.longitude,
                results
            )

            filterDistance = (results[0] / 1000).toInt() < maxDistance
        }

        return filterDistance
    }

    private fun filterCategory(category: String): Boolean {
        return selectedCategories.size == 0 || selectedCategories.contains(category)
    }

    /**
     * The callback receives id, short name, position, category and colour and returns the Marker
     * it placed. Tags start at 0 and follow list order, which later lookups by tag rely on. Each
     * title is reset to hidden.
     */
    fun createMarkers(getMarkerOptions: (String, String, LatLng, String, HashMap<String, Float>) -> Marker) {
        var tag = 0
        markers.value?.forEach {
            val name = it.name
            it.isTitleVisible = false

            val marker = getMarkerOptions(
                it.id, name, LatLng(it.latitude, it.longitude), it.snippet, it.color
            )
            marker.tag = tag

            markerMap[tag++] = marker
        }
    }

    /**
     * Visibility needs all three filters to pass; the result is written both to the map Marker and
     * to its MarkerItem.
     */
    fun changeCurMarkers() {
        for (markerEntry in markerMap) {
            // The tag cast and getMarker rely on createMarkers having set tag to the item's index.
            val markerPair = getMarker(markerEntry.value.tag as Int)

            // The !! throws if the callback created a Marker without a snippet.
            val isVisible = filterCategory(markerEntry.value.snippet!!)
                    && filterDistance(markerEntry.value.position)
                    && filterSearch(markerPair?.fullName ?: "")

            markerEntry.value.isVisible = isVisible
            markerPair?.isMarkerVisible = isVisible
        }
    }

    /**
     * Projects each marker and its nearest neighbour to screen pixels and shows the title only
     * when they lie more than a threshold apart and the marker is visible. The icon is rebuilt
     * through getIcon only when title visibility changes.
     */
    fun changeMarkersIcon(
        map: GoogleMap,
        height: Int,
        width: Int,
        getIcon: (String, String, HashMap<String, Float>, Boolean) -> BitmapDescriptor
    ) {

        val nearedMarkers = getNearedMarkers()

        // Returns one pair of screen points per marker-neighbour pair, in the same order as
        // nearedMarkers.
        val coordinates = fastToScreenLocation(
            map,
            nearedMarkers.map { it.position },
            height,
            width
        )

        // Fallback when there are no pairs or the matrix could not be built: each point is
        // projected on its own and the threshold is 280 px instead of 140.
        if (coordinates.isNullOrEmpty()) {
            val projection = map.projection

            for ((key, value) in markerMap.entries) {
                val nearby = getNearbyMarkerItemById(key)
                val markerItem = markers.value?.get(key)

                if (nearby != null && markerItem != null) {
                    val pix1 = projection.toScreenLocation(value.position)
                    val pix2 =
                        projection.toScreenLocation(
                            LatLng(
                                nearby.latitude,
                                nearby.longitude
                            )
                        )

                    val currentTitleVisible = Math.sqrt(
                        ((pix1.x - pix2.x).toDouble().pow(2.0) +
                                (pix1.y - pix2.y).toDouble()
                                    .pow(2.0)).toFloat()
                            .toDouble()
                    ).toFloat() > 280f && markerItem.isMarkerVisible

                    if (markerItem.isTitleVisible != currentTitleVisible) {
                        markerItem.isTitleVisible = currentTitleVisible
                        value.setIcon(
                            getIcon(
                                markerItem.id,
                                markerItem.name,
                                markerItem.color,
                                markerItem.isTitleVisible
                            )
                        )
                    }
                }
            }
        } else {
            try {
                // Even positions hold the marker and odd ones its neighbour, so pair number i / 2
                // matches marker i. Example: points (100, 200) and (200, 300) are about 141.4 px
                // apart, above 140, so the title is shown.
                for (i in nearedMarkers.indices step 2) {
                    val marker = markers.value?.get(nearedMarkers[i].tag as Int)

                    if (marker != null) {
                        val rightC = coordinates[i / 2].first
                        val leftC = coordinates[i / 2].second
                        val distance = sqrt((rightC.x - leftC.x).toDouble().pow(2.0).toFloat() +
                                (rightC.y - leftC.y).toDouble()
                                    .pow(2.0)
                                    .toFloat()
                        )

                        val currentTitleVisible =
                            distance > DISTANCE_BETWEEN_MARKERS &&
                                    marker.isMarkerVisible

                        // Only the first marker of each pair is updated here; its neighbour is
                        // handled in its own pair.
                        if (marker.isTitleVisible != currentTitleVisible) {
                            marker.isTitleVisible = currentTitleVisible

                            nearedMarkers[i].setIcon(
                                getIcon(
                                    marker.id,
                                    marker.name,
                                    marker.color,
                                    marker.isTitleVisible
                                )
                            )
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                println(e.message)
            }
        }
    }

    /**
     * Hides every shown title, rebuilding icons only for markers whose title was visible;
     * markerMap[index] relies on tags matching list positions.
     */
    fun hideAllMarkers(getIcon: (String, String, HashMap<String, Float>, Boolean) -> BitmapDescriptor) {
        try {
            markers.value?.forEachIndexed { index, marker ->
                if (marker.isTitleVisible) {
                    marker.isTitleVisible = false

                    markerMap[index]?.setIcon(
                        getIcon(
                            marker.id,
                            marker.name,
                            marker.color,
                            marker.isTitleVisible
                        )
                    )
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            println(e.message)
        }
    }

    /**
     * Produces a flat list of marker, neighbour, marker, neighbour and so on, leaving out markers
     * without a computed neighbour.
     */
    private fun getNearedMarkers(): MutableList<Marker> {
        val results = mutableListOf<Marker>()
        for (markerEntry in markerMap.values) {
            val nearbyMarker = getNearbyMarkerById(markerEntry.tag as Int)

            if (nearbyMarker != null) {
                results.add(markerEntry)
                results.add(nearbyMarker)
            }
        }

        return results
    }

    /**
     * Mercator y = ln(tan(pi/4 + lat/2)) with the latitude given in degrees; latitude 0 gives
     * ln(tan(pi/4)) = ln 1 = 0.
     */
    private fun getYMercator(aLatitude: Double): Float {
        val latRad = (PI * (0.25 + aLatitude / 360))

        return ln(tan(latRad)).toFloat()
    }

    /**
     * Fits one perspective matrix from the visible region's four corners to the view rectangle and
     * maps every point in a single call instead of asking the projection per point. Returns null
     * if the matrix cannot be solved.
     */
    private fun fastToScreenLocation(
        map: GoogleMap,
        coordinates: List<LatLng>,
        viewHeight: Int,
        viewWidth: Int
    ): List<Pair<PointF, PointF>>? {
        val proj = map.projection
        val vr = proj.visibleRegion
        val matrix = Matrix()

        //it's a projection from map's mercator type coordinates to current view screen coordinates
        val from =
            floatArrayOf(
                vr.farLeft.longitude.toFloat(),
                getYMercator(vr.farLeft.latitude),
                vr.farRight.longitude.toFloat(),
                getYMercator(vr.farRight.latitude),
                vr.nearRight.longitude.toFloat(),
                getYMercator(vr.nearRight.latitude),
                vr.nearLeft.longitude.toFloat(),
                getYMercator(vr.nearLeft.latitude)
            )
        // Corners in the same order as from: far left to top left, far right to top right, near
        // right to bottom right, near left to bottom left. The fitted matrix also absorbs the
        // different scales of degrees and Mercator units.
        val to =
            floatArrayOf(
                0f,
                0f,
                viewWidth.toFloat(),
                0f,
                viewWidth.toFloat(),
                viewHeight.toFloat(),
                0f,
                viewHeight.toFloat()
            )

        if (!matrix.setPolyToPoly(from, 0, to, 0, 4)) {
            return null
        }

        // Packs each point as longitude followed by Mercator y, two floats per point.
        val coords =
            coordinates.foldIndexed(FloatArray(coordinates.size * 2)) { index, a, el ->
                a[index * 2] = el.longitude.toFloat()
                a[index * 2 + 1] = getYMercator(el.latitude)

                a
            }

        matrix.mapPoints(coords)

        val result = mutableListOf<Pair<PointF, PointF>>()

        // Every four floats make one pair of consecutive points; with an odd point count the last
        // read goes out of range, is caught, and the unpaired point is dropped.
        try {
            (coords.indices step 4).forEach {
                val pn =
                    Pair(PointF(coords[it], coords[it + 1]), PointF(coords[it + 2], coords[it + 3]))

                result.add(pn)
            }
        } catch (e: IndexOutOfBoundsException) {
            println(e.message)
        }

        return result.toList()
    }

    /**
     * Builds bounds around all visible markers plus points due north, east, south and west of the
     * user at the distance of the farthest visible marker, giving a box centred on the user.
     * Returns null when no marker is visible.
     */
    fun setZoom(): LatLngBounds? {
        val builder = LatLngBounds.builder()

        var count = 0
        markerMap.forEach {
            if (it.value.isVisible) {
                count++
                builder.include(it.value.position)
            }
        }

        // Distance in metres from the user's last position to each visible marker; the largest is
        // used.
        val dist =
            markerMap
                .filterValues { it.isVisible }
                .map {
                    val results = FloatArray(1)
                    android.location.Location.distanceBetween(
                        it.value.position.latitude,
                        it.value.position.longitude,
                        userManager.lastPos.latitude,
                        userManager.lastPos.longitude,
                        results
                    )

                    return@map results[0]
                }
                .maxOrNull()
                ?.toDouble()
                ?: (maxDistance * 1000.0)


        // computeOffset takes a heading in degrees clockwise from north, so 90 is east, 270 west,
        // 0 north and 180 south.
        builder.include(
            SphericalUtil.computeOffset(
                userManager.lastPos,
                dist,
                90.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                userManager.lastPos,
                dist,
                270.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                userManager.lastPos,
                dist,
                0.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                userManager.lastPos,
                dist,
                180.0
            )
        )

        return if (count > 0) builder.build() else null
    }

    /**
     * Setting this value triggers the flow in init, which rebuilds markers.
     */
    fun loadDataPlace(data: List<PlaceItem>) {
        _itemsPlace.value = data
    }

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun loadFavorites(): Flow<List<String>> {
        return userRepository.getFavoritesFlow()
    }

    /**
     * Checks against the latest favorites snapshot copied by the flow in init.
     */
    fun checkFavorite(id: String) = id in favorites

    /**
     * Widens time to Long for the metric repository.
     */
    fun pushMapMetric(time: Int) {
        metricRepository.saveMetricMap(time.toLong())
    }

    companion object {
        /**
         * Screen distance in pixels that the fast projection path in changeMarkersIcon compares
         * against.
         */
        private const val DISTANCE_BETWEEN_MARKERS = 140f
    }
}
