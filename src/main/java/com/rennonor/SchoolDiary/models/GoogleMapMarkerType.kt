/*
 * Separates map markers for a device from markers for a driver.
 */
package com.rennonor.SchoolDiary.models

enum class GoogleMapMarkerType {
	Device, Driver
}
