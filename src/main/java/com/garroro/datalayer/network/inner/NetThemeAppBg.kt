/*
 * Holds three required strings for the normal, wide and narrow variants.
 */
package com.garroro.datalayer.network.inner

data class NetThemeAppBg(var normal: String, var wide: String, var narrow: String)
