/*
 * Turns Android NFC tag-discovery intents into NfcTagInfo summaries for one activity. Construction
 * looks up the adapter and builds the PendingIntent, intent filters and tech lists that
 * enableForegroundDispatch hands to the platform, and disableForegroundDispatch undoes that.
 * handleIntent routes each delivered intent by action. NDEF discoveries use the messages carried
 * in the intent and fall back to a live Ndef read. TECH discoveries read the tag through Ndef or,
 * failing that, through each listed technology. Plain TAG discoveries report only the id and
 * technologies. Each record becomes an NdefRecordInfo whose type string names the parse path that
 * produced it.
 */
package com.landalix.app.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.os.Parcelable

import com.talrera.compose.util.LogUtil

import java.io.IOException
import java.nio.charset.Charset
import kotlin.math.min

class NfcReaderHelper(private val activity: Activity) {
    /**
     * Null when the device has no NFC hardware; the dispatch methods then do nothing through their
     * safe calls.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Built by initializeNfc only when the adapter exists and is enabled, so it stays null if NFC
     * was off at that moment until init is called again.
     */
    private var pendingIntent: PendingIntent? = null
    private var techLists: Array<Array<String>>? = null
    private var intentFilters: Array<IntentFilter>? = null
    /**
     * Lets disableForegroundDispatch call the platform only after a successful
     * enableForegroundDispatch.
     */
    private var isForegroundDispatchEnabled = false
    /**
     * Starts true and is only ever set to false, by initializeNfc when no adapter is found.
     */
    var isSupport = true
    /**
     * Snapshot taken during setup and set false if the adapter was disabled then; isEnableSource
     * reads the live state instead.
     */
    var isEnable = true
    
    init {
        // Setup runs at construction, so the activity must already be usable for adapter lookup
        // when this helper is created.
        initializeNfc()
    }

    private fun contentToString(bytes: ByteArray): String {
        // Formats each byte for log output, for example bytes 0x54 and 0x01 become "0x54, 0x01".
        return bytes.joinToString(", ") { String.format("0x%02X", it) }
    }

    /**
     * Returns the whole trimmed string as soon as any letter or digit appears anywhere in the
     * decoded text, otherwise null; decoding errors also give null.
     */
    private fun extractTextFromRawData(data: ByteArray): String? {
        try {
            // 简单的文本提取逻辑
            val charset = Charset.forName("UTF-8")
            val str = String(data, charset)

            // 查找可读的文本内容
            if (str.length > 0) {
                for (i in 0..<str.length) {
                    if (Character.isLetterOrDigit(str[i])) {
                        return str.trim()
                    }
                }
            }
        } catch (e: Exception) {
            // 忽略解析错误
        }
        return null
    }
    
    /**
     * 初始化NFC功能
     */
    private fun initializeNfc() {
        // getDefaultAdapter returns null on devices without NFC, which is the case handled right
        // below.
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        if (nfcAdapter == null) {
            LogUtil.dx("NFC -> 设备不支持 NFC")
            isSupport = false
            return
        }

        // Returns before the pending intent and filters are built, so a later
        // enableForegroundDispatch has no pendingIntent to pass until init runs with NFC on.
        if (!nfcAdapter!!.isEnabled) {
            LogUtil.dx("NFC -> 请先启用 NFC 功能")
            isEnable = false
            return
        }
        
        // 创建PendingIntent 用于接收NFC发现
        val intent = Intent(activity, activity.javaClass)
        // SINGLE_TOP makes the tag intent reach the running activity instance instead of starting
        // a new copy on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The platform adds the tag and NDEF extras to this intent when it fires, which is why the
        // mutable flag is used.
        pendingIntent = PendingIntent.getActivity(
            activity, 0, intent, PendingIntent.FLAG_MUTABLE
        )

        // 创建IntentFilter
        val ndefFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        try {
            // The wildcard MIME type lets the NDEF filter match messages of any MIME type.
            ndefFilter.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            LogUtil.dx("NFC -> 无法添加 MIME 类型 err:${e.message}")
        }

        val tagFilter = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)

