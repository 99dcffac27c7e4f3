/*
 * Immutable latitude and longitude pair, Serializable so it can be passed whole.
 */
package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

data class Locations  (val coordinate_Latitude : Double,val coordinate_Longitude : Double):
    Serializable
