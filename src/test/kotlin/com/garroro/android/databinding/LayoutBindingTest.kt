package com.garroro.android.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextEditorBinding
import app.databinding.TextPairBinding2
import com.garroro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// MainApp is still under pending/ (README), so the plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    @Test
    fun bindingInflatesItsPlainLayoutThroughTheMapperAndFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

        // As Editor inflates it: DataBindingUtil asks the mapper, which checks the root's
        // layout/widget_editor_0 tag and builds the class mapped to the layout.
        val binding: TextPairBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_editor, null, false)

        assertTrue(binding is TextEditorBinding)
        // Slots found through the ids the binding class maps, cast to the classes it names.
        assertTrue(binding.root is ConstraintLayout)
        assertSame(binding.root, binding.rootLayout)
        assertEquals(R.id.title_editor, binding.actionText.id)
        assertTrue(binding.actionText is AppCompatTextView)
        assertEquals(R.id.text_field, binding.textField.id)
        assertTrue(binding.textField is EditText)
        assertEquals(R.id.counter, binding.titleLabel.id)
        assertEquals(R.id.default_button, binding.subtitleLabel.id)
        assertTrue(binding.subtitleLabel is TextView)
        // The binding clears the root tag and registers itself on the root.
        assertNull(binding.root.tag)
        assertSame(binding, DataBindingUtil.getBinding<TextPairBinding2>(binding.root))
    }
}
