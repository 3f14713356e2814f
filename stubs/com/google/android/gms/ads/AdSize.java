// Stand-in for the Google ad SDK's AdSize, with the banner size that the code asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
