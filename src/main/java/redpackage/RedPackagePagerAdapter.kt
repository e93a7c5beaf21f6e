/*
 * Supplies ViewPager2 pages for the red package tabs. Page 0 is a RoomRedPackageFragment, and
 * every other position is a WorldRedPackageFragment. Each fragment is handed the current _delegate
 * when it is created. The page count follows the size of the tab list.
 */
package redpackage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageDialogDelegate
import com.minevo.mobile.room.avroom.dialog.redpackage.fragment.RoomRedPackageFragment
import com.minevo.mobile.room.avroom.dialog.redpackage.fragment.WorldRedPackageFragment
import com.minevo.mobile.utils.weak

class RedPackagePagerAdapter(
    fragmentActivity: FragmentActivity,
    tabInfoList: List<TabInfo>
) : FragmentStateAdapter(fragmentActivity) {
    private val activity = fragmentActivity
    private val tabInfos = tabInfoList

    var _delegate by weak<RoomRedPackageDialogDelegate>()

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // The delegate is read only when a fragment is created. Assigning _delegate after
            // pages exist does not pass it to those pages.
            RoomRedPackageFragment.newInstance().apply { setDelegate(this@RedPackagePagerAdapter._delegate) }
        } else {
            WorldRedPackageFragment.newInstance().apply { setDelegate(this@RedPackagePagerAdapter._delegate) }
        }
    }

    override fun getItemCount(): Int {
        return tabInfos.size
    }
}
