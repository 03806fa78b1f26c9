// Stand-in for the User Messaging Platform (consent) SDK: consent info is updated and no form is available.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
