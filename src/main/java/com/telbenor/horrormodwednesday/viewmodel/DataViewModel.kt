/*
 * A ViewModel that only holds a DataRepository and an AppConfigStore as public properties for its
 * callers.
 */
package com.telbenor.horrormodwednesday.viewmodel

import androidx.lifecycle.ViewModel
import com.telbenor.horrormodwednesday.repository.DataRepository
import com.telbenor.horrormodwednesday.util.AppConfigStore

class DataViewModel(
    val repository: DataRepository,
    val appPreference: AppConfigStore
) : ViewModel()
