/*
 * Shows a fixed list of eight languages, ticks the one stored under "userLanguage" (or the system
 * language when nothing is stored), and on a tap saves the choice, applies the locale and restarts
 * the app from the splash screen. onCreate calls initData before initView, so the list is already
 * built and marked when the adapter is created. The activity and the adapter share the
 * languageItems list. Clicks change it in place and then tell the adapter to redraw.
 */
package com.minevo.mobile.feature.language;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_framework.util.util.language.LanguageType;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.launch.activity.SplashActivity;
import com.minevo.mobile.feature.me.bill.data.BillDescriptions;

import java.util.ArrayList;
import java.util.List;

import config.LanguageConfig;
import app.locale.LocaleUtils;
import app.storage.MmkvStore;

@CreatePresenter(LanguagePresenter.class)
public class LanguageActivity extends BaseMvpActivity<Object, LanguagePresenter> implements BaseQuickAdapter.OnItemClickListener, IMvpBaseView {

    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    /**
     * The adapter is given this same list instance, so selection changes made here show on screen
     * after notifyDataSetChanged.
     */
    private final List<LanguageItem> languageItems = new ArrayList<>();

    private void markSelectedLanguage() {
        // An empty string means no stored choice, which falls back to the system language's
        // typeKey.
        String userLanguage = (String) MmkvStore.getValue("userLanguage", "");
        if (TextUtils.isEmpty(userLanguage)) {
            LanguageType defaultType = LocaleUtils.getSystemLanguageType();
            userLanguage = defaultType.typeKey;
        }
        // Every item whose code equals userLanguage is selected and all others are cleared; if the
        // stored code matches none of the eight entries, no row is ticked.
        for (LanguageItem languageItem : languageItems) {
            languageItem.setSelect(languageItem.getLanguageCode().equals(userLanguage));
        }
    }

    private void initData() {
        // The order of these adds is the order of rows on screen, and the same index is used later
        // in onItemClick.
        LanguageItem languageItem = new LanguageItem(LanguageType.EN.typeKey, "English", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.AR.typeKey, "العربية", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.CN.typeKey, "简体中文", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.TR.typeKey, "Türkçe", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.ID.typeKey, "Indonesia", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.ES.typeKey, "Español", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.PT.typeKey, "Portuguese", false);
        languageItems.add(languageItem);

        languageItem = new LanguageItem(LanguageType.RU.typeKey, "Русский", false);
        languageItems.add(languageItem);

        // Must come after all adds, because it only marks entries already in the list.
        markSelectedLanguage();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new LanguageAdapter(R.layout.item_language_list, languageItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        AppToolBar mToolBar = (AppToolBar) findViewById(R.id.app_tool_bar);
        back(mToolBar);
        // initData runs before initView, so the adapter's first bind already shows the tick.
        initData();
        initView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes languageItems directly, which works because the adapter was built on
        // this same list.
        LanguageItem languageItem = languageItems.get(position);
        String selectedLanguageCode = languageItem.getLanguageCode();
        // Stored before markSelectedLanguage runs, since that method reads the value back from
        // MmkvStore to decide which row to tick.
        MmkvStore.putValue("userLanguage", selectedLanguageCode);
        LanguageConfig.currentLanguage = selectedLanguageCode;
        LocaleUtils.updateContextLocale(this, LocaleUtils.parseLocale(selectedLanguageCode));

        markSelectedLanguage();
        // Redraws the rows so the tick moves to the tapped language before the restart.
        adapter.notifyDataSetChanged();

        // restart the app from the splash screen so the new language takes effect
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so no screen built
        // in the old language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // This still runs after finish(), because finish() only schedules the activity to be
        // destroyed and returns at once.
        BillDescriptions.Companion.getInstance().reload();
    }

}
