/*
 * Shows a paged list of interactive notification records of one type and opens the matching moment
 * when a row is tapped. newInstance stores the type under "TYPE", and onInitArguments copies it
 * into the type field, defaulting to 0. Lazy load, reload and refresh/load-more each call
 * loadInteractiveList with that type and currentPage. Records come back through the DynamicView
 * callback showMomentRecords, which passes them to dealResponse.
 */
package com.minevo.mobile.feature.dynamic.fragment

import android.os.Bundle
import android.view.View
import app.ui.view.DynamicView
import util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.MomentRecordInfo
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.dynamic.adapter.InteractiveAdapter

@CreatePresenter(DynamicPresenter::class)
class InteractiveNotificationFragment :BaseMvpListFragment<InteractiveAdapter,DynamicView,DynamicPresenter>(),
    DynamicView{

    companion object{
        /**
         * The "TYPE" key must match the one read in onInitArguments, or type silently falls back
         * to 0.
         */
        fun newInstance(type: Int): InteractiveNotificationFragment {
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            val fragment = InteractiveNotificationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sent unchanged with every list request made by this fragment.
     */
    private var type = 0

    override fun initAdapter(): InteractiveAdapter {
        return InteractiveAdapter()
    }

    override fun showMomentRecords(recordList: List<MomentRecordInfo>?) {
        dealResponse(recordList)
    }

    override fun initClickListener() {
        mAdapter.onItemClickListener = this
    }

    override fun onInitArguments(bundle: Bundle) {
        type = bundle.getInt("TYPE", 0)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Navigation needs loaded data, and position indexes directly into mAdapter.data, whose
        // entries are cast to MomentRecordInfo. activity!! requires the fragment to be attached
        // when the tap arrives.
        if(mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)){
            val info = mAdapter.data[position] as MomentRecordInfo
            DynamicDetailActivity.start(activity!!,info.momentId,info.momentUid)
        }
    }

    override fun onLazyLoadData() {
        // Only the first load and a reload show the loading state; refreshOrLoadMore requests
        // quietly.
        showLoading()
        mvpPresenter.loadInteractiveList(type,currentPage)
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter.loadInteractiveList(type,currentPage)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadInteractiveList(type,currentPage)
    }
}
