/*
 * Shows a list of rooms for one country on a home tab, chosen by the HomeCountry passed in the
 * arguments. On view creation it either builds a ComeAcrossItemListViewWrapper over the root for a
 * resolved country code, or, in more mode, shows a pick button and waits on the shared
 * headerEventRelay for a MORE_REFRESH event naming a country. showHomeCountry replaces the wrapper
 * after releasing the old one, and onDestroy releases the last one. The fragment is the wrapper's
 * delegate and records resume state and whether a fetch has completed.
 */
package com.minevo.mobile.ui.home.comeacross

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelridor.erban.databinding.FragmentCountryRoomListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.CountryInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.presenter.across.ComeAcrossPresenter
import com.minevo.mobile.ui.home.HomeCountry
import com.minevo.mobile.ui.home.dialog.FindMoreDialog
import com.minevo.mobile.utils.getMainThread
import decoration.ListItemDecoration
import io.reactivex.rxkotlin.addTo
import views.ComeAcrossView

@CreatePresenter(ComeAcrossPresenter::class)
class CountryRoomListFragment : BaseMvpFragment<ComeAcrossView, ComeAcrossPresenter>(), ComeAcrossView,
    ComeAcrossItemListViewDelegate {

    /**
     * Created in onViewCreated or showHomeCountry; each replacement releases the previous instance
     * first.
     */
    private lateinit var itemListViewWrapper: ComeAcrossItemListViewWrapper
    private var _binding: FragmentCountryRoomListBinding? = null

    /**
     * Throws a NullPointerException if read before getRootLayout has inflated the layout.
     */
    val binding: FragmentCountryRoomListBinding
        get() = _binding!!

    /**
     * Non-null once the arguments are parsed or showHomeCountry runs, which sends later view
     * creations to the rebuild branch.
     */
    private var homeCountry: HomeCountry? = null
    /**
     * True only when the tab data has more set and neither myselfCountry nor recomend.
     */
    private var isMoreMode: Boolean = false
    /**
     * Last country from a MORE_REFRESH event; passed to FindMoreDialog.newInstance and compared so
     * that the same country is not rebuilt twice.
     */
    private var country: CountryInfo? = null
    /**
     * Readable from outside, changed only by onResume and onPause.
     */
    var isPageResumed = false
        private set
    private var fetchedOnce = false

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = true

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_country_room_list
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding =
            FragmentCountryRoomListBinding.inflate(inflater, container, false)
        this._binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once homeCountry is set, from the arguments or by showHomeCountry, later view creations
        // skip this setup and only build the list again on the new root.
        if (homeCountry == null) {
            // Stays empty with no arguments, no tab data, a recommended tab, or a missing country
            // code.
            var countryShort = ""
            val args = arguments
            args?.apply {
                // A value of another type under this key would throw ClassCastException at the
                // cast.
                val m = getSerializable("HOME_TAB_DATA") as HomeCountry?
                if (m != null) {
                    homeCountry = m
                    // Example: myselfCountry true uses the current user's country; recomend true
                    // leaves the code empty; more true switches to more mode; otherwise the tab's
                    // own country code is used.
                    if (m.myselfCountry) {
                        // The presenter must already be attached here, since a null would throw.
                        val userInfo = mvpPresenter!!.currentUserInfo
                        if (userInfo != null) {
                            val country = userInfo.country
                            if (country != null) {
                                countryShort = country
                            }
                        }
                    } else if (!m.recomend) {
                        if (m.more) {
                            isMoreMode = true
                        } else {
                            val c = m.country
                            if (c != null) {
                                c.countryShort?.apply {
                                    countryShort = this
                                }
                            }
                        }
                    }
                }
            }
            if (!isMoreMode) {
                itemListViewWrapper =
                    ComeAcrossItemListViewWrapper(binding.root, countryShort).apply {
                        setDelegate(this@CountryRoomListFragment)
                        recyclerView.addItemDecoration(ListItemDecoration())
                        recyclerView.setItemViewCacheSize(10)
                    }
            } else {
                // In more mode no wrapper is created here; a list appears only after a
                // MORE_REFRESH event reaches the handler in setupObserve.
                setupObserve()
                _binding?.apply {
                    rvRooms.addItemDecoration(ListItemDecoration())
                    rvRooms.setItemViewCacheSize(10)

                    btnMore.visibility = View.VISIBLE
                    btnMore.setOnClickListener { view -> onMoreClick(view) }

                    // The tip stays fully visible until a country arrives, when the handler sets
                    // its alpha to zero.
                    tvTip.alpha = 1.0f
                    tvTip.setText(getString(R.string.s_1400_you_have_not_selected_a_country_or_region_yet))
                }
            }

        } else if (::itemListViewWrapper.isInitialized) {
            // The old wrapper is bound to the destroyed root, so the new root gets its own list.
            itemListViewWrapper.release()
            itemListViewWrapper =
                ComeAcrossItemListViewWrapper(binding.root, itemListViewWrapper.countryType).apply {
                    setDelegate(this@CountryRoomListFragment)
                    recyclerView.addItemDecoration(ListItemDecoration())
                    recyclerView.setItemViewCacheSize(10)
                }
        }

    }


    /**
     * Emits MORE_FOLD with 0 to the list header first, then opens the country picker.
     */
    private fun onMoreClick(view: View) {
        ComeAcrossItemListViewWrapper.headerEventRelay.accept(
            Pair(
                ComeAcrossListHeaderEvent.MORE_FOLD,
                0
            )
        )

        FindMoreDialog.newInstance(country).apply {
            // A picked country is emitted as MORE; a null result emits MORE_FOLD again.
            setOnCountrySelected { countryInfo: CountryInfo? ->
                if (countryInfo != null) {
                    ComeAcrossItemListViewWrapper.headerEventRelay.accept(
                        Pair(
                            ComeAcrossListHeaderEvent.MORE,
                            countryInfo
                        )
                    )
                } else {
                    ComeAcrossItemListViewWrapper.headerEventRelay.accept(
                        Pair(
                            ComeAcrossListHeaderEvent.MORE_FOLD,
                            0
                        )
                    )
                }
            }
        }.also { showDialog(it) }

    }

    private fun setupObserve() {
        // Subscribed once per view setup, only in more mode, and kept in compositeDisposable;
        // event types other than MORE_REFRESH are ignored.
        ComeAcrossItemListViewWrapper.headerEventRelay.w(getMainThread()).subscribe(
            {
                when (it.first) {
                    ComeAcrossListHeaderEvent.MORE_REFRESH -> {
                        (it.second as? CountryInfo)?.let { info ->
                            _binding?.btnMore?.visibility = View.GONE
                            _binding?.tvTip?.alpha = 0.0f
                            // Example: with no country yet, or with the stored code DE and an
                            // event for FR, the list is rebuilt; a repeated DE event only updates
                            // country.
                            if (country == null) {
                                showHomeCountry(HomeCountry(info))
                            } else if (country!!.countryShort != info.countryShort) {
                                showHomeCountry(HomeCountry(info))
                            }
                            country = info
                        }
                    }
                    else -> {}
                }
            }, {
                // errors are ignored
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Also sets homeCountry, so a later onViewCreated takes the rebuild branch; a missing country
     * code becomes an empty string.
     */
    fun showHomeCountry(homeCountry: HomeCountry) {
        this.homeCountry = homeCountry
        if (::itemListViewWrapper.isInitialized) {
            itemListViewWrapper.release()
        }
        // This wrapper gets the delegate but not the item decoration or cache size set in
        // onViewCreated.
        ComeAcrossItemListViewWrapper(
            binding.root,
            homeCountry.country?.countryShort ?: ""
        ).apply {
            setDelegate(this@CountryRoomListFragment)
        }.also {
            itemListViewWrapper = it
        }
    }

    override fun onResume() {
        super.onResume()

        isPageResumed = true
    }

    override fun onPause() {
        super.onPause()

        isPageResumed = false
    }

    /**
     * Delegate callback; the flag is only set here, never cleared.
     */
    override fun onFetched() {
        fetchedOnce = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // The wrapper may not exist if no view was created, or if more mode never received a
        // country.
        if (::itemListViewWrapper.isInitialized) {
            itemListViewWrapper.release()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(homeCountry: HomeCountry): CountryRoomListFragment {
            val fragment = CountryRoomListFragment()
            val bundle =
                bundleOf("HOME_TAB_DATA" to homeCountry)
            fragment.arguments = bundle // 设置Fragment的arguments
            return fragment
        }
    }


}
