/*
 * Immutable Serializable latitude and longitude, with data-class equality.
 */
package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

data class CoordinateResponse(val latitude: Double, val longitude: Double) : Serializable
