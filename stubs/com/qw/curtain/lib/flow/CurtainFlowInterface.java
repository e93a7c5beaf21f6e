// Stand-in for Curtain's CurtainFlowInterface (the library is not served): what a flow step can do with the curtain on screen.
package com.qw.curtain.lib.flow;

import android.view.View;

public interface CurtainFlowInterface {
    /** A view of the current curtain's top layout, or null. */
    View findViewInCurrentCurtain(int id);

    /** Closes the current curtain and shows the next one, or finishes after the last. */
    void next();

    /** Closes the current curtain and ends the flow. */
    void finish();
}
