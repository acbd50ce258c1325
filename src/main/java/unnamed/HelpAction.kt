package unnamed

/**
 * This selects what a HelpItem does when the user clicks it.
 */
enum class HelpAction {
    CONTACT_SERVICE, // 联系客服
    DEVICE_INSTRUCTION, // 设备使用说明
    FAQ // 常见问题
}
