// Stand-in for Firebase Remote Config (not served): holds only what a test publishes (publish), so a
// key it lacks reads ""; fetches and activations complete at once as real Tasks.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * A test's call: these values replace the fetched ones (not yet active), and each listener is told
     * which keys changed, posted to the main looper.
     */
    public void publish(Map<String, String> values) {
        Set<String> changed = new HashSet<>();
        for (String key : values.keySet()) {
            if (!Objects.equals(values.get(key), fetched.get(key))) changed.add(key);
        }
        for (String key : fetched.keySet()) {
            if (!values.containsKey(key)) changed.add(key);
        }
        fetched.clear();
        fetched.putAll(values);
        if (changed.isEmpty()) return;
        ConfigUpdate update = new ConfigUpdate(changed);
        for (ConfigUpdateListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUpdate(update));
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // No fetch here: this only activates what publish stored.
        return activate();
    }

    public Task<Boolean> activate() {
        active.clear();
        active.putAll(fetched);
        // Always true here; Firebase gives false when the fetched values were already active.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }
}
