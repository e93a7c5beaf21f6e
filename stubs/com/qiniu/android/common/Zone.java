// Stand-in for Qiniu's Zone (the Qiniu SDK leaves the build): the upload region a Configuration names.
package com.qiniu.android.common;

public abstract class Zone {
}
