/*
 * Lists interaction records of one type in pages, loaded by DynamicPresenter.queryMomentRecords
 * with the type from the "TYPE" argument and the base class's currentPage. Records return through
 * onCommentsLoaded to dealResponse, and tapping a row opens the detail of the moment the record
 * points to.
 */
package com.minevo.mobile.ui.dynamic.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.dynamic.MomentRecordInfo
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.ui.dynamic.adapter.InteractiveAdapter
import util.CollectionUtils
import dynamic.DynamicView

/**
 * @Describe 互动消息通知列表信息列表
 */

@CreatePresenter(DynamicPresenter::class)
class InteractiveNotificationFragment: BaseMvpListFragment<InteractiveAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * 列表类型
     */
    private var type = 0

    override fun initAdapter(): InteractiveAdapter {
        return InteractiveAdapter()
    }

    override fun initClickListener() {
        mAdapter.onItemClickListener = this
    }

    override fun onLazyLoadData() {
        showLoading()
        mvpPresenter.queryMomentRecords(type, currentPage)
    }


    override fun refreshOrLoadMore() {
        mvpPresenter.queryMomentRecords(type, currentPage)
    }

    override fun onReloadData() {
        // Reloading repeats the first-load request, loading view included, at the current page.
        showLoading()
        mvpPresenter.queryMomentRecords(type, currentPage)
    }

    override fun onCommentsLoaded(recordList: List<MomentRecordInfo>?) {
        dealResponse(recordList)
    }

    override fun onInitArguments(bundle: Bundle) {
        // Reads the key written by newInstance; without it type stays 0.
        type = bundle.getInt("TYPE")
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only an empty list is guarded against; position must be a valid index into
        // mAdapter.data.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position]
            // Opens the moment by momentId and momentUid; activity!! throws if the fragment is
            // detached.
            DynamicDetailActivity.startSimple(activity!!, info.momentId, info.momentUid)
        }
    }

    companion object Factory {
        fun newInstance(type: Int): InteractiveNotificationFragment{
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            val fragment = InteractiveNotificationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
