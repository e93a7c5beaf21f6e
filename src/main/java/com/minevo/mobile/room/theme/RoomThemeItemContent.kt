package com.minevo.mobile.room.theme

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.SingletonAsyncImageKt

import com.minevo.mobile.R
import com.minevo.mobile.extend.ComposeExKt

import androidx.compose.ui.unit.TextUnitKt

/**
 * Content for one theme tile inside constraintScope. The theme image is composed first. Then come
 * the remaining-days badge, the selected mark, the review band and the expired layer, each gated
 * by its own flag, so later layers sit above earlier ones. The flags are independent, and any mix
 * may show at once.
 */
class RoomThemeItemContent(
    private val constraintScope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val themeUrl: String,
    private val dirty: Int,
    private val remainingDays: Int,
    private val selected: Boolean,
    private val review: Boolean,
    private val expired: Boolean,
    private val onDelete: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * The body runs unless (index and 11) equals 2 and composer.k() returns true. In that case
     * composer.N() is called instead and nothing is emitted. Example: index 2 gives 2 and 11 = 2,
     * so it may skip; index 3 gives 3 and always runs.
     */
    override operator fun invoke(composer: Composer, index: Int) {
        if (index and 11 != 2 || !composer.k()) {
            with(constraintScope) {
                // Taken before any child is added and compared again at the end, so a change made
                // during this pass can be noticed.
                val constrainRef1 = d()
                e()
                // Opens the group closed by the last composer.R(). Every X(key) below is likewise
                // paired with an R() placed after its if, so the group nesting is the same whether
                // or not a branch runs.
                composer.X(-94162471)
                // Both painters load the same placeholder drawable and fill the fourth and fifth
                // slots of the image call.
                val painter1 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                    R.drawable.ic_room_bg_placeholder,
                    composer,
                    6,
                )
                val painter2 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                    R.drawable.ic_room_bg_placeholder,
                    composer,
                    6,
                )
                val modifier1 = androidx.compose.ui.Modifier.Companion
                val modifier2 = SizeKt.f(modifier1, 0f, 1, null)
                // Shared by the image clip, both badge shapes and the expired tint, so the tint's
                // rounded corners line up with the image underneath.
                val cornerRadius = 12f
                val modifier4 = androidx.compose.ui.draw.ClipKt.clip(
                    modifier2,
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius)),
                )
                val contentScaleCompanion = androidx.compose.ui.layout.ContentScale.Companion
                val contentScale = contentScaleCompanion.a()
                // The flags argument is ((dirty shr 18) and 14) or 0x9030, because shr, and and or
                // share one precedence and group left to right. Example: dirty 0x000C0000 gives 3,
                // then 2, then 0x9032.
                SingletonAsyncImageKt.AsyncImage(
                    themeUrl,
                    null,
                    modifier4,
                    painter1,
                    painter2,
                    null,
                    null,
                    null,
                    null,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    0,
                    false,
                    null,
                    composer,
                    dirty shr 18 and 14 or 0x9030,
                    0x6,
                    0x0FBE0,
                )
                composer.X(1243899435)
                // Zero still shows the badge with 0 days; any negative value hides it.
                if (remainingDays >= 0) {
                    // A 95 by 24 badge whose shape rounds only the first and third corners with
                    // cornerRadius, leaving the other two square. It is filled with the accent
                    // start-to-end gradient.
                    val constrainedModifier = g(
                        BackgroundKt.b(
                            androidx.compose.ui.draw.ClipKt.clip(
                                SizeKt.v(
                                    modifier1,
                                    androidx.compose.ui.unit.Dp(95f),
                                    androidx.compose.ui.unit.Dp(24f),
                                ),
                                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(
                                    androidx.compose.ui.unit.Dp(cornerRadius),
                                    0f,
                                    androidx.compose.ui.unit.Dp(cornerRadius),
                                    0f,
                                    0xA,
                                    null,
                                ),
                            ),
                            Brush.Companion.horizontalGradient(
                                Brush.Companion,
                                listOf(
                                    Color(
                                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                            R.color.common_accent_start_color,
                                            composer,
                                            6,
                                        ),
                                    ),
                                    Color(
                                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                            R.color.common_accent_end_color,
                                            composer,
                                            6,
                                        ),
                                    ),
                                ),
                                0f,
                                java.lang.Float.POSITIVE_INFINITY,
                                0x0,
                                8,
                                null,
                            ),
                            null,
                            0f,
                            6,
                            null,
                        ),
                        h(),
                        RoomThemeItemRemainingConstraint,
                    )
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.a.b(),
                        androidx.compose.ui.Alignment.Companion.i(),
                        composer,
                        54,
                    )
                    // The key hash, locals and materialized modifier are all read before
                    // composer.I() starts the node. The node is closed by composer.v() after its
                    // children.
                    val hashCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.r()
                    val materialized = ComposedModifierKt.e(composer, constrainedModifier)
                    val nodeCompanion = ComposeUiNode.o0
                    val factory = nodeCompanion.a()
                    // The applier from composer.l() is checked before the node starts; any other
                    // type leads to ComposablesKt.invalidApplier().
                    if (composer.l() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.I()
                    // composer.h() chooses between building the node from factory via M and
                    // continuing with the current one via s().
                    if (composer.h()) {
                        composer.M(factory)
                    } else {
                        composer.s()
                    }
                    val updater = Updater.a(composer)
                    Updater.c(updater, rowMeasurePolicy, nodeCompanion.e())
                    Updater.c(updater, localMap, nodeCompanion.g())
                    val setCompositeKeyHash = nodeCompanion.b()
                    // The key hash is written only when h() is true or the stored hash differs, so
                    // an unchanged hash causes no write.
                    if (updater.h() || updater.D() != hashCompositeKeyHash) {
                        updater.t(hashCompositeKeyHash)
                        updater.o(hashCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.c(updater, materialized, nodeCompanion.f())
                    val constructor2 = RowScopeInstance.INSTANCE
                    ImageKt.a(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                            R.drawable.ic_room_theme_time,
                            composer,
                            6,
                        ),
                        "ic_room_theme_expired",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x38,
                        0x7C,
                    )
                    // A 5-unit element separating the time icon from the day text.
                    SpacerKt.Spacer(
                        SizeKt.y(modifier1, androidx.compose.ui.unit.Dp(5f)),
                        composer,
                        6,
                    )
                    // remainingDays is boxed as the only format argument; for 7 the day string is
                    // formatted with 7.
                    TextKt.c(
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(
                            R.string.s_1510_s_day,
                            arrayOf(Integer.valueOf(remainingDays)),
                            composer,
                            0x46,
                        ),
                        null,
                        Color.Companion.h(),
                        TextUnitKt.getSp(13),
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
                        0xD80,
                        0x0,
                        0x1FFF2,
                    )
                    // Closes the badge node started by composer.I(); the icon, spacer and text
                    // above are its children.
                    composer.v()
                }
                // Closes the group from X(1243899435) whether or not the badge was composed.
                composer.R()
                composer.X(1243952001)
                if (selected) {
                    ImageKt.a(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                            R.drawable.ic_room_theme_selected,
                            composer,
                            6,
                        ),
                        "ic_room_theme_selected",
                        g(
                            SizeKt.t(modifier1, androidx.compose.ui.unit.Dp(16f)),
                            h(),
                            RoomThemeItemSelectedConstraint,
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x38,
                        0x78,
                    )
                }
                composer.R()
                composer.X(1243969172)
                // The band is composed before the review text, so the text is drawn over it. The
                // band fills the width at 43 high and uses contentScaleCompanion.c() instead of
                // the a() used for the theme image.
                if (review) {
                    val painter4 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.bg_room_theme_under_review,
                        composer,
                        6,
                    )
                    val band = contentScaleCompanion.c()
                    ImageKt.a(
                        painter4,
                        "bg_room_theme_under_review",
                        g(
                            SizeKt.i(SizeKt.h(modifier1, 0f, 1, null), androidx.compose.ui.unit.Dp(43f)),
                            h(),
                            RoomThemeItemReviewImageConstraint,
                        ),
                        null,
                        band,
                        0.0f,
                        null,
                        composer,
                        0x6038,
                        0x68,
                    )
                    val underReviewText = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        R.string.s_15150_under_review,
                        composer,
                        6,
                    )
                    val s = Color.Companion.h()
                    val s2 = TextUnitKt.getSp(13)
                    TextKt.c(
                        underReviewText,
                        g(
                            modifier1,
                            h(),
                            RoomThemeItemReviewTextConstraint,
                        ),
                        s,
                        s2,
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
                        0xD80,
                        0x0,
                        0x1FFF0,
                    )
                }
                composer.R()
                composer.X(1244008274)
                // The expired layer is a rounded tint over the whole tile, followed by the grey
                // badge, the delete icon and the reactivate button.
                if (expired) {
                    val overlayModifier = BackgroundKt.d(
                        androidx.compose.ui.draw.ClipKt.clip(
                            SizeKt.f(modifier1, 0f, 1, null),
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius)),
                        ),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.color_94000000, composer, 6),
                        null,
                        2,
                        null,
                    )
                    val alignmentCompanion = androidx.compose.ui.Alignment.Companion
                    val overlayMeasurePolicy = BoxKt.h(alignmentCompanion.o(), false)
                    val overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.r()
                    val composedModifier2 = ComposedModifierKt.e(
                        composer,
                        overlayModifier,
                    )
                    val nodeCompanion = ComposeUiNode.o0
                    val overlayFactory = nodeCompanion.a()
                    if (composer.l() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.I()
                    if (composer.h()) {
                        composer.M(overlayFactory)
                    } else {
                        composer.s()
                    }
                    val overlayUpdater = Updater.a(composer)
                    Updater.c(overlayUpdater, overlayMeasurePolicy, nodeCompanion.e())
                    Updater.c(overlayUpdater, currentCompositionLocalMap, nodeCompanion.g())
                    val q5 = nodeCompanion.b()
                    if (overlayUpdater.h() || overlayUpdater.D() != overlayKeyHash) {
                        overlayUpdater.t(overlayKeyHash)
                        overlayUpdater.o(overlayKeyHash, q5)
                    }
                    Updater.c(overlayUpdater, composedModifier2, nodeCompanion.f())
                    val boxScope = BoxScopeInstance.a
                    // Closes the tint box right after setup, so it has no children. The badge,
                    // delete icon and reactivate button are siblings composed after it, so they
                    // are drawn on top of the tint.
                    composer.v()
                    val badgeClip = androidx.compose.ui.draw.ClipKt.clip(
                        SizeKt.v(
                            modifier1,
                            androidx.compose.ui.unit.Dp(95f),
                            androidx.compose.ui.unit.Dp(24f),
                        ),
                        androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(
                            androidx.compose.ui.unit.Dp(cornerRadius),
                            0f,
                            androidx.compose.ui.unit.Dp(cornerRadius),
                            0f,
                            0xA,
                            null,
                        ),
                    )
                    val brushCompanion = Brush.Companion
                    // This badge has its own constraint, so it can appear together with the
                    // remaining-days badge when expired is true and remainingDays is not negative.
                    // It uses the same 95 by 24 shape with a grey gradient.
                    val constrainedModifier2 = g(
                        BackgroundKt.b(
                            badgeClip,
                            Brush.Companion.horizontalGradient(
                                brushCompanion,
                                listOf(
                                    Color(
                                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                            R.color.color_CCCCCC,
                                            composer,
                                            6,
                                        ),
                                    ),
                                    Color(
                                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                            R.color.color_848484,
                                            composer,
                                            6,
                                        ),
                                    ),
                                ),
                                0f,
                                java.lang.Float.POSITIVE_INFINITY,
                                0x0,
                                8,
                                null,
                            ),
                            null,
                            0f,
                            6,
                            null,
                        ),
                        h(),
                        RoomThemeItemExpiredBadgeConstraint,
                    )
                    val badgeMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.a.b(),
                        alignmentCompanion.i(),
                        composer,
                        54,
                    )
                    val hashCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val colorAtFt = composer.r()
                    val materialized2 = ComposedModifierKt.e(composer, constrainedModifier2)
                    val badgeFactory = nodeCompanion.a()
                    if (composer.l() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.I()
                    if (composer.h()) {
                        composer.M(badgeFactory)
                    } else {
                        composer.s()
                    }
                    val constructor8 = Updater.a(composer)
                    Updater.c(constructor8, badgeMeasurePolicy, nodeCompanion.e())
                    Updater.c(constructor8, colorAtFt, nodeCompanion.g())
                    val hashCompositeKeyHash3 = nodeCompanion.b()
                    if (constructor8.h() || constructor8.D() != hashCompositeKeyHash2) {
                        constructor8.t(hashCompositeKeyHash2)
                        constructor8.o(hashCompositeKeyHash2, hashCompositeKeyHash3)
                    }
                    Updater.c(constructor8, materialized2, nodeCompanion.f())
                    val constructor7 = RowScopeInstance.INSTANCE
                    ImageKt.a(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                            R.drawable.ic_room_theme_time,
                            composer,
                            6,
                        ),
                        "ic_room_theme_expired",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x38,
                        0x7C,
                    )
                    SpacerKt.Spacer(
                        SizeKt.y(modifier1, androidx.compose.ui.unit.Dp(5f)),
                        composer,
                        0x6,
                    )
                    val expiredText = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        R.string.s_15150_expired,
                        composer,
                        6,
                    )
                    val colorCompanion = Color.Companion
                    TextKt.c(
                        expiredText,
                        null,
                        colorCompanion.h(),
                        TextUnitKt.getSp(13),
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
                        0xD80,
                        0x0,
                        0x1FFF2,
                    )
                    composer.v()
                    val painter5 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.ic_room_theme_delete,
                        composer,
                        6,
                    )
                    val deleteIconModifier = g(
                        SizeKt.t(modifier1, androidx.compose.ui.unit.Dp(22f)),
                        h(),
                        RoomThemeItemDeleteIconConstraint,
                    )
                    // The group around the remembered click is closed by composer.R() before the
                    // image receives the handler.
                    composer.X(1244081912)
                    // The remembered click handler is rebuilt only when onDelete changed
                    val deleteChanged = (dirty and 0x70000000) == 536870912
                    var rememberedClick = composer.D()
                    // Rebuild when the 3-bit field masked by 0x70000000 in dirty equals 2, or when
                    // D() still returns Composer.Empty. Example: dirty 0x20000000 rebuilds, while
                    // 0x10000000 reuses the stored handler. t() stores the new one so later passes
                    // read it back through D().
                    if (deleteChanged || rememberedClick == Composer.Empty) {
                        rememberedClick = RoomThemeItemDeleteClick(
                            onDelete,
                        )
                        composer.t(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val deleteClick = rememberedClick as () -> Unit
                    composer.R()
                    // Passes the remembered handler, so ComposeExKt.i gets the same instance on
                    // every pass until onDelete changes.
                    ImageKt.a(
                        painter5,
                        "ic_room_theme_delete",
                        ComposeExKt.i(
                            deleteIconModifier,
                            0L,
                            deleteClick,
                            1,
                            null,
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x38,
                        0x78,
                    )
                    // A 116 by 30 button rounded with 16 rather than cornerRadius, filled with the
                    // same accent gradient as the remaining-days badge.
                    val boxScreenCheckRunnable = BackgroundKt.b(
                        androidx.compose.ui.draw.ClipKt.clip(
                            g(
                                SizeKt.v(
                                    modifier1,
                                    androidx.compose.ui.unit.Dp(116f),
                                    androidx.compose.ui.unit.Dp(30f),
                                ),
                                h(),
                                RoomThemeItemReactivateConstraint,
                            ),
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f)),
                        ),
                        Brush.Companion.horizontalGradient(
                            brushCompanion,
                            listOf(
                                Color(
                                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                        R.color.common_accent_start_color,
                                        composer,
                                        6,
                                    ),
                                ),
                                Color(
                                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                        R.color.common_accent_end_color,
                                        composer,
                                        6,
                                    ),
                                ),
                            ),
                            0f,
                            java.lang.Float.POSITIVE_INFINITY,
                            0x0,
                            8,
                            null,
                        ),
                        null,
                        0f,
                        6,
                        null,
                    )
                    val constructor9 = BoxKt.h(
                        alignmentCompanion.e(),
                        false,
                    )
                    val reactivateKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                        composer,
                        0,
                    )
                    val internalFrameScope = composer.r()
                    val reactivateModifier = ComposedModifierKt.e(
                        composer,
                        boxScreenCheckRunnable,
                    )
                    val reactivateFactory = nodeCompanion.a()
                    if (composer.l() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.I()
                    if (composer.h()) {
                        composer.M(reactivateFactory)
                    } else {
                        composer.s()
                    }
                    val reactivateUpdater = Updater.a(composer)
                    Updater.c(reactivateUpdater, constructor9, nodeCompanion.e())
                    Updater.c(reactivateUpdater, internalFrameScope, nodeCompanion.g())
                    val q6 = nodeCompanion.b()
                    if (reactivateUpdater.h() || reactivateUpdater.D() != reactivateKeyHash) {
                        reactivateUpdater.t(reactivateKeyHash)
                        reactivateUpdater.o(reactivateKeyHash, q6)
                    }
                    Updater.c(reactivateUpdater, reactivateModifier, nodeCompanion.f())
                    TextKt.c(
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(
                            R.string.s_15150_reactivate,
                            composer,
                            6,
                        ),
                        null,
                        colorCompanion.h(),
                        TextUnitKt.getSp(13),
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
                        0xD80,
                        0x0,
                        0x1FFF2,
                    )
                    // Closes the reactivate box; the text above is its only child.
                    composer.v()
                }
                // Closes the group from X(1244008274) whether or not the expired layer ran.
                composer.R()
                // Closes the outer group from X(-94162471). It comes before the d() check, so that
                // check sees the value after every child was added.
                composer.R()
                // Notify the layout when the helpers changed during this composition
                if (d() != constrainRef1) {
                    onHelpersChanged.invoke()
                }
            }
        } else {
            // On a skipped pass nothing is composed and onHelpersChanged is never called.
            composer.N()
        }
    }
}
