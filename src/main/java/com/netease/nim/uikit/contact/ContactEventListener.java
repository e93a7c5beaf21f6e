package com.netease.nim.uikit.contact;

import android.content.Context;

/**
 * Taps on a contact of the contact lists.
 */
public interface ContactEventListener {

    void onItemClick(Context context, String account);

    void onItemLongClick(Context context, String account);

    void onAvatarClick(Context context, String account);
}
