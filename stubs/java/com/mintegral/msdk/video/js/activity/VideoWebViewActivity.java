package com.mintegral.msdk.video.js.activity;

// Stand-in for com.mintegral.msdk.video.js.activity.VideoWebViewActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VideoWebViewActivity {
}
