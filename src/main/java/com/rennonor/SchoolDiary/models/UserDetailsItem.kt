package com.rennonor.SchoolDiary.models

import com.rennonor.SchoolDiary.pojo.UserViewMessage

/** A reader row of the message readers' list. */
data class UserDetailsItem(val user: UserViewMessage) : IMessageViews {
    override val dataType: IMessageViews.DataType
        get() = IMessageViews.DataType.USER_DETAILS
}
