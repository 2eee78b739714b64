/*
 * Implements the theme and font DAO over one RoomDatabase. It maps rows of current_themes and
 * current_fonts to CurrentTheme and CurrentFont, and maps those objects back to rows. Reads run on
 * the caller's thread, or inside LiveData that the invalidation tracker re-queries whenever a
 * listed table changes. Writes go through CoroutinesRoom.execute, and each callable wraps its
 * single insert, update or delete between beginTransaction and endTransaction; a shared statement
 * is acquired before that and released after it. updateTheme and updateFonts run the interface's
 * default bodies inside withTransaction, so their clear-or-delete step and their insert step
 * commit together or not at all.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.garroro.datalayer.enums.ClockType
import converters.DateFormatHolder
import java.util.concurrent.Callable
import app.model.CurrentFont
import app.model.CurrentTheme
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

/**
 * Every adapter, shared statement and callable below is built from this same __db, so all reads
 * and writes target the database this DAO was constructed with.
 */
class CurrentThemeDao(
	val __db: RoomDatabase
) : CurrentThemeDao2 {
	/**
	 * Used only by insertTheme, which needs the row id back. It issues INSERT OR REPLACE over all
	 * 35 columns of current_themes.
	 */
	val __insertionAdapterOfCurrentTheme: EntityInsertionAdapter<CurrentTheme>

	/**
	 * Used only by InsertFontsCallable, which hands it a whole list so that every row is bound and
	 * inserted with one prepared statement.
	 */
	val __insertionAdapterOfCurrentFont: EntityInsertionAdapter<CurrentFont>

	/**
	 * Holds one compiled delete with a single placeholder. DeleteFontsByEventCallable binds
	 * event_id at index 1 on each acquire, and it must hand the same object back through release.
	 */
	val __preparedStmtOfDeleteFontsByEvent: SharedSQLiteStatement

	/**
	 * Empties current_fonts for every event. Used by deleteFonts through DeleteAllFontsCallable.
	 */
	val __preparedStmtOfDeleteFonts: SharedSQLiteStatement

	/**
	 * Resets is_current to 0 on every theme row. It is used by clearCurrentTheme, and through it
	 * by updateTheme before the new theme is inserted.
	 */
	val __preparedStmtOfClearCurrentTheme: SharedSQLiteStatement

	/**
	 * Deletes every row of current_themes, not only the current one. It is used by deleteTheme.
	 */
	val __preparedStmtOfDeleteTheme: SharedSQLiteStatement

	val __clockConverter = DateFormatHolder(1, 0)

	/**
	 * Each val above is assigned exactly once here. Because all of them take __db, this block must
	 * run before any query or write method can use them, which Kotlin guarantees by running init
	 * during construction.
	 */
	init {
		__insertionAdapterOfCurrentTheme = ThemeInsertionAdapter(__db)
		__insertionAdapterOfCurrentFont = FontInsertionAdapter(__db)
		__preparedStmtOfDeleteFontsByEvent = DeleteFontsByEventStatement(__db)
		__preparedStmtOfDeleteFonts = DeleteAllFontsStatement(__db)
		__preparedStmtOfClearCurrentTheme = ClearCurrentThemeStatement(__db)
		__preparedStmtOfDeleteTheme = DeleteAllThemesStatement(__db)
	}

	/**
	 * The list goes to InsertFontsCallable unchanged, under the name phrases. The true argument
	 * tells CoroutinesRoom that the work is transactional, while the callable itself begins and
	 * ends the transaction.
	 */
	override suspend fun insertFonts(phrases: List<CurrentFont>) {
		CoroutinesRoom.execute(__db, true, InsertFontsCallable(phrases))
	}

	/**
	 * A blocking read on the caller's thread. It returns null when no row has is_current=1, and
	 * otherwise maps the first row returned into a CurrentTheme.
	 */
	override fun getCurrentTheme(): CurrentTheme? {
		// With limit 1 and no order by, if several rows have is_current=1 only one comes back, and
		// SQLite decides which one.
		val _sql: String = "select * from current_themes where is_current=1 limit 1"
		// The query has no bind arguments, so the count is 0. The statement is pooled and must be
		// released exactly once, which the finally block does.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		// This throws if the calling thread is inside a suspending withTransaction block, so this
		// method must not be called from updateTheme's transaction.
		__db.assertNotSuspendingTransaction()
		// The false argument asks query not to copy the cursor into memory, and the null argument
		// means no cancellation signal is passed.
		val _cursor: Cursor = query(__db, _statement, false, null)
		try {
			// Indices are looked up by column name, so the column order that select * produces
			// does not matter. A renamed or missing column throws here, before any row is read.
			val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
			val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "is_current")
			val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
			val _cursorIndexOfFontPackage: Int = getColumnIndexOrThrow(_cursor, "font_package")
			val _cursorIndexOfSwatch: Int = getColumnIndexOrThrow(_cursor, "swatch")
			val _cursorIndexOfAppLayout: Int = getColumnIndexOrThrow(_cursor, "app_layout")
			val _cursorIndexOfAppClockHands: Int = getColumnIndexOrThrow(_cursor, "app_clock_hands")
			val _cursorIndexOfAppDateShow: Int = getColumnIndexOrThrow(_cursor, "app_date_show")
			val _cursorIndexOfAppDateShape: Int = getColumnIndexOrThrow(_cursor, "app_date_shape")
			val _cursorIndexOfIsPrivate: Int = getColumnIndexOrThrow(_cursor, "private")
			val _cursorIndexOfEventTypeId: Int = getColumnIndexOrThrow(_cursor, "event_type_id")
			val _cursorIndexOfColorExact: Int = getColumnIndexOrThrow(_cursor, "color_1_exact")
			val _cursorIndexOfColorDark: Int = getColumnIndexOrThrow(_cursor, "color_2_dark")
			val _cursorIndexOfColorLight: Int = getColumnIndexOrThrow(_cursor, "color_3_light")
			val _cursorIndexOfColorAccent: Int = getColumnIndexOrThrow(_cursor, "color_4_accent")
			val _cursorIndexOfColorShapes: Int = getColumnIndexOrThrow(_cursor, "color_5_shapes")
			val _cursorIndexOfColorAppNav: Int = getColumnIndexOrThrow(_cursor, "color_app_nav")
			val _cursorIndexOfColorAppTextTitle: Int = getColumnIndexOrThrow(_cursor, "color_app_text_title")
			val _cursorIndexOfColorBand: Int = getColumnIndexOrThrow(_cursor, "color_band")
			val _cursorIndexOfColorInterior: Int = getColumnIndexOrThrow(_cursor, "color_interior")
			val _cursorIndexOfColorOverlay: Int = getColumnIndexOrThrow(_cursor, "color_overlay")
			val _cursorIndexOfColorTextBody: Int = getColumnIndexOrThrow(_cursor, "color_text_body")
			val _cursorIndexOfColorTextOnBand: Int = getColumnIndexOrThrow(_cursor, "color_text_on_band")
			val _cursorIndexOfWebMultiImage: Int = getColumnIndexOrThrow(_cursor, "web_multi_image")
			val _cursorIndexOfWebSingleImage: Int = getColumnIndexOrThrow(_cursor, "web_single_image")
			val _cursorIndexOfBgHomeNormal: Int = getColumnIndexOrThrow(_cursor, "bg_home_normal")
			val _cursorIndexOfBgHomeWide: Int = getColumnIndexOrThrow(_cursor, "bg_home_wide")
			val _cursorIndexOfBgHomeNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_home_narrow")
			val _cursorIndexOfBgAppNormal: Int = getColumnIndexOrThrow(_cursor, "bg_app_normal")
			val _cursorIndexOfBgAppWide: Int = getColumnIndexOrThrow(_cursor, "bg_app_wide")
			val _cursorIndexOfBgAppNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_app_narrow")
			val _cursorIndexOfBgCountDownNormal: Int = getColumnIndexOrThrow(_cursor, "bg_cd_normal")
			val _cursorIndexOfBgCountDownWide: Int = getColumnIndexOrThrow(_cursor, "bg_cd_wide")
			val _cursorIndexOfBgCountDownNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_cd_narrow")
			val _result: CurrentTheme?
			if (_cursor.moveToFirst()) {
				val _tmpThemeId: Int
				_tmpThemeId = _cursor.getInt(_cursorIndexOfId)
				val _tmpIsCurrent: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
				// Any non-zero value reads as true; for example, a stored 2 becomes true. The
				// insertion adapter only ever writes 1 or 0.
				_tmpIsCurrent = _tmp != 0
				val _tmpName: String?
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null
		  		} else {
					_tmpName = _cursor.getString(_cursorIndexOfName)
		  		}
				val _tmpDescription: String?
				if (_cursor.isNull(_cursorIndexOfDescription)) {
					_tmpDescription = null
		  		} else {
					_tmpDescription = _cursor.getString(_cursorIndexOfDescription)
		  		}
				val _tmpFontPackage: String?
				if (_cursor.isNull(_cursorIndexOfFontPackage)) {
					_tmpFontPackage = null
		  		} else {
					_tmpFontPackage = _cursor.getString(_cursorIndexOfFontPackage)
		  		}
				val _tmpSwatch: Int
				_tmpSwatch = _cursor.getInt(_cursorIndexOfSwatch)
				val _tmpAppLayout: Int
				_tmpAppLayout = _cursor.getInt(_cursorIndexOfAppLayout)
				val _tmpAppClockHands: ClockType
				val _tmp_1: String?
				if (_cursor.isNull(_cursorIndexOfAppClockHands)) {
					_tmp_1 = null
		  		} else {
					_tmp_1 = _cursor.getString(_cursorIndexOfAppClockHands)
		  		}
				// The enum is stored by constant name. A NULL column fails at the !!, and text
				// that does not exactly match a ClockType name makes valueOf throw
				// IllegalArgumentException; in both cases the whole read fails instead of
				// returning null.
				_tmpAppClockHands = ClockType.valueOf(_tmp_1!!)
				val _tmpAppDateShow: Boolean
				val _tmp_2: Int
				_tmp_2 = _cursor.getInt(_cursorIndexOfAppDateShow)
				_tmpAppDateShow = _tmp_2 != 0
				val _tmpAppDateShape: String?
				if (_cursor.isNull(_cursorIndexOfAppDateShape)) {
					_tmpAppDateShape = null
		  		} else {
					_tmpAppDateShape = _cursor.getString(_cursorIndexOfAppDateShape)
		  		}
				val _tmpIsPrivate: Boolean
				val _tmp_3: Int
				_tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate)
				_tmpIsPrivate = _tmp_3 != 0
				// The only nullable integer in the theme row. NULL stays null and is not turned
				// into 0.
				val _tmpEventTypeId: Int?
				if (_cursor.isNull(_cursorIndexOfEventTypeId)) {
					_tmpEventTypeId = null
		  		} else {
					_tmpEventTypeId = _cursor.getInt(_cursorIndexOfEventTypeId)
		  		}
				val _tmpColorExact: Int
				_tmpColorExact = _cursor.getInt(_cursorIndexOfColorExact)
				val _tmpColorDark: Int
				_tmpColorDark = _cursor.getInt(_cursorIndexOfColorDark)
				val _tmpColorLight: Int
				_tmpColorLight = _cursor.getInt(_cursorIndexOfColorLight)
				val _tmpColorAccent: Int
				_tmpColorAccent = _cursor.getInt(_cursorIndexOfColorAccent)
				val _tmpColorShapes: Int
				_tmpColorShapes = _cursor.getInt(_cursorIndexOfColorShapes)
				val _tmpColorAppNav: Int
				_tmpColorAppNav = _cursor.getInt(_cursorIndexOfColorAppNav)
				val _tmpColorAppTextTitle: Int
				_tmpColorAppTextTitle = _cursor.getInt(_cursorIndexOfColorAppTextTitle)
				val _tmpColorBand: Int
				_tmpColorBand = _cursor.getInt(_cursorIndexOfColorBand)
				val _tmpColorInterior: Int
				_tmpColorInterior = _cursor.getInt(_cursorIndexOfColorInterior)
				val _tmpColorOverlay: Int
				_tmpColorOverlay = _cursor.getInt(_cursorIndexOfColorOverlay)
				val _tmpColorTextBody: Int
				_tmpColorTextBody = _cursor.getInt(_cursorIndexOfColorTextBody)
				val _tmpColorTextOnBand: Int
				_tmpColorTextOnBand = _cursor.getInt(_cursorIndexOfColorTextOnBand)
				// Both web image columns are read as nullable here, but the constructor call below
				// forces them non-null with !!.
				val _tmpWebMultiImage: String?
				if (_cursor.isNull(_cursorIndexOfWebMultiImage)) {
					_tmpWebMultiImage = null
		  		} else {
					_tmpWebMultiImage = _cursor.getString(_cursorIndexOfWebMultiImage)
		  		}
				val _tmpWebSingleImage: String?
				if (_cursor.isNull(_cursorIndexOfWebSingleImage)) {
					_tmpWebSingleImage = null
		  		} else {
					_tmpWebSingleImage = _cursor.getString(_cursorIndexOfWebSingleImage)
		  		}
				val _tmpBgHomeNormal: String?
				if (_cursor.isNull(_cursorIndexOfBgHomeNormal)) {
					_tmpBgHomeNormal = null
		  		} else {
					_tmpBgHomeNormal = _cursor.getString(_cursorIndexOfBgHomeNormal)
		  		}
				val _tmpBgHomeWide: String?
				if (_cursor.isNull(_cursorIndexOfBgHomeWide)) {
					_tmpBgHomeWide = null
		  		} else {
					_tmpBgHomeWide = _cursor.getString(_cursorIndexOfBgHomeWide)
		  		}
				val _tmpBgHomeNarrow: String?
				if (_cursor.isNull(_cursorIndexOfBgHomeNarrow)) {
					_tmpBgHomeNarrow = null
		  		} else {
					_tmpBgHomeNarrow = _cursor.getString(_cursorIndexOfBgHomeNarrow)
		  		}
				val _tmpBgAppNormal: String?
				if (_cursor.isNull(_cursorIndexOfBgAppNormal)) {
					_tmpBgAppNormal = null
		  		} else {
					_tmpBgAppNormal = _cursor.getString(_cursorIndexOfBgAppNormal)
		  		}
				val _tmpBgAppWide: String?
				if (_cursor.isNull(_cursorIndexOfBgAppWide)) {
					_tmpBgAppWide = null
		  		} else {
					_tmpBgAppWide = _cursor.getString(_cursorIndexOfBgAppWide)
		  		}
				val _tmpBgAppNarrow: String?
				if (_cursor.isNull(_cursorIndexOfBgAppNarrow)) {
					_tmpBgAppNarrow = null
		  		} else {
					_tmpBgAppNarrow = _cursor.getString(_cursorIndexOfBgAppNarrow)
		  		}
				val _tmpBgCountDownNormal: String?
				if (_cursor.isNull(_cursorIndexOfBgCountDownNormal)) {
					_tmpBgCountDownNormal = null
		  		} else {
					_tmpBgCountDownNormal = _cursor.getString(_cursorIndexOfBgCountDownNormal)
		  		}
				val _tmpBgCountDownWide: String?
				if (_cursor.isNull(_cursorIndexOfBgCountDownWide)) {
					_tmpBgCountDownWide = null
		  		} else {
					_tmpBgCountDownWide = _cursor.getString(_cursorIndexOfBgCountDownWide)
		  		}
				val _tmpBgCountDownNarrow: String?
				if (_cursor.isNull(_cursorIndexOfBgCountDownNarrow)) {
					_tmpBgCountDownNarrow = null
		  		} else {
					_tmpBgCountDownNarrow = _cursor.getString(_cursorIndexOfBgCountDownNarrow)
		  		}
				// Arguments are positional, so their order must match CurrentTheme's constructor.
				// A NULL in name, font_package, app_date_shape, web_multi_image or
				// web_single_image throws NullPointerException here, and description,
				// event_type_id and the nine bg columns pass through as null.
				_result =
					CurrentTheme(_tmpThemeId,_tmpIsCurrent,_tmpName!!,_tmpDescription,_tmpFontPackage!!,_tmpSwatch,_tmpAppLayout,_tmpAppClockHands,_tmpAppDateShow,_tmpAppDateShape!!,_tmpIsPrivate,_tmpEventTypeId,_tmpColorExact,_tmpColorDark,_tmpColorLight,_tmpColorAccent,_tmpColorShapes,_tmpColorAppNav,_tmpColorAppTextTitle,_tmpColorBand,_tmpColorInterior,_tmpColorOverlay,_tmpColorTextBody,_tmpColorTextOnBand,_tmpWebMultiImage!!,_tmpWebSingleImage!!,_tmpBgHomeNormal,_tmpBgHomeWide,_tmpBgHomeNarrow,_tmpBgAppNormal,_tmpBgAppWide,_tmpBgAppNarrow,_tmpBgCountDownNormal,_tmpBgCountDownWide,_tmpBgCountDownNarrow)
		  } else {
				_result = null
		  }
			// Returning from inside try still runs finally, so the cursor is closed and the
			// statement released on both the null and non-null paths, and also when mapping
			// throws.
			return _result
		} finally {
			// The cursor is closed before the statement is returned to its pool. The statement
			// must not be touched after release.
			_cursor.close()
			_statement.release()
		}
  	}

	/**
	 * The inner join keeps only fonts whose event_id matches an events row with is_current=1.
	 * Fonts of several current events are all returned, and no rows gives an empty list, not null.
	 */
	override fun getFonts(): ArrayList<CurrentFont> {
		val _sql: String =
			"select current_fonts.* from current_fonts inner join events on events.id=current_fonts.event_id where events.is_current=1"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		__db.assertNotSuspendingTransaction()
		val _cursor: Cursor = query(__db, _statement, false, null)
		try {
			val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
			val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfFontName: Int = getColumnIndexOrThrow(_cursor, "font_name")
			val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
			val _cursorIndexOfLeading: Int = getColumnIndexOrThrow(_cursor, "leading")
			val _cursorIndexOfCapitalize: Int = getColumnIndexOrThrow(_cursor, "capitalize")
			val _cursorIndexOfKerning: Int = getColumnIndexOrThrow(_cursor, "kerning")
			val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
			val _cursorIndexOfLowercase: Int = getColumnIndexOrThrow(_cursor, "lowercase")
			// The list is pre-sized to the cursor's row count, so adding rows does not grow it.
			val _result: ArrayList<CurrentFont> = ArrayList<CurrentFont>(_cursor.count)
			while (_cursor.moveToNext()) {
				val _item: CurrentFont
				val _tmpEventId: Int
				_tmpEventId = _cursor.getInt(_cursorIndexOfEventId)
				val _tmpType: String?
				if (_cursor.isNull(_cursorIndexOfType)) {
					_tmpType = null
		  		} else {
					_tmpType = _cursor.getString(_cursorIndexOfType)
		  		}
				val _tmpFontName: String?
				if (_cursor.isNull(_cursorIndexOfFontName)) {
					_tmpFontName = null
		  		} else {
					_tmpFontName = _cursor.getString(_cursorIndexOfFontName)
		  		}
				val _tmpSize: Int
				_tmpSize = _cursor.getInt(_cursorIndexOfSize)
				val _tmpLeading: Int?
				if (_cursor.isNull(_cursorIndexOfLeading)) {
					_tmpLeading = null
		  		} else {
					_tmpLeading = _cursor.getInt(_cursorIndexOfLeading)
		  		}
				// Three states are kept: a NULL column gives null, 0 gives false, and any other
				// integer gives true. lowercase below follows the same rule.
				val _tmpCapitalize: Boolean?
				val _tmp: Int?
				if (_cursor.isNull(_cursorIndexOfCapitalize)) {
					_tmp = null
		  		} else {
					_tmp = _cursor.getInt(_cursorIndexOfCapitalize)
		  		}
				_tmpCapitalize = if (_tmp == null) {
					null
		  		} else {
					_tmp != 0
		  		}
				val _tmpKerning: Int?
				if (_cursor.isNull(_cursorIndexOfKerning)) {
					_tmpKerning = null
		  		} else {
					_tmpKerning = _cursor.getInt(_cursorIndexOfKerning)
		  		}
				val _tmpColor: Int
				_tmpColor = _cursor.getInt(_cursorIndexOfColor)
				val _tmpLowercase: Boolean?
				val _tmp_1: Int?
				if (_cursor.isNull(_cursorIndexOfLowercase)) {
					_tmp_1 = null
		  		} else {
					_tmp_1 = _cursor.getInt(_cursorIndexOfLowercase)
		  		}
				_tmpLowercase = if (_tmp_1 == null) {
					null
		  		} else {
					_tmp_1 != 0
		  		}
				// A NULL type or font_name throws at !!, which aborts the whole list rather than
				// skipping that row.
				_item =
					CurrentFont(_tmpEventId,_tmpType!!,_tmpFontName!!,_tmpSize,_tmpLeading,_tmpCapitalize,_tmpKerning,_tmpColor,_tmpLowercase)
				_result.add(_item)
		  	}
			return _result
		} finally {
			_cursor.close()
			_statement.release()
		}
  	}

	/**
	 * Runs the interface's default body, clearCurrentTheme then insertTheme, both dispatched to
	 * this class's overrides. Their own beginTransaction calls nest inside this transaction, so if
	 * either step throws, neither change is kept.
	 */
	override suspend fun updateTheme(theme: CurrentTheme) {
		__db.withTransaction {
			super.updateTheme(theme)
		}
	}

	/**
	 * The statement is acquired once and shared by every re-run of the callable. The LiveData
	 * re-queries when current_themes changes, and it can emit null whenever no row is current.
	 */
	override fun observeTheme(): LiveData<CurrentTheme?> {
		val _sql: String = "select * from current_themes where is_current=1 limit 1"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		// Only current_themes is watched. The false argument means the callable is not wrapped in
		// a transaction.
		return __db.invalidationTracker.createLiveData(arrayOf("current_themes"), false, object : Callable<CurrentTheme?> {

		override fun call(): CurrentTheme? {
			// Each run opens a fresh cursor over the same held statement. Unlike getCurrentTheme,
			// no assertNotSuspendingTransaction check is made here.
			val _cursor: Cursor = query(__db, _statement, false, null)
			try {
				val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
				val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "is_current")
				val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
				val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
				val _cursorIndexOfFontPackage: Int = getColumnIndexOrThrow(_cursor, "font_package")
				val _cursorIndexOfSwatch: Int = getColumnIndexOrThrow(_cursor, "swatch")
				val _cursorIndexOfAppLayout: Int = getColumnIndexOrThrow(_cursor, "app_layout")
				val _cursorIndexOfAppClockHands: Int = getColumnIndexOrThrow(_cursor, "app_clock_hands")
				val _cursorIndexOfAppDateShow: Int = getColumnIndexOrThrow(_cursor, "app_date_show")
				val _cursorIndexOfAppDateShape: Int = getColumnIndexOrThrow(_cursor, "app_date_shape")
				val _cursorIndexOfIsPrivate: Int = getColumnIndexOrThrow(_cursor, "private")
				val _cursorIndexOfEventTypeId: Int = getColumnIndexOrThrow(_cursor, "event_type_id")
				val _cursorIndexOfColorExact: Int = getColumnIndexOrThrow(_cursor, "color_1_exact")
				val _cursorIndexOfColorDark: Int = getColumnIndexOrThrow(_cursor, "color_2_dark")
				val _cursorIndexOfColorLight: Int = getColumnIndexOrThrow(_cursor, "color_3_light")
				val _cursorIndexOfColorAccent: Int = getColumnIndexOrThrow(_cursor, "color_4_accent")
				val _cursorIndexOfColorShapes: Int = getColumnIndexOrThrow(_cursor, "color_5_shapes")
				val _cursorIndexOfColorAppNav: Int = getColumnIndexOrThrow(_cursor, "color_app_nav")
				val _cursorIndexOfColorAppTextTitle: Int = getColumnIndexOrThrow(_cursor, "color_app_text_title")
				val _cursorIndexOfColorBand: Int = getColumnIndexOrThrow(_cursor, "color_band")
				val _cursorIndexOfColorInterior: Int = getColumnIndexOrThrow(_cursor, "color_interior")
				val _cursorIndexOfColorOverlay: Int = getColumnIndexOrThrow(_cursor, "color_overlay")
				val _cursorIndexOfColorTextBody: Int = getColumnIndexOrThrow(_cursor, "color_text_body")
				val _cursorIndexOfColorTextOnBand: Int = getColumnIndexOrThrow(_cursor, "color_text_on_band")
				val _cursorIndexOfWebMultiImage: Int = getColumnIndexOrThrow(_cursor, "web_multi_image")
				val _cursorIndexOfWebSingleImage: Int = getColumnIndexOrThrow(_cursor, "web_single_image")
				val _cursorIndexOfBgHomeNormal: Int = getColumnIndexOrThrow(_cursor, "bg_home_normal")
				val _cursorIndexOfBgHomeWide: Int = getColumnIndexOrThrow(_cursor, "bg_home_wide")
				val _cursorIndexOfBgHomeNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_home_narrow")
				val _cursorIndexOfBgAppNormal: Int = getColumnIndexOrThrow(_cursor, "bg_app_normal")
				val _cursorIndexOfBgAppWide: Int = getColumnIndexOrThrow(_cursor, "bg_app_wide")
				val _cursorIndexOfBgAppNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_app_narrow")
				val _cursorIndexOfBgCountDownNormal: Int = getColumnIndexOrThrow(_cursor, "bg_cd_normal")
				val _cursorIndexOfBgCountDownWide: Int = getColumnIndexOrThrow(_cursor, "bg_cd_wide")
				val _cursorIndexOfBgCountDownNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_cd_narrow")
				val _result: CurrentTheme?
				if (_cursor.moveToFirst()) {
					val _tmpThemeId: Int
					_tmpThemeId = _cursor.getInt(_cursorIndexOfId)
					val _tmpIsCurrent: Boolean
					val _tmp: Int
					_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
					_tmpIsCurrent = _tmp != 0
					val _tmpName: String?
					if (_cursor.isNull(_cursorIndexOfName)) {
						_tmpName = null
			  		} else {
						_tmpName = _cursor.getString(_cursorIndexOfName)
			  		}
					val _tmpDescription: String?
					if (_cursor.isNull(_cursorIndexOfDescription)) {
						_tmpDescription = null
			  		} else {
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription)
			  		}
					val _tmpFontPackage: String?
					if (_cursor.isNull(_cursorIndexOfFontPackage)) {
						_tmpFontPackage = null
			  		} else {
						_tmpFontPackage = _cursor.getString(_cursorIndexOfFontPackage)
			  		}
					val _tmpSwatch: Int
					_tmpSwatch = _cursor.getInt(_cursorIndexOfSwatch)
					val _tmpAppLayout: Int
					_tmpAppLayout = _cursor.getInt(_cursorIndexOfAppLayout)
					val _tmpAppClockHands: ClockType
					val _tmp_1: String?
					if (_cursor.isNull(_cursorIndexOfAppClockHands)) {
						_tmp_1 = null
			  		} else {
						_tmp_1 = _cursor.getString(_cursorIndexOfAppClockHands)
			  		}
					_tmpAppClockHands = ClockType.valueOf(_tmp_1!!)
					val _tmpAppDateShow: Boolean
					val _tmp_2: Int
					_tmp_2 = _cursor.getInt(_cursorIndexOfAppDateShow)
					_tmpAppDateShow = _tmp_2 != 0
					val _tmpAppDateShape: String?
					if (_cursor.isNull(_cursorIndexOfAppDateShape)) {
						_tmpAppDateShape = null
			  		} else {
						_tmpAppDateShape = _cursor.getString(_cursorIndexOfAppDateShape)
			  		}
					val _tmpIsPrivate: Boolean
					val _tmp_3: Int
					_tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate)
					_tmpIsPrivate = _tmp_3 != 0
					val _tmpEventTypeId: Int?
					if (_cursor.isNull(_cursorIndexOfEventTypeId)) {
						_tmpEventTypeId = null
			  		} else {
						_tmpEventTypeId = _cursor.getInt(_cursorIndexOfEventTypeId)
			  		}
					val _tmpColorExact: Int
					_tmpColorExact = _cursor.getInt(_cursorIndexOfColorExact)
					val _tmpColorDark: Int
					_tmpColorDark = _cursor.getInt(_cursorIndexOfColorDark)
					val _tmpColorLight: Int
					_tmpColorLight = _cursor.getInt(_cursorIndexOfColorLight)
					val _tmpColorAccent: Int
					_tmpColorAccent = _cursor.getInt(_cursorIndexOfColorAccent)
					val _tmpColorShapes: Int
					_tmpColorShapes = _cursor.getInt(_cursorIndexOfColorShapes)
					val _tmpColorAppNav: Int
					_tmpColorAppNav = _cursor.getInt(_cursorIndexOfColorAppNav)
					val _tmpColorAppTextTitle: Int
					_tmpColorAppTextTitle = _cursor.getInt(_cursorIndexOfColorAppTextTitle)
					val _tmpColorBand: Int
					_tmpColorBand = _cursor.getInt(_cursorIndexOfColorBand)
					val _tmpColorInterior: Int
					_tmpColorInterior = _cursor.getInt(_cursorIndexOfColorInterior)
					val _tmpColorOverlay: Int
					_tmpColorOverlay = _cursor.getInt(_cursorIndexOfColorOverlay)
					val _tmpColorTextBody: Int
					_tmpColorTextBody = _cursor.getInt(_cursorIndexOfColorTextBody)
					val _tmpColorTextOnBand: Int
					_tmpColorTextOnBand = _cursor.getInt(_cursorIndexOfColorTextOnBand)
					val _tmpWebMultiImage: String?
					if (_cursor.isNull(_cursorIndexOfWebMultiImage)) {
						_tmpWebMultiImage = null
			  		} else {
						_tmpWebMultiImage = _cursor.getString(_cursorIndexOfWebMultiImage)
			  		}
					val _tmpWebSingleImage: String?
					if (_cursor.isNull(_cursorIndexOfWebSingleImage)) {
						_tmpWebSingleImage = null
			  		} else {
						_tmpWebSingleImage = _cursor.getString(_cursorIndexOfWebSingleImage)
			  		}
					val _tmpBgHomeNormal: String?
					if (_cursor.isNull(_cursorIndexOfBgHomeNormal)) {
						_tmpBgHomeNormal = null
			  		} else {
						_tmpBgHomeNormal = _cursor.getString(_cursorIndexOfBgHomeNormal)
			  		}
					val _tmpBgHomeWide: String?
					if (_cursor.isNull(_cursorIndexOfBgHomeWide)) {
						_tmpBgHomeWide = null
			  		} else {
						_tmpBgHomeWide = _cursor.getString(_cursorIndexOfBgHomeWide)
			  		}
					val _tmpBgHomeNarrow: String?
					if (_cursor.isNull(_cursorIndexOfBgHomeNarrow)) {
						_tmpBgHomeNarrow = null
			  		} else {
						_tmpBgHomeNarrow = _cursor.getString(_cursorIndexOfBgHomeNarrow)
			  		}
					val _tmpBgAppNormal: String?
					if (_cursor.isNull(_cursorIndexOfBgAppNormal)) {
						_tmpBgAppNormal = null
			  		} else {
						_tmpBgAppNormal = _cursor.getString(_cursorIndexOfBgAppNormal)
			  		}
					val _tmpBgAppWide: String?
					if (_cursor.isNull(_cursorIndexOfBgAppWide)) {
						_tmpBgAppWide = null
			  		} else {
						_tmpBgAppWide = _cursor.getString(_cursorIndexOfBgAppWide)
			  		}
					val _tmpBgAppNarrow: String?
					if (_cursor.isNull(_cursorIndexOfBgAppNarrow)) {
						_tmpBgAppNarrow = null
			  		} else {
						_tmpBgAppNarrow = _cursor.getString(_cursorIndexOfBgAppNarrow)
			  		}
					val _tmpBgCountDownNormal: String?
					if (_cursor.isNull(_cursorIndexOfBgCountDownNormal)) {
						_tmpBgCountDownNormal = null
			  		} else {
						_tmpBgCountDownNormal = _cursor.getString(_cursorIndexOfBgCountDownNormal)
			  		}
					val _tmpBgCountDownWide: String?
					if (_cursor.isNull(_cursorIndexOfBgCountDownWide)) {
						_tmpBgCountDownWide = null
			  		} else {
						_tmpBgCountDownWide = _cursor.getString(_cursorIndexOfBgCountDownWide)
			  		}
					val _tmpBgCountDownNarrow: String?
					if (_cursor.isNull(_cursorIndexOfBgCountDownNarrow)) {
						_tmpBgCountDownNarrow = null
			  		} else {
						_tmpBgCountDownNarrow = _cursor.getString(_cursorIndexOfBgCountDownNarrow)
			  		}
					_result =
						CurrentTheme(_tmpThemeId,_tmpIsCurrent,_tmpName!!,_tmpDescription,_tmpFontPackage!!,_tmpSwatch,_tmpAppLayout,_tmpAppClockHands,_tmpAppDateShow,_tmpAppDateShape!!,_tmpIsPrivate,_tmpEventTypeId,_tmpColorExact,_tmpColorDark,_tmpColorLight,_tmpColorAccent,_tmpColorShapes,_tmpColorAppNav,_tmpColorAppTextTitle,_tmpColorBand,_tmpColorInterior,_tmpColorOverlay,_tmpColorTextBody,_tmpColorTextOnBand,_tmpWebMultiImage!!,_tmpWebSingleImage!!,_tmpBgHomeNormal,_tmpBgHomeWide,_tmpBgHomeNarrow,_tmpBgAppNormal,_tmpBgAppWide,_tmpBgAppNarrow,_tmpBgCountDownNormal,_tmpBgCountDownWide,_tmpBgCountDownNarrow)
			  } else {
					_result = null
			  }
				return _result
			} finally {
				_cursor.close()
			}
		}

		// The query outlives single calls, so it is released only once this callable is collected.
		protected fun finalize() {
		_statement.release()
		}
		})
  	}

	/**
	 * Both tables are watched because the join filters on events.is_current. Switching the current
	 * event therefore re-runs the query even when current_fonts is unchanged.
	 */
	override fun observeFonts(): LiveData<List<CurrentFont>> {
		val _sql: String =
			"select current_fonts.* from current_fonts inner join events on events.id=current_fonts.event_id where events.is_current=1"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		return __db.invalidationTracker.createLiveData(arrayOf("current_fonts",
			"events"), false, object : Callable<List<CurrentFont>> {

		override fun call(): List<CurrentFont> {
			val _cursor: Cursor = query(__db, _statement, false, null)
			try {
				val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
				val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
				val _cursorIndexOfFontName: Int = getColumnIndexOrThrow(_cursor, "font_name")
				val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
				val _cursorIndexOfLeading: Int = getColumnIndexOrThrow(_cursor, "leading")
				val _cursorIndexOfCapitalize: Int = getColumnIndexOrThrow(_cursor, "capitalize")
				val _cursorIndexOfKerning: Int = getColumnIndexOrThrow(_cursor, "kerning")
				val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
				val _cursorIndexOfLowercase: Int = getColumnIndexOrThrow(_cursor, "lowercase")
				// Unlike getFonts, this list starts empty rather than pre-sized, and it is
				// returned as a List.
				val _result: MutableList<CurrentFont> = mutableListOf<CurrentFont>()
				while (_cursor.moveToNext()) {
					val _item: CurrentFont
					val _tmpEventId: Int
					_tmpEventId = _cursor.getInt(_cursorIndexOfEventId)
					val _tmpType: String?
					if (_cursor.isNull(_cursorIndexOfType)) {
						_tmpType = null
			  		} else {
						_tmpType = _cursor.getString(_cursorIndexOfType)
			  		}
					val _tmpFontName: String?
					if (_cursor.isNull(_cursorIndexOfFontName)) {
						_tmpFontName = null
			  		} else {
						_tmpFontName = _cursor.getString(_cursorIndexOfFontName)
			  		}
					val _tmpSize: Int
					_tmpSize = _cursor.getInt(_cursorIndexOfSize)
					val _tmpLeading: Int?
					if (_cursor.isNull(_cursorIndexOfLeading)) {
						_tmpLeading = null
			  		} else {
						_tmpLeading = _cursor.getInt(_cursorIndexOfLeading)
			  		}
					val _tmpCapitalize: Boolean?
					val _tmp: Int?
					if (_cursor.isNull(_cursorIndexOfCapitalize)) {
						_tmp = null
			  		} else {
						_tmp = _cursor.getInt(_cursorIndexOfCapitalize)
			  		}
					_tmpCapitalize = if (_tmp == null) {
						null
			  		} else {
						_tmp != 0
			  		}
					val _tmpKerning: Int?
					if (_cursor.isNull(_cursorIndexOfKerning)) {
						_tmpKerning = null
			  		} else {
						_tmpKerning = _cursor.getInt(_cursorIndexOfKerning)
			  		}
					val _tmpColor: Int
					_tmpColor = _cursor.getInt(_cursorIndexOfColor)
					val _tmpLowercase: Boolean?
					val _tmp_1: Int?
					if (_cursor.isNull(_cursorIndexOfLowercase)) {
						_tmp_1 = null
			  		} else {
						_tmp_1 = _cursor.getInt(_cursorIndexOfLowercase)
			  		}
					_tmpLowercase = if (_tmp_1 == null) {
						null
			  		} else {
						_tmp_1 != 0
			  		}
					_item =
						CurrentFont(_tmpEventId,_tmpType!!,_tmpFontName!!,_tmpSize,_tmpLeading,_tmpCapitalize,_tmpKerning,_tmpColor,_tmpLowercase)
					_result.add(_item)
			  	}
				return _result
			} finally {
				_cursor.close()
			}
		}

		// The query outlives single calls, so it is released only once this callable is collected.
		protected fun finalize() {
		_statement.release()
		}
		})
  	}

	/**
	 * REPLACE means a row that conflicts, for example on the same id, is removed and the new one
	 * written. The returned value is the row id of the written row.
	 */
	override suspend fun insertTheme(theme: CurrentTheme): Long {
		return CoroutinesRoom.execute(__db, true, object : Callable<Long> {

			override fun call(): Long {
				// __db.setTransactionSuccessful() below is reached only when the insert returns normally, while __db.endTransaction()
				// in finally runs on every path.
				__db.beginTransaction()
				try {
					val _result: Long = __insertionAdapterOfCurrentTheme.insertAndReturnId(theme)
					__db.setTransactionSuccessful()
					return _result
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	/**
	 * Clears current_themes entirely. The statement is acquired before the transaction begins and
	 * released in finally after it ends, so it is returned even when the delete throws.
	 */
	override suspend fun deleteTheme() {
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {

			override fun call() {
				// acquire returns the statement shared through __preparedStmtOfDeleteTheme, and
				// the release below must receive this same object.
				val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTheme.acquire()
				__db.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
					__preparedStmtOfDeleteTheme.release(_stmt)
				}
			}
		})
	}

	/**
	 * Deletes every font row regardless of event, unlike deleteFontsByEvent.
	 */
	override suspend fun deleteFonts() {
		CoroutinesRoom.execute(__db, true, DeleteAllFontsCallable())
	}

	/**
	 * Deletes the rows for eventId, then inserts fonts, within one transaction. Each font is
	 * written under its own eventId, so entries for other events are inserted without their old
	 * rows being deleted first. An empty list just deletes.
	 */
	override suspend fun updateFonts(eventId: Int, fonts: List<CurrentFont>) {
		__db.withTransaction {
			super.updateFonts(eventId, fonts)
		}
	}

	/**
	 * After this, every theme row has is_current=0, so getCurrentTheme returns null and
	 * observeTheme emits null until a row with isCurrent true is written.
	 */
	override suspend fun clearCurrentTheme() {
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {

			override fun call() {
				val _stmt: SupportSQLiteStatement = __preparedStmtOfClearCurrentTheme.acquire()
				__db.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
					__preparedStmtOfClearCurrentTheme.release(_stmt)
				}
			}
		})
	}

	/**
	 * Only rows whose event_id equals eventId are removed. An id with no rows commits a
	 * transaction that changes nothing.
	 */
	override suspend fun deleteFontsByEvent(eventId: Int) {
		CoroutinesRoom.execute(__db, true, DeleteFontsByEventCallable(eventId))
	}

	/**
	 * Column list and placeholders must stay in the same order. The n-th ? is filled by the bind
	 * index n below, and the read path in getCurrentTheme and observeTheme names the same columns,
	 * so adding a column means changing all three.
	 */
	inner class ThemeInsertionAdapter(database: RoomDatabase) :
		EntityInsertionAdapter<CurrentTheme>(database) {

		override fun createQuery(): String =
			("INSERT OR REPLACE INTO `current_themes` (`id`,`is_current`,`name`,`description`,`font_package`,`swatch`,`app_layout`,`app_clock_hands`,`app_date_show`,`app_date_shape`,`private`,`event_type_id`,`color_1_exact`,`color_2_dark`,`color_3_light`,`color_4_accent`,`color_5_shapes`,`color_app_nav`,`color_app_text_title`,`color_band`,`color_interior`,`color_overlay`,`color_text_body`,`color_text_on_band`,`web_multi_image`,`web_single_image`,`bg_home_normal`,`bg_home_wide`,`bg_home_narrow`,`bg_app_normal`,`bg_app_wide`,`bg_app_narrow`,`bg_cd_normal`,`bg_cd_wide`,`bg_cd_narrow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")

		/**
		 * Booleans are written as 1 or 0 and read back as non-zero, so a theme with isCurrent true
		 * binds 1 at index 2.
		 */
		override fun bind(statement: SupportSQLiteStatement?, entity: CurrentTheme) {
			statement!!.bindLong(1, entity.id.toLong())
			val _tmp: Int = if (entity.isCurrent) 1 else 0
			statement.bindLong(2, _tmp.toLong())
			if (entity.name == null) {
				statement.bindNull(3)
		  	} else {
				statement.bindString(3, entity.name)
		  	}
			if (entity.description == null) {
				statement.bindNull(4)
		  	} else {
				statement.bindString(4, entity.description)
		  	}
			if (entity.fontPackage == null) {
				statement.bindNull(5)
		  	} else {
				statement.bindString(5, entity.fontPackage)
		  	}
			statement.bindLong(6, entity.swatch.toLong())
			statement.bindLong(7, entity.appLayout.toLong())
			// The stored text is the constant name, which the read path gives to
			// ClockType.valueOf. Renaming a constant makes rows already stored under the old name
			// unreadable.
			val _tmp_1: String? = entity.appClockHands.name
			if (_tmp_1 == null) {
				statement.bindNull(8)
		  	} else {
				statement.bindString(8, _tmp_1)
		  	}
			val _tmp_2: Int = if (entity.appDateShow) 1 else 0
			statement.bindLong(9, _tmp_2.toLong())
			if (entity.appDateShape == null) {
				statement.bindNull(10)
		  	} else {
				statement.bindString(10, entity.appDateShape)
		  	}
			val _tmp_3: Int = if (entity.isPrivate) 1 else 0
			statement.bindLong(11, _tmp_3.toLong())
			// Null maps to a SQL NULL rather than 0, which the read path turns back into null.
			if (entity.eventTypeId == null) {
				statement.bindNull(12)
		  	} else {
				statement.bindLong(12, entity.eventTypeId.toLong())
		  	}
			// Each Int is widened to Long for binding and read back with getInt, so any Int value
			// round-trips unchanged.
			statement.bindLong(13, entity.color_1_exact.toLong())
			statement.bindLong(14, entity.color_2_dark.toLong())
			statement.bindLong(15, entity.color_3_light.toLong())
			statement.bindLong(16, entity.color_4_accent.toLong())
			statement.bindLong(17, entity.color_5_shapes.toLong())
			statement.bindLong(18, entity.colorAppNav.toLong())
			statement.bindLong(19, entity.colorAppTextTitle.toLong())
			statement.bindLong(20, entity.colorBand.toLong())
			statement.bindLong(21, entity.colorInterior.toLong())
			statement.bindLong(22, entity.colorOverlay.toLong())
			statement.bindLong(23, entity.colorTextBody.toLong())
			statement.bindLong(24, entity.colorTextOnBand.toLong())
			if (entity.webMultiImage == null) {
				statement.bindNull(25)
		  	} else {
				statement.bindString(25, entity.webMultiImage)
		  	}
			if (entity.webSingleImage == null) {
				statement.bindNull(26)
		  	} else {
				statement.bindString(26, entity.webSingleImage)
		  	}
			if (entity.bgHomeNormal == null) {
				statement.bindNull(27)
		  	} else {
				statement.bindString(27, entity.bgHomeNormal)
		  	}
			if (entity.bgHomeWide == null) {
				statement.bindNull(28)
		  	} else {
				statement.bindString(28, entity.bgHomeWide)
		  	}
			if (entity.bgHomeNarrow == null) {
				statement.bindNull(29)
		  	} else {
				statement.bindString(29, entity.bgHomeNarrow)
		  	}
			if (entity.bgAppNormal == null) {
				statement.bindNull(30)
		  	} else {
				statement.bindString(30, entity.bgAppNormal)
		  	}
			if (entity.bgAppWide == null) {
				statement.bindNull(31)
		  	} else {
				statement.bindString(31, entity.bgAppWide)
		  	}
			if (entity.bgAppNarrow == null) {
				statement.bindNull(32)
		  	} else {
				statement.bindString(32, entity.bgAppNarrow)
		  	}
			if (entity.bgCountDownNormal == null) {
				statement.bindNull(33)
		  	} else {
				statement.bindString(33, entity.bgCountDownNormal)
		  	}
			if (entity.bgCountDownWide == null) {
				statement.bindNull(34)
		  	} else {
				statement.bindString(34, entity.bgCountDownWide)
		  	}
			if (entity.bgCountDownNarrow == null) {
				statement.bindNull(35)
		  	} else {
				statement.bindString(35, entity.bgCountDownNarrow)
		  	}
		  }
		}

	/**
	 * Nine columns are bound in the same order as getFonts and observeFonts read them back.
	 * REPLACE applies whenever a row conflicts with a key on current_fonts.
	 */
	class FontInsertionAdapter(database: RoomDatabase) :
		EntityInsertionAdapter<CurrentFont>(database) {

		override fun createQuery(): String =
			"INSERT OR REPLACE INTO `current_fonts` (`event_id`,`type`,`font_name`,`size`,`leading`,`capitalize`,`kerning`,`color`,`lowercase`) VALUES (?,?,?,?,?,?,?,?,?)"

		override fun bind(statement: SupportSQLiteStatement?, entity: CurrentFont) {
			statement!!.bindLong(1, entity.eventId.toLong())
			if (entity.type == null) {
				statement.bindNull(2)
		  	} else {
				statement.bindString(2, entity.type)
		  	}
			if (entity.fontName == null) {
				statement.bindNull(3)
		  	} else {
				statement.bindString(3, entity.fontName)
		  	}
			statement.bindLong(4, entity.size.toLong())
			if (entity.leading == null) {
				statement.bindNull(5)
		  	} else {
				statement.bindLong(5, entity.leading.toLong())
		  	}
			// A nullable Boolean becomes NULL, 1 or 0. For example, capitalize false binds 0 and
			// reads back as false, while null binds NULL and reads back as null.
			val _tmp: Int? = if (entity.capitalize == null) null else if (entity.capitalize) 1 else 0
			if (_tmp == null) {
				statement.bindNull(6)
		  	} else {
				statement.bindLong(6, _tmp.toLong())
		  	}
			if (entity.kerning == null) {
				statement.bindNull(7)
		  	} else {
				statement.bindLong(7, entity.kerning.toLong())
		  	}
			statement.bindLong(8, entity.color.toLong())
			val _tmp_1: Int? = if (entity.lowercase == null) null else if (entity.lowercase) 1 else 0
			if (_tmp_1 == null) {
				statement.bindNull(9)
		  	} else {
				statement.bindLong(9, _tmp_1.toLong())
		  	}
		  }
		}

	/**
	 * The single ? is bound at index 1 by DeleteFontsByEventCallable.
	 */
	class DeleteFontsByEventStatement(database: RoomDatabase) :
		SharedSQLiteStatement(database) {

		override fun createQuery(): String = "delete from current_fonts where event_id=?"
  	}

	/**
	 * Has no placeholders, so the acquired statement runs as is.
	 */
	class DeleteAllFontsStatement(database: RoomDatabase) :
		SharedSQLiteStatement(database) {

		override fun createQuery(): String = "delete from current_fonts"
  	}

	/**
	 * Has no WHERE clause, so every theme row is touched.
	 */
	class ClearCurrentThemeStatement(database: RoomDatabase) :
		SharedSQLiteStatement(database) {

		override fun createQuery(): String = "update current_themes set is_current=0"
  	}

	/**
	 * Removes every theme row, current or not.
	 */
	class DeleteAllThemesStatement(database: RoomDatabase) :
		SharedSQLiteStatement(database) {

		override fun createQuery(): String = "delete from current_themes"
  	}

	/**
	 * Binds eventId before the transaction begins. The finally block first ends the transaction
	 * and then releases the statement, so it goes back for reuse even if the delete throws.
	 */
	inner class DeleteFontsByEventCallable(
		val eventId: Int,
	) : Callable<Unit> {

		override fun call() {
			val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFontsByEvent.acquire()
			// Binding happens on every call, so a reused shared statement never keeps an event id
			// from an earlier call.
			_stmt.bindLong(1, eventId.toLong())
			__db.beginTransaction()
			try {
				_stmt.executeUpdateDelete()
				__db.setTransactionSuccessful()
			} finally {
				__db.endTransaction()
				__preparedStmtOfDeleteFontsByEvent.release(_stmt)
		}
	}

	}

	/**
	 * Same acquire, begin, execute, end and release order as DeleteFontsByEventCallable, but with
	 * nothing to bind.
	 */
	inner class DeleteAllFontsCallable : Callable<Unit> {

		override fun call() {
			val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFonts.acquire()
			__db.beginTransaction()
			try {
				_stmt.executeUpdateDelete()
				__db.setTransactionSuccessful()
			} finally {
				__db.endTransaction()
				__preparedStmtOfDeleteFonts.release(_stmt)
		}
	}

	}

	/**
	 * Hands the whole list to the font adapter between a single pair of calls, so a throw partway
	 * through skips __db.setTransactionSuccessful() for the whole batch.
	 */
	inner class InsertFontsCallable(
		val fonts: List<CurrentFont>,
	) : Callable<Unit> {

		/**
		 * No statement is acquired here, because the insertion adapter manages its own statement.
		 */
		override fun call() {
			__db.beginTransaction()
			try {
				// An empty list binds nothing, and the transaction still commits with no change.
				__insertionAdapterOfCurrentFont.insert(fonts)
				__db.setTransactionSuccessful()
			} finally {
				__db.endTransaction()
		}
	}

	}
}
