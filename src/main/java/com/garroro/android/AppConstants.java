package com.garroro.android;

/**
 * Boxed Integer, so compare it with equals rather than ==.
 */
public final class AppConstants {
    public static final Integer ONE = 1;
}
