package com.github.zentanex.textcounter;

public final class R {
    public static final class attr {
        public static final int autoStart = 2130903089;
        public static final int endValue = 2130903240;
        public static final int formatText = 2130903279;
        public static final int incrementValue = 2130903308;
        public static final int prefix = 2130903385;
        public static final int startValue = 2130903425;
        public static final int suffix = 2130903442;
        public static final int timeInterval = 2130903509;
        public static final int type = 2130903545;
    }
    public static final class id {
        public static final int both = 2131230757;
        public static final int decimal = 2131230806;
        public static final int integer = 2131230865;
    }
    public static final class styleable {
        public static final int[] CounterView = { 16843087, 2130903089, 2130903240, 2130903279, 2130903308, 2130903385, 2130903425, 2130903442, 2130903509, 2130903545 };
        public static final int CounterView_android_text = 0;
        public static final int CounterView_autoStart = 1;
        public static final int CounterView_endValue = 2;
        public static final int CounterView_formatText = 3;
        public static final int CounterView_incrementValue = 4;
        public static final int CounterView_prefix = 5;
        public static final int CounterView_startValue = 6;
        public static final int CounterView_suffix = 7;
        public static final int CounterView_timeInterval = 8;
        public static final int CounterView_type = 9;
    };
}
