package com.mintegral.msdk.base.fragment;

// Stand-in for com.mintegral.msdk.base.fragment.BaseFragment from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BaseFragment {
}
