// Stand-in for the mobile ads SDK, not the SDK itself: it shows no ad and uses no network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps what a request was built with, so a load can log it.
 */
public final class AdRequest {
    private final boolean flag;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        this.flag = builder.flag;
        this.networkExtras = new LinkedHashMap<>(builder.networkExtras);
    }

    @Override
    public String toString() {
        StringBuilder extras = new StringBuilder();
        for (Map.Entry<Class<?>, Bundle> entry : networkExtras.entrySet()) {
            Bundle bundle = entry.getValue();
            extras.append(entry.getKey().getSimpleName()).append('{');
            for (String key : bundle.keySet()) {
                extras.append(key).append('=').append(bundle.get(key)).append(';');
            }
            extras.append('}');
        }
        return "flag=" + flag + " extras=" + extras;
    }

    public static final class Builder {
        private boolean flag;
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        /** The one boolean option the callers set; kept as given. */
        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
