package com.evvatra;

/**
 * These are fixed resource ids. They only work while they equal the ids generated for the build's
 * resources.
 */
public final class DialogIds {
  public static final int okButtonId = 2131361832;
  public static final int cancelButtonId = 2131361845;

  public static final int titleId = 2131361834;
  public static final int messageId = 2131361839;
  public static final int contentId = 2131361842;
  public static final int closeButtonId = 2131361846;
  public static final int iconId = 2131361844;
}
