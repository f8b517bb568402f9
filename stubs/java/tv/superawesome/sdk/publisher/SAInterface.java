package tv.superawesome.sdk.publisher;

// Stand-in for tv.superawesome.sdk.publisher.SAInterface from the SuperAwesome SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class SAInterface {
}
