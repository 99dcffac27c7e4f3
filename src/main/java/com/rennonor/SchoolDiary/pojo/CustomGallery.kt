package com.rennonor.SchoolDiary.pojo

/** An image picked for a message: where it is on the device, its folder, and whether it is selected. */
class CustomGallery {
    var sdcardPath: String? = null
    var directoryName: String? = null
    var seleted = false
}
