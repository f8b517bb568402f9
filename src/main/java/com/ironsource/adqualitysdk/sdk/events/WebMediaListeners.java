/*
 * Entry points that take a positional argument list, pull typed values out with getArg, and either
 * build callback objects around an EventHandler or attach listeners through ListenerFactory. The
 * create methods take a handler, a bound-argument list and sometimes a sync flag. They return a
 * callback that later calls the handler with the event values placed before the bound ones by
 * appendArgs. If an Exception is thrown, they log it under the context's name and return null. The
 * bind methods take a target, a listener and an optional flag. They wrap the listener in a
 * TaskRunner-deferring wrapper unless that flag is true. decodeName and decodeBytes build messages
 * from the two key tables under static locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebMediaListeners extends BaseProvider {

    // Cipher tables for decodeBytes and decodeName.
    public static final byte[] sByteKeys = {};
    public static final char[] sCharKeys = {};

    public static WebChromeClient createChromeClient(List<Object> args) {
        return WebClientFactory.createChromeClient(getArg(args, 0, WebView.class));
    }

    public static WebViewClient createWebViewClient(List<Object> args) {
        return WebClientFactory.createWebViewClient(getArg(args, 0, WebView.class));
    }

    /**
     * Gives null when index 0 yields no ResultHolder, and otherwise the holder's stored value.
     */
    public static Object getHandlerResult(List<Object> args) {
        ResultHolder holder = getArg(args, 0, ResultHolder.class);
        if (holder == null) {
            return null;
        }
        return holder.getValue();
    }

    /**
     * TypeUtils.toBoolean converts whatever object is at index 0, so callers need not pass a
     * Boolean.
     */
    public static boolean isArgTrue(List<Object> args) {
        return TypeUtils.toBoolean(getArg(args, 0, Object.class));
    }

    public static Object runScriptAction(List<Object> args) {
        // Index 0 must hold a WebViewHost; a null there makes the next call throw
        // NullPointerException.
        final WebViewHost bridge = getArg(args, 0, WebViewHost.class);
        bridge.setChromeClient();
        return null;
    }

    /**
     * The host is obtained for the WebView at index 0, with a name from decodeName using key 127
     * and false as the third argument.
     */
    public static WebViewHost createJsBridge(List<Object> args) {
        return WebViewHost.getInstance(
                getArg(args, 0, WebView.class), decodeName(127, "").intern(), false);
    }

    /**
     * Counterpart of runScriptAction: it reads the same WebViewHost from index 0 but installs the
     * WebViewClient instead of the chrome client.
     */
    public static Object runScriptCleanup(List<Object> args) {
        final WebViewHost bridge = getArg(args, 0, WebViewHost.class);
        bridge.setWebViewClient();
        return null;
    }

    public static View.OnTouchListener createTouchListener(List<Object> args) {
        return ListenerFactory.createOnTouchListener(getArg(args, 0, View.class));
    }

    /**
     * Queues the Callback2 at index 0, such as a DeferredAction from createDeferredAction, with
     * LifecycleFrameDispatcher; unregisterCallback removes it again with dequeueListener.
     */
    public static Object bindCompletionListenerStatic(List<Object> args) {
        Callback2 r = getArg(args, 0, Callback2.class);
        LifecycleFrameDispatcher.getInstance().enqueueListener(r);
        return null;
    }

    public static Object unregisterCallback(List<Object> args) {
        Callback2 r = getArg(args, 0, Callback2.class);
        LifecycleFrameDispatcher.getInstance().dequeueListener(r);
        return null;
    }

    public static View.OnClickListener createClickListener(List<Object> args) {
        return ListenerFactory.createOnClickListener(getArg(args, 0, View.class));
    }

    /**
     * Builds a new list with the given values first and the list's elements after, leaving the
     * input list unchanged. For example, list [a, b] with values {x, y} gives [x, y, a, b], and a
     * null list gives [x, y]. Every callback relies on this order, so the event values sit at
     * fixed leading indexes.
     */
    public static ArrayList appendArgs(List list, Object[] args) {
        ArrayList list1 = new ArrayList<>(Arrays.asList(args));
        if(list != null) {
            list1.addAll(list);
        }
        return list1;
    }

    /**
     * The size test comes first, so a missing entry reads as false without calling getArg. For
     * example, a size-2 list with i = 2 gives false. An index that exists but holds null would
     * throw when unboxed.
     */
    public static boolean argFlag(List list, int i) {
        return list.size() > i && getArg(list, i, Boolean.class).booleanValue();
    }

    /**
     * Index 0 is the view and index 1 the listener. A true flag at index 2 attaches the listener
     * directly, so it runs on the callback thread. An absent or false flag wraps it in
     * InfoWrapper, so it runs through TaskRunner. The other bind methods use the same layout.
     */
    public Object bindInfoListener(List<Object> args) {
        if(argFlag(args, 2)) {
            ListenerFactory.attachInfo(getArg(args, 0, View.class), getArg(args, 1, ViewInfoSource.InfoListener.class));
        } else {
            ListenerFactory.attachInfo(getArg(args, 0, View.class), new InfoWrapper(getArg(args, 1, ViewInfoSource.InfoListener.class)));
        }
        return null;
    }

    /**
     * Same layout with a MediaPlayer at index 0; the default path wraps the listener in
     * CompletionWrapper.
     */
    public Object bindCompletionListener(List<Object> args) {
        if(argFlag(args, 2)) {
            ListenerFactory.attachCompletion(getArg(args, 0, MediaPlayer.class), getArg(args, 1, MediaCompletionSource.CompletionListener.class));
        } else {
            ListenerFactory.attachCompletion(getArg(args, 0, MediaPlayer.class), new CompletionWrapper(getArg(args, 1, MediaCompletionSource.CompletionListener.class)));
        }
        return null;
    }

    /**
     * The choice also affects the return value. ErrorWrapper always reports false to the player,
     * while a direct listener returns its own result.
     */
    public Object bindErrorHandler(List<Object> args) {
            if(argFlag(args, 2)) {
                ListenerFactory.attachError(getArg(args, 0, MediaPlayer.class), getArg(args, 1, MediaErrorSource.ErrorListener.class));
            } else {
                ListenerFactory.attachError(getArg(args, 0, MediaPlayer.class), new ErrorWrapper(getArg(args, 1, MediaErrorSource.ErrorListener.class)));
            }
        return null;
    }

    /**
     * Same layout as bindCompletionListener, with PreparedWrapper on the default path.
     */
    public Object bindPreparedListener(List<Object> args) {
            if(argFlag(args, 2)) {
                ListenerFactory.attachPrepared(getArg(args, 0, MediaPlayer.class), getArg(args, 1, MediaPreparedSource.PreparedListener.class));
            } else {
                ListenerFactory.attachPrepared(getArg(args, 0, MediaPlayer.class), new PreparedWrapper(getArg(args, 1, MediaPreparedSource.PreparedListener.class)));
            }
        return null;
    }

    /**
     * Same layout as bindCompletionListener, with ProgressWrapper on the default path.
     */
    public Object bindProgressListener(List<Object> args) {
            if(argFlag(args, 2)) {
                ListenerFactory.attachProgress(getArg(args, 0, MediaPlayer.class), getArg(args, 1, MediaProgressSource.ProgressListener.class));
            } else {
                ListenerFactory.attachProgress(getArg(args, 0, MediaPlayer.class), new ProgressWrapper(getArg(args, 1, MediaProgressSource.ProgressListener.class)));
            }
        return null;
    }

    /**
     * As with errors, the wrapped path always answers false to the touch source, while the direct
     * path returns the listener's own result.
     */
    public Object bindTouchListener(List<Object> args) {
            if(argFlag(args, 2)) {
                ListenerFactory.attachTouch(getArg(args, 0, View.class), getArg(args, 1, TouchSource.TouchListener.class));
            } else {
                ListenerFactory.attachTouch(getArg(args, 0, View.class), new TouchWrapper(getArg(args, 1, TouchSource.TouchListener.class)));
            }
        return null;
    }

    /**
     * Index 0 is the handler, and index 1 is an optional list whose elements are copied into a
     * fresh list. This is the list DeferredAction later mutates, so the caller's list is not
     * touched. A null handler gives null instead of an action.
     */
    public Callback2 createDeferredAction(CallContext2 ctx, List<Object> args, ExecutionScope executionScope) {
        EventHandler handler = getArg(args, 0, EventHandler.class);
        ArrayList list = new ArrayList<>();
        if (args.size() > 1) {
            list.addAll(getArg(args, 1, List.class));
        }
        if (handler != null) {
            return new DeferredAction(list, handler, executionScope, ctx);
        }
        return null;
    }

    /**
     * Index 0 is the class to proxy and index 1 the target object. Index 2 is an optional flag,
     * false when absent, and index 3 an optional name. For example, [Runnable.class, obj] gives
     * the name "Runnable" and the flag false, and both go to ProxyCallHandler.
     */
    public Object createProxy(CallContext2 ctx, List<Object> args) {
        Class type = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        boolean flag;
        if (args.size() > 2) {
            flag = getArg(args, 2, Boolean.class).booleanValue();
        } else {
            flag = false;
        }
        // An explicit name overrides the class's simple name.
        String name;
        if (args.size() > 3) {
            name = getArg(args, 3, String.class);
        } else {
            name = type.getSimpleName();
        }
        return TypeUtils.createProxy(type, target, new ProxyCallHandler(name, flag, ctx));
    }

    /**
     * Builds a ProgressCallback from the handler at index 0 and the bound arguments at index 1 via
     * getArgList.
     */
    public Object createCompletionCallback(CallContext2 ctx, List<Object> args, ExecutionScope executionScope) {
        try {
            EventHandler arg = getArg(args, 0, EventHandler.class);
            List arg1 = getArgList(args, 1);

            return new ProgressCallback(arg, executionScope, ctx, arg1);

        } catch(Exception t) {
            Logger2.log(ctx.getName(), decodeName(127, "").intern(), t);
            return null;
        }
    }

    /**
     * Index 0 is the attach handler, 1 the detach handler, 2 the bound arguments and 3 an optional
     * sync flag. Without index 3 the listener dispatches through TaskRunner.
     */
    public Object createAttachListener(CallContext2 ctx, List<Object> args, ExecutionScope executionScope) {

        try{

            EventHandler eventHandler = getArg(args, 0, EventHandler.class);
            EventHandler eventHandler2 = getArg(args, 1, EventHandler.class);
            List arg1 = getArgList(args, 2);
            boolean arg2 = argFlag(args, 3);

            return new AttachStateListener(eventHandler, eventHandler2, arg1, arg2, executionScope, ctx);

        } catch(Exception th) {
            Logger2.log(ctx.getName(), decodeName(127, "").intern(), th);
            return null;
        }
    }

    /**
     * Index 0 is the handler, 1 the bound arguments and 2 an optional sync flag. The flag defaults
     * to false, so by default intents are handled through TaskRunner.
     */
    public Object createReceiver(CallContext2 ctx, List<Object> args, ExecutionScope executionScope) {


        try {

            EventHandler arg = getArg(args, 0, EventHandler.class);
            List arg1 = getArgList(args, 1);
            boolean arg2 = argFlag(args, 2);

            return new ActionReceiver(ctx, arg, executionScope, arg1, arg2);

        } catch(Exception th) {
            Logger2.log(ctx.getName(), decodeName(127, "").intern(), th);
            return null;
        }
    }

    /**
     * Builds a CompletionCallback. Its failure message comes from decodeBytes rather than
     * decodeName, with its own data index.
     */
    public Object createSurfaceCallback(CallContext2 context, List<Object> list, ExecutionScope executionScope) {
        try {
            EventHandler arg = getArg(list, 0, EventHandler.class);
            List argList = getArgList(list, 1);

            return new CompletionCallback(arg, executionScope, context, argList);
        } catch (Exception th) {
            Logger2.log(context.getName(), decodeBytes((byte) 0, 1755019248, 1357399887, -35, (short) 0).intern(), th);
            return null;
        }
    }

    /**
     * Builds a PreparedCallback from the handler at index 0 and the bound arguments at index 1.
     */
    public Object createPreparedHandler(CallContext2 context, List<Object> list, ExecutionScope executionScope) {
        try{


            EventHandler arg =  getArg(list, 0, EventHandler.class);
            List argList =   getArgList(list, 1);

            PreparedCallback preparedCallback = new PreparedCallback(arg, executionScope, context, argList);

            return preparedCallback;
        }catch (Exception th){
            Logger2.log(context.getName(), decodeName(127,"").intern(), th);
            return null;
        }
    }

    /**
     * Builds an InfoCallback from the handler at index 0 and the bound arguments at index 1;
     * failures log a decodeBytes message.
     */
    public Object createProxyHandler(CallContext2 context, List<Object> list, ExecutionScope executionScope) {
        try {
            EventHandler arg = getArg(list, 0, EventHandler.class);
            List argList = getArgList(list, 1);

            InfoCallback infoCallback = new InfoCallback(arg, executionScope, context, argList);

            return infoCallback;
        } catch (Exception th){

            Logger2.log(context.getName(), decodeBytes((byte) 0, 1755019248, 1357399853, -35, (short) 0).intern(), th);

            return null;
        }

    }

    /**
     * Builds an ErrorCallback from the handler at index 0 and the bound arguments at index 1.
     */
    public Object createErrorCallback(CallContext2 context, List<Object> list, ExecutionScope executionScope) {
        try {
            EventHandler arg = getArg(list, 0, EventHandler.class);
            List argList = getArgList(list, 1);
            ErrorCallback errorCallback = new ErrorCallback(arg, executionScope, context, argList);
            return errorCallback;
        } catch (Exception th){

            Logger2.log(context.getName(), decodeName(127, "").intern(), th);

            return null;
        }

    }


    /**
     * Builds a TouchCallback from the handler at index 0 and the bound arguments at index 1.
     */
    public Object createTouchCallback(CallContext2 context, List<Object> list, ExecutionScope executionScope) {
        try {

            EventHandler arg = getArg(list, 0, EventHandler.class);
            List argList = getArgList(list, 1);
            TouchCallback touchCallback = new TouchCallback(arg, executionScope, context, argList);

            return touchCallback;

        } catch (Exception th){
            Logger2.log(context.getName(), decodeName(127, "").intern(), th);
            return null;
        }

    }

    /**
     * Index 0 is the handler, 1 the bound arguments and 2 an optional sync flag that defaults to
     * asynchronous delivery.
     */
    public Object createLayoutListener(CallContext2 ctx, List<Object> list, ExecutionScope executionScope) {
        try {

            EventHandler arg = getArg(list, 0, EventHandler.class);
            List argList = getArgList(list, 1);
            boolean arg2 = argFlag(list, 2);
            return new LayoutChangeListener(ctx, arg, executionScope, argList, arg2);

        }catch ( Exception th){

            Logger2.log(ctx.getName(), decodeBytes((byte) 0, 1755019248,
                    1357399931, -35, (short) 0).intern(), th);

            return null;
        }
    }

    // Decodes a string by looking up its bytes, in reverse order, in the char table.
    public static String decodeName(int key, String input) {
        // Output char i comes from input byte n-1-i: add key, use the sum as an index into
        // sCharKeys, and subtract 71. For example, bytes [b0, b1] with key 127 give out[0] =
        // sCharKeys[b1 + 127] - 71 and out[1] = sCharKeys[b0 + 127] - 71.
        try {
            byte[] bytes = input.getBytes("");
            // DecodeState3's index and length are static and shared, so the lock stops concurrent
            // callers from overwriting each other's loop state.
            synchronized (DecodeState3.lock) {
                int n = bytes.length;
                char[] out = new char[n];
                DecodeState3.length = n;
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    int i = DecodeState3.index;
                    out[i] = (char)((char)(sCharKeys[bytes[DecodeState3.length - 1 - i] + key]) - 71);
                    DecodeState3.index++;
                }
                return new String(out);
            }
        } catch (Throwable t) {
            // Failures, including a checked UnsupportedEncodingException from getBytes, are
            // rethrown unchanged through sneakyThrow instead of being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Decodes a string as running sums over a slice of the byte table, read backwards.
    public static String decodeBytes(byte keyIn, int skewBase, int dataIdx,
                                      int dataLen, short skewAdj) {
        String result;
        synchronized (DecodeState4.lock) {
            StringBuilder out = new StringBuilder();
            // rem is the output length, normally dataLen + 34. If that sum is -1, the length is
            // read instead from the table byte at dataIdx - 1357399853 plus 34. fromTable then
            // shifts the start position by one. The callers here pass -35, which selects the
            // table-read length.
            int rem = dataLen + 34;
            int fromTable = 0;
            if (rem == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                rem = (byte) (sByteKeys[dataIdx - 1357399853] + 34);
            }
            // A length of zero or less skips the loop, and an empty string is returned.
            if (rem > 0) {
                // The walk starts at slice offset dataIdx - 1357399853 + rem - 2 + fromTable and
                // moves backwards one byte per step, producing rem chars in total.
                DecodeState4.pos = (dataIdx + rem + -2 + -1357399853) + fromTable;
                DecodeState4.key = keyIn;
                // The first char comes from skewBase alone. Each later char adds a transformed
                // table byte to the previous char, so the output is a running sum.
                out.append(DecodeState4.cur = (char) (skewBase - 1755019179));
                DecodeState4.prev = DecodeState4.cur;
                DecodeState4.step = 1;
                while (DecodeState4.step < rem) {
                    byte enc = sByteKeys[DecodeState4.pos--];
                    // The byte cast wraps enc + skewAdj into -128..127 before the XOR with key.
                    // The XOR result is then added to prev, and the char cast wraps that sum to 16
                    // bits.
                    out.append(DecodeState4.cur = (char) (DecodeState4.prev + ((byte) (enc + skewAdj) ^ DecodeState4.key)));
                    DecodeState4.prev = DecodeState4.cur;
                    DecodeState4.step++;
                }
            }
            result = out.toString();
        }
        return result;
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without being declared. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
