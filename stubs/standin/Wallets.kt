// Stand-in for the payer's side of WeChat Pay and Alipay (billing services, not rebuilt): what the
// payer did with each order that a wallet was handed. The payer backs out, so every order stays unpaid.
package standin

object Wallets {

    /** Set by tests alone: while true, the payer pays each order that a wallet is handed. */
    @JvmField
    @Volatile
    var paying = false

    private val paid = HashSet<String>()

    /** The payer's answer to [order] of [wallet] ("WECHAT", "ALIPAY"): true when paid. */
    @JvmStatic
    @Synchronized
    fun pay(wallet: String, order: String?): Boolean {
        if (!paying || order.isNullOrEmpty()) return false
        paid.add("$wallet:$order")
        return true
    }

    /** Whether [order] was paid through [wallet], as the wallet's server tells the cloud. */
    @JvmStatic
    @Synchronized
    fun isPaid(wallet: String, order: String?): Boolean = "$wallet:$order" in paid
}
