/*
 * Maps encoded class names to classes from the com.mbridge.msdk and com.mintegral.msdk libraries,
 * builds maps keyed by strings decoded at run time, reads one configuration value, and wraps many
 * single-field getters of those libraries in static accessors. ClassResolver itself adds only
 * decode(), which splits the value held by ResolverBase around a separator built from
 * separatorChars. CampaignFieldReader serves the com.mbridge classes and CampaignAccessor the
 * com.mintegral ones; each overrides findClass, readFieldValue and createHandlerMap. Every key
 * comes from a decodeString that XORs a slice of a static char table while holding
 * DecodeLock.lock, because DecodeLock.index is their shared loop counter. The public accessors
 * also move static counters modulo 128 before and after the real call, and in most of them a
 * parity test on those counters chooses between returning and throwing, so the order and number of
 * earlier calls decide what a later call does.
 */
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
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Abstract base whose only behaviour of its own is decode(). Of the three nested classes,
 * CampaignFieldReader and CampaignAccessor override findClass, readFieldValue and createHandlerMap
 * and hold the resolving logic, while Instance adds only static data. Both constructors just
 * forward a name to ResolverBase, and the no-argument one forwards null.
 */
public abstract class ClassResolver extends ResolverBase {
    /**
     * Source table for decode(), which copies length characters from offset out of this
     * one-element array. Offset plus length must stay within it, or System.arraycopy throws
     * IndexOutOfBoundsException. The array is public and its contents can be changed, which would
     * change the separator that decode() builds.
     */
    public static final char[] separatorChars = {'/'};

    /**
     * Forwards a null name to ResolverBase. Instance declares no constructor, so its implicit
     * default constructor reaches ResolverBase through this one.
     */
    protected ClassResolver() {
        super(null);
    }

    /**
     * Forwards the name unchanged; CampaignFieldReader and CampaignAccessor both build through
     * this constructor.
     */
    protected ClassResolver(String name) {
        super(name);
    }

