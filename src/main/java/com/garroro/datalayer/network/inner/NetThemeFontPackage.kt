/*
 * Bundles NetThemeFontInfo settings per text role, each convertible to a ThemeFontPackage through
 * toDbFont; only special is nullable.
 */
package com.garroro.datalayer.network.inner

data class NetThemeFontPackage(
    var special: NetThemeFontInfo?,
    var title_t1: NetThemeFontInfo,
    var title_t2: NetThemeFontInfo,
    var coverDate_t1: NetThemeFontInfo,
    var coverDate_t2: NetThemeFontInfo,
    var subhead: NetThemeFontInfo,
    var subhead_small: NetThemeFontInfo,
    var subhead_large: NetThemeFontInfo,
    var navigation: NetThemeFontInfo
)
