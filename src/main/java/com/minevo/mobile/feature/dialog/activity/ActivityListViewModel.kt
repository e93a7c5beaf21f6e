/*
 * Sends an activity check flag to the server through the repository and copies the flag into
 * Mavericks state.
 */
package com.minevo.mobile.feature.dialog.activity

import com.airbnb.mvrx.MavericksViewModel

class ActivityListViewModel(
    initialState: ActivityListState
) : MavericksViewModel<ActivityListState>(initialState) {

    private val repository = CheckActivityRepository()

    fun check(check: Boolean) {
        suspend {
            repository.checkActivity(check)
        }.execute {
            // The reducer ignores the Async result, so the flag is stored from Loading onward even
            // if the request fails.
            copy(check = check)
        }
    }
}
