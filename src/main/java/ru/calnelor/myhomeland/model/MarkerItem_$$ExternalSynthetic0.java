/*
 * Declares an empty public class that has only Java's implicit default constructor.
 */
package ru.calnelor.myhomeland.model;

public class MarkerItem_$$ExternalSynthetic0 {}
