/*
 * Unchecked message-only exception whose text ApiResponseHandler.accept passes into its error
 * broadcast.
 */
package com.cylenia.vpn.utils.exceptions.api;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }

}
