package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * A file sent with an incident report; stream is the file's content in base64.
 */
class IncidentMedia : Serializable {
    var fileName: String? = null
    var mimeType: String? = null
    var stream: String? = null
}
