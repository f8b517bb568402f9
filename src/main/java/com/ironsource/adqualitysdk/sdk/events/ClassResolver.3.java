package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBConfiguration;
import java.util.HashMap;

public abstract class ClassResolver extends ResolverBase {

    /**
     * Static readers that pass CampaignEx fields through unchanged, plus the handler map and
     * config value this resolver supplies. Every method rewrites the shared counters, so the order
     * of calls changes the values later calls see.
     */
    public static final class CampaignFieldReader extends ClassResolver {

        // Running counters that only steer the branches below.
        public static int flagCursor;
        /**
         * Each write is taken modulo 128, so both counters stay within 0..127. They are static, so
         * every instance and caller shares one pair.
         */
        public static int flagSeed = 1;

        /**
         * Returns the end-screen URL exactly as the getter gives it. From the starting seed of 1,
         * the first call sets flagCursor to 22 and then flagSeed to 25.
         */
        public static String getEndScreenUrl(CampaignEx campaignEx) {
            int next = flagSeed + 21;
            flagCursor = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                campaignEx.getEndScreenUrl();
                throw null;
            }
            // campaignEx must be non-null. A null argument fails at this call with
            // NullPointerException, as it does in every reader here.
            String endScreenUrl = campaignEx.getEndScreenUrl();
            int after = flagCursor + 3;
            flagSeed = after % 128;
            int parity = after % 2;
            return endScreenUrl;
        }

        /**
         * The counter writes around the getter never feed into the returned value.
         */
        public static String getBannerUrl(CampaignEx campaignEx) {
            int next = flagCursor + 29;
            flagSeed = next % 128;
            int parity = next % 2;
            String bannerUrl = campaignEx.getBannerUrl();
            int after = flagCursor + 51;
            flagSeed = after % 128;
            if ((after % 2 == 0 ? 74 : 51) != 51) {
                throw null;
            }
            return bannerUrl;
        }

