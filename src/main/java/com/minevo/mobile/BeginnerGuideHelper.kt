/*
 * Tracks whether a beginner guide, stored per caller key in the default MMKV store, should show;
 * disableBeginnerGuide writes false under the key shouldShowBeginnerGuide reads.
 */
package com.minevo.mobile

import com.tencent.mmkv.MMKV
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

object BeginnerGuideHelper {
    fun shouldShowBeginnerGuide(keyOfShowBeginnerGuide: String): Boolean {
         // Unset keys default to true, but a null cached user or an isNew that isn't true still
         // hides the guide.
         return MMKV.defaultMMKV().getBoolean(keyOfShowBeginnerGuide, true) &&
                  (CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.isNew == true)
    }
    
    fun disableBeginnerGuide(keyOfShowBeginnerGuide: String) {
        MMKV.defaultMMKV().putBoolean(keyOfShowBeginnerGuide, false)
    }
}
