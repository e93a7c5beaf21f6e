package com.minevo.mobile.room.avroom.widget.combo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <p>
 * <pre class="prettyprint">
 * new TickCountDownTimer(30000, 1000) {
 * <p>
 * public void onTick(long millisUntilFinished) {
 * mTextField.setText(&quot;seconds remaining: &quot; + millisUntilFinished / 1000);
 * }
 * <p>
 * public void onFinish() {
 * mTextField.setText(&quot;done!&quot;);
 * }
 * }.start();
 * </pre>
 * <p>
 * The calls to {@link #onTick(long)} are synchronized to this object so that
 * one call to {@link #onTick(long)} won't ever occur before the previous
 * callback is complete.  This is only relevant when the implementation of
 * {@link #onTick(long)} takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
public abstract class TickCountDownTimer {
    /**
     * Log tag only.
     */
    private String tag = "CountDownTimer-IMPR-25";
    /**
     * Total countdown duration in millis.
     */
    public final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countdownInterval;

    /**
     * Absolute end time on elapsedRealtime, which wall-clock changes do not affect.
     */
    private long stopTimeInFuture;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        // 总时长额外加 20 毫秒
        this.millisInFuture = millisInFuture + 20;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // removeMessages drops queued steps; the flag also stops a message already waiting on this
        // lock.
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final TickCountDownTimer start() {
        cancelled = false;
        // millisInFuture is the passed value plus 20, so this path is hit only for passed values
        // of -20 or less.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        Log.i(tag, "start → mMillisInFuture = " + millisInFuture + ", seconds = " + millisInFuture / 1000);
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        Log.i(tag, "start → elapsedRealtime = " + SystemClock.elapsedRealtime());
        Log.i(tag, "start → mStopTimeInFuture = " + stopTimeInFuture);
        // The first step runs at once, so onTick fires right after start with nearly the full
        // time.
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    private static final int MSG = 1;


    // handles counting down
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Same monitor as start() and cancel(), so a cancel cannot interleave with a step.
            synchronized (TickCountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                Log.i(tag, "handleMessage → elapsedRealtime = " + SystemClock.elapsedRealtime());
                Log.i(tag, "handleMessage → millisLeft = " + millisLeft + ", seconds = " + millisLeft / 1000);
                // onFinish fires once and no further message is sent.
                if (millisLeft <= 0) {
                    Log.i(tag, "onFinish → millisLeft = " + millisLeft);
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    Log.i(tag, "before onTick → lastTickStart = " + lastTickStart);
                    Log.i(tag, "before onTick → millisLeft = " + millisLeft + ", seconds = " + millisLeft / 1000);
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = 0;
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    Log.i(tag, "after onTick → lastTickDuration = " + lastTickDuration);
                    Log.i(tag, "after onTick → elapsedRealtime = " + SystemClock.elapsedRealtime());

                    // In the last partial interval it waits out the remaining time so the next
                    // step lands on the finish.
                    if (millisLeft < countdownInterval) {
                        // just delay until done
                        delay = millisLeft - lastTickDuration;
                        Log.i(tag, "millisLeft < mCountdownInterval!");
                        Log.i(tag, "after onTick → delay1 = " + delay);
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        if (delay < 0) delay = 0;
                        Log.i(tag, "after onTick → delay2 = " + delay);
                    } else {
                        delay = countdownInterval - lastTickDuration;
                        Log.i(tag, "after onTick → delay1 = " + delay);
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += countdownInterval;
                        Log.i(tag, "after onTick → delay2 = " + delay);
                    }

                    Log.i(tag, "before send msg → elapsedRealtime = " + SystemClock.elapsedRealtime());
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
