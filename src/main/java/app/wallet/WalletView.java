/*
 * Adds no members, so it exposes exactly WalletBaseView's default callbacks.
 */
package app.wallet;

public interface WalletView extends WalletBaseView
{
}
