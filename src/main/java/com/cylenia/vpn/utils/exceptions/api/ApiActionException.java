package com.cylenia.vpn.utils.exceptions.api;

public class ApiActionException extends RuntimeException {

}
