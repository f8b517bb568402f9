package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * Abstract base for resolvers that turn a name key into a Class. CampaignFieldReader overrides
 * findClass and returns null for any key it does not accept.
 */
public abstract class ClassResolver extends ResolverBase {

    /**
     * Resolves accepted keys to MBridge SDK classes. It keeps two static counters that findClass
     * steps while resolving some keys.
     */
    public static final class CampaignFieldReader extends ClassResolver {
        /**
         * Static and shared by all instances and threads. It is only written as (flagSeed + n) %
         * 128, so after the first write it stays in 0..127.
         */
        public static int cursor;
        /**
         * Starts at 1. It is only written as (cursor + n) % 128, so it stays in 0..127.
         */
        public static int flagSeed = 1;

        // Maps an encoded class-name key to the matching MBridge SDK class, or null when unknown.
        @Override
        public final Class findClass(String className) {
            // The hash is only a prefilter, because String.hashCode can collide. Each case still
            // confirms the whole name before it picks an index. A null className throws
            // NullPointerException here.
            int hashCode = className.hashCode();
            // This 33 is the result only on the 1331885131 path, which leaves the block without
            // setting index. That key therefore yields LoadingActivity.
            int index = 33;
            // Read only in the 892841421 case. Since it is 10 and never 90, that test reduces to
            // the result of D.
            int marker = 10;
            // Labelled block. `break resolved` skips the reset at the end and keeps the chosen
            // index. A plain `break` leaves only the switch, so it runs into the reset and ends at
            // -1.
            resolved: {
                // Each case label is the hashCode of one accepted key. A key is accepted only if
                // it has both a case here and a passing comparison inside that case.
                switch (hashCode) {
                    case -2107186802:
                        {
                            char c = (char) (49308 - TextUtils.getTrimmedLength(""));
                            int size = android.os.Process.getGidForName("") + 17;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // This compares against -1, not 0, so a thread time of 0 still gives
                            // 1. The argument is 1 for any reading of 0 or more.
                            if (androidx.recyclerview.widget.a_2.D(454,
                                    currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, c, size,
                                    className)) {
                                index = 22;
                                break resolved;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            char c = (char) Color.green(0);
                            // combineMeasuredStates(0, 0) is 0, so size is 15.
                            int size = 15 - View.combineMeasuredStates(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (androidx.recyclerview.widget.a_2.D(548,
                                    globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, c, size,
                                    className)) {
                                index = 27;
                                break resolved;
                            }
                            break;
                        }
                    case -1945308362:
                        // The test is inverted, so a mismatch breaks to the reset. equals compares
                        // content, so intern() does not change whether the key matches.
                        if (!className.equals(decodeString((char) Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 54, 993 - TextUtils.indexOf("", "", 0))
                                .intern())) {
                            break;
                        }
                        index = 45;
                        break resolved;
                    case -1940754118:
                        if (className.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                android.os.Process.getGidForName("") + 19, 73 - Color.blue(0)).intern())) {
                            index = 3;
                            break resolved;
                        }
                        break;
                    case -1874906197:
                        {
                            // Timeouts, slops and velocities used with >> 16 or >> 8 in this
                            // method are small enough to shift to 0. Here c is 0.
                            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so its sign is 0 and size stays 24.
                            int size = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The value is 1 only when D returned true. Otherwise it is 27 and the
                            // case breaks to the reset.
                            if ((androidx.recyclerview.widget.a_2.D(892,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, c, size, className) ? 1
                                    : 27) != 1) {
                                break;
                            }
                            index = 42;
                            break resolved;
                        }
                    case -1850171958:
                        if (className.equals(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 287).intern())) {
                            index = 15;
                            break resolved;
                        }
                        break;
                    case -1766796574:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 16068),
                                    MotionEvent.axisFromString("") + 23, 430 - TextUtils.indexOf("", '0', 0, 0))
                                    .intern())) {
                                index = 21;
                                break resolved;
                            }
                            break;
                        }
                    case -1728440643:
                        {
                            // Packed value 0L is of group type (0), so c is 27090.
                            char c = (char) (27090 - ExpandableListView.getPackedPositionType(0L));
                            int size = 46 - (ViewConfiguration.getTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (androidx.recyclerview.widget.a_2.D(845,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, c, size,
                                    className)) {
                                index = 41;
                                break resolved;
                            }
                            break;
                        }
                    case -1702626105:
                        if (className.equals(decodeString((char) (33199 - TextUtils.lastIndexOf("", '0', 0)),
                                18 - (ViewConfiguration.getTouchSlop() >> 8),
                                826 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            index = 40;
                            break resolved;
                        }
                        break;
                    case -1679044855:
                        // A match gives 64, which is not 94, so only a matching name reaches index
                        // 60.
                        if ((className.equals(decodeString((char) TextUtils.getOffsetBefore("", 0), Color.green(0) + 21,
                                1549 - KeyEvent.keyCodeFromString("")).intern()) ? 64 : 94) != 94) {
                            index = 60;
                            break resolved;
                        }
                        break;
                    case -1656370481:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // getPackedPositionForGroup(0) is 0, so the char is 0.
                            // getPackedPositionForChild(0, 0) sets the top bit, so it is negative,
                            // its sign is -1, and the length is 15.
                            if (className.equals(decodeString((char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16,
                                    756 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                                index = 38;
                                break resolved;
                            }
                            break;
                        }
                    case -1358506046:
                        {
                            char c = (char) Color.argb(0, 0, 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float minVolume = AudioTrack.getMinVolume();
                            // As above, the comparison is against -1, so the length argument is 33
                            // for any thread time of 0 or more.
                            if (className.equals(decodeString(c,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 254).intern())) {
                                index = 14;
                                break resolved;
                            }
                            break;
                        }
                    case -1355055839:
                        // Thread ids below 4194304 shift to 0, giving a third argument of 915.
                        if (className.equals(decodeString((char) View.combineMeasuredStates(0, 0), Color.alpha(0) + 52,
                                (android.os.Process.myTid() >> 22) + 915).intern())) {
                            index = 43;
                            break resolved;
                        }
                        break;
                    case -1346045035:
                        {
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so size
                            // is 48.
                            int size = Color.rgb(0, 0, 0) + 16777264;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (androidx.recyclerview.widget.a_2.D(709,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, c, size,
                                    className)) {
                                // cursor and flagSeed are static and other cases write cursor, so
                                // the result for this same name depends on earlier calls. An even
                                // step gives 96, which has no case below and returns null. An odd
                                // step gives 37, which returns BaseWebView.
                                int step = cursor + 15;
                                // Taking the value modulo 128 keeps the counter in 0..127. For
                                // example, cursor 120 gives step 135 and flagSeed 7. The step is
                                // odd, so index is 37.
                                flagSeed = step % 128;
                                index = step % 2 == 0 ? 96 : 37;
                                break resolved;
                            }
                            break;
                        }
                    case -1119480813:
                        if (className.equals(decodeString((char) (28949 - (KeyEvent.getMaxKeyCode() >> 16)),
                                22 - (ViewConfiguration.getWindowTouchSlop() >> 8), View.resolveSize(0, 0) + 1610)
                                .intern())) {
                            index = 63;
                            break resolved;
                        }
                        break;
                    case -1091491584:
                        {
                            char c = (char) TextUtils.getTrimmedLength("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeString(c, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45,
                                    302 - TextUtils.indexOf("", '0', 0)).intern())) {
                                index = 16;
                                break resolved;
                            }
                            break;
                        }
                    case -1058625022:
                        {
                            char c = (char) (TextUtils.indexOf("", "", 0) + 9522);
                            // getScrollFriction() is positive, so its sign is 1 and the length is
                            // 24.
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(c,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1586).intern())) {
                                index = 62;
                                break resolved;
                            }
                            break;
                        }
                    case -920590771:
                        {
                            // Color.rgb(0, 0, 0) is -16777216, so c is 16795875 - 16777216 =
                            // 18659.
                            char c = (char) (Color.rgb(0, 0, 0) + 16795875);
                            int size = 22 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            if (androidx.recyclerview.widget.a_2.D(1260, ViewConfiguration.getKeyRepeatDelay() >> 16, c,
                                    size, className)) {
                                index = 52;
                                break resolved;
                            }
                            break;
                        }
                    case -894298414:
                        if (className.equals(decodeString((char) (62335 - TextUtils.getOffsetBefore("", 0)),
                                24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.alpha(0) + 1404)
                                .intern())) {
                            index = 56;
                            break resolved;
                        }
                        break;
                    case -667901878:
                        if (className.equals(decodeString((char) View.combineMeasuredStates(0, 0),
                                22 - TextUtils.indexOf("", "", 0), 1332 - TextUtils.indexOf("", "", 0)).intern())) {
                            index = 54;
                            break resolved;
                        }
                        break;
                    case -610610019:
                        if (className.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                9 - TextUtils.indexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 1691)
                                .intern())) {
                            // Same shared-counter rule as above. An even step gives 76, which has
                            // no case and returns null. An odd step gives 66, which returns
                            // RewardInfo.
                            int step = cursor + 85;
                            flagSeed = step % 128;
                            index = step % 2 == 0 ? 76 : 66;
                            break resolved;
                        }
                        break;
                    case -495785498:
                        if (className.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21, Color.red(0) + 52)
                                .intern())) {
                            index = 2;
                            break resolved;
                        }
                        break;
                    case -453012127:
                        if (className.equals(decodeString((char) Color.green(0), 14 - TextUtils.lastIndexOf("", '0', 0, 0),
                                17 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            index = 0;
                            break resolved;
                        }
                        break;
                    case -374448056:
                        {
                            // Packed value 0L is a group position, so getPackedPositionChild
                            // returns -1 and c is 0.
                            char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // A group position packs to 0, so its sign is 0 and size is 52.
                            int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // A child position packs with the top bit set, so the sign passed here
                            // is -1.
                            if (androidx.recyclerview.widget.a_2.D(1427,
                                    packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1, c, size,
                                    className)) {
                                index = 57;
                                break resolved;
                            }
                            break;
                        }
                    case -323393690:
                        if (className.equals(decodeString((char) (Color.argb(0, 0, 0, 0) + 1176),
                                12 - Drawable.resolveOpacity(0, 0), 242 - KeyEvent.keyCodeFromString("")).intern())) {
                            index = 13;
                            break resolved;
                        }
                        break;
                    case -239039370:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (className.equals(decodeString(
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47,
                                    KeyEvent.getDeadChar(0, 0) + 1632).intern())) {
                                index = 64;
                                break resolved;
                            }
                            break;
                        }
                    case -156796625:
                        if (className.equals(decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 50694),
                                17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1118).intern())) {
                            index = 48;
                            break resolved;
                        }
                        break;
                    case -126256187:
                        if (className.equals(decodeString((char) View.getDefaultSize(0, 0), 17 - Color.blue(0),
                                View.MeasureSpec.getSize(0) + 668).intern())) {
                            index = 34;
                            break resolved;
                        }
                        break;
                    case -121577375:
                        {
                            char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // A match gives 71, which is not 3, so only a matching name reaches
                            // the counter step.
                            if ((className.equals(decodeString(c,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                                    623 - TextUtils.indexOf("", '0')).intern()) ? 71 : 3) != 3) {
                                // An even step gives 84, which returns null. An odd step gives 31,
                                // which returns MBridgeSDK.
                                int step = cursor + 3;
                                flagSeed = step % 128;
                                index = step % 2 == 0 ? 84 : 31;
                                break resolved;
                            }
                            break;
                        }
                    case -75274960:
                        // getBitsPerPixel(0) for an unknown format is -1, so the length argument
                        // is 8.
                        if (className.equals(decodeString((char) View.resolveSize(0, 0), ImageFormat.getBitsPerPixel(0) + 9,
                                117 - View.getDefaultSize(0, 0)).intern())) {
                            index = 6;
                            break resolved;
                        }
                        break;
                    case -33766813:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeString(
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    24 - TextUtils.indexOf("", '0'),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 156).intern())) {
                                index = 9;
                                break resolved;
                            }
                            break;
                        }
                    case 114573451:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // A match gives 75, which is not 33, so only a matching name reaches
                            // index 29.
                            if ((className.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 7103),
                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.getTrimmedLength("") + 578).intern()) ? 75 : 33) != 33) {
                                // Only cursor is written here. The index is fixed at 29.
                                int step = flagSeed + 93;
                                cursor = step % 128;
                                int parity = step % 2;
                                index = 29;
                                break resolved;
                            }
                            break;
                        }
                    case 154057692:
                        {
                            char c = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            // Process ids below 4194304 shift to 0, giving a size of 17.
                            int size = 17 - (android.os.Process.myPid() >> 22);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (androidx.recyclerview.widget.a_2.D(637,
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, c, size, className)) {
                                index = 32;
                                break resolved;
                            }
                            break;
                        }
                    case 174921027:
                        if (className.equals(decodeString((char) Color.red(0), 50 - Color.alpha(0),
                                1282 - View.MeasureSpec.getMode(0)).intern())) {
                            index = 53;
                            break resolved;
                        }
                        break;
                    case 329817920:
                        {
                            char c = (char) (TextUtils.indexOf("", '0') + 45729);
                            int size = KeyEvent.normalizeMetaState(0) + 19;
                            if (androidx.recyclerview.widget.a_2.D(181, ViewConfiguration.getTouchSlop() >> 8, c, size,
                                    className)) {
                                index = 10;
                                break resolved;
                            }
                            break;
                        }
                    case 336960212:
                        if (className.equals(decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 11713),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 470).intern())) {
                            index = 23;
                            break resolved;
                        }
                        break;
                    case 373899945:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c = (char) (47928 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            int size = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (androidx.recyclerview.widget.a_2.D(350,
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, c, size, className)) {
                                index = 17;
                                break resolved;
                            }
                            break;
                        }
                    case 427609920:
                        {
                            char c = (char) (TextUtils.getTrimmedLength("") + 57696);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(c,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 50,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1353).intern())) {
                                index = 55;
                                break resolved;
                            }
                            break;
                        }
                    case 604727084:
                        {
                            char c = (char) (Color.green(0) + 7044);
                            int size = 12 - TextUtils.indexOf("", "", 0);
                            if (androidx.recyclerview.widget.a_2.D(685,
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24, c, size, className)) {
                                index = 35;
                                break resolved;
                            }
                            break;
                        }
                    case 675209731:
                        if (className.equals(decodeString((char) (3343 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                10 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 125)
                                .intern())) {
                            // An odd step gives 78, which returns null. An even step gives 7,
                            // which returns CampaignEx. With flagSeed at its start value 1, step
                            // is 120, cursor becomes 120 and index is 7.
                            int step = flagSeed + 119;
                            cursor = step % 128;
                            index = step % 2 != 0 ? 78 : 7;
                            break resolved;
                        }
                        break;
                    case 713779451:
                        {
                            char c = (char) (KeyEvent.normalizeMetaState(0) + 21715);
                            int size = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decodeString(c, size,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1181)
                                    .intern())) {
                                index = 50;
                                break resolved;
                            }
                            break;
                        }
                    case 745946635:
                        {
                            char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 52719);
                            int size = TextUtils.lastIndexOf("", '0', 0) + 15;
                            if (androidx.recyclerview.widget.a_2.D(417, ViewConfiguration.getScrollBarSize() >> 8, c,
                                    size, className)) {
                                index = 20;
                                break resolved;
                            }
                            break;
                        }
                    case 824636291:
                        {
                            char c = (char) Color.alpha(0);
                            // getAbsoluteGravity(0, 0) is 0, so size is 21.
                            int size = Gravity.getAbsoluteGravity(0, 0) + 21;
                            float length = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the sign passed is 0.
                            if (androidx.recyclerview.widget.a_2.D(135, length > 0.0F ? 1 : length == 0.0F ? 0 : -1, c,
                                    size, className)) {
                                // With flagSeed 1, step is 74, which is even, so index is 8
                                // (InterVideoOutListener). An odd step gives 88, which returns
                                // null.
                                int step = flagSeed + 73;
                                cursor = step % 128;
                                index = step % 2 != 0 ? 88 : 8;
                                break resolved;
                            }
                            break;
                        }
                    case 858158177:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (className.equals(decodeString(
                                    (char) (34187 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    48 - Color.blue(0), 1501 - Drawable.resolveOpacity(0, 0)).intern())) {
                                // Only cursor is written here. The index is fixed at 59.
                                int step = flagSeed + 105;
                                cursor = step % 128;
                                int parity = step % 2;
                                index = 59;
                                break resolved;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            char c = (char) (android.os.Process.getGidForName("") + 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeString(c,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19,
                                    32 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                                index = 1;
                                break resolved;
                            }
                            break;
                        }
                    case 892841421:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char c = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 735);
                            int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
                            // D true gives marker (10), which is not 90, so this case picks index
                            // 25 exactly when D returns true.
                            if ((!androidx.recyclerview.widget.a_2.D(493, android.os.Process.myTid() >> 22, c, size,
                                    className) ? 90 : marker) != 90) {
                                index = 25;
                                break resolved;
                            }
                            break;
                        }
                    case 897829864:
                        {
                            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The comparison is against -1, so the length argument is 11 for any
                            // thread time of 0 or more.
                            if (className.equals(decodeString(c,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 697).intern())) {
                                index = 36;
                                break resolved;
                            }
                            break;
                        }
                    case 950749305:
                        {
                            char c = (char) (4249 - KeyEvent.keyCodeFromString(""));
                            // Color.rgb(0, 0, 0) is -16777216, so size is -16777171 + 16777216 =
                            // 45.
                            int size = -16777171 - Color.rgb(0, 0, 0);
                            if (androidx.recyclerview.widget.a_2.D(1135, ViewConfiguration.getScrollBarSize() >> 8, c,
                                    size, className)) {
                                index = 49;
                                break resolved;
                            }
                            break;
                        }
                    case 989671232:
                        {
                            // '0' has no mirror character, so getMirror returns '0' (48) and c is
                            // 65275.
                            char c = (char) (65323 - AndroidCharacter.getMirror('0'));
                            int size = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            if (androidx.recyclerview.widget.a_2.D(967, KeyEvent.getMaxKeyCode() >> 16, c, size,
                                    className)) {
                                index = 44;
                                break resolved;
                            }
                            break;
                        }
                    case 1014009286:
                        {
                            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int size = 21 - TextUtils.indexOf("", "", 0, 0);
                            if (androidx.recyclerview.widget.a_2.D(1047, ViewConfiguration.getEdgeSlop() >> 16, c, size,
                                    className)) {
                                index = 46;
                                break resolved;
                            }
                            break;
                        }
                    case 1050400725:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeString((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    55 - TextUtils.indexOf("", '0'),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 771).intern())) {
                                index = 39;
                                break resolved;
                            }
                            break;
                        }
                    case 1074855404:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (className.equals(decodeString(
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    View.combineMeasuredStates(0, 0) + 1480).intern())) {
                                index = 58;
                                break resolved;
                            }
                            break;
                        }
                    case 1118286493:
                        {
                            if (!className.equals(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    35 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    589 - View.combineMeasuredStates(0, 0)).intern())) {
                                break;
                            }
                            // Only flagSeed is written here. The index is 30 whatever the parity.
                            int step = cursor + 1;
                            flagSeed = step % 128;
                            int parity = step % 2;
                            index = 30;
                            break resolved;
                        }
                    case 1139753057:
                        {
                            char c = (char) (TextUtils.indexOf("", "") + 49905);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(c,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                                    481 - Color.red(0)).intern())) {
                                // Only cursor is written here. The index is fixed at 24.
                                int step = flagSeed + 21;
                                cursor = step % 128;
                                int parity = step % 2;
                                index = 24;
                                break resolved;
                            }
                            break;
                        }
                    case 1297340448:
                        {
                            // A mismatch gives 81, which is not 33, and breaks. A match continues
                            // to the counter step.
                            if ((className.equals(decodeString((char) Color.alpha(0), Drawable.resolveOpacity(0, 0) + 20,
                                    222 - View.MeasureSpec.getMode(0)).intern()) ? 33 : 81) != 33) {
                                break;
                            }
                            // With flagSeed 1, step is 116, which is even, so index is 12
                            // (InterstitialListener). An odd step gives 90, which returns null.
                            int step = flagSeed + 115;
                            cursor = step % 128;
                            index = step % 2 != 0 ? 90 : 12;
                            break resolved;
                        }
                    case 1331885131:
                        // getMirror('0') is 48, so the char argument is 1630.
                        if (className.equals(decodeString((char) (1678 - AndroidCharacter.getMirror('0')),
                                15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 652 - TextUtils.indexOf("", '0'))
                                .intern())) {
                            // No index is assigned here, so the initial 33 selects
                            // LoadingActivity.
                            break resolved;
                        }
                        break;
                    case 1342927760:
                        {
                            // getPackedPositionGroup(0L) is 0, so c is 21311.
                            char c = (char) (21311 - ExpandableListView.getPackedPositionGroup(0L));
                            int size = View.combineMeasuredStates(0, 0) + 22;
                            // AudioTrack.getMinVolume() is 0.0, so the sign passed is 0.
                            float minVolume = AudioTrack.getMinVolume();
                            if (androidx.recyclerview.widget.a_2.D(200,
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, c, size, className)) {
                                index = 11;
                                break resolved;
                            }
                            break;
                        }
                    case 1357502028:
                        if (className.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                16 - Color.argb(0, 0, 0, 0), Color.alpha(0) + 562).intern())) {
                            index = 28;
                            break resolved;
                        }
                        break;
                    case 1424096196:
                        {
                            char c = (char) (41561 - Color.red(0));
                            int size = Color.red(0) + 10;
                            if (androidx.recyclerview.widget.a_2.D(91, ViewConfiguration.getFadingEdgeLength() >> 16, c,
                                    size, className)) {
                                index = 4;
                                break resolved;
                            }
                            break;
                        }
                    case 1492060322:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The comparison is against -1, so for any thread time of 0 or more
                            // the char is 1 - 1 = 0.
                            if (className.equals(decodeString((char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1680).intern())) {
                                index = 65;
                                break resolved;
                            }
                            break;
                        }
                    case 1505622627:
                        {
                            char c = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 32999);
                            float minVolume = AudioTrack.getMinVolume();
                            // The minimum volume of 0.0 has sign 0, so size is 16.
                            int size = 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            if (androidx.recyclerview.widget.a_2.D(1570,
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16, c, size, className)) {
                                index = 61;
                                break resolved;
                            }
                            break;
                        }
                    case 1664904176:
                        // getPackedPositionChild(0L) is -1, so the third argument is 1068.
                        if (className.equals(decodeString((char) (6109 - View.MeasureSpec.getSize(0)),
                                TextUtils.indexOf("", '0', 0) + 51,
                                1067 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                            index = 47;
                            break resolved;
                        }
                        break;
                    case 1855930960:
                        {
                            char c = (char) (TextUtils.getTrimmedLength("") + 7842);
                            // getPackedPositionChild(0L) is -1, so size is 26.
                            int size = 25 - ExpandableListView.getPackedPositionChild(0L);
                            if (androidx.recyclerview.widget.a_2.D(370, ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    c, size, className)) {
                                index = 18;
                                break resolved;
                            }
                            break;
                        }
                    case 1884374718:
                        if (className.equals(decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 17052),
                                KeyEvent.keyCodeFromString("") + 21, 395 - TextUtils.lastIndexOf("", '0')).intern())) {
                            index = 19;
                            break resolved;
                        }
                        break;
                    case 2041991951:
                        {
                            char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52109);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // Color.rgb(0, 0, 0) is -16777216, so the third argument is 101.
                            if (className.equals(decodeString(c,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15,
                                    Color.rgb(0, 0, 0) + 16777317).intern())) {
                                index = 5;
                                break resolved;
                            }
                            break;
                        }
                    case 2073767153:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume() is 1.0, so the char is 1 - 1 = 0.
                            if (className.equals(decodeString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    54 - (ViewConfiguration.getTapTimeout() >> 16),
                                    TextUtils.getOffsetBefore("", 0) + 1206).intern())) {
                                index = 51;
                                break resolved;
                            }
                            break;
                        }
                    case 2118015322:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeString((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    43 - TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 504).intern())) {
                                index = 26;
                                break resolved;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached for a hash with no case, and for a hash hit whose full-name check
                // failed. -1 has no case in the second switch, so both return null.
                index = -1;
            }
            // Several index pairs map to one class, so different keys can resolve to the same
            // class. Indices 3 and 62 both give AbstractJSActivity. Any index without a case
            // returns null: -1 and the parity results 76, 78, 84, 88, 90 and 96.
            switch (index) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return MBBaseActivity.class;
                case 5:
                    return MBCommonActivity.class;
                case 6:
                    return Campaign.class;
                case 7:
                    return CampaignEx.class;
                case 8:
                    return InterVideoOutListener.class;
                case 9:
                    return InterstitialVideoListener.class;
                case 10:
                    return RewardVideoListener.class;
                case 11:
                    return MBInterstitialActivity.class;
                case 12:
                    return InterstitialListener.class;
                case 13:
                case 14:
                    return MBBannerView.class;
                case 15:
                case 16:
                    return MBBannerWebView.class;
                case 17:
                    return MBInterstitialHandler.class;
                case 18:
                    return MBInterstitialVideoHandler.class;
                case 19:
                    return MBRewardVideoHandler.class;
                case 20:
                    return NativeListener.class;
                case 21:
                    return NativeListener.NativeTrackingListener.class;
                case 22:
                    return NativeListener.NativeAdListener.class;
                case 23:
                    return CampaignUnit.class;
                case 24:
                    return BaseFragment.class;
                case 25:
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                case 29:
                case 30:
                    return MBImageView.class;
                case 31:
                    return MBridgeSDK.class;
                case 32:
                    return MBridgeConstans.class;
                case 33:
                    return LoadingActivity.class;
                case 34:
                    return IDownloadListener.class;
                case 35:
                    return interstitial.class;
                case 36:
                case 37:
                    return BaseWebView.class;
                case 38:
                case 39:
                    return WindVaneWebView.class;
                case 40:
                case 41:
                    return MBridgeVideoView.class;
                case 42:
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                case 45:
                    return MBridgeNativeEndCardView.class;
                case 46:
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                case 49:
                    return MBridgeBaseView.class;
                case 50:
                case 51:
                    return MBridgeClickMiniCardView.class;
                case 52:
                case 53:
                    return MBridgeContainerView.class;
                case 54:
                case 55:
                    return MBridgeH5EndCardView.class;
                case 56:
                case 57:
                    return MBridgeLandingPageView.class;
                case 58:
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    return BannerAdListener.class;
                case 62:
                    return AbstractJSActivity.class;
                case 63:
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                default:
                    return null;
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    public static final class CampaignAccessor extends ClassResolver {
        public static int cursor;
        public static int opIndex = 1;
        public static final char[] charTable;
        public static final long keySeed;
    }
}
