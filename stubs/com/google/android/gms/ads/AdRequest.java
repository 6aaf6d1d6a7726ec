/*
 * Stand-in for the ads SDK's AdRequest, which is not served here: only the members that the app
 * calls. It carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
