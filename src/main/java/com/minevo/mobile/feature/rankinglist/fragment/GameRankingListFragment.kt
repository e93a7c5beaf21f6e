/*
 * Shows a list of game rankings for one time dimension, with a countdown until the next refresh.
 * The time dimension is stored in the fragment's arguments and passed to the view model, which
 * loads the rankings when the fragment first resumes. When a result arrives, the countdown starts
 * and the list is rebuilt. When the countdown finishes, the rankings load again, which can start a
 * new countdown. The timer's subscriptions are cleared when the view is destroyed.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import app.rank.RankingWithHolderModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.FragmentGameRankingBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.MavericksFragment
import com.minevo.mobile.feature.rankinglist.GameRankingDetailsActivity
import com.minevo.mobile.feature.widget.SpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmStatic
import java.util.concurrent.TimeUnit
import formatter.DistanceFormatter
import io.reactivex.android.schedulers.AndroidSchedulers

class GameRankingListFragment : MavericksFragment() {
    companion object {
        @JvmStatic
        fun newInstance(timeDimension: Int) = GameRankingListFragment().apply {
            arguments = bundleOf("timeDimension" to timeDimension)
        }
    }

    private val binding by viewBinding(FragmentGameRankingBinding::bind)
    private val viewModel: GameRankingViewModel by fragmentViewModel()
    private val disposables = CompositeDisposable()

    /**
     * Emits the seconds left, from countDownSeconds down to 1, one per second. For example, 3
     * gives 3, 2, 1 and then completes. A count of 0 completes at once and reloads immediately.
     */
    private fun startCountDown(countDownSeconds: Long, gmt: Int) {
        Observable.intervalRange(
            0, countDownSeconds,
            0,
            1, TimeUnit.SECONDS
        ).map { countDownSeconds - it }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Keeping the subscription lets onDestroyView stop the timer before it touches
                    // a binding that no longer exists.
                    disposables.add(d)
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(it: Long) {
                    // A positive gmt gets a leading plus sign, and a zero or negative gmt is shown
                    // as it is, so -5 reads "GMT-5".
                    binding.tvCount.text =
                        "Count Down （GMT${if (gmt > 0) "+$gmt" else gmt}）：${DistanceFormatter.formatCountDown(it)}"
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    loadRankings()
                }
            })
    }

    private fun loadRankings() {
        // Falls back to 0 when there are no arguments.
        viewModel.loadGameRankingList(arguments?.getInt("timeDimension") ?: 0)
    }


    override fun handleArguments(arguments: Bundle?) {
    }

    override val layoutId: Int = R.layout.fragment_game_ranking

    override fun onFirstResume() {
        super.onFirstResume()
        loadRankings()
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration.Builder()
                .allEdges(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .build()
        )
    }

    override fun invalidate() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose leaves the container usable, so a recreated view can add new
        // timers.
        disposables.clear()
    }

    override fun initData() {
        // With uniqueOnly, the same result is not delivered twice, so a repeated delivery does not
        // start a second timer. A failure shows its message as a toast.
        viewModel.onAsync(GameRankingState::gameRankModel, deliveryMode = uniqueOnly(), onFail = {
            ToastUtils.showShort(it.message)
        }) { model ->
            val countDown = model.countdown
            val gmt = model.gmt
            if (countDown > 0) {
                // The countdown arrives in milliseconds, so 90500 becomes 90 seconds, and any
                // fraction of a second is dropped.
                startCountDown(countDown / 1000, gmt)
            }

            binding.recyclerView.withModels {
                model.gameRankVos.forEach {
                    RankingWithHolderModel().let { holder ->
                        holder.setIds(it.gameType.hashCode())
                        holder.setGameType(it.gameType)
                        // The three podium images are filled from the first three ranks, and an
                        // image is left unset when its rank is missing.
                        it.rankVos.getOrNull(0)?.let {
                            holder.setFirstPlaceImage(it.avatar)
                        }
                        it.rankVos.getOrNull(1)?.let {
                            holder.setSecondPlaceImage(it.avatar)
                        }
                        it.rankVos.getOrNull(2)?.let {
                            holder.setThirdPlaceImage(it.avatar)
                        }
                        holder.setCallback {
                            GameRankingDetailsActivity.start(requireContext(), it.gameType)
                        }
                        add(holder)
                    }
                }
            }
        }
    }
}
