/*
 * Generic activity that inflates its ViewBinding type argument by reflection before
 * BaseActivity.onCreate, so getRoot() returns the binding's root when setContentView runs.
 */
package com.landalix.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseKtActivity<T : ViewBinding> : BaseActivity() {

    lateinit var viewBinding: T
    override fun getRoot(): View {
        return viewBinding!!.root!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 通过泛型参数反射调用 ViewBinding.inflate
        val type = javaClass.genericSuperclass
        // Works only when the runtime class's direct superclass names the binding class; otherwise
        // viewBinding stays uninitialized and getRoot throws.
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments[0] as Class<*>
            val method = cls.getMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as T
        }
        super.onCreate(savedInstanceState)

    }

    override fun initData() {

    }


}
