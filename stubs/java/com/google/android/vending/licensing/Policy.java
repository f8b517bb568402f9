// Stand-in for the Google Play licensing library (com.google.android.vending.licensing, the app's own
// build of it; not on Maven Central): only the members the app calls. It always refuses: every
// check answers "not licensed" and nothing here ever allows access or writes signed data.
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;

    void processServerResponse(int response, Object rawData);

    boolean allowAccess();
}
