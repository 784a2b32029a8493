// Stand-in for Firebase Remote Config (not served; its server can't be reached here): the remote
// values are the JSON file that the system property firebase.remoteconfig.file names.
// Developer mode only changes the server's throttling, which this stand-in has none of.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
