package com.mintegral.msdk.widget;

// Stand-in for com.mintegral.msdk.widget.MTGImageView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGImageView {
}
