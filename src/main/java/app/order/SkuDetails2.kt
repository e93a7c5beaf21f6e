/*
 * Lets app.order code name billing.SkuDetails under the alias SkuDetails2.
 */
package app.order

typealias SkuDetails2 = billing.SkuDetails
