/*
 * Serializable id and name of a child; both start null.
 */
package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

class ChildIncidentResponse : Serializable {
    var childId: Long? = null
    var childName: String? = null
}
