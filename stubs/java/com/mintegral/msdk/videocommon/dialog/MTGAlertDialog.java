package com.mintegral.msdk.videocommon.dialog;

// Stand-in for com.mintegral.msdk.videocommon.dialog.MTGAlertDialog from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGAlertDialog {
}
