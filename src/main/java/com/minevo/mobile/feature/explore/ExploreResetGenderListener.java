/*
 * Forwards each checked-change event of a RadioGroup, with the held fragment, to ExploreFragment's
 * static reset-gender handler, letting a listener object stand in for it.
 */
package com.minevo.mobile.feature.explore;

import android.widget.RadioGroup;

public final class ExploreResetGenderListener implements RadioGroup.OnCheckedChangeListener {
    public final ExploreFragment fragment;

    public ExploreResetGenderListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ExploreFragment.handleResetGenderCheck(fragment, group, checkedId);
    }
}
