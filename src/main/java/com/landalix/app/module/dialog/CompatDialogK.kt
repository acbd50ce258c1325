/*
 * Base dialog fragment that builds its view by reflection from the ViewBinding type argument of
 * its runtime class's direct superclass, stores it in viewBinding and returns its root. Subclasses
 * use viewBinding in their view callbacks and report choices to onclickListener with an OK or
 * CANCEL code. If isSelfDissmiss is set, dismissal is routed to doDissmiss. The loading helpers
 * forward to a BaseActivity host.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.landalix.app.R
import com.landalix.app.base.BaseActivity
import kotlinx.coroutines.cancel
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class CompatDialogK<T : ViewBinding> : ExposedDialogFragment() {

    var viewBinding: T? = null

    /**
     * The JVM name keeps the generated property setter from clashing with the explicit
     * setOnclickListener function, which has the same signature.
     */
    @set:JvmName("assignOnclickListener")
    var onclickListener: OnclickListener? = null
    fun setOnclickListener(listener: OnclickListener?) { onclickListener = listener }

    // 为true时，dialog消失时回调doDissmiss
    var isSelfDissmiss: Boolean = false

    interface OnclickListener {

        fun onClick(data: Any, code: ChooseCode)

    }

    enum class ChooseCode {

        OK,

        CANCEL,

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog)

        // isSelfDissmiss is read only here, so it must be set before onCreate runs; setting it
        // later has no effect.
        if (isSelfDissmiss) {
            this.setOnDismissListening {
                doDissmiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // 通过反射调用泛型参数中ViewBinding类的inflate方法
        try {
            // Only works when the runtime class directly extends a parameterized type whose first
            // argument is the binding. Otherwise the cast throws, the catch below handles it, and
            // viewBinding stays null.
            val genericSuperclass: ParameterizedType = this::class.java.genericSuperclass as ParameterizedType
            val viewBindingClass: Class<T> = genericSuperclass.actualTypeArguments[0] as Class<T>
            val inflateMethod: Method =
                viewBindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // inflate is static, so the receiver is null. attachToParent is false so the fragment
            // attaches the returned root itself.
            viewBinding = inflateMethod.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When inflation failed this is null, so the fragment has no view.
        return viewBinding?.root
    }

    override fun onDestroy() {
        // Cancels coroutines that subclasses launched in lifecycleScope before the fragment is
        // torn down.
        lifecycleScope.cancel()
        super.onDestroy()
    }

    open fun doDissmiss() = Unit

    fun showLoading() {
        if (activity is BaseActivity) (activity as BaseActivity).showLoading()
    }

    fun dismissLoading() {
        if (activity is BaseActivity) (activity as BaseActivity).dismissLoading()
    }

}
