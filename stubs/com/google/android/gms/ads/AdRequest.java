// Stand-in for the mobile ads service's ad request: no network, so no request is ever filled.
package com.google.android.gms.ads;

public final class AdRequest {

    // The code a listener gets when no ad was there to serve
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        // Test devices only matter to an ad network, and there is none
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
