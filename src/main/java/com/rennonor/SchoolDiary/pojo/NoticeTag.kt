/*
 * Mutable record pairing a tag id and name with a message id and an integer isOwned value.
 */
package com.rennonor.SchoolDiary.pojo

data class NoticeTag(
    var tagId : Long,
    var tagName : String ,
    var messageId : Long,
    var isOwned : Int)
