package com.ironsource.adqualitysdk.sdk.events;

import java.nio.ByteBuffer;

/*
 * This file is one section of a larger class. It holds a nested class that fills a static
 * character table and a constant when it loads. The rest of the class is in other sections.
 *
 * Listed member used here, declared in another section:
 *   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
 */
public abstract class ClassResolver extends ResolverBase
{
    public static final class CampaignAccessor extends ClassResolver
    {
        public static final char[] charTable;
        public static final long keySeed;

        static {
            try {
                final char[] array = new char[2638];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1"))
                    .asCharBuffer().get(array, 0, 2638);
                charTable = array;
                keySeed = 4700714020688494348L;
            }
            catch (final Throwable thrown) {
                throw rethrow$(thrown);
            }
        }
    }
}
