/*
 * Exposes one hard-coded integer constant for use by other code.
 */
package com.evvatra;

public final class ListItemResources {
    public static final int listItemLayoutId = 2130968635;
}
