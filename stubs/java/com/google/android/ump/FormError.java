// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which is not served:
// only the members the app calls. Consent information lives in plain fields; the form is a placeholder
// that is dismissed at once without error.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
