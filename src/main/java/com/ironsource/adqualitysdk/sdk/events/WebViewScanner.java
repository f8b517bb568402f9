/*
 * Finds WebViews inside Android view trees and gives each one a scan entry whose script callbacks
 * lead back to this scanner's handlers. The constructor reads a JSON object into ScanConfig and
 * registers a tracker with LifecycleHub. That tracker adds or removes one shared layout listener
 * on views. Each layout change calls trackView, which loads the configured class, checks the
 * current and owning activities, and submits a background walk of the tree. The matches go to
 * visitViews and scanView, which apply package and filter checks before creating entries. Three
 * WeakHashMaps keep per-view state without keeping views alive.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewScanner extends BaseScanner<View, Activity> {

    /**
     * Maps each WebView that has been set up to its ViewScanEntry. The weak keys let an entry drop
     * out once its view is garbage collected.
     */
    public final WeakHashMap scanEntries = new WeakHashMap();
    /**
     * Marks views this scanner has already claimed. scanView checks it so that a WebView gets only
     * one entry, and a root view is handled again only when retrackOwned is set.
     */
    public final WeakHashMap viewOwners = new WeakHashMap();
    /**
     * Records which views carry layoutListener. attachView fills it and detachView clears it, so
     * it always matches the listeners that were added.
     */
    public final WeakHashMap layoutListeners = new WeakHashMap();

    /**
     * Loaded by trackView from the configured class name on first use, then reused for every later
     * walk. It stays null until a lookup succeeds.
     */
    public Class webViewClass;
    /**
     * Starts as an empty ScanConfig with null strings, false flags and empty lists, until
     * configure replaces it.
     */
    public ScanConfig config = new ScanConfig();
    public ViewFilter filter;
    public View.OnLayoutChangeListener layoutListener;
    public ViewLayoutTracker attachTracker;
    /**
     * Shared buffer for the background walk. Each task clears it, fills it, and copies it before
     * visiting, so later tasks cannot change a queue already handed off.
     */
    public final ArrayList pendingViews = new ArrayList();

    /**
     * configure runs first so config and filter exist before any callback fires. The tracker is
     * registered last, after layoutListener is built, because attachView adds that listener.
     */
    public WebViewScanner(JSONObject cfg, ViewFilter viewFilter) {
        configure(cfg, viewFilter);
        layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                    int oldTop, int oldRight, int oldBottom) {
                // A failure here is passed to ErrorReporter and not thrown back into the view's
                // layout pass.
                try {
                    trackView(view);
                } catch (Throwable e) {
                    // Both labels are built at call time by decodeLayoutMessage. The trailing
                    // false is passed to ErrorReporter.report unchanged.
                    ErrorReporter.report(decodeLayoutMessage((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43,
                            "").intern(),
                            decodeLayoutMessage(TextUtils.indexOf("", "", 0) + 65407,
                            "").intern(), e, false);
                }
            }
        };
        // Every attached view gets the same listener instance, so a layout change on any of them
        // reaches trackView with that view.
        attachTracker = new ViewLayoutTracker() {
            @Override
            public final void attachView(View view) {
                view.addOnLayoutChangeListener(layoutListener);
                // The view is added to the map after the listener is added, so the map only lists
                // views that really carry it.
                layoutListeners.put(view, layoutListener);
            }

            @Override
            public final void detachView(View view) {
                view.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(view);
            }
        };
        // LifecycleHub decides when attachView and detachView run for each view.
        LifecycleHub.getInstance().register(attachTracker);
    }

    // Decodes an obfuscated string literal.
    public static String decodeMasked(int seed, String encoded) {
        // Runs under MaskCipher.lock because index and offset are shared static fields. The first
        // four characters of the expanded array act as a key and are left out of the result.
        char[] source = encoded.toCharArray();
        synchronized (MaskCipher.lock) {
            char[] chars = MaskCipher.expand(7346747129423838729L, source, seed);
            MaskCipher.index = 4;
            while (true) {
                int position = MaskCipher.index;
                // The loop runs from index 4 to the end. Each character is XORed with the key
                // character at index mod 4 and with the offset times the constant, truncated to 16
                // bits. For example, index 5 uses chars[1] and offset 1.
                if (position >= chars.length) {
                    // The returned string starts after the four key characters, so its length is
                    // the expanded length minus four.
                    return new String(chars, 4, chars.length - 4);
                }
                position -= 4;
                MaskCipher.offset = position;
                int current = MaskCipher.index;
                chars[current] = (char) (int) (chars[current] ^ chars[current % 4]
                        ^ MaskCipher.offset * 7346747129423838729L);
                MaskCipher.index++;
            }
        }
    }

    // Decodes an obfuscated string literal used when reporting layout errors.
    public static String decodeLayoutMessage(int seed, String encoded) {
        // Holds SeedCipher.lock because seed and index are shared static fields. The output has
        // the same length as the input. The character at position p becomes source[p] XOR (seed
        // times p) XOR the constant, cut to 16 bits, so position 0 only gets the constant.
        char[] source = encoded.toCharArray();
        synchronized (SeedCipher.lock) {
            SeedCipher.seed = seed;
            char[] chars = new char[source.length];
            SeedCipher.index = 0;
            while (true) {
                int position = SeedCipher.index;
                if (position >= source.length) {
                    return new String(chars);
                }
                chars[position] = (char) (int) (source[position] ^ SeedCipher.seed * position ^ 0x52b64ee51661549aL);
                SeedCipher.index++;
            }
        }
    }

    /**
     * Replaces the whole configuration, so a later call discards every earlier setting. A null
     * viewFilter makes scanView accept every view without the package check.
     */
    public final void configure(JSONObject cfg, ViewFilter viewFilter) {
        config = new ScanConfig(cfg);
        filter = viewFilter;
    }

    /**
     * Scans each view by index with the current config. An empty list does nothing.
     */
    public final void visitViews(List views) {
        int i = 0;
        while (i < views.size()) {
            scanView((View) views.get(i), config);
            i++;
        }
    }

    /**
     * Once a view is accepted there are two paths. With trackRootView, the view itself is the
     * target and goes to handleScriptEnd with an empty JSON object and a null activity. Otherwise,
     * the WebViews under it are collected and each new one gets a ViewScanEntry. Package prefixes
     * come from the config field, while the other settings come from the cfg argument.
     */
    public final void scanView(View view, ScanConfig cfg) {
        boolean accepted;
        if (filter != null) {
            // Only views whose package starts with one of the configured prefixes (first three segments) pass.
            boolean packageAllowed = true;
            // A null or empty prefix list leaves packageAllowed true, so only the filter decides.
            List prefixes = config.packagePrefixes;
            if (prefixes != null && !prefixes.isEmpty()) {
                packageAllowed = false;
                String packageName = view.getClass().getPackage().getName();
                Iterator iterator = prefixes.iterator();
                while (iterator.hasNext()) {
                    String prefix = (String) iterator.next();
                    // An empty prefix is set to null, and the isEmpty check below then stops it
                    // from matching.
                    if (TextUtils.isEmpty(prefix)) {
                        prefix = null;
                    } else {
                        // The prefix is split on a separator and the first three parts are joined
                        // again. A four-part prefix is cut to its first three parts, so it matches
                        // any package that starts with those three.
                        List parts = Arrays.asList(prefix.split(decodeMasked(-TextUtils.lastIndexOf("", '0'),
                                "").intern()));
                        if (parts.size() > 3) {
                            prefix = TextUtils.join(decodeMasked(1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    "").intern(), parts.subList(0, 3));
                        }
                    }
                    // The first matching prefix ends the loop. If none match, packageAllowed stays
                    // false.
                    if (!TextUtils.isEmpty(prefix) && packageName.startsWith(prefix)) {
                        packageAllowed = true;
                        break;
                    }
                }
            }
            // The short circuit means filter.accepts runs only when the package check passes.
            accepted = packageAllowed && filter.accepts(view);
        } else {
            accepted = true;
        }

        if (accepted) {
            if (cfg.trackRootView) {
                // The first time a view is seen, it is claimed and handleScriptEnd fires once.
                // Later sightings fire it again only when retrackOwned is set. Either way the
                // method returns without walking the tree.
                if (viewOwners.get(view) == null) {
                    viewOwners.put(view, this);
                    handleScriptEnd(new JSONObject(), view, null);
                    return;
                }
                if (cfg.retrackOwned) {
                    handleScriptEnd(new JSONObject(), view, null);
                }
                return;
            }
            ArrayList<WebView> targets = new ArrayList<>();
            // The walk collects WebView descendants into targets. The root view is added on its
            // own when it is itself a WebView.
            ViewTreeWalker.walk(view, WebView.class, false, cfg.deepScan, ScanConfig.includeListOf(cfg),
                    ScanConfig.excludeListOf(cfg), targets);
            if (view instanceof WebView) targets.add((WebView) view);
            for (WebView wv : targets) {
                // WebViews that are already claimed are skipped, so repeated layout scans of the
                // same tree never create a second entry.
                if (viewOwners.get(wv) != null) continue;
                String cls = wv.getClass().getName();
                // Only WebViews whose runtime class name starts with the configured prefix get an
                // entry. Other WebViews are left unclaimed and are checked again on the next scan.
                if (cls.startsWith(cfg.webViewClassPrefix)) {
                    ViewScanEntry entry = new ViewScanEntry();
                    scanEntries.put(wv, entry);
                    String bridgeCode = cfg.scriptCode;
                    // A null or empty id value gives a null id list. Otherwise the value is split
                    // into a fixed-size list.
                    List bridgeIds = TextUtils.isEmpty(cfg.idListValue) ? null
                            : Arrays.asList(cfg.idListValue.split(decodeMasked(
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, "").intern()));
                    boolean secure = cfg.secure;
                    boolean skipHidden = cfg.skipHidden;
                    boolean notify = cfg.notifyOnLoad;
                    boolean debug = cfg.debug;
                    entry.secure = secure;
                    entry.skipHidden = skipHidden;
                    entry.injector = new ScriptInjector(bridgeCode, debug);
                    entry.notifyOnLoad = notify;
                    entry.idList = bridgeIds;
                    // Each of the eight callbacks casts the target to WebView and the owner to
                    // Activity, then forwards to the handler with the same name. A wrong type
                    // would raise ClassCastException.
                    ScriptEvents.ScriptCallback cb = new ScriptEvents.ScriptCallback() {
                        @Override
                        public final void onScriptStart(JSONObject meta, Object target, Object owner) {
                            handleScriptStart(meta, (WebView) target, (Activity) owner);
                        }

                        @Override
                        public final void onScriptStartData(JSONObject meta, Object target, Object data, Object owner) {
                            handleScriptStartData(meta, (WebView) target, data, (Activity) owner);
                        }

                        @Override
                        public final void onScriptEnd(JSONObject meta, Object target, Object owner) {
                            handleScriptEnd(meta, (WebView) target, (Activity) owner);
                        }

                        @Override
                        public final void onScriptError(JSONObject meta, Object target, Object owner) {
                            handleScriptError(meta, (WebView) target, (Activity) owner);
                        }

                        @Override
                        public final void onScriptReady(JSONObject meta, Object target, Object owner) {
                            handleScriptReady(meta, (WebView) target, (Activity) owner);
                        }

                        @Override
                        public final void onScriptReadyData(JSONObject meta, Object target, Object data, Object owner) {
                            handleScriptReadyData(meta, (WebView) target, data, (Activity) owner);
                        }

                        @Override
                        public final void onScriptCancel(JSONObject meta, Object target, Object owner) {
                            handleScriptCancel(meta, (WebView) target, (Activity) owner);
                        }

                        @Override
                        public final void onScriptCancelData(JSONObject meta, Object target, Object data, Object owner) {
                            handleScriptCancelData(meta, (WebView) target, data, (Activity) owner);
                        }
                    };
                    entry.setCallback(cb);
                    entry.setView(wv);
                    // The key is the WebView's hashCode in hexadecimal; for example, hash 255
                    // gives "ff".
                    entry.setKey(Integer.toHexString(wv.hashCode()));
                    // The view is marked as claimed only after its entry has been fully filled in.
                    viewOwners.put(wv, this);
                }
            }
        }
    }

    @Override
    public final String createDescriptor(Object obj) {
        return null;
    }

    /**
     * Runs on the thread that delivered the layout change and hands the tree walk to a background
     * task. It returns early when there is no current activity, or when the view's activity class
     * is in the excluded list. Any Throwable, including a class that cannot be loaded, is logged
     * and not rethrown.
     */
    public final void trackView(final View target) {
        try {
            if (webViewClass == null) {
                // If Class.forName fails, control goes to the catch and webViewClass stays null,
                // so the next layout change tries again.
                webViewClass = Class.forName(ScanConfig.targetClassNameOf(config));
            }
            final Activity current = ActivityProvider.getInstance().getCurrentActivity();
            if (current == null) return;
            // The owning activity is looked up only when the exclusion list is non-empty, so that
            // lookup is skipped when no exclusions are configured.
            if (!ScanConfig.excludedActivitiesOf(config).isEmpty()) {
                Activity owner = ViewTreeWalker.getActivity(target);
                if (owner != null && ScanConfig.excludedActivitiesOf(config).contains(owner.getClass().getName())) {
                    return;
                }
            }
            TaskRunner.submit(new BackgroundTask() {
                @Override
                public final void execute() {
                    // pendingViews is cleared and filled here, then copied into queue, so a
                    // deferred visit works on a snapshot.
                    pendingViews.clear();
                    final ArrayList hits = pendingViews;
                    // A null target means the whole current activity is walked instead of one
                    // subtree.
                    if (target != null) {
                        ViewTreeWalker.walk(target, webViewClass, false, config.deepScan, ScanConfig.includeListOf(config), ScanConfig.excludeListOf(config), hits);
                    } else {
                        ViewTreeWalker.walkActivity(current, webViewClass, config.deepScan, ScanConfig.includeListOf(config), ScanConfig.excludeListOf(config), hits);
                    }
                    // The target is added itself when it matches the class and the include and
                    // exclude lists.
                    if (ViewTreeWalker.matches(target, webViewClass, null, ScanConfig.includeListOf(config), ScanConfig.excludeListOf(config))) {
                        pendingViews.add(target);
                    }
                    final ArrayList queue = new ArrayList(pendingViews);
                    // deferVisit defaults to true when read from JSON, and in that case visiting
                    // is posted as a further task instead of running inline.
                    if (config.deferVisit) {
                        TaskRunner.postLater(new BackgroundTask() {
                            @Override
                            public final void execute() {
                                visitViews(queue);
                            }
                        });
                    } else {
                        visitViews(queue);
                    }
                }
            });
        } catch (Throwable caught) {
            // The log line is built as label, target class name, label, then the exception's
            // localized message.
            AdQualityLogger.plain(decodeMasked(-MotionEvent.axisFromString(""), "").intern(),
                    new StringBuilder()
                    .append(decodeMasked(-(byte) KeyEvent.getModifierMetaStateMask(), "").intern())
                    .append(ScanConfig.targetClassNameOf(config))
                    .append(decodeMasked(1 - ExpandableListView.getPackedPositionGroup(0L), "").intern())
                    .append(caught.getLocalizedMessage()).toString());
        }
    }

    /**
     * Holds the parsed scan settings. The no-argument constructor leaves strings null, flags false
     * and lists empty.
     */
    public final class ScanConfig {
        public static final byte[] encodedTable = {};
        public String targetClassName;
        public String webViewClassPrefix;
        public String scriptCode;
        public boolean notifyOnLoad;
        public String idListValue;
        public boolean trackRootView;
        public boolean retrackOwned;
        public boolean deepScan;
        public boolean secure;
        public boolean debug;
        public boolean skipHidden;
        public boolean deferVisit;
        /**
         * The lists start empty so their getters never return null. The JSON constructor replaces
         * a list only when the parsed value is non-null.
         */
        public List includeList = new ArrayList();
        public List excludedActivities = new ArrayList();
        public List excludeList = new ArrayList();
        public List packagePrefixes = new ArrayList();

        public ScanConfig() {
        }

        /**
         * Each key name is built by decodeBlocks or decodeBytes from arguments computed with
         * platform calls. A missing key gives an empty string from optString and false from
         * optBoolean, except secure and deferVisit, which default to true.
         */
        public ScanConfig(JSONObject cfg) {
            targetClassName = cfg.optString(decodeBlocks((ViewConfiguration.getScrollBarSize() >> 8) + 15,
                    "").intern());

            short prefixShift = (short) (118 - TextUtils.lastIndexOf("", '0', 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int prefixLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 78;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int prefixFirst = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1959206510;
            int prefixStart = -104307986 - TextUtils.indexOf("", "", 0, 0);
            webViewClassPrefix = cfg.optString(decodeBytes((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 57),
                    prefixLength, prefixFirst, prefixStart, prefixShift).intern());

            scriptCode = cfg.optString(decodeBlocks(9 - MotionEvent.axisFromString(""),
                    "").intern());
            notifyOnLoad = cfg.optBoolean(decodeBlocks((ViewConfiguration.getLongPressTimeout() >> 16) + 16,
                    "").intern());
            float length = PointF.length(0.0F, 0.0F);
            cfg.optBoolean(decodeBlocks((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18,
                    "").intern());

            short idsShift = (short) (-101 - ImageFormat.getBitsPerPixel(0));
            int idsLength = -81 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int idsFirst = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1959206531;
            int idsStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 104307974;
            idListValue = cfg.optString(decodeBytes((byte) ((android.os.Process.myPid() >> 22) + 98),
                    idsLength, idsFirst, idsStart, idsShift).intern());

            short rootShift = (short) (-110 - View.getDefaultSize(0, 0));
            int rootLength = -80 - Color.blue(0);
            int rootFirst = TextUtils.getOffsetBefore("", 0) + 1959206519;
            int rootStart = -104307966 - ExpandableListView.getPackedPositionGroup(0L);
            trackRootView = cfg.optBoolean(decodeBytes((byte) (-50 - AndroidCharacter.getMirror('0')),
                    rootLength, rootFirst, rootStart, rootShift).intern());

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short retrackShift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 116);
            float maxVolume = AudioTrack.getMaxVolume();
            int retrackLength = -71 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float currentScrollFriction = ViewConfiguration.getScrollFriction();
            int retrackFirst = (currentScrollFriction > 0.0F ? 1 : currentScrollFriction == 0.0F ? 0 : -1) + 1959206515;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int retrackStart = -104307957 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            retrackOwned = cfg.optBoolean(decodeBytes((byte) (KeyEvent.getDeadChar(0, 0) + 26),
                    retrackLength, retrackFirst, retrackStart, retrackShift).intern());

            long currentZoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            deepScan = cfg.optBoolean(decodeBlocks(10
                    - (currentZoomControlsTimeout < 0L ? -1 : currentZoomControlsTimeout == 0L ? 0 : 1),
                    "").intern());

            short secureShift = (short) (Color.alpha(0) - 41);
            int secureLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 77;
            int secureFirst = Color.argb(0, 0, 0, 0) + 1959206531;
            long uptimeMillis = SystemClock.uptimeMillis();
            int secureStart = -104307939 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The explicit true makes secure default to on when the key is absent.
            secure = cfg.optBoolean(decodeBytes((byte) (-24
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    secureLength, secureFirst, secureStart, secureShift).intern(), true);

            short debugShift = (short) (103 - KeyEvent.keyCodeFromString(""));
            int debugLength = -80 - TextUtils.getOffsetAfter("", 0);
            int debugFirst = 1959206530 - TextUtils.lastIndexOf("", '0', 0, 0);
            int debugStart = View.getDefaultSize(0, 0) - 104307928;
            debug = cfg.optBoolean(decodeBytes((byte) (51 - View.MeasureSpec.getSize(0)),
                    debugLength, debugFirst, debugStart, debugShift).intern());

            short hiddenShift = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 59);
            int hiddenLength = TextUtils.indexOf("", "", 0) - 63;
            int hiddenFirst = 1959206525 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int hiddenStart = -104307919 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            skipHidden = cfg.optBoolean(decodeBytes((byte) (Color.blue(0) + 42),
                    hiddenLength, hiddenFirst, hiddenStart, hiddenShift).intern());

            deferVisit = cfg.optBoolean(decodeBlocks(View.MeasureSpec.getMode(0) + 24,
                    "").intern(), true);

            // When JsonArrayParser.parse returns null for a missing array, the default empty list
            // is kept.
            List ids = JsonArrayParser.parse(cfg.optJSONArray(decodeBlocks(Color.alpha(0) + 7,
                    "").intern()));
            if (ids != null) includeList = ids;
            List excluded = JsonArrayParser.parse(cfg.optJSONArray(decodeBlocks(
                    18 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    "").intern()));
            if (excluded != null) excludedActivities = excluded;
            List roots = JsonArrayParser.parse(cfg.optJSONArray(decodeBlocks(12 - TextUtils.indexOf("", '0', 0),
                    "").intern()));
            if (roots != null) excludeList = roots;
            List containers = JsonArrayParser.parse(cfg.optJSONArray(decodeBlocks(View.MeasureSpec.getMode(0) + 13,
                    "").intern()));
            if (containers != null) packagePrefixes = containers;
        }

        /**
         * Static accessors like this let the outer scanner pass a config's lists straight into
         * ViewTreeWalker calls.
         */
        public static List excludeListOf(ScanConfig cfg) {
            return cfg.excludeList;
        }

        public static List includeListOf(ScanConfig cfg) {
            return cfg.includeList;
        }

        // Decodes an obfuscated string literal, two characters per 16-round block.
        public static String decodeBlocks(int length, String encoded) {
            // Holds BlockCipher.lock because position is a shared static field. The input is read
            // two characters at a time and each pair is run through 16 rounds, so a six-character
            // input gives three blocks.
            char[] source = encoded.toCharArray();
            synchronized (BlockCipher.lock) {
                char[] chars = new char[source.length];
                BlockCipher.position = 0;
                char[] block = new char[2];
                while (true) {
                    int position = BlockCipher.position;
                    if (position >= source.length) {
                        // Only the first length characters are returned. new String throws if
                        // length is larger than the decoded array.
                        return new String(chars, 0, length);
                    }
                    block[0] = source[position];
                    position++;
                    block[1] = source[position];
                    // sum is an int and falls by 40503 each round. The first round uses 58224 and
                    // the second uses 17721. The char casts cut each result to 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = block[1];
                        char low = block[0];
                        // The high half is updated from the low half and sum, then the low half
                        // from the new high half. This order within each round must be kept.
                        char decodedHigh = (char) (high - (low + sum ^ (low << 4) + 59863 ^ (low >>> 5) + 24716));
                        block[1] = decodedHigh;
                        block[0] = (char) (low - ((decodedHigh >>> 5) + 38722 ^ (decodedHigh + sum ^ (decodedHigh << 4) + 39360)));
                        sum -= 40503;
                    }
                    int target = BlockCipher.position;
                    chars[target] = block[0];
                    chars[target + 1] = block[1];
                    BlockCipher.position = target + 2;
                }
            }
        }

        public static String targetClassNameOf(ScanConfig cfg) {
            return cfg.targetClassName;
        }

        // Decodes an obfuscated string literal from the byte table.
        public static String decodeBytes(byte key, int length, int first, int start, short shift) {
            // Holds ByteCipher.lock because index, key, current, previous and count are shared
            // static fields. The result has count characters, where count is length plus 90; for
            // example, length -80 gives 10 characters.
            String result;
            synchronized (ByteCipher.lock) {
                StringBuilder builder = new StringBuilder();
                int count = length + 90;
                int adjust = 0;
                // When count works out to -1 (length -91), the count is read from the table
                // instead, and adjust shifts the start index by one.
                if (count == -1) {
                    adjust = 1;
                }
                if (adjust != 0) {
                    count = (byte) (encodedTable[start + 104307986] + 90);
                }
                // A count of zero or less skips the loop and returns an empty string.
                if (count > 0) {
                    int index;
                    try {
                        // The read starts at start plus count minus 2 plus the fixed offset, and
                        // moves backward through the table one byte per character.
                        index = (start + count + -2 + 104307986) + adjust;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    ByteCipher.index = index;
                    ByteCipher.key = key;
                    // The first character comes from first alone. Each later character is the
                    // previous one plus ((table byte plus shift) XOR key), so the string is a
                    // running sum of deltas.
                    builder.append(ByteCipher.current = (char) (first - 1959206414));
                    ByteCipher.previous = ByteCipher.current;
                    ByteCipher.count = 1;
                    while (ByteCipher.count < count) {
                        byte value = encodedTable[ByteCipher.index--];
                        builder.append(ByteCipher.current = (char) (ByteCipher.previous + ((byte) (value + shift) ^ ByteCipher.key)));
                        ByteCipher.previous = ByteCipher.current;
                        ByteCipher.count++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        /**
         * Activity class names listed here make trackView skip views whose owning activity matches
         * one of them.
         */
        public static List excludedActivitiesOf(ScanConfig scanConfig) {
            return scanConfig.excludedActivities;
        }
    }
}
