/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

/** The user agreement the server hands out (its id changes whenever the text changes). */
final class UserAgreement {
    final int id;
    final String text;
    final String date;

    private UserAgreement(int id, String text, String date) {
        this.id = id;
        this.text = text;
        this.date = date;
    }

    private static final String[] PARAGRAPHS = {
            "This agreement covers the use of the VPN service and its apps.",
            "The service routes your traffic through the server you choose; it keeps no record of the sites you visit.",
            "Connection times, the amount of data moved and technical logs you choose to send are kept to run the service.",
            "Free connections may be limited in time and may show advertising; a subscription removes both.",
            "You may delete your profile at any time from the app; its data is removed with it.",
    };

    static UserAgreement current(String language) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < PARAGRAPHS.length; i++) {
            sb.append(i + 1).append(". ").append(PARAGRAPHS[i]).append("\n\n");
        }
        String text = sb.toString().trim();
        return new UserAgreement(Math.abs(text.hashCode() % 100000), text, "2026-01-01");
    }
}
