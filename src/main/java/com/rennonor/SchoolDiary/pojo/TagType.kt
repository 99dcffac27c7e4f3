/*
 * Three constants: filtering tags, assigning tags, and assigning tags while creating a message.
 */
package com.rennonor.SchoolDiary.pojo

enum class TagType {
    TYPE_TAGS_FILTER, TYPE_TAGS_ASSIGN, TYPE_TAGS_ASSIGN_CREATE_MESSAGE
}
