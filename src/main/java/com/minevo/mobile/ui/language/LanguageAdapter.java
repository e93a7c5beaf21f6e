/*
 * Binds each LanguageItem to one item_language_list row: the name goes into the text view, and the
 * select icon shows only when the item's select flag is set.
 */
package com.minevo.mobile.ui.language;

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
        TextView languageTxt = helper.itemView.findViewById(R.id.tv_language);
        languageTxt.setText(item.getLanguageName());
        ImageView selectImg = helper.itemView.findViewById(R.id.iv_select_icon);
        // The GONE branch is needed because recycled row views can still show the icon from the
        // item they displayed before.
        if (item.isSelect()){
            selectImg.setVisibility(View.VISIBLE);
        }else {
            selectImg.setVisibility(View.GONE);
        }
    }
}
