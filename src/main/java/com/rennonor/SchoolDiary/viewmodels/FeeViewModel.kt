package com.rennonor.SchoolDiary.viewmodels

import com.rennonor.SchoolDiary.R

/**
 * A fee feed card; the title is the fee state.
 */
class FeeViewModel(override val text: String, meta: FeeMetaViewModel) :
    NotificationViewModel<FeeMetaViewModel>("FeeReminder", meta) {
    override val icon: Int
        get() = R.drawable.compose_credit_card_regular
    override val title: String
        get() = "Fees: " + meta.status
}
