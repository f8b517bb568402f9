/*
 * An empty type that SdkManager's createSession and startInit take as a parameter.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class NetworkAdapter {
}
