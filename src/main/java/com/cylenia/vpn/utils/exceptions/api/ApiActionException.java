/*
 * Unchecked message-only exception whose text ApiResponseHandler.accept passes into its error
 * broadcast.
 */
package com.cylenia.vpn.utils.exceptions.api;

public class ApiActionException extends RuntimeException {

    public ApiActionException(String message) {
        super(message);
    }

}
