package com.rennonor.SchoolDiary.models

/** A date row of the message readers' list: the date the readers below it read the message. */
data class DateHeader(val date: String) : IMessageViews {
    override val dataType: IMessageViews.DataType
        get() = IMessageViews.DataType.DATE
}
