package com.cylenia.vpn;

public final class R {
    public static final class mipmap {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class raw {
    }

    public static final class plurals {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class color {
    }

    public static final class bool {
    }

    public static final class string {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class fraction {
    }

    public static final class array {
    }

    public static final class id {
    }

    public static final class dimen {
    }

    public static final class attr {
    }

    public static final class transition {
    }

    public static final class xml {
    }

    public static final class styleable {
        public static final int[] firstStyleableIds = {2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130969754};
        public static final int[] secondStyleableIds = {2130969756, 2130969757, 2130969758};
    }

    public static final class style {
    }
}
