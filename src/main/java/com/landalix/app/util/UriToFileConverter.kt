package com.landalix.app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object UriToFileConverter {

    /**
     * 将Uri转换为File
     * @param context 上下文
     * @param uri 要转换的Uri
     * @return 转换后的File，失败返回null
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        // A scheme such as http, or a Uri with no scheme at all, falls through to null.
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uriToFileForQ(context, uri)
            } else {
                // This branch is for versions before Q. A non-null DATA path is used as it is, and
                // only a null path (no row or no column) triggers the copy.
                getFilePathFromUri(context, uri)?.let { File(it) } ?: copyUriToFile(context, uri)
            }

            ContentResolver.SCHEME_FILE -> {
                // A file Uri maps straight to its path. Nothing checks whether the file exists.
                uri.path?.let { File(it) }
            }

            else -> null
        }
    }

    /**
     * Android 10及以上版本的Uri转File
     */
    private fun uriToFileForQ(context: Context, uri: Uri): File? {
        // On Q and later, an empty DATA string also falls back to copying, not just a missing
        // column or row.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val path = if (columnIndex >= 0) cursor.getString(columnIndex) else null
                if (!path.isNullOrEmpty()) {
                    return File(path)
                }
            }
        }
        // 如果无法直接获取文件路径，则复制文件
        return copyUriToFile(context, uri)
    }

    /**
     * 从Uri获取文件路径（Android 9及以下）
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                return if (columnIndex >= 0) cursor.getString(columnIndex) else null
            }
        }
        return null
    }

    /**
     * 复制Uri内容到应用缓存目录
     */
    private fun copyUriToFile(context: Context, uri: Uri): File? {
        return try {
            // If the resolver cannot open a stream, the method returns null before it creates any
            // file.
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // Taking File(...).name strips directory parts from the display name, so
            // "a/b/photo.png" becomes "photo.png". An empty name, ".", or ".." is replaced by
            // "IMG_<millis>.jpg".
            val fileName = File(getFileName(context, uri)).name
                .takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "IMG_${System.currentTimeMillis()}.jpg"

            // 创建临时文件
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            // The external cache is preferred, and the internal cache is used when external
            // storage is unavailable. A file with the same name is overwritten.
            val outputFile = File(cacheDir, fileName)
            // The canonical path must lie inside the cache directory. The stream is closed here by
            // hand because the use block below has not been entered yet.
            if (!outputFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                inputStream.close()
                return null
            }

            // 复制文件内容
            inputStream.use { input ->
                outputFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            outputFile
        } catch (e: Exception) {
            // Any exception is logged and turns into null. A file that was partly written before
            // the failure stays in the cache.
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取Uri对应的文件名
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var fileName: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A null projection asks for every column, and the name is read from the first row's
            // DISPLAY_NAME.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                fileName = cursor.getString(nameIndex)
            }
        }
        if (fileName == null) {
            // The fallback uses the last path segment, so "/external/images/media/42" gives "42".
            fileName = uri.path?.substringAfterLast('/')
        }
        // A null or empty name becomes a timestamped .jpg name.
        return fileName.takeIf { !it.isNullOrEmpty() } ?: "IMG_${System.currentTimeMillis()}.jpg"
    }

}
