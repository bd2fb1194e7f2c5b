package com.ads.res;

/**
 * Resource ids shared by the ad layouts and the notification templates, grouped by resource type.
 */
public final class Resources {

    /**
     * View ids, used with findViewById. The 0x7f09 prefix marks every value here as an id
     * resource; changing one without the matching resource table makes lookups return null or the
     * wrong view.
     */
    public static final class ViewIds {
        public static final int action0 = 0x7f090006;
        public static final int action_container = 0x7f09000e;
        public static final int action_divider = 0x7f090010;
        public static final int action_image = 0x7f090011;

        public static final int action_text = 0x7f090017;
        public static final int actions = 0x7f090018;
        public static final int async = 0x7f090054;
        public static final int blocking = 0x7f090062;
        public static final int cancel_action = 0x7f090073;
        public static final int chronometer = 0x7f09007b;

        public static final int end_padder = 0x7f0900b6;

        public static final int fl_content_action = 0x7f0900c5;
        public static final int forever = 0x7f0900cb;
        public static final int icon = 0x7f0900e1;
        public static final int icon_group = 0x7f0900e2;
        public static final int info = 0x7f0900ea;
        public static final int italic = 0x7f0900eb;
        public static final int item_touch_helper_previous_elevation = 0x7f0900ec;
        public static final int line1 = 0x7f0900f9;
        public static final int line3 = 0x7f0900fa;
        public static final int lv_ad_body = 0x7f09010b;
        public static final int lv_ad_title = 0x7f09010d;
        public static final int lv_content_ad = 0x7f090110;
        public static final int media_actions = 0x7f090130;

        public static final int normal = 0x7f090147;
        public static final int notification_background = 0x7f090148;
        public static final int notification_main_column = 0x7f090149;
        public static final int notification_main_column_container = 0x7f09014a;
        public static final int right_icon = 0x7f090163;
        public static final int right_side = 0x7f090164;

        public static final int status_bar_latest_event_content = 0x7f09019d;
        public static final int text = 0x7f0901aa;
        public static final int text2 = 0x7f0901ab;
        public static final int time = 0x7f0901b5;
        public static final int title = 0x7f0901b6;

        /**
         * These ids are declared blank final and assigned in the static block below, so they are
         * not compile-time constants and are read at run time rather than inlined into callers.
         */
        public static final int ad_advertiser;
        public static final int ad_app_icon;
        public static final int ad_body;
        public static final int ad_call_to_action;
        public static final int ad_choices_container;
        public static final int ad_headline;
        public static final int ad_media;
        public static final int ad_price;
        public static final int ad_stars;
        public static final int ad_store;
        public static final int im_content_logo;
        public static final int im_content_ad;
        public static final int tv_content_body;
        public static final int tv_content_headline;
        public static final int view_light;
        public static final int tv_ad_sponsored_label;
        public static final int btn_content_action;

        static {
            ad_advertiser = 0x7f090039;
            ad_app_icon = 0x7f09003a;
            ad_body = 0x7f09003b;
            ad_call_to_action = 0x7f09003c;
            ad_choices_container = 0x7f09003d;
            ad_headline = 0x7f09003f;
            ad_media = 0x7f090040;
            ad_price = 0x7f090041;
            ad_stars = 0x7f090042;
            ad_store = 0x7f090043;
            im_content_logo = 0x7f0900e5;
            // im_content_ad sorts before im_content_logo in value, so the order of assignment does
            // not follow the numbering.
            im_content_ad = 0x7f0900e4;
            tv_content_body = 0x7f0901d5;
            tv_content_headline = 0x7f0901d6;
            view_light = 0x7f09023f;
            tv_ad_sponsored_label = 0x7f0901cc;
            btn_content_action = 0x7f090064;
        }
    }

    /**
     * Layout ids, all with the 0x7f0c prefix. The notification entries repeat the values in the
     * library R.layout and must stay equal to them.
     */
    public static final class LayoutIds {

        public static final int notification_action = 0x7f0c006c;

        public static final int notification_action_tombstone = 0x7f0c006d;

        public static final int notification_media_action = 0x7f0c006e;

        public static final int notification_media_cancel_action = 0x7f0c006f;

        public static final int notification_template_big_media = 0x7f0c0070;

        public static final int notification_template_big_media_custom = 0x7f0c0071;

        public static final int notification_template_big_media_narrow = 0x7f0c0072;

        public static final int notification_template_big_media_narrow_custom = 0x7f0c0073;

        public static final int notification_template_custom_big = 0x7f0c0074;

        public static final int notification_template_icon_group = 0x7f0c0075;

        public static final int notification_template_lines_media = 0x7f0c0076;

        public static final int notification_template_media = 0x7f0c0077;

        public static final int notification_template_media_custom = 0x7f0c0078;

        public static final int notification_template_part_chronometer = 0x7f0c0079;

        public static final int notification_template_part_time = 0x7f0c007a;

        /**
         * Ad layouts are assigned in the static block below for the same reason as the ad view
         * ids.
         */
        public static final int view_admob_ad_unified;
        public static final int view_admob_ad_unified_big;
        public static final int view_fb_ad_larget;
        public static final int view_fb_ad_light_big;
        public static final int view_fb_ad_light_middle;
        public static final int view_fb_ad_middle;

        static {
            view_admob_ad_unified = 0x7f0c0086;
            view_admob_ad_unified_big = 0x7f0c0087;
            view_fb_ad_larget = 0x7f0c0089;
            view_fb_ad_light_big = 0x7f0c008a;
            view_fb_ad_light_middle = 0x7f0c008b;
            view_fb_ad_middle = 0x7f0c008c;
        }
    }
}
