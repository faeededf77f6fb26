package com.hpplay.sdk.source.api;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int hpplay_anim_browser = 0x7f0700c3;
        /**
         * 搜索设备动画
         */
        public static final int hpplay_searching_00000 = 0x7f0700c4;
        public static final int hpplay_searching_00001 = 0x7f0700c5;
        public static final int hpplay_searching_00002 = 0x7f0700c6;
        public static final int hpplay_searching_00003 = 0x7f0700c7;
        public static final int hpplay_searching_00004 = 0x7f0700c8;
        public static final int hpplay_searching_00005 = 0x7f0700c9;
        public static final int hpplay_searching_00006 = 0x7f0700ca;
        public static final int hpplay_searching_00007 = 0x7f0700cb;
        public static final int hpplay_searching_00008 = 0x7f0700cc;
        public static final int hpplay_searching_00009 = 0x7f0700cd;
        public static final int hpplay_searching_00010 = 0x7f0700ce;
        public static final int hpplay_searching_00011 = 0x7f0700cf;
        public static final int hpplay_searching_00012 = 0x7f0700d0;
        public static final int hpplay_searching_00013 = 0x7f0700d1;
        public static final int hpplay_searching_00014 = 0x7f0700d2;
        public static final int hpplay_searching_00015 = 0x7f0700d3;
        public static final int hpplay_searching_00016 = 0x7f0700d4;
        public static final int hpplay_searching_00017 = 0x7f0700d5;
        public static final int hpplay_searching_00018 = 0x7f0700d6;
        public static final int hpplay_searching_00019 = 0x7f0700d7;
        public static final int hpplay_searching_00020 = 0x7f0700d8;
        public static final int hpplay_searching_00021 = 0x7f0700d9;
        public static final int hpplay_searching_00022 = 0x7f0700da;
        public static final int hpplay_searching_00023 = 0x7f0700db;
        public static final int hpplay_searching_00024 = 0x7f0700dc;
        public static final int hpplay_searching_00025 = 0x7f0700dd;
        public static final int hpplay_searching_00026 = 0x7f0700de;
        public static final int hpplay_searching_00027 = 0x7f0700df;
        public static final int hpplay_searching_00028 = 0x7f0700e0;
        public static final int hpplay_searching_00029 = 0x7f0700e1;
        public static final int hpplay_searching_00030 = 0x7f0700e2;
        public static final int hpplay_searching_00031 = 0x7f0700e3;
        public static final int hpplay_searching_00032 = 0x7f0700e4;
        public static final int hpplay_searching_00033 = 0x7f0700e5;
        public static final int hpplay_searching_00034 = 0x7f0700e6;
        public static final int hpplay_searching_00035 = 0x7f0700e7;
        public static final int hpplay_searching_00036 = 0x7f0700e8;
        public static final int hpplay_searching_00037 = 0x7f0700e9;
        public static final int hpplay_searching_00038 = 0x7f0700ea;
        public static final int hpplay_searching_00039 = 0x7f0700eb;
        public static final int hpplay_searching_00040 = 0x7f0700ec;
        public static final int hpplay_searching_00041 = 0x7f0700ed;
        public static final int hpplay_searching_00042 = 0x7f0700ee;
        public static final int hpplay_searching_00043 = 0x7f0700ef;
        public static final int hpplay_searching_00044 = 0x7f0700f0;
        public static final int hpplay_searching_00045 = 0x7f0700f1;
        public static final int hpplay_searching_00046 = 0x7f0700f2;
        public static final int hpplay_searching_00047 = 0x7f0700f3;

    }
}
