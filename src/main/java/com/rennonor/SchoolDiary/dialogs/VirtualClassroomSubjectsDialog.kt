package com.rennonor.SchoolDiary.dialogs

/**
 * Bundle keys for dialog arguments; the writer and reader must use identical strings.
 */
const val ARG_CHANNEL_ID = "channel_id"
const val ARG_EMAIL = "email"
const val ARG_SUBJECT_ID = "subject_id"
const val ARG_PROVIDER = "provider"
const val ARG_DELETE_EXISTING = "delete_existing"
const val ARG_JOIN_AS_ATTENDEE = "join_as_attendee"
