/*
 * Shows a bottom dialog half the screen tall with two tabs, each a MedalFragment of type 1 or 2
 * for the current user. newInstance puts the medal list in the arguments. onCreateView inflates
 * the layout, reads that list, builds the tabs and pages, and hands the listener stored by
 * setListener to each page. show and dismiss reuse one dialog by showing and hiding it, so the
 * pages keep their state between openings.
 */
package com.minevo.mobile.ui.usermedal

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.pelridor.erban.databinding.DialogUserMedalWearBinding
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R

class UserMedalWearDialogFragment : DialogFragment() {

    lateinit var binding: DialogUserMedalWearBinding
    private val fragments by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<MedalFragment>()
    }
    private var medals: ArrayList<Medal> = ArrayList()
    /**
     * Reaches the pages only through refreshFragmentListeners, so set it before the view is
     * created or call that method again afterwards.
     */
    private var listener: MedalFragment.OnMedalSelectListener? = null

    fun refreshFragmentListeners() {
        for (fragment in fragments) {
            listener?.let {
                fragment.setOnMedalSelectListener(it)
            }
        }
    }

    fun setMedalsToFragments(list: List<Medal>?) {
        for (fragment in fragments) {
            fragment.setMedals(list)
        }
    }

    fun setListener(listener: MedalFragment.OnMedalSelectListener) {
        this.listener = listener
    }

    /**
     * Once the fragment is added, the existing dialog is shown again and the fragment is not added
     * a second time under the same tag.
     */
    fun show(fragmentManager: FragmentManager) {
        if (isAdded) {
            dialog?.show()
        } else
            super.show(fragmentManager, "UserMedalWear")
    }

    /**
     * Hides the window instead of removing the fragment, which is what lets show reuse it.
     */
    override fun dismiss() {
        dialog?.hide()
    }

    fun initiate() {
        // Cleared first so a rebuilt view does not keep pages from an earlier pass.
        fragments.clear()
        fragments.add(MedalFragment.newInstance(1, CoreManager.getCore(IAuthCore::class.java).currentUid, true))
        fragments.add(MedalFragment.newInstance(2, CoreManager.getCore(IAuthCore::class.java).currentUid, true))
        val ITEM_TAB = arrayOf(getString(R.string.medal_type_1), getString(R.string.medal_type_2))
        binding.viewPager.adapter = MedalPagerAdapter(childFragmentManager, ITEM_TAB, fragments)
        for (i in ITEM_TAB.indices) {
            val tagText = ITEM_TAB[i]
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tagText))
        }
        // Paging moves the selected tab, and the listener from onSetListener moves the page when a
        // tab is chosen, so both stay in step.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        binding = DialogUserMedalWearBinding.inflate(inflater, container, false)
        arguments?.let {
            // newInstance always stores a list under this key, turning null into an empty one, so
            // dialogs built through it have the key present.
            medals = it.getParcelableArrayList("MEDAL_LIST")!!
        }
        initiate()
        onSetListener()
        refreshFragmentListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is half the screen rounded to the nearest pixel; for example, 1920 gives 960
            // and 2341 gives 1171.
            lp.height = Math.round(resources.displayMetrics.heightPixels.toDouble() / 2).toInt()
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            attributes = lp
        }
    }

    fun onSetListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Jumps to the page without a smooth scroll, and a null tab selects page 0.
                binding.viewPager.setCurrentItem(tab?.position
                        ?: 0, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    companion object Factory {
        fun newInstance(medals: List<Medal>?): UserMedalWearDialogFragment {
            val dialogFragment = UserMedalWearDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList("MEDAL_LIST", ArrayList(medals.orEmpty()))
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
