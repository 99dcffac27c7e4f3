package com.rennonor.SchoolDiary.models

/** A group title row of the child selector. */
class ChildSelectorHeader(val headerText: String) : IChildSelector {
    override val dataType = IChildSelector.DataType.HEADER
}
