package com.rennonor.SchoolDiary.viewmodels

/**
 * The state of a fee card ("reminder", "paid", ...).
 */
class FeeMetaViewModel(val status: String)
