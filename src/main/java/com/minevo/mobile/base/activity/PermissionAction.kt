package permission

import com.minevo.mobile.base.activity.BaseMvpActivity

/**
 * What to run once every permission asked through BaseMvpActivity.checkPermission is granted.
 */
fun interface PermissionAction : BaseMvpActivity.PermissionCallback
