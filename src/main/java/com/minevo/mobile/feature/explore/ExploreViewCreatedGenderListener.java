/*
 * Forwards each checked-change event of a RadioGroup, together with the held fragment, to
 * ExploreFragment's static view-created gender handler, so callers can pass a listener object.
 */
package com.minevo.mobile.feature.explore;

import android.widget.RadioGroup;

public final class ExploreViewCreatedGenderListener implements RadioGroup.OnCheckedChangeListener {
    public final ExploreFragment fragment;

    public ExploreViewCreatedGenderListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ExploreFragment.handleViewCreatedGenderCheck(fragment, group, checkedId);
    }
}
