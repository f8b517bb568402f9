/*
 * Groups script lifecycle hooks in a nested class whose methods have empty bodies, so a subclass
 * overrides only the ones it uses. Each hook receives a JSON metadata object, a target and an
 * owner. The Data variants insert a data argument between target and owner.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ScriptEvents {
    public static class ScriptCallback {
        /**
         * Start, ready and cancel each come in a plain form and a Data form; end and error have
         * only the plain form.
         */
        public void onScriptStart(org.json.JSONObject meta, java.lang.Object target, java.lang.Object owner) { }
        public void onScriptStartData(org.json.JSONObject meta, java.lang.Object target, java.lang.Object data, java.lang.Object owner) { }
        public void onScriptEnd(org.json.JSONObject meta, java.lang.Object target, java.lang.Object owner) { }
        public void onScriptError(org.json.JSONObject meta, java.lang.Object target, java.lang.Object owner) { }
        public void onScriptReady(org.json.JSONObject meta, java.lang.Object target, java.lang.Object owner) { }
        public void onScriptReadyData(org.json.JSONObject meta, java.lang.Object target, java.lang.Object data, java.lang.Object owner) { }
        public void onScriptCancel(org.json.JSONObject meta, java.lang.Object target, java.lang.Object owner) { }
        public void onScriptCancelData(org.json.JSONObject meta, java.lang.Object target, java.lang.Object data, java.lang.Object owner) { }
    }
}
