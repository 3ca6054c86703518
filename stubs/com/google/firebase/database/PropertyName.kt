// Stand-in for com.google.firebase.database.PropertyName (Firebase Realtime Database): names the
// database key of a bean property, read by ValueMapper when objects are written and read.
package com.google.firebase.database

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD
)
annotation class PropertyName(val value: String)
