// Stand-in for Agora RTC 4.x RtcEngineConfig (the SDK's native engine cannot load here): what RtcEngine.create is given.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig = new LogConfig();

    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB = 2048;
    }
}
