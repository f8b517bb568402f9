package com.smaato.sdk.core.util;

// Stand-in for com.smaato.sdk.core.util.StateMachine from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class StateMachine {
    public static class Listener {
    }
}
