/*
 * Serializable state record whose toString returns only stateName, so it displays as its name.
 */
package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

data class State(
    var stateId: Int,
    var stateName: String
): Serializable {
    override fun toString(): String {
        return stateName
    }
}
