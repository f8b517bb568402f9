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
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.widget.MTGImageView;

/**
 * resolveClass overrides a method declared further up, so callers reach these resolvers through
 * the ResolverBase type.
 */
public abstract class ClassResolver extends ResolverBase {

    /**
     * Maps each supported canonical name to one class from the imported ad SDK and returns null
     * for anything else. The class is final, so the mapping can only change here.
     */
    public static final class CampaignAccessor extends ClassResolver {
        // Counters that drive the opaque branch conditions below.
        public static int branchState;
        /**
         * branchState starts at 0 and branchSeed at 1. Each is only rewritten as a positive sum
         * modulo 128, so after its first update it stays within 0..127. Most cases read one
         * counter and write the other, so the two feed each other from call to call.
         */
        public static int branchSeed = 1;

        // First pass picks a result index from the hash and the decoded name; second pass maps it to a class.
        @Override
        public final Class resolveClass(String canonicalName) {
            // A null name throws NullPointerException here, before any lookup. The hash only
            // narrows the candidates, and every case confirms the full name afterwards. A
            // different string that shares a listed hash but fails the check resolves to null. The
            // empty string hashes to 0, which matches no case, so it also returns null.
            int hashCode = canonicalName.hashCode();
            // 21 is more than a placeholder. The case for hash 1306792763 leaves classIndex
            // untouched on a match, so that name returns MTGInterstitialVideoHandler through this
            // initial value. Changing it changes that mapping.
            int classIndex = 21;
            // `zero` is never reassigned. It serves as the false value in the 1-or-zero ternaries
            // below.
            int zero = 0;
            // The labeled block decides the fallback. A `break matched` jumps past the -1
            // assignment and keeps whatever classIndex holds. A plain `break` leaves only the
            // switch, so the assignment below still runs. Turning any `break matched` into a plain
            // `break` makes that name resolve to null.
            matched: {
                switch (hashCode) {
                    // After the name check, this case advances branchState from branchSeed and
                    // picks the index by the parity of the sum. With branchSeed at its initial 1,
                    // the sum is 92, which is even, so the index is 40 (TabListView). An odd sum
                    // gives 78 (MintegralBaseView). The same name can therefore resolve to
                    // different classes depending on earlier calls.
                    case -2128525576:
                        // Color.red(0), View.resolveSize(0, 0) and TextUtils.indexOf("", "") are
                        // all 0. The arguments are therefore 45246, 11 and 848.
                        if (canonicalName.equals(decodeString((char) (Color.red(0) + 45246), 11 - View.resolveSize(0, 0),
                                TextUtils.indexOf("", "") + 848).intern())) {
                            int step = branchSeed + 91;
                            branchState = step % 128;
                            if (step % 2 != 0) {
                                classIndex = 78;
                                break matched;
                            }
                            classIndex = 40;
                            break matched;
                        }
                        break;
                    case -2127096804:
                        {
                            // TextUtils.lastIndexOf("", '0', 0) finds nothing and returns -1, so
                            // the seed is -1 - (-1) = 0.
                            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            int length = 39 - TextUtils.indexOf("", "", 0);
                            // The packed position for group 0 is 0, so the sign expression below
                            // passes 0.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Here the helper's boolean result decides the match; the name is
                            // handed over rather than compared with equals. The `x < 0 ? -1 : x ==
                            // 0 ? 0 : 1` pattern is the sign of x, and it recurs for every
                            // sign-based argument below.
                            if (androidx.recyclerview.widget.a_2.C(554,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 26;
                                break matched;
                            }
                            break;
                        }
                    case -2107186802:
                        if (canonicalName.equals(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                TextUtils.lastIndexOf("", '0', 0) + 17,
                                629 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            classIndex = 29;
                            break matched;
                        }
                        break;
                    case -2088438133:
                        {
                            char seed = (char) (12073 - KeyEvent.getDeadChar(0, 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The zoom controls timeout is positive, so its sign is 1 and the
                            // length is 58.
                            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 57;
                            // This is the inverted form of the check. A true result becomes 1 and
                            // a false one becomes `zero`, which is always 0. The case breaks out
                            // unless the value is 1, so only a true result reaches index 80.
                            if ((androidx.recyclerview.widget.a_2.B(ViewConfiguration.getLongPressTimeout() >> 16, 1830,
                                    seed, length, canonicalName) ? 1 : zero) != 1) {
                                break;
                            }
                            classIndex = 80;
                            break matched;
                        }
                    case -2083223016:
                        {
                            // The index is set before the check. If the check fails, the plain
                            // break still leads to -1, so this value only counts on a match.
                            classIndex = 23;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char seed = (char) (52743 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            // Any timeout under 65536 ms shifts right by 16 to 0, giving a length
                            // of 30. The same holds for every timeout, delay or duration shifted
                            // by 16 below.
                            int length = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            if (androidx.recyclerview.widget.a_2.C(488, ViewConfiguration.getEdgeSlop() >> 16, seed, length, canonicalName)) {
                                break matched;
                            }
                            break;
                        }
                    case -2030516682:
                        {
                            // This float is the distance of the origin, which is 0, so its sign
                            // adds nothing and the seed is 47724.
                            float length = PointF.length(0.0F, 0.0F);
                            char seed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 47724);
                            int nameLength = TextUtils.getTrimmedLength("") + 53;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (androidx.recyclerview.widget.a_2.B(zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1, 1684, seed, nameLength, canonicalName)) {
                                classIndex = 76;
                                break matched;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            // complexToFloat is not involved here. The origin length has sign 0,
                            // so the seed is 0, and the positive scroll friction makes the name
                            // length 15.
                            char seed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                            // Uptime is positive once the device is running, so this sign is 1.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (androidx.recyclerview.widget.a_2.B(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                                    981, seed, nameLength, canonicalName)) {
                                classIndex = 47;
                                break matched;
                            }
                            break;
                        }
                    case -1978654101:
                        {
                            // AudioTrack.getMaxVolume() is 1.0, so the seed is 15109 + 1 = 15110.
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15109);
                            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38;
                            if (androidx.recyclerview.widget.a_2.C(1036, ViewConfiguration.getKeyRepeatDelay() >> 16, seed,
                                    length, canonicalName)) {
                                classIndex = 51;
                                break matched;
                            }
                            break;
                        }
                    case -1969670564:
                        {
                            char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22495);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // Once any CPU time has been charged, the sign is 1 and the length is
                            // 53.
                            int length = 54 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    2141, seed, length, canonicalName)) {
                                classIndex = 88;
                                break matched;
                            }
                            break;
                        }
                    case -1940754118:
                        if (canonicalName.equals(decodeString((char) KeyEvent.normalizeMetaState(0), 18 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.getCapsMode("", 0, 0) + 111).intern())) {
                            classIndex = 5;
                            break matched;
                        }
                        break;
                    case -1919192581:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (canonicalName.equals(decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52432),
                                    23 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionType(0L) + 260).intern())) {
                                // The counter update runs on every match, but the chosen index is
                                // 14 either way.
                                int step = branchSeed + 27;
                                branchState = step % 128;
                                int parity = step % 2;
                                classIndex = 14;
                                break matched;
                            }
                            break;
                        }
                    case -1876403509:
                        if (canonicalName.equals(decodeString((char) (33377 - TextUtils.getCapsMode("", 0, 0)),
                                ImageFormat.getBitsPerPixel(0) + 17, Color.rgb(0, 0, 0) + 16777954).intern())) {
                            classIndex = 35;
                            break matched;
                        }
                        break;
                    case -1874906197:
                        // Color.blue(0) and MeasureSpec.getMode(0) are 0, and lastIndexOf on the
                        // empty string is -1. The arguments are 895, 24 and 1500.
                        if (canonicalName.equals(decodeString((char) (Color.blue(0) + 895), View.MeasureSpec.getMode(0) + 24,
                                TextUtils.lastIndexOf("", '0') + 1501).intern())) {
                            classIndex = 71;
                            break matched;
                        }
                        break;
                    case -1812546352:
                        if (canonicalName.equals(decodeString((char) (24235 - ExpandableListView.getPackedPositionChild(0L)),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 58,
                                1605 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            // With branchSeed at its initial 1, the sum is 38, which is even, so
                            // the index is 74 (MintegralNativeEndCardView). An odd sum gives 71
                            // (MintegralVastEndCardView).
                            int step = branchSeed + 37;
                            branchState = step % 128;
                            if (step % 2 != 0) {
                                classIndex = 71;
                                break matched;
                            }
                            classIndex = 74;
                            break matched;
                        }
                        break;
                    case -1766796574:
                        {
                            char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40173);
                            // A drawing cache size below 2^24 shifts right by 24 to 0, giving a
                            // length of 22.
                            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // Inverted check: a true result maps to 7, which differs from 64, so
                            // only a match picks index 28.
                            if ((androidx.recyclerview.widget.a_2.C(608,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, seed, length, canonicalName) ? 7 : 64) != 64) {
                                classIndex = 28;
                                break matched;
                            }
                            break;
                        }
                    case -1702626105:
                        {
                            // The index is set first. On a match it stays 69 (MintegralVideoView),
                            // and a failed check still ends at -1.
                            classIndex = 69;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31242);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            if (androidx.recyclerview.widget.a_2.C(1431, (byte) KeyEvent.getModifierMetaStateMask(), seed,
                                    length, canonicalName)) {
                                // This case reads branchState and writes branchSeed. From the
                                // initial state the sum is 105. The index does not depend on it.
                                int step = branchState + 105;
                                branchSeed = step % 128;
                                int parity = step % 2;
                                break matched;
                            }
                            break;
                        }
                    case -1674303146:
                        {
                            char seed = (char) View.resolveSizeAndState(0, 0, 0);
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 17;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime is positive while the device runs, so the sign
                            // passed is 1.
                            if (androidx.recyclerview.widget.a_2.C(19,
                                    elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 0;
                                break matched;
                            }
                            break;
                        }
                    case -1656370481:
                        {
                            char seed = (char) TextUtils.indexOf("", "", 0, 0);
                            int length = 15 - ExpandableListView.getPackedPositionType(0L);
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getPressedStateDuration() >> 16,
                                    1296, seed, length, canonicalName)) {
                                classIndex = 65;
                                break matched;
                            }
                            break;
                        }
                    case -1537112313:
                        {
                            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            // A maximum key code below 65536 shifts to 0, giving a length of 21.
                            // The seed is 0, as in the earlier case built the same way.
                            int length = (KeyEvent.getMaxKeyCode() >> 16) + 21;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (androidx.recyclerview.widget.a_2.B(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                                    2323, seed, length, canonicalName)) {
                                classIndex = 94;
                                break matched;
                            }
                            break;
                        }
                    case -1522474666:
                        if (canonicalName.equals(decodeString((char) (44215 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                23 - Color.green(0), Color.alpha(0) + 2404).intern())) {
                            classIndex = 96;
                            break matched;
                        }
                        break;
                    case -1507367077:
                        {
                            char seed = (char) View.getDefaultSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int length = 24 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            if (androidx.recyclerview.widget.a_2.C(518, ViewConfiguration.getTapTimeout() >> 16, seed, length,
                                    canonicalName)) {
                                classIndex = 24;
                                break matched;
                            }
                            break;
                        }
                    case -1458291270:
                        if (canonicalName.equals(decodeString((char) (-1 - android.os.Process.getGidForName("")), Color.green(0) + 17,
                                Color.rgb(0, 0, 0) + 16777356).intern())) {
                            classIndex = 7;
                            break matched;
                        }
                        break;
                    case -1325137233:
                        {
                            // Thread priorities run from -20 to 19. Adding 20 gives 0..39, and
                            // shifting by 6 leaves 0, so the seed is 3900.
                            char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3900);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The max volume sign is 1, so the length is 11. With an alpha of 0,
                            // the last argument is 129.
                            if (canonicalName.equals(decodeString(seed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10,
                                    129 - Color.alpha(0)).intern())) {
                                classIndex = 6;
                                break matched;
                            }
                            break;
                        }
                    case -1265212384:
                        {
                            char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // This compares against -1 rather than 0. Any non-negative thread time
                            // yields 1, so the length is 17.
                            int length = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (androidx.recyclerview.widget.a_2.B(complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1, 2256, seed, length, canonicalName)) {
                                classIndex = 92;
                                break matched;
                            }
                            break;
                        }
                    case -1077685820:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (androidx.recyclerview.widget.a_2.C(1135,
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, seed, length, canonicalName)) {
                                classIndex = 56;
                                break matched;
                            }
                            break;
                        }
                    case -1061727315:
                        {
                            char seed = (char) (57248 - ExpandableListView.getPackedPositionType(0L));
                            // Any process id below 2^22 shifts right by 22 to 0, giving a length
                            // of 16.
                            int length = (android.os.Process.myPid() >> 22) + 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (androidx.recyclerview.widget.a_2.C(353,
                                    elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 18;
                                break matched;
                            }
                            break;
                        }
                    case -1058625022:
                        {
                            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = TextUtils.indexOf("", "") + 24;
                            if (androidx.recyclerview.widget.a_2.C(2232,
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16, seed, length, canonicalName)) {
                                // From the initial branchState of 0, the sum is 107, which is odd,
                                // so the index is 91. That is the AbstractJSActivity in the signal
                                // package, not the one at index 5.
                                int step = branchState + 107;
                                branchSeed = step % 128;
                                classIndex = step % 2 == 0 ? 113 : 91;
                                break matched;
                            }
                            break;
                        }
                    case -931831919:
                        {
                            char seed = (char) (49399 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            // A packed position of 0 is a group position, whose type is 0, so the
                            // length is 13.
                            int length = 13 - ExpandableListView.getPackedPositionType(0L);
                            if (androidx.recyclerview.widget.a_2.C(303,
                                    ViewConfiguration.getPressedStateDuration() >> 16, seed, length, canonicalName)) {
                                classIndex = 16;
                                break matched;
                            }
                            break;
                        }
                    case -920590771:
                        {
                            char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int length = (KeyEvent.getMaxKeyCode() >> 16) + 22;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (androidx.recyclerview.widget.a_2.B(elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1, 1887, seed, length, canonicalName)) {
                                classIndex = 81;
                                break matched;
                            }
                            break;
                        }
                    case -894298414:
                        {
                            char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51917);
                            int length = 23 - MotionEvent.axisFromString("");
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getScrollBarSize() >> 8, 2040, seed,
                                    length, canonicalName)) {
                                classIndex = 85;
                                break matched;
                            }
                            break;
                        }
                    case -811615267:
                        {
                            char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47242);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (canonicalName.equals(decodeString(seed,
                                    55 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    1910 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                                classIndex = 82;
                                break matched;
                            }
                            break;
                        }
                    case -667901878:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9467);
                            int length = ImageFormat.getBitsPerPixel(0) + 23;
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    1964, seed, length, canonicalName)) {
                                classIndex = 83;
                                break matched;
                            }
                            break;
                        }
                    case -558926374:
                        {
                            char seed = (char) (TextUtils.lastIndexOf("", '0') + 19543);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // Negated check: a mismatch breaks out toward -1, and only a match
                            // falls through to index 84.
                            if (!canonicalName.equals(decodeString(seed, 54 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    -16775230 - Color.rgb(0, 0, 0)).intern())) {
                                break;
                            }
                            classIndex = 84;
                            break matched;
                        }
                    case -464794090:
                        {
                            char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
                            if (androidx.recyclerview.widget.a_2.C(645, ViewConfiguration.getFadingEdgeLength() >> 16,
                                    seed, length, canonicalName)) {
                                classIndex = 30;
                                break matched;
                            }
                            break;
                        }
                    case -461263347:
                        // All three offsets are 0 here, since the alpha of 0, a fade duration
                        // under 65536 ms and combineMeasuredStates(0, 0) contribute nothing. The
                        // arguments are 7230, 45 and 767.
                        if (canonicalName.equals(decodeString((char) (7230 - Color.alpha(0)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45,
                                767 - View.combineMeasuredStates(0, 0)).intern())) {
                            classIndex = 37;
                            break matched;
                        }
                        break;
                    case -396369642:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 60787);
                            int length = 51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (androidx.recyclerview.widget.a_2.B(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                                    2426, seed, length, canonicalName)) {
                                classIndex = 97;
                                break matched;
                            }
                            break;
                        }
                    case -249445036:
                        {
                            char seed = (char) View.combineMeasuredStates(0, 0);
                            int length = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (androidx.recyclerview.widget.a_2.C(755,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 36;
                                break matched;
                            }
                            break;
                        }
                    case -228661957:
                        // The trimmed length of "" is 0 and the shifted timeout is 0. The
                        // arguments are 0, 56 and 1524.
                        if (canonicalName.equals(decodeString((char) TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 56,
                                TextUtils.indexOf("", "", 0) + 1524).intern())) {
                            classIndex = 72;
                            break matched;
                        }
                        break;
                    case -201859056:
                        {
                            char seed = (char) (622 - ExpandableListView.getPackedPositionType(0L));
                            int length = ImageFormat.getBitsPerPixel(0) + 11;
                            if (androidx.recyclerview.widget.a_2.B((byte) KeyEvent.getModifierMetaStateMask(), 1217, seed,
                                    length, canonicalName)) {
                                classIndex = 61;
                                break matched;
                            }
                            break;
                        }
                    case -156796625:
                        {
                            char seed = (char) Color.red(0);
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume() is 0.0, so its sign is 0 and the length
                            // stays 17. Color.red(0) makes the seed 0.
                            int length = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            if (androidx.recyclerview.widget.a_2.C(1738, ViewConfiguration.getWindowTouchSlop() >> 8, seed,
                                    length, canonicalName)) {
                                classIndex = 77;
                                break matched;
                            }
                            break;
                        }
                    case -126256187:
                        {
                            char seed = (char) View.getDefaultSize(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (canonicalName.equals(decodeString(seed,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16,
                                    1186 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                                classIndex = 59;
                                break matched;
                            }
                            break;
                        }
                    case -121577375:
                        {
                            char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
                            if (androidx.recyclerview.widget.a_2.C(1074, ViewConfiguration.getFadingEdgeLength() >> 16,
                                    seed, length, canonicalName)) {
                                classIndex = 52;
                                break matched;
                            }
                            break;
                        }
                    case -75274960:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (canonicalName.equals(decodeString((char) (16590
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    7 - TextUtils.indexOf("", '0', 0), 177 - Drawable.resolveOpacity(0, 0)).intern())) {
                                classIndex = 9;
                                break matched;
                            }
                            break;
                        }
                    case -33766813:
                        {
                            // indexOf on the empty string is -1, so the seed is 0.
                            char seed = (char) (TextUtils.indexOf("", '0') + 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (canonicalName.equals(decodeString(seed,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24,
                                    216 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                                classIndex = 12;
                                break matched;
                            }
                            break;
                        }
                    case 148631506:
                        {
                            char seed = (char) (View.combineMeasuredStates(0, 0) + 47329);
                            int length = View.combineMeasuredStates(0, 0) + 20;
                            if (androidx.recyclerview.widget.a_2.C(157, ViewConfiguration.getKeyRepeatDelay() >> 16, seed,
                                    length, canonicalName)) {
                                classIndex = 8;
                                break matched;
                            }
                            break;
                        }
                    case 154057692:
                        // The black color plus 16777233 gives a length of 17.
                        if (canonicalName.equals(decodeString((char) (-1 - MotionEvent.axisFromString("")), Color.rgb(0, 0, 0) + 16777233,
                                1086 - View.getDefaultSize(0, 0)).intern())) {
                            classIndex = 53;
                            break matched;
                        }
                        break;
                    case 329817920:
                        {
                            char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (canonicalName.equals(decodeString(seed,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18,
                                    ImageFormat.getBitsPerPixel(0) + 242).intern())) {
                                classIndex = 13;
                                break matched;
                            }
                            break;
                        }
                    case 336960212:
                        {
                            char seed = (char) TextUtils.getTrimmedLength("");
                            int length = TextUtils.indexOf("", '0', 0) + 13;
                            if (androidx.recyclerview.widget.a_2.C(904,
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16, seed, length, canonicalName)) {
                                classIndex = 43;
                                break matched;
                            }
                            break;
                        }
                    case 388542383:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The packed group position has sign 0 and indexOf on "" is -1. The
                            // arguments are 7135, 8 and 859.
                            if (canonicalName.equals(decodeString((char) ((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 7135), 7 - TextUtils.indexOf("", '0'),
                                    Color.blue(0) + 859).intern())) {
                                classIndex = 41;
                                break matched;
                            }
                            break;
                        }
                    case 522506349:
                        {
                            char seed = (char) (Color.rgb(0, 0, 0) + 16798505);
                            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                            // A true result maps to 87, which differs from 69, so only a match
                            // enters the block.
                            if ((androidx.recyclerview.widget.a_2.C(75, ViewConfiguration.getTouchSlop() >> 8, seed, length, canonicalName)
                                    ? 87 : 69) != 69) {
                                int step = branchSeed + 37;
                                branchState = step % 128;
                                // An even sum selects 3 and an odd sum selects 5. With branchSeed
                                // at its initial 1, the sum is 38, so the index is 3
                                // (VideoWebViewActivity). Index 5 is also reachable from the hash
                                // -1940754118 case.
                                if ((step % 2 != 0 ? 81 : 1) != 81) {
                                    classIndex = 3;
                                    break matched;
                                }
                                classIndex = 5;
                                break matched;
                            }
                            break;
                        }
                    case 604727084:
                        {
                            char seed = (char) (android.os.Process.myPid() >> 22);
                            int length = (KeyEvent.getMaxKeyCode() >> 16) + 12;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // There is a double negation here. The negated result gives 1 when the
                            // helper returns false, and the `!= 1` test passes only when that
                            // value is not 1. So index 60 is chosen exactly when the helper
                            // returns true.
                            if ((!androidx.recyclerview.widget.a_2.C(1204,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, seed, length, canonicalName)
                                    ? 1 : zero) != 1) {
                                classIndex = 60;
                                break matched;
                            }
                            break;
                        }
                    case 675209731:
                        {
                            char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 2449);
                            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                            if (androidx.recyclerview.widget.a_2.C(185,
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16, seed, length, canonicalName)) {
                                // From the initial branchState of 0, the sum is 9, which is odd,
                                // so the index is 10 (CampaignEx). An even sum gives 89
                                // (OnMTGMediaViewListener), the same index that hash 1079743836
                                // maps to.
                                int step = branchState + 9;
                                branchSeed = step % 128;
                                if (step % 2 == 0) {
                                    classIndex = 89;
                                    break matched;
                                }
                                classIndex = 10;
                                break matched;
                            }
                            break;
                        }
                    case 713779451:
                        {
                            char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48178);
                            float minVolume = AudioTrack.getMinVolume();
                            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                            if (androidx.recyclerview.widget.a_2.C(1804, ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    seed, length, canonicalName)) {
                                // With branchSeed at its initial 1, the sum is 20, which is even,
                                // so the index is 79 (MintegralClickMiniCardView). An odd sum
                                // gives 59 (IDownloadListener), which hash -126256187 also yields.
                                int step = branchSeed + 19;
                                branchState = step % 128;
                                if (step % 2 != 0) {
                                    classIndex = 59;
                                    break matched;
                                }
                                classIndex = 79;
                                break matched;
                            }
                            break;
                        }
                    case 745946635:
                        {
                            char seed = (char) TextUtils.indexOf("", "", 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (androidx.recyclerview.widget.a_2.B(packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1, 594, seed, length, canonicalName)) {
                                classIndex = 27;
                                break matched;
                            }
                            break;
                        }
                    case 751945826:
                        {
                            char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 40970);
                            float minVolume = AudioTrack.getMinVolume();
                            if (canonicalName.equals(decodeString(seed, 56 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    2064 - View.getDefaultSize(0, 0)).intern())) {
                                classIndex = 86;
                                break matched;
                            }
                            break;
                        }
                    case 787683072:
                        {
                            char seed = (char) (31821 - TextUtils.indexOf("", ""));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int length = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            if (androidx.recyclerview.widget.a_2.B(android.os.Process.myPid() >> 22, 1024, seed, length, canonicalName)) {
                                // This advances branchState from branchSeed; index 50 is chosen
                                // either way.
                                int step = branchSeed + 63;
                                branchState = step % 128;
                                int parity = step % 2;
                                classIndex = 50;
                                break matched;
                            }
                            break;
                        }
                    case 824636291:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char seed = (char) (14224 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
                            if (androidx.recyclerview.widget.a_2.C(195, ViewConfiguration.getTapTimeout() >> 16, seed, length,
                                    canonicalName)) {
                                classIndex = 11;
                                break matched;
                            }
                            break;
                        }
                    case 830238336:
                        if (canonicalName.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14, 1120 - View.getDefaultSize(0, 0))
                                .intern())) {
                            classIndex = 55;
                            break matched;
                        }
                        break;
                    case 849576491:
                        {
                            char seed = (char) (49195 - View.MeasureSpec.getMode(0));
                            int length = 19 - Color.argb(0, 0, 0, 0);
                            if (androidx.recyclerview.widget.a_2.B((byte) KeyEvent.getModifierMetaStateMask(), 699, seed,
                                    length, canonicalName)) {
                                classIndex = 33;
                                break matched;
                            }
                            break;
                        }
                    case 879499863:
                        {
                            char seed = (char) KeyEvent.keyCodeFromString("");
                            int length = View.getDefaultSize(0, 0) + 50;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (androidx.recyclerview.widget.a_2.C(1451,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 70;
                                break matched;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The zoom timeout is positive, so the seed is 1 - 1 = 0. A match maps
                            // to 92, which differs from 69, so only a match picks index 1.
                            if ((canonicalName.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    - 1), 19 - TextUtils.getTrimmedLength(""), KeyEvent.keyCodeFromString("") + 34)
                                    .intern()) ? 92 : 69) != 69) {
                                classIndex = 1;
                                break matched;
                            }
                            break;
                        }
                    case 892841421:
                        if (canonicalName.equals(decodeString((char) (43496 - (ViewConfiguration.getTouchSlop() >> 8)),
                                10 - TextUtils.indexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 929)
                                .intern())) {
                            classIndex = 45;
                            break matched;
                        }
                        break;
                    case 897829864:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (canonicalName.equals(decodeString((char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1), 11 - TextUtils.getTrimmedLength(""),
                                    1238 - View.combineMeasuredStates(0, 0)).intern())) {
                                classIndex = 63;
                                break matched;
                            }
                            break;
                        }
                    case 923005467:
                        if (canonicalName.equals(decodeString((char) KeyEvent.getDeadChar(0, 0), 22 - Gravity.getAbsoluteGravity(0, 0),
                                View.getDefaultSize(0, 0) + 53).intern())) {
                            classIndex = 2;
                            break matched;
                        }
                        break;
                    case 963675317:
                        {
                            char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50;
                            if (androidx.recyclerview.widget.a_2.C(368, ViewConfiguration.getKeyRepeatDelay() >> 16, seed,
                                    length, canonicalName)) {
                                classIndex = 19;
                                break matched;
                            }
                            break;
                        }
                    case 985183301:
                        // Inverted check: a match maps to 47, which differs from 2, and selects
                        // index 93.
                        if ((canonicalName.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63531),
                                (android.os.Process.myPid() >> 22) + 51, 2273 - Color.argb(0, 0, 0, 0)).intern()) ? 47
                                : 2) != 2) {
                            classIndex = 93;
                            break matched;
                        }
                        break;
                    case 989671232:
                        {
                            // '0' has no mirror character, so getMirror returns '0' (48) and the
                            // seed is 29741.
                            char seed = (char) (AndroidCharacter.getMirror('0') + 29693);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (androidx.recyclerview.widget.a_2.B(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                                    1579, seed, length, canonicalName)) {
                                classIndex = 73;
                                break matched;
                            }
                            break;
                        }
                    case 1014009286:
                        {
                            char seed = (char) Drawable.resolveOpacity(0, 0);
                            int length = TextUtils.indexOf("", '0') + 22;
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    1664, seed, length, canonicalName)) {
                                classIndex = 75;
                                break matched;
                            }
                            break;
                        }
                    case 1027072306:
                        {
                            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = KeyEvent.keyCodeFromString("") + 36;
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getEdgeSlop() >> 16, 316, seed, length, canonicalName)) {
                                classIndex = 17;
                                break matched;
                            }
                            break;
                        }
                    case 1074855404:
                        if (canonicalName.equals(decodeString((char) (52560 - View.MeasureSpec.getSize(0)),
                                ExpandableListView.getPackedPositionType(0L) + 21, Drawable.resolveOpacity(0, 0) + 2120)
                                .intern())) {
                            classIndex = 87;
                            break matched;
                        }
                        break;
                    case 1079743836:
                        // getMirror('0') is 48, giving a length of 22, and lastIndexOf on "" is
                        // -1, giving 2194.
                        if (canonicalName.equals(decodeString((char) (18247 - Drawable.resolveOpacity(0, 0)),
                                AndroidCharacter.getMirror('0') - 26, TextUtils.lastIndexOf("", '0') + 2195).intern())) {
                            classIndex = 89;
                            break matched;
                        }
                        break;
                    case 1090486275:
                        if (canonicalName.equals(decodeString((char) (6504 - View.resolveSizeAndState(0, 0, 0)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52,
                                1380 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            classIndex = 68;
                            break matched;
                        }
                        break;
                    case 1138147458:
                        // getOffsetBefore("", 0) is 0, and -16777197 minus the black color
                        // -16777216 gives a length of 19.
                        if (canonicalName.equals(decodeString((char) TextUtils.getOffsetBefore("", 0), -16777197 - Color.rgb(0, 0, 0),
                                1153 - KeyEvent.normalizeMetaState(0)).intern())) {
                            classIndex = 57;
                            break matched;
                        }
                        break;
                    case 1139753057:
                        if (canonicalName.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                12 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                MotionEvent.axisFromString("") + 917).intern())) {
                            classIndex = 44;
                            break matched;
                        }
                        break;
                    case 1163838042:
                        if (canonicalName.equals(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                12 - ExpandableListView.getPackedPositionType(0L), View.getDefaultSize(0, 0) + 542)
                                .intern())) {
                            classIndex = 25;
                            break matched;
                        }
                        break;
                    case 1164173445:
                        {
                            char seed = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            int length = MotionEvent.axisFromString("") + 60;
                            if (androidx.recyclerview.widget.a_2.C(2344, (byte) KeyEvent.getModifierMetaStateMask(), seed,
                                    length, canonicalName)) {
                                classIndex = 95;
                                break matched;
                            }
                            break;
                        }
                    case 1194888483:
                        if (canonicalName.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                                View.getDefaultSize(0, 0) + 15, KeyEvent.getDeadChar(0, 0) + 668).intern())) {
                            classIndex = 31;
                            break matched;
                        }
                        break;
                    case 1253985693:
                        // Negated check: only an exact match falls through to index 39. Both color
                        // and opacity offsets are 0, giving 25 and 823.
                        if (!canonicalName.equals(decodeString((char) Color.blue(0), Color.argb(0, 0, 0, 0) + 25,
                                Drawable.resolveOpacity(0, 0) + 823).intern())) {
                            break;
                        }
                        classIndex = 39;
                        break matched;
                    case 1297340448:
                        if (canonicalName.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0),
                                android.os.Process.getGidForName("") + 21, 282 - MotionEvent.axisFromString(""))
                                .intern())) {
                            classIndex = 15;
                            break matched;
                        }
                        break;
                    case 1306792763:
                        {
                            char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int length = 28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (androidx.recyclerview.widget.a_2.C(440,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, seed, length, canonicalName)) {
                                // On a match this case keeps the initial index 21, so the result
                                // is MTGInterstitialVideoHandler.
                                break matched;
                            }
                            break;
                        }
                    case 1331885131:
                        if (canonicalName.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0), 15 - TextUtils.getOffsetAfter("", 0),
                                1172 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                            classIndex = 58;
                            break matched;
                        }
                        break;
                    case 1355875652:
                        {
                            char seed = (char) (TextUtils.getTrimmedLength("") + 38925);
                            int nameLength = 54 - ExpandableListView.getPackedPositionChild(0L);
                            float length = PointF.length(0.0F, 0.0F);
                            if (androidx.recyclerview.widget.a_2.C(1311, length > 0.0F ? 1 : length == 0.0F ? 0 : -1, seed,
                                    nameLength, canonicalName)) {
                                classIndex = 66;
                                break matched;
                            }
                            break;
                        }
                    case 1357502028:
                        if (canonicalName.equals(decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 61818),
                                15 - TextUtils.lastIndexOf("", '0'), 1008 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                            classIndex = 49;
                            break matched;
                        }
                        break;
                    case 1448823153:
                        {
                            // getMirror('0') is 48, so the seed is 0.
                            char seed = (char) (AndroidCharacter.getMirror('0') - 48);
                            int length = 16 - View.resolveSizeAndState(0, 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (androidx.recyclerview.widget.a_2.C(96,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 4;
                                break matched;
                            }
                            break;
                        }
                    case 1491724830:
                        {
                            char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (canonicalName.equals(decodeString(seed, 37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    KeyEvent.getDeadChar(0, 0) + 867).intern())) {
                                classIndex = 42;
                                break matched;
                            }
                            break;
                        }
                    case 1505622627:
                        {
                            char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (androidx.recyclerview.widget.a_2.C(2215,
                                    packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 90;
                                break matched;
                            }
                            break;
                        }
                    case 1541095059:
                        {
                            char seed = (char) TextUtils.indexOf("", "", 0, 0);
                            int length = 21 - Color.blue(0);
                            if (androidx.recyclerview.widget.a_2.B(android.os.Process.myPid() >> 22, 717, seed, length, canonicalName)) {
                                classIndex = 34;
                                break matched;
                            }
                            break;
                        }
                    case 1607057168:
                        {
                            char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int length = 12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            if (androidx.recyclerview.widget.a_2.C(997, ViewConfiguration.getWindowTouchSlop() >> 8, seed,
                                    length, canonicalName)) {
                                classIndex = 48;
                                break matched;
                            }
                            break;
                        }
                    case 1659288939:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // A positive global action key timeout has sign 1, so the seed is 0.
                            char seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            int length = TextUtils.indexOf("", "", 0, 0) + 11;
                            if (androidx.recyclerview.widget.a_2.C(812, ViewConfiguration.getWindowTouchSlop() >> 8, seed,
                                    length, canonicalName)) {
                                classIndex = 38;
                                break matched;
                            }
                            break;
                        }
                    case 1704806948:
                        if (canonicalName.equals(decodeString((char) (27523 - ExpandableListView.getPackedPositionType(0L)),
                                14 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.getCapsMode("", 0, 0) + 1366).intern())) {
                            classIndex = 67;
                            break matched;
                        }
                        break;
                    case 1746536452:
                        // -16777169 minus the black color gives a length of 47.
                        if (canonicalName.equals(decodeString((char) Color.blue(0), -16777169 - Color.rgb(0, 0, 0),
                                TextUtils.indexOf("", "") + 1249).intern())) {
                            // From the initial branchState of 0, the sum is 63, which is odd, so
                            // the index is 64 (BaseWebView in mtgjscommon). An even sum gives 19
                            // (MTGBannerWebView).
                            int step = branchState + 63;
                            branchSeed = step % 128;
                            if (step % 2 == 0) {
                                classIndex = 19;
                                break matched;
                            }
                            classIndex = 64;
                            break matched;
                        }
                        break;
                    case 1792690910:
                        {
                            char seed = (char) (TextUtils.indexOf("", "") + 14015);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (canonicalName.equals(decodeString(seed, 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    MotionEvent.axisFromString("") + 419).intern())) {
                                classIndex = 20;
                                break matched;
                            }
                            break;
                        }
                    case 1884374718:
                        {
                            char seed = (char) (17520 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            int length = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            if (androidx.recyclerview.widget.a_2.B(ViewConfiguration.getJumpTapTimeout() >> 16, 467, seed,
                                    length, canonicalName)) {
                                classIndex = 22;
                                break matched;
                            }
                            break;
                        }
                    case 1991923194:
                        if (canonicalName.equals(decodeString((char) (61377 - ImageFormat.getBitsPerPixel(0)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                                1103 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                            classIndex = 54;
                            break matched;
                        }
                        break;
                    case 2004707743:
                        {
                            char seed = (char) (Drawable.resolveOpacity(0, 0) + 61500);
                            int length = 48 - TextUtils.lastIndexOf("", '0', 0, 0);
                            if (androidx.recyclerview.widget.a_2.C(1755, ViewConfiguration.getJumpTapTimeout() >> 16, seed,
                                    length, canonicalName)) {
                                classIndex = 78;
                                break matched;
                            }
                            break;
                        }
                    case 2038381641:
                        {
                            // The black color plus 16777216 is 0. A positive elapsedRealtime makes
                            // the length 15.
                            char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (canonicalName.equals(decodeString(seed, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14,
                                    View.resolveSizeAndState(0, 0, 0) + 683).intern())) {
                                classIndex = 32;
                                break matched;
                            }
                            break;
                        }
                    case 2095560678:
                        {
                            char seed = (char) Color.red(0);
                            int length = 12 - TextUtils.getOffsetAfter("", 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (androidx.recyclerview.widget.a_2.C(1227,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, seed, length, canonicalName)) {
                                classIndex = 62;
                                break matched;
                            }
                            break;
                        }
                    case 2118015322:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (canonicalName.equals(decodeString((char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 31456), 43 - View.MeasureSpec.getMode(0),
                                    Color.alpha(0) + 939).intern())) {
                                classIndex = 46;
                                break matched;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Every case whose confirming check fails ends up here, and so does any hash with
                // no case. Index -1 has no entry in the second switch, so these paths return null.
                classIndex = -1;
            }
            // The second switch maps indices to classes. Adjacent indices often share one class,
            // so two hash cases can yield the same result. Any index with no entry here, -1
            // included, returns null.
            switch (classIndex) {
                case 0:
                    return MTGConfiguration.class;
                case 1:
                    return MIntegralSDKFactory.class;
                case 2:
                    return MTGRewardVideoActivity.class;
                case 3:
                    return VideoWebViewActivity.class;
                case 4:
                    return AbstractActivity.class;
                // Indices 5 and 91 both name an AbstractJSActivity, but from different packages.
                // The fully qualified names keep them apart, and the same applies to the two
                // BaseWebView and two WindVaneWebView pairs.
                case 5:
                    return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                case 6:
                    return MTGActivity.class;
                case 7:
                    return MTGCommonActivity.class;
                case 8:
                    return MTGAuthorityActivity.class;
                case 9:
                    return com.mintegral.msdk.out.Campaign.class;
                case 10:
                    return com.mintegral.msdk.base.entity.CampaignEx.class;
                case 11:
                    return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                case 12:
                    return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 13:
                    return com.mintegral.msdk.out.RewardVideoListener.class;
                case 14:
                    return MTGInterstitialActivity.class;
                case 15:
                    return com.mintegral.msdk.out.InterstitialListener.class;
                case 16:
                case 17:
                    return MTGBannerView.class;
                case 18:
                case 19:
                    return MTGBannerWebView.class;
                case 20:
                    return MTGInterstitialHandler.class;
                // Index 21 is the initial value and is reached through the hash 1306792763 case.
                case 21:
                    return MTGInterstitialVideoHandler.class;
                case 22:
                    return MTGRewardVideoHandler.class;
                case 23:
                    return MTGBidInterstitialVideoHandler.class;
                case 24:
                    return MTGBidRewardVideoHandler.class;
                case 25:
                case 26:
                    return WallFragment.class;
                case 27:
                    return com.mintegral.msdk.out.NativeListener.class;
                case 28:
                    return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                case 29:
                    return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
                case 30:
                    return AppWallTrackingListener.class;
                case 31:
                    return TabListFragment.class;
                case 32:
                    return ShuffleFragment.class;
                case 33:
                    return MintegralAdActivity.class;
                case 34:
                    return BottomRefreshListView.class;
                case 35:
                    return TabPageIndicator.class;
                case 36:
                case 37:
                    return WallViewPager.class;
                case 38:
                    return WallService.class;
                case 39:
                    return ImpressionCampaignExModel.class;
                case 40:
                    return TabListView.class;
                case 41:
                case 42:
                    return WallView.class;
                case 43:
                    return com.mintegral.msdk.base.entity.CampaignUnit.class;
                case 44:
                    return com.mintegral.msdk.base.fragment.BaseFragment.class;
                case 45:
                case 46:
                    return com.mintegral.msdk.base.webview.BrowserView.class;
                case 47:
                    return com.mintegral.msdk.base.webview.WebViewFragment.class;
                case 48:
                    return AppReceiver.class;
                case 49:
                    return com.mintegral.msdk.click.CommonJumpLoader.class;
                case 50:
                case 51:
                    return MTGImageView.class;
                case 52:
                    return MIntegralSDK.class;
                case 53:
                    return MIntegralConstans.class;
                case 54:
                    return RoverCampaignUnit.class;
                case 55:
                    return MtgWallHandler.class;
                case 56:
                    return MTGOfferWallHandler.class;
                case 57:
                    return MtgBidCommonHandler.class;
                case 58:
                    return com.mintegral.msdk.out.LoadingActivity.class;
                case 59:
                    return com.mintegral.msdk.out.IDownloadListener.class;
                case 60:
                    return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                case 61:
                    return BidManager.class;
                case 62:
                    return BidResponsed.class;
                case 63:
                case 64:
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                case 65:
                case 66:
                    return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                case 67:
                case 68:
                    return MTGAlertDialog.class;
                case 69:
                case 70:
                    return MintegralVideoView.class;
                case 71:
                case 72:
                    return MintegralVastEndCardView.class;
                case 73:
                case 74:
                    return MintegralNativeEndCardView.class;
                case 75:
                case 76:
                    return MintegralClickCTAView.class;
                case 77:
                case 78:
                    return MintegralBaseView.class;
                case 79:
                case 80:
                    return MintegralClickMiniCardView.class;
                case 81:
                case 82:
                    return MintegralContainerView.class;
                case 83:
                case 84:
                    return MintegralH5EndCardView.class;
                case 85:
                case 86:
                    return MintegralLandingPageView.class;
                case 87:
                case 88:
                    return MintegralPlayableView.class;
                case 89:
                    return OnMTGMediaViewListener.class;
                case 90:
                    return com.mintegral.msdk.out.BannerAdListener.class;
                case 91:
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 92:
                case 93:
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 94:
                case 95:
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 96:
                case 97:
                    return DomainMTGCommonActivity.class;
                default:
                    return null;
            }
        }

        /**
         * The cast to T is erased at run time, so this throws the given Throwable unchanged,
         * checked exceptions included, without the caller declaring them. It never returns
         * normally. The RuntimeException return type only lets a caller write `throw rethrow(e)`
         * so the compiler sees the branch end. Passing null makes the throw itself raise
         * NullPointerException.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
