package com.evvatra;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the remote-config service. Its server's answer is the JSON object in the file
 * remote_config.json of the app's files directory, each key with a string value; without that
 * file a fetch fails. Bootstrap.init must run first.
 */
public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Completes later on the main thread.
     */
    public Task<Void> fetch() {
        final File file = new File(Bootstrap.context.getFilesDir(), "remote_config.json");
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    fetched = read(file);
                    source.setResult(null);
                } catch (IOException | JSONException e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Makes the last fetched values current.
     */
    public boolean activate() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> read(File file) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject json = new JSONObject(bytes.toString("UTF-8"));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        return values;
    }
}
