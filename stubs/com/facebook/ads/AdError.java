// Stand-in for the Facebook ad SDK's AdError, handed to onError when a load fails.
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
