/**
 * The app's HTTPS (the log report that rnt.logginglib.SendThread posts) runs on the JDK's TLS under
 * Robolectric. With Conscrypt installed first, the JDK's TLS classes fail their one-time set-up
 * (Conscrypt's "EC" parameters refuse the JDK's binary-field curves) and every later HTTPS
 * connection in the JVM fails with them; so the tests run without Conscrypt.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.cylenia.vpn;

import org.robolectric.annotation.ConscryptMode;
