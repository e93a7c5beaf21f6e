package com.pelridor.xchat_core.components.audio;

import android.content.Context;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * Records voice messages with the IM SDK's recorder. One recorder is held at a time: asking for a
 * new one drops the one before.
 */
public class AudioPlayAndRecordManager {
    /** The longest take, in seconds. */
    private static final int MAX_RECORD_SECONDS = 60;

    private static AudioPlayAndRecordManager instance;

    private AudioRecorder audioRecorder;

    public static synchronized AudioPlayAndRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayAndRecordManager();
        }
        return instance;
    }

    /**
     * A fresh recorder whose stages go to callback.
     */
    public AudioRecorder getAudioRecorder(Context context, IAudioRecordCallback callback) {
        release();
        audioRecorder = new AudioRecorder(context.getApplicationContext(), RecordType.AAC, MAX_RECORD_SECONDS, callback);
        return audioRecorder;
    }

    public void startRecord() {
        if (audioRecorder != null) {
            audioRecorder.startRecord();
        }
    }

    /**
     * Ends the take: a cancelled one is dropped, any other is reported to the callback.
     */
    public void stopRecord(boolean cancel) {
        if (audioRecorder != null) {
            audioRecorder.completeRecord(cancel);
        }
    }

    /**
     * Drops the recorder, and a take in progress with it.
     */
    public void release() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
    }
}
