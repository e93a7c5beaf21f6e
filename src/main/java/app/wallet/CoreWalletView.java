/*
 * Adds no members to CoreView and serves only as a wallet-specific subtype.
 */
package app.wallet;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface CoreWalletView extends CoreView
{

}
