/*
 * Gives a name-keyed dispatcher access to a fixed set of FairBid SDK calls. createHandlerMap
 * registers one handler object per decoded key. Each handler casts the first element of its
 * argument list and passes it to a static accessor that calls FairBid: impression data fields,
 * placements, ad types, listeners and config values. findClass turns a decoded class name into one
 * of nineteen FairBid class objects, and readFieldValue reads a static string field of FairBid by
 * reflection, with a fallback loader. Keys and names come from two decoders, unscramble and
 * decodeLookup, each serialized on its own lock. Almost every accessor also rewrites the shared
 * static counters lastIndex and nextIndex, and later calls branch on them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;

/**
 * Supplies ResolverBase with three things: the handler table, the class lookup and the field read.
 * All accessors are static, so handlers reach them without holding an instance.
 */
public final class FairBidBridge extends ResolverBase {
    // Counters advanced on every call; their parity selects between equivalent branches.
    public static int lastIndex;
    /**
     * Every write reduces these counters modulo 128, so they stay in 0..127. nextIndex starts at 1
     * and lastIndex at 0. Several branches below test only whether a counter sum is even or odd.
     */
    public static int nextIndex = 1;

    /**
     * Passes targetClassName to ResolverBase unchanged; no other setup happens here.
     */
    public FairBidBridge(String targetClassName) {
        super(targetClassName);
    }

