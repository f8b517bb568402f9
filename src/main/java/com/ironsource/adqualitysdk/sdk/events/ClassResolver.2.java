package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

public abstract class ClassResolver extends ResolverBase {
    public static final char[] separatorChars = {'/'};

    /**
     * These are static accessors for MBridge campaign, id, reward and banner values. Each one
     * updates the shared counters, and their parity can make the call throw after or instead of
     * returning the value.
     */
    public static final class CampaignFieldReader extends ClassResolver {
        // Counters that drive the opaque branch checks in every accessor below.
        public static int branchState;
        /**
         * Each accessor sets one counter from the other plus a constant, mod 128. Since 128 is
         * even, the result has the same parity as the sum, so an odd constant flips parity.
         * Starting from 1, getPackageName sets branchState to 52, which is even, so it returns
         * normally.
         */
        public static int branchSeed = 1;
        public static char[] charTable;
        public static long key;

        public CampaignFieldReader(String name) {
            super(name);
        }

        public static String readNativeVideoTrackingString(CampaignEx ex) {
            branchState = (branchSeed + 5) % 128;
            String s = getNativeVideoTrackingString(ex);
            branchState = (branchSeed + 103) % 128;
            return s;
        }

        public static String getPackageName(CampaignEx ex) {
            branchState = (branchSeed + 51) % 128;
            // The parity is captured before the getter runs, so the package name is always read
            // first. With branchSeed 2, branchState becomes 53, and the division throws
            // ArithmeticException after the read.
            boolean trapped = branchState % 2 != 0;
            String packageName = ex.getPackageName();
            if (trapped) {
                int trap = 7 / 0;
            }
            return packageName;
        }

        public static String readBannerHtml(CampaignEx ex) {
            branchSeed = (branchState + 97) % 128;
            boolean trapped = branchSeed % 2 == 0;
            // The trap flag is fixed before getBannerHtml changes branchSeed, so the later value
            // does not decide this check.
            String s = getBannerHtml(ex);
            if (trapped) {
                int trap = 23 / 0;
            }
            return s;
        }

        public static String readHtmlUrl(CampaignEx ex) {
            branchState = (branchSeed + 43) % 128;
            // On an odd branchState the getter still runs and its result is dropped before
            // NullPointerException is thrown. The getter also rewrites both counters, so the
            // second check below depends on the state it leaves.
            if (branchState % 2 != 0) {
                getHtmlUrl(ex);
                throw null;
            }
            String s = getHtmlUrl(ex);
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

        public static String readVideoUrlEncode(CampaignEx ex) {
            branchSeed = (branchState + 125) % 128;
            boolean trapped = branchSeed % 2 == 0;
            String s = getVideoUrlEncode(ex);
            if (trapped) {
                int trap = 62 / 0;
            }
            // This second update uses the branchState that getVideoUrlEncode left behind, and an
            // even result throws NullPointerException even though the URL was read.
            branchSeed = (branchState + 69) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return s;
        }

        public static long readCreativeId(CampaignEx ex) {
            branchSeed = (branchState + 79) % 128;
            long creativeId = getCreativeId(ex);
            // getCreativeId returns only when it leaves branchState even. Adding 37 then makes
            // branchSeed odd, so the throw below is not reached after a normal return from that
            // call.
            branchSeed = (branchState + 37) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return creativeId;
        }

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

        public static String readSecondCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 75) % 128;
            if (branchSeed % 2 == 0) {
                secondCampaignString(ex);
                throw null;
            }
            return secondCampaignString(ex);
        }

        public static String readAdHtml(CampaignEx ex) {
            branchSeed = (branchState + 23) % 128;
            if (branchSeed % 2 == 0) {
                getAdHtml(ex);
                throw null;
            }
            return getAdHtml(ex);
        }

        public static String readId(CampaignEx ex) {
            branchState = (branchSeed + 35) % 128;
            String s = getId(ex);
            branchState = (branchSeed + 37) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return s;
        }

        public static String getRewardAmount(RewardInfo info) {
            branchSeed = (branchState + 91) % 128;
            String rewardAmount = info.getRewardAmount();
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return rewardAmount;
        }

