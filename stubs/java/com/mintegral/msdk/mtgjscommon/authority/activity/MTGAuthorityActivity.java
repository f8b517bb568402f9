package com.mintegral.msdk.mtgjscommon.authority.activity;

// Stand-in for com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGAuthorityActivity {
}
