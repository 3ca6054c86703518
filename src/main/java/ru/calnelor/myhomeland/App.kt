/*
 * Application class that publishes itself through a static instance, initialises ThreeTen
 * time-zone data and Firebase at startup, and builds the Dagger AppComponent lazily from the
 * application context.
 */
package ru.calnelor.myhomeland

import android.app.Application

import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen

import ru.calnelor.myhomeland.di.AppComponent
import ru.calnelor.myhomeland.di.DaggerAppComponent

open class App : Application() {
    val appComponent by lazy { initializeComponent() }

    override fun onCreate() {
        super.onCreate()

        instance = this

        AndroidThreeTen.init(this)
        FirebaseApp.initializeApp(this)
    }

    open fun initializeComponent(): AppComponent {
        return DaggerAppComponent.factory()
                .create(applicationContext)
    }

    companion object {
        /**
         * This is set in onCreate, so calling get() before that throws.
         */
        lateinit var instance: App

        fun get(): App = instance
    }
}
