/*
 * Provides a device identifier and two logging helpers. deviceId first reads a Settings.Secure
 * value. When that value is null, it logs a message and falls back to an id kept in a private
 * SharedPreferences file, creating and committing a random UUID the first time. unscramble builds
 * text from the static table by slicing it, then optionally decoding each char, rotating,
 * reversing and shifting, all under ScrambleState.lock. The counters seed and cursor, each kept in
 * 0..127, are advanced along the way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class IdentityUtils {
   public static final char[] table = {};
   public static int cursor = 1;
   public static int seed;

   // Returns the device's secure id, or a random id stored in the preferences when there is none.
   public static String deviceId(Context context) {
      int next = cursor + 93;
      seed = next % 128;
      String id;
      if(next % 2 != 0) {
         // The two branches differ only in the reverse flag given to unscramble for the setting
         // name. Either way, a non-null value is returned at once.
         id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), unscramble("", false, new int[]{}).intern());
         if(id != null) {
            return id;
         }
      } else {
         id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), unscramble("", true, new int[]{}).intern());
         if(id != null) {
            return id;
         }
      }

      next = seed + 85;
      cursor = next % 128;
      int parity = next % 2;
      trackEvent(unscramble("", true, new int[]{}).intern(), unscramble("", true, new int[]{}).intern());
      next = seed + 29;
      cursor = next % 128;
      parity = next % 2;
      // Mode 0 is MODE_PRIVATE, so the preferences file belongs to this app alone.
      SharedPreferences preferences = context.getSharedPreferences(unscramble("", true, new int[]{}).intern(), 0);
      id = preferences.getString(unscramble("", true, new int[]{}).intern(), null);
      // An empty stored string is treated the same as a missing one, so both cases get a fresh
      // UUID.
      if(TextUtils.isEmpty(id)) {
         next = cursor + 81;
         seed = next % 128;
         parity = next % 2;
         id = UUID.randomUUID().toString();
         // commit writes synchronously and its boolean result is ignored, so the new id is
         // returned even if the write fails.
         preferences.edit().putString(unscramble("", true, new int[]{}).intern(), id).commit();
         next = cursor + 65;
         seed = next % 128;
         parity = next % 2;
      }

      next = seed + 107;
      cursor = next % 128;
      parity = next % 2;
      return id;
   }

   public static void reportEvent(String tag, String message) {
      int next = seed + 43;
      cursor = next % 128;
      boolean odd = next % 2 != 0;
      // Passes the tag and message to AdQualityLogger at warn level.
      AdQualityLogger.warn(tag, message);
      if(!odd) {
         int unused = 0 / 0;
      }
   }

   public static void trackEvent(String tag, String message) {
      int next = cursor + 23;
      seed = next % 128;
      int parity = next % 2;
      // Passes the tag and message to AdQualityLogger's plain level.
      AdQualityLogger.plain(tag, message);
      next = seed + 17;
      cursor = next % 128;
      if(next % 2 == 0) {
         int unused = 35 / 0;
      }
   }

   // Rebuilds a string from a slice of the table: params hold offset, length, shift and rotation.
   public static String unscramble(String source, boolean reverse, int[] params) {
      try {
         byte[] flags = source.getBytes("");
         String result;
         // ScrambleState.index is shared between callers as the loop counter, so the lock makes
         // all callers run one at a time.
         synchronized(ScrambleState.lock) {
            // params must hold at least four ints, and offset plus length must fit inside table,
            // or arraycopy throws. Any throwable raised here is rethrown unchecked.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if(flags != null) {
               char[] decoded = new char[length];
               ScrambleState.index = 0;
               char previous = 0;

               while(true) {
                  int index = ScrambleState.index;
                  if(index >= length) {
                     break;
                  }

                  // flags needs at least length entries, one per char. A flag of 1 adds one to the
                  // doubled value.
                  if(flags[index] == 1) {
                     // Each decoded char is twice the stored char, plus the flag bit, minus the
                     // previous decoded char, so decoding must run left to right. For example, a
                     // stored 50 with flag 1 and previous 0 gives 101.
                     decoded[index] = (char)((chars[index] << 1) + 1 - previous);
                  } else {
                     decoded[index] = (char)((chars[index] << 1) - previous);
                  }

                  previous = decoded[index];
                  index++;
                  ScrambleState.index = index;
               }

               chars = decoded;
            }

            // Rotates left by rotation places, so rotation must not exceed length. With length 5
            // and rotation 2, abcde becomes cdeab.
            if(rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }

            if(reverse) {
               char[] reversed = new char[length];
               ScrambleState.index = 0;

               while(true) {
                  int index = ScrambleState.index;
                  if(index >= length) {
                     break;
                  }

                  reversed[index] = chars[length - index - 1];
                  index++;
                  ScrambleState.index = index;
               }

               chars = reversed;
            }

            // Subtracts the shift from every char. Char arithmetic wraps modulo 65536 if a value
            // goes below zero.
            if(shift > 0) {
               ScrambleState.index = 0;

               while(true) {
                  int index = ScrambleState.index;
                  if(index >= length) {
                     break;
                  }

                  chars[index] -= params[2];
                  index++;
                  ScrambleState.index = index;
               }
            }

            result = new String(chars);
         }

         return result;
      } catch (Throwable thrown) {
         // The throw here only satisfies the compiler, because sneakyThrow always throws before
         // returning.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
