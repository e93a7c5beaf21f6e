/*
 * Builds the room's bottom game panel as a sectioned list. The constructor assembles headers and
 * game entries once, in display order, and hands them to the adapter. convert draws the entries
 * and convertHead draws the headers. Which entries appear depends on the room type, on whether the
 * user is owner or admin, and on several remote or locally stored switches. Each game entry's hot
 * flag comes from comparing the current room's hotGame value with a fixed constant for that entry.
 * convert turns the hot and new flags into a corner badge.
 */
package com.minevo.mobile.ui.gamepanel

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.minevo.mobile.R
import com.minevo.mobile.utils.RoomType
import config.AppConfigCache

/**
 * The first layout id is used for game entries and the second for section headers. roomType only
 * decides whether the interactive section and the two headers are built.
 */
class GamePanelAdapter(@RoomType roomType: Int) : BaseSectionQuickAdapter<SectionGamePanelItemUIModel, BaseViewHolder>(R.layout.item_room_bottom_game, R.layout.item_room_bottom_game_column, listOf()) {

    /**
     * Holds headers and entries in the order they are added, which is the order they appear on
     * screen.
     */
    private val sectionList: ArrayList<SectionGamePanelItemUIModel> = ArrayList()

    private var luckyFruitFirstOpen = true

    init {

        //当前房间的热门游戏
        val hotGame = AvRoomDataManager.get().currentRoomInfo?.hotGame ?: 0

        //只在非语聊房添加
        if (!RoomInfo.isAudioRoom(roomType)) {
            //互动游戏
            val interactiveGamesTitle = StringUtils.getString(R.string.s_1530_interactive_games)
            val interactiveGamesHeader = SectionGamePanelItemUIModel(true, interactiveGamesTitle)
            sectionList.add(interactiveGamesHeader)
            //礼物墙
            val giftWall = GamePanelItem(R.mipmap.ic_popular_gifts_wall, R.string.s_gift_wall, 5)
            val giftWallIUModel = SectionGamePanelItemUIModel(giftWall)
            sectionList.add(giftWallIUModel)

            //转盘
            if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
                val wheel = GamePanelItem(R.drawable.turntable_ic_minimize, R.string.s_1280_wheel, 6)
                val wheelIUModel = SectionGamePanelItemUIModel(wheel)
                sectionList.add(wheelIUModel)
            }

            //满足条件的时候才添加红包
            if (Constants.luckyBagSwitch) {
                val redPackage = GamePanelItem(R.drawable.ic_red_package, R.string.s_1340_red_package, 7)
                val redPackageUIModel = SectionGamePanelItemUIModel(redPackage)
                sectionList.add(redPackageUIModel)
            }

            //好玩游戏
            val funGamesTitle = StringUtils.getString(R.string.s_1530_fun_games)
            val funGamesHeader = SectionGamePanelItemUIModel(true, funGamesTitle)
            sectionList.add(funGamesHeader)
        }

        //龙王
        if (AppConfigCache.isEnabled("dragonKingSwitch")) {
            val dragonKing =
                GamePanelItem(R.drawable.ic_dargon_king, R.string.s_1580_dragon_king, 10, hotGame == 25)
            val dragonKingUIModel = SectionGamePanelItemUIModel(dragonKing)
            sectionList.add(dragonKingUIModel)
        }


        //水果机
        if (AppConfigCache.isEnabled("luckyFruitSwitch")) {
            // Defaults to true when the config holds no value. The result is kept in the field and
            // passed as the entry's last constructor argument.
            luckyFruitFirstOpen = AppConfigCache.getBoolean("lucky_fruit_first_open",true)
            val luckyFruit =
                GamePanelItem(R.drawable.ic_lucky_fruit, R.string.s_1530_lucky_fruit, 9, hotGame == 24,luckyFruitFirstOpen)
            val luckyFruitUIModel = SectionGamePanelItemUIModel(luckyFruit)
            sectionList.add(luckyFruitUIModel)
        }

        //数字转盘
        if (MMKV.defaultMMKV()
                .getInt("config_key_of_digital_roulette_switch", 0) != 0
        ) {
            // Reached only when the stored switch is nonzero. A missing key reads as 0, so by
            // default the roulette is hidden.
            val roulette = GamePanelItem(R.drawable.ic_roulette, R.string.room_roulette, 8, hotGame == 22)
            val rouletteUIModel = SectionGamePanelItemUIModel(roulette)
            sectionList.add(rouletteUIModel)
        }

        //游戏类型
        //扑克
        val poker = GamePanelItem(R.drawable.more_btn_poker, R.string.poker, 1, hotGame == 12)
        // Poker and the three entries after it are added in every room type, with no switch.
        val pokerUIModel = SectionGamePanelItemUIModel(poker)
        sectionList.add(pokerUIModel)

        //摩天轮
        val ferrisWheel = GamePanelItem(R.drawable.more_btn_ferris_wheel, R.string.ferris_wheel, 2, hotGame == 17)
        val ferrisWheelUIModel = SectionGamePanelItemUIModel(ferrisWheel)
        sectionList.add(ferrisWheelUIModel)

        //水果机
        val fruit = GamePanelItem(R.drawable.ic_more_room_fruit_loops, R.string.fruit, 3, hotGame == 13)
        val fruitUIModel = SectionGamePanelItemUIModel(fruit)
        sectionList.add(fruitUIModel)

        //疯狂抽奖
        val crazyDraw = GamePanelItem(R.drawable.ic_crazy_draw, R.string.crazy_draw, 4, hotGame == 19)
        val crazyDrawUIModel = SectionGamePanelItemUIModel(crazyDraw)
        sectionList.add(crazyDrawUIModel)

        // Publishes the assembled list as the adapter data, in the order it was built.
        setNewData(sectionList)

    }

    /**
     * Headers carry no item, so t is null for them and this block is skipped. Header rows are
     * drawn by convertHead instead.
     */
    override fun convert(helper: BaseViewHolder, item: SectionGamePanelItemUIModel) {
        item.t?.apply {
            // The badge shows when either flag is set, and hot decides the icon. isHot true gives
            // the hot icon whatever isNew is. isHot false with isNew true gives the new icon.
            helper.setVisible(R.id.iv_game_new, isHot || isNew)
                .setImageResource(R.id.iv_game_new, if (isHot) R.drawable.ic_game_hot else R.drawable.ic_game_new)
            // The title is stored as a resource id and resolved against the adapter's context on
            // each bind.
            helper.setText(R.id.tv_bottom_function, mContext.getString(titleResId))
                .setImageResource(R.id.iv_bottom_function, iconResId)
        }
    }

    /**
     * Shows the title string given to the header constructor in init.
     */
    override fun convertHead(helper: BaseViewHolder, item: SectionGamePanelItemUIModel) {
        helper.setText(R.id.tv_game_column, item.header)
    }

}
