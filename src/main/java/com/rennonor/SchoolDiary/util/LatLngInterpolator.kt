package com.rennonor.SchoolDiary.util

import com.google.android.gms.maps.model.LatLng

/**
 * A position part of the way between two others, for moving a map marker.
 */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Straight between the two points. */
    class Linear : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng =
            LatLng((b.latitude - a.latitude) * fraction + a.latitude, (b.longitude - a.longitude) * fraction + a.longitude)
    }
}
