/*
 * Groups hard-coded integer ids, named after dialog parts, as public constants that are fixed
 * rather than looked up at run time.
 */
package com.evvatra;

public final class ResourceIds {
    public static final int dialogLayoutId = 2131427643;
    public static final int dialogTitleId = 2131427642;
    public static final int dialogButtonId = 2131427639;
    public static final int dialogMessageId = 2131427645;
    public static final int dialogListId = 2131427647;
    public static final int dialogIconId = 2131427641;
    public static final int dialogCancelId = 2131427648;
}
