/*
 * DialogArgs holds everything needed to show one dialog. Every field except type has a default:
 * texts fall back to DialogText.EmptyStringData, the icon and backend message to null, and both
 * dismiss flags to true. equals, hashCode and toString cover all nine fields, including the
 * private ones.
 */
package app.ui.listitems

import app.analytics.DialogText

/**
 * 对话框参数类。
 * 用于封装构建和显示一个对话框所需的所有配置信息。
 *
 * @param type 对话框的类型。
 * @param headerIconResId 对话框头部图标的资源 ID，可选。
 * @param title 对话框的标题文本。
 * @param backendDrivenMessage 后端下发的消息内容，可选。
 * @param message 对话框的正文消息文本。
 * @param negativeButtonText 负面按钮的文本。
 * @param positiveButtonText 正面按钮的文本。
 * @param dismissOnBackPress 点击返回键是否能关闭对话框，默认为 true。
 * @param dismissOnClickOutside 点击对话框外部区域是否能关闭对话框，默认为 true。
 */
class DialogArgs(
    val type: ActionResult,
    val headerIconResId: Int? = null,
    val title: DialogText = DialogText.EmptyStringData,
    private val backendDrivenMessage: DialogText? = null,
    val message: DialogText = DialogText.EmptyStringData,
    val negativeButtonText: DialogText = DialogText.EmptyStringData,
    val positiveButtonText: DialogText = DialogText.EmptyStringData,
    private val dismissOnBackPress: Boolean = true,
    private val dismissOnClickOutside: Boolean = true
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogArgs) return false

        // Private fields count as well, so two instances differing only in backendDrivenMessage or
        // a dismiss flag are not equal.
        if (type != other.type) return false
        if (headerIconResId != other.headerIconResId) return false
        if (title != other.title) return false
        // A null message equals only another null.
        if (backendDrivenMessage != other.backendDrivenMessage) return false
        if (message != other.message) return false
        if (negativeButtonText != other.negativeButtonText) return false
        if (positiveButtonText != other.positiveButtonText) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        return dismissOnClickOutside == other.dismissOnClickOutside
    }

    /**
     * The fields are folded with a multiplier of 31 in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        // An Int hashes to its own value, so the id is added directly, and a null id contributes
        // 0. A null id and an id of 0 hash the same but equals still tells them apart.
        result = 31 * result + (headerIconResId ?: 0)
        result = 31 * result + title.hashCode()
        // A null backend message adds 0 instead of calling hashCode on null.
        result = 31 * result + (backendDrivenMessage?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + negativeButtonText.hashCode()
        result = 31 * result + positiveButtonText.hashCode()
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        return result
    }

    /**
     * Prints private fields too, so logs show the full dialog configuration.
     */
    override fun toString(): String {
        return "DialogArgs(type=$type, headerIconResId=$headerIconResId, title=$title, backendDrivenMessage=$backendDrivenMessage, message=$message, negativeButtonText=$negativeButtonText, positiveButtonText=$positiveButtonText, dismissOnBackPress=$dismissOnBackPress, dismissOnClickOutside=$dismissOnClickOutside)"
    }
}
