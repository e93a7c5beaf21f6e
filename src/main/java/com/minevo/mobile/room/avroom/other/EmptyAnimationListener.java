/*
 * Base listener with a no-op repeat callback, so subclasses implement only start and end.
 */
package com.minevo.mobile.room.avroom.other;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
