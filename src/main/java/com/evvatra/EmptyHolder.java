/*
 * Declares an empty final class with no members or behavior.
 */
package com.evvatra;

public final class EmptyHolder {
}
