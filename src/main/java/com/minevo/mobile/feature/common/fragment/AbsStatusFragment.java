/*
 * Base for status fragments: it keeps the context from onAttach and holds a reload listener given
 * through setReloadListener. It shows the network toast through the application context, so the
 * toast does not depend on the fragment being attached.
 */
package com.minevo.mobile.feature.common.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

import toast.ToastHelper;

public abstract class AbsStatusFragment extends Fragment{
    protected Context context;
    protected View.OnClickListener reloadListener;

    public void showNetworkNotCapableToast() {
        ToastHelper.show(Toast.makeText(BasicConfig.INSTANCE.getAppContext(),
                R.string.str_network_not_capable, Toast.LENGTH_SHORT));
    }

    public void setReloadListener(View.OnClickListener listener) {
        this.reloadListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
