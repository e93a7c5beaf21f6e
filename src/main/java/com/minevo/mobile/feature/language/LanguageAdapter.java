/*
 * Binds each LanguageItem to an item_language_list row. The name goes into tv_language, and the
 * tick icon shows only for the selected item.
 */
package com.minevo.mobile.feature.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.mobile.R;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {


    public LanguageAdapter(int layoutResId, List<LanguageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        TextView tvLanguage = helper.itemView.findViewById(R.id.tv_language);
        tvLanguage.setText(item.getLanguageName());
        ImageView iv_select_icon = helper.itemView.findViewById(R.id.iv_select_icon);
                // Both branches set visibility because RecyclerView reuses row views, and a reused
                // row would otherwise keep the tick from its previous item.
                if (item.isSelect()) {
                    iv_select_icon.setVisibility(View.VISIBLE);
                } else{
                    iv_select_icon.setVisibility(View.GONE);
                }
            }
}
