package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;

public abstract class ClassResolver extends ResolverBase{

    public static final char[] separatorChars = new char[]{'/'};

    // Accessors for Mintegral SDK campaigns, banners and configuration.
    // Every call steps two shared counters; some counter states end in a deliberate throw.
    public static final class CampaignAccessor extends ClassResolver {
        public CampaignAccessor(final String targetPackage) {
            super(targetPackage);
        }

        public static final long keySeed;
        public static final char[] charTable;

        // Decodes length chars of charTable from keyOffset, XOR-ing each with its index times keySeed and the key.
        public static String decodeString(char key, int length, int keyOffset)
        {
            // DecodeLock.index is a shared static loop counter, so the whole decode must hold the
            // lock. Two unlocked decodes would advance each other's index and skip or repeat
            // chars.
            synchronized (DecodeLock.lock) {
                // A negative length throws NegativeArraySizeException and zero yields an empty
                // string. keyOffset + length must stay inside charTable, or the loop throws
                // ArrayIndexOutOfBoundsException.
                final char[] keyChars = new char[length];
                DecodeLock.index = 0;
                while (DecodeLock.index < length) {
                    char keyChar = charTable[keyOffset + DecodeLock.index];
                    // index * keySeed is a long, and the char cast keeps only the low 16 bits of
                    // the combined XOR.
                    keyChars[DecodeLock.index] = (char) (keyChar
                            ^ (DecodeLock.index * keySeed)
                            ^ key);
                    DecodeLock.index++;
                }
                return new String(keyChars);
            }
        }

        /**
         * These two counters are shared and are read and written without locking by every
         * accessor. Each update is (counter + odd constant) % 128. From non-negative starts both
         * stay in 0..127, and every step flips parity.
         */
        public static int opIndex;
        public static int cursor = 1;

        public static Object getSdkInstance()
        {
            // From the initial state (opIndex 0, cursor 1), step is 30, so opIndex becomes 30.
            // nextStep is 151, so cursor becomes 23. Because 151 is odd, the call returns
            // normally.
            int step = cursor + 29;
            opIndex = step % 128;

            Object result = MIntegralSDKFactory.getMIntegralSDK();

            int nextStep = opIndex + 121;
            cursor = nextStep % 128;
            // An even nextStep raises ArithmeticException after the SDK call has already run.
            // Callers cannot count on a result from every call.
            if (nextStep % 2 == 0) {
                int fault = 66 / 0;
            }
            return result;
        }

        public static String getCampaignId(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 103;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            // On the throwing path target.getId() still runs first, so the SDK getter is invoked
            // whichever way the parity falls. throw null surfaces as NullPointerException.
            if (oddStep) {
                target.getId();
                throw null;
            }
            String campaignId = target.getId();

            int nextStep = opIndex + 117;
            cursor = nextStep % 128;
            return campaignId;
        }

        public static String extractCampaignId(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 123;
            opIndex = step % 128;

            String campaignId = CampaignAccessor.getCampaignId(campaign);

            // This reads cursor as getCampaignId left it, not this method's own step, so the
            // outcome depends on the callee's counter writes.
            int nextStep = cursor + 83;
            opIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return campaignId;
        }

        public static String getAdvId(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 63;
            opIndex = step % 128;

            // Like getImageUrl, this has no parity check. Together with extractAdvId it always
            // returns the SDK value.
            String advId = target.getAdvId();

            // Both updates write opIndex, so cursor leaves this method unchanged.
            int nextStep = cursor + 99;
            opIndex = nextStep % 128;
            return advId;
        }

        public static String extractAdvId(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 59;
            cursor = step % 128;

            String advId = CampaignAccessor.getAdvId(campaign);

            int nextStep = opIndex + 99;
            cursor = nextStep % 128;
            return advId;
        }

        public static String getClickUrl(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 19;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                target.getClickURL();
                throw null;
            }
            // Unlike most getters, the returning path here does not advance either counter a
            // second time.
            return target.getClickURL();
        }

