/*
 * A vertical layout that throws away and rebuilds all its children whenever setUsers or
 * setAvatarSizeDp runs. The first child is a FrameLayout row of circular avatars, each shifted
 * right by overlayOffset per index and stacked with translationZ so earlier avatars sit on top.
 * The second child shows names: up to three users get one equal-width name cell each. With more
 * users, only three slots are drawn, the third shows a dimmed avatar with "+N", and the names
 * merge into one line that ends with the total. avatarList is the only state that updateLayout
 * reads.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.ChildInfo
import com.landalix.app.util.ImageUtil

/**
 * 头像层叠显示布局
 * 功能：
 * 1. 将用户头像以重叠效果展示（类似卡片堆叠）
 * 2. 当超过最大显示数量时，最后一个头像显示"+N"表示剩余用户数
 * 3. 自动生成显示用户名称列表（支持多用户/单用户文案切换）
 * 4. 头像大小可动态配置
 */
class AvatarOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is a var because setAvatarSizeDp replaces it. Each avatar view gets this size from the
     * LayoutParams set in updateLayout.
     */
    private var avatarSize = dpToPx(R.dimen.s72)     // 头像显示大小（dimen 转换为 px）
    /**
     * Each avatar starts overlayOffset × index from the left. Adjacent avatars overlap by
     * avatarSize − overlayOffset, and only when avatarSize is the larger of the two.
     */
    private val overlayOffset = dpToPx(R.dimen.s59)              // 重叠偏移量（dimen 转换为px）
    /**
     * buildCombinedNames uses the literal 3 rather than this field, so both must change together.
     */
    private val maxDisplayCount = 3 // 最大显示头像数量

    /**
     * setUsers copies the caller's list into this one, so later changes to the caller's list do
     * not reach the layout until setUsers is called again.
     */
    private val avatarList = mutableListOf<ChildInfo>() // 存储所有用户

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * @param index  第几个头像（从0开始）
     * 核心逻辑：
     * 1. 加载头像（为空时灰色背景）
     * 2. 设置环形边框（为重叠时分隔开）
     * 3. 按索引设置Z轴（越小越顶层）
     */
    private fun createAvatarView(user: ChildInfo, index: Int): ImageView {
        // No LayoutParams are set here. updateLayout assigns the size and the start margin after
        // this returns.
        return ImageView(context).apply {
            // 加载头像
            if (!TextUtils.isEmpty(user.avatar)) {
                ImageUtil.loadInto(context, user.avatar, this)
            } else {
                // 为空时设置灰色占位背景
                background = createCircleBackground(Color.LTGRAY)
            }

            // 裁剪圆形头像
            clipToOutline = true

            // This background replaces the placeholder set above and keeps its grey for an empty
            // avatar. Its oval shape is the outline
            // that clipToOutline clips to. Lower indices get higher translationZ, so the first
            // avatar sits on top.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (TextUtils.isEmpty(user.avatar)) Color.LTGRAY else Color.WHITE)
                setStroke(dpToPx(R.dimen.s2), Color.WHITE) // 白色边框
            }

            // 设置Z轴层级（前面的头像在上面）
            translationZ = (avatarList.size - index).toFloat()
        }
    }

    // 生成指定色值的圆形背景
    // 用途：给头像加载失败时的占位背景、遮罩提供底色等
    private fun createCircleBackground(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL // 圆形形状
            setColor(color) // 自定义圆形底色
        }
    }


    // 用于第三个位置（且总用户数>3时），显示剩余用户数
    // 参数 extraCount - 剩余用户数
    // 核心结构：先头像 → 后半透黑遮罩 → 最后白色 "+N" 文本（N 为剩余用户数）
    private fun createCountIndicatorAvatar(user: ChildInfo, extraCount: Int, index: Int): FrameLayout {
        // The outer FrameLayout gets its size and margin from updateLayout. Within it, the avatar
        // and mask are avatarSize square, and the text fills the frame.
        return FrameLayout(context).apply {
            // 1. 底层：头像（复用原头像加载逻辑）
            val avatarImg = ImageView(context).apply {
                layoutParams = LayoutParams(avatarSize, avatarSize)
                if (!TextUtils.isEmpty(user.avatar)) {
                    ImageUtil.loadInto(context, user.avatar, this)
                } else {
                    background = createCircleBackground(Color.LTGRAY)
                }
                clipToOutline = true
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (TextUtils.isEmpty(user.avatar)) Color.LTGRAY else Color.WHITE)
                    setStroke(dpToPx(R.dimen.s2), Color.WHITE)
                }
                // These Z values order the views only inside this FrameLayout. With 5 users at
                // index 2, the avatar is 3, the mask 4 and the text 5. The container itself keeps
                // the default Z, so in the row it sits under the first two avatars.
                translationZ = (avatarList.size - index).toFloat()
            }
            addView(avatarImg)

            // 2. 中层：半透遮罩（盖住头像）
            val maskView = View(context).apply {
                layoutParams = LayoutParams(avatarSize, avatarSize)
                // An alpha of 0x99 is 153 of 255, which is about 60% opacity over the avatar.
                background = createCircleBackground(Color.parseColor("#99000000")) // 60% 透明黑
                translationZ = (avatarList.size - index + 1).toFloat() // 比头像更上层
            }
            addView(maskView)

            // 3. 顶层：白色 "+N" 文本（盖在遮罩上）
            val countText = TextView(context).apply {
                // extraCount comes from updateLayout and includes the user whose avatar lies under
                // this mask.
                text = "+$extraCount"
                textSize = 18f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER // 居中显示
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                translationZ = (avatarList.size - index + 2).toFloat() // 最上层
            }
            addView(countText)
        }
    }

    /**
     * Builds one name cell. The cell has width 0 with weight 1, so the row is shared equally among
     * the total cells. Text is held to two lines and truncated at the end.
     */
    private fun createNameView(name: String, index: Int, total: Int): TextView {
        return TextView(context).apply {
            text = name
            textSize = 14f

            setTypeface(null, Typeface.BOLD) //字体加粗

            setTextColor(resources.getColor(R.color.c_0F0F14))
            setLines(2)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setPadding(dpToPx(R.dimen.s2), 0, dpToPx(R.dimen.s2), 0) // 文字左右内边距

            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT // 高度自适应，自动换行
            ).apply {
                weight = 1f // 每个文字控件占 1 份权重，3 个就是均分
                width = 0

                // 横向间距：除最后一个外，每个文字右侧加 8dp 间距
                if (index < total - 1) {
                    // Every cell except the last gets an end gap, so the row has no trailing
                    // space.
                    marginEnd = dpToPx(R.dimen.s8)
                }

                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    // dimen 资源转 px
    private fun dpToPx(dp: Int): Int {
        // The argument is a dimen resource id, not a dp value. setAvatarSizeDp converts its dp
        // value itself.
        return App.mContext.resources.getDimensionPixelSize(dp)
    }

    /**
     * 更新布局
     */
    private fun updateLayout() {
        // Clears the old views first, so repeated calls replace the content instead of stacking
        // it. Every call rebuilds all views and loads the avatars again.
        removeAllViews()

        // 无用户：直接跳过渲染
        if (avatarList.isEmpty()) return

        // 计算需要显示的头像数量
        // 流程1：有用户（≥1个）→ 进入渲染逻辑
        val displayCount = if (avatarList.size <= maxDisplayCount) {
            avatarList.size // 1-3个：显示所有用户
        } else {
            // For example, 5 users give a displayCount of 3.
            maxDisplayCount // >3个：显示前2个用户 + 1个遮罩（总3个元素）
        }

        // 创建FrameLayout容器用于头像层叠
        val frameLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 遍历显示头像（控制创建头像的数量）
        // 1-3个用户：每个用户创建1个头像；>3个用户：创建2个头像 + 1个遮罩（core逻辑，创建部分）
        for (i in 0 until displayCount) {
            // Only the last slot, and only when users exceed maxDisplayCount, becomes the count
            // indicator. With 5 users, extraCount is 5 − 3 + 1 = 3, so "+3" stands for the third
            // to fifth users, and the third user's avatar sits under the mask.
            val avatarView = if (i == displayCount - 1 && avatarList.size > maxDisplayCount) {
                // 最后一个头像显示剩余人数（>3的场景）
                // 计算剩余人数：总用户数 - 显示数 + 1
                val extraCount = avatarList.size - displayCount + 1

                createCountIndicatorAvatar(avatarList[i], extraCount, i)
            } else {
                createAvatarView(avatarList[i], i)
            }

            // 设置布局参数和偏移
            avatarView.layoutParams = FrameLayout.LayoutParams(
                avatarSize,
                avatarSize
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // Margins are 0, overlayOffset and 2 × overlayOffset for slots 0 to 2.
                setMarginStart(overlayOffset * i)
            }

            frameLayout.addView(avatarView)
        }

        // 计算容器总宽度
        val totalWidth = avatarSize + overlayOffset * (displayCount - 1)
        // The width is set explicitly so the row ends at the last avatar's right edge. Three
        // avatars need avatarSize + 2 × overlayOffset.
        frameLayout.layoutParams.width = totalWidth

        addView(frameLayout)

        // 用户数 <=3 时：显示每个用户的独立姓名（水平排列）
        if (avatarList.size <= maxDisplayCount) {
            /*
             核心逻辑：创建一个父 LinearLayout 容器，orientation=horizontal（水平排列）
            父容器宽度铺满（MATCH_PARENT），水平居中（gravity=center_horizontal），垂直间距 8dp
            调用 createNameView() 创建每个用户的姓名控件
             */
            val namesLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL //水平居中
                    topMargin = dpToPx(R.dimen.s8)
                }
            }

            // 添加nameView
            // 逻辑：wrap_content 包裹实际创建的数量、均分宽度（宽度 0+weight 1）、间距处理（除最后一个外加右边距）
            for (index in 0 until displayCount) {
                // One name per displayed avatar, in the same order as the avatars.
                val name = avatarList[index].nick
                namesLayout.addView(createNameView(name, index, displayCount))
            }

            addView(namesLayout)
        } else {
            /*
            >3 个时的合并名称展示
            核心逻辑：使用buildCombinedNames() 拼接前 3 个姓名并追加总数，
            创建单个 TextView 显示文本，水平居中、垂直间距 8dp
            */
            val combinedNames = buildCombinedNames()
            // In this branch, one centred line replaces the per-user cells.
            val nameView = TextView(context).apply {
                text = combinedNames
                textSize = 14f

                //默认字体颜色
                setTextColor(this.resources.getColor(R.color.c_0F0F14))

                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dpToPx(R.dimen.s8)
                }
            }
            addView(nameView)
        }
    }

    /**
     * 构建合并的用户名称字符串
     */
    private fun buildCombinedNames(): String {
        // Lists the first three nicks, which include the user under the "+N" mask. With A to E,
        // the result is "A、B、C 等 5 位宝贝". updateLayout calls this only when there are more than
        // three users, so the suffix is always added there.
        val displayedNames = avatarList.take(3).map { it.nick } // 取前3个（多用户逻辑核心）
        var result = displayedNames.joinToString("、")
        // 总用户数>3 时，追加 "等 N 位宝贝"（N=总用户数）
        return if (avatarList.size > 3) {
            "$result 等 ${avatarList.size} 位宝贝"
        } else {
            result
        }
    }

    /**
     * 设置头像列表
     */
    fun setUsers(users: List<ChildInfo>) {
        // An empty list leaves the layout with no children after the rebuild.
        avatarList.clear()
        avatarList.addAll(users)
        updateLayout() // 更新UI
    }

    /**
     * 设置头像大小(根据dp)
     * @param sizeDp 大小(dp)
     */
    fun setAvatarSizeDp(sizeDp: Int) {
        // Converts dp to px with rounding. At density 2.75, 40 dp gives 110 + 0.5, which is 110.
        // overlayOffset is unchanged, so the overlap between avatars changes along with the size.
        avatarSize = (sizeDp * resources.displayMetrics.density + 0.5f).toInt()
        updateLayout()
    }

}
