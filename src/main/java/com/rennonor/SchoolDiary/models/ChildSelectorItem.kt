package com.rennonor.SchoolDiary.models

import com.rennonor.SchoolDiary.pojo.Child

/** A child row of the child selector. */
class ChildSelectorItem(val child: Child) : IChildSelector {
    override val dataType = IChildSelector.DataType.CHILD
}
