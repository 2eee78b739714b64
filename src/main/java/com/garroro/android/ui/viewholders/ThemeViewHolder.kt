/*
 * Previews one theme in a card, styling the event title and date text from the theme's font
 * package. applyTheme stores the given fonts and picks a title font key and a date font key by
 * template id. It looks each key up in that package, falling back to the hosting activity's fonts,
 * then scales the size and applies the font, plus the theme text colour when the font asks for it.
 */
package com.garroro.android.ui.viewholders

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding
import app.model.CurrentFont
import com.garroro.android.util.ColorUtils.parseColor
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.garroro.datalayer.enums.FontTypes
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * View holder that previews a theme card in a list
 */
class ThemeViewHolder(
    val binding: CardListBinding,
    val event: MainEvent,
    cardParams: LinearLayout.LayoutParams,
    val scale: Double,
    var fonts: List<ThemeFontPackage>?,
    val themeListener: ThemesAdapter.ThemeSelectionListener?,
    val compact: Boolean,
    val viewModel: ThemesViewModel?,
    val fragment: Fragment?,
    val centered: Boolean,
    val highlighted: Boolean,
    val animated: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    val cardParams: ViewGroup.LayoutParams = cardParams
    /**
     * The !! throws if the binding's context is null.
     */
    val context: Context = binding.containerLayout.context!!
    fun applyTheme(
        theme: Theme,
        fonts: List<ThemeFontPackage>
    ) {
        this.fonts = fonts
        // Templates 1 and 7 use the t1 title font; every other template uses t2.
        val title =
            if (theme.templateId == 1 || theme.templateId == 7) "title_t1" else
                "title_t2"
        // When the package has no match, the fallback is the first activity font of TITLE1 or
        // TITLE2 type, and first throws if none exists. Outside a BaseActivity the font is null
        // and the title is left unstyled.
        var titleFont =
            fonts.firstOrNull { it.packageName == theme.fontPackage && it.type == title }?.let {
                CurrentFont(
                    0,
                    it.type,
                    it.font ?: "",
                    it.size ?: 0,
                    it.leading,
                    it.capitalize,
                    it.kerning,
                    it.color.parseColor(),
                    it.lowercase
                )
            }
                ?: if (context is BaseActivity) context.guests.first {
                    if (theme.templateId == 1 || theme.templateId == 7) it.type ==
                            FontTypes.TITLE1.type
                    else {
                        it.type == FontTypes.TITLE2.type
                    }
                }
                else null

        // The size is multiplied by scale, floored, then rounded: size 33 at scale 0.5 gives 16.5,
        // which floors to 16.
        titleFont = titleFont?.copy()?.apply {
            size = floor(size.times(scale)).roundToInt()
        }
        titleFont?.let {
            binding.secondaryText.setFont(it)
            // -2 means the font takes the theme's text color
            if ((it.color == -2)) {
                binding.secondaryText.setTextColor(theme.textColor.parseColor())
            }
        }

        // Only this font name makes the title lowercase, using the default locale.
        val header_lowercase = titleFont?.fontName == "Sackers Gothic Light"
        if (header_lowercase) {
            binding.secondaryText.setTxt(event.title.lowercase(Locale.getDefault()))
        } else {
            binding.secondaryText.setTxt(event.title)
        }


        // The date key follows a different rule from the title: only template 5 uses t2, so
        // template 7 gets a t2 title but a t1 date.
        val date =
            if (theme.templateId == 5) "coverDate_t2" else "coverDate_t1"
        // Reads this.fonts, which was set from the fonts argument at the start of this method.
        var dateFont = this.fonts?.firstOrNull {
            it.packageName == theme.fontPackage && it.type == date
        }?.let {
            CurrentFont(
                0,
                it.type,
                it.font ?: "",
                it.size ?: 0,
                it.leading,
                it.capitalize,
                it.kerning,
                it.color.parseColor(),
                it.lowercase
            )
        }
            ?: if (context is BaseActivity) context.guests.first {
                // Uses the same fallback as the title, matching DATE2 for template 5 and DATE1
                // otherwise.
                if (theme.templateId == 5) it.type ==
                        FontTypes.DATE2.type else
                    it.type == FontTypes.DATE1.type
            } else null

        dateFont = dateFont?.copy()?.apply {
            size = floor(size.times(scale)).roundToInt()
        }
        dateFont?.let {
            binding.primaryText.setFont(it)
            // As with the title, a colour of -2 switches to the theme text colour.
            if ((it.color == -2)) {
                binding.primaryText.setTextColor(theme.textColor.parseColor())
            }
        }
    }

    companion object {
        const val TYPE = 0
    }

}
