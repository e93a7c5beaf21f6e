package indexbar

/** A row of an indexed list: its text, the pinyin of that text and the index letter it sorts under. */
abstract class PinyinIndexBean {

    var baseIndexPinyin: String? = null

    var baseIndexTag: String? = null

    abstract fun getTarget(): String

    open fun isNeedToPinyin(): Boolean = true

    open fun isShowSuspension(): Boolean = true
}
