/*
 * Runs the app once from a launcher intent and dumps what appears on screen. After a fixed
 * two-second wait, it collects every shown window root and prints their visible texts. It then
 * paints the roots in window-type order into one PNG. NATIVE graphics mode makes the bitmap hold
 * real rendered pixels.
 */
package com.landalix.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.landalix.app.module.login.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app as Android would, from the launcher, against the
 * cloud stand-in, prints the texts that the screen shows and writes target/screen.png.
 * Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : JobTest() {

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup()
        val end = System.currentTimeMillis() + 2_000
        // The condition only becomes true once two seconds have passed, so this works as a plain
        // delay that lets the first screens settle.
        waitUntil("the first screen") { System.currentTimeMillis() > end }
        val wm = WindowManagerGlobal.getInstance()
        // Sorting by window type draws the activity window (the base application type) before
        // dialog windows, so dialogs paint on top.
        val roots = wm.viewRootNames.map { wm.getRootView(it) }.filter { it.isShown && it.width > 0 }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
        println("---- the screen shows ----")
        roots.forEach { printTexts(it) }
        // The bitmap covers the widest and the tallest root. maxOf throws if no root is shown.
        val width = roots.maxOf { it.width }
        val height = roots.maxOf { it.height }
        val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        canvas.drawColor(Color.WHITE)
        roots.forEach { root ->
            val location = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // The output path can be overridden with the start.screenshot system property. mkdirs
        // creates the parent folder when it is missing.
        val file = File(System.getProperty("start.screenshot", "target/screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: $file ----")
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
