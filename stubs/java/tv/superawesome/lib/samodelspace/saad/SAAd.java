package tv.superawesome.lib.samodelspace.saad;

// Stand-in for tv.superawesome.lib.samodelspace.saad.SAAd from the SuperAwesome SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class SAAd {
}
