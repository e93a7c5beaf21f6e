// Stand-in for Agora RTC 3.x AgoraSurfaceView (the SDK's native engine cannot load here): a plain SurfaceView used as the local renderer.
package io.agora.rtc.mediaio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AgoraSurfaceView extends SurfaceView implements IVideoSink {

    public AgoraSurfaceView(Context context) {
        super(context);
    }

    public AgoraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInitialize() {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }
}
