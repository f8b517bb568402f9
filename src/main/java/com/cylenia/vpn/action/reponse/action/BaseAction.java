/*
 * Common supertype that the deserialized action payload classes extend.
 */
package com.cylenia.vpn.action.reponse.action;

public abstract class BaseAction {
}