        public static int readSecondCampaignNumber(CampaignEx ex) {
            branchSeed = (branchState + 77) % 128;
            boolean trapped = branchSeed % 2 == 0;
            // The parity is taken before the read, so the number is always fetched before any
            // ArithmeticException.
            int value = secondCampaignNumber(ex);
            if (trapped) {
                int trap = 0 / 0;
            }
            branchState = (branchSeed + 71) % 128;
            return value;
        }

        public static String readFirstCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 125) % 128;
            if (branchSeed % 2 == 0) {
                firstCampaignString(ex);
                throw null;
            }
            return firstCampaignString(ex);
        }

        public static String readThirdCampaignString(CampaignEx ex) {
            branchState = (branchSeed + 1) % 128;
            boolean trapped = branchState % 2 != 0;
            String s = thirdCampaignString(ex);
            if (trapped) {
                int trap = 26 / 0;
            }
            return s;
        }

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

        public static String readFifthCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 59) % 128;
            String s = fifthCampaignString(ex);
            branchState = (branchSeed + 95) % 128;
            return s;
        }

        public static String readUnitId(MBridgeIds ids) {
            branchSeed = (branchState + 11) % 128;
            String s = getUnitId(ids);
            branchSeed = (branchState + 93) % 128;
            return s;
        }

        public static boolean isCompleteView(RewardInfo info) {
            branchState = (branchSeed + 13) % 128;
            boolean completeView = info.isCompleteView();
            branchState = (branchSeed + 39) % 128;
            return completeView;
        }

        // Decodes length chars from charTable at offset, XOR-ing each with its position times key and with xorKey.
        public static String decodeString(char xorKey, int length, int offset) {
            // The loop index lives in the shared DecodeLock.index and is reset below, so the whole
            // decode runs while holding DecodeLock.lock. A length of 0 returns an empty string at
            // once, and a negative length fails when the array is allocated.
            synchronized (DecodeLock.lock) {
                char[] decoded = new char[length];
                DecodeLock.index = 0;
                while (true) {
                    int position = DecodeLock.index;
                    if (position >= length) {
                        return new String(decoded);
                    }
                    // The XOR is done in long because key is long, and the casts keep only the low
                    // 16 bits. At position 0 the key term is 0, so only xorKey applies. offset +
                    // length must not pass the end of charTable, and charTable must be set before
                    // the first call.
                    decoded[position] = (char) (int) (charTable[offset + position] ^ position * key ^ xorKey);
                    position++;
                    DecodeLock.index = position;
                }
            }
        }

        public static String readSixthCampaignString(CampaignEx ex) {
            branchState = (branchSeed + 3) % 128;
            String s = sixthCampaignString(ex);
            branchState = (branchSeed + 3) % 128;
            return s;
        }

        public static String readPlacementId(MBridgeIds ids) {
            branchState = (branchSeed + 39) % 128;
            String s = getPlacementId(ids);
            branchState = (branchSeed + 89) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return s;
        }

        public static void applyBannerAdListener(MBBannerView view, BannerAdListener listener) {
            branchState = (branchSeed + 115) % 128;
            boolean trapped = branchState % 2 != 0;
            // The listener is installed before the parity trap, and a later exception does not
            // undo it.
            setBannerAdListener(view, listener);
            if (trapped) {
                int trap = 58 / 0;
            }
            branchSeed = (branchState + 77) % 128;
        }

        public static boolean readCompleteView(RewardInfo info) {
            branchSeed = (branchState + 107) % 128;
            boolean completeView = isCompleteView(info);
            branchState = (branchSeed + 23) % 128;
            // The flag has already been read, but it is returned only on an even branchState. An
            // odd value ends in ArithmeticException.
            if (branchState % 2 == 0) {
                return completeView;
            }
            int trap = 3 / 0;
            return completeView;
        }

        public static String readFourthCampaignString(CampaignEx ex) {
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                fourthCampaignString(ex);
                throw null;
            }
            return fourthCampaignString(ex);
        }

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

        public static void setBannerAdListener(MBBannerView view, BannerAdListener listener) {
            branchState = (branchSeed + 21) % 128;
            // The listener is always passed to the view. A null view raises NullPointerException
            // after branchState has already been updated.
            view.setBannerAdListener(listener);
            branchSeed = (branchState + 79) % 128;
        }

        public static Object getMBridgeSDK() {
            branchSeed = (branchState + 97) % 128;
            // On an even branchSeed the factory is still called before NullPointerException is
            // thrown, so any side effect of getMBridgeSDK happens either way.
            if (branchSeed % 2 == 0) {
                MBridgeSDKFactory.getMBridgeSDK();
                throw null;
            }
            // The returned SDK object is released only if branchState comes out even after the
            // second update.
            Object mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            branchState = (branchSeed + 59) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return mBridgeSDK;
        }

        public static String readPackageName(CampaignEx ex) {
            branchState = (branchSeed + 13) % 128;
            String s = getPackageName(ex);
            branchSeed = (branchState + 79) % 128;
            return s;
        }

        public static String getPlacementId(MBridgeIds ids) {
            branchSeed = (branchState + 47) % 128;
            if (branchSeed % 2 == 0) {
                ids.getPlacementId();
                throw null;
            }
            return ids.getPlacementId();
        }

        public static String readRewardAmount(RewardInfo info) {
            branchState = (branchSeed + 7) % 128;
            // An odd branchState still calls getRewardAmount, which changes branchSeed, before
            // NullPointerException is thrown.
            if (branchState % 2 != 0) {
                getRewardAmount(info);
                throw null;
            }
            String s = getRewardAmount(info);
            branchSeed = (branchState + 23) % 128;
            return s;
        }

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

        public static String getUnitId(MBridgeIds ids) {
            branchSeed = (branchState + 25) % 128;
            // The unit id is returned only if branchState is even after the read. An odd value
            // throws ArithmeticException instead.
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

        public static String readRewardName(RewardInfo info) {
            branchState = (branchSeed + 81) % 128;
            String s = getRewardName(info);
            branchSeed = (branchState + 73) % 128;
            return s;
        }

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

        public static String getPkgSource(CampaignEx ex) {
            branchState = (branchSeed + 73) % 128;
            String pkgSource = ex.getPkgSource();
            branchSeed = (branchState + 85) % 128;
            return pkgSource;
        }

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

        public static long getCreativeId(CampaignEx ex) {
            branchState = (branchSeed + 117) % 128;
            if (branchState % 2 != 0) {
                ex.getCreativeId();
                throw null;
            }
            long creativeId = ex.getCreativeId();
            // Both checks must see an even branchState for the id to be returned. The first check
            // throws before the value is used, the second after.
            branchState = (branchSeed + 55) % 128;
            if (branchState % 2 != 0) {
                throw null;
            }
            return creativeId;
        }

        public static String getBannerHtml(CampaignEx ex) {
            branchSeed = (branchState + 9) % 128;
            boolean trapped = branchSeed % 2 == 0;
            String bannerHtml = ex.getBannerHtml();
            if (trapped) {
                int trap = 22 / 0;
            }
            return bannerHtml;
        }

        public static String getVideoUrlEncode(CampaignEx ex) {
            branchSeed = (branchState + 1) % 128;
            if (branchSeed % 2 == 0) {
                ex.getVideoUrlEncode();
                throw null;
            }
            return ex.getVideoUrlEncode();
        }

        public static String getAdHtml(CampaignEx ex) {
            branchState = (branchSeed + 9) % 128;
            String adHtml = ex.getAdHtml();
            branchSeed = (branchState + 81) % 128;
            if (branchSeed % 2 == 0) {
                throw null;
            }
            return adHtml;
        }

        public static String getAdZip(CampaignEx ex) {
            branchSeed = (branchState + 7) % 128;
            if (branchSeed % 2 == 0) {
                ex.getAdZip();
                throw null;
            }
            return ex.getAdZip();
        }

        public static String getId(CampaignEx ex) {
            branchState = (branchSeed + 41) % 128;
            String id = ex.getId();
            branchSeed = (branchState + 97) % 128;
            return id;
        }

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
    }
}
