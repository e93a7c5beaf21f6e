/*
 * Shows a two-column grid of one user's medals of a given type, optionally in a selectable edit
 * mode. onCreate reads the medal type, the user id and the edit flag from the arguments.
 * onViewCreated builds the grid and then requests the list from IUserCore. The result comes back
 * through the @CoreClient callbacks, which act only when the returned type matches this fragment's
 * type. Outside edit mode, tapping a medal on one's own profile opens a detail dialog. In edit
 * mode, taps go to the listener set by the host, and the host's worn medals are fed to the adapter
 * as the selection.
 */
package com.minevo.mobile.feature.usermedal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.usermedal.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

public class MedalFragment extends BaseFragment implements MedalAdapter.OnMedalClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MedalAdapter adapter;

    /**
     * Passed to the adapter in onViewCreated and refilled in place (clear, then addAll) by
     * onRequestMedalList rather than reassigned, so the same list object is the one that changes.
     */
    private List<Medal> medals = new ArrayList<>();
    private int medalType;
    private long uid;
    private MedalDialog medalDialog;
    private SpecialMedalDialog specialMedalDialog;

    // edit mode
    private boolean editMode = false;
    /**
     * Receives medal taps only while editMode is true, and is cleared in onDestroy.
     */
    private OnMedalClickListener medalClickListener;

    private void refreshMedalList() {
        requestMedalList();
    }

    private void requestMedalList() {
        // Sends the logged-in user's id together with the uid being viewed and this fragment's
        // medal type.
        CoreManager.getCore(IUserCore.class).getMedalList(CoreManager.getCore(IAuthCore.class).getCurrentUid(), uid,
                medalType);
    }

    /**
     * No "edit" key is stored here, so onCreate reads editMode as false.
     */
    public static MedalFragment newInstance(int medalType, long uid) {
        Bundle args = new Bundle();
        args.putInt("type", medalType);
        args.putLong("uid", uid);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, but also stores the edit flag under "edit".
     */
    public static MedalFragment newEditInstance(int medalType, long currentUid, boolean editMode) {
        Bundle args = new Bundle();
        args.putInt("type", medalType);
        args.putLong("uid", currentUid);
        args.putBoolean("edit", editMode);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needSetupStatusBar(int backgroundOnFullscreen) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that medalType is set before the list callbacks compare against it.
        medalType = getArguments().getInt("type");
        uid = getArguments().getLong("uid");
        editMode = getArguments().getBoolean("edit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medal, container, false);
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestMedalList(List<Medal> medals, int type) {
        // The type check drops results that belong to a fragment showing a different medal type.
        if (medalType == type) {
            refreshLayout.setRefreshing(false);
            // An empty result shows the no-data view but leaves the previous medals in the list
            // and the adapter.
            if (CollectionUtils.isEmpty(medals)) {
                showNoData(getString(R.string.medal_no_data));
            } else {
                this.medals.clear();
                this.medals.addAll(medals);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestMedalListFail(String error, int type) {
        if (medalType == type) {
            // On failure only the spinner stops, and the current list stays as it is.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = requireView().findViewById(R.id.recycler_view);
        refreshLayout = requireView().findViewById(R.id.refresh_layout);
        adapter = new MedalAdapter(requireContext());
        adapter.setMedals(medals);
        adapter.setOnMedalClickListener(this);
        // Edit mode makes items selectable and, when the host is MedalEditActivity, preselects the
        // medals it reports as worn.
        if (editMode) {
            adapter.setSelectable(true);
            if (getActivity() instanceof MedalEditActivity) {
                MedalEditActivity editActivity = (MedalEditActivity) getActivity();
                setSelectedMedals(editActivity.getWearMedals());
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        int gap = requireContext().getResources().getDimensionPixelOffset(R.dimen.dp_20);
        recyclerView.addItemDecoration(new MedalGridSpacingDecoration(gap, gap, true));
        recyclerView.setAdapter(adapter);
        // The first load is requested only after the adapter and refresh layout are assigned, so a
        // result arriving afterwards finds both set.
        requestMedalList();
        refreshLayout.setOnRefreshListener(this::refreshMedalList);
    }

    private void showMedalDialog(Medal medal) {
        // The dialog is built once and reused; each tap swaps in the medal and calls show only if
        // the dialog is not already showing.
        if (medalDialog == null) {
            medalDialog = new MedalDialog(requireContext());
        }
        medalDialog.setMedal(medal);
        if (!medalDialog.isShowing()) {
            medalDialog.show();
        }
    }

    private void showSpecialMedalDialog(Medal medal) {
        if (specialMedalDialog == null) {
            specialMedalDialog = new SpecialMedalDialog(requireContext());
        }
        specialMedalDialog.setMedal(medal);
        if (!specialMedalDialog.isShowing()) {
            specialMedalDialog.show();
        }
    }

    @Override
    public void onMedalClick(int position, Medal medal) {
        if (editMode) {
            LogUtils.e("item click" + (medalClickListener == null ? "null" : "not null"));
            if (medalClickListener != null) {
                medalClickListener.onMedalClick(medal);
            }
        } else {
            // Detail dialogs open only when the viewed uid is the logged-in user's, so taps on
            // another user's medals do nothing.
            if (uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                // Type 2 medals use SpecialMedalDialog, and every other type uses MedalDialog.
                if (medal.getType() == 2) {
                    showSpecialMedalDialog(medal);
                } else {
                    showMedalDialog(medal);
                }
            }
        }
    }

    /**
     * Before onViewCreated runs only the flag changes, and onViewCreated then applies it to the
     * new adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) {
            adapter.setSelectable(editMode);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedMedals(List<Medal> selectedMedals) {
        // Ignored until onViewCreated creates the adapter, which then pulls the worn medals itself
        // when the host is MedalEditActivity.
        if (adapter != null) {
            adapter.setSelectedMedals(selectedMedals);
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnMedalClickListener {
        void onMedalClick(Medal medal);
    }

    public void setMedalClickListener(OnMedalClickListener medalClickListener) {
        this.medalClickListener = medalClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host's listener so the fragment does not keep referencing it after
        // destruction.
        medalClickListener = null;
    }
}
