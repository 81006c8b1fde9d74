package com.google.firebase.firebase_common;

public final class R {

    private R() {}

    public static final class attr {

        public static final int font = 2130968861;
        public static final int fontProviderAuthority = 2130968863;
        public static final int fontProviderCerts = 2130968864;
        public static final int fontProviderFetchStrategy = 2130968865;
        public static final int fontProviderFetchTimeout = 2130968866;
        public static final int fontProviderPackage = 2130968867;
        public static final int fontProviderQuery = 2130968868;
        public static final int fontStyle = 2130968869;
        public static final int fontWeight = 2130968871;

        private attr() {}
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131099817;
        public static final int notification_icon_bg_color = 2131099818;
        public static final int notification_material_background_media_default_color = 2131099819;
        public static final int primary_text_default_material_dark = 2131099827;
        public static final int ripple_material_light = 2131099834;
        public static final int secondary_text_default_material_dark = 2131099835;
        public static final int secondary_text_default_material_light = 2131099836;

        private color() {}
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165292;
        public static final int compat_button_inset_vertical_material = 2131165293;
        public static final int compat_button_padding_horizontal_material = 2131165294;
        public static final int compat_button_padding_vertical_material = 2131165295;
        public static final int compat_control_corner_material = 2131165296;
        public static final int notification_action_icon_size = 2131165447;
        public static final int notification_action_text_size = 2131165448;
        public static final int notification_big_circle_margin = 2131165449;
        public static final int notification_content_margin_start = 2131165450;
        public static final int notification_large_icon_height = 2131165451;
        public static final int notification_large_icon_width = 2131165452;
        public static final int notification_main_column_padding_top = 2131165453;
        public static final int notification_media_narrow_margin = 2131165454;
        public static final int notification_right_icon_size = 2131165455;
        public static final int notification_right_side_padding_top = 2131165456;
        public static final int notification_small_icon_background_padding = 2131165457;
        public static final int notification_small_icon_size_as_large = 2131165458;
        public static final int notification_subtext_size = 2131165459;
        public static final int notification_top_pad = 2131165460;
        public static final int notification_top_pad_large_text = 2131165461;

        private dimen() {}
    }

    public static final class drawable {

        public static final int notification_action_background = 2131230959;
        public static final int notification_bg = 2131230960;
        public static final int notification_bg_low = 2131230961;
        public static final int notification_bg_low_normal = 2131230962;
        public static final int notification_bg_low_pressed = 2131230963;
        public static final int notification_bg_normal = 2131230964;
        public static final int notification_bg_normal_pressed = 2131230965;
        public static final int notification_icon_background = 2131230966;
        public static final int notification_template_icon_bg = 2131230968;
        public static final int notification_template_icon_low_bg = 2131230969;
        public static final int notification_tile_bg = 2131230970;
        public static final int notify_panel_notification_icon_bg = 2131230971;

        private drawable() {}
    }

    public static final class id {

        public static final int action0 = 2131296314;
        public static final int action_container = 2131296323;
        public static final int action_divider = 2131296325;
        public static final int action_image = 2131296326;
        public static final int action_text = 2131296332;
        public static final int actions = 2131296333;
        public static final int async = 2131296364;
        public static final int blocking = 2131296370;
        public static final int cancel_action = 2131296389;
        public static final int chronometer = 2131296408;
        public static final int end_padder = 2131296448;
        public static final int forever = 2131296516;
        public static final int icon = 2131296539;
        public static final int icon_group = 2131296540;
        public static final int info = 2131296554;
        public static final int italic = 2131296556;
        public static final int line1 = 2131296568;
        public static final int line3 = 2131296569;
        public static final int media_actions = 2131296575;
        public static final int normal = 2131296609;
        public static final int notification_background = 2131296612;
        public static final int notification_main_column = 2131296613;
        public static final int notification_main_column_container = 2131296614;
        public static final int right_icon = 2131296672;
        public static final int right_side = 2131296673;
        public static final int status_bar_latest_event_content = 2131296726;
        public static final int text = 2131296745;
        public static final int text2 = 2131296747;
        public static final int time = 2131296769;
        public static final int title = 2131296773;

        private id() {}
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361807;
        public static final int status_bar_notification_info_maxnum = 2131361814;

        private integer() {}
    }

    public static final class layout {

        public static final int notification_action = 2131492970;
        public static final int notification_action_tombstone = 2131492971;
        public static final int notification_media_action = 2131492972;
        public static final int notification_media_cancel_action = 2131492973;
        public static final int notification_template_big_media = 2131492974;
        public static final int notification_template_big_media_custom = 2131492975;
        public static final int notification_template_big_media_narrow = 2131492976;
        public static final int notification_template_big_media_narrow_custom = 2131492977;
        public static final int notification_template_custom_big = 2131492978;
        public static final int notification_template_icon_group = 2131492979;
        public static final int notification_template_lines_media = 2131492980;
        public static final int notification_template_media = 2131492981;
        public static final int notification_template_media_custom = 2131492982;
        public static final int notification_template_part_chronometer = 2131492983;
        public static final int notification_template_part_time = 2131492984;

        private layout() {}
    }

    public static final class string {

        public static final int common_google_play_services_unknown_issue = 2131558459;
        public static final int status_bar_notification_info_overflow = 2131558570;

        private string() {}
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131624300;
        public static final int TextAppearance_Compat_Notification_Info = 2131624301;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624302;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624303;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624304;
        public static final int TextAppearance_Compat_Notification_Media = 2131624305;
        public static final int TextAppearance_Compat_Notification_Time = 2131624306;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624307;
        public static final int TextAppearance_Compat_Notification_Title = 2131624308;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624309;
        public static final int Widget_Compat_NotificationActionContainer = 2131624489;
        public static final int Widget_Compat_NotificationActionText = 2131624490;

        private style() {}
    }

    public static final class styleable {

        public static final int[] FontFamily = new int[]{2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968861, 2130968869, 2130968870, 2130968871, 2130969223};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {}
    }
}