    /**
     * Decodes the separator and returns the part of the stored value that follows it.
     *
     * @return the text after the separator, or null when no value is stored
     */
    @Override
    public final String decode() {
        // The whole body sits in one try, so any Throwable, checked or not, leaves through
        // rethrow$ as the same object and is not wrapped.
        try {
            // getValue() comes from ResolverBase. A null value returns before any lock is taken,
            // so decoding an empty resolver does no work and yields null.
            String value = getValue();
            if (value == null) {
                return null;
            }
            // params is read as offset, length, key and rotation size, in that order, and bytes as
            // one flag per output character. Both arrays must hold that many entries for the
            // indexing below to succeed.
            int[] params = {};
            byte[] bytes = "".getBytes("ISO-8859-1");
            String separator;
            // SharedState.index is static and serves as the loop counter of both loops below.
            // Holding the lock keeps two threads from stepping the same counter, so any code that
            // writes it must also hold SharedState.lock.
            synchronized (SharedState.lock) {
                int offset = params[0];
                int length = params[1];
                int key = params[2];
                int size = params[3];
                // Working copy of the slice taken from separatorChars; the later steps rewrite it
                // in place or replace it.
                char[] chars = new char[length];
                System.arraycopy(separatorChars, offset, chars, 0, length);
                // With flags present, each output char depends on the one before it, so the loop
                // has to run front to back. Changing its order would change every char after the
                // first.
                if (bytes != null) {
                    char[] cArr = new char[length];
                    char c = 0;
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        if (bytes[SharedState.index] == 1) {
                            // A flag of 1 adds one before the subtraction. An input of 5 with
                            // previous output 3 gives (5 << 1) + 1 - 3 = 8, where flag 0 gives 7.
                            // The cast to char wraps negative results into the top of the 16-bit
                            // range.
                            cArr[SharedState.index] = (char) (((chars[SharedState.index] << 1) + 1) - c);
                        } else {
                            cArr[SharedState.index] = (char) ((chars[SharedState.index] << 1) - c);
                        }
                        // c carries the previous output into the next step. It starts at 0, so the
                        // first char is simply doubled plus its flag.
                        c = cArr[SharedState.index];
                    }
                    // The decoded array replaces chars only after the loop ends, so every step
                    // reads unmodified input.
                    chars = cArr;
                }
                // Rotation runs only for a positive size. size must not exceed length, or rest
                // goes negative and the copies below throw.
                if (size > 0) {
                    // rotate the characters left by size
                    char[] copy = new char[length];
                    // The full copy is needed because the two arraycopy calls below would
                    // otherwise overwrite characters they still have to read.
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - size;
                    // For length 5 and size 2, rest is 3. copy[0..2) lands at chars[3..5) and
                    // copy[2..5) at chars[0..3), so abcde becomes cdeab.
                    System.arraycopy(copy, 0, chars, rest, size);
                    System.arraycopy(copy, size, chars, 0, rest);
                }
                // The key is subtracted from every char only when it is positive, so a zero or
                // negative key leaves the characters as they are. params[2] is the same value as
                // key. char subtraction wraps modulo 65536.
                if (key > 0) {
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        chars[SharedState.index] -= params[2];
                    }
                }
                // The separator is built inside the lock but used outside it, since only the
                // shared counter needs protection.
                separator = new String(chars);
            }
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces. Index 1 is the text between the first and second match: for value a/b/c and
            // separator / the result is b. If the separator never occurs, or nothing follows it,
            // the array has a single element and index 1 throws ArrayIndexOutOfBoundsException,
            // which the catch passes on unchanged.
            return value.split(separator.intern())[1];
        } catch (Throwable thrown) {
            // rethrow$ never returns normally. The throw keyword is there only so the compiler
            // sees the method end on every path.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument as the type variable T. After erasure the cast does nothing at run time,
     * so a checked exception escapes with no throws clause and keeps its own class and stack
     * trace.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a 2064-char table and a long key, both fixed when the class initialises. It adds no
     * methods, so its only behaviour is the inherited decode().
     */
    public static final class Instance extends ClassResolver {
        public static int counter;
        public static int step = 1;
        /**
         * Filled once in the static block and never reassigned. Being final fixes only the array
         * reference; anyone holding the array can still change its elements.
         */
        public static final char[] chars;
        public static final long key;

        static {
            // ISO-8859-1 turns each string char into one byte of the same value, and ByteBuffer
            // reads byte pairs big-endian by default. Char i of the table is therefore byte 2i
            // times 256 plus byte 2i+1. The string must yield at least 4128 bytes, or get throws
            // BufferUnderflowException and class initialisation fails.
            try {
                char[] cs = new char[2064];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2064);
                chars = cs;
                key = -7936335833335178237L;
            } catch (Throwable thrown) {
                // Every Java platform must support ISO-8859-1, so the declared
                // UnsupportedEncodingException cannot occur; any other failure is rethrown as is.
                // A throw from a static initialiser reaches the first user of the class as
                // ExceptionInInitializerError.
                throw rethrow$(thrown);
            }
        }
    }

    /**
     * Resolver for the com.mbridge.msdk classes. findClass maps decoded names to those classes,
     * readFieldValue reads one value keyed under MBConfiguration, createHandlerMap builds the key
     * map, and the static methods wrap single getters of CampaignEx, RewardInfo, MBridgeIds and
     * MBBannerView. Three counter groups live here: branchState and branchSeed for the first block
     * of accessors, flagCursor and flagSeed for the second block and the overrides, and cursor,
     * which findClass uses together with flagSeed.
     */
    public static final class CampaignFieldReader extends ClassResolver {
        // Counters that drive the opaque branch checks in every accessor below.
        public static int branchState;
        /**
         * Starts at 1 while branchState starts at 0, so these are the values the first call in a
         * fresh process sees. Every update adds a positive constant and reduces modulo 128, which
         * keeps both counters in 0 to 127.
         */
        public static int branchSeed = 1;
        /**
         * Must hold the encoded data and be non-null before decodeString runs, together with key.
         * Every offset plus length used by createHandlerMap, readFieldValue and findClass must fit
         * inside it.
         */
        public static char[] charTable;
        /**
         * Multiplier for each character position in decodeString. Only its low 16 bits survive the
         * final cast to char.
         */
        public static long key;

        /**
         * Forwards the name to ResolverBase through ClassResolver; nothing else happens on
         * construction.
         */
        public CampaignFieldReader(String name) {
            super(name);
        }

        /**
         * Wraps getNativeVideoTrackingString. From a fresh start branchState goes to 6, the inner
         * call sets it to 38 and then 84, and this method stores 104. The wrapper tests nothing
         * itself. The inner check passes whenever branchSeed is odd, because it adds 37 to
         * branchSeed, which this method leaves unchanged.
         */
        public static String readNativeVideoTrackingString(CampaignEx ex) {
            branchState = (branchSeed + 5) % 128;
            String s = getNativeVideoTrackingString(ex);
            branchState = (branchSeed + 103) % 128;
            return s;
        }

        /**
         * The outcome depends only on branchSeed: an odd branchSeed plus 51 is even, so trapped is
         * false and the name is returned. From a fresh start branchState becomes 52. trapped is
         * decided before the read, so a null ex fails first with NullPointerException, and an even
         * branchSeed ends in ArithmeticException after the read has run.
         */
        public static String getPackageName(CampaignEx ex) {
            branchState = (branchSeed + 51) % 128;
            boolean trapped = branchState % 2 != 0;
            String packageName = ex.getPackageName();
            if (trapped) {
                int trap = 7 / 0;
            }
            return packageName;
        }

        /**
         * Passes when branchState is even. From 0, branchSeed becomes 97, which is odd, so trapped
         * is false. getBannerHtml then sets branchSeed to 9 and makes the same test against the
         * same branchState, so both checks agree.
         */
        public static String readBannerHtml(CampaignEx ex) {
            branchSeed = (branchState + 97) % 128;
            boolean trapped = branchSeed % 2 == 0;
            String s = getBannerHtml(ex);
            if (trapped) {
                int trap = 23 / 0;
            }
            return s;
        }

        /**
         * From a fresh start branchState becomes 44, which is even, so the read goes ahead.
         * Inside, getHtmlUrl sets branchState to 74 and branchSeed to 31. Both checks here reduce
         * to the parity of branchSeed at entry: odd passes, and even throws either from the first
         * branch or from the inner getter.
         */
        public static String readHtmlUrl(CampaignEx ex) {
            branchState = (branchSeed + 43) % 128;
            if (branchState % 2 != 0) {
                getHtmlUrl(ex);
                throw null;
            }
            String s = getHtmlUrl(ex);
            // This test uses the branchState that getHtmlUrl left behind, 74 from a fresh start,
            // which gives 57: odd, so no ArithmeticException. Because of this, the inner call's
            // writes decide the outer check.
            branchSeed = (branchState + 111) % 128;
            if (branchSeed % 2 == 0) {
                int trap = 24 / 0;
            }
            return s;
        }

        public static String readPkgSource(CampaignEx ex) {
            branchState = (branchSeed + 17) % 128;
            boolean trapped = branchState % 2 != 0;
            String s = getPkgSource(ex);
            if (trapped) {
                int trap = 24 / 0;
            }
            branchSeed = (branchState + 21) % 128;
            return s;
        }

        /**
         * trapped, the inner getter's check and the final check all reduce to one condition:
         * branchState must be even. From 0, branchSeed goes to 125, then 1 inside
         * getVideoUrlEncode, then 69, all odd, so the URL is returned. With an odd branchState,
         * the inner getter throws first.
         */
        public static String readVideoUrlEncode(CampaignEx ex) {
            branchSeed = (branchState + 125) % 128;
            boolean trapped = branchSeed % 2 == 0;
            String s = getVideoUrlEncode(ex);
            if (trapped) {
                int trap = 62 / 0;
            }
            // branchState is the same value that chose trapped above, since getVideoUrlEncode
            // writes only branchSeed. This second test therefore always agrees with the first.
            branchSeed = (branchState + 69) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return s;
        }

        /**
         * From 0, branchSeed becomes 79. getCreativeId then computes 68 and 6, both even, and this
         * method sets branchSeed to 43, which is odd, so the creative id is returned. The result
         * is a primitive long, so only a null ex can fail before the counter checks.
         */
        public static long readCreativeId(CampaignEx ex) {
            branchSeed = (branchState + 79) % 128;
            long creativeId = getCreativeId(ex);
            branchSeed = (branchState + 37) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return creativeId;
        }

        /**
         * Passes exactly when branchState is even at entry. From 0, branchSeed is 123, getAdZip
         * sets it to 7, and branchState becomes 98. In the failing branch getAdZip runs its own
         * check first and throws before the explicit throw null is reached.
         */
        public static String readAdZip(CampaignEx ex) {
            branchSeed = (branchState + 123) % 128;
            if (branchSeed % 2 == 0) {
                getAdZip(ex);
                throw null;
            }
            String s = getAdZip(ex);
            branchState = (branchSeed + 91) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return s;
        }

        /**
         * branchSeed = branchState + 75 is even when branchState is odd, and that branch reads the
         * value and then throws NullPointerException. Any side effect of the getter therefore
         * happens on both paths.
         */
        public static String readSecondCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 75) % 128;
            if (branchSeed % 2 == 0) {
                secondCampaignString(ex);
                throw null;
            }
            return secondCampaignString(ex);
        }

        /**
         * Passes when branchState is even at entry. From 0, branchSeed is 23; getAdHtml then sets
         * branchState to 32 and branchSeed to 113, which is odd, so the HTML is returned.
         */
        public static String readAdHtml(CampaignEx ex) {
            branchSeed = (branchState + 23) % 128;
            if (branchSeed % 2 == 0) {
                getAdHtml(ex);
                throw null;
            }
            return getAdHtml(ex);
        }

        /**
         * From a fresh start branchState becomes 36. getId sets it to 42 and branchSeed to 11, and
         * this method then computes 11 + 37 = 48, which is even, so the id is returned. An odd
         * result throws after the read has already happened.
         */
        public static String readId(CampaignEx ex) {
            branchState = (branchSeed + 35) % 128;
            String s = getId(ex);
            branchState = (branchSeed + 37) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return s;
        }

        /**
         * Reads the amount first, then throws when branchState + 55 is even, that is, when
         * branchState is odd. From 0 this gives 91 and then 55, so the amount is returned.
         */
        public static String getRewardAmount(RewardInfo info) {
            branchSeed = (branchState + 91) % 128;
            String rewardAmount = info.getRewardAmount();
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return rewardAmount;
        }

        /**
         * trapped is true when branchState is odd. From 0, branchSeed becomes 77 and trapped is
         * false; branchState is then set to 148 % 128 = 20.
         */
        public static int readSecondCampaignNumber(CampaignEx ex) {
            branchSeed = (branchState + 77) % 128;
            boolean trapped = branchSeed % 2 == 0;
            int value = secondCampaignNumber(ex);
            if (trapped) {
                int trap = 0 / 0;
            }
            branchState = (branchSeed + 71) % 128;
            return value;
        }

        /**
         * Same shape as readSecondCampaignString: an odd branchState leads to the throwing branch
         * after one read, and from 0, 125 is odd, so the value is returned.
         */
        public static String readFirstCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 125) % 128;
            if (branchSeed % 2 == 0) {
                firstCampaignString(ex);
                throw null;
            }
            return firstCampaignString(ex);
        }

        /**
         * trapped is true when branchSeed is even. From the initial 1 this gives 2, so the string
         * is returned.
         */
        public static String readThirdCampaignString(CampaignEx ex) {
            branchState = (branchSeed + 1) % 128;
            boolean trapped = branchState % 2 != 0;
            String s = thirdCampaignString(ex);
            if (trapped) {
                int trap = 26 / 0;
            }
            return s;
        }

        /**
         * From a fresh start branchState is 26, which is even, so the read goes ahead.
         * getCampaignUnitId sets branchState to 6 and then 122, which is even, so it returns. This
         * method then stores 163 % 128 = 35 in branchSeed.
         */
        public static String readCampaignUnitId(CampaignEx ex) {
            branchState = (branchSeed + 25) % 128;
            if (branchState % 2 != 0) {
                getCampaignUnitId(ex);
                throw null;
            }
            String s = getCampaignUnitId(ex);
            branchSeed = (branchState + 41) % 128;
            return s;
        }

        /**
         * Only moves the counters; no parity test guards this read.
         */
        public static String readFifthCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 59) % 128;
            String s = fifthCampaignString(ex);
            branchState = (branchSeed + 95) % 128;
            return s;
        }

        /**
         * From 0, branchSeed becomes 11. getUnitId then computes 25, odd, reads the id, sets
         * branchState to 22, which is even, and returns. This method then sets branchSeed to 115.
         */
        public static String readUnitId(MBridgeIds ids) {
            branchSeed = (branchState + 11) % 128;
            String s = getUnitId(ids);
            branchSeed = (branchState + 93) % 128;
            return s;
        }

        /**
         * Carries no test of its own. Its two writes to branchState are what readCompleteView's
         * later check builds on.
         */
        public static boolean isCompleteView(RewardInfo info) {
            branchState = (branchSeed + 13) % 128;
            boolean completeView = info.isCompleteView();
            branchState = (branchSeed + 39) % 128;
            return completeView;
        }

        // Decodes length chars from charTable at offset, XOR-ing each with its position times key and with xorKey.
        public static String decodeString(char xorKey, int length, int offset) {
            // DecodeLock.index is the static loop counter, shared with
            // CampaignAccessor.decodeString. The lock must be held for the whole loop, or another
            // thread resetting it to 0 would corrupt both outputs.
            synchronized (DecodeLock.lock) {
                // A length of 0 returns an empty string on the first test; a negative length
                // throws NegativeArraySizeException here.
                char[] decoded = new char[length];
                DecodeLock.index = 0;
                // The loop leaves only through the return, once the shared counter reaches length.
                while (true) {
                    int position = DecodeLock.index;
                    if (position >= length) {
                        return new String(decoded);
                    }
                    // The XOR is done in long arithmetic and narrowed through int to char, so only
                    // the low 16 bits of position * key matter. At position 0 the product is 0 and
                    // the char is simply charTable[offset] ^ xorKey. offset + length must not
                    // exceed charTable.length.
                    decoded[position] = (char) (int) (charTable[offset + position] ^ position * key ^ xorKey);
                    position++;
                    // The advanced position is written back to the shared counter, and the next
                    // round reads it from there rather than from the local.
                    DecodeLock.index = position;
                }
            }
        }

        /**
         * Both writes store the same branchSeed + 3, so the counter ends where the first write put
         * it; no test guards the read.
         */
        public static String readSixthCampaignString(CampaignEx ex) {
            branchState = (branchSeed + 3) % 128;
            String s = sixthCampaignString(ex);
            branchState = (branchSeed + 3) % 128;
            return s;
        }

        /**
         * From a fresh start branchState becomes 40. getPlacementId(MBridgeIds) sets branchSeed to
         * 87, which is odd, and returns; this method then computes 176 % 128 = 48, which is even,
         * so the id is returned.
         */
        public static String readPlacementId(MBridgeIds ids) {
            branchState = (branchSeed + 39) % 128;
            String s = getPlacementId(ids);
            branchState = (branchSeed + 89) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return s;
        }

        /**
         * trapped is true when branchSeed is even. The listener is attached through
         * setBannerAdListener before the trapped test, so it stays attached even when the call
         * then throws. From a fresh start this method stores 116, setBannerAdListener stores 22
         * and 101, and the method ends with branchSeed 99.
         */
        public static void applyBannerAdListener(MBBannerView view, BannerAdListener listener) {
            branchState = (branchSeed + 115) % 128;
            boolean trapped = branchState % 2 != 0;
            setBannerAdListener(view, listener);
            if (trapped) {
                int trap = 58 / 0;
            }
            branchSeed = (branchState + 77) % 128;
        }

        /**
         * From 0, branchSeed becomes 107. isCompleteView sets branchState to 120 and then 18, and
         * this method computes 130 % 128 = 2, which is even, so the flag is returned. An odd value
         * throws ArithmeticException after the read.
         */
        public static boolean readCompleteView(RewardInfo info) {
            branchSeed = (branchState + 107) % 128;
            boolean completeView = isCompleteView(info);
            branchState = (branchSeed + 23) % 128;
            if (branchState % 2 == 0) {
                return completeView;
            }
            int trap = 3 / 0;
            return completeView;
        }

        /**
         * Throws after one read when branchState + 55 is even, that is, when branchState is odd;
         * from 0 the value is returned.
         */
        public static String readFourthCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                fourthCampaignString(ex);
                throw null;
            }
            return fourthCampaignString(ex);
        }

        /**
         * Throws after reading when branchState + 47 is even, that is, when branchState is odd.
         * From 0, branchSeed becomes 47, the name is read, and branchSeed is set to 67.
         */
        public static String getRewardName(RewardInfo info) {
            branchSeed = (branchState + 47) % 128;
            if (branchSeed % 2 == 0) {
                info.getRewardName();
                throw null;
            }
            String rewardName = info.getRewardName();
            branchSeed = (branchState + 67) % 128;
            return rewardName;
        }

        /**
         * No parity test here; it calls MBBannerView.setBannerAdListener and moves the counters. A
         * null view throws NullPointerException before the second write.
         */
        public static void setBannerAdListener(MBBannerView view, BannerAdListener listener) {
            branchState = (branchSeed + 21) % 128;
            view.setBannerAdListener(listener);
            branchSeed = (branchState + 79) % 128;
        }

        /**
         * Returns MBridgeSDKFactory.getMBridgeSDK() as a plain Object. From 0, branchSeed is 97,
         * which is odd, so the factory is called once and branchState becomes 28, which is even,
         * so the result is returned. When branchState is odd at entry, the failing branch calls
         * the factory and then throws.
         */
        public static Object getMBridgeSDK() {
            branchSeed = (branchState + 97) % 128;
            if (branchSeed % 2 == 0) {
                MBridgeSDKFactory.getMBridgeSDK();
                throw null;
            }
            Object mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            branchState = (branchSeed + 59) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return mBridgeSDK;
        }

        /**
         * From a fresh start branchState becomes 14. getPackageName sets it to 52, which is even,
         * and returns; this method then sets branchSeed to 131 % 128 = 3.
         */
        public static String readPackageName(CampaignEx ex) {
            branchState = (branchSeed + 13) % 128;
            String s = getPackageName(ex);
            branchSeed = (branchState + 79) % 128;
            return s;
        }

        /**
         * An overload separate from getPlacementId(CampaignEx), which uses the flag counters
         * instead. This one throws after a read when branchState + 47 is even, that is, when
         * branchState is odd.
         */
        public static String getPlacementId(MBridgeIds ids) {
            branchSeed = (branchState + 47) % 128;
            if (branchSeed % 2 == 0) {
                ids.getPlacementId();
                throw null;
            }
            return ids.getPlacementId();
        }

        /**
         * From a fresh start branchState is 8, which is even, so getRewardAmount runs, setting
         * branchSeed to 99 and then 63, which is odd, and returning. branchSeed ends at 31.
         */
        public static String readRewardAmount(RewardInfo info) {
            branchState = (branchSeed + 7) % 128;
            if (branchState % 2 != 0) {
                getRewardAmount(info);
                throw null;
            }
            String s = getRewardAmount(info);
            branchSeed = (branchState + 23) % 128;
            return s;
        }

        /**
         * From 0, branchSeed becomes 51 and then 83, which is odd, so the number is returned. An
         * even value, meaning an odd branchState, throws ArithmeticException after the read.
         */
        public static int readFirstCampaignNumber(CampaignEx ex) {
            branchSeed = (branchState + 51) % 128;
            int value = firstCampaignNumber(ex);
            branchSeed = (branchState + 83) % 128;
            if (branchSeed % 2 != 0) {
                return value;
            }
            int trap = 13 / 0;
            return value;
        }

        /**
         * Both tests reduce to the parity of branchState at entry. From 0, branchSeed is 25, which
         * is odd, so the id is read; branchState becomes 150 % 128 = 22, which is even, so it is
         * returned.
         */
        public static String getUnitId(MBridgeIds ids) {
            branchSeed = (branchState + 25) % 128;
            if (branchSeed % 2 == 0) {
                ids.getUnitId();
                throw null;
            }
            String unitId = ids.getUnitId();
            branchState = (branchSeed + 125) % 128;
            if (branchState % 2 == 0) {
                return unitId;
            }
            int trap = 50 / 0;
            return unitId;
        }

        /**
         * From a fresh start branchState becomes 82. getRewardName sets branchSeed to 129 % 128 =
         * 1, which is odd, reads the name, and stores 21; this method then stores 155 % 128 = 27.
         */
        public static String readRewardName(RewardInfo info) {
            branchState = (branchSeed + 81) % 128;
            String s = getRewardName(info);
            branchSeed = (branchState + 73) % 128;
            return s;
        }

        /**
         * branchState = branchSeed + 73, and then branchSeed = branchSeed + 158 modulo 128, which
         * keeps the parity of branchSeed at entry. An odd branchSeed passes; from 1 the values are
         * 74 and 31.
         */
        public static String getHtmlUrl(CampaignEx ex) {
            branchState = (branchSeed + 73) % 128;
            String htmlUrl = ex.getHtmlUrl();
            branchSeed = (branchState + 85) % 128;
            if (branchSeed % 2 != 0) {
                return htmlUrl;
            }
            int trap = 28 / 0;
            return htmlUrl;
        }

        /**
         * No parity test. branchSeed ends at entry branchSeed + 158 modulo 128, so its parity is
         * unchanged.
         */
        public static String getPkgSource(CampaignEx ex) {
            branchState = (branchSeed + 73) % 128;
            String pkgSource = ex.getPkgSource();
            branchSeed = (branchState + 85) % 128;
            return pkgSource;
        }

        /**
         * Throws after a read when branchSeed is even, since branchSeed + 37 is then odd. On
         * success branchState ends at branchSeed + 83.
         */
        public static String getNativeVideoTrackingString(CampaignEx ex) {
            branchState = (branchSeed + 37) % 128;
            if (branchState % 2 != 0) {
                ex.getNativeVideoTrackingString();
                throw null;
            }
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            branchState = (branchSeed + 83) % 128;
            return nativeVideoTrackingString;
        }

        /**
         * Both tests add an odd constant to branchSeed, so they agree: an odd branchSeed passes.
         * From 1 the values are 118 and 56.
         */
        public static long getCreativeId(CampaignEx ex) {
            branchState = (branchSeed + 117) % 128;
            if (branchState % 2 != 0) {
                ex.getCreativeId();
                throw null;
            }
            long creativeId = ex.getCreativeId();
            branchState = (branchSeed + 55) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return creativeId;
        }

        /**
         * trapped is true when branchState is odd; the HTML is read before the test.
         */
        public static String getBannerHtml(CampaignEx ex) {
            branchSeed = (branchState + 9) % 128;
            boolean trapped = branchSeed % 2 == 0;
            String bannerHtml = ex.getBannerHtml();
            if (trapped) {
                int trap = 22 / 0;
            }
            return bannerHtml;
        }

        /**
         * Throws after a read when branchState is odd; from 0, branchSeed is 1 and the URL is
         * returned.
         */
        public static String getVideoUrlEncode(CampaignEx ex) {
            branchSeed = (branchState + 1) % 128;
            if (branchSeed % 2 == 0) {
                ex.getVideoUrlEncode();
                throw null;
            }
            return ex.getVideoUrlEncode();
        }

        /**
         * branchSeed ends at entry branchSeed + 90, so the test passes when branchSeed is odd at
         * entry. From 1 the values are 10 and 91.
         */
        public static String getAdHtml(CampaignEx ex) {
            branchState = (branchSeed + 9) % 128;
            String adHtml = ex.getAdHtml();
            branchSeed = (branchState + 81) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return adHtml;
        }

        /**
         * Throws after a read when branchState is odd; from 0, branchSeed becomes 7 and the zip
         * string is returned.
         */
        public static String getAdZip(CampaignEx ex) {
            branchSeed = (branchState + 7) % 128;
            if (branchSeed % 2 == 0) {
                ex.getAdZip();
                throw null;
            }
            return ex.getAdZip();
        }

        /**
         * No parity test. branchSeed ends at branchSeed + 138 modulo 128, which keeps its parity.
         */
        public static String getId(CampaignEx ex) {
            branchState = (branchSeed + 41) % 128;
            String id = ex.getId();
            branchSeed = (branchState + 97) % 128;
            return id;
        }

        /**
         * Passes when branchSeed is odd, because branchSeed + 121 is then even. From 1,
         * branchState goes to 6 and then 122.
         */
        public static String getCampaignUnitId(CampaignEx ex) {
            branchState = (branchSeed + 5) % 128;
            String campaignUnitId = ex.getCampaignUnitId();
            branchState = (branchSeed + 121) % 128;
            if (branchState % 2 == 0) {
                return campaignUnitId;
            }
            int trap = 47 / 0;
            return campaignUnitId;
        }

        // Running counters that only steer the branches below.
        public static int flagCursor;
        /**
         * Starts at 1 while flagCursor starts at 0, and both stay in 0 to 127. findClass,
         * readFieldValue and createHandlerMap write these too, so a class lookup or a map build
         * changes what the next accessor below sees.
         */
        public static int flagSeed = 1;

        /**
         * (next % 2 != 0 ? 0 : 1) != 1 holds when next is odd, which happens when flagSeed is
         * even. From 1, next is 22, so the URL is read; flagCursor becomes 22 and flagSeed 25.
         */
        public static String getEndScreenUrl(CampaignEx campaignEx) {
            int next = flagSeed + 21;
            flagCursor = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                campaignEx.getEndScreenUrl();
                throw null;
            }
            String endScreenUrl = campaignEx.getEndScreenUrl();
            int after = flagCursor + 3;
            flagSeed = after % 128;
            int parity = after % 2;
            return endScreenUrl;
        }

        /**
         * The test throws when after is even, that is, when flagCursor is odd, and it comes after
         * the read. From 0, flagSeed goes to 29 and then 51, which is odd, so the URL is returned.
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

        /**
         * Throws after the read when flagCursor + 55 is even, that is, when flagCursor is odd.
         * From 0 it is 55, so the id is returned.
         */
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

        /**
         * after is flagCursor + 104 modulo 128, so it has the parity of flagCursor; an odd value
         * makes the ternary 31 and throws. From 0, flagSeed becomes 31 and flagCursor 104, which
         * is even, so the URL is returned.
         */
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

        /**
         * (next odd ? 43 : 48) == 43 holds when flagSeed is even, and in that case the link type
         * is read and then the method throws. From 1, next is 62, so the value is returned and
         * flagSeed becomes 171 % 128 = 43.
         */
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

        /**
         * No parity test. Both writes set flagSeed from the unchanged flagCursor, so the second
         * one, flagCursor + 43, is the one that remains.
         */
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

        /**
         * (next odd ? 64 : 88) != 88 holds when flagSeed is even. From 1, next is 22, so the URL
         * is read and flagSeed becomes 69.
         */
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

        /**
         * (after even ? 40 : 63) != 63 holds when flagCursor is odd. From 0, after is 35, so the
         * ad type is returned.
         */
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
            // A new map is built on every call, so callers never share one. If two keys decoded to
            // the same text, HashMap.put would keep only the later value.
            HashMap hashMap = new HashMap<>();
            // Each put follows one pattern: a seed char, a length and an offset are computed from
            // platform calls and passed to decodeString, and the interned result becomes the key
            // for a new empty anonymous Object. The base offsets rise with each entry, from 1700
            // to 2037, so each key reads its own stretch of charTable.
            char c = (char) (53940 - (ViewConfiguration.getTouchSlop() >> 8));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // (x < 0 ? -1 : x == 0 ? 0 : 1) turns a value into its sign, -1, 0 or 1, and this
            // idiom recurs throughout. With a positive global-action timeout, the length here is
            // 15.
            hashMap.put(decodeString(c, 16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    1700 - TextUtils.indexOf("", "", 0, 0)).intern(), new Object() { });
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Color.green(0) is 0, so the offset is 1715. The seed is 58803 plus the sign of the
            // scroll friction.
            hashMap.put(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58803),
                    14 - TextUtils.indexOf("", "", 0, 0), Color.green(0) + 1715).intern(), new Object() { });
            // Shifting the pid right by 22 gives 0 for any pid below 4194304, which leaves the
            // seed at 39301.
            char pidChar = (char) ((android.os.Process.myPid() >> 22) + 39301);
            int keyLength = TextUtils.indexOf("", "") + 11;
            float minVolume = AudioTrack.getMinVolume();
            hashMap.put(decodeString(pidChar, keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1729).intern(),
                    new Object() { });
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            hashMap.put(decodeString((char) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11, (ViewConfiguration.getTapTimeout() >> 16) + 1740)
                    .intern(), new Object() { });
            // Color.argb(0, 0, 0, 0) and MeasureSpec.makeMeasureSpec(0, 0) both evaluate to 0,
            // giving seed 61795 and length 11.
            hashMap.put(decodeString((char) (61795 - Color.argb(0, 0, 0, 0)), 11 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    1751 - TextUtils.getOffsetAfter("", 0)).intern(), new Object() { });
            hashMap.put(decodeString((char) (21890 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    10 - (ViewConfiguration.getScrollBarSize() >> 8), 1762 - TextUtils.getOffsetBefore("", 0)).intern(),
                    new Object() { });
            // Three sign values feed this key: the thread time compared with -1, the uptime with 0
            // and the packed child position with 0. Each contributes -1, 0 or 1 to the seed, the
            // length and the offset.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            hashMap.put(decodeString((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1773).intern(),
                    new Object() { });
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            hashMap.put(decodeString((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    23 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    1779 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new Object() { });
            // MeasureSpec.getMode(0) is 0, so the seed is 0 and the XOR with it leaves the table
            // characters unchanged apart from the position term.
            char modeChar = (char) View.MeasureSpec.getMode(0);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            hashMap.put(decodeString(modeChar, 10 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1802).intern(), new Object() { });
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
            // Color.blue(0) is 0, so this key is 13 characters long.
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
            // AndroidCharacter.getMirror returns '0' (48) for a character with no mirror form, so
            // the seed is 0. MeasureSpec.getSize(0) is 0, which fixes the offset at 1941.
            hashMap.put(decodeString((char) (AndroidCharacter.getMirror('0') - 48), ExpandableListView.getPackedPositionType(0L) + 10,
                    View.MeasureSpec.getSize(0) + 1941).intern(), new Object() { });
            hashMap.put(decodeString((char) TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21,
                    TextUtils.lastIndexOf("", '0', 0) + 1952).intern(), new Object() { });
            // Color.blue(0) is 0, so the seed is 11396.
            hashMap.put(decodeString((char) (Color.blue(0) + 11396), 15 - android.os.Process.getGidForName(""),
                    (KeyEvent.getMaxKeyCode() >> 16) + 1972).intern(), new Object() { });
            char edgeSlopChar = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63079);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an int, which is -16777216. The
            // length is therefore -16777196 + 16777216 = 20.
            int rgbLength = -16777196 - Color.rgb(0, 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            hashMap.put(decodeString(edgeSlopChar, rgbLength, 1989 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    new Object() { });
            char flingChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int jumpTapLength = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float minVolume1 = AudioTrack.getMinVolume();
            hashMap.put(decodeString(flingChar, jumpTapLength, 2008 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1)).intern(),
                    new Object() { });
            long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
            // getThreadPriority(0) asks about the calling thread. Adding 20 moves the range
            // -20..19 to 0..39, and shifting right by 6 turns that into 0, so the length is 15.
            hashMap.put(decodeString((char) ((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) + 60167),
                    15 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (android.os.Process.myTid() >> 22) + 2021)
                    .intern(), new Object() { });
            // PointF.length(0, 0) is the length of a zero vector, 0.0, so its sign is 0 and the
            // seed is 27643.
            float length = PointF.length(0.0F, 0.0F);
            hashMap.put(decodeString((char) (27643 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0, 0) + 2037)
                    .intern(), new Object() { });
            // After all puts the flag counters move once; from a fresh start flagCursor becomes
            // 56. No parity is tested here, so the map is always returned, but the new flagCursor
            // affects the next accessors.
            int next = flagSeed + 55;
            CampaignFieldReader.flagCursor = next % 128;
            int parity = next % 2;
            return hashMap;
        }

        /**
         * Chooses one of two argument sets by the parity of flagCursor + 93, decodes the config
         * key from charTable, and returns what the ConfigLookup from ServiceRegistry resolves for
         * MBConfiguration.class and that key. From a fresh start, 93 is odd, so the else branch
         * runs with seed 3112, length 18 and offset 0, because combineMeasuredStates(0, 0) and
         * makeMeasureSpec(0, 0) both return 0.
         */
        @Override
        public final String readFieldValue() {
            int next = flagCursor + 93;
            flagSeed = next % 128;
            int parity = next % 2;
            // fallback is 0 and serves as the even result in the final ternary, so that test reads
            // simply as: throw when after is odd.
            int fallback = 0;
            ConfigLookup lookup;
            Class<MBConfiguration> configClass;
            char keyChar;
            int keyLength;
            int keyOffset;
            // (parity == 0 ? 1 : 0) != 0 is simply parity == 0.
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
            // The key is interned before the lookup. resolve receives the class and the decoded
            // text, and its result is returned unchanged, null included.
            String value = lookup.resolve(configClass, decodeString(keyChar, keyLength, keyOffset).intern());
            // From a fresh start flagSeed was just set to 93, so after is 192, which is even, and
            // the value is returned. An odd sum throws after the lookup has already run.
            int after = flagSeed + 99;
            flagCursor = after % 128;
            if ((after % 2 != 0 ? 1 : fallback) == 1) {
                throw null;
            }
            return value;
        }
        /**
         * Read and written by findClass in the cases whose index depends on parity, together with
         * flagSeed; starts at 0.
         */
        public static int cursor;

        // Maps an encoded class-name key to the matching MBridge SDK class, or null when unknown.
        @Override
        public final Class findClass(String className) {
            // String.hashCode narrows the name to at most one case. The equals test against the
            // decoded name is still needed because different strings can share a hash. A null
            // className throws NullPointerException here.
            int hashCode = className.hashCode();
            // index keeps 33 when a case matches without assigning one. Case 1331885131 does this,
            // so that name resolves to LoadingActivity.
            int index = 33;
            // marker is 10 and serves only the test in case 892841421, where it makes the ternary
            // differ from 90 exactly when the names match.
            int marker = 10;
            // Leaving this block with break resolved skips the index = -1 below. A plain break out
            // of the switch falls through to it, so any hash or name mismatch ends as null.
            resolved: {
                // Each case decodes its expected name only after the hash has matched, so an
                // unrelated name costs one hashCode and one switch dispatch. intern() on some of
                // the decoded names does not affect equals, which compares contents.
                switch (hashCode) {
                    case -2107186802:
                        {
                            char c = (char) (49308 - TextUtils.getTrimmedLength(""));
                            int size = android.os.Process.getGidForName("") + 17;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (className.equals(decodeString(c, size, 454 +
                                    currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))) {
                                index = 22;
                                break resolved;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            char c = (char) Color.green(0);
                            int size = 15 - View.combineMeasuredStates(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decodeString(c, size, 548 +
                                    globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))) {
                                index = 27;
                                break resolved;
                            }
                            break;
                        }
                    // The test is inverted: a mismatch breaks out to the -1 path, and a match sets
                    // 45, MBridgeNativeEndCardView.
                    case -1945308362:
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
                            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int size = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if ((className.equals(decodeString(c, size, 892 +
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)) ? 1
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
                            char c = (char) (27090 - ExpandableListView.getPackedPositionType(0L));
                            int size = 46 - (ViewConfiguration.getTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeString(c, size, 845 +
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))) {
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
                        // The ternary yields 64 on a match and 94 otherwise, so != 94 is just the
                        // equals result. Index 60 resolves to OnMBMediaViewListener.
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
                            if (className.equals(decodeString(c,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 254).intern())) {
                                index = 14;
                                break resolved;
                            }
                            break;
                        }
                    case -1355055839:
                        if (className.equals(decodeString((char) View.combineMeasuredStates(0, 0), Color.alpha(0) + 52,
                                (android.os.Process.myTid() >> 22) + 915).intern())) {
                            index = 43;
                            break resolved;
                        }
                        break;
                    case -1346045035:
                        {
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            int size = Color.rgb(0, 0, 0) + 16777264;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeString(c, size, 709 +
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))) {
                                // Here the result depends on state. step is cursor + 15, so from
                                // cursor 0 it is 15, which is odd, and index 37 gives BaseWebView.
                                // An even step gives 96, which has no case in the second switch,
                                // so the result is null. flagSeed also takes the new value, which
                                // changes later accessor checks.
                                int step = cursor + 15;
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
                            char c = (char) (Color.rgb(0, 0, 0) + 16795875);
                            int size = 22 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            if (className.equals(decodeString(c,
                                    size, 1260 + ViewConfiguration.getKeyRepeatDelay() >> 16))) {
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
                            // cursor + 85 from 0 is 85, which is odd, so index 66 gives
                            // RewardInfo. An even step gives 76, which has no case below, so the
                            // result is null.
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
                            char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decodeString(c, size, 1427 +
                                    packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))) {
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
                            // 71 on a match and 3 otherwise, so != 3 means the names matched.
                            if ((className.equals(decodeString(c,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                                    623 - TextUtils.indexOf("", '0')).intern()) ? 71 : 3) != 3) {
                                // cursor + 3 from 0 is odd, giving 31, MBridgeSDK. An even step
                                // gives 84, which has no case below.
                                int step = cursor + 3;
                                flagSeed = step % 128;
                                index = step % 2 == 0 ? 84 : 31;
                                break resolved;
                            }
                            break;
                        }
                    case -75274960:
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
                            if ((className.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 7103),
                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.getTrimmedLength("") + 578).intern()) ? 75 : 33) != 33) {
                                // Stores flagSeed + 93 in cursor. The parity is computed but does
                                // not affect the index, which is 29, MBImageView, in this branch.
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
                            int size = 17 - (android.os.Process.myPid() >> 22);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(c, size, 637 +
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))) {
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
                            if (className.equals(decodeString(c, size, 181 + ViewConfiguration.getTouchSlop() >> 8))) {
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
                            if (className.equals(decodeString(c, size, 350 +
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))) {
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
                            if (className.equals(decodeString(c, size, 685 +
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))) {
                                index = 35;
                                break resolved;
                            }
                            break;
                        }
                    case 675209731:
                        if (className.equals(decodeString((char) (3343 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                10 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 125)
                                .intern())) {
                            // flagSeed + 119 from the initial flagSeed of 1 is 120, which is even,
                            // so index 7 gives CampaignEx. An odd step gives 78, which has no case
                            // below.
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
                            if (className.equals(decodeString(c,
                                    size, 417 + ViewConfiguration.getScrollBarSize() >> 8))) {
                                index = 20;
                                break resolved;
                            }
                            break;
                        }
                    case 824636291:
                        {
                            char c = (char) Color.alpha(0);
                            int size = Gravity.getAbsoluteGravity(0, 0) + 21;
                            float length = PointF.length(0.0F, 0.0F);
                            if (className.equals(decodeString(c,
                                    size, 135 + length > 0.0F ? 1 : length == 0.0F ? 0 : -1))) {
                                // flagSeed + 73 from 1 is 74, which is even, giving 8,
                                // InterVideoOutListener. An odd step gives 88, which has no case
                                // below.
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
                                // Moves cursor without affecting the index, 59,
                                // MBridgePlayableView.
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
                            // On a match the ternary gives marker, 10, which differs from 90, so
                            // index 25 is taken: BrowserView.
                            if ((!className.equals(decodeString(c, size, 493 + android.os.Process.myTid() >> 22)) ? 90 : marker) != 90) {
                                index = 25;
                                break resolved;
                            }
                            break;
                        }
                    case 897829864:
                        {
                            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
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
                            int size = -16777171 - Color.rgb(0, 0, 0);
                            if (className.equals(decodeString(c,
                                    size, 1135 + ViewConfiguration.getScrollBarSize() >> 8))) {
                                index = 49;
                                break resolved;
                            }
                            break;
                        }
                    case 989671232:
                        {
                            char c = (char) (65323 - AndroidCharacter.getMirror('0'));
                            int size = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            if (className.equals(decodeString(c, size, 967 + KeyEvent.getMaxKeyCode() >> 16))) {
                                index = 44;
                                break resolved;
                            }
                            break;
                        }
                    case 1014009286:
                        {
                            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int size = 21 - TextUtils.indexOf("", "", 0, 0);
                            if (className.equals(decodeString(c, size, 1047 + ViewConfiguration.getEdgeSlop() >> 16))) {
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
                            // cursor + 1 updates flagSeed; index 30 is set either way and yields
                            // MBImageView, the same class as index 29.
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
                                // Stores flagSeed + 21 in cursor; index 24, BaseFragment, does not
                                // depend on it.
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
                            // 33 on a match and 81 otherwise; != 33 breaks out on a mismatch.
                            if ((className.equals(decodeString((char) Color.alpha(0), Drawable.resolveOpacity(0, 0) + 20,
                                    222 - View.MeasureSpec.getMode(0)).intern()) ? 33 : 81) != 33) {
                                break;
                            }
                            // flagSeed + 115 from 1 is 116, which is even, giving 12,
                            // InterstitialListener. An odd step gives 90, which has no case below.
                            int step = flagSeed + 115;
                            cursor = step % 128;
                            index = step % 2 != 0 ? 90 : 12;
                            break resolved;
                        }
                    case 1331885131:
                        if (className.equals(decodeString((char) (1678 - AndroidCharacter.getMirror('0')),
                                15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 652 - TextUtils.indexOf("", '0'))
                                .intern())) {
                            // The one case that leaves the block without setting index, so the
                            // initial 33 stands and the result is LoadingActivity.
                            break resolved;
                        }
                        break;
                    case 1342927760:
                        {
                            char c = (char) (21311 - ExpandableListView.getPackedPositionGroup(0L));
                            int size = View.combineMeasuredStates(0, 0) + 22;
                            float minVolume = AudioTrack.getMinVolume();
                            if (className.equals(decodeString(c, size, 200 +
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))) {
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
                            if (className.equals(decodeString(c,
                                    size, 91 + ViewConfiguration.getFadingEdgeLength() >> 16))) {
                                index = 4;
                                break resolved;
                            }
                            break;
                        }
                    case 1492060322:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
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
                            int size = 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            if (className.equals(decodeString(c, size, 1570 +
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16))) {
                                index = 61;
                                break resolved;
                            }
                            break;
                        }
                    case 1664904176:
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
                            int size = 25 - ExpandableListView.getPackedPositionChild(0L);
                            if (className.equals(decodeString(c, size, 370 + ViewConfiguration.getKeyRepeatTimeout() >> 16))) {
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
                // Reached by every plain break, whether the hash had no case or the decoded name
                // differed.
                index = -1;
            }
            // Second stage: indices map to classes, and several pairs share one class because two
            // different names resolve to it. Any index without a case, -1 included, returns null.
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
                // 13 comes from case -323393690 and 14 from case -1358506046; both names yield
                // MBBannerView.
                case 13:
                case 14:
                    return MBBannerView.class;
                // 15 comes from case -1850171958 and 16 from case -1091491584.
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
                // 25 comes from case 892841421 and 26 from case 2118015322; both yield
                // BrowserView.
                case 25:
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                // 29 comes from case 114573451 and 30 from case 1118286493.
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
                // 36 comes from case 897829864 and 37 from the odd-step branch of case
                // -1346045035.
                case 36:
                case 37:
                    return BaseWebView.class;
                // 38 comes from case -1656370481 and 39 from case 1050400725.
                case 38:
                case 39:
                    return WindVaneWebView.class;
                // 40 comes from case -1702626105 and 41 from case -1728440643.
                case 40:
                case 41:
                    return MBridgeVideoView.class;
                // 42 comes from case -1874906197 and 43 from case -1355055839.
                case 42:
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                case 45:
                    return MBridgeNativeEndCardView.class;
                // 46 comes from case 1014009286 and 47 from case 1664904176.
                case 46:
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                case 49:
                    return MBridgeBaseView.class;
                // 50 comes from case 713779451 and 51 from case 2073767153.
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
                // 58 comes from case 1074855404 and 59 from case 858158177.
                case 58:
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    return BannerAdListener.class;
                // Index 62, from case -1058625022, returns the same AbstractJSActivity as index 3.
                case 62:
                    return AbstractJSActivity.class;
                // 63 comes from case -1119480813 and 64 from case -239039370.
                case 63:
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                // Reached for -1 and for the counter-chosen indices that have no case: 76, 78, 84,
                // 88, 90 and 96.
                default:
                    return null;
            }
        }

        /**
         * Has the same effect as ClassResolver.rethrow$: the cast to T is erased, so any Throwable
         * leaves undeclared and unwrapped.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        // The first commit calls these readers but lost their bodies and the CampaignEx getters
        // they stood for; each reads the matching value the CampaignEx stand-in keeps.
        private static String firstCampaignString(CampaignEx ex) {
            // Called from readFirstCampaignString on both of its paths. Unlike the public
            // wrappers, it moves no counter.
            return ex.firstCampaignString();
        }
        private static String secondCampaignString(CampaignEx ex) {
            // Called only from readSecondCampaignString, once on the returning path and once on
            // the path that then throws.
            return ex.secondCampaignString();
        }
        private static String thirdCampaignString(CampaignEx ex) {
            // Called only from readThirdCampaignString, before that method's trapped test.
            return ex.thirdCampaignString();
        }
        private static String fourthCampaignString(CampaignEx ex) {
            // Called only from readFourthCampaignString, on both of its paths.
            return ex.fourthCampaignString();
        }
        private static String fifthCampaignString(CampaignEx ex) {
            // Called only from readFifthCampaignString, which guards it with no parity test.
            return ex.fifthCampaignString();
        }
        private static String sixthCampaignString(CampaignEx ex) {
            // Called only from readSixthCampaignString, which guards it with no parity test.
            return ex.sixthCampaignString();
        }
        private static int firstCampaignNumber(CampaignEx ex) {
            // Called only from readFirstCampaignNumber, before that method's parity test.
            return ex.firstCampaignNumber();
        }
        private static int secondCampaignNumber(CampaignEx ex) {
            // Called only from readSecondCampaignNumber, before that method's trapped test.
            return ex.secondCampaignNumber();
        }
    }

    /**
     * Resolver for the com.mintegral.msdk classes. It is built like CampaignFieldReader but has
     * its own 2638-char table and keySeed fixed at class load. It uses opIndex and cursor for its
     * accessors and overrides, and a separate branchState and branchSeed that only findClass
     * touches. Its getters take com.mintegral.msdk.base.entity.CampaignEx, MTGRewardVideoActivity
     * or MTGBannerView, and its findClass covers indices 0 to 97.
     */
    public static final class CampaignAccessor extends ClassResolver
    {
        /**
         * Final reference set once in the static block. decodeString indexes it from keyOffset, so
         * every offset plus length used in this class must stay below 2638.
         */
        public static final char[] charTable;
        /**
         * Fixed multiplier for each position in decodeString; only its low 16 bits reach the
         * output.
         */
        public static final long keySeed;

        static {
            // Uses the same conversion as Instance: each string char becomes one byte, and byte
            // pairs become big-endian chars. At least 5276 bytes are needed, or get throws
            // BufferUnderflowException and the class fails to initialise.
            try {
                final char[] array = new char[2638];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1"))
                    .asCharBuffer().get(array, 0, 2638);
                charTable = array;
                keySeed = 4700714020688494348L;
            }
            catch (final Throwable thrown) {
                // Rethrows the original Throwable unchanged; the first user of the class then sees
                // it as ExceptionInInitializerError.
                throw rethrow$(thrown);
            }
        }
        /**
         * Forwards the name to ResolverBase unchanged.
         */
        public CampaignAccessor(final String targetPackage) {
            super(targetPackage);
        }


        // Decodes length chars of charTable from keyOffset, XOR-ing each with its index times keySeed and the key.
        public static String decodeString(char key, int length, int keyOffset)
        {
            // Synchronizes on the same DecodeLock.lock as CampaignFieldReader.decodeString,
            // because both use DecodeLock.index as their loop counter. A decode in one class
            // therefore waits for any decode in the other.
            synchronized (DecodeLock.lock) {
                final char[] keyChars = new char[length];
                DecodeLock.index = 0;
                // The loop tests the shared counter directly. A length of 0 skips it and returns
                // an empty string; a negative length has already failed at the array allocation.
                while (DecodeLock.index < length) {
                    char keyChar = charTable[keyOffset + DecodeLock.index];
                    // The position multiplies keySeed in long arithmetic and the cast keeps the
                    // low 16 bits. At position 0 the output is the table char XOR key.
                    keyChars[DecodeLock.index] = (char) (keyChar
                            ^ (DecodeLock.index * keySeed)
                            ^ key);
                    DecodeLock.index++;
                }
                return new String(keyChars);
            }
        }

        /**
         * opIndex starts at 0 and cursor at 1. Each accessor below writes one from the other plus
         * a constant, modulo 128, so the pair stays in 0 to 127 and records the call history.
         */
        public static int opIndex;
        public static int cursor = 1;

        /**
         * Returns MIntegralSDKFactory.getMIntegralSDK() as an Object. The result is kept when
         * cursor is odd at entry: from 1, opIndex becomes 30 and nextStep is 151, which is odd, so
         * cursor is 23 and the SDK is returned. An even cursor ends in ArithmeticException after
         * the factory call.
         */
        public static Object getSdkInstance()
        {
            int step = cursor + 29;
            opIndex = step % 128;

            Object result = MIntegralSDKFactory.getMIntegralSDK();

            int nextStep = opIndex + 121;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 66 / 0;
            }
            return result;
        }

        /**
         * step = cursor + 103 is odd when cursor is even; in that case the id is read and
         * NullPointerException follows. From 1, step is 104, so the id is returned and cursor
         * becomes 221 % 128 = 93.
         */
        public static String getCampaignId(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 103;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                target.getId();
                throw null;
            }
            String campaignId = target.getId();

            int nextStep = opIndex + 117;
            cursor = nextStep % 128;
            return campaignId;
        }

        /**
         * From a fresh start opIndex is 124, the inner call sets opIndex to 104 and cursor to 93,
         * and nextStep 176 is even, so the id is returned with opIndex at 48. Both this test and
         * the inner one pass exactly when cursor is odd at entry.
         */
        public static String extractCampaignId(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = cursor + 123;
            opIndex = step % 128;

            String campaignId = CampaignAccessor.getCampaignId(campaign);

            int nextStep = cursor + 83;
            opIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return campaignId;
        }

        /**
         * No parity test. It writes opIndex twice and never cursor, so the second write, cursor +
         * 99, is the one that remains.
         */
        public static String getAdvId(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 63;
            opIndex = step % 128;

            String advId = target.getAdvId();

            int nextStep = cursor + 99;
            opIndex = nextStep % 128;
            return advId;
        }

        /**
         * From a fresh start cursor becomes 59, getAdvId sets opIndex to 122 and then 30, and this
         * method sets cursor to 129 % 128 = 1, the value it started with.
         */
        public static String extractAdvId(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 59;
            cursor = step % 128;

            String advId = CampaignAccessor.getAdvId(campaign);

            int nextStep = opIndex + 99;
            cursor = nextStep % 128;
            return advId;
        }

        /**
         * Throws after reading when cursor is even, since cursor + 19 is then odd. From 1, step is
         * 20 and the URL is returned.
         */
        public static String getClickUrl(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = cursor + 19;
            opIndex = step % 128;
            boolean oddStep = step % 2 != 0;

            if (oddStep) {
                target.getClickURL();
                throw null;
            }
            return target.getClickURL();
        }

        /**
         * Passes when opIndex is even at entry. From 0, cursor becomes 7, so faultAfter is false;
         * getClickUrl computes 26, which is even, and reads; nextStep is 74, which is even, so the
         * URL is returned. An odd opIndex makes faultAfter true and fails after the read.
         */
        public static String extractClickUrl(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 7;
            cursor = step % 128;
            boolean faultAfter = step % 2 == 0;

            String clickUrl = CampaignAccessor.getClickUrl(campaign);
            if (faultAfter) {
                int fault = 89 / 0;
            }

            // cursor here is still the value set at entry, since getClickUrl writes only opIndex.
            // That makes this test agree with faultAfter.
            int nextStep = cursor + 67;
            opIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 13 / 0;
            }
            return clickUrl;
        }

        /**
         * Throws after a read when cursor is even. From 1, step is 2 and the ad type is returned.
         */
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

        /**
         * From 1, step is 122, which is even, so the guarded branch is skipped. getAdType then
         * sees cursor 1 and computes 2, and cursor becomes 51. An odd step, from an even cursor,
         * reads once and throws.
         */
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

        /**
         * Throws after a read when opIndex is odd, since opIndex + 53 is then even. From 0, step
         * is 53 and the link type is returned.
         */
        public static int getLinkType(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 53;
            cursor = step % 128;
            boolean evenStep = step % 2 == 0;

            if (evenStep) {
                target.getLinkType();
                throw null;
            }
            return target.getLinkType();
        }

        /**
         * From 1, step is 76, which is even, so getLinkType runs with opIndex 76 and computes 129,
         * which is odd, so the link type is returned. An even cursor at entry throws after one
         * read.
         */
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

        /**
         * No parity test; both writes go to cursor, and the second, opIndex + 125, is the one that
         * remains.
         */
        public static String getImageUrl(final com.mintegral.msdk.base.entity.CampaignEx target)
        {
            int step = opIndex + 21;
            cursor = step % 128;

            String imageUrl = target.getImageUrl();

            int nextStep = opIndex + 125;
            cursor = nextStep % 128;
            return imageUrl;
        }

        /**
         * faultAfter is true when opIndex is odd. From 0, cursor becomes 93, getImageUrl leaves it
         * at 125, and opIndex ends at 194 % 128 = 66.
         */
        public static String extractImageUrl(final com.mintegral.msdk.base.entity.CampaignEx campaign)
        {
            int step = opIndex + 93;
            cursor = step % 128;
            boolean faultAfter = step % 2 == 0;

            String imageUrl = CampaignAccessor.getImageUrl(campaign);
            if (faultAfter) {
                int fault = 60 / 0;
            }

            // Reads the cursor that getImageUrl just wrote, not the one set at entry.
            int nextStep = cursor + 69;
            opIndex = nextStep % 128;
            return imageUrl;
        }

        /**
         * Both tests are true exactly when opIndex is odd: faultAfter throws ArithmeticException,
         * while nextStep would throw NullPointerException. From 0, step is 25 and nextStep is 1,
         * both odd, so the URL is returned.
         */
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

        /**
         * From 0, cursor becomes 45 and faultAfter is false. getIconUrl sees opIndex 0 and passes,
         * and cursor ends at 13. An odd opIndex fails, in the inner getter first.
         */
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

        /**
         * Throws ArithmeticException after the read when opIndex is odd, because nextStep is
         * opIndex + 86 modulo 128. From 0, cursor becomes 15 and opIndex 86.
         */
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

        /**
         * From 1, opIndex becomes 64, which is even, so faultAfter is false. The inner getter
         * computes 79 and then 150, stores 22 in opIndex, and this method stores 61 in cursor.
         */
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

        /**
         * Fails after the read when opIndex is odd, since opIndex + 79 is then even. Both writes
         * go to cursor; from 0 they are 107 and then 79.
         */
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

        /**
         * From 1, step is 8, which is even, so getPackageName runs with opIndex 8 and ends at 87,
         * which is odd, so the name is returned. An even cursor at entry reads once and throws.
         */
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

        /**
         * evenStep is true when opIndex is odd; in that case the campaign is read and
         * NullPointerException follows. From 0, step is 51 and cursor ends at 39.
         */
        public static com.mintegral.msdk.base.entity.CampaignEx getCampaignEx(final com.mintegral.msdk.reward.player.MTGRewardVideoActivity target)
        {
            int step = opIndex + 51;
            cursor = step % 128;
            boolean evenStep = step % 2 == 0;

            if (evenStep) {
                target.getCampaignEx();
                throw null;
            }
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = target.getCampaignEx();

            int nextStep = opIndex + 39;
            cursor = nextStep % 128;
            return campaignEx;
        }

        /**
         * From 1, opIndex becomes 8, the inner call computes 59 and returns with cursor 47, and
         * nextStep 61 is odd, so the campaign is returned. An even cursor at entry throws from the
         * first branch.
         */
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

        /**
         * Passes when opIndex is even at entry. From 0, cursor becomes 43, applyBannerListener
         * computes 150 and then 109, and this method stores 95. The listener is attached inside
         * applyBannerListener before any check, so it stays attached even when a later check
         * throws.
         */
        public static void attachBannerListener(final com.mintegral.msdk.out.MTGBannerView target, final com.mintegral.msdk.out.BannerAdListener adListener)
        {
            int step = opIndex + 43;
            cursor = step % 128;

            CampaignAccessor.applyBannerListener(target, adListener);

            int nextStep = opIndex + 73;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 33 / 0;
            }
        }

        /**
         * Calls MTGBannerView.setBannerAdListener and then checks. opIndex becomes cursor + 107,
         * and nextStep is cursor + 194 modulo 128, so an even cursor throws ArithmeticException
         * after the listener is set.
         */
        public static void applyBannerListener(final com.mintegral.msdk.out.MTGBannerView target, final com.mintegral.msdk.out.BannerAdListener adListener)
        {
            int step = cursor + 107;
            opIndex = step % 128;

            target.setBannerAdListener(adListener);

            int nextStep = opIndex + 87;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 18 / 0;
            }
        }

        /**
         * From a fresh start step is 53, which is odd, so the first branch runs. Its seed, length
         * and offset come from the scroll-delay, window-slop and double-tap values shifted right,
         * and any of these below 65536 (256 for the slop) shifts to 0, leaving seed 0, length 18
         * and offset 0.
         */
        @Override
        public final String readFieldValue() {

            int step = opIndex + 53;
            cursor = step % 128;

            ConfigLookup lookupResult;
            Class<MTGConfiguration> configClass;
            char key;
            int length;
            int keyOffset;
            // The odd-step branch; with step 53 from a fresh start it is the one taken.
            if (step % 2 != 0) {
                lookupResult = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MTGConfiguration.class;
                key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                keyOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            } else {
                lookupResult = ServiceRegistry.getInstance().getConfigLookup();
                configClass = MTGConfiguration.class;
                key = (char) (ViewConfiguration.getScrollDefaultDelay() * 114);
                length = 110 >> (ViewConfiguration.getWindowTouchSlop() << 105);
                keyOffset = ViewConfiguration.getDoubleTapTimeout() << 108;
            }

            String decodedKey = CampaignAccessor.decodeString(key, length, keyOffset);
            // getString receives MTGConfiguration.class and the interned key. Its result is
            // returned unchanged, null included.
            String value = lookupResult.getString(configClass, decodedKey.intern());

            int nextStep = cursor + 59;
            opIndex = nextStep % 128;
            // cursor was just set to opIndex + 53, so nextStep has the parity of opIndex at entry.
            // An even opIndex therefore selects the first branch and the normal return together;
            // from 0, nextStep is 112.
            if (nextStep % 2 == 0) {
                return value;
            }
            int fault = 12 / 0;
            return value;
        }

        /**
         * Builds a new map of twelve entries. Each key is decoded from charTable at a base offset
         * between 2477 and 2629, and each value is a new instance of one of the CampaignHandler
         * classes, so every call produces fresh handlers.
         */
        @Override
        public final HashMap createHandlerMap() {

            final HashMap<String, Object> result = new HashMap<>();

            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Color.blue(0) is 0, so this key is 15 characters long; the offset is 2477 plus the
            // sign of the scroll friction.
            String key1 = CampaignAccessor.decodeString(
                    (char) (948 - KeyEvent.normalizeMetaState(KeyEvent.KEYCODE_UNKNOWN)),
                    15 + Color.blue(0),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2477
            );

            String intern1 = key1.intern();
            CampaignHandler5 handler5 = new CampaignHandler5();

            // HashMap.put replaces the value on an equal key. If two decoded keys ever coincided,
            // the earlier handler would be dropped.
            result.put(intern1, handler5);

            // Color.argb(0, 0, 0, 0) is 0, so the seed is 12072.
            String key2 = CampaignAccessor.decodeString(
                    (char) (12072 - Color.argb(0, 0, 0, 0)),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13,
                    (int) (2493 - ExpandableListView.getPackedPositionGroup(0L))
            );

            String intern2 = key2.intern();
            CampaignHandler3 handler3 = new CampaignHandler3();

            result.put(intern2, handler3);

            // TextUtils.indexOf on an empty string finds nothing and returns -1, so the seed is 0;
            // Color.argb(0, 0, 0, 0) adds nothing, leaving length 14.
            String key3 = CampaignAccessor.decodeString(
                    (char) (1 + TextUtils.indexOf("", '0', 0, 0)),
                    Color.argb(0, 0, 0, 0) + 14,
                    (int) (2506 + (android.os.Process.myPid() >> 22))
            );

            String intern3 = key3.intern();
            CampaignHandler7 handler7 = new CampaignHandler7();

            result.put(intern3, handler7);

            // TextUtils.indexOf on an empty string returns -1, which lowers the seed base 64324 by
            // one.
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

            String key6 = CampaignAccessor.decodeString(
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    12 + TextUtils.lastIndexOf("", '0'),
                    (int) (2542 - TextUtils.getOffsetBefore("", 0))
            );

            String intern6 = key6.intern();
            CampaignHandler10 handler10 = new CampaignHandler10();

            result.put(intern6, handler10);

            float minVolume = AudioTrack.getMinVolume();
            String key7 = CampaignAccessor.decodeString(
                    (char) (5031 + View.resolveSize(0, 0)),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10,
                    (int) (2553 - (ViewConfiguration.getTapTimeout() >> 16))
            );

            String intern7 = key7.intern();
            CampaignHandler6 handler6 = new CampaignHandler6();

            result.put(intern7, handler6);

            // Color.argb gives seed 0, and Color.red(0) is 0, so the offset is 2563.
            String key8 = CampaignAccessor.decodeString(
                    (char) Color.argb(0, 0, 0, 0),
                    7 + (android.os.Process.myPid() >> 22),
                    (int) (2563 - Color.red(0))
            );

            String intern8 = key8.intern();
            CampaignHandler14 handler14 = new CampaignHandler14();

            result.put(intern8, handler14);

            long uptimeMillis = SystemClock.uptimeMillis();
            String key9 = CampaignAccessor.decodeString(
                    (char) (61764 + (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    8 + View.resolveSizeAndState(0, 0, 0),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2569
            );

            String intern9 = key9.intern();
            CampaignHandler15 handler15 = new CampaignHandler15();

            result.put(intern9, handler15);

            // Color.red(0) adds nothing, so this key is 28 characters long.
            String key10 = CampaignAccessor.decodeString(
                    (char) (4725 + (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    28 + Color.red(0),
                    (int) (2578 - View.combineMeasuredStates(0, 0))
            );

            String intern10 = key10.intern();
            CampaignHandler1 handler1 = new CampaignHandler1();

            result.put(intern10, handler1);

            // (byte) keeps only the low 8 bits of the modifier mask, as a signed value, before it
            // is added to 2607.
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

            // From a fresh start opIndex is 0, so nextStep 57 is odd and the map is returned. An
            // even sum throws after the whole map has been built.
            int nextStep = opIndex + 57;
            cursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }

            return result;
        }
        // Counters that drive the opaque branch conditions below.
        public static int branchState;
        /**
         * Start at 0 and 1. In this class only findClass reads or writes them, and only in the
         * cases whose index depends on parity.
         */
        public static int branchSeed = 1;

        // First pass picks a result index from the hash and the decoded name; second pass maps it to a class.
        @Override
        public final Class findClass(String canonicalName) {
            // A null canonicalName throws NullPointerException here. Otherwise the hash selects
            // one case, and equals against the decoded name confirms it.
            int hashCode = canonicalName.hashCode();
            // Stays 21 when a matching case sets nothing, as case 1306792763 does, so that name
            // resolves to MTGInterstitialVideoHandler.
            int classIndex = 21;
            // zero serves as the non-matching value in the ternaries of cases -2088438133 and
            // 604727084.
            int zero = 0;
            // break matched skips the classIndex = -1 at the end of the block; a plain break
            // reaches it.
            matched: {
                switch (hashCode) {
                    case -2128525576:
                        if (canonicalName.equals(decodeString((char) (Color.red(0) + 45246), 11 - View.resolveSize(0, 0),
                                TextUtils.indexOf("", "") + 848).intern())) {
                            // branchSeed + 91 from 1 is 92, which is even, giving 40, TabListView.
                            // An odd step gives 78, MintegralBaseView.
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
                            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            int length = 39 - TextUtils.indexOf("", "", 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (canonicalName.equals(decodeString(seed, length, 554 +
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))) {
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
                            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 57;
                            // (match ? 1 : zero) != 1 breaks out on a mismatch; a match sets 80,
                            // MintegralClickMiniCardView.
                            if ((canonicalName.equals(decodeString(seed, length, 1830 +ViewConfiguration.getLongPressTimeout() >> 16)) ? 1 : zero) != 1) {
                                break;
                            }
                            classIndex = 80;
                            break matched;
                        }
                    case -2083223016:
                        {
                            // classIndex is set to 23 before the test. On a mismatch the plain
                            // break still ends with -1, so only a match yields
                            // MTGBidInterstitialVideoHandler.
                            classIndex = 23;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char seed = (char) (52743 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int length = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            if (canonicalName.equals(decodeString(seed, length, 488 + ViewConfiguration.getEdgeSlop() >> 16))) {
                                break matched;
                            }
                            break;
                        }
                    case -2030516682:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            char seed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 47724);
                            int nameLength = TextUtils.getTrimmedLength("") + 53;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (canonicalName.equals(decodeString(seed, nameLength, 1684 +zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1))) {
                                classIndex = 76;
                                break matched;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            char seed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (canonicalName.equals(decodeString(seed, nameLength, 981 +uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))) {
                                classIndex = 47;
                                break matched;
                            }
                            break;
                        }
                    case -1978654101:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15109);
                            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38;
                            if (canonicalName.equals(decodeString(seed,
                                    length, 1036 + ViewConfiguration.getKeyRepeatDelay() >> 16))) {
                                classIndex = 51;
                                break matched;
                            }
                            break;
                        }
                    case -1969670564:
                        {
                            char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22495);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = 54 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            if (canonicalName.equals(decodeString(seed, length, 2141 +ViewConfiguration.getMinimumFlingVelocity() >> 16))) {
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
                                // Moves branchState; the index 14, MTGInterstitialActivity, is
                                // fixed.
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
                            // branchSeed + 37 from 1 is 38, which is even, giving 74,
                            // MintegralNativeEndCardView. An odd step gives 71,
                            // MintegralVastEndCardView, the class case -1874906197 also yields.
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
                            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // 7 on a match and 64 otherwise, so != 64 is the equals result.
                            if ((canonicalName.equals(decodeString(seed, length, 608 +
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)) ? 7 : 64) != 64) {
                                classIndex = 28;
                                break matched;
                            }
                            break;
                        }
                    case -1702626105:
                        {
                            // Preset to 69 like case -2083223016. A match keeps it,
                            // MintegralVideoView, after moving branchSeed; a mismatch ends as -1.
                            classIndex = 69;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31242);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            if (canonicalName.equals(decodeString(seed,
                                    length, 1431 + (byte) KeyEvent.getModifierMetaStateMask()))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 19 +
                                    elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))) {
                                classIndex = 0;
                                break matched;
                            }
                            break;
                        }
                    case -1656370481:
                        {
                            char seed = (char) TextUtils.indexOf("", "", 0, 0);
                            int length = 15 - ExpandableListView.getPackedPositionType(0L);
                            if (canonicalName.equals(decodeString(seed, length, 1296 +ViewConfiguration.getPressedStateDuration() >> 16))) {
                                classIndex = 65;
                                break matched;
                            }
                            break;
                        }
                    case -1537112313:
                        {
                            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            int length = (KeyEvent.getMaxKeyCode() >> 16) + 21;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (canonicalName.equals(decodeString(seed, length, 2323 +uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 518 + ViewConfiguration.getTapTimeout() >> 16))) {
                                classIndex = 24;
                                break matched;
                            }
                            break;
                        }
                    case -1458291270:
                        // Color.rgb(0, 0, 0) + 16777356 gives offset 140, and Color.green(0) + 17
                        // gives length 17.
                        if (canonicalName.equals(decodeString((char) (-1 - android.os.Process.getGidForName("")), Color.green(0) + 17,
                                Color.rgb(0, 0, 0) + 16777356).intern())) {
                            classIndex = 7;
                            break matched;
                        }
                        break;
                    case -1325137233:
                        {
                            char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3900);
                            float maxVolume = AudioTrack.getMaxVolume();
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
                            int length = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (canonicalName.equals(decodeString(seed, length, 2256 +complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1135 +
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))) {
                                classIndex = 56;
                                break matched;
                            }
                            break;
                        }
                    case -1061727315:
                        {
                            char seed = (char) (57248 - ExpandableListView.getPackedPositionType(0L));
                            int length = (android.os.Process.myPid() >> 22) + 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (canonicalName.equals(decodeString(seed, length, 353 +
                                    elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))) {
                                classIndex = 18;
                                break matched;
                            }
                            break;
                        }
                    case -1058625022:
                        {
                            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = TextUtils.indexOf("", "") + 24;
                            if (canonicalName.equals(decodeString(seed, length, 2232 +
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16))) {
                                // branchState + 107 from 0 is 107, which is odd, giving 91, the
                                // AbstractJSActivity from com.mintegral.msdk.video.signal. An even
                                // step gives 113, which has no case below, so the result is null.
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
                            int length = 13 - ExpandableListView.getPackedPositionType(0L);
                            if (canonicalName.equals(decodeString(seed, length, 303 +
                                    ViewConfiguration.getPressedStateDuration() >> 16))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1887 +elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1))) {
                                classIndex = 81;
                                break matched;
                            }
                            break;
                        }
                    case -894298414:
                        {
                            char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51917);
                            int length = 23 - MotionEvent.axisFromString("");
                            if (canonicalName.equals(decodeString(seed,
                                    length, 2040 +ViewConfiguration.getScrollBarSize() >> 8))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1964 +ViewConfiguration.getMaximumDrawingCacheSize() >> 24))) {
                                classIndex = 83;
                                break matched;
                            }
                            break;
                        }
                    case -558926374:
                        {
                            char seed = (char) (TextUtils.lastIndexOf("", '0') + 19543);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // Inverted test: a mismatch breaks. -16775230 - Color.rgb(0, 0, 0) is
                            // -16775230 + 16777216 = 1986, the offset.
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
                            if (canonicalName.equals(decodeString(seed, length, 645 + ViewConfiguration.getFadingEdgeLength() >> 16))) {
                                classIndex = 30;
                                break matched;
                            }
                            break;
                        }
                    case -461263347:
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
                            if (canonicalName.equals(decodeString(seed, length, 2426 +uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 755 +
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))) {
                                classIndex = 36;
                                break matched;
                            }
                            break;
                        }
                    case -228661957:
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 1217 +(byte) KeyEvent.getModifierMetaStateMask()))) {
                                classIndex = 61;
                                break matched;
                            }
                            break;
                        }
                    case -156796625:
                        {
                            char seed = (char) Color.red(0);
                            float minVolume = AudioTrack.getMinVolume();
                            int length = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            if (canonicalName.equals(decodeString(seed,
                                    length, 1738 + ViewConfiguration.getWindowTouchSlop() >> 8))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1074 + ViewConfiguration.getFadingEdgeLength() >> 16))) {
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 157 + ViewConfiguration.getKeyRepeatDelay() >> 16))) {
                                classIndex = 8;
                                break matched;
                            }
                            break;
                        }
                    case 154057692:
                        // Color.rgb(0, 0, 0) + 16777233 is 17, the name length here.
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
                            if (canonicalName.equals(decodeString(seed, length, 904 +
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))) {
                                classIndex = 43;
                                break matched;
                            }
                            break;
                        }
                    case 388542383:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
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
                            // Color.rgb(0, 0, 0) + 16798505 is 21289, used as the seed. The
                            // ternary gives 87 on a match and 69 otherwise.
                            char seed = (char) (Color.rgb(0, 0, 0) + 16798505);
                            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                            if ((canonicalName.equals(decodeString(seed, length, 75 + ViewConfiguration.getTouchSlop() >> 8))
                                    ? 87 : 69) != 69) {
                                // branchSeed + 37 from 1 is 38, and (38 odd ? 81 : 1) is 1, which
                                // is not 81, so index 3, VideoWebViewActivity. An odd step gives
                                // 5, the AbstractJSActivity from com.mintegral.msdk.video.js.
                                int step = branchSeed + 37;
                                branchState = step % 128;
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
                            // Inverted ternary: a match gives zero, which differs from 1, so 60 is
                            // set.
                            if ((!canonicalName.equals(decodeString(seed, length, 1204 +
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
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
                            if (canonicalName.equals(decodeString(seed, length, 185 +
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16))) {
                                // branchState + 9 from 0 is 9, which is odd, giving 10, the
                                // com.mintegral CampaignEx. An even step gives 89,
                                // OnMTGMediaViewListener.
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
                            if (canonicalName.equals(decodeString(seed, length, 1804 + ViewConfiguration.getDoubleTapTimeout() >> 16))) {
                                // branchSeed + 19 from 1 is 20, which is even, giving 79,
                                // MintegralClickMiniCardView. An odd step gives 59,
                                // IDownloadListener.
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
                            if (canonicalName.equals(decodeString(seed, length, 594 +packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1024 +android.os.Process.myPid() >> 22))) {
                                // Moves branchState; index 50, MTGImageView, is fixed.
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
                            if (canonicalName.equals(decodeString(seed, length, 195 + ViewConfiguration.getTapTimeout() >> 16))) {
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 699 +(byte) KeyEvent.getModifierMetaStateMask()))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 1451 +
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))) {
                                classIndex = 70;
                                break matched;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // 92 on a match and 69 otherwise, so != 69 is the equals result.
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 368 + ViewConfiguration.getKeyRepeatDelay() >> 16))) {
                                classIndex = 19;
                                break matched;
                            }
                            break;
                        }
                    case 985183301:
                        // 47 on a match and 2 otherwise; index 93 is the mtgsignalcommon
                        // BaseWebView.
                        if ((canonicalName.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63531),
                                (android.os.Process.myPid() >> 22) + 51, 2273 - Color.argb(0, 0, 0, 0)).intern()) ? 47
                                : 2) != 2) {
                            classIndex = 93;
                            break matched;
                        }
                        break;
                    case 989671232:
                        {
                            char seed = (char) (AndroidCharacter.getMirror('0') + 29693);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (canonicalName.equals(decodeString(seed, length, 1579 +uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))) {
                                classIndex = 73;
                                break matched;
                            }
                            break;
                        }
                    case 1014009286:
                        {
                            char seed = (char) Drawable.resolveOpacity(0, 0);
                            int length = TextUtils.indexOf("", '0') + 22;
                            if (canonicalName.equals(decodeString(seed, length, 1664 +ViewConfiguration.getScrollBarFadeDuration() >> 16))) {
                                classIndex = 75;
                                break matched;
                            }
                            break;
                        }
                    case 1027072306:
                        {
                            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = KeyEvent.keyCodeFromString("") + 36;
                            if (canonicalName.equals(decodeString(seed, length, 316 +ViewConfiguration.getEdgeSlop() >> 16))) {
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
                        // -16777197 - Color.rgb(0, 0, 0) is 19, the length.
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 2344 + (byte) KeyEvent.getModifierMetaStateMask()))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 440 +
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))) {
                                // Leaves with classIndex still at its initial 21.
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
                            if (canonicalName.equals(decodeString(seed,
                                    nameLength, 1311 + length > 0.0F ? 1 : length == 0.0F ? 0 : -1))) {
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
                            char seed = (char) (AndroidCharacter.getMirror('0') - 48);
                            int length = 16 - View.resolveSizeAndState(0, 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (canonicalName.equals(decodeString(seed, length, 96 +
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))) {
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
                            if (canonicalName.equals(decodeString(seed, length, 2215 +
                                    packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))) {
                                classIndex = 90;
                                break matched;
                            }
                            break;
                        }
                    case 1541095059:
                        {
                            char seed = (char) TextUtils.indexOf("", "", 0, 0);
                            int length = 21 - Color.blue(0);
                            if (canonicalName.equals(decodeString(seed, length, 717 +android.os.Process.myPid() >> 22))) {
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 997 + ViewConfiguration.getWindowTouchSlop() >> 8))) {
                                classIndex = 48;
                                break matched;
                            }
                            break;
                        }
                    case 1659288939:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            int length = TextUtils.indexOf("", "", 0, 0) + 11;
                            if (canonicalName.equals(decodeString(seed,
                                    length, 812 + ViewConfiguration.getWindowTouchSlop() >> 8))) {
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
                        // -16777169 - Color.rgb(0, 0, 0) is 47, the length.
                        if (canonicalName.equals(decodeString((char) Color.blue(0), -16777169 - Color.rgb(0, 0, 0),
                                TextUtils.indexOf("", "") + 1249).intern())) {
                            // branchState + 63 from 0 is 63, which is odd, giving 64, the
                            // mtgjscommon BaseWebView. An even step gives 19, MTGBannerWebView.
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 467 +ViewConfiguration.getJumpTapTimeout() >> 16))) {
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
                            if (canonicalName.equals(decodeString(seed,
                                    length, 1755 + ViewConfiguration.getJumpTapTimeout() >> 16))) {
                                classIndex = 78;
                                break matched;
                            }
                            break;
                        }
                    case 2038381641:
                        {
                            // Color.rgb(0, 0, 0) + 16777216 is 0, so the seed char is 0.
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
                            if (canonicalName.equals(decodeString(seed, length, 1227 +
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))) {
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
                // Any plain break lands here and forces the null result.
                classIndex = -1;
            }
            // Second stage: pairs of indices share a class where two names resolve to it, and any
            // index without a case returns null.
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
                // Index 5 is reached both from case -1940754118 and from the odd-step branch of
                // case 522506349.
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
                // 16 comes from case -931831919 and 17 from case 1027072306; both yield
                // MTGBannerView.
                case 16:
                case 17:
                    return MTGBannerView.class;
                // 18 comes from case -1061727315. 19 comes from case 963675317 and from the
                // even-step branch of case 1746536452.
                case 18:
                case 19:
                    return MTGBannerWebView.class;
                case 20:
                    return MTGInterstitialHandler.class;
                case 21:
                    return MTGInterstitialVideoHandler.class;
                case 22:
                    return MTGRewardVideoHandler.class;
                case 23:
                    return MTGBidInterstitialVideoHandler.class;
                case 24:
                    return MTGBidRewardVideoHandler.class;
                // 25 comes from case 1163838042 and 26 from case -2127096804.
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
                // 36 comes from case -249445036 and 37 from case -461263347.
                case 36:
                case 37:
                    return WallViewPager.class;
                case 38:
                    return WallService.class;
                case 39:
                    return ImpressionCampaignExModel.class;
                case 40:
                    return TabListView.class;
                // 41 comes from case 388542383 and 42 from case 1491724830.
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
                // Reached for -1 and for 113, the one index chosen above that has no case.
                default:
                    return null;
            }
        }

        /**
         * Same erasure pattern as rethrow$: the cast to T lets any Throwable leave undeclared and
         * unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
