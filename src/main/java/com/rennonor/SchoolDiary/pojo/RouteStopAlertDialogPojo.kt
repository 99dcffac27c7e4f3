package com.rennonor.SchoolDiary.pojo

/**
 * One bus stop of a route in one direction, with the children who use it there and the radius at
 * which the parent is alerted (alertRadiusText for display, the two distances as the children
 * hold them).
 */
class RouteStopAlertDialogPojo(
    var routeName: String?,
    var isOutRoute: Boolean,
    var stopName: String?,
    var childrenIds: ArrayList<Long>,
    var alertRadiusText: String,
    var inRouteAlertDistance: Int,
    var outRouteAlertDistance: Int,
    var stopLocation: Locations?
)
