/*
 * Writes uploaded photo URLs and uploader ids for a place under unconfirmedPlacesPhotos. It also
 * attaches value listeners to a place's confirmed photos (placePhotos) or unconfirmed photos and
 * detaches them later. Each attached listener is remembered with the exact place reference it was
 * added to, so removal targets that same reference.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository

class PictureRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference,
) : PictureRepository {

    /**
     * Keyed by listener instance. Setting the same listener again replaces the stored reference
     * with the newest one.
     */
    private val photoListenerRefs = mutableMapOf<ValueEventListener, DatabaseReference>()
    private val unconfirmedPhotoListenerRefs = mutableMapOf<ValueEventListener, DatabaseReference>()

    /**
     * The URL and the uploader id (see uploadPictureUserId) are separate writes to sibling
     * children of placeId/uid, so both calls need the same uid to describe one photo.
     */
    override fun uploadPictureUrl(placeId: String, uid: String, url: String) {
        database.child("unconfirmedPlacesPhotos").child(placeId).child(uid).child("url")
            .setValue(url)
    }

    /**
     * A listener that is not in the map, because it was never set or was already removed, falls
     * back to the placePhotos root instead of a place node.
     */
    override fun removePhotoListener(listener: ValueEventListener) {
        (photoListenerRefs.remove(listener) ?: database.child("placePhotos"))
            .removeEventListener(listener)
    }

    override fun removeUnconfirmedPhotoListener(listenerNewPhotos: ValueEventListener) {
        (unconfirmedPhotoListenerRefs.remove(listenerNewPhotos)
            ?: database.child("unconfirmedPlacesPhotos"))
            .removeEventListener(listenerNewPhotos)
    }

    override fun uploadPictureUserId(placeId: String, uid: String, userId: String?) {
        database.child("unconfirmedPlacesPhotos").child(placeId).child(uid).child("userId")
            .setValue(userId)
    }

    /**
     * Removal looks listeners up by instance, so removePhotoListener must receive the same object
     * passed here.
     */
    override fun setPhotoListener(placeId: String, listener: ValueEventListener) {
        val ref = database.child("placePhotos").child(placeId)
        ref.addValueEventListener(listener)
        photoListenerRefs[listener] = ref
    }

    override fun setUnconfirmedPhotoListener(
        placeId: String,
        listenerNewPhotos: ValueEventListener
    ) {
        val ref = database.child("unconfirmedPlacesPhotos").child(placeId)
        ref.addValueEventListener(listenerNewPhotos)
        unconfirmedPhotoListenerRefs[listenerNewPhotos] = ref
    }

}
