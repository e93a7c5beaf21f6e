/*
 * Shows a list of user ids, each with a removable row of nickname, ID, avatar, gender icon and
 * country flag. convert casts each item to a number and hands it to bindUser. bindUser looks for
 * the profile first in this adapter's own map, then in IUserCore's cache, and shows a loading
 * placeholder when neither has it. The adapter registers itself with CoreManager when it is
 * created, so IUserClient callbacks reach onRequestUserInfo. That callback stores the profile and
 * redraws the matching row. unregister must be called to end that registration.
 */
package com.minevo.mobile.room.avroom.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R

/**
 * @Description 连麦异常用户列表适配器
 */
class MicroExceptionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.micro_exception_item) {

    /**
     * Profiles by uid, filled from IUserCore's cache or from onRequestUserInfo. Nothing in this
     * adapter ever removes entries.
     */
    private val userInfoCache = mutableMapOf<Long, UserInfo>()

    init {
        // This registration lets onRequestUserInfo receive IUserClient callbacks for as long as
        // the adapter lives, until unregister is called.
        CoreManager.addClient(this)
    }

    /** 显示加载占位符：名称显示为"加载中..."，ID正常显示，其他字段默认显示 */
    private fun showLoadingPlaceholder(helper: BaseViewHolder, uId: Long) {
        helper.setText(R.id.tv_name, "加载中...")
        helper.setText(R.id.tv_id, "ID：$uId")

        // 设置默认头像
        helper.getView<ImageView>(R.id.iv_avatar)?.apply {
            setImageResource(R.drawable.ic_user_circle_avatar_placeholder)
        }

        // 设置默认性别图标（男性）
        helper.getView<ImageView>(R.id.iv_sex)?.apply {
            setImageResource(R.mipmap.ic_me_sex_male)
            setBackgroundResource(R.drawable.shape_gender_male_gradient)
        }

        // Rows are recycled, so the flag left by a previously bound user is cleared here rather
        // than left showing.
        helper.getView<AppCompatImageView>(R.id.iv_country)?.apply {
            ImageLoadUtils.clearImage(mContext, this)
            setImageDrawable(null)
        }
    }

    /** 绑定用户信息到界面 */
    private fun bindUserInfo(helper: BaseViewHolder, userInfo: UserInfo) {
        helper.setText(R.id.tv_name, userInfo.nick)
        helper.setText(R.id.tv_id, "ID：${userInfo.erbanNo}")

        helper.getView<ImageView>(R.id.iv_avatar)?.apply {
            ImageLoadUtils.loadAvatar(context, userInfo.avatar, this, true)
        }

        helper.getView<ImageView>(R.id.iv_sex)?.apply {
            // Only gender value 2 gets the female styling; any other value, including unknown
            // ones, uses the male styling.
            if (userInfo.gender == 2) { // 女性
                setImageResource(R.mipmap.ic_me_sex_female)
                setBackgroundResource(R.drawable.shape_gender_female_gradient)
            } else { // 男性
                setImageResource(R.mipmap.ic_me_sex_male)
                setBackgroundResource(R.drawable.shape_gender_male_gradient)
            }
        }

        helper.getView<AppCompatImageView>(R.id.iv_country)?.apply {
            // A missing country code becomes an empty string, and an unknown country yields an
            // empty icon path.
            val countryInfo = CountryService.getCountryInfoByCode(userInfo.country ?: "")
            loadPicture(mContext, countryInfo?.countryIcon ?: "", 0, 0)
        }
    }

    protected fun bindUser(helper: BaseViewHolder, uId: Long) {
        // Taps on the remove button are reported through the adapter's child click listener, which
        // is how the host tells which uid to remove.
        helper.addOnClickListener(R.id.dt_remove)

        // The lookup order is this adapter's map, then IUserCore's cache; a hit in IUserCore's
        // cache is copied into the map so later binds skip that call.
        if (userInfoCache.containsKey(uId)) {
            userInfoCache[uId]?.let {
                bindUserInfo(helper, it)
            }
        } else {
            // 尝试从缓存获取用户信息
            val cachedUserInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(uId, false)
            if (cachedUserInfo != null) {
                userInfoCache[uId] = cachedUserInfo
                bindUserInfo(helper, cachedUserInfo)
            } else {
                showLoadingPlaceholder(helper, uId)
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items must be numbers. Any other item type throws a ClassCastException here.
        bindUser(holder, (item as Number).toLong())
    }

    fun unregister() {
        CoreManager.removeClient(this)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            // Only the first profile received for a uid is stored and redrawn; later callbacks for
            // the same uid change nothing.
            if (!userInfoCache.containsKey(it.uid)) {
                userInfoCache[it.uid] = it
                // Finds the row whose item equals the callback's uid, so that only that row is
                // rebound, now from the map.
                val position = data.indexOfFirst { uid -> uid == it.uid }
                notifyItemChanged(position)
            }
        }
    }

}
