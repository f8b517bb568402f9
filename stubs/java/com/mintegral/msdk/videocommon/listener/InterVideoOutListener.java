package com.mintegral.msdk.videocommon.listener;

// Stand-in for com.mintegral.msdk.videocommon.listener.InterVideoOutListener from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class InterVideoOutListener {
}
