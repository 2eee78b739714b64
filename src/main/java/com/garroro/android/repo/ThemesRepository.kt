/*
 * Fetches theme data from the network on a background coroutine, flattens each theme and its
 * related themes into database rows, and exposes stored data as LiveData queries. loadFromNet
 * posts LOADING, converts the response into theme rows plus group and type link rows, and writes
 * them with fonts, designers and style groups in one DAO updateData call. It then posts SUCCESS or
 * ERROR to the shared status. fontPackages and getFilteredThemes read from the same DAO, so they
 * return what updateData stored. Every member reaches the database through
 * MainApp.requireInstance().
 */
package com.garroro.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.inner.NetThemeVars
import com.garroro.datalayer.network.query.ThemesGet
import com.google.gson.internal.LinkedTreeMap
import app.model.ThemeGroup
import app.model.ThemeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no instance state; every member lives in the companion object, so all callers share one
 * status value and one set of methods through the class name.
 */
class ThemesRepository {
    companion object {

        /**
         * Starts as NOT_LOADED and changes only through postValue calls in loadFromNet. Those
         * calls come from an IO thread, and LiveData delivers only the latest posted value, so an
         * observer can miss LOADING if the load finishes quickly.
         */
        val status = MutableLiveData<RepoStatus>(RepoStatus.NOT_LOADED)

        /**
         * The font packages saved by loadFromNet, read from the database.
         */
        val fontPackages: LiveData<List<ThemeFontPackage>>
            get() = MainApp.requireInstance().database.themesDao().observeFontPackages()

        /**
         * Returns at once and does its work in a GlobalScope coroutine that is not tied to any
         * lifecycle. Calling it twice runs two loads at the same time; both write through
         * updateData, and status shows whichever result is posted last.
         */
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
               // Posted before the request so observers see progress while the network call is
               // running.
               status.postValue(RepoStatus.LOADING)
                try {
                    var response =
                        MainApp.requireInstance().network.themesGetAsync("AC")
                    // A response that does not succeed posts ERROR and leaves the database
                    // untouched.
                    if (response.isSucceed()) {

                        // A null result leaves themesGet null. All lists below then stay empty,
                        // and updateData is still called with six empty lists, followed by
                        // SUCCESS. A non-null result of another type makes the cast throw, which
                        // the catch block turns into ERROR.
                        val themesGet = (response.result as ThemesGet?)

                        // Fonts, designers and style groups come straight from ThemesGet
                        // conversions; a missing response falls back to an empty list.
                        val fonts = (themesGet?.toFontsDb() ?: listOf())
                        val designers = (themesGet?.toDesignersDb() ?: listOf())
                        val groups = (themesGet?.toStyleGroupsDb() ?: listOf())
                        // These three lists collect rows across all top-level and related themes,
                        // so that a single updateData call can write them together.
                        val themes: ArrayList<Theme> = arrayListOf<Theme>()
                        val themeGroups: ArrayList<ThemeGroup> = arrayListOf<ThemeGroup>()
                        val themeTypes: ArrayList<ThemeType> = arrayListOf<ThemeType>()

                        // Each top-level theme adds one Theme row, plus one row for each of its
                        // related themes.
                        themesGet?.themes?.forEach() { netTheme ->
                            var variant = NetThemeVars("", "", null, "", null, "", "", "", "", "", "", "", "", "", "", null, null, null, null)
                            // Gson maps an untyped JSON object to LinkedTreeMap, so any other
                            // shape of v (null, array, string) keeps the default variant above.
                            if ((netTheme.v) is LinkedTreeMap<*, *>) {
                                val variants: LinkedTreeMap<String, String> =
                                    (netTheme.v as LinkedTreeMap<String, String>)
                                // Any key missing from the map becomes "". For example, a map
                                // holding only color_band gives "" for the other eleven colours.
                                val color_1_exact = variants["color_1_exact"] ?: ""
                                val color_2_dark = variants["color_2_dark"] ?: ""
                                val color_3_light = variants["color_3_light"] ?: ""
                                val color_4_accent = variants["color_4_accent"] ?: ""
                                val color_5_shapes = variants["color_5_shapes"] ?: ""
                                val color_app_nav = variants["color_app_nav"] ?: ""
                                val color_app_text_title = variants["color_app_text_title"] ?: ""
                                val color_band = variants["color_band"] ?: ""
                                val color_interior = variants["color_interior"] ?: ""
                                val color_overlay = variants["color_overlay"] ?: ""
                                val color_text_body = variants["color_text_body"] ?: ""
                                val color_text_on_band = variants["color_text_on_band"] ?: ""
                                // Only the first twelve fields come from the map. The last four
                                // strings and three nulls are fixed, just as in the default.
                                variant = NetThemeVars(
                                    color_1_exact,
                                    color_2_dark,
                                    color_3_light,
                                    color_4_accent,
                                    color_5_shapes,
                                    color_app_nav,
                                    color_app_text_title,
                                    color_band,
                                    color_interior,
                                    color_overlay,
                                    color_text_body,
                                    color_text_on_band,
                                    "",
                                    "",
                                    "",
                                    "", null, null, null
                                )
                            }

                            // A missing background is stored as "".
                            val background = netTheme.bg ?: ""
                            // Guards the null color_3_light that comes from the default variant
                            // when v was not a map.
                            val color_3_light = variant.color_3_light ?: ""
                            // The integer flags d1 and g become booleans by comparing with 1, so
                            // 0, 2 or any other value stores false.
                            themes.add(
                                Theme(
                                    netTheme.id,
                                    netTheme.pid,
                                    netTheme.n,
                                    netTheme.s,
                                    netTheme.did,
                                    netTheme.ai,
                                    netTheme.wm,
                                    netTheme.ws,
                                    background,
                                    netTheme.al,
                                    netTheme.f,
                                    netTheme.d1 == 1,
                                    netTheme.d2,
                                    variant.color_1_exact,
                                    variant.color_2_dark,
                                    color_3_light,
                                    variant.color_4_accent,
                                    variant.color_5_shapes,
                                    variant.color_app_nav,
                                    variant.color_app_text_title,
                                    variant.color_band,
                                    variant.color_interior,
                                    variant.color_overlay,
                                    variant.color_text_body,
                                    variant.color_text_on_band,
                                    netTheme.p,
                                    netTheme.r,
                                    netTheme.w,
                                    netTheme.g == 1
                                )
                            )
                            // A null sid adds no group links. Each entry is converted with toInt,
                            // so an entry that is not numeric throws, and the whole load ends in
                            // ERROR.
                            netTheme.sid?.forEach { groupId ->
                                themeGroups.add(
                                    ThemeGroup(netTheme.id, groupId.toInt())
                                )
                            }
                            // Unlike sid, y is not null-checked; each entry becomes one ThemeType
                            // link for this theme.
                            netTheme.y.forEach { typeId ->
                                themeTypes.add(
                                    ThemeType(netTheme.id, typeId.toInt())
                                )
                            }
                            // Related themes are flattened into the same lists as their parent,
                            // one level deep; the related list of a related theme is not visited.
                            netTheme.related?.forEach{ nestedTheme->

                                // related themes without their own colors reuse the parent's
                                var nestedVariant = variant
                                // A map on the related theme replaces the parent's colours
                                // completely, with no per-key merge. If the related map lacks
                                // color_band, the stored value is "", not the parent's color_band.
                                if ((nestedTheme.v) is LinkedTreeMap<*, *>) {
                                    val variants: LinkedTreeMap<String, String> =
                                        (nestedTheme.v as LinkedTreeMap<String, String>)
                                    val color_1_exact = variants["color_1_exact"] ?: ""
                                    val color_2_dark = variants["color_2_dark"] ?: ""
                                    val color_3_light = variants["color_3_light"] ?: ""
                                    val color_4_accent = variants["color_4_accent"] ?: ""
                                    val color_5_shapes = variants["color_5_shapes"] ?: ""
                                    val color_app_nav = variants["color_app_nav"] ?: ""
                                    val color_app_text_title =
                                        variants["color_app_text_title"] ?: ""
                                    val color_band = variants["color_band"] ?: ""
                                    val color_interior = variants["color_interior"] ?: ""
                                    val color_overlay = variants["color_overlay"] ?: ""
                                    val color_text_body = variants["color_text_body"] ?: ""
                                    val color_text_on_band =
                                        variants["color_text_on_band"] ?: ""
                                    nestedVariant = NetThemeVars(
                                        color_1_exact,
                                        color_2_dark,
                                        color_3_light,
                                        color_4_accent,
                                        color_5_shapes,
                                        color_app_nav,
                                        color_app_text_title,
                                        color_band,
                                        color_interior,
                                        color_overlay,
                                        color_text_body,
                                        color_text_on_band,
                                        "",
                                        "",
                                        "",
                                        "", null, null, null
                                    )
                                }

                                // Background is not inherited from the parent; a related theme
                                // without bg stores "".
                                val background = nestedTheme.bg ?: ""
                                // Only a nested variant that was not a map and was inherited from
                                // a parent's default can carry a null here.
                                val color_3_light = nestedVariant.color_3_light ?: ""

                                // Same field order and flag conversion as the top-level row, but
                                // with the related theme's own id and fields.
                                themes.add(
                                    Theme(
                                        nestedTheme.id,
                                        nestedTheme.pid,
                                        nestedTheme.n,
                                        nestedTheme.s,
                                        nestedTheme.did,
                                        nestedTheme.ai,
                                        nestedTheme.wm,
                                        nestedTheme.ws,
                                        background,
                                        nestedTheme.al,
                                        nestedTheme.f,
                                        nestedTheme.d1 == 1,
                                        nestedTheme.d2,
                                        nestedVariant.color_1_exact,
                                        nestedVariant.color_2_dark,
                                        color_3_light,
                                        nestedVariant.color_4_accent,
                                        nestedVariant.color_5_shapes,
                                        nestedVariant.color_app_nav,
                                        nestedVariant.color_app_text_title,
                                        nestedVariant.color_band,
                                        nestedVariant.color_interior,
                                        nestedVariant.color_overlay,
                                        nestedVariant.color_text_body,
                                        nestedVariant.color_text_on_band,
                                        nestedTheme.p,
                                        nestedTheme.r,
                                        nestedTheme.w,
                                        nestedTheme.g == 1
                                    )
                                )
                                // Group links are keyed by the related theme's id, so the related
                                // theme gets its own filter rows separate from the parent's.
                                nestedTheme.sid?.forEach { groupId ->
                                    themeGroups.add(
                                        ThemeGroup(nestedTheme.id, groupId.toInt())
                                    )
                                }
                                // Type links are likewise keyed by the related theme's id.
                                nestedTheme.y.forEach { typeId ->
                                    themeTypes.add(
                                        ThemeType(nestedTheme.id, typeId.toInt())
                                    )
                                }
                            }


                        }
                        // Runs only after the whole response has been converted. Any exception
                        // thrown during conversion skips this write, so the database keeps what it
                        // held before.
                        MainApp.requireInstance().database.themesDao().updateData(groups,designers,fonts,themes,themeGroups,themeTypes)
                        // Posted even when every list was empty.
                        status.postValue(RepoStatus.SUCCESS)
                    } else {
                        status.postValue(RepoStatus.ERROR)
                    }
                } catch (e: Exception) {
                    // Covers network failures, cast errors, toInt failures and DAO errors alike;
                    // all of them become the same ERROR status.
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        /**
         * Picks one of twelve DAO queries from three tests: the mode (search, then selected, then
         * default), whether AppConstants.TAGS_SORTING equals 1, and whether themeType is 0. For
         * example, themeType 3 with isSearchMode false, isSelectedMode true and TAGS_SORTING 1
         * calls observeThemesExcluding with typeIds [3], and themeId is not used.
         */
        suspend fun getFilteredThemes(
            themeType: Int,
           _allGroupIds: List<Int>,
            _allFontIds: List<Int>,
            isSearchMode: Boolean,
            themeId: Int,
            isSelectedMode: Boolean,
        ): LiveData<List<Theme>> {

            // An empty font list is replaced by all ids from getDesignerIds, so passing no fonts
            // sends that full list to the query instead of an empty one.
            val allFontIds = if (_allFontIds.isEmpty())
            {MainApp.requireInstance().database.themesDao().getDesignerIds()} else {_allFontIds}
            // An empty group list is likewise replaced by all ids from getStyleGroupIds.
            val allGroupIds = if (_allGroupIds.isEmpty())
            {MainApp.requireInstance().database.themesDao().getStyleGroupIds()} else {_allGroupIds}

            // Wraps the single type in a list because the type-filtering queries take a list of
            // ids.
            val typeIds = listOf(themeType)
            // Branches are tested in order, so when isSearchMode and isSelectedMode are both true,
            // the search queries are used.
            when {
                isSearchMode -> {
                    // The TAGS_SORTING == 1 branches call queries that take no themeId, so themeId
                    // has no effect on them.
                    return if (AppConstants.TAGS_SORTING==1) {
                        // themeType 0 chooses a query that takes no type list, so typeIds is not
                        // passed.
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao().observeThemesWithTags(
                                tagsIds = allGroupIds,
                                fontsIds = allFontIds
                            )
                        } else {
                            MainApp.requireInstance().database.themesDao()
                                .observeThemeOptions(
                                    themeTypeIds=  typeIds,
                                    tagsIds=  allGroupIds,
                                    fontsIds=  allFontIds
                                )
                        }
                    }else {
                        // With TAGS_SORTING other than 1, both search queries also receive
                        // themeId.
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao().observeThemesOfKind(
                                tagsIds = allGroupIds,
                                fontsIds = allFontIds,
                                themeId = themeId
                            )
                        } else {
                            MainApp.requireInstance().database.themesDao().observeFilteredThemes(
                                themeTypes = typeIds,
                                tagsIds = allGroupIds,
                                fontsIds = allFontIds,
                                themeId = themeId,
                            )
                        }
                    }
                }
                // Reached only when isSearchMode is false.
                isSelectedMode -> {
                    return if (AppConstants.TAGS_SORTING==1) {
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao()
                                .observeThemeSelection(
                                    tagsIds = allGroupIds,
                                    fontsIds = allFontIds
                                )
                        } else {
                            // Same arguments as observeThemeOptions in search mode; only the DAO
                            // query differs.
                            MainApp.requireInstance().database.themesDao().observeThemesExcluding(
                                themeTypeIds=  typeIds,
                                tagsIds=  allGroupIds,
                                fontsIds=  allFontIds
                            )
                        }
                    }else {
                        // As in search mode, the non-TAGS_SORTING queries here also receive
                        // themeId.
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao().observeThemesForPackage(
                                tagsIds = allGroupIds, fontsIds = allFontIds, themeId = themeId)
                        } else {
                            MainApp.requireInstance().database.themesDao()
                                .observeThemesWithFonts(
                                    themeTypes = typeIds,
                                    tagsIds = allGroupIds,
                                    fontsIds = allFontIds,
                                    themeId = themeId
                                )
                        }
                    }
                }

                else -> {
                    // Default when neither mode flag is set; it follows the same four-way split on
                    // TAGS_SORTING and themeType.
                    return if (AppConstants.TAGS_SORTING==1) {
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao()
                                .observeThemeSearch(
                                    tagsIds = allGroupIds,
                                    fontsIds = allFontIds
                                )
                        } else {  MainApp.requireInstance().database.themesDao()
                            .observeThemesByKeys(
                                themeTypeIds =typeIds,
                                tagsIds =  allGroupIds,
                                fontsIds =  allFontIds
                            )}
                    }else {
                        // Both queries in this branch take themeId, matching the other
                        // non-TAGS_SORTING branches.
                        if (themeType == 0) {
                            MainApp.requireInstance().database.themesDao()
                                .observeThemesByType(
                                    tagsIds = allGroupIds,
                                    fontsIds = allFontIds,
                                    themeId = themeId
                                )
                        } else {  MainApp.requireInstance().database.themesDao()
                                .observeThemeVariants(
                                    themeTypeIds =typeIds,
                                    tagsIds =  allGroupIds,
                                    fontsIds =  allFontIds,
                                    themeId = themeId
                                )}
                    }
                }
            }
        }
    }

}
