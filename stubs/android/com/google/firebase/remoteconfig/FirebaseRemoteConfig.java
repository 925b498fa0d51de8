package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config, which no registry serves. There is no config server and
 * no FirebaseApp is needed: fetchAndActivate succeeds with false (nothing new was activated), and
 * no value is ever held, so getString gives the library's value for an unknown key, "".
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    // A finished gms task: listeners added without an executor run on the main thread.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }
}
