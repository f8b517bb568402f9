package com.mintegral.msdk.video.module;

// Stand-in for com.mintegral.msdk.video.module.MintegralContainerView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MintegralContainerView {
}
