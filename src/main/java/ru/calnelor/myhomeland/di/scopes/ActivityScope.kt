/*
 * Declares a JSR-330 scope annotation, retained at runtime, for scoped bindings.
 */
package ru.calnelor.myhomeland.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
