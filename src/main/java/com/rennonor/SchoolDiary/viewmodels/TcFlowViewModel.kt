package com.rennonor.SchoolDiary.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The transfer-certificate screen's view model; the screen holds its state in its web page.
 */
class TcFlowViewModel : ViewModel()
