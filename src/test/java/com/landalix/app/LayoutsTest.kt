package com.landalix.app

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every view binding inflates its layout with the app's theme: each bound view stands in it with its type. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CompatTheme)
        val inflater = LayoutInflater.from(context)
        val failures = bindingClasses().mapNotNull { name ->
            try {
                val inflate = Class.forName(name).getMethod("inflate", LayoutInflater::class.java)
                assertNotNull((inflate.invoke(null, inflater) as ViewBinding).root)
                null
            } catch (e: Throwable) {
                "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString("\n"))
    }

    private fun bindingClasses(): List<String> {
        val root = File(System.getProperty("app.classes")!!)
        return root.walkTopDown()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }
            .toList()
            .also { check(it.size > 170) { "bindings not found under $root" } }
    }
}
