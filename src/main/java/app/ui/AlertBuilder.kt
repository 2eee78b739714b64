/*
 * Builds a styled AlertDialog from a data-bound layout, using fields set before create() is
 * called. create() inflates the binding and fills the views. It hides each title, subtitle or
 * button whose text is null or empty. It then hands the finished dialog, and this builder, to the
 * three button listeners. The property setters and the chained setters write the same fields, so
 * any mix of them works as long as it runs before create().
 */
package app.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AlertDialogBinding
import app.ui.adapter.ClickHandler
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.pickers.ActionClickListener

internal class AlertBuilder(val activity: Activity) {

    var title: String? = null
    var subtitle: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var icon: Drawable? = null
    /**
     * The input field is shown only when this is true, and isPassword then decides how inputText
     * is used.
     */
    var hasInput: Boolean = false
    var isPassword: Boolean = false
    /**
     * For a password field this becomes the hint and the field starts empty. Otherwise it is the
     * starting text.
     */
    var inputText: String = ""

    var listener: DialogCallbacks? = null

    fun create(): AlertDialog {
        val inflater = activity.getLayoutInflater()

        // Inflated with no parent and not attached, because the dialog takes the root view through
        // setView below. The cast needs the layout to generate AlertDialogBinding, or it throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.alert_dialog_light, null, false, null) as AlertDialogBinding

        if (hasInput) {
            binding.inputField.visibility = View.VISIBLE

            if (isPassword) {
                binding.inputField.transformationMethod = PasswordTransformationMethod()
                binding.inputField.hint = inputText
            } else {
                binding.inputField.setText(inputText)
                // Puts the cursor after the starting text, for example at 5 for "hello".
                binding.inputField.setSelection(inputText.length)
            }
        }

        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)

        builder.setView(binding.root)
        builder.setCancelable(true)

        val titleTextView = binding.titleText

        // TextUtils.isEmpty is true for both null and "", so an unset title hides the view as well
        // as an empty one.
        if (TextUtils.isEmpty(title)) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.setText(title)
        }

        val subtitleTextView = binding.subtitleText

        if (TextUtils.isEmpty(subtitle)) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.setText(subtitle)
        }

        if (icon != null) {
            val iconImageView = binding.iconView

            // The icon view is made visible only here, so a dialog without an icon keeps whatever
            // visibility the layout gives it.
            iconImageView.setVisibility(View.VISIBLE)
            iconImageView.setImageDrawable(icon)

            // Clearing the icon means a later create() on the same builder makes a dialog without
            // it, unless it is set again.
            icon = null
        }

        val negativeButton = binding.negativeButton
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.visibility = View.GONE
        } else {
            negativeButton.setText(negativeText)
        }

        val positiveButton = binding.positiveButton

        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.visibility = View.GONE
        } else {
            positiveButton.setText(positiveText)
        }

        // The dialog is built before the listeners are attached, because each listener is given
        // this dialog instance.
        val result = builder.create()

        positiveButton.setOnClickListener(DashboardClickListener(13, result, this))
        // The neutral button gets no text or visibility here, so how it looks comes from the
        // layout alone.
        binding.neutralButton.setOnClickListener(ActionClickListener(5, result, this))
        // Of the three handlers, only the negative one also receives the binding.
        negativeButton.setOnClickListener(ClickHandler(3, this, binding, result))

        return result
    }

    /**
     * All three callbacks default to doing nothing, so a subclass overrides only the ones it
     * needs.
     */
    internal abstract class DialogCallbacks {
        open fun onPositive() {

        }

        open fun onNegative() {

        }

        open fun onInput(message: String) {

        }
    }
    // Chained setters for callers that build the dialog in one expression. The Int forms take a
    // string resource id. JVM names keep them apart from the property setters.
    @JvmName("withTitle")
    fun setTitle(text: String?): AlertBuilder = apply { title = text }

    /**
     * The string is looked up when this is called, so the dialog keeps that text even if the
     * locale changes later. An unknown id throws Resources.NotFoundException.
     */
    fun setTitle(resId: Int): AlertBuilder = apply { title = activity.getString(resId) }

    fun setMessage(text: String?): AlertBuilder = apply { subtitle = text }

    fun setMessage(resId: Int): AlertBuilder = apply { subtitle = activity.getString(resId) }

    @JvmName("withPositiveText")
    fun setPositiveText(text: String?): AlertBuilder = apply { positiveText = text }

    fun setPositiveText(resId: Int): AlertBuilder = apply { positiveText = activity.getString(resId) }

    @JvmName("withNegativeText")
    fun setNegativeText(text: String?): AlertBuilder = apply { negativeText = text }

    fun setNegativeText(resId: Int): AlertBuilder = apply { negativeText = activity.getString(resId) }

    @JvmName("withListener")
    fun setListener(callbacks: DialogCallbacks?): AlertBuilder = apply { listener = callbacks }

    /**
     * This writes the same field as setListener, so whichever of the two runs last wins.
     */
    fun setCallback(callbacks: DialogCallbacks?): AlertBuilder = apply { listener = callbacks }

    /** Shows the input field with its text hidden, for a password. */
    fun setInputPasswordType(): AlertBuilder = apply {
        // hasInput is set as well, because the field stays hidden unless hasInput is true.
        hasInput = true
        isPassword = true
    }
}