        public static String getPlacementId(CampaignEx campaignEx) {
            int next = flagCursor + 121;
            flagSeed = next % 128;
            int parity = next % 2;
            String placementId = campaignEx.getPlacementId();
            int after = flagCursor + 55;
            flagSeed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 0) {
                throw null;
            }
            return placementId;
        }

        public static String getImageUrl(CampaignEx campaignEx) {
            int next = flagCursor + 31;
            flagSeed = next % 128;
            int parity = next % 2;
            String imageUrl = campaignEx.getImageUrl();
            int after = flagSeed + 73;
            flagCursor = after % 128;
            if ((after % 2 != 0 ? 31 : 90) == 31) {
                throw null;
            }
            return imageUrl;
        }

        public static int getLinkType(CampaignEx campaignEx) {
            int next = flagSeed + 61;
            flagCursor = next % 128;
            if ((next % 2 != 0 ? 43 : 48) == 43) {
                campaignEx.getLinkType();
                throw null;
            }
            int linkType = campaignEx.getLinkType();
            int after = flagCursor + 109;
            flagSeed = after % 128;
            int parity = after % 2;
            return linkType;
        }

        public static String getClickURL(CampaignEx campaignEx) {
            int next = flagCursor + 35;
            flagSeed = next % 128;
            int parity = next % 2;
            String clickURL = campaignEx.getClickURL();
            int after = flagCursor + 43;
            flagSeed = after % 128;
            int afterParity = after % 2;
            return clickURL;
        }

        public static String getIconUrl(CampaignEx campaignEx) {
            int next = flagSeed + 21;
            flagCursor = next % 128;
            if ((next % 2 != 0 ? 64 : 88) != 88) {
                campaignEx.getIconUrl();
                throw null;
            }
            String iconUrl = campaignEx.getIconUrl();
            int after = flagCursor + 47;
            flagSeed = after % 128;
            int parity = after % 2;
            return iconUrl;
        }

        public static int getAdType(CampaignEx campaignEx) {
            int next = flagCursor + 109;
            flagSeed = next % 128;
            int parity = next % 2;
            int adType = campaignEx.getAdType();
            int after = flagCursor + 35;
            flagSeed = after % 128;
            if ((after % 2 == 0 ? 40 : 63) != 63) {
                throw null;
            }
            return adType;
        }

        // Keys are decoded at runtime; each maps to its own handler instance.
        @Override
        public final HashMap createHandlerMap() {
            // Each key maps to its own fresh anonymous object, so no two values are the same
            // instance. A repeated key would replace the earlier entry.
            HashMap hashMap = new HashMap<>();
            // Terms such as getTouchSlop() >> 8 or getTapTimeout() >> 16 are zero for the small
            // values these settings hold, so each argument reduces to its literal. The keys depend
            // on that.
            char c = (char) (53940 - (ViewConfiguration.getTouchSlop() >> 8));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Each decodeString call's third argument equals the previous call's third plus its
            // second, so together the calls cover one unbroken run. Adding, removing or reordering
            // an entry shifts every key after it. For example, 1729 plus 11 gives the 1740 used
            // next.
            hashMap.put(decodeString(c, 16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    1700 - TextUtils.indexOf("", "", 0, 0)).intern(), new Object() { });
            float scrollFriction = ViewConfiguration.getScrollFriction();
            hashMap.put(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58803),
                    14 - TextUtils.indexOf("", "", 0, 0), Color.green(0) + 1715).intern(), new Object() { });
            char pidChar = (char) ((android.os.Process.myPid() >> 22) + 39301);
            int keyLength = TextUtils.indexOf("", "") + 11;
            float minVolume = AudioTrack.getMinVolume();
            hashMap.put(decodeString(pidChar, keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1729).intern(),
                    new Object() { });
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            hashMap.put(decodeString((char) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11, (ViewConfiguration.getTapTimeout() >> 16) + 1740)
                    .intern(), new Object() { });
            hashMap.put(decodeString((char) (61795 - Color.argb(0, 0, 0, 0)), 11 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    1751 - TextUtils.getOffsetAfter("", 0)).intern(), new Object() { });
            hashMap.put(decodeString((char) (21890 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    10 - (ViewConfiguration.getScrollBarSize() >> 8), 1762 - TextUtils.getOffsetBefore("", 0)).intern(),
                    new Object() { });
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The packed child position has its top bit set, so it is negative and this offset
            // comes to 1772. That is exactly 1762 plus the 10 taken by the previous call.
            hashMap.put(decodeString((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1773).intern(),
                    new Object() { });
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            hashMap.put(decodeString((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    23 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    1779 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new Object() { });
            char modeChar = (char) View.MeasureSpec.getMode(0);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            hashMap.put(decodeString(modeChar, 10 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1802).intern(), new Object() { });
            // TextUtils.indexOf("", '0') is -1, so the offset is 1811, following the 9 characters
            // that start at 1802.
            hashMap.put(decodeString((char) (55565 - TextUtils.lastIndexOf("", '0')), 15 - View.MeasureSpec.getMode(0),
                    1810 - TextUtils.indexOf("", '0')).intern(), new Object() { });
            hashMap.put(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "") + 1826).intern(),
                    new Object() { });
            hashMap.put(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 13 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1843).intern(), new Object() { });
            hashMap.put(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    11 - TextUtils.lastIndexOf("", '0', 0), 1857 - Color.blue(0)).intern(), new Object() { });
            hashMap.put(decodeString((char) View.resolveSizeAndState(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 8,
                    1868 - MotionEvent.axisFromString("")).intern(), new Object() { });
            hashMap.put(decodeString((char) (TextUtils.indexOf("", '0') + 1), 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    1877 - TextUtils.indexOf("", "", 0, 0)).intern(), new Object() { });
            hashMap.put(decodeString((char) (17128 - (ViewConfiguration.getTapTimeout() >> 16)), Color.blue(0) + 13,
                    1893 - MotionEvent.axisFromString("")).intern(), new Object() { });
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            hashMap.put(decodeString((char) (1 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1)),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1907).intern(), new Object() { });
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            hashMap.put(decodeString((char) (7609 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)),
                    14 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1),
                    TextUtils.getOffsetAfter("", 0) + 1916).intern(), new Object() { });
            hashMap.put(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.getDeadChar(0, 0) + 12,
                    ExpandableListView.getPackedPositionGroup(0L) + 1929).intern(), new Object() { });
            hashMap.put(decodeString((char) (AndroidCharacter.getMirror('0') - 48), ExpandableListView.getPackedPositionType(0L) + 10,
                    View.MeasureSpec.getSize(0) + 1941).intern(), new Object() { });
            hashMap.put(decodeString((char) TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21,
                    TextUtils.lastIndexOf("", '0', 0) + 1952).intern(), new Object() { });
            hashMap.put(decodeString((char) (Color.blue(0) + 11396), 15 - android.os.Process.getGidForName(""),
                    (KeyEvent.getMaxKeyCode() >> 16) + 1972).intern(), new Object() { });
            char edgeSlopChar = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63079);
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this length is 20.
            int rgbLength = -16777196 - Color.rgb(0, 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is positive, which makes this offset 1988.
            hashMap.put(decodeString(edgeSlopChar, rgbLength, 1989 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    new Object() { });
            char flingChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int jumpTapLength = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float minVolume1 = AudioTrack.getMinVolume();
            hashMap.put(decodeString(flingChar, jumpTapLength, 2008 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1)).intern(),
                    new Object() { });
            long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
            hashMap.put(decodeString((char) ((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) + 60167),
                    15 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (android.os.Process.myTid() >> 22) + 2021)
                    .intern(), new Object() { });
            float length = PointF.length(0.0F, 0.0F);
            // TextUtils.indexOf("", '0', 0, 0) is -1, so the offset is 2036.
            hashMap.put(decodeString((char) (27643 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0, 0) + 2037)
                    .intern(), new Object() { });
            int next = flagSeed + 55;
            CampaignFieldReader.flagCursor = next % 128;
            int parity = next % 2;
            return hashMap;
        }

        @Override
        public final String getConfigValue() {
            int next = flagCursor + 93;
            flagSeed = next % 128;
            int parity = next % 2;
            int fallback = 0;
            ConfigLookup lookup;
            Class<MBConfiguration> configClass;
            char keyChar;
            int keyLength;
            int keyOffset;
            // The branch follows the parity of flagCursor + 93. From a cursor of 0 the sum is 93,
            // which is odd, so the second branch runs with the char 3112, the length 18 and the
            // offset 0.
            if ((parity == 0 ? 1 : 0) != 0) {
                lookup = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MBConfiguration.class;
                keyChar = (char) (View.combineMeasuredStates(0, 0) * 30142);
                keyLength = 48 % View.MeasureSpec.makeMeasureSpec(0, 0);
                keyOffset = View.MeasureSpec.makeMeasureSpec(1, 1);
            } else {
                lookup = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MBConfiguration.class;
                keyChar = (char) (View.combineMeasuredStates(0, 0) + 3112);
                keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                keyOffset = View.MeasureSpec.makeMeasureSpec(0, 0);
            }
            String value = lookup.resolve(configClass, decodeString(keyChar, keyLength, keyOffset).intern());
            // Continuing that example, flagSeed is 93, so 93 + 99 = 192 leaves flagCursor at 64.
            int after = flagSeed + 99;
            flagCursor = after % 128;
            if ((after % 2 != 0 ? 1 : fallback) == 1) {
                throw null;
            }
            return value;
        }
    }
}
