/*
 * Holds a route's legs in a mutable list that starts empty.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

class Routes : Serializable {

  var legs: ArrayList<Legs> = arrayListOf()

}
