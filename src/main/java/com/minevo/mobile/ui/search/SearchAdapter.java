/*
 * Binds HomeRoom search results to rows: avatar, nickname, and ID number, with an ID label whose
 * colon side follows the locale's layout direction. Each row also gets a badge that reads live or
 * blocked. When setKeyword holds a non-empty keyword, every literal match in the nickname and ID
 * number is coloured. The badge's first-bound background and text colours are kept in a view tag,
 * so reused rows can drop the blocked styling.
 */
package com.minevo.mobile.ui.search;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import app.storage.StringUtils;
import com.minevo.mobile.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public class SearchAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {

    /**
     * Set by SearchActivity before each search; null or empty turns highlighting off.
     */
    private String keyword;

    public SearchAdapter() {
        super(R.layout.list_item_search);
    }

    /**
     * Regex.escape makes the keyword match literally, so characters such as . or + match only
     * themselves. find() walks non-overlapping, case-sensitive matches from left to right: keyword
     * "12" in "1212" colours 0–2 and 2–4.
     */
    private SpannableString highlightKeyword(String source) {
        SpannableString spannableString = new SpannableString(source);
        Pattern pattern = Pattern.compile(Regex.Companion.escape(keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffff67cc)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRoom item) {
        ImageView ivAvatar = holder.getView(R.id.avatar);
        ImageLoadUtils.loadAvatar(ivAvatar.getContext(), item.getAvatar(), ivAvatar, true);
        if (StringUtils.isNotEmpty(keyword)) {
            holder.setText(R.id.nickName, highlightKeyword(item.getNick()))
                    .setText(R.id.erbanNo, highlightKeyword(String.valueOf(item.getErbanNo())));
        } else {
            holder.setText(R.id.nickName, item.getNick())
                    .setText(R.id.erbanNo, String.valueOf(item.getErbanNo()));
        }
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            holder.setText(R.id.erbanTxt, "：ID");
        } else {
            holder.setText(R.id.erbanTxt, "ID：");
        }
        DrawableTextView view = holder.getView(R.id.room_type);
        // setGone shows the badge only for rooms that are valid or blocked. The live label is set
        // here first and replaced below when the room is blocked.
        holder.setGone(R.id.room_type, item.isValid() || item.isBlock())
                .setText(R.id.room_type, mContext.getResources().getString(R.string.s_1540_live));
        // The inflated background and text colors are kept so a reused row can return to them.
        if (view.getTag(R.id.room_type) == null) {
            view.setTag(R.id.room_type, new Object[]{view.getBackground(), view.getTextColors()});
        }
        if (item.isBlock()) {
            view.setBackgroundResource(R.drawable.bg_search_blocked);
            view.setText(R.string.s_1540_blocked);
            view.setTextColor(ColorUtils.getColor(R.color.color_FF5656));
        } else {
            // Not blocked: restores the saved background at index 0 and the colours at index 1.
            // This undoes blocked styling left on this reused view by an earlier item.
            Object[] defaults = (Object[]) view.getTag(R.id.room_type);
            view.setBackground((Drawable) defaults[0]);
            view.setTextColor((ColorStateList) defaults[1]);
        }
    }

    /**
     * 设置搜索关键词
     *
     * @param keyword 用于高亮的关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
