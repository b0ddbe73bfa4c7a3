/*
 * Holds seven int constants. As static final primitives they are copied into each class that reads
 * them when that class is compiled, so changing one means recompiling its readers.
 */
package com.evvatra;

/**
 * These are fixed colour ids. They only work while they equal the ids generated for the build's
 * resources.
 */
public final class ColorIds {
  public static final int activeItemColor = 2131361832;
  public static final int cancelButtonId = 2131361845;

  public static final int titleId = 2131361834;
  public static final int inactiveItemColor = 2131361839;
  public static final int contentId = 2131361842;
  public static final int closeButtonId = 2131361846;
  public static final int iconId = 2131361844;
}
