/*
 * Defines the numbered events the ad module reports, and looks an event up again from its integer
 * code through a map built once when the enum class loads.
 */
package cylenia.tapjoy;

import java.util.HashMap;

public enum AdEvent {
    UNKNOWN_EVENT(-1),
    // Provider
    INITIALIZATION_STARTED(1),
    INITIALIZATION_COMPLETED(2),
    AD_PROVIDER_NOT_INITIALIZED(3),
    INITIALIZATION_IN_PROGRESS(4),

    FREE_REWARD_AD_CLICKED(8),
    VIP_REWARD_AD_CLICKED(9),

    FREE_REWARD_AD_DISMISSED(10),
    VIP_REWARD_AD_DISMISSED(11),

    FREE_REWARD_AD_SHOW_ERROR(12),
    VIP_REWARD_AD_SHOW_ERROR(13),

    FREE_REWARD_AD_IMPRESSION(14),
    VIP_REWARD_AD_IMPRESSION(15),

    FREE_REWARD_AD_SHOWED_FULL_SCREEN(16),
    VIP_REWARD_AD_SHOWED_FULL_SCREEN(17),

    VIP_REWARD_VIDEO_LOADING(21),
    FREE_REWARD_VIDEO_LOADING(22),

    FREE_REWARD_VIDEO_LOAD_ERROR(23),
    VIP_REWARD_VIDEO_LOAD_ERROR(24),

    FREE_REWARD_VIDEO_LOADED(25),
    VIP_REWARD_VIDEO_LOADED(26),

    FREE_REWARD_AD_EARNED_REWARD(27),
    VIP_REWARD_AD_EARNED_REWARD(28),

    AD_PROVIDER_INIT_ERROR(29),
    PROVIDER_CONSENT_FORM_LOADING(30),
    PROVIDER_CONSENT_FORM_LOADING_OK(31),
    PROVIDER_CONSENT_FORM_LOADING_ERROR(32);

    /**
     * The integer sent as the "code" extra of each broadcast.
     */
    public final int code;

    public static final HashMap<Integer, AdEvent> byCode = new HashMap<>();

    static {
        for (AdEvent e : AdEvent.values()) {
            // Each code is distinct, so no entry overwrites another.
            byCode.put(e.code, e);
        }
    }

    AdEvent(int code) {
        this.code = code;
    }

    /**
     * Codes with no entry, such as 5 or 18, return UNKNOWN_EVENT instead of null.
     */
    public static AdEvent fromCode(int code) {
        return byCode.containsKey(code) ? byCode.get(code) : AdEvent.UNKNOWN_EVENT;
    }
}
