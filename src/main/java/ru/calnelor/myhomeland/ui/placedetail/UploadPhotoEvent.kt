/*
 * Stateless marker class with no fields or methods; only its type matters.
 */
package ru.calnelor.myhomeland.ui.placedetail

class UploadPhotoEvent
