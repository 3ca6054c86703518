// Stand-in for com.google.firebase.database.GenericTypeIndicator (Firebase Realtime Database): an
// anonymous subclass carries a generic type (Map<String, X>, List<X>) for DataSnapshot.getValue.
package com.google.firebase.database

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class GenericTypeIndicator<T> {
    internal val type: Type
        get() {
            val superType = javaClass.genericSuperclass as? ParameterizedType
                ?: throw DatabaseException("GenericTypeIndicator must be subclassed with a type argument")
            return superType.actualTypeArguments[0]
        }
}
