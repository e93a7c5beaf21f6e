/*
 * Sends a check flag to the repository, and Mavericks execute applies withCheck(check) to the
 * state on loading, success and failure alike.
 */
package com.minevo.mobile.ui.dialog.activity

import com.airbnb.mvrx.MavericksViewModel

class ActivityListViewModel(
    initialState: ActivityListState
) : MavericksViewModel<ActivityListState>(initialState) {

    private val repository = ActivityListRepository()

    fun check(check: Boolean) {
        suspend {
            repository.check(check)
        }.execute { withCheck(check) }
    }
}
