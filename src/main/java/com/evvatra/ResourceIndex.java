/*
 * Final class with no members, so it holds no resource ids.
 */
package com.evvatra;

public final class ResourceIndex {
}
