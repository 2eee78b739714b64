package com.garroro.android;

/**
 * Boxed Integer, so compare it with equals rather than ==.
 * The other fields are the same flavour value read under the names the screens use, so one build
 * takes the same branch everywhere.
 */
public final class AppConstants {
    public static final Integer ONE = 1;
    public static final Integer APP_MODE = ONE;
    public static final Integer DEFAULT_MODE = ONE;
    public static final Integer PAYMENT_OPTIONS = ONE;
    public static final Integer TAGS_SORTING = ONE;
    public static final Integer THEME = ONE;
    public static final Integer THEME_COLOR = ONE;
    public static final Integer backgroundStyle = ONE;
    public static final Integer demoVer = ONE;
    public static final Integer flavorType = ONE;
    public static final Integer appType = ONE;
}
