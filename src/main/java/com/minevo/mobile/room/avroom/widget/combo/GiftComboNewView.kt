/*
 * Runs a countdown ring: each click restarts a coroutine that, every 50 ms, raises the score from
 * 50 to 5000 in steps of 50 and lowers the circular progress from 99 to 0. The loop, stopCombo and
 * detach share the comboActive flag, and clearing it ends the loop at its next check. startCombo
 * cancels any earlier job first, so one countdown runs at a time.
 */
package com.minevo.mobile.room.avroom.widget.combo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.minevo.mobile.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import viewscope.ViewScopes

class GiftComboNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressIndicator: CircularProgressIndicator

    private var comboJob: Job? = null

    private var comboScore = 0.0
    private var comboActive: Boolean = false

    init {
        View.inflate(context, R.layout.item_gift_combo_new, this)

        // The layout must contain this id, or the non-null assertion throws during construction.
        progressIndicator = findViewById<CircularProgressIndicator>(R.id.circular_progress)!!

        setOnClickListener {
            onViewClicked(this)
        }

        comboScore = 50.0
        comboActive = true
    }

    private fun onViewClicked(it: View) {
        startCombo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        comboActive = false
    }

    fun stopCombo() {
        comboActive = false
    }

    fun startCombo() {
        comboActive = true
        comboJob?.cancel()
        comboScore = 50.0
        // Counts the combo window down in 50 ms steps until the score reaches 5000.
        comboJob = ViewScopes.findLifecycleScope(this)?.launch {
            repeat(Int.MAX_VALUE) {
                // Checked before each delay, so after a stop one more progress update can still
                // run before the loop returns.
                if (!(comboActive && isActive)) {
                    return@launch
                }
                delay(50)
                // Example: score 50 gives 99, score 2500 gives 50, and score 5000 gives 0.
                val fl = (5000.0 - comboScore) / 5000.0 * 100
                progressIndicator.progress = fl.toInt()

                // Steps of 50.0 from 50.0 reach exactly 5000.0 in floating point, so this equality
                // is hit after about 100 ticks.
                if (comboScore == 5000.0) {
                    stopCombo()
                } else {
                    comboScore += 50.0
                }
            }
        }
    }
}
