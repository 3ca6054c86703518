package ru.calnelor.myhomeland

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class DatabindingObservable(app: Application) : AndroidViewModel(app), Observable {

    private val compositeDisposable = CompositeDisposable()

    @delegate:Transient
    private val mCallBacks by lazy {
        PropertyChangeRegistry()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.remove(callback)
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyPropertyChanged() {
        // Field id 0 is BR._all, which tells observers that every property changed.
        mCallBacks.notifyChange(this, 0)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the property
     * that changes should be marked with [Bindable] to generate a field in
     * `BR` to be used as `viewId`.
     *
     * @param viewId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(viewId: Int) {
        mCallBacks.notifyChange(this, viewId)
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Subscriptions are disposed only when a subclass calls this; clear() keeps the container
     * usable for later additions.
     */
    protected fun clearDisposables() {
        compositeDisposable.clear()
    }
}
