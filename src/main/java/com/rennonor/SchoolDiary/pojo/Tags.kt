package com.rennonor.SchoolDiary.pojo

/**
 * A notice-board tag the user made on this device: its id and name. toString gives the name, which
 * the tag chips of the notice-board search show.
 */
data class Tags(var id: Long, var name: String) {
    override fun toString(): String = name
}
