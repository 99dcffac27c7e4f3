package com.rennonor.SchoolDiary.pojo

import java.io.File
import java.io.Serializable

/** A document picked for a message: its name, its size as the provider gave it, and its copy on the device. */
data class DocsDetails(var name: String, var size: String?, var file: File) : Serializable
