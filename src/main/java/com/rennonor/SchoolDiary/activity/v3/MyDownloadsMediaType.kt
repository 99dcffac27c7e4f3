/*
 * Three fixed choices, ALL, MEDIA and DOCS, for the downloads type.
 */
package com.rennonor.SchoolDiary.activity.v3

enum class MyDownloadsMediaType {
    ALL,
    MEDIA,
    DOCS
}