        public static String extractClickUrl(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 7;
            cursor = step % 128;
            // Parity is fixed before getClickUrl runs and rewrites opIndex, so the check after the
            // call uses this saved value.
            boolean faultAfter = step % 2 == 0;

            String clickUrl = CampaignAccessor.getClickUrl(campaign);
            if (faultAfter) {
                int fault = 89 / 0;
            }

            int nextStep = cursor + 67;
            opIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 13 / 0;
            }
            return clickUrl;
        }

        public static int getAdType(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 1;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                target.getAdType();
                throw null;
            }
            return target.getAdType();
        }

        public static int extractAdType(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 121;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                CampaignAccessor.getAdType(campaign);
                throw null;
            }

            int adType = CampaignAccessor.getAdType(campaign);
            int nextStep = opIndex + 49;
            cursor = nextStep % 128;
            return adType;
        }

        public static int getLinkType(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 53;
            cursor = step % 128;
            // The polarity is the reverse of most getters: an even step throws.
            boolean evenStep = step % 2 == 0;

            if (evenStep) {
                target.getLinkType();
                throw null;
            }
            return target.getLinkType();
        }

        public static int extractLinkType(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 75;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                CampaignAccessor.getLinkType(campaign);
                throw null;
            }
            return CampaignAccessor.getLinkType(campaign);
        }

        public static String getImageUrl(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 21;
            cursor = step % 128;

            String imageUrl = target.getImageUrl();

            int nextStep = opIndex + 125;
            cursor = nextStep % 128;
            return imageUrl;
        }

        public static String extractImageUrl(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 93;
            cursor = step % 128;
            boolean faultAfter = step % 2 == 0;

            String imageUrl = CampaignAccessor.getImageUrl(campaign);
            if (faultAfter) {
                int fault = 60 / 0;
            }

            int nextStep = cursor + 69;
            opIndex = nextStep % 128;
            return imageUrl;
        }

        public static String getIconUrl(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 25;
            cursor = step % 128;
            boolean faultAfter = step % 2 == 0;

            String iconUrl = target.getIconUrl();
            if (faultAfter) {
                int fault = 7 / 0;
            }

            int nextStep = opIndex + 1;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return iconUrl;
        }

        public static String extractIconUrl(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 45;
            cursor = step % 128;
            boolean faultAfter = step % 2 == 0;

            String iconUrl = CampaignAccessor.getIconUrl(campaign);
            if (faultAfter) {
                int fault = 80 / 0;
            }

            int nextStep = opIndex + 13;
            cursor = nextStep % 128;
            return iconUrl;
        }

        public static String getNativeVideoTrackingString(
                final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 15;
            cursor = step % 128;

            String trackingString = target.getNativeVideoTrackingString();

            int nextStep = cursor + 71;
            opIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 23 / 0;
            }
            return trackingString;
        }

        public static String extractVideoTrackingString(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 63;
            opIndex = step % 128;
            boolean faultAfter = step % 2 != 0;

            String trackingString = CampaignAccessor.getNativeVideoTrackingString(campaign);
            if (faultAfter) {
                int fault = 21 / 0;
            }

            int nextStep = opIndex + 39;
            cursor = nextStep % 128;
            return trackingString;
        }

        public static String getPackageName(final com.mintegral.msdk.base.entity.CampaignEx target) {
            int step = opIndex + 107;
            cursor = step % 128;

            String packageName = target.getPackageName();

            int nextStep = opIndex + 79;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 20 / 0;
            }
            return packageName;
        }

        public static String extractPackageName(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 7;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                CampaignAccessor.getPackageName(campaign);
                throw null;
            }
            return CampaignAccessor.getPackageName(campaign);
        }

        public static com.mintegral.msdk.base.entity.CampaignEx getCampaignEx(final com.mintegral.msdk.reward.player.MTGRewardVideoActivity target)
        {
            int step = opIndex + 51;
            cursor = step % 128;
            boolean evenStep = step % 2 == 0;

            // The polarity is reversed here too. An even step calls getCampaignEx and then throws,
            // so the activity is queried on both paths.
            if (evenStep) {
                target.getCampaignEx();
                throw null;
            }
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = target.getCampaignEx();

            int nextStep = opIndex + 39;
            cursor = nextStep % 128;
            return campaignEx;
        }

        public static com.mintegral.msdk.base.entity.CampaignEx getCampaignFromActivity(MTGRewardVideoActivity activity)
        {
            int step = cursor + 7;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                getCampaignEx(activity);
                throw null;
            }

            com.mintegral.msdk.base.entity.CampaignEx campaignEx = CampaignAccessor.getCampaignEx(activity);
            int nextStep = opIndex + 53;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 89 / 0;
            }
            return campaignEx;
        }

        public static void attachBannerListener(final com.mintegral.msdk.out.MTGBannerView target, final com.mintegral.msdk.out.BannerAdListener adListener)
        {
            int step = opIndex + 43;
            cursor = step % 128;

            // The listener is attached before any parity check, so it stays set on the banner even
            // when an exception follows.
            CampaignAccessor.applyBannerListener(target, adListener);

            int nextStep = opIndex + 73;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 33 / 0;
            }
        }

        public static void applyBannerListener(final com.mintegral.msdk.out.MTGBannerView target, final com.mintegral.msdk.out.BannerAdListener adListener)
        {
            int step = cursor + 107;
            opIndex = step % 128;

            // When this is reached through attachBannerListener, two independent parity checks
            // follow the same setBannerAdListener call.
            target.setBannerAdListener(adListener);

            int nextStep = opIndex + 87;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 18 / 0;
            }
        }

        @Override
        public final String createConfigLookup() {

            int step = opIndex + 53;
            cursor = step % 128;

            ConfigLookup lookupResult;
            Class<MTGConfiguration> configClass;
            char key;
            int length;
            int keyOffset;
            // Both branches fetch the same lookup and class. Only key, length and keyOffset
            // differ.
            if (step % 2 != 0) {
                lookupResult = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MTGConfiguration.class;
                // Any ViewConfiguration value below 65536 shifted right by 16 gives 0. A touch
                // slop below 256 makes length 18.
                key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                keyOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            } else {
                lookupResult = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MTGConfiguration.class;
                key = (char) (ViewConfiguration.getScrollDefaultDelay() * 114);
                // Java masks int shift distances to their low five bits, so << 105 acts as << 9
                // and << 108 as << 12.
                length = 110 >> (ViewConfiguration.getWindowTouchSlop() << 105);
                keyOffset = ViewConfiguration.getDoubleTapTimeout() << 108;
            }

            String decodedKey = CampaignAccessor.decodeString(key, length, keyOffset);
            // The decoded name is interned before the lookup, so equal names share one String
            // instance.
            String value = lookupResult.getString(configClass, decodedKey.intern());

            int nextStep = cursor + 59;
            opIndex = nextStep % 128;
            // Here an even nextStep returns, while an odd one raises ArithmeticException and drops
            // the looked-up value.
            if (nextStep % 2 == 0) {
                return value;
            }
            int fault = 12 / 0;
            return value;
        }

        @Override
        public final HashMap createDecoderMap() {

            // Each entry maps a decoded, interned name to a new handler instance. Should two names
            // decode equal, the later put replaces the earlier handler.
            final HashMap<String, Object> result = new HashMap<>();

            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The platform calls in these arguments reduce to fixed numbers. Color.argb(0, 0, 0,
            // 0), Color.blue(0) and Color.red(0) are 0, and TextUtils.indexOf on an empty string
            // is -1. Positive scroll friction gives offset 2478 with length 15.
            String key1 = CampaignAccessor.decodeString(
                    (char) (948 - KeyEvent.normalizeMetaState(KeyEvent.KEYCODE_UNKNOWN)),
                    15 + Color.blue(0),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2477
            );

            String intern1 = key1.intern();
            CampaignHandler5 handler5 = new CampaignHandler5();

            result.put(intern1, handler5);

            // The keys take consecutive slices of charTable. This one starts at 2478 + 15 = 2493,
            // and the next at 2493 + 13 = 2506. Changing one length shifts every later offset.
            String key2 = CampaignAccessor.decodeString(
                    (char) (12072 - Color.argb(0, 0, 0, 0)),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13,
                    (int) (2493 - ExpandableListView.getPackedPositionGroup(0L))
            );

            String intern2 = key2.intern();
            CampaignHandler3 handler3 = new CampaignHandler3();

            result.put(intern2, handler3);

            String key3 = CampaignAccessor.decodeString(
                    (char) (1 + TextUtils.indexOf("", '0', 0, 0)),
                    Color.argb(0, 0, 0, 0) + 14,
                    (int) (2506 + (android.os.Process.myPid() >> 22))
            );

            String intern3 = key3.intern();
            CampaignHandler7 handler7 = new CampaignHandler7();

            result.put(intern3, handler7);

            // lastIndexOf on an empty string is -1, so the length is 11. It starts at 2506 + 14 =
            // 2520 and ends at 2531, where key5 begins.
            String key4 = CampaignAccessor.decodeString(
                    (char) (64324 + TextUtils.indexOf("", '0', 0)),
                    10 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (int) (2520 + View.resolveSize(0, 0))
            );

            String intern4 = key4.intern();
            CampaignHandler8 handler8 = new CampaignHandler8();

            result.put(intern4, handler8);

            String key5 = CampaignAccessor.decodeString(
                    (char) (58687 + (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11,
                    (int) (2531 + View.resolveSize(0, 0))
            );

            String intern5 = key5.intern();
            CampaignHandler9 handler9 = new CampaignHandler9();

            result.put(intern5, handler9);

            // 12 + (-1) gives 11 chars from 2542, which ends at 2553 and lines up with key7.
            String key6 = CampaignAccessor.decodeString(
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    12 + TextUtils.lastIndexOf("", '0'),
                    (int) (2542 - TextUtils.getOffsetBefore("", 0))
            );

            String intern6 = key6.intern();
            CampaignHandler10 handler10 = new CampaignHandler10();

            result.put(intern6, handler10);

            // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the length is 10. The
            // slice runs 2553 to 2563, where key8 starts.
            float minVolume = AudioTrack.getMinVolume();
            String key7 = CampaignAccessor.decodeString(
                    (char) (5031 + View.resolveSize(0, 0)),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10,
                    (int) (2553 - (ViewConfiguration.getTapTimeout() >> 16))
            );

            String intern7 = key7.intern();
            CampaignHandler6 handler6 = new CampaignHandler6();

            result.put(intern7, handler6);

            // With a PID below 2^22 the shift gives 0, so this reads 7 chars from 2563 and stops
            // at 2570.
            String key8 = CampaignAccessor.decodeString(
                    (char) Color.argb(0, 0, 0, 0),
                    7 + (android.os.Process.myPid() >> 22),
                    (int) (2563 - Color.red(0))
            );

            String intern8 = key8.intern();
            CampaignHandler14 handler14 = new CampaignHandler14();

            result.put(intern8, handler14);

            // Uptime is positive, so the sign term adds 1. That puts the offset at 2570, directly
            // after key8.
            long uptimeMillis = SystemClock.uptimeMillis();
            String key9 = CampaignAccessor.decodeString(
                    (char) (61764 + (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    8 + View.resolveSizeAndState(0, 0, 0),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2569
            );

            String intern9 = key9.intern();
            CampaignHandler15 handler15 = new CampaignHandler15();

            result.put(intern9, handler15);

            // 28 chars from 2578 end at 2606, next to key11's base of 2607.
            String key10 = CampaignAccessor.decodeString(
                    (char) (4725 + (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    28 + Color.red(0),
                    (int) (2578 - View.combineMeasuredStates(0, 0))
            );

            String intern10 = key10.intern();
            CampaignHandler1 handler1 = new CampaignHandler1();

            result.put(intern10, handler1);

            String key11 = CampaignAccessor.decodeString(
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    23 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (int) (2607 + (byte) KeyEvent.getModifierMetaStateMask())
            );

            String intern11 = key11.intern();
            CampaignHandler4 handler4 = new CampaignHandler4();

            result.put(intern11, handler4);

            String key12 = CampaignAccessor.decodeString(
                    (char) (1 + ExpandableListView.getPackedPositionChild(0)),
                    10 + MotionEvent.axisFromString(""),
                    (int) (2629 - (ViewConfiguration.getEdgeSlop() >> 16))
            );

            String intern12 = key12.intern();
            CampaignHandler2 handler2 = new CampaignHandler2();

            result.put(intern12, handler2);

            int nextStep = opIndex + 57;
            cursor = nextStep % 128;
            // An even nextStep throws NullPointerException and discards the fully built map.
            if (nextStep % 2 == 0) {
                throw null;
            }

            return result;
        }
    }
}
