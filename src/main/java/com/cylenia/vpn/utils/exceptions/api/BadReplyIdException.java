/*
 * Unchecked exception with no fields and only the default constructor.
 */
package com.cylenia.vpn.utils.exceptions.api;

public class BadReplyIdException extends RuntimeException {

}
