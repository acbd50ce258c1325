/*
 * Exposes the current DollFragment.Status as read-only LiveData, starting at Listen; setStatus is
 * the only way to change it.
 */
package com.landalix.app.bean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.landalix.app.module.home.DollFragment

class StatusViewModel : ViewModel() {
    private val _currentStatus =
        MutableLiveData<DollFragment.Status>(DollFragment.Status.Listen)
    val currentStatus: LiveData<DollFragment.Status> = _currentStatus

    // 更新状态的方法
    fun setStatus(newStatus: DollFragment.Status) {
        // Setting value must happen on the main thread; a background caller would need postValue
        // instead.
        _currentStatus.value = newStatus
    }
}
