package com.ironsource.adqualitysdk.sdk.events;

import java.nio.ByteBuffer;

public abstract class ClassResolver extends ResolverBase {
    public static final char[] separatorChars = {'/'};

    protected ClassResolver() {
        super(null);
    }

    /**
     * Decodes the separator and returns the part of the stored value that follows it.
     *
     * @return the text after the separator, or null when no value is stored
     */
    @Override
    public final String decode() {
        try {
            String value = getValue();
            if (value == null) {
                return null;
            }
            int[] params = {};
            byte[] bytes = "".getBytes("ISO-8859-1");
            String separator;
            synchronized (SharedState.lock) {
                int offset = params[0];
                int length = params[1];
                int key = params[2];
                int size = params[3];
                char[] chars = new char[length];
                System.arraycopy(separatorChars, offset, chars, 0, length);
                if (bytes != null) {
                    char[] cArr = new char[length];
                    char c = 0;
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        if (bytes[SharedState.index] == 1) {
                            cArr[SharedState.index] = (char) (((chars[SharedState.index] << 1) + 1) - c);
                        } else {
                            cArr[SharedState.index] = (char) ((chars[SharedState.index] << 1) - c);
                        }
                        c = cArr[SharedState.index];
                    }
                    chars = cArr;
                }
                if (size > 0) {
                    // rotate the characters left by size
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - size;
                    System.arraycopy(copy, 0, chars, rest, size);
                    System.arraycopy(copy, size, chars, 0, rest);
                }
                if (key > 0) {
                    for (SharedState.index = 0; SharedState.index < length; SharedState.index++) {
                        chars[SharedState.index] -= params[2];
                    }
                }
                separator = new String(chars);
            }
            return value.split(separator.intern())[1];
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Instance extends ClassResolver {
        public static int counter;
        public static int step = 1;
        public static final char[] chars;
        public static final long key;

        static {
            try {
                char[] cs = new char[2064];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2064);
                chars = cs;
                key = -7936335833335178237L;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }
    }
}
