package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * Sent with media (a new file, base64); answered with mediaPath (the stored file's URL).
 */
class IncidentAttachment : Serializable {
    var media: IncidentMedia? = null
    var mediaPath: String? = null
}
