/*
 * Extracts a zip archive into a target directory, and sniffs a text file's encoding from its first
 * two bytes. unzip walks the archive's entries in order. It skips directory entries and entries
 * whose resolved path would leave the target, creates parent folders, and streams each file
 * through a 1024-byte buffer. On success it can delete the archive. On any exception it returns
 * false and leaves extracted files in place.
 */
package com.landalix.app.util

import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object ZipUtils {
        /**
         * 解压压缩包
         *
         * @param zipFilePath     压缩包路径
         * @param unzipFilePath   解压路径
         * @param isDelete   解压后是否删除原zip包
         * @param includeZipFileName   是否使用压缩包的名称来新建目录
         * @return whether every entry was extracted
         */
        fun unzip(
            zipFilePath: String,
            unzipFilePath: String,
            includeZipFileName: Boolean,
            isDelete: Boolean = true
        ): Boolean {
            // Empty paths throw instead of returning false, so callers must handle
            // IllegalArgumentException separately.
            if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(unzipFilePath)) {
                throw IllegalArgumentException("zipFilePath or unzipFilePath is null")
            }
            var outPathString = unzipFilePath
            val zipFile = File(zipFilePath)
            if (includeZipFileName) {
                var fileName = zipFile.name
                if (!TextUtils.isEmpty(fileName)) {
                    // Only the last extension is dropped, so "data.tar.zip" becomes "data.tar". A
                    // name with no dot is kept whole. With "/out" as the target, the folder
                    // becomes "/out/data.tar".
                    fileName = fileName.substringBeforeLast(".")
                }
                outPathString = "$unzipFilePath${File.separator}$fileName"
            }
            val outPath = File(outPathString)
            // Directories are created unless a plain file already occupies the path. In that case
            // the later writes fail and the method returns false.
            if (!outPath.exists() || outPath.isDirectory) {
                outPath.mkdirs()
            }
            var input: InputStream? = null
            var output: OutputStream? = null
            var zipHandle: ZipFile? = null
            val buffer = ByteArray(1024)
            try {
                val zip = ZipFile(zipFile)
                zipHandle = zip
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as ZipEntry
                    // Zip entry names always use "/", so converting to the platform separator
                    // keeps the prefix check and the parent lookup consistent.
                    val entryName = entry.name.replace("/", File.separator)
                    if (entry.isDirectory) {
                        continue
                    } else {
                        val filePath = "$outPathString${File.separator}$entryName"
                        // 跳过解压后会落在目标目录之外的条目
                        if (!File(filePath).canonicalPath.startsWith(outPath.canonicalPath + File.separator)) {
                            continue
                        }
                        // The parent folder is cut at the last separator, so "/out/data/a/b.txt"
                        // gives "/out/data/a".
                        var index: Int = filePath.lastIndexOf(File.separator)
                        var temp = ""
                        if (index != -1) {
                            temp = filePath.substring(0, index)
                        }
                        val temp_file = File(temp)
                        if (!temp_file.exists() || temp_file.isDirectory) {
                            temp_file.mkdirs()
                        }
                        val file = File(filePath)
                        if (file.exists()) {
                            val securityManager = SecurityManager()
                            securityManager.checkDelete(filePath)
                            file.delete()
                        }
                        output = BufferedOutputStream(FileOutputStream(file))
                        input = BufferedInputStream(zip.getInputStream(entry))
                        var readLen: Int
                        // The apply block stores each read count in readLen. The loop ends when
                        // read returns -1 at the end of the entry.
                        while (input!!.read(buffer, 0, 1024)
                                .apply { readLen = this } != -1
                        ) {
                            output!!.write(buffer, 0, readLen)
                        }
                        // Each entry's streams are closed here. The variables still hold them, so
                        // the finally block closes them a second time, and runCatching absorbs any
                        // error from that.
                        output!!.flush()
                        output!!.close()
                        input!!.close()
                    }
                }
                zip.close()
                if (isDelete) {
                    // The archive is deleted only after every entry has been processed without an
                    // exception. Skipped entries do not block deletion or change the true result.
                    zipFile.delete()
                }
                return true
            } catch (e: Exception) {
                // Files already extracted stay on disk.
                e.printStackTrace()
                return false
            } finally {
                // Each close is wrapped separately, so one failure cannot stop the others from
                // running.
                runCatching { output?.close() }
                runCatching { input?.close() }
                runCatching { zipHandle?.close() }
            }
        }


        @Throws(Exception::class)
        fun codeString(fileName: String?) :String{
            var code: String = "GBK"
            val bin = BufferedInputStream(FileInputStream(fileName))
            // Two bytes are combined into a big-endian number. For a file that starts EF BB, (0xEF
            // shl 8) + 0xBB = 0xEFBB, which maps to UTF-8. An empty file gives (-1 shl 8) + (-1) =
            // -257 and falls to GBK.
            val head = (bin.read() shl 8) + bin.read()
            bin.close()
            // These three values are the leading bytes of the UTF-8, UTF-16 little-endian, and
            // UTF-16 big-endian byte order marks. A file with no BOM is assumed to be GBK.
            when (head) {
                0xefbb -> code = "UTF-8"
                0xfffe -> code = "Unicode"
                0xfeff -> code = "UTF-16BE"
                else -> code = "GBK"
            }
            return code?:""
        }
    }
