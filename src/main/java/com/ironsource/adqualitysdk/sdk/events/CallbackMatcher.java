/*
 * Builds predicates over an Accessor that pair an optional type test with an optional
 * EventHandler. A Builder fills in one CallbackMatcher and returns that same instance from build.
 * matches runs the type test first; the handler runs only when the type test is absent or passes.
 * The three TypeMatcher subclasses test the field's declared type exactly, the declared type by
 * assignability, or the runtime class of the current value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class CallbackMatcher {

    /**
     * Null means any accessor passes the type stage.
     */
    public TypeMatcher typeMatcher;

    public EventHandler handler;

    public static final class Builder {

        /**
         * Every with* call changes this one instance, so a builder call made after build also
         * changes the matcher already returned.
         */
        public final CallbackMatcher matcher = new CallbackMatcher();

        public final Builder withExactType(Class cls) {
            ExactTypeMatcher exactTypeMatcher = new ExactTypeMatcher(cls);
            CallbackMatcher callbackMatcher = this.matcher;
            // Each type call replaces the previous matcher, so only the last withExactType,
            // withAssignableType or withInstanceType call takes effect.
            callbackMatcher.typeMatcher = exactTypeMatcher;
            return this;
        }

        public final Builder withAssignableType(Class cls) {
            AssignableTypeMatcher assignableTypeMatcher = new AssignableTypeMatcher(cls);
            CallbackMatcher callbackMatcher = this.matcher;
            callbackMatcher.typeMatcher = assignableTypeMatcher;
            return this;
        }

        public final Builder withInstanceType(Class cls) {
            InstanceMatcher instanceMatcher = new InstanceMatcher(cls);
            CallbackMatcher callbackMatcher = this.matcher;
            callbackMatcher.typeMatcher = instanceMatcher;
            return this;
        }

        public final Builder withHandler(EventHandler handler) {
            this.matcher.handler = handler;
            return this;
        }

        public final CallbackMatcher build() {
            return this.matcher;
        }
    }

    public abstract static class TypeMatcher {

        public final Class type;

        public TypeMatcher(Class cls) {
            this.type = cls;
        }

        public abstract boolean matches(Accessor s);
    }

    // The type check runs first; the handler, if set, gets the accessor prepended to the arguments
    public final boolean matches(Accessor s, ExecutionScope scope, CallContext2 context, List<Object> list) {
        // For example, with list [a, b] the handler receives [s, a, b]; the caller's list is
        // copied, not modified.
        TypeMatcher typeMatcher = this.typeMatcher;
        if (typeMatcher != null && !typeMatcher.matches(s)) {
            return false;
        }
        if (this.handler != null) {
            ArrayList arrayList = new ArrayList(list);
            arrayList.add(0, s);
            return this.handler.invoke(scope, context, arrayList).asBoolean();
        }
        return true;
    }

    public static final class ExactTypeMatcher extends TypeMatcher {
        protected ExactTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Accessor s) {
            Class cls = this.type;
            // Compares the declared field type, so a field declared as Object that holds a String
            // does not match String.class.
            return cls.equals(s.getField().getType());
        }
    }

    public static final class AssignableTypeMatcher extends TypeMatcher {
        protected AssignableTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Accessor s) {
            Class cls = this.type;
            // Object.class matches any field declared with a reference type, but not a primitive
            // one such as int.
            return cls.isAssignableFrom(s.getField().getType());
        }
    }

    public static final class InstanceMatcher extends TypeMatcher {
        protected InstanceMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Accessor s) {
            Object value = s.get();
            Class cls = this.type;
            // A null field value never matches, because isInstance(null) is false.
            return cls.isInstance(value);
        }
    }
}
