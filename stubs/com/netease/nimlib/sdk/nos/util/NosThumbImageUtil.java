// Stand-in for the NIM SDK's NosThumbImageUtil (the SDK is not usable here): asks the picture store for a thumbnail through the URL query.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

import java.util.Locale;

public final class NosThumbImageUtil {

    private NosThumbImageUtil() {
    }

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType thumbType, int width, int height) {
        String query = "thumbnail=" + width + "x" + height + "&mode=" + thumbType.name().toLowerCase(Locale.ROOT);
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
