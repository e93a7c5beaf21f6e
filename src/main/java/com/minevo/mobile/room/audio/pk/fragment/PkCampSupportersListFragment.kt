/*
 * Shows a camp's supporters in an Epoxy recycler view, or shows the empty-data text when the
 * loaded list has no entries. newInstance stores the camp type in the fragment arguments, and
 * listType reads it back on first use. initContentView adds item spacing and attaches the
 * controller. initData first subscribes to the view model's async list, then asks the view model
 * to load supporters for listType. Each successful result is either rendered as one row model per
 * supporter or switches the empty text on.
 */
package com.minevo.mobile.room.audio.pk.fragment

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.pelridor.erban.databinding.CommonEpoxyRecyclerViewBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.MavericksFragment
import com.minevo.mobile.base.simple.withAsyncModels
import com.minevo.mobile.feature.widget.SimpleSpacingItemDecoration
import app.pk.model.PkCampSupportersListModel

class PkCampSupportersListFragment : MavericksFragment() {

    override val layoutId: Int
        get() = R.layout.common_epoxy_recycler_view

    private val binding: CommonEpoxyRecyclerViewBinding by viewBinding(CommonEpoxyRecyclerViewBinding::bind)

    private val viewModel: PkCampSupportersListViewModel by fragmentViewModel()

    /**
     * A missing argument or a value that is not an Int falls back to camp type 0 through the safe
     * cast.
     */
    private val listType: Int by lazy { arguments?.get(KEY_LIST_TYPE) as? Int ?: 0 }

    private val controller = PkCampSupportersListController()

    companion object {
        private const val KEY_LIST_TYPE = "list_type"

        @JvmStatic
        fun newInstance(campType: Int): PkCampSupportersListFragment {
            val fragment = PkCampSupportersListFragment()
            // The camp type is stored under KEY_LIST_TYPE so that listType can read it back later.
            fragment.arguments =  bundleOf(Pair(KEY_LIST_TYPE, campType))
            return fragment
        }
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // 16dp spacing between items
        binding.epoxyRecyclerView.addItemDecoration(SimpleSpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                        Resources.getSystem().displayMetrics).toInt()))
        binding.epoxyRecyclerView.setController(controller)
    }

    override fun invalidate() {
    }

    override fun initData() {
        // The callback runs only for a successful load. uniqueOnly keeps an already delivered list
        // from being replayed when the view is created again.
        viewModel.onAsync(PkCampSupportersListState::pkCampSupportersListModel, uniqueOnly()) { campSupportersModelList ->
            if (campSupportersModelList.isEmpty()) {
                binding.emptyDataTextView.visibility = View.VISIBLE
            } else {
                binding.epoxyRecyclerView.withAsyncModels {
                    campSupportersModelList.forEach {
                        // Rows use the supporter's hash code as the id, the same scheme the
                        // controller uses for loaded items.
                        add(PkCampSupportersListModel().id(it.hashCode()).model(it))
                    }
                }
            }
        }
        // The camp type is sent only after the subscription above is registered.
        viewModel.loadCampSupporters(listType)
    }
}
