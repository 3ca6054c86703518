/*
 * Loads categories and places from a Firebase Realtime Database, turns each place into a map
 * marker, and shows or hides the markers on a GoogleMap by category, distance and search text.
 * Data moves in this order: initData reads categories, then loadMarkers reads places into
 * itemsPlace. A collector started in init rebuilds the marker list, and showMarkers draws it and
 * applies the filters through setMapFocus and changeCurMarkers. markerMap keys are indexes into
 * the marker list and are also stored as each marker's tag. Nothing is drawn until loadMap
 * supplies the map.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.maps.android.ui.IconGenerator
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemMarkerDescriptionBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.model.MarkerType
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.category.map as categoryMap
import ru.calnelor.myhomeland.utils.argb

class MapViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var map: GoogleMap

    /**
     * Keys are positions in _markers at the time of the last showMarkers call, so markers[i] and
     * markerMap[i] describe the same place.
     */
    private val markerMap: MutableMap<Int, Marker> = mutableMapOf()


    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var userManager: UserManager

    /**
     * Search text for filterSearch; null or empty shows every marker.
     */
    var filter: String? = null
    private val _markers = mutableListOf<MarkerItem>()

    val markers : List<MarkerItem> get() = _markers

    /**
     * Selected category ids; an empty list turns the category filter off.
     */
    var category = listOf<String>()

    /**
     * When false, marker icons also show the name label as text.
     */
    var isHigh: Boolean = true

    /**
     * At 70 the distance filter lets every marker through; below that, it is a limit in whole
     * kilometres.
     */
    var maxDistance = 70

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>>
        get() = _itemsPlace

    fun loadDataPlace(data: List<PlaceItem>) {
        _itemsPlace.value = data
    }

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>>
        get() = _itemsCategory

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun initData()
    {
        // Reads categories only once per ViewModel; later calls do nothing while the LiveData
        // holds a value.
        if(_itemsCategory.value == null ) {
            database
                .child("category")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val temp = mutableListOf<CategoryItem>()
                        for (i in dataSnapshot.children) {
                            val post = i.getValue(CategoryItem::class.java)!!
                            temp.add(post)
                        }
                        // Keeps only categories whose id is a value in categoryMap, sorted by
                        // name. Places are requested only after this, so the marker builder in
                        // init can find category colours.
                        loadDataCategory(temp.filter { categoryMap.containsValue(it.id) }.sortedBy { it.name })
                        loadMarkers()
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.w("MapViewModel", "Reading categories cancelled: ${error.message}")
                    }
                })
        }
    }

    fun clearCategories(): List<CategoryItem> {
        // Unchecks the items held in the LiveData itself, not copies, then returns the same list
        // removeEmptyCategories gives.
        _itemsCategory.value?.forEach { it.isChecked = false }
        return removeEmptyCategories()
    }

    /**
     * Returns copies of the categories that have at least one loaded place; with no places loaded,
     * the result is empty.
     */
    fun removeEmptyCategories(): List<CategoryItem> {
        val places = _itemsPlace.value ?: emptyList()
        val categories = _itemsCategory.value?: emptyList()

        val placeIds = places.map { it.category }.toMutableList()

        return categories
            .filter { it.id in placeIds }
            .map { it.copy() }
    }

    private var _favorites : MutableList<String> = mutableListOf()
    val favorites : List<String> get() = _favorites

    init {
        // Injection must run first, because the favorites flow collected below reads userManager
        // and database.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)

        // Пересобираем маркеры при каждом обновлении списка мест
        itemsPlace.asFlow().onEach { places ->
            _markers.clear()
            // Names longer than 20 characters are cut to 20 plus "...". For example, a
            // 25-character name becomes 23 characters. fullName keeps the whole name for
            // searching.
            _markers.addAll(places.map { item ->
                val name = when {
                    item.name.length > 20 -> "${item.name.substring(0, 20)}..."
                    else -> item.name
                }
                // Uses whatever categories are loaded at this moment. If none match, the colour
                // map is empty and getMarkerIconWithLabel tints with 0 for each channel.
                val color = itemsCategory.value?.firstOrNull { it.id == item.category }?.color ?: hashMapOf()
                MarkerItem(
                    item.id,
                    name,
                    item.latitude,
                    item.longitude,
                    item.category,
                    MarkerType.PLACE,
                    item.image,
                    item.category,
                    item.countStarsToInt(),
                    color,
                    item.location,
                    fullName = item.name
                )
            })
            // Every new place list clears and redraws the whole map.
            showMarkers()
        }.launchIn(viewModelScope)

        loadFavorites().onEach { list ->
            _favorites.clear()
            // Favorites arrive asynchronously. Icons drawn before they arrive use the plain marker
            // until changeMarkersIcon or showMarkers runs again.
            _favorites.addAll(list)
        }.launchIn(viewModelScope)
    }

    private fun loadMarkers() {
        database.child("place")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val temp = mutableListOf<PlaceItem>()
                    for (i in dataSnapshot.children) {
                        val post = i.getValue(PlaceItem::class.java)!!
                        temp.add(post)
                    }
                    // Drops places whose category is not a value in categoryMap and places flagged
                    // hidden.
                    loadDataPlace(temp.filter { categoryMap.containsValue(it.category) }.filter { !it.isHidden })
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.w("MapViewModel", "Reading places cancelled: ${error.message}")
                }
            })
    }

    fun changeMarkers(text: String?) {
        // Only updates visibility; markers are not redrawn.
        filter = text
        setMapFocus()
    }

    fun loadMap(googleMap: GoogleMap) {
        map = googleMap
        // True when there is no value or an empty list, so places are fetched; otherwise the
        // cached places are drawn on the new map.
        val marketSet = _itemsPlace.value?.isNullOrEmpty() ?: true
        if(marketSet){
            loadMarkers()
        }
        else{
            showMarkers()
        }
    }

    /**
     * Index matches marker.tag; returns null when out of range.
     */
    fun getMarker(posItem: Int): MarkerItem? = _markers.getOrNull(posItem)

    fun setPos(pos: LatLng) {
        // The stored position is used by filterDistance and as the fallback camera target in
        // setZoom.
        userManager.lastPos = pos
    }

    fun setDistance(
        dist : Int
    )
    {
        maxDistance = dist
    }

    private fun filterSearch(name: String): Boolean {
        val currentFilter = filter
        return when {
            currentFilter.isNullOrEmpty() -> true
            else -> {
                val locale = Locale.getDefault()
                // Case-insensitive substring match using the default locale. For example, filter
                // "Park" matches "Central park".
                name.lowercase(locale).contains(currentFilter.lowercase(locale))
            }
        }
    }

    private fun filterDistance(
        pos: LatLng
    ): Boolean {
        if (maxDistance == 70) return true
        val distanceResults = FloatArray(1)
        Location.distanceBetween(
            pos.latitude,
            pos.longitude,
            userManager.lastPos.latitude,
            userManager.lastPos.longitude,
            distanceResults
        )
        val distanceInMeters = distanceResults[0]
        // Distance is truncated to whole kilometres before comparing. For example, 12,800 m gives
        // 12, which passes with maxDistance 13 and fails with 12.
        return (distanceInMeters / 1000).toInt() < maxDistance
    }

    private fun filterCategory(
        category: String
    ): Boolean {
        // A marker passes when no categories are selected or its category id is among the selected
        // ones.
        return if (this.category.isEmpty()) {
            true
        } else {
            category in this.category
        }
    }

    fun showMarkers() {

        // Without a map nothing happens; loadMap calls back here once the map is set.
        if (this::map.isInitialized) {
            // map.clear() removes every marker from the map, so markerMap is emptied too and
            // indexes restart at 0.
            map.clear()
            markerMap.clear()

            var i = 0
            for (itemItem in markers) {
                val name = itemItem.name
                val posMarker = LatLng(itemItem.latitude, itemItem.longitude)
                val marker = map.addMarker(createMarkerOptions(itemItem.id, name, posMarker, itemItem.snippet, itemItem.color))!!
                // The tag holds the list index so a click handler can pass it to getMarker.
                marker.tag = i
                markerMap[i] = marker
                i += 1
            }

            // New markers start visible; this applies the current filters to them right away.
            setMapFocus()

        }

    }


    @Suppress("SameParameterValue")
    private fun bitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorDrawableResourceId: Int
    ): BitmapDescriptor? {
        // Returns null when the resource cannot be loaded. Otherwise it draws the drawable at its
        // intrinsic size into an ARGB_8888 bitmap.
        val background = ContextCompat.getDrawable(context, vectorDrawableResourceId) ?: return null
        background.setBounds(0, 0, background.intrinsicWidth, background.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(background.intrinsicWidth, background.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun createMarkerOptions(
        id: String,
        title: String,
        point: LatLng,
        snippet: String,
        color: HashMap<String, Float>
    ): MarkerOptions {
        // The icon bitmap is rebuilt from a freshly inflated layout for every marker.
        return MarkerOptions()
            .position(point)
            .title(title)
            .snippet(snippet)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    getMarkerIconWithLabel(
                        id,
                        title,
                        color
                    )
                )
            )
    }

    fun changeMarkersIcon() {
        // Matches items by display name against the marker title; with duplicate names, every such
        // marker gets the first match's icon. Lets icons pick up changes to favorites or isHigh
        // without clearing the map.
        markerMap.forEach { (_, marker) ->
            val item = _markers.firstOrNull { it.name == marker.title }
            item?.let {
                val title = when {
                    it.name.length > 20 -> "${it.name.substring(0, 20)}..."
                    else -> it.name
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(it.id, title, it.color)))
            }
        }
    }

    fun setMapFocus(
    ) {
        changeCurMarkers()
    }

    fun changeCurMarkers()
    {
        markerMap.forEach { (i, marker) ->
            val show = filterCategory(marker.snippet!!) && filterDistance(marker.position) && filterSearch(markers[i].fullName)
            marker.isVisible = show
        }
    }

    fun setZoom(){
        // Fits the camera to the currently visible markers with 32 px padding. If none are
        // visible, it centres on the last stored position at zoom 16.
        if (this::map.isInitialized) {
            var countMarks = 0
            val builder = LatLngBounds.builder()
            markerMap.forEach { (_, marker) ->
                if(marker.isVisible){
                    countMarks ++
                    builder.include(marker.position)
                }
            }
            if (countMarks > 0) {
                val bounds: LatLngBounds = builder.build()
                val padding = 32 // offset from edges of the map in pixels
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                map.animateCamera(cu)
            }
            else {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(userManager.lastPos.latitude, userManager.lastPos.longitude), 16f
                    )
                )
            }
        }
    }

    private fun getMarkerIconWithLabel(id: String, label: String, rgb: HashMap<String, Float>): Bitmap {
        // Контекст приложения
        val context = getApplication<Application>()
        // LayoutInflater используется для создания вьюшек из xml
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, only so IconGenerator can render it into a bitmap.
        val binding = ItemMarkerDescriptionBinding.inflate(inflater, null, false)
        // IconGenerator для формирования Marker с необходимыми параметрами
        val iconGenerator = IconGenerator(context)

        // Меняем цвет и текст Marker
        when {
            // Favorite places get the favorite drawables; all others get the plain marker pair.
            favorites.contains(id) -> {
                binding.image.setImageResource(R.drawable.ic_fav_marker)
                binding.image2.setImageResource(R.drawable.ic_fav_marker_border)
            }
            else -> {
                binding.image.setImageResource(R.drawable.marker)
                binding.image2.setImageResource(R.drawable.marker_border)
            }
        }
        if (!isHigh) binding.text.text = label
        // Tints only the inner image, with alpha 1.0f; a missing "r", "g" or "b" entry counts as
        // 0.0f.
        ImageViewCompat.setImageTintList(
            binding.image,
            ColorStateList.valueOf(
                argb(
                    1.0f,
                    rgb["r"] ?: 0.0f,
                    rgb["g"] ?: 0.0f,
                    rgb["b"] ?: 0.0f
                )
            )
        )

        iconGenerator.setContentView(binding.root)
        // Removes IconGenerator's default bubble background so only the inflated layout is drawn.
        iconGenerator.setBackground(null)
        return iconGenerator.makeIcon(label)
    }

    fun loadFavorites() : Flow<List<String>>{
        // Each collector gets its own listener. awaitClose keeps the flow open and removes the
        // listener when collection stops, here when viewModelScope is cancelled.
        return callbackFlow {
            if (!userManager.logined) {
                // Without a signed-in user it emits one empty list and then waits without
                // listening to the database.
                trySend(listOf())
                awaitClose {}
            } else {
                val reference = database.child("users").child(userManager.userId).child("favorites")
                val listener = reference.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // Favorites are stored as child keys under the user's node, so the key
                            // names themselves are the favorite place ids.
                            val keys = snapshot.children.mapNotNull { it.key }

                            trySend(keys)
                        }

                        override fun onCancelled(error: DatabaseError) {
                            // A cancelled read ends the flow with the database error message; no
                            // later updates arrive.
                            cancel(CancellationException(error.message))
                        }
                    })
                awaitClose { reference.removeEventListener(listener) }
            }
        }
    }
}
