package app.gift.ticket

/**
 * Results of the ticket gift dialog. onCancel comes from both the close button and back press.
 */
interface ExtraListener {

    /**
     * 只用来关闭邀请弹窗
     */
    fun onCancel()

    /**
     * 送礼物成功.
     */
    fun onSuccess()

    /**
     * 其他情况，在当前接口里，是指送礼物的异常情况。
     * @param code :错误码
     * @param error :错误描述
     */
    fun onFail(code: Int, error: String?)
}
