/*
 * A placeholder drawable whose content can be swapped in later. Drawing is delegated to the
 * wrapped drawable. As that drawable's callback, it forwards invalidate and schedule requests to
 * its own host, so redraws and animation frames of the inner drawable reach the view.
 */
package com.talrera.compose.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable

class UrlDrawable : LevelListDrawable(), Drawable.Callback {
    private var drawable: Drawable? = null
    override fun draw(canvas: Canvas) {
        try {
            if (this.drawable != null) {
                drawable!!.draw(canvas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        // Clearing the old drawable's callback stops it from invalidating this wrapper after it is
        // replaced.
        if (this.drawable != null) {
            this.drawable!!.callback = null
        }
        this.drawable = drawable
        if (drawable != null) {
            drawable.callback = this
        }
        if (drawable != null) {
            // The bounds copy the new drawable's size, so a 100x50 inner drawable makes these
            // 0,0,100,50; passing null keeps the old bounds and level.
            setBounds(0, 0, drawable.bounds.width(), drawable.bounds.height())
            setLevel(1)
        }
        invalidateSelf()
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
