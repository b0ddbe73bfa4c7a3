/*
 * Contract shared by the permission types: request access, optionally through a dialog first, and
 * report whether access is granted.
 */
package com.evvatra;

public interface Permission {

    void request(boolean showDialog);

    boolean isGranted();
}
