// Stand-in for Agora RTC 4.x VideoCanvas (the SDK's native engine cannot load here): the plain view a user's video is bound to.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
