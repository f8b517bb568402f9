package com.mintegral.msdk.appwall.report.eventcache;

// Stand-in for com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class ImpressionCampaignExModel {
}
