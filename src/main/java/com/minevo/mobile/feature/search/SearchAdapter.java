/*
 * List adapter for search results. Each HomeRoom row shows an avatar, a nickname and an ID, with
 * every match of the current keyword colored. A row can also show a room-type badge: live for
 * valid rooms, or a blocked style. A row with a pretty ID gets an animated number badge and
 * adjusted ID styling. The badge's inflated look is cached on the view so recycled rows can be
 * restored. The badge animation is stopped when a row leaves the window and replayed when it
 * returns.
 */
package com.minevo.mobile.feature.search;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.utils.NiceNumberPlayManager;
import com.minevo.mobile.utils.RtlUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import app.storage.StringUtils;

public class SearchAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {

    /**
     * Set by SearchActivity before each request. An empty or null keyword turns highlighting off
     * in convert.
     */
    private String keyword;

    public SearchAdapter() {
        super(R.layout.list_item_search);
    }

    private SpannableString highlightKeyword(String text) {
        final SpannableString ss = new SpannableString(text);
        // The keyword is escaped so regex characters in it match literally. Matching is
        // case-sensitive and finds every non-overlapping occurrence. For example, "12" in "1212"
        // colors the ranges 0-2 and 2-4.
        final Pattern p = Pattern.compile(Regex.Companion.escape(keyword));
        final Matcher matcher = p.matcher(ss);
        while (matcher.find()) {
            final int st = matcher.start();
            final int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffff67cc)), st, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom item) {
        ImageView avatar = helper.getView(R.id.avatar);
        ImageLoadUtils.loadAvatar(avatar.getContext(), item.getAvatar(), avatar, true);
        if (StringUtils.isNotEmpty(keyword)) {
            helper.setText(R.id.nickName, highlightKeyword(item.getNick()))
                    .setText(R.id.erbanNo, highlightKeyword(String.valueOf(item.getErbanNo())));
        } else {
            helper.setText(R.id.nickName, item.getNick())
                    .setText(R.id.erbanNo, String.valueOf(item.getErbanNo()));
        }
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // The label order is flipped for right-to-left locales so the colon stays next to the
            // number.
            helper.setText(R.id.erbanTxt, "：ID");
        } else {
            helper.setText(R.id.erbanTxt, "ID：");
        }
        DrawableTextView tvRoomType = helper.getView(R.id.room_type);
        // setGone shows the badge when the flag is true and hides it otherwise. The badge appears
        // for valid or blocked rooms, and the "ID" label appears only for pretty IDs. The live
        // text set here is replaced below when the room is blocked.
        helper.setGone(R.id.room_type, item.isValid() || item.isBlock())
                .setText(R.id.room_type, mContext.getResources().getString(R.string.s_1540_live))
                .setGone(R.id.erbanTxt, !item.getHasPrettyErbanNo())
                .setTextColor(R.id.erbanNo, ColorUtils.getColor(item.getHasPrettyErbanNo() ? R.color.white : R.color.color_999999));
        // The inflated background and text colors are kept so a reused row can return to them.
        if (tvRoomType.getTag(R.id.room_type) == null) {
            // The tag key is the badge's own view id. The first bind stores the layout's
            // background and text colors, before any blocked styling changes them.
            tvRoomType.setTag(R.id.room_type, new Object[]{tvRoomType.getBackground(), tvRoomType.getTextColors()});
        }
        if (item.isBlock()) {
            tvRoomType.setBackgroundResource(R.drawable.bg_search_blocked);
            tvRoomType.setText(R.string.s_1540_blocked);
            tvRoomType.setTextColor(ColorUtils.getColor(R.color.color_FF5656));
        } else {
            // Non-blocked rows get the cached background and colors back, so a recycled row that
            // was blocked does not keep the red style.
            Object[] defaults = (Object[]) tvRoomType.getTag(R.id.room_type);
            tvRoomType.setBackground((Drawable) defaults[0]);
            tvRoomType.setTextColor((ColorStateList) defaults[1]);
        }
        SVGAImageView sivNiceNumber = helper.getView(R.id.siv_nice_number);
        if (item.getHasPrettyErbanNo()) {
            // Pretty IDs play the animation for their level. Other rows hide the badge view, which
            // matters when a recycled row had shown it.
            NiceNumberPlayManager.INSTANCE.play(item.getPrettyErbanNoLevel(), sivNiceNumber);
        } else {
            sivNiceNumber.setVisibility(View.GONE);
        }
        TextView erbanNo = helper.getView(R.id.erbanNo);
        // setTextSize uses sp here: 10 for pretty IDs and 12 otherwise.
        erbanNo.setTextSize(item.getHasPrettyErbanNo() ? 10 : 12);
        // The cast requires the ID view's parent in list_item_search to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) erbanNo.getLayoutParams();
        if (item.getHasPrettyErbanNo()) {
            if (RtlUtils.isRtl()) {
                // A pretty ID is moved 10dp away from the badge on the start side, which is the
                // right side in RTL. Other rows get both margins set to 0 so recycled rows lose
                // any earlier offset.
                layoutParams.setMarginEnd(SizeUtils.dp2px(10));
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginEnd(0);
                layoutParams.setMarginStart(SizeUtils.dp2px(10));
            }
        } else {
            layoutParams.setMarginEnd(0);
            layoutParams.setMarginStart(0);
        }
        layoutParams.topMargin = item.getHasPrettyErbanNo() ? SizeUtils.dp2px(2) : 0;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        SVGAImageView sivNiceNumber = holder.getView(R.id.siv_nice_number);
        // The animation is stopped and cleared only when it is running, so rows scrolled off
        // screen do not keep animating.
        if (sivNiceNumber.isAnimating()) {
            sivNiceNumber.stopAnimation(true);
            sivNiceNumber.clear();
        }
    }

    /**
     * A new keyword affects only rows bound afterwards. Callers reload the data, as performSearch
     * does with setNewData, to redraw the highlighting.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView sivNiceNumber = holder.getView(R.id.siv_nice_number);
        // The position is read again on attach because the detach handler stopped the animation,
        // and the row's current data decides whether to replay it.
        HomeRoom homeRoom = getData().get(holder.getBindingAdapterPosition());
        if (homeRoom != null && homeRoom.getHasPrettyErbanNo()) {
            NiceNumberPlayManager.INSTANCE.play(homeRoom.getPrettyErbanNoLevel(), sivNiceNumber);
        } else {
            sivNiceNumber.setVisibility(View.GONE);
        }
    }
}
