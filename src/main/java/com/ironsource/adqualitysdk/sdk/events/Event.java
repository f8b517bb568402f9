/*
 * Holds one event record made of a JSON payload string, a Status that pairs a numeric code with a
 * message, and a timestamp, all fixed at construction. The constructor builds the Status from its
 * code and message arguments, and toJson parses the payload only when asked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Event {
   public final String payload;
   public final Event.Status meta;
   public final long timestamp;

   public Event(String payload, int code, String message, long timestamp) {
      this.payload = payload;
      this.timestamp = timestamp;
      this.meta = new Event.Status(code, message);
   }

   public final String getPayload() {
      return this.payload;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   /**
    * The payload is parsed again on every call. A null or empty payload gives an empty object, and
    * text that is not a JSON object makes the JSONObject constructor throw JSONException.
    */
   public final JSONObject toJson() throws JSONException {
      String payload = this.payload;
      if(!TextUtils.isEmpty(payload)) {
         return new JSONObject(payload);
      }

      return new JSONObject();
   }

   public final Event.Status getMeta() {
      return this.meta;
   }

   /**
    * Pairs a result code with its message, both final once constructed.
    */
   public static final class Status {
      public final int code;
      public final String message;

      public Status(int code, String message) {
         this.code = code;
         this.message = message;
      }

      public final String getMessage() {
         return this.message;
      }

      public final int getCode() {
         return this.code;
      }
   }
}
