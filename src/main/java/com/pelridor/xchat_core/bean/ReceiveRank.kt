/*
 * Holds a ranking entry's avatar, mapped by Gson from the JSON key avatar.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

data class ReceiveRank(
  @FieldAlias("avatar")
  var avatar: String?
) {
  companion object {
    /**
     * Builds an entry whose avatar is empty rather than null.
     */
    fun fake(): ReceiveRank {
      return ReceiveRank("")
    }
  }
}
