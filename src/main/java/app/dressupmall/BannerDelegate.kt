/*
 * Shows a banner section of a list as an image carousel and sends each banner tap to a
 * destination. onCreateViewHolder inflates the row and onBindViewHolder hands the section's
 * bannerList to the holder. The holder attaches a BannerImageAdapter, a click listener and a
 * circle indicator on its first bind. A tap goes through onBannerClick to handleSkip, which picks
 * a target by skipType: 2 opens a room described by JSON in skipUri, 7 does nothing, and any other
 * value opens skipUri in the web view.
 */
package app.dressupmall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.pelridor.erban.databinding.ItemDressUpMallHomeBannerBinding
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.SimpleHolderItemBinder
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.json.JSONObject

class BannerDelegate : SimpleHolderItemBinder<BannerSection, BannerDelegate.BannerViewHolder>() {
    override fun onBindViewHolder(holder: BannerViewHolder, item: BannerSection) {
        holder.bindBanners(item.bannerList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder {
        return BannerViewHolder(
            inflater.inflate(
                R.layout.item_dress_up_mall_home_banner,
                parent,
                false
            )
        )
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from its inflated view and reused by every later
         * bind.
         */
        private val binding = ItemDressUpMallHomeBannerBinding.bind(itemView)

        private fun onBannerClick(holder: BannerViewHolder, data: Any, position: Int) {
            // The banner adapter is typed to MallBannerInfo, so the clicked data is expected to be
            // that type; anything else throws here.
            holder.handleSkip(data as MallBannerInfo)
        }

        fun bindBanners(bannerInfoList: List<MallBannerInfo>) {
            // The adapter is set only on the first bind of a holder. Later binds return here and
            // keep showing the list given the first time, even if the new section holds different
            // banners.
            if (binding.bannerView.adapter != null) {
                return
            }
            // The chain below casts the current top activity to AppCompatActivity, so binding
            // needs that activity to be one; a null or other activity makes the cast throw.
            binding.bannerView.setAdapter(object : BannerImageAdapter<MallBannerInfo>(bannerInfoList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: MallBannerInfo,
                    position: Int,
                    size: Int,
                ) {
                    // Each banner's bannerPic is loaded at the fixed 360 by 160 size, with the
                    // same drawable passed for both placeholder arguments.
                    holder.imageView.loadPicture(
                        holder.imageView.context,
                        data.bannerPic,
                        360,
                        160,
                        R.drawable.ic_common_banner_placeholder,
                        R.drawable.ic_common_banner_placeholder
                    )
                }
            }).addBannerLifecycleObserver(ActivityUtils.getTopActivity() as AppCompatActivity)
                .setOnBannerListener { data: Any, position: Int ->
                    this.onBannerClick(
                        this, data, position
                    )
                }
                .setIndicator(CircleIndicator(binding.bannerView.context))
        }

        private fun handleSkip(data: MallBannerInfo) {
            // skipType decides how skipUri is read: as JSON for 2, ignored for 7, and as a web
            // address for every other value.
            when (data.skipType) {
                2 -> try {
                    // Example: skipUri {"roomUid":"123","type":1} becomes openRoom(context, 123L,
                    // 1). The values go through toString first, so JSON numbers and numeric
                    // strings both parse.
                    val jsonObject = JSONObject(data.skipUri)
                    val type = jsonObject["type"]
                    val roomUid = jsonObject["roomUid"]
                    RoomLauncher.openRoom(
                        itemView.context,
                        roomUid.toString().toLong(),
                        type.toString().toInt()
                    )
                } catch (e: Exception) {
                    // A missing key, bad JSON or a non-numeric value is only printed, and no room
                    // is opened.
                    e.printStackTrace()
                }

                // Skip type 7 has no action here
                7 -> {}
                else -> CommonWebViewActivity.start(itemView.context, data.skipUri)
            }
        }
    }
}
