/*
 * Declares no members, so it only gives CoreView a user-specific subtype.
 */
package app.user;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface CoreUserView extends CoreView
{
}
