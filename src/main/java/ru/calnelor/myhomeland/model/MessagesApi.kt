package ru.calnelor.myhomeland.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Directions calls. messages is made on a base ending in "directions/" and returns the raw body;
 * getOriginPaths and getShortPath are made on [BASE_URL] itself. All reach directions/json.
 */
interface MessagesApi {

    @GET("json")
    fun messages(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Single<String>

    @GET("directions/json")
    fun getOriginPaths(
        @Query("origin") origin: String,
        @Query("waypoints") waypoints: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Single<GoogleMapDTO>

    @GET("directions/json")
    fun getShortPath(
        @Query("origin") origin: String,
        @Query("waypoints") waypoints: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Single<MapPath>

    companion object {
        /** The "maps/api/" base; the system property "directions.base.url" overrides it. */
        val BASE_URL: String
            get() = System.getProperty("directions.base.url", "https://maps.googleapis.com/maps/api/")
    }
}
