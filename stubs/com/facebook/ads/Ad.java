// Stand-in for the Facebook Audience Network SDK's Ad (the SDK is not served here).
package com.facebook.ads;

/**
 * Declares nothing here, unlike the SDK's Ad, which declares methods such as destroy.
 */
public interface Ad {
}
