// Stand-in for the NIM SDK's NosThumbParam (the SDK is not usable here): how a stored picture is cut down to a thumbnail.
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {
    public enum ThumbType {
        /** Fit inside the box. */
        Internal,
        /** Cover the box and cut off what is outside it. */
        Crop,
        /** Cover the box. */
        External
    }
}
