package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.SingletonAsyncImageKt

import com.blankj.utilcode.util.ResourceUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.LevelUtils

import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt

import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.Dp

/**
 * One ranking row drawn inside a ConstraintLayout scope. Its data comes from constructor fields,
 * and dirty and dirty1 supply the change bits forwarded to child calls.
 */
class RankItemContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val rank: Int,
    private val avatar: String,
    private val dirty: Int,
    private val gender: Int,
    private val name: String,
    private val dialog: LuckyPullsRankingsDialog,
    private val account: String,
    private val isDisplayNiceNumber: Boolean,
    private val niceNumberLevel: Int,
    private val dirty1: Int,
    private val vipLevel: Int,
    private val wealthLevel: Int,
    private val value: String
) : Function2<Composer?, Int, Unit> {
    override fun invoke(currentComposer: Composer?, flags: Int) {
        // The non-null assertion throws if this body is ever invoked without a composer.
        val composer = currentComposer!!
        // The body is skipped only when the flags masked with 0xB equal 2 and the composer is
        // skipping. Any other flags rerun the whole row.
        if ((flags and 0xB xor 0x2) != 0 || !composer.skipping) {
            // The hash is read before reset so that a change in constraint helpers during this
            // pass can be detected at the end.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            val layoutScope = scope
            composer.X(1474330148)
            // Destructuring order decides which reference each name gets. Reordering these names
            // silently swaps the anchors used below.
            val (
                rankRef,
                avatarRef,
                nameRef,
                accountRef,
                vipRef,
                wealthRef,
                coinRef,
                genderRef,
            ) = scope.createRefs()
            composer.X(-2030651523)
            // Ranks 1 and 2 get their own backgrounds. Any other rank up to 3, including 0 or a
            // negative value, gets the third background, and ranks above 3 get none.
            if (rank <= 3) {
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(
                        when (rank) {
                            1 -> R.drawable.bg_lucky_pull_rank_first
                            2 -> R.drawable.bg_lucky_pull_rank_second
                            else -> R.drawable.bg_lucky_pull_rank_third
                        },
                        composer,
                        0
                    ),
                    null,
                    SizeKt.f(Modifier, 0.0f, 1, null),
                    null,
                    ContentScale.Companion.b(),
                    0.0f,
                    null,
                    composer,
                    25016,
                    104
                )
            }
            composer.R()

            TextKt.c(
                "$rank",
                layoutScope.constrainAs(Modifier, rankRef, RankItemRankTextConstraints),
                Color.Companion.h(),
                TextUnitKt.getSp(11),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131056
            )
            // The same placeholder is shown while loading and on error, so a failed avatar load
            // looks like one that has not loaded yet.
            val painter = PainterResources_androidKt.painterResource(R.drawable.ic_user_circle_avatar_placeholder, composer, 6)
            val errorPainter = PainterResources_androidKt.painterResource(R.drawable.ic_user_circle_avatar_placeholder, composer, 6)
            composer.X(-2030610767)
            var modifier = ClipKt.clip(
                SizeKt.t(Modifier, Dp(48f)),
                androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()
            )
            composer.X(-2030609487)
            // Only the first two ranks get the highlighted border. Rank 3 keeps the plain clipped
            // avatar.
            if (rank == 1 || rank == 2) {
                modifier = BorderKt.f(
                    modifier,
                    Dp(1f),
                    ColorResources_androidKt.colorResource(R.color.color_FFF61C, composer, 6),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()
                )
            }
            composer.R()
            composer.R()
            // Each constraint lambda is remembered and rebuilt only when the references it reads change.
            composer.X(-2030599095)
            val avatarChanged = composer.changed(rankRef)
            var avatarConstraints = composer.rememberedValue()
            if (avatarChanged || avatarConstraints === Composer.Empty) {
                avatarConstraints = RankItemAvatarConstraints(rankRef)
                composer.updateRememberedValue(avatarConstraints)
            }
            composer.R()
            val avatarModifier = layoutScope.constrainAs(
                modifier,
                avatarRef,
                avatarConstraints as (ConstrainScope) -> Unit
            )
            // Bits from dirty are shifted into the slot of the argument they describe, and the
            // mask 14 keeps three bits. Reordering arguments means recomputing these shifts.
            SingletonAsyncImageKt.AsyncImage(
                avatar,
                null,
                avatarModifier,
                painter,
                errorPainter,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                null,
                composer,
                0x9030 or (dirty shr 12 and 14),
                0,
                65504
            )
            // Only gender 1 shows the male icon. 0 and every other value show the female icon.
            val res2 = if (gender == 1) {
                R.mipmap.ic_dynamic_male
            } else {
                R.mipmap.ic_dynamic_female
            }
            val genderPainter = PainterResources_androidKt.painterResource(res2, composer, 0)
            composer.X(-2030585883)
            val genderChanged = composer.changed(avatarRef)
            var genderConstraints = composer.rememberedValue()
            if (genderChanged || genderConstraints === Composer.Empty) {
                genderConstraints = RankItemGenderConstraints(avatarRef)
                composer.updateRememberedValue(genderConstraints)
            }
            composer.R()
            ImageKt.Image(
                genderPainter,
                null,
                layoutScope.constrainAs(Modifier, genderRef, genderConstraints as (ConstrainScope) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            val color = Color.Companion.h()
            val res3 = TextUnitKt.getSp(14)
            val overflow = TextOverflow.Companion.b()
            val nameWidthModifier = SizeKt.y(Modifier, Dp(125f))
            composer.X(-2030572519)
            val nameChanged = composer.changed(avatarRef)
            var nameConstraints = composer.rememberedValue()
            if (nameChanged || nameConstraints === Composer.Empty) {
                nameConstraints = RankItemNameConstraints(avatarRef)
                composer.updateRememberedValue(nameConstraints)
            }
            composer.R()
            val nameModifier = layoutScope.constrainAs(
                nameWidthModifier,
                nameRef,
                nameConstraints as (ConstrainScope) -> Unit
            )
            // maxLines is 1, so a long name is cut according to overflow within nameWidthModifier
            // instead of growing into a second line.
            TextKt.c(
                name,
                PaddingKt.m(nameModifier, 0.0f, Dp(2f), 0.0f, 0.0f, 13, null),
                color,
                res3,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                null,
                composer,
                0xD80 or (dirty shr 6 and 14),
                3120,
                120816
            )

            composer.X(-2030563836)
            // The account line is anchored to both the name and the avatar, so a change to either
            // reference rebuilds its constraints.
            val accountChanged = composer.changed(nameRef) or composer.changed(avatarRef)
            var accountConstraints = composer.rememberedValue()
            if (accountChanged || accountConstraints === Composer.Empty) {
                accountConstraints = RankItemAccountConstraints(nameRef, avatarRef)
                composer.updateRememberedValue(accountConstraints)
            }
            composer.R()
            val accountModifier =
                PaddingKt.m(
                    layoutScope.constrainAs(Modifier, accountRef, accountConstraints as (ConstrainScope) -> Unit),
                    0.0f,
                    0.0f,
                    0.0f,
                    Dp(2f),
                    7,
                    null
                )

            // Each mask selects one three-bit slot: 0x70 is bits 4–6, 0x380 bits 7–9, 0x1C00 bits
            // 10–12 and 0xE000 bits 13–15. The shifts move the forwarded bits into those slots.
            LuckyPullsRankingsDialog.drawNiceNumberItem(
                dialog,
                accountModifier,
                account,
                isDisplayNiceNumber,
                niceNumberLevel,
                composer,
                (dirty1 shl 9 and 57344)
                        or (dirty shr 21 and 896)
                        or (dirty shr 6 and 112)
                        or (dirty1 shl 9 and 7168),
                0
            )

            // A VIP badge is drawn only for a positive level.
            if (vipLevel > 0) {
                composer.X(1477277720)

                val vipPainter = PainterResources_androidKt.painterResource(LevelUtils.getVipLevelDrawable(vipLevel), composer, 0)
                val vipSizeModifier = SizeKt.v(Modifier, Dp(30f), Dp(15f))

                composer.X(-2030547228)
                val vipChanged = composer.changed(accountRef)
                var vipConstraints = composer.rememberedValue()
                if (vipChanged || vipConstraints === Composer.Empty) {
                    vipConstraints = RankItemVipConstraints(accountRef)
                    composer.updateRememberedValue(vipConstraints)
                }
                composer.R()
                ImageKt.Image(
                    vipPainter,
                    null,
                    layoutScope.constrainAs(vipSizeModifier, vipRef, vipConstraints as (ConstrainScope) -> Unit),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.R()
            } else {
                // With no VIP badge, an empty Box still takes vipRef. The wealth badge is
                // constrained against vipRef, so that reference must be placed even when there is
                // nothing to show.
                composer.X(1477719067)
                composer.X(-2030538292)
                val vipChanged = composer.changed(accountRef)
                var vipConstraints = composer.rememberedValue()
                if (vipChanged || vipConstraints === Composer.Empty) {
                    vipConstraints = RankItemVipFallbackConstraints(accountRef)
                    composer.updateRememberedValue(vipConstraints)
                }
                composer.R()
                BoxKt.Box(
                    layoutScope.constrainAs(Modifier, vipRef, vipConstraints as (ConstrainScope) -> Unit),
                    composer,
                    0
                )
                composer.R()
            }
            // The drawable is looked up by name. For example, wealthLevel 5 gives "lv5".
            val wealthPainter = PainterResources_androidKt.painterResource(ResourceUtils.getMipmapIdByName("lv$wealthLevel"), composer, 0)
            val wealthSizeModifier = SizeKt.v(Modifier, Dp(30f), Dp(15f))

            composer.X(-2030525255)
            // The wealth badge reads both vipRef and accountRef, so a change to either rebuilds
            // its constraints.
            val wealthChanged = composer.changed(vipRef) or composer.changed(accountRef)
            var wealthConstraints = composer.rememberedValue()
            if (wealthChanged || wealthConstraints === Composer.Empty) {
                wealthConstraints = RankItemWealthConstraints(vipRef, accountRef)
                composer.updateRememberedValue(wealthConstraints)
            }
            composer.R()
            ImageKt.Image(
                wealthPainter,
                null,
                layoutScope.constrainAs(wealthSizeModifier, wealthRef, wealthConstraints as (ConstrainScope) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )

            // Coin row: income icon, spacer and value text.
            val coinModifier =
                layoutScope.constrainAs(Modifier, coinRef, RankItemCoinConstraints)
            // The coin row's layout node is emitted directly. The steps from here to endNode must
            // stay in this order.
            val rowMeasurePolicy =
                RowKt.rowMeasurePolicy(
                    Arrangement.f(),
                    Alignment.Companion.i(),
                    composer,
                    48
                )
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, coinModifier)
            val constructor = ComposeUiNode.Constructor
            // An applier of the wrong type is rejected before any node is created.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.a(composer)
            Updater.c(nodeComposer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.c(nodeComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, which avoids redundant updates.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                nodeComposer.updateRememberedValue(compositeKeyHash)
                nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.c(nodeComposer, materialized, ComposeUiNode.SetModifier)
            ImageKt.Image(
                PainterResources_androidKt.painterResource(R.mipmap.ic_gift_income, composer, 6),
                "coin",
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                124
            )
            // The spacer keeps the coin icon and the value text apart by 5.
            SpacerKt.Spacer(SizeKt.y(Modifier, Dp(5f)), composer, 6)
            TextKt.c(
                value,
                null,
                Color.Companion.h(),
                TextUnitKt.getSp(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0xD80 or (dirty shr 21 and 14),
                0,
                131058
            )
            // Closing the node here makes the icon, spacer and text above its children. Anything
            // emitted after this belongs to the parent scope.
            composer.endNode()
            composer.R()

            // The callback fires only when the helpers hash differs from the value captured before
            // reset.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else {
            // Skipping leaves the previously emitted row untouched.
            composer.skipToGroupEnd()
        }
    }
}
