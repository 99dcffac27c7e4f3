/*
 * Serializable id and name of a user; both start null.
 */
package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

class UserIncidentResponse : Serializable {
    var userId: Long? = null
    var userName: String? = null
}
