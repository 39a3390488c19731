/*
 * Loads every generated binding class found next to ActivitySignInBinding and calls its static
 * inflate(LayoutInflater). It collects one message for each class that lacks that method, returns
 * null or throws, then asserts that the list is empty.
 */
package io.tordazo.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import io.tordazo.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class inflates its layout and binds every view, under the app theme. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Finds the binding classes as files on disk through ActivitySignInBinding's class
        // resource, which only works when the classes sit unpacked in a directory rather than
        // inside a jar.
        val dir = File(ActivitySignInBinding::class.java.getResource("ActivitySignInBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            val inflate = Class.forName("io.tordazo.databinding.$name").methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            } ?: return@mapNotNull "$name: no inflate(LayoutInflater)"
            try {
                if (inflate.invoke(null, inflater) == null) "$name: inflate gave null" else null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.cause) { it.cause }.last()}"
            }
        }
        // Keeps a wrong directory from passing with few or no classes checked.
        assertTrue("found ${names.size} bindings", names.size > 200)
        assertEquals("", failures.joinToString("\n"))
    }
}
