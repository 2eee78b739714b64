/*
 * Runs small UI and lifecycle tasks as a Runnable, with an integer kind choosing which task runs.
 * Most of the work is kind 4. It fills an EditWidgetFragment's binding from two sources: the
 * widgetInfo template and the saved widgetWithGallery.widgets record. It sets up the icon spinner,
 * shows or hides fields by widget type, and adds a type-specific list. For non-configurable
 * widgets it also inflates a read-only preview row. The private extensions at the end give Editor
 * setter-style calls and rename binding views under the names kind 4 uses.
 */
package androidx.activity

import app.ui.adapter.SpinnerAdapter as IconSpinnerAdapter
import app.ui.adapter.ItemTouchCallback
import app.ui.adapter.PhotoGalleryAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.FontRegistry.FontLookup as FontRegistry
import com.garroro.android.R
import com.garroro.android.htmlToPlainText
import com.garroro.android.isNullOrEmptyText
import com.garroro.android.nullToEmpty
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.ui.adapter.editor.ColorSettingsAdapter
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ActionClickListener
import com.garroro.android.ui.fragment.editor.EditWidgetFragment
import com.garroro.android.ui.fragment.editor.EditorContextMenuListener
import com.garroro.android.ui.fragment.editor.WidgetContextMenuCallback
import com.garroro.android.ui.fragment.editor.WidgetEditCallback
import com.garroro.android.ui.fragment.editor.WidgetIconSelectedListener
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.datalayer.enums.WidgetTypes
import com.garroro.android.ui.widget.Editor
import com.bumptech.glide.Glide
import androidx.core.app.ActivityCompat
import app.databinding.ListItemWidgetBaseBinding
import app.databinding.EditWidgetBinding
import app.icons.IconCatalog.IconRegistry
import app.icons.IconCatalog
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Runs one of several unrelated actions chosen by kind, each casting target to the type that
 * action needs; a mismatched target throws ClassCastException, and any kind other than 0, 2, 3, 4
 * or 5 does nothing.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

	override fun run() {
		when (kind) {
			0 -> {
				// Forces the options menu to be rebuilt, so the menu creation and preparation
				// callbacks run again before it is next shown.
				val comp = target as ComponentActivity
				comp.invalidateOptionsMenu()
			}

			2 -> {
				val activity = target as Activity
				// A finishing activity is left alone, so a screen that is already going away is
				// not restarted.
				if (!activity.isFinishing) {
					val sdkInt = Build.VERSION.SDK_INT
					var done = false
					// API 28 and later call Activity.recreate directly, while older versions go
					// through ActivityCompat.recreate.
					if (sdkInt >= 28) {
						activity.recreate()
						done = true
					} else {
						// Below API 28 try a reflective relaunch; any failure falls back to a plain recreate
						ActivityCompat.recreate(activity)
						done = true
					}
					if (!done) {
						activity.recreate()
					}
				}
			}

			3 -> {
				val ctx = target as Context
				// Runs each task directly on the calling thread
				androidx.profileinstaller.ProfileInstaller.writeProfile(ctx)
			}

			4 -> {
				// Reads fragment.binding and the fragment's widget state, so the fragment's view
				// must already be bound. The !! on activity and context below throw if the
				// fragment is detached.
				val fragment = target as EditWidgetFragment
				val binding = fragment.binding
				val isEditable = fragment.isEditable
				val iconUnderline = binding.iconUnderline
				val iconTitle = binding.iconTitle
				val icon = binding.icon
				// Only an editable widget shows the icon picker. The spinner's items are
				// IconRegistry.codePoints, so every setSelection below is an index into that list.
				if (isEditable) {
					icon.setVisibility(View.VISIBLE)
					iconTitle.setVisibility(View.VISIBLE)
					iconUnderline.setVisibility(View.VISIBLE)
					val activity = fragment.activity!!
					val codepoints = IconRegistry.codePoints
					val adapterSpinner = IconSpinnerAdapter(activity, codepoints)
					icon.setAdapter(adapterSpinner)
					// When eventId is 0, the icon comes from the template's faIcon name; otherwise
					// it comes from the saved widget's hex icon string. Both paths fall back to
					// the star when nothing is stored.
					if (fragment.eventId == 0) {
						if (fragment.widgetInfo.faIcon.isNullOrEmpty()) {
							icon.setSelection(IconRegistry.codePoints.indexOf(IconRegistry.star))
						} else {
							val iconName = fragment.widgetInfo.faIcon
							var idx = -1
							if (!iconName.isNullOrEmpty()) {
								// The icon map is built lazily, and initIcons fills
								// IconCatalog.icons before the !! below dereferences it.
								if (IconCatalog.icons == null) {
									IconRegistry.initIcons()
								}
								val iconMap = IconCatalog.icons!!
								// idx is the position of the first key equal to iconName ignoring
								// case, counted in the map's iteration order. For example, a match
								// on the third entry gives 2. No match leaves -1, which is passed
								// to setSelection unchanged.
								var i = 0
								for (entry in iconMap.entries) {
									if (entry.key.equals(iconName, true)) {
										idx = i
										break
									}
									i++
								}
							}
							icon.setSelection(idx)
						}
					} else {
						if (fragment.widgetWithGallery.widgets.icon == null) {
							icon.setSelection(IconRegistry.codePoints.indexOf(IconRegistry.star))
						} else {
							val allCodepoints = IconRegistry.codePoints
							val hex = fragment.widgetWithGallery.widgets.icon!!
							// The stored icon is a hex code point. For example, "f005" parses to
							// 61445, becomes a one-character string and is looked up in
							// codePoints. A non-hex string throws NumberFormatException, and a
							// character not in the list gives index -1.
							val unicode = Integer.parseInt(hex, 16).toChar().toString()
							icon.setSelection(allCodepoints.indexOf(unicode))
						}
					}
					icon.setOnItemSelectedListener(WidgetIconSelectedListener(fragment))
				} else {
					icon.setVisibility(View.GONE)
					iconTitle.setVisibility(View.GONE)
					iconUnderline.setVisibility(View.GONE)
				}
				// Template values become labels and hints: title, link and link name are
				// lowercased with the default locale, and desc becomes the hint of both the text
				// and video editors. A null or empty template field leaves that editor's label
				// untouched.
				if (isNullOrEmptyText(fragment.widgetInfo.title) == false) {
					val title = fragment.widgetInfo.title
					binding.titleEditor.setTitle(nullToEmpty(title).lowercase(Locale.getDefault()))
				}
				if (isNullOrEmptyText(fragment.widgetInfo.desc) == false) {
					val desc = fragment.widgetInfo.desc
					binding.text.setHint(nullToEmpty(desc))
					val desc2 = fragment.widgetInfo.desc
					binding.video.setHint(nullToEmpty(desc2))
				}
				if (isNullOrEmptyText(fragment.widgetInfo.link) == false) {
					val link = fragment.widgetInfo.link
					binding.website.setTitle(nullToEmpty(link).lowercase(Locale.getDefault()))
				}
				if (isNullOrEmptyText(fragment.widgetInfo.linkName) == false) {
					val linkName = fragment.widgetInfo.linkName
					binding.linkName.setTitle(nullToEmpty(linkName).lowercase(Locale.getDefault()))
				}
				// The saved widget's title2 goes into titleEditor's text, while its label came
				// from the template above.
				val location = fragment.widgetWithGallery.widgets.title2
				binding.titleEditor.setText(nullToEmpty(location))
				val widgetType = fragment.widgetWithGallery.widgets.type
				// Each visibility block compares widgets.type with WidgetTypes names, so the type
				// is held as the enum's name string. Any type outside a block's set hides that
				// field.
				val titleVisible = widgetType == WidgetTypes.BASE.name ||
					widgetType == WidgetTypes.VIDEO.name ||
					widgetType == WidgetTypes.LOCATION.name
				if (titleVisible) {
					binding.title.setText(fragment.widgetWithGallery.widgets.title)
					binding.title.setVisibility(View.VISIBLE)
				} else {
					binding.title.setVisibility(View.GONE)
				}
				val widgetType2 = fragment.widgetWithGallery.widgets.type
				val photoVisible = widgetType2 == WidgetTypes.BASE.name ||
					widgetType2 == WidgetTypes.PHOTO.name ||
					widgetType2 == WidgetTypes.LOCATION.name
				if (photoVisible) {
					val photoUrl = fragment.widgetWithGallery.widgets.url
					// With a URL, Glide loads the photo into photoView and the hint is shown.
					// Without one, only the hint is hidden and the photo view keeps its current
					// visibility.
					if (!photoUrl.isNullOrEmpty()) {
						val context = fragment.context!!
						Glide.with(context).load(fragment.widgetWithGallery.widgets.url).into(binding.image)
						binding.imageIcon.setTextColor(-1)
						binding.imageHint.setVisibility(View.VISIBLE)
					} else {
						binding.imageHint.setVisibility(View.GONE)
					}
				} else {
					binding.image.setVisibility(View.GONE)
					binding.imageHint.setVisibility(View.GONE)
					binding.imageIcon.setVisibility(View.GONE)
					binding.imageTitle.setVisibility(View.GONE)
				}
				val type3 = fragment.widgetWithGallery.widgets.type
				val showText = type3 == WidgetTypes.BASE.name ||
					type3 == WidgetTypes.LOCATION.name
				if (showText) {
					val rawText = fragment.widgetWithGallery.widgets.text
					// Stored text is HTML and is shown as plain text; a null text sets the field
					// to null.
					val textVal = if (rawText != null) htmlToPlainText(binding.text.context, rawText) else null
					binding.text.setText(textVal)
					binding.linkName.setText(fragment.widgetWithGallery.widgets.linkName)
				} else {
					binding.text.setVisibility(View.GONE)
					binding.linkName.setVisibility(View.GONE)
				}
				val type4 = fragment.widgetWithGallery.widgets.type
				val showWebsite = type4 == WidgetTypes.BASE.name ||
					type4 == WidgetTypes.LOCATION.name ||
					type4 == WidgetTypes.REGISTRY.name ||
					type4 == WidgetTypes.VIDEO.name
				if (showWebsite) {
					binding.website.setText(fragment.widgetWithGallery.widgets.link)
				} else {
					binding.website.setVisibility(View.GONE)
				}
				val type5 = fragment.widgetWithGallery.widgets.type
				// REGISTRY is also in the showWebsite set, so this block runs after that one and
				// replaces the website label and text. The text is linkInstance when set,
				// otherwise linkDefault.
				if (type5 == WidgetTypes.REGISTRY.name) {
					val linkTitle = fragment.getString(R.string.your_registry_link)
					binding.website.setTitle(linkTitle)
					var linkText = fragment.widgetWithGallery.widgets.linkInstance
					if (linkText == null) {
						linkText = fragment.widgetWithGallery.widgets.linkDefault
					}
					binding.website.setText(linkText)
				}
				// The type-specific views start hidden, so only the branch for the current type
				// turns its own views back on. The list view is shared by GALLERY and COLORS.
				binding.video.setVisibility(View.GONE)
				binding.listedAs.setVisibility(View.GONE)
				binding.list.setVisibility(View.GONE)
				binding.colorsAdd.setVisibility(View.GONE)
				binding.colorsTitle.setVisibility(View.GONE)
				val type6 = fragment.widgetWithGallery.widgets.type
				when (type6) {
					WidgetTypes.VIDEO.name -> {
						binding.video.setVisibility(View.VISIBLE)
						val notes = fragment.widgetWithGallery.widgets.notes
						val notesText = if (notes != null) htmlToPlainText(binding.video.context, notes) else null
						binding.video.setText(notesText)
					}

					WidgetTypes.REGISTRY.name -> {
						binding.listedAs.setVisibility(View.VISIBLE)
						val listedAsRaw = fragment.widgetWithGallery.widgets.listedAs
						val listedAs = if (listedAsRaw != null) htmlToPlainText(binding.listedAs.context, listedAsRaw) else null
						binding.listedAs.setText(listedAs)
					}

					WidgetTypes.GALLERY.name -> {
						binding.list.setVisibility(View.VISIBLE)
						// Gallery items become LocalImageFileInfo entries in a two-column grid; a
						// null galleryItems gives an empty grid.
						binding.list.setLayoutManager(GridLayoutManager(fragment.context, 2))
						val contextMenuListener = EditorContextMenuListener()
						binding.list.setOnCreateContextMenuListener(contextMenuListener)
						val callback = WidgetContextMenuCallback(fragment, binding)
						val adapterGallery = PhotoGalleryAdapter(callback)
						val galleryList = ArrayList<LocalImageFileInfo>()
						val galleryItems = fragment.widgetWithGallery.galleryItems
						for (item in galleryItems ?: emptyList()) {
							val uri = Uri.parse(item.url)
							val id = item.id
							galleryList.add(LocalImageFileInfo(uri, id, true))
						}
						adapterGallery.addPhotos(galleryList)
						binding.list.setAdapter(adapterGallery)
					}

					WidgetTypes.COLORS.name -> {
						binding.colorsAdd.setVisibility(View.VISIBLE)
						binding.colorsTitle.setVisibility(View.VISIBLE)
						binding.list.setVisibility(View.VISIBLE)
						binding.list.setLayoutManager(LinearLayoutManager(fragment.context, 1, false))
						// rgb holds comma-separated hex colours without '#'. For example,
						// "ff0000,00ff00" becomes ["#ff0000", "#00ff00"]. Null or empty gives an
						// empty list, and an empty segment, as in "a,,b", becomes a bare "#".
						val rgbStr = fragment.widgetWithGallery.widgets.rgb ?: ""
						val colors: ArrayList<String> = if (rgbStr.isEmpty()) {
							ArrayList()
						} else {
							ArrayList(rgbStr.split(","))
						}
						for (k in 0 until colors.size) {
							colors.set(k, "#" + colors.get(k))
						}
						val callbackForColors = WidgetEditCallback(fragment)
						val colorAdapter = ColorSettingsAdapter(colors, callbackForColors)
						binding.list.setAdapter(colorAdapter)
						// The add button and the ItemTouchHelper both act on the same
						// colorAdapter, so added and dragged colours stay in one list. The helper
						// is also kept on the fragment as snapHelper.
						binding.colorsAdd.setOnClickListener(
							ActionClickListener(colorAdapter, 5)
						)
						val touch = ItemTouchCallback(colorAdapter)
						val touchHelper = ItemTouchHelper(touch)
						fragment.snapHelper = touchHelper
						touchHelper.attachToRecyclerView(binding.list)
					}

					else -> { }
				}
				// Non-configurable widgets hide every editable field and instead show a read-only
				// preview of the widget, appended to widgetRoot.
				if (!fragment.widgetInfo.confugurable) {
					binding.imageTitle.setVisibility(View.GONE)
					binding.image.setVisibility(View.GONE)
					binding.imageIcon.setVisibility(View.GONE)
					binding.imageHint.setVisibility(View.GONE)
					binding.title.setVisibility(View.GONE)
					binding.text.setVisibility(View.GONE)
					binding.website.setVisibility(View.GONE)
					binding.linkName.setVisibility(View.GONE)
					val inflater = fragment.layoutInflater
					val container = binding.widgetRoot
					// Inflated with attachToRoot false, then attached by addView at the end, once
					// all its views are filled in.
					val inner: ViewDataBinding = DataBindingUtil.inflate(
						inflater, R.layout.list_item_widget_base,
						container, false, null
					)
					val listBinding = inner as ListItemWidgetBaseBinding
					// Blank fields of the saved widget are filled from the template. This writes
					// to widgetWithGallery.widgets itself, so the defaults remain on the
					// fragment's model after this runs, not only in the preview.
					if (isNullOrEmptyText(fragment.widgetWithGallery.widgets.title)) {
						fragment.widgetWithGallery.widgets.title = nullToEmpty(fragment.widgetInfo.title)
					}
					val txt = fragment.widgetWithGallery.widgets.text
					if (txt.isNullOrEmpty()) {
						fragment.widgetWithGallery.widgets.text = fragment.widgetInfo.desc
					}
					val lnk = fragment.widgetWithGallery.widgets.link
					if (lnk.isNullOrEmpty()) {
						fragment.widgetWithGallery.widgets.link = fragment.widgetInfo.link
					}
					val linkNm = fragment.widgetWithGallery.widgets.linkName
					if (linkNm.isNullOrEmpty()) {
						fragment.widgetWithGallery.widgets.linkName = fragment.widgetInfo.linkName
					}
					listBinding.imgIcon.setVisibility(View.GONE)
					val titleView = listBinding.title
					titleView.setVisibility(View.GONE)

					val widgetTitle = fragment.widgetWithGallery.widgets.title
					// Heading and body each load their typeface from the assets, and each is
					// hidden when its text is null or empty.
					if (widgetTitle.isNullOrEmpty() == false) {
						listBinding.heading.setTypeface(FontRegistry.loadTypeface(fragment.context!!.assets, "Helvetica Neue Medium"))
						listBinding.heading.setVisibility(View.VISIBLE)
						listBinding.heading.setText(fragment.widgetWithGallery.widgets.title)
					} else {
						listBinding.heading.setVisibility(View.GONE)
					}

					val msg = fragment.widgetWithGallery.widgets.text
					if (msg.isNullOrEmpty() == false) {
						listBinding.body.setTypeface(FontRegistry.loadTypeface(fragment.context!!.assets, "Helvetica Neue Light"))
						listBinding.body.setVisibility(View.VISIBLE)
						// Body text is set as HTML with its links made active.
						listBinding.body.setHtmlTextWithLinks(fragment.widgetWithGallery.widgets.text)
						listBinding.body.setTextColor(-16777216)
					} else {
						listBinding.body.setVisibility(View.GONE)
					}
					val txtLink = fragment.widgetWithGallery.widgets.link
					if (txtLink.isNullOrEmpty() == false) {
						listBinding.link.setVisibility(View.VISIBLE)
						// Only a null linkName falls back to the R.string.link text; an empty one
						// yields an empty underlined label.
						var txtLinkName = fragment.widgetWithGallery.widgets.linkName
						if (txtLinkName == null) {
							txtLinkName = fragment.context!!.getString(R.string.link)
						}
						val spannable = SpannableString(txtLinkName)
						// The UnderlineSpan covers the whole label, from 0 to its length.
						spannable.setSpan(UnderlineSpan(), 0, txtLinkName.length, 33)
						listBinding.link.setText(spannable)
						listBinding.link.setOnClickListener(ActionClickDispatcher(fragment, 7))
					} else {
						listBinding.link.setVisibility(View.GONE)
					}
					container.addView(listBinding.root)
					// In this branch the toolbar is reset only for a non-zero eventId, whereas
					// configurable widgets reset it in every case.
					if (fragment.eventId != 0) {
						fragment.resetToolbar()
					}
				} else {
					fragment.resetToolbar()
				}
			}

			5 -> {
				val startFragment = target as StartFragment
				// The flag is set before the call so that setupActionButtons reads the new value.
				startFragment.isResumedFromActivity = true
				startFragment.setupActionButtons()
			}
		}
	}

	// The widget texts are passed as arguments here; these forward to the String? extensions.
	private fun isNullOrEmptyText(text: String?): Boolean = text.isNullOrEmptyText()

	/**
	 * nullToEmpty returns a non-null String, which Editor.setTitle requires.
	 */
	private fun nullToEmpty(text: String?): String = text.nullToEmpty()
}

// Editor keeps its label and hint as properties.
private fun Editor.setTitle(value: String) {
	// These wrap the title and hint properties so kind 4 can call them like setters. setHint
	// accepts null, while setTitle does not.
	title = value
}

private fun Editor.setHint(value: String?) {
	hint = value
}

// Views of fragment_edit_widgets as kind 4 names them: the photo and the add-photo label over it.
private val EditWidgetBinding.image get() = photoView
/**
 * addButton is where kind 4 sets a text colour once a photo URL is loaded, and it is hidden for
 * types without a photo.
 */
private val EditWidgetBinding.imageIcon get() = addButton

// Views of list_item_widget_base as kind 4 names them (ids img_icon, title, title2, description, link).
private val ListItemWidgetBaseBinding.imgIcon get() = iconView
/**
 * title maps to descriptionView, which kind 4 only hides. heading (subtitleView) and body
 * (textView) carry the preview's title and text.
 */
private val ListItemWidgetBaseBinding.title get() = descriptionView
private val ListItemWidgetBaseBinding.heading get() = subtitleView
private val ListItemWidgetBaseBinding.body get() = textView
private val ListItemWidgetBaseBinding.link get() = linkView
