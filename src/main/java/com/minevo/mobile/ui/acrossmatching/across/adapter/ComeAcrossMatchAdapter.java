/*
 * Binds meeting-match items to two kinds of rows, picked by the item type. Type 0 is a plain match
 * card and type 1 is a blind-date card. convert sends each non-null item to convertMatch or
 * convertBlindDate, and any other type is left unbound. Both binders fill in the nickname, a
 * gender icon, the age, and the country name and flag. The blind-date binder also shows the online
 * state with a wave GIF and a go button. It loads the avatar as a circle-cropped bitmap and places
 * it inside an SVGA animation read from assets. Every row shares the language value, which is read
 * once when the adapter is built.
 */
package com.minevo.mobile.ui.acrossmatching.across.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import target.BitmapTarget;

import transition.ResourceTransition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.xchat_core.across.ComeAcrossMatchItemInfo;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.pelridor.xchat_framework.util.util.language.LanguageType;
import com.minevo.mobile.R;

import com.pelridor.xchat_core.SizeConstKt;

import country.CountryInfoHelper;

import org.jetbrains.annotations.NotNull;

import language.LanguageHelper;

/**
 * 遇见匹配列表Adapter
 */
public class ComeAcrossMatchAdapter extends BaseMultiItemQuickAdapter<ComeAcrossMatchItemInfo, BaseViewHolder> {
    /**
     * Read only at construction, so every country name shown by this adapter instance uses this
     * language, even if the app language changes later.
     */
    private final LanguageType language = LanguageHelper.getLanguageType();

    public ComeAcrossMatchAdapter() {
        // Starts with no data list. The keys passed to addItemType must match the values returned
        // by getItemType, which convert switches on.
        super(null);
        addItemType(0, R.layout.activity_come_across_match_item);
        addItemType(1, R.layout.activity_come_across_match_blind_date_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComeAcrossMatchItemInfo item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 0:
                convertMatch(helper, item);
                break;
            case 1:
                convertBlindDate(helper, item);
                break;
            default:
                break;
        }

    }

    private void convertBlindDate(BaseViewHolder helper, ComeAcrossMatchItemInfo item) {
        // The GIF state, the go button and the state layout are all set on both branches. Rows are
        // recycled, so each bound item must overwrite what the previous one showed.
        View layoutState = helper.getView(R.id.layout_state);
        TextView blindDateTv = helper.getView(R.id.iv_go_blind_date);
        ImageView stateImageView = helper.getView(R.id.iv_floating_state);

        if (item.getOnLineStatus()) {
            blindDateTv.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadGifImage(mContext, R.drawable.ic_wave, stateImageView);
            layoutState.setVisibility(View.VISIBLE);
        } else {
            blindDateTv.setVisibility(View.GONE);
            // 需要先清空
            ImageLoadUtils.loadGifImage(mContext, 0, stateImageView);
            // INVISIBLE keeps the state layout's space in the row, while the go button above is
            // fully removed with GONE.
            layoutState.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.nick, item.getNick())
                .setImageResource(R.id.iv_sex,
                        item.getGender() == 1 ? R.mipmap.ic_come_across_blind_date_sex_male : R.mipmap.ic_come_across_blind_date_sex_female)
                .setText(R.id.tv_age, mContext.getResources().getString(R.string.birth, item.getBirth() != 0 ? TimeUtils.getAge(item.getBirth()) : "0"));

        if (item.getOnLineStatus()) {
            ImageLoadUtils.loadGifImage(mContext, R.drawable.ic_wave, (ImageView) helper.getView(R.id.iv_floating_state));
        }

        SVGAImageView svgaImageView = helper.getView(R.id.svga_view);

        // These options are applied after the builder's own settings, and they circle-crop the
        // avatar before it reaches the animation.
        RequestOptions option = RequestOptions
                .bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true);

        int avatarSize = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
        // Requests a square thumbnail at the medium head-portrait size instead of the full image.
        String avatar = ImageLoadEngineKt.getThumbnailUrl(item.getAvatar(), avatarSize, avatarSize);
        RequestBuilder<Bitmap> build = Glide.with(mContext)
                .b().load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Skips the memory cache only on devices older than Android 10 (API Q).
        build = build.skipMemoryCache(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
        build.apply(option).into(new BitmapTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            @Override
            public void onResourceReady(Bitmap bitmap, ResourceTransition<? super Bitmap> transition) {
                // The animation is built only after the avatar bitmap arrives, and nothing happens
                // if it is null. The asset "match_blind_date_svga" is decoded, the bitmap is put
                // in the slot keyed "img_1", and playback starts. If decoding fails, onError does
                // nothing, so the view keeps its earlier content.
                if (bitmap != null) {
                    SVGAParser.Companion.shareParser().decodeFromAssets("match_blind_date_svga",
                            new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    dynamicEntity.setDynamicImage(bitmap, "img_1");
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    svgaImageView.setImageDrawable(drawable);
                                    svgaImageView.startAnimation();
                                }

                                @Override
                                public void onError() {

                                }
                            }, null);
                }
            }


        });

        // Registers the go button for child clicks, so the adapter's item-child click listener
        // gets the tap with this row's position.
        helper.addOnClickListener(R.id.iv_go_blind_date);

        // 国家
        CountryInfoHelper countryInfoHelper = CountryInfoHelper.INSTANCE;
        // A null country code becomes an empty string before lookup. If the lookup finds nothing,
        // info is null, and both the name and the icon URL fall back to empty strings.
        CountryInfo info = countryInfoHelper.getCountryInfo(item.country != null ? item.country : "");
        String countryName = (info == null) ? "" : info.getCountryName(language);
        helper.setText(R.id.country_text_view, countryName);
        ImageView countryIcon = helper.getView(R.id.iv_country);
        String countryIconUrl = (info == null) ? "" : info.getCountryIcon();
        ImageLoadEngineKt.loadPicture(countryIcon, mContext, countryIconUrl, 0, 0);

    }

    private void convertMatch(BaseViewHolder helper, ComeAcrossMatchItemInfo item) {
        helper.setText(R.id.nick, item.getNick())
                .setImageResource(R.id.iv_sex,
                        item.getGender() == 1 ? R.mipmap.ic_come_across_blind_date_sex_male : R.mipmap.ic_come_across_blind_date_sex_female)
                .setText(R.id.tv_age, mContext.getResources().getString(R.string.birth, item.getBirth() != 0 ? TimeUtils.getAge(item.getBirth()) : "0"));
        ImageView imageView = helper.getView(R.id.avatar);


        // Loads the avatar at 540 by 860 and passes the same placeholder drawable for both
        // trailing image arguments.
        ImageLoadEngineKt.loadPicture(imageView, mContext, item.getAvatar(), 540, 860, R.drawable.ic_normal_placeholder, R.drawable.ic_normal_placeholder);


        // 国家
        CountryInfoHelper countryInfoHelper = CountryInfoHelper.INSTANCE;
        // The same country lookup and fallback as the blind-date row: empty name and empty icon
        // URL when the code is missing or unknown.
        CountryInfo info = countryInfoHelper.getCountryInfo(item.country != null ? item.country : "");
        String countryName = (info == null) ? "" : info.getCountryName(language);
        helper.setText(R.id.country_text_view, countryName);
        ImageView countryIcon = helper.getView(R.id.iv_country);
        String countryIconUrl = (info == null) ? "" : info.getCountryIcon();
        ImageLoadEngineKt.loadPicture(countryIcon, mContext, countryIconUrl, 0, 0);
    }
}
