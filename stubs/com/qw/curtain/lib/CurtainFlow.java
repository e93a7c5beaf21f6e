// Stand-in for Curtain's CurtainFlow (the library is not served): shows curtains one after another in id order and reports each step.
package com.qw.curtain.lib;

import android.util.SparseArray;
import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

public class CurtainFlow implements CurtainFlowInterface {
    private final SparseArray<Curtain> curtains;
    private CallBack callBack;
    private int index = -1;
    private boolean finished;

    private CurtainFlow(SparseArray<Curtain> curtains) {
        this.curtains = curtains;
    }

    public interface CallBack {
        void onProcess(int currentId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        index = -1;
        finished = false;
        next();
    }

    @Override
    public View findViewInCurrentCurtain(int id) {
        Curtain current = current();
        return current == null ? null : current.findViewInTopView(id);
    }

    @Override
    public void next() {
        if (finished) {
            return;
        }
        Curtain previous = current();
        if (previous != null) {
            previous.dismiss();
        }
        index++;
        Curtain curtain = current();
        if (curtain == null || !curtain.canShow()) {
            finish();
            return;
        }
        curtain.show(this::finish);
        if (callBack != null) {
            callBack.onProcess(curtains.keyAt(index), this);
        }
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // The callback runs while the curtain is still attached, so it can reach the window through its views.
        if (callBack != null) {
            callBack.onFinish();
        }
        Curtain current = current();
        if (current != null) {
            current.dismiss();
        }
    }

    private Curtain current() {
        return index >= 0 && index < curtains.size() ? curtains.valueAt(index) : null;
    }

    public static class Builder {
        private final SparseArray<Curtain> curtains = new SparseArray<>();

        public Builder with(int curtainId, Curtain curtain) {
            curtains.put(curtainId, curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(curtains);
        }
    }
}
