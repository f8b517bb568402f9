package com.mbridge.msdk.foundation.fragment;

// Stand-in for com.mbridge.msdk.foundation.fragment.BaseFragment from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BaseFragment {
}
