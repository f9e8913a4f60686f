// Stand-in for the mobile ads service's ad sizes: no network, only the banner size is named.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
