/*
 * Turns a millisecond timestamp into a label relative to the device clock. Today and yesterday
 * show a localized word plus HH:mm, other days of the current year show month-day with time, and
 * older years show the full date with time. Calendar and SimpleDateFormat both use the default
 * time zone and locale.
 */
package com.minevo.mobile.feature.me.bill

import app.storage.StringUtils
import com.minevo.mobile.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 账单时间格式化工具
 *
 * 负责将毫秒时间戳转换为适合用户阅读的相对或绝对时间字符串
 */
object BillTimeFormatter {

    private fun isSameYear(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }

    // 判断是否同一天
    private fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    // 判断是否昨天
    private fun isYesterday(calendar1: Calendar, calendar2: Calendar): Boolean {
        // Works on a copy so that now is not changed. add also rolls the year, so on the first day
        // of a year a bill from the last day of the previous year still counts as yesterday.
        val yesterday = calendar2.clone() as Calendar
        yesterday.add(Calendar.DAY_OF_YEAR, -1) // 获取昨天的时间
        return calendar1[Calendar.YEAR] == yesterday[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
    }

    /**
     * 根据时间戳生成格式化时间字符串
     *
     * @param timestamp 毫秒时间戳
     * @return 格式化后的时间字符串
     *
     * 规则：
     * - 今天：显示"今天 HH:mm"
     * - 昨天：显示"昨天 HH:mm"
     * - 今年：显示"MM-dd HH:mm"
     * - 非今年：显示"yyyy-MM-dd HH:mm"
     */
    fun formatTime(timestamp: Long): String {
        val billTime = Calendar.getInstance()
        billTime.timeInMillis = timestamp
        val nowTime = Calendar.getInstance()
        nowTime.timeInMillis = System.currentTimeMillis()
        // The branches are tested in order, so a future timestamp in the current year matches
        // neither day test and gets the MM-dd form. Example: a bill at 09:05 on the day before now
        // gives the yesterday word, a space and 09:05.
        return if (isSameDay(billTime, nowTime)) {
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
            StringUtils.getStringRes(R.string.s_1500_today) + " " + time
        } else if (isYesterday(billTime, nowTime)) {
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
            StringUtils.getStringRes(R.string.s_1500_yesterday) + " " + time
        } else if (isSameYear(billTime, nowTime)) {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(timestamp))
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timestamp))
        }
    }
}
