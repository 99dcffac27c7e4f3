package com.rennonor.SchoolDiary.activity.compose

// Action that does nothing when invoked.
internal object ProfileEmptyAction : () -> Unit {
    /**
     * As an object, every use shares one instance instead of allocating a lambda.
     */
    override fun invoke() = Unit
}
