/*
 * Holds three integer string resource ids as compile-time constants.
 */
package com.evvatra;

// 文案
public final class StringIds {
    public static final int appTitleText = 2131099805;
    public static final int titleText = 2131099771;
    public static final int messageText = 2131099813;
}
