package ru.calnelor.myhomeland.ui.newplace

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

/**
 * Fills [NewPlaceViewModel.place] with the place, its details and its files, and
 * [NewPlaceViewModel.consideration] with its lock, again on every change of the place. For a place
 * under consideration it also waits until the place, once seen in the user's consideration list,
 * leaves it, and then reports through placeAdded whether it was accepted.
 */
internal suspend fun NewPlaceViewModel.loadPlaceCoroutine(
    placeRepository: PlaceRepository,
    userRepository: UserRepository,
    id: String,
    type: PlaceType
) = coroutineScope {
    if (type == PlaceType.CONSIDERED) {
        launch {
            userRepository.loadConsideredPlaces(true)
                .dropWhile { !it.contains(id) }
                .first { !it.contains(id) }
            // A reviewed place is either in the app now or has been rejected.
            placeAdded.value = Event(placeRepository.isAdded(id))
        }
    }
    placeRepository.loadPlaceWithDetail(type, id).collect { (placeItem, placeDetail) ->
        consideration.value = placeItem?.consideration
        place.value = Triple(placeItem, placeDetail, loadFiles(id))
    }
}
