/*
 * Shows a fixed list of eight languages, marks the one saved under the "userLanguage" preference,
 * and on a tap stores and applies the new choice, then restarts the app from the splash screen.
 * The activity and the adapter share one list. updateSelection rewrites each item's select flag in
 * place, and a tap then calls notifyDataSetChanged so the rows redraw. The restart is posted 200
 * ms later on the recycler view. It clears the task, finishes this activity and releases the
 * BillManager instance.
 */
package com.minevo.mobile.ui.language;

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
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.language.LanguageType;
import com.pelridor.xchat_framework.util.util.PreferenceUtil;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.launch.activity.SplashActivity;
import com.minevo.mobile.ui.me.bill.data.BillManager;
import appconfig.Dimens2;
import locale.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(LanguagePresenter.class)
public class LanguageActivity extends BaseMvpActivity<Object, LanguagePresenter> implements BaseQuickAdapter.OnItemClickListener, IMvpBaseView {
    private LanguageAdapter adapter;
    /**
     * The adapter is built over this same list instance, so in-place flag changes reach it; the
     * field is final so it is never swapped for a list the adapter does not hold.
     */
    private final List<LanguageItem> languageList = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        back((AppToolBar) findViewById(R.id.app_tool_bar));
        // initData runs before initView, so the adapter receives a list that is already filled and
        // already has the saved language marked.
        initData();
        initView();
    }

    private void initData() {
        // Every item starts unselected, and the updateSelection call at the end marks the saved
        // one. Names are literal strings rather than resources, so they do not change with the app
        // locale.
        LanguageItem itemEn = new LanguageItem(LanguageType.EN.typeKey, "English", false);
        languageList.add(itemEn);
        
        LanguageItem itemAr = new LanguageItem(LanguageType.AR.typeKey, "العربية", false);
        languageList.add(itemAr);
        
        LanguageItem itemZhCH = new LanguageItem(LanguageType.CN.typeKey, "简体中文", false);
        languageList.add(itemZhCH);
        
        LanguageItem itemTR = new LanguageItem(LanguageType.TR.typeKey, "Türkçe", false);
        languageList.add(itemTR);
        
        LanguageItem itemID = new LanguageItem(LanguageType.ID.typeKey, "Indonesia", false);
        languageList.add(itemID);
        
        LanguageItem itemES = new LanguageItem(LanguageType.ES.typeKey, "Español", false);
        languageList.add(itemES);
        
        LanguageItem itemPT = new LanguageItem(LanguageType.PT.typeKey, "Portuguese", false);
        languageList.add(itemPT);
        
        LanguageItem itemRU = new LanguageItem(LanguageType.RU.typeKey, "Русский", false);
        languageList.add(itemRU);
        updateSelection();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LanguageAdapter(R.layout.item_language_list, languageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes languageList directly, because the adapter shows this list in the
        // same order and no header is added.
        String languageKey = languageList.get(position).getLanguageCode();
        // The key is saved first so that updateSelection below reads the new value. The in-memory
        // copies in Dimens2 and LanguageHelper are updated next, and listeners of
        // LanguageChangedEvent are notified before the restart.
        PreferenceUtil.put("userLanguage", languageKey);
        Dimens2.languageKey = languageKey;
        LanguageHelper.setSelectLanguage(this, LanguageHelper.fromCode(languageKey));
        CoreManager.notifyClients(LanguageChangedEvent.class, "languageModify");
        // Reads back the key just written, so the tick moves to the tapped row and stays visible
        // during the short delay before the splash screen starts.
        updateSelection();
        adapter.notifyDataSetChanged();
        // 延迟重启到启动页
        recyclerView.postDelayed(() -> restartToSplash(), 200);
    }

    /**
     * 语言切换后以新任务重启到 SplashActivity
     */
    private void restartToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so each screen is
        // rebuilt under the new language instead of keeping old strings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // The bill manager is released only after the new task has been started and this activity
        // has finished.
        BillManager.Companion.getInstance().release();
    }

    private void updateSelection() {
        // An empty string is the default when nothing is saved, and that falls back to the key of
        // LanguageHelper.getDefaultLanguage(). A key that matches none of the eight codes leaves
        // every row unselected.
        String languageKey = (String) PreferenceUtil.get("userLanguage", "");
        if (TextUtils.isEmpty(languageKey)) {
            LanguageType languageType = LanguageHelper.getDefaultLanguage();
            languageKey = languageType.typeKey;
        }
        for (LanguageItem item : languageList) {
            item.setSelect(item.getLanguageCode().equals(languageKey));
        }
    }

    @Override
    public void showLoading(View view) {
        // Both view callbacks only delegate to shared helpers, passing this activity as the
        // context.
        loading.LoadingHelper.show(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        com.pelridor.erban.libcommon.base.RoomDialogHelper.show(this, roomUid, type);
    }
}
