/*
 * Shows one type of medal for one user in a two-column grid, loaded through the user core and
 * refreshed by pull-to-refresh. A request goes out from onViewCreated or a refresh, and the result
 * comes back through the annotated IUserClient callbacks, which fill the shared medals list and
 * end the refresh spinner. The type and uid come from the arguments built by newInstance. Clicks
 * either go to an external select listener in edit mode or open a detail dialog when the viewer
 * owns the medals.
 */
package com.minevo.mobile.ui.usermedal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.usermedal.base.BaseFragment;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalFragment extends BaseFragment implements MedalAdapter.OnMedalClickListener {

    /**
     * Medal type this fragment asks for and the filter applied to every callback result.
     */
    private int type;
    private long uid;
    private boolean edit = false;
    private MedalAdapter adapter;
    /**
     * The same list object is handed to adapter.setData and later refilled in place, so the
     * adapter never needs a new reference.
     */
    private List<Medal> medals = new ArrayList<>();
    private MedalInfoDialog infoDialog;
    private MedalSpecialDialog specialDialog;
    private RecyclerView recyclerView;
    private RecyclerRefreshLayout refreshLayout;
    private OnMedalSelectListener medalSelectListener;

    /**
     * Refresh entry point; it only forwards to requestMedalList.
     */
    private void loadMedals() {
        requestMedalList();
    }

    private void requestMedalList() {
        // Sends the current user's uid, the uid whose medals are shown, and the type; the result
        // arrives asynchronously in onRequestMedalList or onRequestMedalListFail.
        CoreManager.getCore(IUserCore.class).getMedalList(
                CoreManager.getCore(IAuthCore.class).getCurrentUid(), uid, type);
    }

    public interface OnMedalSelectListener {
        void onMedalSelected(Medal medal);
    }

    public static MedalFragment newInstance(int type, long uid) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("uid", uid);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory plus the edit flag; without it, getBoolean in onCreate
     * reads false.
     */
    public static MedalFragment newInstance(int type, long uid, boolean edit) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("uid", uid);
        args.putBoolean("edit", edit);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needSetupStatusBar(int darkTextColorId) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set by newInstance; a fragment built any other way has none to
        // read.
        type = getArguments().getInt("type");
        uid = getArguments().getLong("uid");
        edit = getArguments().getBoolean("edit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medal, container, false);
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestMedalList(List<Medal> medals, int type) {
        // Callbacks carry their own type, so results for any other medal type are dropped here.
        if (this.type != type) {
            return;
        }

        refreshLayout.setRefreshing(false);
        // On a null or empty result the no-data view is shown and the previous list is left
        // untouched.
        if (CollectionUtils.isEmpty(medals)) {
            showNoData(getString(R.string.medal_no_data));
            return;
        }
        this.medals.clear();
        this.medals.addAll(medals);
        this.adapter.notifyDataSetChanged();
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestMedalListFail(String error, int type) {
        if (this.type != type) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = requireView().findViewById(R.id.recycler_view);
        refreshLayout = requireView().findViewById(R.id.refresh_layout);

        adapter = new MedalAdapter(requireContext());
        // adapter.setData receives the shared medals list, so later clear/addAll calls followed by
        // notifyDataSetChanged update the grid.
        adapter.setData(medals);
        adapter.setOnMedalClickListener(this);
        if (edit) {
            adapter.setEditMode(true);
            // In edit mode the preselected medals are read from the hosting edit activity;
            // setMedals only works now because the adapter was just created.
            if (getActivity() instanceof MedalEditActivity) {
                MedalEditActivity activity = (MedalEditActivity) getActivity();
                setMedals(activity.getSelectedMedals());
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        int padding = requireContext().getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // The dp_20 offset is used for both spacing arguments.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(padding, padding, true));
        recyclerView.setAdapter(adapter);

        // The initial load happens here, and the refresh listener is attached afterwards.
        requestMedalList();

        refreshLayout.setOnRefreshListener(this::loadMedals);
    }

    private void showInfoDialog(Medal medal) {
        // Dialogs are created once lazily and reused; setMedal runs on every click, and show is
        // skipped if the dialog is already visible.
        if (infoDialog == null) {
            infoDialog = new MedalInfoDialog(requireContext());
        }

        infoDialog.setMedal(medal);
        if (!infoDialog.isShowing()) {
            infoDialog.show();
        }
    }

    private void showSpecialDialog(Medal medal) {
        if (specialDialog == null) {
            specialDialog = new MedalSpecialDialog(requireContext());
        }

        specialDialog.setMedal(medal);
        if (!specialDialog.isShowing()) {
            specialDialog.show();
        }
    }

    @Override
    public void onMedalItemClick(int position, Medal medal) {
        // In edit mode a click only reports the medal and opens no dialog.
        if (edit) {
            if (medalSelectListener != null) {
                medalSelectListener.onMedalSelected(medal);
            }
        } else {
            // Dialogs open only when viewing one's own medals; type 2 medals get the special
            // dialog and others the info dialog.
            if (uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                if (medal.getType() == 2) {
                    showSpecialDialog(medal);
                } else {
                    showInfoDialog(medal);
                }
            }
        }
    }

    /**
     * Before onViewCreated only the field changes, because there is no adapter to update yet.
     */
    public void setEditMode(boolean edit) {
        this.edit = edit;
        if (adapter != null) {
            adapter.setEditMode(edit);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored when called before the adapter exists.
     */
    public void setMedals(List<Medal> medals) {
        if (adapter != null) {
            adapter.setSelectedMedals(medals);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnMedalSelectListener(OnMedalSelectListener listener) {
        this.medalSelectListener = listener;
    }
}
