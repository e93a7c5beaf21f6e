/*
 * Maps each room rank to one fixed set of visual assets: a theme color plus six drawable resource
 * IDs. These are held as constructor properties of a sealed class whose cases are singleton data
 * objects, and nothing changes after construction. Callers pick a case and read its properties to
 * style the profile screen. Because the hierarchy is sealed, an exhaustive `when` over RoomLevel
 * needs a branch for every case or an else branch. The IDs are R constants, so a reference to a
 * drawable that does not exist fails the build rather than the running app.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.graphics.Color
import com.minevo.mobile.R

/**
 * Rank visual metadata for the room profile surface.
 *
 * Each level pairs a theme color with its drawables: profile-card
 * background, stage logo (medal), info-module background, right-arrow
 * circle icon, room home drawable and top-contributors module background.
 *
 * [None] reuses the black-iron assets and color with the "none" medal.
 */
sealed class RoomLevel(
    /** Theme color of the level. */
    val themeColor: Color,
    /** Profile-card background (drawable resource). */
    val rootBackgroundRes: Int,
    /** Stage logo / medal (drawable resource). */
    val stageLogoRes: Int,
    /** Info-module background (drawable resource). */
    val infoModuleBackgroundRes: Int,
    /** Right-arrow circle icon (drawable resource). */
    val arrowCircleRightRes: Int,
    /** Room home drawable (drawable resource). */
    val userHomeRes: Int,
    /** Top-contributors module background (drawable resource). */
    val contributorModuleBackgroundRes: Int,
) {
    /** No level — black-iron assets with the "none" medal. */
    data object None : RoomLevel(
        themeColor = BlackIronColor,
        rootBackgroundRes = R.drawable.bg_room_profile_blackiron,
        stageLogoRes = R.drawable.ic_room_medal_none,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_blackiron,
        arrowCircleRightRes = R.drawable.ic_room_blackiron,
        userHomeRes = R.drawable.ic_room_home_blackiron,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_blackiron,
    )

    /**
     * Every case follows one naming pattern: each resource name ends with the level's suffix, the
     * medal uses the ic_room_medal_ prefix and the arrow icon the bare ic_room_ prefix. A level
     * added in this pattern needs all six drawables under those names plus its own color constant.
     */
    data object Bronze : RoomLevel(
        themeColor = BronzeColor,
        rootBackgroundRes = R.drawable.bg_room_profile_bronze,
        stageLogoRes = R.drawable.ic_room_medal_bronze,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_bronze,
        arrowCircleRightRes = R.drawable.ic_room_bronze,
        userHomeRes = R.drawable.ic_room_home_bronze,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_bronze,
    )

    /**
     * As a data object, Silver gets a generated toString that returns its bare name, and it equals
     * only itself, so `==` and `is` checks agree.
     */
    data object Silver : RoomLevel(
        themeColor = SilverColor,
        rootBackgroundRes = R.drawable.bg_room_profile_silver,
        stageLogoRes = R.drawable.ic_room_medal_silver,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_silver,
        arrowCircleRightRes = R.drawable.ic_room_silver,
        userHomeRes = R.drawable.ic_room_home_silver,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_silver,
    )

    /**
     * All cases pass named arguments. All six resource parameters are plain Int, so positional
     * arguments would still compile after a parameter reorder while silently swapping drawables.
     */
    data object Gold : RoomLevel(
        themeColor = GoldColor,
        rootBackgroundRes = R.drawable.bg_room_profile_gold,
        stageLogoRes = R.drawable.ic_room_medal_gold,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_gold,
        arrowCircleRightRes = R.drawable.ic_room_gold,
        userHomeRes = R.drawable.ic_room_home_gold,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_gold,
    )

    /**
     * Nothing in this class orders the levels. Unlike an enum, a sealed class exposes no ordinal,
     * so declaration order cannot be used to compare ranks.
     */
    data object Lion : RoomLevel(
        themeColor = LionColor,
        rootBackgroundRes = R.drawable.bg_room_profile_lion,
        stageLogoRes = R.drawable.ic_room_medal_lion,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_lion,
        arrowCircleRightRes = R.drawable.ic_room_lion,
        userHomeRes = R.drawable.ic_room_home_lion,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_lion,
    )

    data object Diamond : RoomLevel(
        themeColor = DiamondColor,
        rootBackgroundRes = R.drawable.bg_room_profile_diamond,
        stageLogoRes = R.drawable.ic_room_medal_diamond,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_diamond,
        arrowCircleRightRes = R.drawable.ic_room_diamond,
        userHomeRes = R.drawable.ic_room_home_diamond,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_diamond,
    )

    data object Dragon : RoomLevel(
        themeColor = DragonColor,
        rootBackgroundRes = R.drawable.bg_room_profile_dragon,
        stageLogoRes = R.drawable.ic_room_medal_dragon,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_dragon,
        arrowCircleRightRes = R.drawable.ic_room_dragon,
        userHomeRes = R.drawable.ic_room_home_dragon,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_dragon,
    )

    /**
     * These properties hold resource references, not loaded drawables. A composable still has to
     * resolve them, for example with painterResource.
     */
    data object Leopard : RoomLevel(
        themeColor = LeopardColor,
        rootBackgroundRes = R.drawable.bg_room_profile_leopard,
        stageLogoRes = R.drawable.ic_room_medal_leopard,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_leopard,
        arrowCircleRightRes = R.drawable.ic_room_leopard,
        userHomeRes = R.drawable.ic_room_home_leopard,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_leopard,
    )

    /**
     * themeColor is a Compose Color value, so it can be used directly in modifiers and text styles
     * without the Context lookup the drawable IDs need.
     */
    data object Falcon : RoomLevel(
        themeColor = FalconColor,
        rootBackgroundRes = R.drawable.bg_room_profile_falcon,
        stageLogoRes = R.drawable.ic_room_medal_falcon,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_falcon,
        arrowCircleRightRes = R.drawable.ic_room_falcon,
        userHomeRes = R.drawable.ic_room_home_falcon,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_falcon,
    )

    /**
     * BlackIron shares its color and five of its six drawables with None; only stageLogoRes
     * differs. Code that tells the two apart by color or background sees them as equal, so compare
     * the objects themselves.
     */
    data object BlackIron : RoomLevel(
        themeColor = BlackIronColor,
        rootBackgroundRes = R.drawable.bg_room_profile_blackiron,
        stageLogoRes = R.drawable.ic_room_medal_blackiron,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_blackiron,
        arrowCircleRightRes = R.drawable.ic_room_blackiron,
        userHomeRes = R.drawable.ic_room_home_blackiron,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_blackiron,
    )

    data object Supreme : RoomLevel(
        themeColor = SupremeColor,
        rootBackgroundRes = R.drawable.bg_room_profile_supreme,
        stageLogoRes = R.drawable.ic_room_medal_supreme,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_supreme,
        arrowCircleRightRes = R.drawable.ic_room_supreme,
        userHomeRes = R.drawable.ic_room_home_supreme,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_supreme,
    )

    /**
     * Each case is a singleton initialized on first access, so every caller reading Royal gets the
     * same instance with the same fixed IDs.
     */
    data object Royal : RoomLevel(
        themeColor = RoyalColor,
        rootBackgroundRes = R.drawable.bg_room_profile_royal,
        stageLogoRes = R.drawable.ic_room_medal_royal,
        infoModuleBackgroundRes = R.drawable.bg_room_profile_info_royal,
        arrowCircleRightRes = R.drawable.ic_room_royal,
        userHomeRes = R.drawable.ic_room_home_royal,
        contributorModuleBackgroundRes = R.drawable.bg_room_profile_contributors_royal,
    )
}
