/*
 * The type of LuckyGiftComboHitFloatView's delegate property, declaring no members.
 */
package com.minevo.mobile.view

interface LuckyGiftComboHitFloatViewDelegate {

}
