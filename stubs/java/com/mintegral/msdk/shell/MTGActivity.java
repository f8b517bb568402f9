package com.mintegral.msdk.shell;

// Stand-in for com.mintegral.msdk.shell.MTGActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGActivity {
}
