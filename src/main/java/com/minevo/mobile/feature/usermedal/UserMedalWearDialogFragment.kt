/*
 * Shows a bottom-sheet style dialog for choosing medals to wear, paging between two medal types
 * with a TabLayout kept in step with a ViewPager2. Each page is a MedalFragment built in edit mode
 * for the current uid, and it gets the click listener and later selection updates through the
 * fields held here. Dismissing only hides the dialog, so show can reveal the same instance again
 * with its pages intact.
 */
package com.minevo.mobile.feature.usermedal

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pelridor.erban.databinding.DialogUserMedalWearBinding
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import kotlin.math.roundToInt

/**
 * Desc:佩戴勋章弹窗
 */
class UserMedalWearDialogFragment : DialogFragment() {
    lateinit var binding: DialogUserMedalWearBinding
    /**
     * Set only when the pager calls createFragment, and null until that page is built.
     */
    var firstTabFragment: MedalFragment? = null
    var secondTabFragment: MedalFragment? = null
    /**
     * Handed to each page only when the page is created, so it must be set before the pages are
     * built to reach them.
     */
    private var listener: MedalFragment.OnMedalClickListener? = null
    private var medals: ArrayList<Medal> = arrayListOf()

    /**
     * Pages not yet created are skipped without error, because their fields are still null.
     */
    fun updateMedals(list: List<Medal>?) {
        firstTabFragment?.setSelectedMedals(list)
        secondTabFragment?.setSelectedMedals(list)
    }

    fun setMedalClickListener(listener: MedalFragment.OnMedalClickListener) {
        this.listener = listener
    }

    /**
     * Hides the window but leaves the fragment added, which is what lets show reuse this instance.
     */
    override fun dismiss() {
        dialog?.hide()
    }

    fun initiate() {
        val tabTitles = arrayOf(
            getString(R.string.medal_type_1), getString(R.string.medal_type_2)
        )
        binding.mainViewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 maps to medal type 1 and position 1 to type 2, matching the order of
                // the tab titles added below.
                if (position == 0) {
                    firstTabFragment = MedalFragment.newEditInstance(
                        1, CoreManager.getCore(IAuthCore::class.java).currentUid, true
                    )
                    listener?.let { firstTabFragment?.setMedalClickListener(it) }
                    return firstTabFragment!!
                } else {
                    secondTabFragment = MedalFragment.newEditInstance(
                        2, CoreManager.getCore(IAuthCore::class.java).currentUid, true
                    )

                    listener?.let { secondTabFragment?.setMedalClickListener(it) }
                    return secondTabFragment!!
                }
            }
        }

        for (tabTitle in tabTitles) {
            binding.toolbarTab.addTab(binding.toolbarTab.newTab().setText(tabTitle))
        }

        binding.mainViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
                // A swipe selects the matching tab, and the tab listener then asks for the page
                // already shown, so the two callbacks settle.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.toolbarTab.getTabAt(position)?.select()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is set up before the binding is inflated: no title bar, no decor padding, and
        // a plain ColorDrawable in place of the default background.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawable(ColorDrawable())

        binding = DialogUserMedalWearBinding.inflate(inflater, container, false)
        arguments?.let {
            // A null or absent list becomes empty.
            medals = it.getParcelableArrayList<Medal>(MEDAL_LIST) ?: arrayListOf()
        }
        initiate()
        onSetListener()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's listener so this fragment keeps no reference to it after destruction.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Sized in onResume, when the dialog window exists. It spans the full width, is anchored
        // to the bottom and uses the bottom-sheet animation.
        dialog?.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Half the screen height, rounded: 1921 pixels gives 960.5, which rounds to 961.
            params.height = (resources.displayMetrics.heightPixels / 2.0).roundToInt()
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            attributes = params
        }
    }

    fun onSetListener() {
        binding.toolbarTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                var i = tab?.position
                binding.mainViewPager.setCurrentItem(i ?: 0, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun show(fragmentManager: FragmentManager) {
        if (this.isAdded) {
            dialog?.show()
        } else {
            show(fragmentManager, "UserMedalWear")
        }
    }

    companion object Factory {
        private const val MEDAL_LIST: String = "MEDAL_LIST"

        @JvmStatic
        fun create(list: List<Medal>?): UserMedalWearDialogFragment {
            return UserMedalWearDialogFragment().apply {
                val bundle = Bundle()
                // The list is copied into an ArrayList for the bundle, and a null list is stored
                // as null.
                bundle.putParcelableArrayList(MEDAL_LIST, list?.let { ArrayList(it) })
                this.arguments = bundle
            }
        }
    }
}
