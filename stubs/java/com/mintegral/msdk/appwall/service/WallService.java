package com.mintegral.msdk.appwall.service;

// Stand-in for com.mintegral.msdk.appwall.service.WallService from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class WallService {
}
