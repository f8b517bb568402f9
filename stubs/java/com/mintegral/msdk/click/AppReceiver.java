package com.mintegral.msdk.click;

// Stand-in for com.mintegral.msdk.click.AppReceiver from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AppReceiver {
}
