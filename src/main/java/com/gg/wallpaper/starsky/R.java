package com.gg.wallpaper.starsky;

public final class R {
    public static final class array {
        public static final int planet_names = 0x7f040002;
        public static final int planet_values = 0x7f040001;
        public static final int sky_names = 0x7f040004;
        public static final int sky_values = 0x7f040003;
        public static final int speed_values = 0x7f040000;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int ico_128 = 0x7f020000;
        public static final int ico_64 = 0x7f020001;
        public static final int icon = 0x7f020002;
    }

    public static final class string {
        public static final int app_name = 0x7f050001;
        public static final int hello = 0x7f050000;
        public static final int service_description = 0x7f050003;
        public static final int service_name = 0x7f050002;
    }

    public static final class xml {
        public static final int wallpaper = 0x7f030000;
        public static final int wallpaper_settings = 0x7f030001;
    }
}
