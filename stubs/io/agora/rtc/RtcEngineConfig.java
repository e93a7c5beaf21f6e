// Stand-in for Agora RTC 3.x RtcEngineConfig (the SDK's native engine cannot load here): what RtcEngine.create is given.
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig = new LogConfig();

    public static class LogConfig {
        public String filePath;
        public int fileSize = 2048;
    }
}
