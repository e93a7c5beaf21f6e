/*
 * Binds ComeAcrossMatchItemInfo entries into two row layouts picked by item type: 0 is a plain
 * match card, 1 is a blind-date card. The blind-date card also shows online state, an SVGA
 * animation carrying the user's avatar, and a clickable go button. convert sends each item to one
 * bind method per type. Both bind methods fill the nickname, sex icon and age, then a country name
 * and flag looked up through CountryService in the system language.
 */
package com.minevo.mobile.feature.acrossmatching.across.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.ComeAcrossMatchItemInfo;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.components.CountryService;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.pelridor.xchat_framework.util.util.language.LanguageType;
import com.minevo.mobile.R;

import app.locale.LocaleUtils;

public class ComeAcrossMatchAdapter extends BaseMultiItemQuickAdapter<ComeAcrossMatchItemInfo, BaseViewHolder> {

    /**
     * Read once when the adapter is built, so a later system language change does not reach rows
     * bound by this adapter.
     */
    private final LanguageType language = LocaleUtils.getSystemLanguageType();

    public ComeAcrossMatchAdapter() {
        // No initial list is passed here; data is supplied to the adapter later.
        super(null);
        // These type keys must match the values items return from getItemType, which convert
        // switches on.
        addItemType(0, R.layout.activity_come_across_match_item);
        addItemType(1, R.layout.activity_come_across_match_blind_date_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComeAcrossMatchItemInfo item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 0:
                bindMatchItem(helper, item);
                break;
            case 1:
                bindBlindDateItem(helper, item);
                break;
            // Any other type value is ignored and the row is left unbound.
            default:
                break;
        }
    }

    private void bindMatchItem(BaseViewHolder helper, final ComeAcrossMatchItemInfo item) {
        // Gender 1 picks the male icon and any other value the female one; a birth of 0 shows age
        // 0 instead of calling getAge.
        helper.setText(R.id.nick, item.getNick())
                .setImageResource(R.id.iv_sex, item.getGender() == 1 ? R.mipmap.ic_come_across_blind_date_sex_male :
                        R.mipmap.ic_come_across_blind_date_sex_female)
                .setText(R.id.tv_age, mContext.getResources().getString(R.string.birth, item.getBirth() != 0 ? TimeUtils.getAge(item.getBirth()) : 0));
        // The avatar is requested at 540 by 860, with the same placeholder drawable given for both
        // placeholder arguments.
        ImageLoadEngineKt.loadPicture((ImageView) helper.getView(R.id.avatar),
                mContext,
                item.getAvatar(),
                540,
                860,
                R.drawable.ic_normal_placeholder,
                R.drawable.ic_normal_placeholder
        );
        CountryService countryService = CountryService.INSTANCE;
        String country = item.country;
        // A null country code becomes "" before the lookup; when no CountryInfo is found, the name
        // and icon URL both fall back to "".
        if (country == null) {
            country = "";
        }
        CountryInfo countryInfo = countryService.getCountryInfoByCode(country);
        helper.setText(R.id.country_text_view, countryInfo == null ? "" : countryInfo.getCountryName(language));
        ImageLoadEngineKt.loadPicture(
                (ImageView) helper.getView(R.id.iv_country),
                mContext,
                countryInfo == null ? "" : countryInfo.getCountryIcon(),
                0,
                0
        );
    }

    private void bindBlindDateItem(BaseViewHolder helper, final ComeAcrossMatchItemInfo item) {
        final View status = helper.getView(R.id.layout_state);
        TextView goBlindDate = helper.getView(R.id.iv_go_blind_date);
        ImageView ivFloatingState = helper.getView(R.id.iv_floating_state);
        // Both branches set every visibility because rows are recycled. Offline hides the button
        // with GONE but keeps the state layout's space with INVISIBLE, and passes resource 0 in
        // place of the wave GIF.
        if (item.getOnLineStatus()) {
            goBlindDate.setVisibility(View.VISIBLE);
            // 在线状态添加动效
            ImageLoadUtils.loadGifImage(mContext, R.drawable.ic_wave, ivFloatingState);
            status.setVisibility(View.VISIBLE);
        } else {
            goBlindDate.setVisibility(View.GONE);
            ImageLoadUtils.loadGifImage(mContext, 0, ivFloatingState);
            status.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.nick, item.getNick())
                .setImageResource(R.id.iv_sex, item.getGender() == 1 ? R.mipmap
                        .ic_come_across_blind_date_sex_male : R.mipmap.ic_come_across_blind_date_sex_female)
                .setText(R.id.tv_age, mContext.getResources()
                        .getString(R.string.birth, item.getBirth() != 0 ? TimeUtils.getAge(item.getBirth()) : 0));

        final SVGAImageView svgaView = helper.getView(R.id.svga_view);
        // 缩略图地址
        int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
        final String thumbnailUrl = ImageLoadEngineKt.getThumbnailUrl(item.getAvatar(), size, size);
        // On success the avatar thumbnail is placed into the animation under the key "img_1",
        // wrapped in a drawable and started; onError leaves the view untouched.
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(thumbnailUrl, "img_1");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaView.setImageDrawable(drawable);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {

            }
        };
        // The asset is decoded again on every bind of a blind-date row, at 800 by 800.
        SVGAParserManager.decodeFromAssets("match_blind_date_svga", parseCompletion, null, 800, 800);
        // 单击事件
        helper.addOnClickListener(R.id.iv_go_blind_date);
        // Same country lookup and fallbacks as for match rows.
        CountryService countryService = CountryService.INSTANCE;
        String country = item.country;
        if (country == null) {
            country = "";
        }
        CountryInfo countryInfo = countryService.getCountryInfoByCode(country);
        helper.setText(R.id.country_text_view, countryInfo == null ? "" : countryInfo.getCountryName(language));
        ImageLoadEngineKt.loadPicture(
                (ImageView) helper.getView(R.id.iv_country),
                mContext,
                countryInfo == null ? "" : countryInfo.getCountryIcon(),
                0,
                0
        );
    }
}