    /**
     * Turns an ad type into its placement type by calling placementTypeOf, which asks the AdType
     * value itself. The arithmetic around the call only advances the shared counters.
     */
    public static PlacementType toPlacementType(Constants.AdType adType) {
        int i = nextIndex + 67;
        lastIndex = i % 128;
        int i1 = i % 2;
        PlacementType placementType = placementTypeOf(adType);
        int i2 = lastIndex + 1;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 9 : 86) != 86) {
            throw null;
        }
        return placementType;
    }

    /**
     * Returns the placement's own ad type. Both paths call placement.getAdType(), so a null
     * placement throws NullPointerException either way.
     */
    public static Constants.AdType adTypeOf(Placement placement) {
        int i = lastIndex + 85;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? 70 : 11) == 70) {
            placement.getAdType();
            throw null;
        }
        return placement.getAdType();
    }

    /**
     * Backs PlacementsLookupHandler. It delegates to fetchPlacementsHandler, which asks the given
     * MediationManager for its PlacementsHandler, so the result is whatever that manager holds.
     */
    public static PlacementsHandler placementsHandlerOf(MediationManager mediationManager) {
        int i = nextIndex + 83;
        lastIndex = i % 128;
        int i1 = i % 2;
        PlacementsHandler placementsHandler = fetchPlacementsHandler(mediationManager);
        int i2 = lastIndex + 83;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return placementsHandler;
    }

    // Decodes the input two chars at a time with a 16-round Feistel-style cipher.
    public static String unscramble(int length, String value) {
        // Input is consumed two chars at a time and index + 1 is read without a bound check. The
        // input length must therefore be even, or an odd trailing char throws
        // ArrayIndexOutOfBoundsException.
        char[] input = value.toCharArray();
        // The loop position lives in the shared static BlockDecoderState.index, not in a local.
        // Without this lock, two threads decoding at once would move each other's position and
        // corrupt both results.
        synchronized (BlockDecoderState.lock) {
            char[] decoded = new char[input.length];
            BlockDecoderState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = BlockDecoderState.index;
                if (index >= input.length) {
                    // Only the first length chars are kept. length may drop trailing chars, but a
                    // value below 0 or above input.length makes the String constructor throw.
                    return new String(decoded, 0, length);
                }
                pair[0] = input[index];
                index++;
                pair[1] = input[index];
                // sum starts at 58224 and falls by 40503 each round. It is an int and is never
                // reduced, so after the 16 rounds it has fallen by 648048 in total.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Since + binds tighter than ^, this line means second - ((first + sum) ^
                    // ((first << 4) + 24348) ^ ((first >>> 5) + 55995)). The next line then
                    // updates first from the new second in the same way. Casting to char keeps
                    // only the low 16 bits, so every step wraps within 0..65535.
                    char updated = (char) (second - (first + sum ^ (first << 4) + 24348 ^ (first >>> 5) + 55995));
                    pair[1] = updated;
                    pair[0] = (char) (first - ((updated >>> 5) + 40954 ^ (updated + sum ^ (updated << 4) + 14710)));
                    sum -= 40503;
                }
                // The decoded pair goes back to the same two positions, and the shared index moves
                // forward by two. That index is what ends the loop.
                int position = BlockDecoderState.index;
                decoded[position] = pair[0];
                decoded[position + 1] = pair[1];
                BlockDecoderState.index = position + 2;
            }
        }
    }

    /**
     * Wraps getStore, so the value comes straight from the config object's public store field.
     */
    public static String readStore(FairBid.AdsConfig adsConfig) {
        int i = lastIndex + 5;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            getStore(adsConfig);
            throw null;
        }
        String store = getStore(adsConfig);
        int i1 = lastIndex + 89;
        nextIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 98 : 55) == 98) {
            throw null;
        }
        return store;
    }

    /**
     * Wraps getRenderingSdk. RenderingSdkHandler uses this as its entry point for reading the
     * rendering SDK name from impression data.
     */
    public static String readRenderingSdk(ImpressionData impressionData) {
        int i = nextIndex + 111;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 39 : 46) == 39) {
            getRenderingSdk(impressionData);
            throw null;
        }
        String renderingSdk = getRenderingSdk(impressionData);
        int i1 = lastIndex + 97;
        nextIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            int i2 = 78 / 0;
        }
        return renderingSdk;
    }

    /**
     * Calls the static setter on FairBid's Interstitial class, so no ad instance is needed.
     * registerInterstitialListener reaches the SDK only through this method.
     */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        int i = nextIndex + 73;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        Interstitial.setInterstitialListener(interstitialListener);
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Gets the manager from MediationManager's Companion object rather than building one.
     * MediationManagerHandler returns this result as is.
     */
    public static MediationManager getMediationManager() {
        int i = nextIndex + 51;
        lastIndex = i % 128;
        int i1 = i % 2;
        MediationManager instance = MediationManager.Companion.getInstance();
        int i2 = lastIndex + 29;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    /**
     * A null mediationManager throws NullPointerException at the getter call. The second counter
     * update reads nextIndex again rather than lastIndex.
     */
    public static PlacementsHandler fetchPlacementsHandler(MediationManager mediationManager) {
        int i = nextIndex + 21;
        lastIndex = i % 128;
        int i1 = i % 2;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        int i2 = nextIndex + 109;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return placementsHandler;
    }

    // Decodes the input with a multiply-with-carry key stream.
    public static String decodeLookup(char key, int sum, String mask, String input) {
        // input seeds a four-char generator state and mask supplies the chars to decode. The
        // result has exactly mask's length, whatever input's length is beyond the four slots read.
        char[] state = input.toCharArray();
        char[] data = mask.toCharArray();
        char[] carry = "".toCharArray();
        // As in unscramble, the position and the last generated value live in shared static fields
        // of StreamDecoderState. The lock keeps concurrent callers from interleaving their steps.
        synchronized (StreamDecoderState.lock) {
            // Both arrays are cloned before being changed, so the chars taken from input and carry
            // are left as they were.
            char[] stateCopy = (char[]) state.clone();
            char[] carryCopy = (char[]) carry.clone();
            // The key char is folded into state slot 0 and sum is added to carry slot 2 before any
            // output is produced. Both arguments therefore change every char that follows.
            stateCopy[0] = (char) (key ^ stateCopy[0]);
            carryCopy[2] += (char) sum;
            int length = data.length;
            char[] result = new char[length];
            StreamDecoderState.index = 0;
            while (true) {
                int index = StreamDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Slots rotate through four positions per output char. For index 5, the product
                // uses state[1], the carry comes from slot 3, and the new value and new carry are
                // written to slot 0.
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int product = stateCopy[index % 4] * 32718;
                char carryValue = carryCopy[i2];
                // A multiply-with-carry step: next = (state * 32718 + carry) mod 65535. For
                // example, state 3 with carry 0 gives 98154 mod 65535 = 32619. The new carry is
                // the integer quotient by 65535, computed from the state in the slot being
                // replaced.
                char next = (char) ((product + carryValue) % 65535);
                // Records the most recent generated value in the shared state object. The loop
                // itself never reads it back.
                StreamDecoderState.lastValue = next;
                carryCopy[i3] = (char) ((stateCopy[i3] * 32718 + carryValue) / 65535);
                stateCopy[i3] = next;
                int position = StreamDecoderState.index;
                // The generated char is XORed with the mask char and a 64-bit constant. The cast
                // to char keeps only the constant's low 16 bits, and the two XORs with zero leave
                // the value unchanged.
                long mixed = next ^ data[position] ^ 0x617bff330e2b105bL;
                long zero = 0;
                result[position] = (char) (int) (mixed ^ zero ^ zero);
                StreamDecoderState.index = position + 1;
            }
        }
    }

    /**
     * Reads the public store field directly, with no getter, so the config's current value is
     * returned as is. A null adsConfig throws NullPointerException.
     */
    public static String getStore(FairBid.AdsConfig adsConfig) {
        int i = nextIndex + 3;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 8 : 72;
        String store = adsConfig.store;
        if (i1 != 72) {
            int i2 = 4 / 0;
        }
        int i2 = lastIndex + 61;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 25 : 19) != 19) {
            throw null;
        }
        return store;
    }

    /**
     * Wraps getRenderingSdkVersion. This is the entry point that RenderingSdkVersionHandler uses.
     */
    public static String readRenderingSdkVersion(ImpressionData impressionData) {
        int i = nextIndex + 111;
        lastIndex = i % 128;
        int i1 = i % 2;
        String renderingSdkVersion = getRenderingSdkVersion(impressionData);
        int i2 = lastIndex + 109;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 5 : 89) == 5) {
            throw null;
        }
        return renderingSdkVersion;
    }

    /**
     * Resolves the name through getPlacementName, which calls placement.getName(). The call is
     * made on both paths, so a null placement always throws NullPointerException.
     */
    public static String readPlacementName(Placement placement) {
        int i = lastIndex + 119;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            getPlacementName(placement);
            throw null;
        }
        return getPlacementName(placement);
    }

    /**
     * Returns the raw List from getAdapterConfigurations without copying or checking its element
     * types. AdapterConfigurationsHandler hands it back as an Object.
     */
    public static List readAdapterConfigurations(MediationConfig mediationConfig) {
        int i = lastIndex + 119;
        nextIndex = i % 128;
        int i1 = i % 2;
        List adapterConfigurations = getAdapterConfigurations(mediationConfig);
        int i2 = nextIndex + 69;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return adapterConfigurations;
    }

    /**
     * Second layer above the Interstitial setter: InterstitialListenerHandler calls this, which
     * calls setInterstitialListener, which calls Interstitial.setInterstitialListener.
     */
    public static void registerInterstitialListener(InterstitialListener interstitialListener) {
        int i = nextIndex + 113;
        lastIndex = i % 128;
        int i1 = i % 2;
        setInterstitialListener(interstitialListener);
        int i2 = nextIndex + 73;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Rewarded counterpart of registerInterstitialListener. It forwards to setRewardedListener,
     * which installs the listener on FairBid's Rewarded class.
     */
    public static void registerRewardedListener(RewardedListener rewardedListener) {
        int i = lastIndex + 103;
        nextIndex = i % 128;
        int i1 = i % 2;
        setRewardedListener(rewardedListener);
        int i2 = nextIndex + 69;
        lastIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            int i3 = 17 / 0;
        }
    }

    /**
     * Wraps getPlacementType, so the placement type comes from the impression data rather than
     * from an ad type. Compare toPlacementType, which starts from a Constants.AdType.
     */
    public static PlacementType readPlacementType(ImpressionData impressionData) {
        int i = lastIndex + 115;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            getPlacementType(impressionData);
            throw null;
        }
        return getPlacementType(impressionData);
    }

    /**
     * Chain used by PlacementAdTypeHandler: readAdType, then adTypeOf, then placement.getAdType().
     */
    public static Constants.AdType readAdType(Placement placement) {
        int i = nextIndex + 35;
        lastIndex = i % 128;
        int i1 = i % 2;
        Constants.AdType adType = adTypeOf(placement);
        int i2 = lastIndex + 115;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return adType;
    }

    /**
     * Asks the mediation config for its adapter configurations. The raw, untyped List keeps
     * whatever element type the SDK returns.
     */
    public static List getAdapterConfigurations(MediationConfig mediationConfig) {
        int i = nextIndex + 13;
        lastIndex = i % 128;
        int i1 = i % 2;
        List adapterConfigurations = mediationConfig.getAdapterConfigurations();
        int i2 = nextIndex + 51;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return adapterConfigurations;
    }

    /**
     * The mapping from ad type to placement type is taken from the AdType itself via
     * getPlacementType. A null adType throws NullPointerException.
     */
    public static PlacementType placementTypeOf(Constants.AdType adType) {
        int i = nextIndex + 13;
        lastIndex = i % 128;
        int i1 = i % 2;
        PlacementType placementType = adType.getPlacementType();
        int i2 = nextIndex + 35;
        lastIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return placementType;
        }
        int i3 = 23 / 0;
        return placementType;
    }

    /**
     * Like getStore, this reads a public field (appId) from FairBid.AdsConfig instead of calling a
     * getter.
     */
    public static String getAppId(FairBid.AdsConfig adsConfig) {
        int i = lastIndex + 113;
        nextIndex = i % 128;
        int i1 = i % 2 == 0 ? 18 : 80;
        String appId = adsConfig.appId;
        if (i1 != 80) {
            throw null;
        }
        int i2 = lastIndex + 105;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 69) != 69) {
            int i3 = 74 / 0;
        }
        return appId;
    }

    /**
     * Wraps getDemandSource for DemandSourceHandler. The value passes through unchanged.
     */
    public static String readDemandSource(ImpressionData impressionData) {
        int i = lastIndex + 55;
        nextIndex = i % 128;
        int i1 = i % 2;
        String demandSource = getDemandSource(impressionData);
        int i2 = lastIndex + 107;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return demandSource;
    }

    /**
     * Returns the placement's name as reported by Placement.getName(). readPlacementName is its
     * only caller here.
     */
    public static String getPlacementName(Placement placement) {
        int i = nextIndex + 97;
        lastIndex = i % 128;
        int i1 = i % 2;
        String name = placement.getName();
        int i2 = nextIndex + 125;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return name;
    }

    /**
     * Reads the campaign id straight from the impression data. readCampaignId calls this for
     * CampaignIdHandler.
     */
    public static String getCampaignId(ImpressionData impressionData) {
        int i = lastIndex + 111;
        nextIndex = i % 128;
        int i1 = i % 2;
        String campaignId = impressionData.getCampaignId();
        int i2 = lastIndex + 37;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return campaignId;
    }

    /**
     * Reads the advertiser domain from the impression data. readAdvertiserDomain wraps it.
     */
    public static String getAdvertiserDomain(ImpressionData impressionData) {
        int i = lastIndex + 89;
        nextIndex = i % 128;
        int i1 = i % 2;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        int i2 = nextIndex + 3;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return advertiserDomain;
    }

    /**
     * Reads the creative id from the impression data. readCreativeId wraps it.
     */
    public static String getCreativeId(ImpressionData impressionData) {
        int i = lastIndex + 23;
        nextIndex = i % 128;
        int i1 = i % 2;
        String creativeId = impressionData.getCreativeId();
        int i2 = lastIndex + 123;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 83 : 76) != 76) {
            throw null;
        }
        return creativeId;
    }

    /**
     * Reads the variant id from the impression data. readVariantId wraps it.
     */
    public static String getVariantId(ImpressionData impressionData) {
        int i = nextIndex + 79;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 24 : 19;
        String variantId = impressionData.getVariantId();
        if (i1 == 24) {
            int i2 = 76 / 0;
        }
        return variantId;
    }

    /**
     * Returns the payout as a primitive double. NetPayoutHandler boxes it into a Double when it
     * returns it as Object.
     */
    public static double getNetPayout(ImpressionData impressionData) {
        int i = nextIndex + 27;
        lastIndex = i % 128;
        int i1 = i % 2;
        double netPayout = impressionData.getNetPayout();
        int i2 = nextIndex + 125;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return netPayout;
    }

    /**
     * Reads the rendering SDK version from the impression data. The counter update starts from
     * lastIndex, not nextIndex.
     */
    public static String getRenderingSdkVersion(ImpressionData impressionData) {
        int i = lastIndex + 85;
        nextIndex = i % 128;
        int i1 = i % 2;
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        int i2 = lastIndex + 109;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    /**
     * Passes on the boolean from FairBid.assertStarted() unchanged. StartedCheckHandler boxes it
     * into a Boolean.
     */
    public static boolean assertStarted() {
        int i = nextIndex + 59;
        lastIndex = i % 128;
        int i1 = i % 2;
        boolean started = FairBid.assertStarted();
        int i2 = nextIndex + 97;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return started;
    }

    /**
     * Reads the demand source from the impression data. readDemandSource wraps it.
     */
    public static String getDemandSource(ImpressionData impressionData) {
        int i = lastIndex + 115;
        nextIndex = i % 128;
        int i1 = i % 2;
        String demandSource = impressionData.getDemandSource();
        int i2 = lastIndex + 75;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return demandSource;
    }

    /**
     * Reads the rendering SDK name from the impression data. readRenderingSdk wraps it.
     */
    public static String getRenderingSdk(ImpressionData impressionData) {
        int i = nextIndex + 9;
        lastIndex = i % 128;
        int i1 = i % 2;
        String renderingSdk = impressionData.getRenderingSdk();
        int i2 = lastIndex + 59;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return renderingSdk;
    }

    /**
     * Wraps getAdvertiserDomain for AdvertiserDomainHandler.
     */
    public static String readAdvertiserDomain(ImpressionData impressionData) {
        int i = nextIndex + 47;
        lastIndex = i % 128;
        int i1 = i % 2;
        String advertiserDomain = getAdvertiserDomain(impressionData);
        int i2 = lastIndex + 103;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            int i3 = 44 / 0;
        }
        return advertiserDomain;
    }

    /**
     * Wraps getCreativeId for CreativeIdHandler. The getter is called on both paths, so a null
     * argument always throws NullPointerException.
     */
    public static String readCreativeId(ImpressionData impressionData) {
        int i = nextIndex + 7;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 98 : 30) != 30) {
            getCreativeId(impressionData);
            throw null;
        }
        return getCreativeId(impressionData);
    }

    /**
     * Returns the placement type recorded in the impression data itself.
     */
    public static PlacementType getPlacementType(ImpressionData impressionData) {
        int i = nextIndex + 103;
        lastIndex = i % 128;
        int i1 = i % 2;
        PlacementType placementType = impressionData.getPlacementType();
        int i2 = lastIndex + 55;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 83 : 78) != 83) {
            return placementType;
        }
        int i3 = 42 / 0;
        return placementType;
    }

    /**
     * Matches a name in two stages. A switch on hashCode picks at most one candidate, then equals
     * against that candidate's decoded key confirms it, so a different name with the same hash is
     * rejected. typeIndex then selects the result: 0 gives UNKNOWN, 1 BANNER, 2 INTERSTITIAL, 3
     * REWARDED, and an unmatched name keeps -1 and returns null.
     */
    public static Constants.AdType parseAdType(String name) {
        int i = lastIndex + 93;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            name.getClass();
            throw null;
        }
        // A null name throws NullPointerException here, or at name.getClass() on the other branch,
        // so callers must pass a non-null string.
        int hashCode = name.hashCode();
        int typeIndex = -1;
        switch (hashCode) {
            case -1372958932:
                {
                    // The decoder arguments are not constants. Platform calls on fixed inputs,
                    // shifted or sign-tested, produce them each time the branch runs.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeLookup((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ViewConfiguration.getFadingEdgeLength() >> 16,
                            "",
                            "").intern())) {
                        int i2 = lastIndex + 89;
                        nextIndex = i2 % 128;
                        int i3 = i2 % 2;
                        typeIndex = 2;
                    }
                    break;
                }
            case 433141802:
                if ((name.equals(decodeLookup((char) (ViewConfiguration.getJumpTapTimeout() >> 16), -719630873 - Color.blue(0),
                        "", "").intern()) ? 76 : 96)
                        != 96) {
                    int i2 = nextIndex + 1;
                    lastIndex = i2 % 128;
                    int i3 = i2 % 2;
                    typeIndex = 0;
                }
                break;
            case 543046670:
                if (name.equals(decodeLookup((char) (android.os.Process.myTid() >> 22),
                        -1 - ExpandableListView.getPackedPositionChild(0L),
                        "", "").intern())) {
                    typeIndex = 3;
                }
                break;
            case 1951953708:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(unscramble(6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "").intern())) {
                        int i2 = lastIndex + 9;
                        nextIndex = i2 % 128;
                        int i3 = i2 % 2;
                        typeIndex = 1;
                    }
                    break;
                }
            default:
                break;
        }
        // Walks down from 0 to 3. Note that index 0, the only index the 433141802 case can set,
        // yields UNKNOWN rather than null.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            return Constants.AdType.BANNER;
        }
        return Constants.AdType.UNKNOWN;
    }

    public static double readNetPayout(ImpressionData impressionData) {
        int i = nextIndex + 59;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        double netPayout = getNetPayout(impressionData);
        if (i1 != 0) {
            int i2 = 9 / 0;
        }
        int i2 = lastIndex + 63;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return netPayout;
    }

    public static String readCampaignId(ImpressionData impressionData) {
        int i = nextIndex + 107;
        lastIndex = i % 128;
        int i1 = i % 2;
        String campaignId = getCampaignId(impressionData);
        int i2 = lastIndex + 11;
        nextIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 51 : 27) == 51) {
            throw null;
        }
        return campaignId;
    }

    public static String readAppId(FairBid.AdsConfig adsConfig) {
        int i = nextIndex + 121;
        lastIndex = i % 128;
        int i1 = i % 2;
        String appId = getAppId(adsConfig);
        int i2 = nextIndex + 21;
        lastIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 99 : 45) != 45) {
            int i3 = 42 / 0;
        }
        return appId;
    }

    public static String readVariantId(ImpressionData impressionData) {
        int i = lastIndex + 49;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? 34 : 91) == 34) {
            getVariantId(impressionData);
            throw null;
        }
        return getVariantId(impressionData);
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        int i = nextIndex + 29;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 90 : 42;
        Rewarded.setRewardedListener(rewardedListener);
        if (i1 != 42) {
            throw null;
        }
        int i2 = nextIndex + 75;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final HashMap createHandlerMap() {
        HashMap map = new HashMap<>();
        map.put(unscramble(26 - TextUtils.lastIndexOf("", '0', 0, 0),
                "")
                .intern(), new MediationManagerHandler());
        map.put(decodeLookup((char) (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getScrollBarSize() >> 8,
                "",
                "").intern(), new AdTypePlacementTypeHandler());
        map.put(decodeLookup((char) (TextUtils.getCapsMode("", 0, 0) + 49643), TextUtils.indexOf("", ""),
                "",
                "").intern(), new PlacementTypeHandler());
        map.put(unscramble(29 - TextUtils.indexOf("", ""),
                "")
                .intern(), new RenderingSdkHandler());
        map.put(unscramble(36 - Drawable.resolveOpacity(0, 0),
                "")
                .intern(), new RenderingSdkVersionHandler());
        map.put(unscramble(29 - View.resolveSize(0, 0),
                "")
                .intern(), new DemandSourceHandler());
        map.put(unscramble(26 - (ViewConfiguration.getLongPressTimeout() >> 16),
                "")
                .intern(), new VariantIdHandler());
        map.put(decodeLookup((char) (View.resolveSize(0, 0) + 22079), ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                "",
                "").intern(), new NetPayoutHandler());
        map.put(unscramble(27 - KeyEvent.getDeadChar(0, 0),
                "")
                .intern(), new CreativeIdHandler());
        map.put(unscramble(Color.alpha(0) + 33,
                "")
                .intern(), new AdvertiserDomainHandler());
        map.put(decodeLookup((char) (ImageFormat.getBitsPerPixel(0) + 25969), View.MeasureSpec.getMode(0) + 1541160556,
                "",
                "").intern(), new CampaignIdHandler());
        map.put(unscramble((byte) KeyEvent.getModifierMetaStateMask() + 9, "")
                .intern(), new AppIdHandler());
        map.put(unscramble(View.getDefaultSize(0, 0) + 8, "").intern(),
                new StoreHandler());
        map.put(decodeLookup((char) (ViewConfiguration.getWindowTouchSlop() >> 8), ViewConfiguration.getEdgeSlop() >> 16,
                "",
                "").intern(), new AdapterConfigurationsHandler());
        map.put(unscramble(18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                "")
                .intern(), new PlacementAdTypeHandler());
        map.put(decodeLookup((char) (41386 - TextUtils.getCapsMode("", 0, 0)), TextUtils.getOffsetAfter("", 0),
                "",
                "").intern(), new PlacementNameHandler());
        map.put(unscramble(KeyEvent.keyCodeFromString("") + 20,
                "")
                .intern(), new PlacementsLookupHandler());
        // uptimeMillis is read once, so the sign test below sees one stable value.
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeLookup((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52825),
                811472774 - TextUtils.indexOf("", ""),
                "",
                "").intern(), new AdTypeFromNameHandler());
        map.put(decodeLookup((char) View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0) - 1333076129,
                "",
                "").intern(), new InterstitialListenerHandler());
        map.put(unscramble((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19,
                "")
                .intern(), new RewardedListenerHandler());
        // The key char and the sum are computed ahead of the call here, but they are built the
        // same way as the inline arguments above.
        char c = (char) (13340 - ImageFormat.getBitsPerPixel(0));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeLookup(c, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 937147889,
                "",
                "").intern(), new StartedCheckHandler());
        // The counter update happens after the map is built, so it does not affect any key above.
        int i = lastIndex + 25;
        nextIndex = i % 128;
        int i1 = i % 2;
        return map;
    }

    @Override
    public final Class findClass(String name) {
        int hashCode = name.hashCode();
        // marker and otherMarker only serve as values in two ternaries below. Their numbers carry
        // no meaning beyond which comparison succeeds.
        int marker = 21;
        int otherMarker = 9;
        // classIndex starts at 0, so a case that matches and breaks without assigning resolves to
        // FairBid.class. The 578208537 case always does this; the 1884304309 case does it when the
        // counter sum is odd.
        int classIndex = 0;
        switch (hashCode) {
            case -2041833493:
                {
                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeLookup(c, 681538141 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "",
                            "").intern())) {
                        // The class returned for this name depends on counter parity at call time:
                        // an even sum gives ImpressionData (9) and an odd sum gives AdapterPool
                        // (16).
                        int i3 = lastIndex + 57;
                        nextIndex = i3 % 128;
                        if (i3 % 2 == 0) {
                            classIndex = 9;
                            break;
                        }
                        classIndex = 16;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1598046662:
                if (name.equals(decodeLookup((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49427),
                        Color.alpha(0) + 882418280,
                        "",
                        "").intern())) {
                    int i3 = nextIndex + 45;
                    lastIndex = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case -1115843213:
                if (name.equals(unscramble(Gravity.getAbsoluteGravity(0, 0) + 14,
                        "").intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -847426041:
                {
                    if ((name.equals(unscramble(20 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            "")
                            .intern()) ? 46 : otherMarker) != 46) {
                        classIndex = -1;
                        break;
                    }
                    int i3 = nextIndex + 21;
                    lastIndex = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 17;
                    break;
                }
            case -498060603:
                if (name.equals(decodeLookup((char) View.resolveSize(0, 0),
                        336397393 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "", "").intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case -368841467:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(unscramble(9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            "").intern())) {
                        int i3 = nextIndex + 29;
                        lastIndex = i3 % 128;
                        int i4 = i3 % 2;
                        classIndex = 14;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -174936018:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(unscramble((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7,
                            "").intern())) {
                        classIndex = 12;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 99044255:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(unscramble((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                            "")
                            .intern())) {
                        classIndex = 11;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 438795617:
                if (name.equals(decodeLookup((char) (48346 - TextUtils.getOffsetBefore("", 0)), View.combineMeasuredStates(0, 0),
                        "",
                        "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 578208537:
                if (name.equals(decodeLookup((char) (-1 - TextUtils.indexOf("", '0', 0)),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 864745697,
                        "", "").intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case 769047372:
                if (name.equals(unscramble(12 - View.MeasureSpec.getSize(0),
                        "").intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case 806552769:
                if (name.equals(decodeLookup((char) Color.green(0), (android.os.Process.myTid() >> 22) + 271193910,
                        "",
                        "").intern())) {
                    int i3 = nextIndex + 53;
                    lastIndex = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1062384924:
                if (!name.equals(unscramble(Color.rgb(0, 0, 0) + 16777233,
                        "")
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 5;
                break;
            case 1212533506:
                if (name.equals(decodeLookup((char) (ExpandableListView.getPackedPositionType(0L) + 24959),
                        ViewConfiguration.getScrollDefaultDelay() >> 16,
                        "",
                        "").intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1297340448:
                if (name.equals(unscramble(KeyEvent.normalizeMetaState(0) + 20,
                        "")
                        .intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1775008410:
                if (name.equals(decodeLookup((char) TextUtils.indexOf("", "", 0),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 392140492,
                        "",
                        "").intern())) {
                    // Parity picks again: an even sum gives CachedAd (14) and an odd sum gives
                    // EventStream (18).
                    int i3 = lastIndex + 41;
                    nextIndex = i3 % 128;
                    if (i3 % 2 == 0) {
                        classIndex = 14;
                        break;
                    }
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 1884304309:
                if (name.equals(unscramble((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16,
                        "")
                        .intern())) {
                    int i3 = nextIndex + 97;
                    lastIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        break;
                    }
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case 1955869213:
                if ((!name.equals(unscramble(View.combineMeasuredStates(0, 0) + 6, "").intern())
                        ? 7 : marker) != 7) {
                    // For this name, an even counter sum gives PlacementsHandler (5) and an odd
                    // one gives Constants.AdType (2).
                    int i3 = lastIndex + 1;
                    nextIndex = i3 % 128;
                    if ((i3 % 2 == 0 ? 95 : 64) != 64) {
                        classIndex = 5;
                        break;
                    }
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 1969669106:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(unscramble((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8,
                            "").intern())) {
                        classIndex = 3;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            default:
                classIndex = -1;
                break;
        }
        // Index-to-class table. Index 9 appears in two cases, so ImpressionData can be reached
        // from two different names.
        switch (classIndex) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    @Override
    public final String readFieldValue() {
        int i = nextIndex + 23;
        lastIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        try {
            Class cls;
            String fieldName;
            // Both branches target FairBid and differ only in how the length passed to unscramble
            // is derived.
            if (i1 != 1) {
                cls = FairBid.class;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                fieldName = unscramble((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                        "");
            } else {
                cls = FairBid.class;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Here the length is the sign term times 72, which gives -72, 0 or 72. A negative
                // length makes unscramble throw, and the catch below turns that into the fallback.
                fieldName = unscramble((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * 72,
                        "");
            }
            // getDeclaredField finds only fields declared on FairBid itself, not inherited ones.
            return (String) cls.getDeclaredField(fieldName.intern()).get(null);
        } catch (Exception e) {
            // Fallback path: asks the default ServiceRegistry's loader for the same kind of static
            // string on FairBid, under a second decoded name.
            try {
                return ServiceRegistry.getDefault().getLoader()
                        .getStaticString(FairBid.class,
                        decodeLookup((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        1887267661 - (ViewConfiguration.getEdgeSlop() >> 16),
                        "",
                        "").intern());
            } catch (Exception e1) {
                return null;
            }
        }
    }

    /**
     * Handlers cast list.get(0) to the expected type without checks. An empty list throws
     * IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException. The
     * context is not used.
     */
    static final class AppIdHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readAppId((FairBid.AdsConfig) list.get(0));
        }
    }

    /**
     * Returns null for a name parseAdType does not recognize, so callers must handle a null ad
     * type.
     */
    static final class AdTypeFromNameHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            String name = (String) list.get(0);
            int i = lastIndex + 105;
            nextIndex = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            Constants.AdType adType = parseAdType(name);
            if (i1 != 1) {
                int i2 = 61 / 0;
            }
            int i2 = nextIndex + 79;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return adType;
        }
    }

    /**
     * Registration produces no value, so the handler always returns null after installing the
     * listener.
     */
    static final class InterstitialListenerHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            registerInterstitialListener((InterstitialListener) list.get(0));
            return null;
        }
    }

    /**
     * Returns the started flag boxed as a Boolean. Each call advances the counters twice, once
     * here and again inside assertStarted.
     */
    static final class StartedCheckHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            int i = lastIndex + 103;
            nextIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                assertStarted();
                throw null;
            }
            boolean started = assertStarted();
            int i1 = nextIndex + 95;
            lastIndex = i1 % 128;
            int i2 = i1 % 2;
            return started;
        }
    }

    /**
     * Reads the placement type from impression data, not from an ad type; see
     * AdTypePlacementTypeHandler for the other route.
     */
    static final class PlacementTypeHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readPlacementType((ImpressionData) list.get(0));
        }
    }

    /**
     * Installs a rewarded listener and always returns null.
     */
    static final class RewardedListenerHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            registerRewardedListener((RewardedListener) list.get(0));
            return null;
        }
    }

    /**
     * Expects a Constants.AdType as the first argument and returns the matching PlacementType.
     */
    static final class AdTypePlacementTypeHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return toPlacementType((Constants.AdType) list.get(0));
        }
    }

    /**
     * Expects ImpressionData as the first argument; the same holds for the next several handlers.
     */
    static final class RenderingSdkHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readRenderingSdk((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the payout boxed as a Double.
     */
    static final class NetPayoutHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readNetPayout((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the rendering SDK version string.
     */
    static final class RenderingSdkVersionHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readRenderingSdkVersion((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the demand source string from the impression data.
     */
    static final class DemandSourceHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readDemandSource((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the advertiser domain.
     */
    static final class AdvertiserDomainHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readAdvertiserDomain((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the variant id.
     */
    static final class VariantIdHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readVariantId((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the creative id.
     */
    static final class CreativeIdHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readCreativeId((ImpressionData) list.get(0));
        }
    }

    /**
     * Returns the campaign id.
     */
    static final class CampaignIdHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readCampaignId((ImpressionData) list.get(0));
        }
    }

    /**
     * Expects FairBid.AdsConfig as the first argument and returns its store field.
     */
    static final class StoreHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readStore((FairBid.AdsConfig) list.get(0));
        }
    }

    /**
     * Ignores its arguments entirely, so it works with an empty list, and returns the shared
     * MediationManager instance.
     */
    static final class MediationManagerHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            int i = lastIndex + 47;
            nextIndex = i % 128;
            int i1 = i % 2;
            MediationManager mediationManager = getMediationManager();
            int i2 = lastIndex + 65;
            nextIndex = i2 % 128;
            int i3 = i2 % 2;
            return mediationManager;
        }
    }

    /**
     * Expects a Placement and returns its Constants.AdType.
     */
    static final class PlacementAdTypeHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readAdType((Placement) list.get(0));
        }
    }

    /**
     * Expects a MediationConfig and returns its adapter configuration list unchanged.
     */
    static final class AdapterConfigurationsHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readAdapterConfigurations((MediationConfig) list.get(0));
        }
    }

    /**
     * Expects a Placement and returns its name.
     */
    static final class PlacementNameHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return readPlacementName((Placement) list.get(0));
        }
    }

    /**
     * Expects a MediationManager, for example the value MediationManagerHandler returns, and
     * yields its PlacementsHandler.
     */
    static final class PlacementsLookupHandler implements ResolverBase.Handler {
        @Override
        public final Object invoke(List<Object> list, CallContext context) {
            return placementsHandlerOf((MediationManager) list.get(0));
        }
    }
}
