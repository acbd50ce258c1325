/*
 * Shows a device figure as a Lottie animation unpacked from a downloaded zip, or as a static image
 * when that fails. The play methods each pass a state name to checkResourceDir, which downloads
 * the zip if its folder under App.ComposeDir is missing. readDirAndLoad then finds that state's
 * subfolder and hands its image folder and JSON to loadLotte; any missing piece or exception falls
 * back to loadSinglePicture. Only the online state listens for taps. A tap plays the click
 * animation once, and its end listener returns to online. Nothing loads until myHomePageFigure is
 * set.
 */
package com.landalix.app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.HomePageFigure
import com.landalix.app.databinding.DollLottieViewBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.kt.extractZipFileNameIgnoreCase
import com.landalix.app.module.home.DollFragment
import com.landalix.app.util.ImageUtil
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieDrawable
import com.talrera.compose.util.LogUtil

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class DollLottieView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var act: FragmentActivity? = null
    /**
     * Compared with the figure's deviceId: when they match and curStatus already names the
     * requested state, playOffline, playOnline and playSpeak return without reloading.
     */
    var oldDeviceId: String = ""
    var curStatus: String = ""
    private var status = DollFragment.Status.Listen
    var root: DollLottieViewBinding? = null

    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Single-tap confirmation waits until a double tap is ruled out, so a quick double tap
            // does not start the click animation twice.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                root?.let {
                    playClick()
                }
                return true
            }
        })
    }

    /**
     * Setting this does not reload anything; a play method must be called afterwards.
     */
    var myHomePageFigure: HomePageFigure?
        get() = homePageFigure
        set(value) {
            homePageFigure = value
        }

    private var homePageFigure: HomePageFigure? = null
    /**
     * Attached only while the click animation runs. Posting defers the switch to online until
     * Lottie has finished dispatching the end event.
     */
    val animatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            post {
               playOnline()
            }
        }
    }
    init {
        root = DollLottieViewBinding.inflate(LayoutInflater.from(context))
        addView(root?.root)
    }

    private fun checkResourceDir(dir: String) {
        // Set before the figure check, so curStatus changes even when there is no figure to load.
        curStatus = dir
        homePageFigure?.let {
            val figureZip = it.figureZip
            val fileNameIgnoreCase = figureZip?.extractZipFileNameIgnoreCase()
            if (TextUtils.isEmpty(fileNameIgnoreCase)) {
                loadSinglePicture(it.figureImg)
                LogUtil.dx("资源zip文件没有配置，加载静态图")
                return
            }
            // The name is lowercased before the extension is stripped, so a zip named Bear.ZIP
            // maps to the folder ComposeDir/bear.
            val dirPath = App.ComposeDir + File.separator + fileNameIgnoreCase!!.lowercase()
                .replace(".zip", "")
            val file = File(dirPath)
            if (!file.exists()) {
                // With no activity attached, a missing folder is neither downloaded nor replaced
                // by the static image.
                act?.let { activity ->
                    KAPPUtils.downloadResource(activity, it.figureZip, fileNameIgnoreCase) { line, progress, tip ->
                        // DOWNLOAD_SUCCESS loads the unpacked resources, DOWNLOAD_FAIL falls back to the
                        // static image
                        if (line == KAPPUtils.DOWNLOAD_SUCCESS) {
                            readDirAndLoad(dir)
                        } else if (line == KAPPUtils.DOWNLOAD_FAIL) {
                            loadSinglePicture(it.figureImg)
                        }
                    }
                }
            } else {
                readDirAndLoad(dir)
            }
        }
    }

    private fun loadLotte(imageDir: String, jsonFile: String, dir: String) {
        root?.let {
            try {
                it.aeRoot.cancelAnimation()
                val fis = FileInputStream(jsonFile)
                val inputStreamReader = InputStreamReader(fis, "utf-8")
                val reader = BufferedReader(inputStreamReader)
                val jsonStr = reader.readText()
                reader.close()
                // Each image the animation references is decoded from imageDir using the asset's
                // own file name.
                val delegate = ImageAssetDelegate { asset -> BitmapFactory.decodeFile("$imageDir/${asset.fileName}") }
                it.aeRoot.enableMergePathsForKitKatAndAbove(true)
                it.aeRoot.setImageAssetDelegate(delegate)
                it.aeRoot.setAnimationFromJson(jsonStr, null)
                // Click plays once and then returns to online through the end listener. Every
                // other state loops forever and drops the listener, so its end cannot trigger
                // online.
                if (TextUtils.equals(dir, "click")) {
                    it.aeRoot.repeatCount = 0
                    it.aeRoot.addAnimatorListener(animatorListenerAdapter)
                } else {
                    it.aeRoot.repeatCount = LottieDrawable.INFINITE
                    it.aeRoot.removeAnimatorListener(animatorListenerAdapter)
                }
                it.aeRoot.playAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing curStatus keeps the same-state guard from skipping the next play call
                // after a failed load.
                curStatus = ""
                loadSinglePicture(homePageFigure?.figureImg)
            }
        }
    }

    private fun loadSinglePicture(picture: String?) {
        root?.let {
            // Removing the tap listener means a static image never starts the click animation.
            it.root?.setOnTouchListener(null)
            LogUtil.dx("资源-加载单张图片：$picture")
            if (!TextUtils.isEmpty(picture)) {
                ImageUtil.loadImg(it.aeRoot, picture)
                return
            }
            // A null or empty picture falls back to the bundled home image.
            ImageUtil.loadImg(context, it.aeRoot, R.drawable.bb_home_image)
        }
    }

    private fun readDirAndLoad(dir:String) {
        homePageFigure?.let {
            val figureZip = it.figureZip
            var lotte = ""
            var json = ""
            val fileNameIgnoreCase = figureZip.extractZipFileNameIgnoreCase()
            var fileNameStr = fileNameIgnoreCase?.lowercase()?.replace(".zip","")
            // Each state has its own subfolder inside the unpacked zip, for example
            // ComposeDir/bear/online.
            var clickPath = App.ComposeDir + File.separator + fileNameStr + File.separator + dir
            if (File(clickPath).exists()) {
                // The first directory found becomes the image folder and the first .json file
                // becomes the animation. listFiles gives no fixed order, so with several
                // candidates the choice is arbitrary.
                File(clickPath).listFiles()?.forEach { item->
                    LogUtil.dx("资源信息：${if(item.isDirectory) "目录" else "文件"}${item.path}")
                    if (item.isDirectory && TextUtils.isEmpty(lotte)) {
                        lotte = item.path
                    }
                    if(item.isFile && item.path.endsWith(".json") && TextUtils.isEmpty(json)) {
                        json = item.path
                    }
                }
                // Both pieces are required; either one missing shows the static image.
                if (!TextUtils.isEmpty(lotte) && !TextUtils.isEmpty(json)) {
                    loadLotte(lotte, json, dir)
                } else {
                    loadSinglePicture(it.figureImg)
                }
            } else {
                loadSinglePicture(it.figureImg)
            }
        }
    }

    /**
     * Plays a bundled asset animation, not one from the downloaded zip. curStatus is left
     * unchanged, so the same-state guard still compares against the previous state.
     */
    fun playBaseSeat() {
        root?.let {
            it.ivBaseSeat.visibility = View.GONE
            it.aeRoot.cancelAnimation()
            it.root!!.setOnTouchListener(null)
            it.aeRoot.setAnimation("baseSeat.json")
            it.aeRoot.imageAssetsFolder = "baseSeat"
            it.aeRoot.playAnimation()
        }
    }

    fun cancelBaseSeat() {

    }

    /**
     * No same-state guard, so each tap restarts the click. Taps are ignored while it runs until
     * playOnline installs the listener again.
     */
    fun playClick() {
        LogUtil.dx("lotte click odl:$oldDeviceId new:${homePageFigure?.deviceId} $curStatus")
        if(root != null) {
            root!!.root?.setOnTouchListener(null)
        }
        checkResourceDir("click")
    }

    fun playOffline() {
        LogUtil.dx("lotte offline odl:$oldDeviceId new:${homePageFigure?.deviceId} $curStatus")
        if (TextUtils.equals(oldDeviceId, homePageFigure?.deviceId) && TextUtils.equals(curStatus, "offline")) {
            return
        }
        if(root != null) {
           root!!.root?.setOnTouchListener(null)
        }
        checkResourceDir("offline")
    }

    fun playOnline() {
        LogUtil.dx("lotte online odl:$oldDeviceId new:${homePageFigure?.deviceId} $curStatus")
        if (TextUtils.equals(oldDeviceId, homePageFigure?.deviceId) && TextUtils.equals(curStatus, "online")) {
            return
        }
        root?.let {
            // Returning true consumes every touch on the figure. The detector only acts on
            // confirmed single taps.
            it.root?.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
        checkResourceDir("online")
    }

    fun playSpeak() {
        LogUtil.dx("lotte Speak odl:$oldDeviceId new:${homePageFigure?.deviceId} $curStatus")
        if (TextUtils.equals(oldDeviceId, homePageFigure?.deviceId) && TextUtils.equals(curStatus, "speak")) {
            return
        }
        if(root != null) {
            root!!.root?.setOnTouchListener(null)
        }
        checkResourceDir("speak")
    }

    fun setSingleImage(imgUrl: Int) {
        root?.let {
            it.root?.setOnTouchListener(null)
        }
    }

    fun setSingleImage(imgUrl: String) {
        root?.let {
            it.root?.setOnTouchListener(null)
            // Rewinds the animation to its first frame before the image is loaded into the same
            // view.
            it.aeRoot.setProgress(0.0F)
            ImageUtil.loadInto(context, imgUrl, it.aeRoot)
            it.ivBaseSeat.visibility = View.VISIBLE
        }
    }
}
