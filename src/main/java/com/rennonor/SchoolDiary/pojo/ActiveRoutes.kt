package com.rennonor.SchoolDiary.pojo

import java.util.ArrayList

/**
 * The trips running now on the routes the user may follow; null or empty when none runs.
 */
class ActiveRoutes {
    var trips: ArrayList<Trip>? = null
}
