package com.mintegral.msdk.activity;

// Stand-in for com.mintegral.msdk.activity.DomainMTGCommonActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class DomainMTGCommonActivity {
}
