/*
 * Checks the generated resources under Robolectric. One test reads the R$*.java sources in the
 * directory named by the app.sources property and compares each int constant with the field of the
 * same name in the linked R class. The other finds every view binding class under app.classes and
 * inflates each one with a themed inflater, collecting all failures into a single error. Both
 * tests need their system properties set, and fail at the `!!` if either is absent.
 */
package com.landalix.app

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The resources as the code finds them. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** The ids that the first commit's R$*.java give are those of the linked resources. */
    @Test
    fun firstCommitIdsAreKept() {
        // listFiles returns null when the path is not a directory, which fails here. Only names
        // like R$id.java match.
        val sources = File(System.getProperty("app.sources")!!).listFiles { f -> f.name.matches(Regex("""R\$\w+\.java""")) }!!
        var kept = 0
        for (source in sources) {
            val type = source.name.removePrefix("R$").removeSuffix(".java")
            if (type == "styleable") continue
            // A source type with no linked R class throws ClassNotFoundException and fails the
            // test.
            val linked = Class.forName("com.landalix.app.R$$type")
            // Only decimal or lowercase hex values match, e.g. "int x = 0x1f;" gives ("x",
            // "0x1f"). Lines with other forms are never counted.
            Regex("""int (\w+) *= *(0x[0-9a-f]+|\d+);""").findAll(source.readText()).forEach {
                val (name, value) = it.destructured
                val field = linked.fields.firstOrNull { f -> f.name == name } ?: return@forEach
                // Long.decode reads both "0x1f" and "31"; toInt keeps the low 32 bits, so a hex
                // literal above Int.MAX_VALUE compares as the negative int it is in Java.
                assertEquals("$type/$name", java.lang.Long.decode(value).toInt(), field.getInt(null))
                kept++
            }
        }
        // Stops the test from passing when almost nothing was found to compare.
        assertTrue("ids checked: $kept", kept > 800)
    }

    /** Every view binding inflates its layout with the app's theme: each bound view stands in it with its type. */
    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CompatTheme)
        val inflater = LayoutInflater.from(context)
        // Each class name maps to null on success, or to its name plus the innermost cause of the
        // failure.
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

    /**
     * Turns paths into class names, e.g. com/landalix/app/databinding/FooBinding.class becomes
     * com.landalix.app.databinding.FooBinding. check throws IllegalStateException when too few are
     * found.
     */
    private fun bindingClasses(): List<String> {
        val root = File(System.getProperty("app.classes")!!)
        return root.walkTopDown()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }
            .toList()
            .also { check(it.size > 170) { "bindings not found under $root" } }
    }
}
