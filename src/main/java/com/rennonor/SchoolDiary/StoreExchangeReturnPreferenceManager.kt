package com.rennonor.SchoolDiary

/**
 * The store exchange and return screens name the preferences of the exchange flow so.
 */
typealias StoreExchangeReturnPreferenceManager =
        com.rennonor.SchoolDiary.activity.compose.exchange.prefs.ExchangeStorePreferenceManager
