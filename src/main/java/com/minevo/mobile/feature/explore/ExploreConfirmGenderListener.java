/*
 * Forwards each checked-change event of a RadioGroup, together with the held fragment, to
 * ExploreFragment's static confirm-gender handler, so callers can pass a listener object.
 */
package com.minevo.mobile.feature.explore;

import android.widget.RadioGroup;

public final class ExploreConfirmGenderListener implements RadioGroup.OnCheckedChangeListener {
    public final ExploreFragment fragment;

    public ExploreConfirmGenderListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ExploreFragment.handleConfirmGenderCheck(fragment, group, checkedId);
    }
}
