// Stand-in for Qiniu's AutoZone (the Qiniu SDK leaves the build): uploads go to the backend's upload endpoint.
package com.qiniu.android.common;

public class AutoZone extends Zone {
}
