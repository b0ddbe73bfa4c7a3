/*
 * Asks for a set of runtime permissions through whichever host it was built with, an activity or a
 * fragment. launch reports at once when all of them are already held. Otherwise it registers an
 * AnswerCallbacks on the application and then makes the request; that callback rechecks on the
 * host's next resume and reports only a full grant. Exactly one of activity and fragment is set,
 * and getActivity prefers the fragment's activity.
 */
package com.evvatra;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Requests runtime permissions through an activity or a fragment. The system's permission screen
 * pauses the host, so the answer is read when the host resumes.
 */
public class PermissionLauncher {
    private Activity activity;
    private Fragment fragment;
    private final String[] permissions;
    private final int requestCode;

    public PermissionLauncher(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public PermissionLauncher(Fragment fragment, String[] permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    private Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * Runtime permissions exist from API 23; below it every permission counts as granted.
     */
    public boolean checkPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty array skips the loop and returns true.
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void launch(PermissionGrantListener listener) {
        if (checkPermission(permissions)) {
            listener.onPermissionGranted();
            return;
        }
        Activity host = getActivity();
        // The callbacks are registered before the request, so the resume that follows the system
        // dialog cannot be missed.
        host.getApplication().registerActivityLifecycleCallbacks(new AnswerCallbacks(host, listener));
        // A fragment request sends its result through the fragment. Either way, the answer here
        // comes from rechecking on resume, not from the result callback.
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            host.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Waits for the host's next resume, then reports a grant of every permission.
     */
    private class AnswerCallbacks extends ResumeCallbacks {
        final Activity host;
        final PermissionGrantListener listener;

        AnswerCallbacks(Activity host, PermissionGrantListener listener) {
            this.host = host;
            this.listener = listener;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != host) {
                return;
            }
            // Unregistering first makes this a one-shot check. Resumes of other activities are
            // ignored until the host itself resumes.
            host.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (checkPermission(permissions)) {
                listener.onPermissionGranted();
            }
        }
    }
}