        val techFilter = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)

        // Filter order does not decide which action arrives; the platform picks the action, and
        // handleIntent branches on it.
        intentFilters = arrayOf(ndefFilter, tagFilter, techFilter)
        
        // Each inner array lists technologies that must all be present, while the outer array is a
        // list of alternatives, so a tag offering any one of these six matches
        // ACTION_TECH_DISCOVERED.
        techLists =
            arrayOf(
                arrayOf(Ndef::class.java.getName()),
                arrayOf(android.nfc.tech.NdefFormatable::class.java.getName()),
                arrayOf("android.nfc.tech.NfcA"),
                arrayOf("android.nfc.tech.NfcB"),
                arrayOf("android.nfc.tech.NfcF"),
                arrayOf("android.nfc.tech.NfcV")
            )
        
        LogUtil.dx("NFC -> initializeNfc")
    }
    
    /**
     * 判断是否为文本记录
     */
    private fun isTextRecord(record: NdefRecord): Boolean {
        // Matches only NFC Forum well-known "T" records; the type bytes are compared by content
        // because arrays use identity for ==.
        val isText =
            record.getTnf() == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT)
        LogUtil.dx("NFC -> isTextRecord: $isText")
        return isText
    }
    
    /**
     * 判断是否为URI记录
     */
    private fun isUriRecord(record: NdefRecord): Boolean {
        // Also true for any record the platform can express as a URI through toUri, so such
        // records take the URI path in parseNdefRecord before the text check.
        val isUri =
            (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_URI)) ||
                    record.toUri() != null
        LogUtil.dx("NFC -> isUriRecord: $isUri")
        return isUri
    }
    
    /**
     * 处理发现的NFC Intent
     */
    fun handleIntent(intent: Intent): NfcTagInfo? {
        // Actions other than the three NFC ones give null, so any intent can be passed in and
        // non-NFC ones are ignored.
        return when (intent.action) {
            NfcAdapter.ACTION_NDEF_DISCOVERED -> readNdefTag(intent)
            NfcAdapter.ACTION_TECH_DISCOVERED -> readTechTag(intent)
            NfcAdapter.ACTION_TAG_DISCOVERED -> readBasicTag(intent)
            else -> null
        }
    }
    
    /**
     * 解析NDEF记录
     */
    private fun parseNdefRecord(record: NdefRecord): NdefRecordInfo {
        // 记录日志以便调试
        LogUtil.dx("NFC -> parseNdefRecord TNF=${record.tnf}, type=${contentToString(record.type)}")

        // Order matters: URI is tried first, then text, then the raw-string fallbacks, and only
        // when all of those fail does the payload go out as hex under "UNKNOWN".
        return when {
            isUriRecord(record) -> parseUriRecord(record)
            isTextRecord(record) -> parseTextRecord(record)
            else -> {
                // 尝试解析为其他格式
                val alternativeParse = parseRecordAlternative(record)
                alternativeParse
                    ?: // 如果所有解析都失败，尝试直接获取原始数据
                    NdefRecordInfo(
                        type = "UNKNOWN",
                        data = record.payload.toHexString(),
                        mimeType = null
                    )
            }
        }
    }
    
    /**
     * 备用解析方法
     */
    private fun parseRecordAlternative(record: NdefRecord): NdefRecordInfo? {
        return try {
            // 尝试直接转换为字符串
            val str = String(record.payload, Charset.forName("UTF-8"))
            if (str.startsWith("http://") || str.startsWith("https://")) {
                LogUtil.dx("NFC -> parseRecordAlternative found URL: $str")
                return NdefRecordInfo("RAW_URL", str, null)
            }

            // 尝试解析为绝对URI
            if (record.tnf.toInt() == 3) { // TNF_ABSOLUTE_URI
                val uriStr =
                    String(record.payload, Charset.forName("UTF-8"))
                LogUtil.dx("NFC -> parseRecordAlternative absolute URI: $uriStr")
                return NdefRecordInfo("ABSOLUTE_URI", uriStr, null)
            }

            null
        } catch (e: Exception) {
            LogUtil.dx("NFC -> parseRecordAlternative error: ${e.message}")
            null
        }
    }
    
    /**
     * 解析文本记录
     */
    private fun parseTextRecord(record: NdefRecord): NdefRecordInfo {
        return try {
            val payload = record.payload
            // An empty payload has no status byte to read, so an empty TEXT record is returned.
            if (payload.isEmpty()) {
                return NdefRecordInfo("TEXT", "", "text/plain")
            }
            
            // 获取文本编码
            val textEncoding =
                if ((payload[0].toInt() and 0x80) == 0) "UTF-8" else "UTF-16"
            // The low six bits give the language code length; for status byte 0x02 followed by
            // "en", the text starts at offset 3.
            val languageCodeLength = payload[0].toInt() and 0x3F
            
            // 确保有足够的数据
            if (payload.size <= languageCodeLength + 1) {
                return NdefRecordInfo("TEXT", "", "text/plain")
            }
            
            // 提取文本部分
            val text = String(
                payload,
                languageCodeLength + 1,
                payload.size - languageCodeLength - 1,
                Charset.forName(textEncoding)
            )

            LogUtil.dx("NFC -> parseTextRecord text=$text")
            // 检查是否包含URL
            if (text.startsWith("http://") || text.startsWith("https://")) {
                NdefRecordInfo("TEXT_WITH_URL", text, "text/plain")
            } else {
                NdefRecordInfo("TEXT", text, "text/plain")
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> parseTextRecord error: ${e.message}")
            // Any decoding failure yields a TEXT_ERROR record with a fixed message, so one bad
            // record never aborts the message.
            NdefRecordInfo("TEXT_ERROR", "解析失败", "text/plain")
        }
    }
    
    /**
     * 解析URI记录
     */
    private fun parseUriRecord(record: NdefRecord): NdefRecordInfo {
        return try {
            // 使用Android API解析URI
            val uri = record.toUri()
            if (uri != null) {
                val uriStr = uri.toString()
                LogUtil.dx("NFC -> parseUriRecord (API): $uriStr")
                NdefRecordInfo(
                    type = "URI",
                    data = uriStr,
                    mimeType = null
                )
            } else {
                // 手动解析URI
                val manualUri = parseUriRecordManually(record)
                LogUtil.dx("NFC -> parseUriRecord (Manual): $manualUri")
                NdefRecordInfo(
                    type = "URI",
                    data = manualUri,
                    mimeType = null
                )
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> parseUriRecord error: ${e.message}")
            NdefRecordInfo(
                type = "URI_ERROR",
                data = "解析失败",
                mimeType = null
            )
        }
    }
    
    /**
     * 手动解析URI记录
     */
    private fun parseUriRecordManually(record: NdefRecord): String {
        val payload = record.payload
        if (payload.isEmpty()) return ""
        
        // The first payload byte is the NFC Forum URI identifier code, and only codes 0x01 to 0x06
        // are mapped here.
        val uriCode = payload[0].toInt()
        // An unmapped code leaves the prefix empty, yet the code byte is still dropped below; for
        // example 0x00 followed by "a.b" gives "a.b".
        var uriPrefix = ""
        
        when (uriCode) {
            0x01 -> uriPrefix = "http://www."
            0x02 -> uriPrefix = "https://www."
            0x03 -> uriPrefix = "http://"
            0x04 -> uriPrefix = "https://"
            0x05 -> uriPrefix = "tel:"
            0x06 -> uriPrefix = "mailto:"
        }
        
        // Decodes everything after the identifier byte; a payload of only that byte gives just the
        // prefix.
        val remainingData =
            String(
                payload,
                1,
                payload.size - 1,
                Charset.forName("UTF-8")
            )
        return uriPrefix + remainingData
    }
    
    /**
     * 读取基本标签（不支持NDEF）
     */
    private fun readBasicTag(intent: Intent): NfcTagInfo {
        // Without a tag extra the result has an empty id and an empty tech list.
        val tag = intent.getParcelableExtra<Tag?>(NfcAdapter.EXTRA_TAG)
        LogUtil.dx("NFC -> readBasicTag tag=$tag")
        return NfcTagInfo(
            id = tag?.id?.toHexString() ?: "",
            techList = tag?.techList?.toList() ?: emptyList(),
            records = emptyList(), // 基本标签没有NDEF记录
            source = "BASIC"
        )
    }
    
    /**
     * 从Mifare Classic读取数据
     */
    private fun readFromMifareClassic(mifare: MifareClassic): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            mifare.connect()
            LogUtil.dx("NFC -> Mifare Classic 类型: ${mifare.type}")
            LogUtil.dx("NFC -> Mifare Classic 扇区数: ${mifare.sectorCount}")

            // 最多读取第一个扇区
            val sectorsToRead = min(1, mifare.sectorCount)

            for (sectorIndex in 0..<sectorsToRead) {
                // 使用默认密钥认证扇区
                if (mifare.authenticateSectorWithKeyA(
                        sectorIndex,
                        MifareClassic.KEY_DEFAULT
                    )
                ) {
                    val blockIndex = mifare.sectorToBlock(sectorIndex)
                    // The first block of sector 0 is read, and Mifare Classic blocks are 16 bytes.
                    val data: ByteArray = mifare.readBlock(blockIndex)

                    // 尝试解析为文本
                    val text =
                        String(
                            data,
                            Charset.forName("UTF-8")
                        ).trim { it <= ' ' }
                    if (text.isNotEmpty()) {
                        records.add(
                            NdefRecordInfo(
                                "MIFARE_DATA",
                                text,
                                "application/octet-stream"
                            )
                        )

                        // 检查是否包含URL
                        if (text.startsWith("http://") || text.startsWith("https://")) {
                            records.add(
                                NdefRecordInfo(
                                    "URL_FROM_MIFARE",
                                    text,
                                    "text/plain"
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> Mifare Classic 读取失败: ${e.message}")
        } finally {
            // Close runs in finally so the connection is released even after a read error, and any
            // error from close itself is discarded.
            runCatching { mifare.close() }
        }
        return records
    }
    
    /**
     * 从Mifare Ultralight读取数据
     */
    private fun readFromMifareUltralight(mifareUL: MifareUltralight): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            mifareUL.connect()
            LogUtil.dx("NFC -> Mifare Ultralight 类型: ${mifareUL.type}")

            // 读取数据页（跳过前4页）
            val maxPages = min(16, mifareUL.maxTransceiveLength)

            for (page in 4..<maxPages) {
                // Each readPages call returns 16 bytes, which is four pages, so consecutive calls
                // overlap by three pages and the same text can show up in several records.
                val data: ByteArray = mifareUL.readPages(page)
                val text =
                    String(
                        data,
                        Charset.forName("UTF-8")
                    ).trim { it <= ' ' }

                if (text.isNotEmpty()) {
                    records.add(
                        NdefRecordInfo(
                            "MIFARE_UL_DATA",
                            text,
                            "application/octet-stream"
                        )
                    )

                    // 检查URL
                    if (text.startsWith("http://") || text.startsWith("https://")) {
                        records.add(
                            NdefRecordInfo(
                                "URL_FROM_MIFARE_UL",
                                text,
                                "text/plain"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> Mifare Ultralight 读取失败: ${e.message}")
        } finally {
            runCatching { mifareUL.close() }
        }
        return records
    }
    
    /**
     * 从NDEF标签读取数据
     */
    private fun readFromNdef(ndef: Ndef): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            // Both failure kinds only log, so a partly read tag returns whatever records were
            // collected before the error.
            ndef.connect()
            LogUtil.dx("NFC -> NDEF 连接成功")

            val ndefMessage = ndef.getNdefMessage()
            if (ndefMessage != null) {
                LogUtil.dx("NFC -> 找到 NDEF 消息，记录数: ${ndefMessage.getRecords().size}")

                // Records keep their order in the message, and each one is parsed independently by
                // parseNdefRecord.
                for (record in ndefMessage.getRecords()) {
                    val info = parseNdefRecord(record)
                    records.add(info)
                }
            } else {
                LogUtil.dx("NFC -> 没有找到 NDEF 消息")
            }
        } catch (e: IOException) {
            LogUtil.dx("NFC -> NDEF 读取失败: ${e.message}")
        } catch (e: Exception) {
            LogUtil.dx("NFC -> NDEF 读取异常: ${e.message}")
        } finally {
            runCatching { ndef.close() }
        }
        return records
    }
    
    /**
     * 从NdefFormatable读取数据
     */
    private fun readFromNdefFormatable(ndefFormatable: NdefFormatable): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            ndefFormatable.connect()

            // 尝试获取NDEF实例
            try {
                // For a tag that is not yet formatted, Ndef.get normally returns null, which
                // leaves the list empty.
                val ndef =
                    Ndef.get(ndefFormatable.getTag())
                if (ndef != null) {
                    records.addAll(readFromNdef(ndef))
                }
            } catch (e: Exception) {
                LogUtil.dx("NFC -> 可格式化标签读取失败，可能未格式化: ${e.message}")
            }

            // The NdefFormatable connection is closed only on this success path, not in a finally.
            ndefFormatable.close()
        } catch (e: Exception) {
            LogUtil.dx("NFC -> NdefFormatable 读取失败: ${e.message}")
        }
        return records
    }
    
    /**
     * 从NFC-A标签读取数据
     */
    private fun readFromNfcA(nfcA: NfcA): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            nfcA.connect()

            // 读取基本信息
            val atqa: ByteArray = nfcA.getAtqa()
            LogUtil.dx("NFC -> NFC-A ATQA: ${atqa.toHexString()}")
            LogUtil.dx("NFC -> NFC-A SAK: ${nfcA.getSak()}")

            nfcA.close()
        } catch (e: Exception) {
            LogUtil.dx("NFC -> NFC-A 读取失败: ${e.message}")
        }
        return records
    }
    
    /**
     * 从NFC-B标签读取数据
     */
    private fun readFromNfcB(nfcB: NfcB): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            nfcB.connect()
            // Connects and closes just to log success; no records are produced.
            LogUtil.dx("NFC -> NFC-B 连接成功")

            nfcB.close()
        } catch (e: Exception) {
            LogUtil.dx("NFC -> NFC-B 读取失败: ${e.message}")
        }
        return records
    }
    
    /**
     * 从其他支持的技术读取数据
     */
    private fun readFromOtherTechs(tag: Tag): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()
        try {
            // Technologies are visited in the tag's own order, and each one matching a branch is
            // read in turn, so a tag listing both NfcA and MifareClassic runs both readers.
            for (tech in tag.techList ?: emptyArray()) {
                LogUtil.dx("NFC -> 支持的技术: $tech")

                when {
                    // Matching is by substring of the full class name, and the first matching
                    // branch wins for each entry.
                    tech.contains("NfcA") -> {
                        val nfcA = NfcA.get(tag)
                        if (nfcA != null) {
                            records.addAll(readFromNfcA(nfcA))
                        }
                    }

                    tech.contains("NfcB") -> {
                        val nfcB = NfcB.get(tag)
                        if (nfcB != null) {
                            records.addAll(readFromNfcB(nfcB))
                        }
                    }

                    tech.contains("MifareClassic") -> {
                        val mifareClassic = MifareClassic.get(tag)
                        if (mifareClassic != null) {
                            records.addAll(readFromMifareClassic(mifareClassic))
                        }
                    }

                    tech.contains("MifareUltralight") -> {
                        val mifareUltralight = MifareUltralight.get(tag)
                        if (mifareUltralight != null) {
                            records.addAll(readFromMifareUltralight(mifareUltralight))
                        }
                    }

                    tech.contains("NdefFormatable") -> {
                        val ndefFormatable =
                            NdefFormatable.get(tag)
                        if (ndefFormatable != null) {
                            records.addAll(readFromNdefFormatable(ndefFormatable))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> 其他技术读取失败: ${e.message}")
        }
        return records
    }
    
    /**
     * 主动读取标签数据（尝试多种方式）
     */
    private fun readNdefDataFromTag(tag: Tag): MutableList<NdefRecordInfo> {
        val records = mutableListOf<NdefRecordInfo>()

        try {
            // 获取NDEF实例
            val ndef = Ndef.get(tag)
            if (ndef != null) {
                LogUtil.dx("NFC -> 标签支持 NDEF，开始读取数据")
                records.addAll(readFromNdef(ndef))
            } else {
                // 尝试读取其他类型的数据
                LogUtil.dx("NFC -> 标签不支持 NDEF，尝试其他技术")
                records.addAll(readFromOtherTechs(tag))
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> readNdefDataFromTag error: ${e.message}")
        }
        return records
    }
    
    /**
     * 读取NDEF标签（主要方法）
     */
    private fun readNdefTag(intent: Intent): NfcTagInfo? {
        try {
            // A missing tag extra leaves tag null; if the fallback below is then needed, Ndef.get
            // and connect throw, and the outer catch returns null.
            val tag = intent.getParcelableExtra<Tag?>(NfcAdapter.EXTRA_TAG)
            val rawMsgs: Array<Parcelable>? =
                intent.getParcelableArrayExtra(
                    NfcAdapter.EXTRA_NDEF_MESSAGES
                )
            val records = mutableListOf<NdefRecordInfo>()
            // Messages the platform already parsed into the intent are used first, so in the usual
            // case the tag is not contacted again.
            if (rawMsgs != null) {
                for (rawMsg in rawMsgs) {
                    // Entries that are not NdefMessage instances are skipped rather than failing
                    // the loop.
                    val msg = rawMsg as? NdefMessage?
                    val msgRecords = msg?.records
                    if (msgRecords != null) {
                        for (record in msgRecords) {
                            records.add(parseNdefRecord(record))
                        }
                    }
                }
            }
            // A live read happens only when the intent carried no usable records, for example a
            // message with zero records.
            if (records.isEmpty()) {
                val ndef = Ndef.get(tag)
                try {
                    ndef.connect()
                    val ndefMessage = ndef.getNdefMessage()
                    if (ndefMessage != null) {
                        for (record in ndefMessage.getRecords()) {
                            val info = parseNdefRecord(record)
                            records.add(info)
                        }
                    }
                } finally {
                    // Closing in finally releases the connection even when getNdefMessage throws;
                    // that exception still propagates to the outer catch.
                    runCatching { ndef.close() }
                }
            }
            LogUtil.dx("NFC -> readNdefTag tag=$tag, records=$records")

            // The id is the tag UID in uppercase hex, for example bytes 0x04 and 0xA1 give "04A1".
            return NfcTagInfo(
                id = tag?.id?.toHexString() ?: "",
                techList = tag?.techList?.toList() ?: emptyList(),
                records = records,
                source = "NDEF"
            )
        } catch (e: Exception) {
            LogUtil.dx("NFC -> readNdefTag error: ${e.message}")
            e.printStackTrace()
            return null
        }
    }
    
    /**
     * 读取TECH发现的标签
     */
    private fun readTechTag(intent: Intent): NfcTagInfo {
        val tag = intent.getParcelableExtra<Tag?>(NfcAdapter.EXTRA_TAG)
        // With no tag extra, an empty TECH result is returned instead of null, unlike readNdefTag.
        if (tag == null) {
            return NfcTagInfo(
                id = "",
                techList = emptyList(),
                records = emptyList(),
                source = "TECH"
            )
        }

        // 主动读取标签数据
        val records = readNdefDataFromTag(tag)

        return NfcTagInfo(
            id = tag.id?.toHexString() ?: "",
            techList = tag.techList?.toList() ?: emptyList(),
            records = records,
            source = "TECH"
        )
    }
    
    private fun ByteArray.toHexString(): String {
        // Each byte becomes two uppercase hex digits with no separator.
        return joinToString("") { "%02X".format(it) }
    }
    
    /**
     * 启用前台调度，拦截NFC事件
     */
    fun enableForegroundDispatch() {
        // The platform accepts foreground dispatch only while the activity is resumed, so this
        // belongs in onResume and the disable call in onPause.
        try {
            nfcAdapter?.enableForegroundDispatch(activity, pendingIntent, intentFilters, techLists)
            // Set even when nfcAdapter is null, because the safe call skips the platform call
            // without throwing; if the platform call throws, the flag stays false.
            isForegroundDispatchEnabled = true
            LogUtil.dx("NFC -> Foreground dispatch enabled")
        } catch (e: Exception) {
            LogUtil.dx("NFC -> Error enabling foreground dispatch error: ${e.message}")
        }
    }
    
    /**
     * 禁用前台调度，停止拦截NFC事件
     */
    fun disableForegroundDispatch() {
        try {
            // Skipping the platform call when dispatch was never enabled keeps repeated disable
            // calls harmless.
            if (isForegroundDispatchEnabled) {
                nfcAdapter?.disableForegroundDispatch(activity)
                isForegroundDispatchEnabled = false
                LogUtil.dx("NFC -> Foreground dispatch disabled")
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> Error disabling foreground dispatch err:${e.message}")
        }
    }

    fun init() {
        // Reruns setup, which builds the pending intent and filters if NFC was disabled when the
        // helper was constructed.
        initializeNfc()
    }

    fun isEnableSource(): Boolean {
        // Asks the adapter each time, so it reflects the user turning NFC on or off after setup;
        // no adapter gives false.
        return nfcAdapter?.isEnabled ?: false
    }
}
