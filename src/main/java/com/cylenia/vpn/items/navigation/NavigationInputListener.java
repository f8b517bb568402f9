package com.cylenia.vpn.items.navigation;

/**
 * Handles a navigation input in the given direction.
 */
public interface NavigationInputListener {

    NavigationResult onNavigate(NavigationDirection navigationDirection);
}
