// Stand-in for the ironSource SDK's IronSourceError (the SDK is not served here).
package com.ironsource.mediationsdk.logger;

/**
 * Carries no code or message, unlike ironSource's IronSourceError.
 */
public class IronSourceError {
}
