// Stand-in for the Facebook ad SDK's Ad: what every ad of that SDK is.
package com.facebook.ads;

public interface Ad {
}
