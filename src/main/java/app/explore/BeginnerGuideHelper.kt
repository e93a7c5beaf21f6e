/*
 * Shows a one-time guide overlay on a DiscoverFragment that highlights the anchor view and places
 * a tips balloon just below it. It returns early if the anchor is null, the fragment is hidden, or
 * the "HomeRoomShowBeginnerGuide" key says not to show it. It then wraps a single Curtain in a
 * one-step CurtainFlow and starts it. The callback's onProcess wires tap-to-dismiss and a layout
 * listener that keeps moving the balloon. onFinish then disables the key and removes that
 * listener, so onProcess must run first to set its lateinit fields.
 */
package app.explore

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import com.minevo.mobile.R
import com.minevo.mobile.feature.homeroom.DiscoverFragment
import com.minevo.mobile.utils.Dimens
import util.DpUtil

fun DiscoverFragment.showBeginnerGuide(anchorView: View?, isVisibleToUser: Boolean) {
    if (anchorView == null) return
    if (!isVisibleToUser) return
    if (!com.minevo.mobile.BeginnerGuideHelper.instance.shouldShowBeginnerGuide("HomeRoomShowBeginnerGuide")) return

    val curtainBuilder = Curtain(this)
        .with(anchorView)
        .setTopView(R.layout.view_beginner_guide_come_across_fragment)
        .withShape(anchorView, RoundShape(Dimens.marginXXLarge))
        .withOffset(anchorView, 0, View.MeasureSpec.EXACTLY)
        .withPadding(anchorView, DpUtil.dpToPx(16))
        .setCancelBackPressed(true)

    val curtain = CurtainFlow.Builder()
        .with(1, curtainBuilder)
        .create()

    // The fragment state is checked again right before starting, so the flow is built but never
    // started if the fragment was hidden, removed or detached in the meantime.
    if (!isVisible || !isAdded || isDetached) return

    curtain.start(object : CurtainFlow.CallBack {
        private lateinit var tipsBalloonImageView: ImageView
        private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

        override fun onProcess(key: Int, curtainFlow: CurtainFlowInterface) {
            val rootContainer = curtainFlow.findViewInCurrentCurtain(R.id.root_container)
            rootContainer.setOnClickListener { view ->
                dismissOnClick(curtainFlow, view)
            }

            tipsBalloonImageView = curtainFlow.findViewInCurrentCurtain(
                R.id.view_beginner_guide_come_across_fragment_tips_balloon_image_view
            ) as ImageView
            tipsBalloonImageView.setImageResource(R.mipmap.ic_publish_beginner_guide_tips)

            // The balloon's width is only known after layout, so its position is recomputed on
            // every global layout pass rather than once.
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                positionTipsBalloon(anchorView, this@showBeginnerGuide)
            }
            tipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onFinish() {
            com.minevo.mobile.BeginnerGuideHelper.instance.disableBeginnerGuide("HomeRoomShowBeginnerGuide")
            // This reads both lateinit fields, which onProcess sets, so it must not run before
            // onProcess.
            tipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        private fun positionTipsBalloon(anchorView: View, fragment: DiscoverFragment) {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val anchorTop = location[1]
            val screenWidth = ScreenUtil.getScreenWidth(fragment.requireContext())

            // The balloon is right-aligned with a 16 dp margin; for example, a 1080 px screen, a
            // 300 px balloon and 48 px margin give x = 732.
            tipsBalloonImageView.x = (screenWidth - tipsBalloonImageView.width - Dimens.dpToPx(16)).toFloat()
            // Window coordinates put the balloon's top edge at the anchor's bottom edge.
            tipsBalloonImageView.y = anchorTop.toFloat() + anchorView.height
        }

        private fun dismissOnClick(curtainFlow: CurtainFlowInterface, view: View) {
            curtainFlow.finish()
        }
    })
}
