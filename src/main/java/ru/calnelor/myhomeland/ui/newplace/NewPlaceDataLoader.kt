/*
 * Fills the new-place form from a stored place. Invoking the loader first asks the fragment's view
 * model to load the place, but only when the view model holds no value yet. It then observes the
 * view model's triple of place, details and photo list for the fragment's view lifecycle. On each
 * emission it writes fields, map position, categories, media and schedule into the fragment's
 * binding and adapters. Most fields are left alone when the view model already has a value for
 * them. Every emission ends with a call to checkDataChange.
 */
package ru.calnelor.myhomeland.ui.newplace

import com.google.android.gms.maps.model.LatLng
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.getWeekDayNum

internal class NewPlaceDataLoader(
    private val placeId: String,
    private val fragment: NewPlaceFragment
) {

    suspend operator fun invoke(categories: List<CategoryItem>, regions: List<String>) {
        if (fragment.viewModel.place.value == null)
            fragment.viewModel.loadPlace(placeId, fragment.placeType)

        // The callback runs again on every later emission while the view is alive, so the steps
        // below must stay correct when repeated.
        fragment.viewModel.place.observe(fragment.viewLifecycleOwner) {
            val place = it.first
            val placeDetails = it.second
            val photoList = it.third

            if (place != null) {
                if (fragment.viewModel.name.value == null)
                    fragment.binding.name.setText(place.name)

                if (fragment.viewModel.region.value == null)
                    fragment.binding.region.setText("${place.location} район")

                if (fragment.viewModel.selectedCategory.value == null) {
                    // The spinner's position 0 is the empty choice; no matching id selects it.
                    fragment.binding.category.setSelection(categories.indexOfFirst { category -> category.id == place.category } + 1)
                    fragment.viewModel.setCategoriesForSelect(place.category)
                } else {
                    // A category already held in the view model wins over the stored one, and its
                    // id drives both the spinner and setCategoriesForSelect.
                    fragment.binding.category.setSelection(
                        categories.indexOfFirst { category -> category.id == fragment.viewModel.selectedCategory.value?.id } + 1
                    )
                    fragment.viewModel.setCategoriesForSelect(fragment.viewModel.selectedCategory.value!!.id)
                }

                val coords = fragment.viewModel.coords.value
                fragment.binding.coords.setText(
                    coords?.let { CoordsUtils.ddToDms(it.latitude, it.longitude) }
                        ?: CoordsUtils.ddToDms(place.latitude, place.longitude)
                )

                // The first fill copies the stored coordinates and region into the view model.
                // Later emissions then take the map position from the view model instead.
                if (coords == null) {
                    fragment.viewModel.coords.value = LatLng(place.latitude, place.longitude)
                    fragment.viewModel.region.value = place.location + " район"
                    fragment.setPlacePos(LatLng(place.latitude, place.longitude))
                } else {
                    fragment.setPlacePos(LatLng(coords.latitude, coords.longitude))
                }

                // The ids are copied before the clear because they may come from
                // selectedCategories itself. Ids without a matching category are skipped.
                val placesIds = ArrayList<String>()
                if (fragment.viewModel.selectedCategories.isEmpty()) {
                    placesIds.addAll(place.categories)
                } else {
                    placesIds.addAll(fragment.viewModel.selectedCategories.map { category -> category.id })
                }

                fragment.viewModel.selectedCategories.clear()
                for(categoryId in placesIds) {
                    val category = categories.firstOrNull { category -> category.id == categoryId }
                    category?.let {
                        fragment.addCategory(it)
                    }
                }

                // Media is added only when the view model has no items yet. Photos already in
                // itemsPhoto take precedence over the loaded list, and only Video items go to the
                // video slot.
                if (fragment.viewModel.items().isNullOrEmpty()) {
                    try {
                        val items = ArrayList<FileItem>()
                        items.addAll(fragment.viewModel.itemsPhoto.value ?: photoList)
                        fragment.viewModel.loadDataPhoto(null)

                        for (item in items) {
                            when (item) {
                                is Video -> fragment.adapter.addVideoItem(item.path)
                                else -> fragment.adapter.addImageItem(item.path)
                            }
                        }
                    } catch (e: Throwable) {

                    }
                }
            } //PLACE

            if (placeDetails != null) {
                if (fragment.viewModel.info.value == null)
                    fragment.binding.info.setText(placeDetails.info)

                if (fragment.viewModel.hour.value == null)
                    // recommendedTime is split into whole hours and the remainder, so 135 gives 2
                    // and 15.
                    fragment.binding.startHours.setText((placeDetails.recommendedTime / 60).toString())

                if (fragment.viewModel.minutes.value == null)
                    fragment.binding.startMinutes.setText((placeDetails.recommendedTime % 60).toString())

                // A value held in the view model wins over the stored flag.
                fragment.binding.aroundTheClock.isChecked =
                    fragment.viewModel.aroundTheClock.value ?: placeDetails.aroundTheClock

                // The stored schedule is converted only when none of the three options is checked.
                // Without this check, the same entries would be appended to viewModel.schedule
                // again on every emission.
                if (
                    !fragment.binding.setSchedule.isChecked
                    && !fragment.binding.aroundTheClock.isChecked
                    && !fragment.binding.noSchedule.isChecked
                ) {
                    // groupBy keeps groups in order of first appearance. After the sort by key,
                    // each group's position therefore follows its alphabetically first day key,
                    // while the day numbers inside a group are sorted separately.
                    if (placeDetails.schedule.isNotEmpty()) {
                        fragment.binding.setSchedule.isChecked = true
                        // Collect the week days that share the same schedule item
                        placeDetails.schedule.entries
                            .sortedWith(EntryKeyComparator())
                            .groupBy { d -> d.value }
                            .forEach { grouped ->
                                fragment.viewModel.schedule.add(
                                    Pair(
                                        grouped.value.map { item ->
                                            getWeekDayNum(item.key)
                                        }.sorted(),
                                        grouped.key
                                    )
                                )
                            }

                        // toList hands the adapter a copy, so later changes to viewModel.schedule
                        // don't alter the submitted list.
                        fragment.scheduleAdapter.submitList(fragment.viewModel.schedule.toList())
                    }
                } else if (fragment.viewModel.schedule.isNotEmpty()) {
                    fragment.binding.setSchedule.isChecked = true
                    fragment.scheduleAdapter.submitList(fragment.viewModel.schedule.toList())
                }
                // This is recomputed from the stored details on every emission. It is true only
                // when the place is neither around the clock nor has any schedule entry.
                fragment.binding.noSchedule.isChecked =
                    !placeDetails.aroundTheClock && placeDetails.schedule.isEmpty()

                fragment.checkActivated()
            }
            // This runs even when both the place and its details are null.
            fragment.checkDataChange()
        }
    }
}
