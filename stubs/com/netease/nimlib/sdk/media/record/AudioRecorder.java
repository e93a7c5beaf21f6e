// Stand-in for the NIM SDK's AudioRecorder (the SDK is not usable here): no microphone is read; a recording is a file of silent frames as long as the time between start and complete.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AudioRecorder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File directory;
    private final RecordType recordType;
    private final int maxDuration;
    private IAudioRecordCallback callback;
    private File file;
    private long startTime;
    private boolean recording;
    private final Runnable maxTimeReached = this::onMaxTimeReached;

    /** maxDuration is in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.directory = new File(context.getCacheDir(), "audio");
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        handler.post(() -> {
            if (callback != null) {
                callback.onRecordReady();
            }
        });
        if (!directory.isDirectory() && !directory.mkdirs()) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onRecordFail();
                }
            });
            return;
        }
        file = new File(directory, System.currentTimeMillis() + recordType.getFileSuffix());
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        File started = file;
        handler.post(() -> {
            if (callback != null) {
                callback.onRecordStart(started, recordType);
            }
        });
        if (maxDuration > 0) {
            handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        }
    }

    /** Ends the recording: with cancel the file is dropped, otherwise it is written and reported. */
    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
        File recorded = file;
        file = null;
        if (cancel) {
            recorded.delete();
            handler.post(() -> {
                if (callback != null) {
                    callback.onRecordCancel();
                }
            });
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            writeSilence(recorded, length);
        } catch (IOException e) {
            recorded.delete();
            handler.post(() -> {
                if (callback != null) {
                    callback.onRecordFail();
                }
            });
            return;
        }
        handler.post(() -> {
            if (callback != null) {
                callback.onRecordSuccess(recorded, length, recordType);
            }
        });
    }

    public boolean isRecording() {
        return recording;
    }

    /** Drops a recording in progress without reporting it and stops all callbacks. */
    public void destroyAudioRecorder() {
        handler.removeCallbacksAndMessages(null);
        if (recording) {
            recording = false;
            file.delete();
            file = null;
        }
        callback = null;
    }

    private void onMaxTimeReached() {
        if (recording && callback != null) {
            callback.onRecordReachedMaxTime(maxDuration);
        }
    }

    private void writeSilence(File target, long lengthMillis) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            if (recordType == RecordType.AMR) {
                // AMR-NB storage format: the magic line, then one NO_DATA frame (a lone header
                // byte) per 20 ms.
                out.write("#!AMR\n".getBytes("US-ASCII"));
                for (long i = 0; i < Math.max(1, lengthMillis / 20); i++) {
                    out.write(0x7C);
                }
            } else {
                // ADTS frames carrying only their 7-byte header, one per 64 ms (1024 samples of
                // AAC LC, 16 kHz, mono).
                long frames = Math.max(1, lengthMillis / 64);
                byte[] header = {(byte) 0xFF, (byte) 0xF1, (byte) 0x60, (byte) 0x40, (byte) 0x00, (byte) 0xFF, (byte) 0xFC};
                for (long i = 0; i < frames; i++) {
                    out.write(header);
                }
            }
        }
    }
}
