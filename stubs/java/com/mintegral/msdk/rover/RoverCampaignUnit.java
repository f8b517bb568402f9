package com.mintegral.msdk.rover;

// Stand-in for com.mintegral.msdk.rover.RoverCampaignUnit from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class RoverCampaignUnit {
}
