package com.rennonor.SchoolDiary.pojo

import java.util.ArrayList

/**
 * The answer to a parent's subscription for live bus locations: the trips of the subscribed
 * routes, null or empty when none runs.
 */
class Subscription {
    var trips: ArrayList<TripSubscription>? = null
}
