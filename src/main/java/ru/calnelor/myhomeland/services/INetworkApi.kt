/*
 * Declares one getPlaces call that takes no arguments and returns nothing.
 */
package ru.calnelor.myhomeland.services

interface INetworkApi {
    fun getPlaces()

}
