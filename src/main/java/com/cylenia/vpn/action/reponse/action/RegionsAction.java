package com.cylenia.vpn.action.reponse.action;

/**
 * The regions section of a reply. ApiListUpdateTask stores its list; the typed reply keeps no
 * fields of it.
 */
public class RegionsAction extends BaseAction {
}
