/*
 * Checks converting decimal degrees to degrees-minutes-seconds text and back, and the one-decimal
 * km format.
 */
package ru.calnelor.myhomeland.rules

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.format

/** Coordinates shown and typed as degrees, minutes, seconds (utils/CoordsUtils.kt), distances in km (utils/FormatUtils.kt). */
class CoordsTest {

    @Test
    fun decimalDegreesToDms() {
        // 50.591508 gives 35.49 minutes and 29.43 seconds; 36.58689 gives 35.21 minutes and 12.80
        // seconds, shown as 12, so seconds are cut, not rounded. Negative values take S and W.
        assertEquals("50º35'29\"N 36º35'12\"E", CoordsUtils.ddToDms(50.591508, 36.58689))
        assertEquals("33º30'0\"S 70º15'0\"W", CoordsUtils.ddToDms(-33.5, -70.25))
    }

    @Test
    fun dmsTextBackToDecimalDegrees() {
        val point = CoordsUtils.degreesToDecimalDegrees(CoordsUtils.ddToDms(50.591508, 36.58689))
        // The text keeps whole seconds only, so the round trip returns those values, within 1e-5.
        assertEquals(50 + 35 / 60.0 + 29 / 3600.0, point.latitude, 1e-5)
        assertEquals(36 + 35 / 60.0 + 12 / 3600.0, point.longitude, 1e-5)
    }

    @Test
    fun kilometresWithOneDecimal() {
        // 2.25 rounds up to 2.3, and a whole number drops its ".0".
        assertEquals("2.3", format(2.25))
        assertEquals("3", format(3.0))
        assertEquals("12.3", format(12345 / 1000.0))
    }
}
