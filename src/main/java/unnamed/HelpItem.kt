package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * 帮助项数据类
 * @param title 帮助项标题
 * @param iconRes 图标资源ID
 * @param action 点击后的操作类型
 */
@Keep
data class HelpItem(
    val title: String,
    @DrawableRes val iconRes: Int,
    val action: HelpAction
)
