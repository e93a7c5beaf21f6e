// Stand-in for the NIM SDK's IAudioRecordCallback (the SDK is not usable here): the stages of a voice recording, on the main thread.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** audioLength is in milliseconds. */
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** maxTime is in seconds; the recording goes on until completeRecord is called. */
    void onRecordReachedMaxTime(int maxTime);
}
