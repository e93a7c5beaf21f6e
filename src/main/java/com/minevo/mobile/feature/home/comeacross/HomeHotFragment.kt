/*
 * Shows a country tab strip over a ViewPager2 of room list pages: own country, recommend, one page
 * per country, then a more page. The presenter's loadHotCountries is called on view creation and
 * on login, and its answer comes back through showCountries, which rebuilds tabs and pager only
 * when the country codes change. Events from ComeAcrossItemListViewWrapper.eventRelay open rooms,
 * follow banner links, bind the header, jump to a country or fold the tab strip. Tab selection and
 * page selection follow each other both ways.
 */
package com.minevo.mobile.feature.home.comeacross

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.FragmentComeAcrossBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter
import com.minevo.mobile.feature.home.HomeCountry
import com.minevo.mobile.feature.home.dialog.FindMoreDialog
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.utils.getMainThread
import app.ui.view.AcrossView
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 热门
 */

@CreatePresenter(ComeAcrossPresenter::class)
class HomeHotFragment : BaseMvpFragment<AcrossView, ComeAcrossPresenter>(),
	AcrossView {

	companion object {
		@JvmStatic
		fun create2(): HomeHotFragment {
			return HomeHotFragment()
		}
	}

	private val binding by viewBinding(FragmentComeAcrossBinding::bind)
	/**
	 * Page order after showCountries: own country, recommend, one page per country, then the more
	 * page appended by setupViewPager, which has no tab of its own.
	 */
	private var countries: MutableList<HomeCountry> = ArrayList()
	/**
	 * Country codes of the last applied list joined together; showCountries compares against it,
	 * and clearing it on login or view destruction forces the next list to rebuild the pager.
	 */
	private var countryKey: String = ""
	private var currentPage = 1
	private var bannerData: HotHeaderItemUIModel? = null


	/**
	 * Login clears the country state so the list the presenter reloads is always applied as new.
	 */
	@CoreClient(coreClientClass = IAuthClient::class)
	fun onLogin(accountInfo: AccountInfo?) {
		countries.clear()
		countryKey = ""
		currentPage = 1
		mvpPresenter?.loadHotCountries()
	}

	@CoreClient(coreClientClass = IUserClient::class)
	fun onRequestUserInfo(userInfo: UserInfo?) {
	}


	/**
	 * Mirrors swipes onto the tab strip; setupViewPager registers it and onDestroyView removes it.
	 */
	private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)
			currentPage = position
			binding.homeTabCountry.selectTab(position)
		}
	}

	/**
	 * Index i in countries is pager page i, so for ["US","JP"] a JP choice gives pos 3; codes are
	 * matched on countryShort, and a repeated code resolves to its last index.
	 */
	private fun showCountry(country: CountryInfo) {
		var pos = -1
		(0 until countries.size).forEach {
			val item = countries[it].country
			if (item != null && country.countryShort == item.countryShort) {
				pos = it
			}
		}
		if (pos == -1) {
			// ViewPager2 clamps an index past the end, so this lands on the last page, the more
			// page. The MORE_REFRESH event then reloads that list for the chosen country, once the
			// pager has laid that page out and it listens.
			binding.vpCountry.setCurrentItem(countries.size + 1, false)
			// The tab strip keeps the chosen country, which its more button later hands to
			// FindMoreDialog.
			binding.homeTabCountry.selectCountry = country
			binding.vpCountry.doOnLayout {
				ComeAcrossItemListViewWrapper.eventRelay.accept(
					ComeAcrossListHeaderEvent.MORE_REFRESH to country
				)
			}
		} else {
			binding.homeTabCountry.selectTab(pos)
			binding.vpCountry.currentItem = pos
		}
	}

	/** 设置首页推荐房间列表 */
	private fun setupViewPager() {
		// The more page is appended after the country pages, so with ["US","JP"] the adapter has 5
		// pages.
		countries.add(HomeCountry(more = true))
		// The adapter keeps a copy of the pages it was made with: a login clears the country list,
		// and the next list gets its own adapter.
		val pages = countries.toList()
		val tabAdapter = object : FragmentStateAdapter(this@HomeHotFragment) {
			override fun createFragment(position: Int): Fragment {
				return CountryRoomListFragment.newInstance(pages[position])
			}

			override fun getItemCount(): Int {
				return pages.size
			}
		}
		binding.vpCountry.adapter = tabAdapter
		binding.vpCountry.offscreenPageLimit = 1
		// Removing first keeps the callback from being registered twice when a new country list
		// rebuilds the pager.
		binding.vpCountry.unregisterOnPageChangeCallback(pageChangeCallback)
		binding.vpCountry.registerOnPageChangeCallback(pageChangeCallback)
		// 延迟 250ms 后切到第 1 页
		viewLifecycleOwner.lifecycleScope.launch {
			delay(250L)
			// Page 1 is the recommend page, so after each rebuild the pager settles there rather
			// than on the own-country page at 0.
			binding.vpCountry.setCurrentItem(1)
		}
	}

	@SuppressLint("CheckResult")
	private fun observeEvents() {
		// Subscribed in onViewCreated and added to compositeDisposable; handlers run on the main
		// thread since they touch views. A payload of the wrong type is ignored.
		ComeAcrossItemListViewWrapper.eventRelay
			.observeOn(getMainThread())
			.subscribe({ (event, bean) ->
				when (event!!) {
					ComeAcrossListHeaderEvent.ROOM -> {
						val data = bean as? HotRoomItemUIModel
						if (data != null) {
							RoomLauncher.openRoom(
								activityContext = requireContext(),
								roomUid = data.uid,
								roomType = data.roomType ?: 0
								, roomId = data.roomId
							)
						}
					}

					ComeAcrossListHeaderEvent.TOP_BANNER -> {
						val data = bean as? TopBannerItemUIModel
						data?.let {
							val uri = data.skipUri
							// skipType 为 2 跳转房间，7 不处理，其他打开网页
							when (data.skipType) {
								// skipUri must be JSON with type and roomUid; a missing key or a
								// non-numeric value throws and is caught, so the click does
								// nothing.
								2 -> {
									try {
										val dataJson = JSONObject(uri)
										val type = dataJson["type"]
										val roomUid = dataJson["roomUid"]
										RoomLauncher.openRoom(
											activityContext = requireContext(),
											roomUid = roomUid.toString().toLong(),
											roomType = type.toString().toInt(),
										)
									} catch (e: Exception) {
										e.printStackTrace()
									}
								}

								7 -> {

								}

								else -> {
									// Every other skipType opens skipUri in the web page activity.
									CommonWebViewActivity.start(
										(requireContext()),
										uri
									)
								}
							}
						}
					}

					ComeAcrossListHeaderEvent.BANNER_DATA -> {
						(bean as? HotHeaderItemUIModel)?.apply {
							bannerData = this
							binding.hotHeaderItemView.bind(this@HomeHotFragment, this)
						}
					}

					ComeAcrossListHeaderEvent.MORE -> {
						val data = bean as? CountryInfo
						data?.apply {
							showCountry(this)
						}
					}

					ComeAcrossListHeaderEvent.MORE_FOLD -> {
						binding.homeTabCountry.toggleFold()
					}
					else -> {
					}
				}
			}, {})
			.also { d -> d.addTo(compositeDisposable) }
	}

	override fun getRootLayoutId(): Int = R.layout.fragment_come_across

	override fun needSetupStatusBar(statusBarHeight: Int) = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeEvents()
		mvpPresenter?.loadHotCountries()

		// Tab taps move the pager, whose callback then selects the same tab again.
		binding.homeTabCountry.setSelectCountry { position ->
			binding.vpCountry.currentItem = position
		}
		// 点击更多弹出国家选择
		binding.homeTabCountry.setClickListener { v ->
			val country = binding.homeTabCountry.selectCountry
			val dialog = FindMoreDialog.newInstance(country)
			dialog.onCountrySelected = {
				if (it != null) {
					showCountry(it)
				}
			}
			showDialog(dialog)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding.vpCountry.unregisterOnPageChangeCallback(pageChangeCallback)
		// This lets the next showCountries build tabs and pager again for a recreated view.
		countryKey = ""
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Pauses and resumes the top banner with visibility, and returns early without a view,
		// since binding needs one.
		if (view == null || !isAdded) return;
		if (hidden) {
			binding.hotHeaderItemView.binding.topBanner.onStop(this)
		} else {
			binding.hotHeaderItemView.binding.topBanner.onStart(this)
		}
	}

	override fun showCountries(info: MutableList<CountryInfo>?) {
		info?.apply {
			val countryKey = StringBuilder()
			val countryList = mutableListOf<HomeCountry>()
			// Positions 0 and 1 are always the own-country and recommend pages.
			countryList.add(HomeCountry(myselfCountry = true))
			countryList.add(HomeCountry(recomend = true))
			info.forEach {
				countryKey.append(it.countryShort)
				countryList.add(HomeCountry(it))
			}
			// Codes are joined without a separator, so ["US","JP"] gives "USJP"; an unchanged key
			// keeps the current pages, while an empty list gives an empty key and so always
			// rebuilds.
			if (TextUtils.isEmpty(this@HomeHotFragment.countryKey)
				|| this@HomeHotFragment.countryKey != countryKey.toString()
			) {
				// setupViewPager appends the more page to this same list.
				this@HomeHotFragment.countries = countryList
				binding.homeTabCountry.setTabData(countries)
				// 国家列表变化时重建页面
				setupViewPager()
				this@HomeHotFragment.countryKey = countryKey.toString()
			}
		}
	}

	override fun showAcrossCount(count: Int) {
	}

	override fun onLazyLoadData() {

	}
}
