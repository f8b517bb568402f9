/*
 * Wraps one value source, either a reflected Field on a target object, a Collection or a Map,
 * together with a delegate Accessor, and exposes it through invoke, which dispatches on a method
 * name. Each constructor sets exactly one of field, collection or map, and the has* checks test
 * that choice for null. invoke matches the name against deciphered strings, picks an action
 * number, and then reads, writes or returns the wrapped source. Most methods also advance the
 * static counters seed and cursor, and each update keeps its value in 0..127 by taking it modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldValue<T> extends BaseProvider implements Consumer, Accessor<T> {
   /**
    * Set only by the Collection constructor and null otherwise, so hasCollection can tell which
    * source is in use.
    */
   public Collection collection;
   public final Accessor delegate;
   /**
    * Set only by the Field constructor. When present, it is read from and written to on target.
    */
   public Field field;
   /**
    * Set only by the Map constructor and null otherwise.
    */
   public Map map;
   /**
    * Object that the field is read from or written to. For collection- or map-backed instances,
    * name returns this object itself.
    */
   public final Object target;
   /**
    * Static counters shared by all instances and threads and updated with no lock. After each
    * update a value lies in 0..127.
    */
   public static int cursor = 1;
   public static int seed = 0;

   public FieldValue(Collection collection, Object target, Accessor delegate) {
      this.collection = collection;
      this.target = target;
      this.delegate = delegate;
   }

   public FieldValue(Field field, Object target, Accessor delegate) {
      this.field = field;
      this.target = target;
      this.delegate = delegate;
   }

   public FieldValue(Map map, Object target, Accessor delegate) {
      this.map = map;
      this.target = target;
      this.delegate = delegate;
   }

   // Decodes an obfuscated string with the given key.
   public static String decipher(int key, String text) {
      char[] chars = text.toCharArray();
      // The key and the loop position live in SharedState and are touched only while
      // SharedState.lock is held, so concurrent calls run one after another instead of overwriting
      // each other's position.
      synchronized(SharedState.lock) {
         SharedState.key = key;
         char[] result = new char[chars.length];
         SharedState.index = 0;

         while(true) {
            int index = SharedState.index;
            if(index >= chars.length) {
               return new String(result);
            }

            // Each output char is the input char XORed with key times its index and with a fixed
            // 64-bit constant, then cut back to 16 bits. The output therefore has the same length
            // as the input.
            result[index] = (char)((int)(chars[index] ^ SharedState.key * index ^ 0x73f62ea2819a9522L));
            SharedState.index++;
         }
      }
   }

   /**
    * With a field set, the result is true exactly when seed was even on entry, because the two
    * additions of 49 and 21 sum to 70, which is even. For example, seed 0 gives 49, then 70, which
    * is even, so the result is true and seed becomes 70.
    */
   public final boolean hasField() {
      int next = seed + 49;
      int step = next % 128;
      cursor = step;
      int parity = next % 2;
      if(this.field == null) {
         return false;
      }

      step += 21;
      int wrapped = step % 128;
      seed = wrapped;
      boolean result = step % 2 == 0;
      wrapped += 79;
      cursor = wrapped % 128;
      parity = wrapped % 2;
      return result;
   }

   /**
    * Unlike hasField, the answer here depends only on the null check of collection.
    */
   public final boolean hasCollection() {
      if(this.collection == null) {
         int next = seed + 33;
         cursor = next % 128;
         int parity = next % 2;
         return false;
      }

      int next = cursor + 115;
      seed = next % 128;
      int parity = next % 2;
      return true;
   }

   public final boolean hasMap() {
      if(this.map != null) {
         int next = seed + 31;
         int current = cursor = next % 128;
         int parity = next % 2;
         next = current + 49;
         seed = next % 128;
         if(next % 2 != 0) {
            int unused = 57 / 0;
         }

         return true;
      }

      return false;
   }

   /**
    * Returns null for collection- or map-backed instances. seed ends as cursor plus 81 mod 128,
    * because the first assignment is overwritten; for example, cursor 1 leaves seed at 82.
    */
   @Override
   public final Field getField() {
      int current = cursor;
      int next = current + 53;
      seed = next % 128;
      int parity = next % 2;
      next = current + 81;
      seed = next % 128;
      parity = next % 2;
      return this.field;
   }

   // Dispatches a call by its deciphered method name.
   @Override
   public final Object invoke(String method, List<Object> args, CallContext context) {
      // Switching on hashCode narrows the name to at most one candidate, and the equals check
      // against the deciphered string then confirms it. A mismatch or an unknown hash sets action
      // to -1, which falls to the default branch and returns null.
      int hashCode = method.hashCode();
      int mode = 5;
      // Starts at 6, the hasMap action. Only the 100472786 branch keeps this value when its name
      // matches.
      int action = 6;
      switch(hashCode) {
      case -2039060844:
         if(method.equals(decipher(23357 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern())) {
            action = 5;
            break;
         }

         action = -1;
         break;
      case -1249356250:
         if(method.equals(decipher(31357 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
            int next = seed + 121;
            cursor = next % 128;
            int parity = next % 2;
            action = 7;
            break;
         }

         action = -1;
         break;
      case 100472786:
         if(method.equals(decipher(40637 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
            int next = cursor + 117;
            seed = next % 128;
            int parity = next % 2;
            break;
         }

         action = -1;
         break;
      case 429960040:
         if(method.equals(decipher((ViewConfiguration.getTapTimeout() >> 16) + 53939, "").intern())) {
            int next = seed + 117;
            cursor = next % 128;
            int parity = next % 2;
            action = 4;
            break;
         }

         action = -1;
         break;
      case 700591008:
         if(method.equals(decipher(TextUtils.indexOf("", "", 0, 0) + 33809, "").intern())) {
            int next = seed + 121;
            cursor = next % 128;
            int parity = next % 2;
            action = 8;
            break;
         }

         action = -1;
         break;
      case 1406685743:
         if(method.equals(decipher(49030 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
            action = 1;
            break;
         }

         action = -1;
         break;
      case 1953253188:
         if(method.equals(decipher(38113 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern())) {
            action = 3;
            break;
         }

         action = -1;
         break;
      case 1967798203:
         if(!method.equals(decipher(52900 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
            action = -1;
            break;
         }

         {
            int next = seed + 101;
            cursor = next % 128;
            int parity = next % 2;
         }
         action = 0;
         break;
      case 2058833392:
         if(!method.equals(decipher((ViewConfiguration.getFadingEdgeLength() >> 16) + 47309, "").intern())) {
            action = -1;
            break;
         }

         {
            int next = seed + 69;
            cursor = next % 128;
            int parity = next % 2;
         }
         action = 2;
         break;
      default:
         action = -1;
         break;
      }

      // Action 0 reads the value through name and 1 assigns argument 0 into the field. Actions 2
      // and 4 report whether a field or a collection is present, and 3 returns the Field. Action 5
      // returns the collection, 6 reports whether a map is present, 7 returns the map and 8
      // returns the delegate.
      switch(action) {
      case 0:
         return this.name();
      case 1: {
         // Argument 0 is the value to assign into the wrapped field.
         Object value = BaseProvider.argAt(args, 0, Object.class);
         int next = cursor + 25;
         seed = next % 128;
         int parity = next % 2;
         // The assignment happens only when hasField returns true. Every path through this action
         // returns null, whether or not the write took place.
         if(this.hasField()) {
            next = seed + 33;
            cursor = next % 128;
            if(next % 2 != 0) {
               mode = 8;
            }

            Object owner = this.target;
            // Both branches below call Field.set on target in the same way. Exceptions from set,
            // such as a type mismatch or access failure, are caught and give null.
            Field targetField = this.field;

            assigned: {
               try {
                  if(mode == 8) {
                     targetField.set(owner, value);
                     break assigned;
                  }

                  targetField.set(owner, value);
               } catch (Exception e) {
                  return null;
               }

               try {
                  throw null;
               } catch (Exception ignored) {
               }

               return null;
            }

            next = cursor + 13;
            seed = next % 128;
            parity = next % 2;
         }

         return null;
      }
      case 2:
         return this.hasField();
      case 3:
         return this.getField();
      case 4:
         return this.hasCollection();
      case 5: {
         int next = seed + 1;
         int current = cursor = next % 128;
         int parity = next % 2;
         next = current + 125;
         seed = next % 128;
         parity = next % 2;
         return this.collection;
      }
      case 6:
         return this.hasMap();
      case 7: {
         int current = seed;
         int next = current + 49;
         cursor = next % 128;
         if(next % 2 == 0) {
            throw null;
         }

         current += 15;
         cursor = current % 128;
         int parity = current % 2;
         return this.map;
      }
      case 8: {
         int current = seed;
         int next = current + 17;
         cursor = next % 128;
         int parity = next % 2;
         next = current + 47;
         cursor = next % 128;
         parity = next % 2;
         return this.delegate;
      }
      default:
         return null;
      }
   }

   @Override
   public final T name() {
      boolean fieldBacked = this.hasField();
      Object owner = this.target;
      if(!fieldBacked) {
         if(!this.hasCollection()) {
            int next = cursor + 85;
            seed = next % 128;
            if(next % 2 != 0) {
               this.hasMap();
               throw null;
            }

            if(!this.hasMap()) {
               return null;
            }
         }

         return (T) owner;
      }

      int next = cursor + 83;
      seed = next % 128;
      int parity = next % 2;
      Field targetField = this.field;
      try {
         if(parity == 0) {
            return (T) targetField.get(owner);
         }

         targetField.get(owner);
      } catch (Exception e) {
         return null;
      }

      try {
         throw null;
      } catch (Exception ignored) {
      }

      return null;
   }
}
