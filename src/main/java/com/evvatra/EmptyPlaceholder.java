/*
 * Package-private class with no fields or methods.
 */
package com.evvatra;

class EmptyPlaceholder {
}
