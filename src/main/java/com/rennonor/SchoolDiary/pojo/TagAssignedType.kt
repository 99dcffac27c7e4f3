/*
 * Two constants that separate notice tags from attachment tags.
 */
package com.rennonor.SchoolDiary.pojo

enum class TagAssignedType {
    NOTICE_TAGS, ATTACHMENT_TAGS
}
