package com.calvatro.gameinnerads;

public final class R
{
    public static final class attr
    {
        public static final int adSize = 2130771978;
        public static final int adSizes = 2130771979;
        public static final int adUnitId = 2130771980;
        public static final int buttonSize = 2130771975;
        public static final int cardBackgroundColor = 2130771993;
        public static final int cardCornerRadius = 2130771994;
        public static final int cardElevation = 2130771995;
        public static final int cardMaxElevation = 2130771996;
        public static final int cardPreventCornerOverlap = 2130771998;
        public static final int cardUseCompatPadding = 2130771997;
        public static final int circleCrop = 2130771974;
        public static final int colorScheme = 2130771976;
        public static final int com_facebook_auxiliary_view_position = 2130771985;
        public static final int com_facebook_confirm_logout = 2130771987;
        public static final int com_facebook_foreground_color = 2130771981;
        public static final int com_facebook_horizontal_alignment = 2130771986;
        public static final int com_facebook_is_cropped = 2130771992;
        public static final int com_facebook_login_text = 2130771988;
        public static final int com_facebook_logout_text = 2130771989;
        public static final int com_facebook_object_id = 2130771982;
        public static final int com_facebook_object_type = 2130771983;
        public static final int com_facebook_preset_size = 2130771991;
        public static final int com_facebook_style = 2130771984;
        public static final int com_facebook_tooltip_mode = 2130771990;
        public static final int contentPadding = 2130771999;
        public static final int contentPaddingBottom = 2130772003;
        public static final int contentPaddingLeft = 2130772000;
        public static final int contentPaddingRight = 2130772001;
        public static final int contentPaddingTop = 2130772002;
        public static final int imageAspectRatio = 2130771973;
        public static final int imageAspectRatioAdjust = 2130771972;
        public static final int layoutManager = 2130771968;
        public static final int reverseLayout = 2130771970;
        public static final int scopeUris = 2130771977;
        public static final int spanCount = 2130771969;
        public static final int stackFromEnd = 2130771971;
    }
    
    public static final class color
    {
        public static final int cardview_dark_background = 2131296284;
        public static final int cardview_light_background = 2131296285;
        public static final int cardview_shadow_end_color = 2131296286;
        public static final int cardview_shadow_start_color = 2131296287;
        public static final int com_facebook_blue = 2131296266;
        public static final int com_facebook_button_background_color = 2131296267;
        public static final int com_facebook_button_background_color_disabled = 2131296268;
        public static final int com_facebook_button_background_color_focused = 2131296269;
        public static final int com_facebook_button_background_color_focused_disabled = 2131296270;
        public static final int com_facebook_button_background_color_pressed = 2131296271;
        public static final int com_facebook_button_background_color_selected = 2131296272;
        public static final int com_facebook_button_border_color_focused = 2131296273;
        public static final int com_facebook_button_login_silver_background_color = 2131296274;
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131296275;
        public static final int com_facebook_button_send_background_color = 2131296276;
        public static final int com_facebook_button_send_background_color_pressed = 2131296277;
        public static final int com_facebook_button_text_color = 2131296288;
        public static final int com_facebook_device_auth_text = 2131296278;
        public static final int com_facebook_likeboxcountview_border_color = 2131296279;
        public static final int com_facebook_likeboxcountview_text_color = 2131296280;
        public static final int com_facebook_likeview_text_color = 2131296281;
        public static final int com_facebook_messenger_blue = 2131296282;
        public static final int com_facebook_send_button_text_color = 2131296289;
        public static final int com_facebook_share_button_text_color = 2131296283;
        public static final int common_google_signin_btn_text_dark = 2131296290;
        public static final int common_google_signin_btn_text_dark_default = 2131296256;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296257;
        public static final int common_google_signin_btn_text_dark_focused = 2131296258;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296259;
        public static final int common_google_signin_btn_text_light = 2131296291;
        public static final int common_google_signin_btn_text_light_default = 2131296260;
        public static final int common_google_signin_btn_text_light_disabled = 2131296261;
        public static final int common_google_signin_btn_text_light_focused = 2131296262;
        public static final int common_google_signin_btn_text_light_pressed = 2131296263;
        public static final int mmadsdk_inline_video_controls_background = 2131296264;
        public static final int mmadsdk_lightbox_curtain_background = 2131296265;
    }
    
    public static final class dimen
    {
        public static final int cardview_compat_inset_shadow = 2131165227;
        public static final int cardview_default_elevation = 2131165228;
        public static final int cardview_default_radius = 2131165229;
        public static final int com_facebook_auth_dialog_corner_radius = 2131165205;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165206;
        public static final int com_facebook_button_corner_radius = 2131165207;
        public static final int com_facebook_likeboxcountview_border_radius = 2131165208;
        public static final int com_facebook_likeboxcountview_border_width = 2131165209;
        public static final int com_facebook_likeboxcountview_caret_height = 2131165210;
        public static final int com_facebook_likeboxcountview_caret_width = 2131165211;
        public static final int com_facebook_likeboxcountview_text_padding = 2131165212;
        public static final int com_facebook_likeboxcountview_text_size = 2131165213;
        public static final int com_facebook_likeview_edge_padding = 2131165214;
        public static final int com_facebook_likeview_internal_padding = 2131165215;
        public static final int com_facebook_likeview_text_size = 2131165216;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131165217;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131165218;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131165219;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131165220;
        public static final int com_facebook_share_button_padding_bottom = 2131165221;
        public static final int com_facebook_share_button_padding_left = 2131165222;
        public static final int com_facebook_share_button_padding_right = 2131165223;
        public static final int com_facebook_share_button_padding_top = 2131165224;
        public static final int com_facebook_share_button_text_size = 2131165225;
        public static final int com_facebook_tooltip_horizontal_padding = 2131165226;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165184;
        public static final int mmadsdk_ad_button_height = 2131165185;
        public static final int mmadsdk_ad_button_padding_left = 2131165186;
        public static final int mmadsdk_ad_button_width = 2131165187;
        public static final int mmadsdk_control_button_height = 2131165188;
        public static final int mmadsdk_control_button_max_width_height = 2131165202;
        public static final int mmadsdk_control_button_min_width_height = 2131165203;
        public static final int mmadsdk_control_button_width = 2131165189;
        public static final int mmadsdk_lightbox_bottom_margin = 2131165190;
        public static final int mmadsdk_lightbox_fullscreen_companion_top_margin = 2131165191;
        public static final int mmadsdk_lightbox_height = 2131165192;
        public static final int mmadsdk_lightbox_minimize_button_height = 2131165193;
        public static final int mmadsdk_lightbox_minimize_button_right_margin = 2131165194;
        public static final int mmadsdk_lightbox_minimize_button_top_margin = 2131165195;
        public static final int mmadsdk_lightbox_minimize_button_width = 2131165196;
        public static final int mmadsdk_lightbox_replay_button_height = 2131165197;
        public static final int mmadsdk_lightbox_replay_button_width = 2131165198;
        public static final int mmadsdk_lightbox_right_margin = 2131165199;
        public static final int mmadsdk_lightbox_top_margin = 2131165200;
        public static final int mmadsdk_lightbox_width = 2131165201;
        public static final int mmadsdk_mraid_resize_close_area_size = 2131165204;
    }
    
    public static final class drawable
    {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int closebtn = 2130837506;
        public static final int com_facebook_auth_dialog_background = 2130837507;
        public static final int com_facebook_auth_dialog_cancel_background = 2130837508;
        public static final int com_facebook_auth_dialog_header_background = 2130837509;
        public static final int com_facebook_button_background = 2130837510;
        public static final int com_facebook_button_icon = 2130837511;
        public static final int com_facebook_button_icon_blue = 2130837512;
        public static final int com_facebook_button_icon_white = 2130837513;
        public static final int com_facebook_button_like_background = 2130837514;
        public static final int com_facebook_button_like_icon_selected = 2130837515;
        public static final int com_facebook_button_login_silver_background = 2130837516;
        public static final int com_facebook_button_send_background = 2130837517;
        public static final int com_facebook_button_send_icon_blue = 2130837518;
        public static final int com_facebook_button_send_icon_white = 2130837519;
        public static final int com_facebook_close = 2130837520;
        public static final int com_facebook_favicon_white = 2130837521;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837522;
        public static final int com_facebook_profile_picture_blank_square = 2130837523;
        public static final int com_facebook_send_button_icon = 2130837524;
        public static final int com_facebook_tooltip_black_background = 2130837525;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837526;
        public static final int com_facebook_tooltip_black_topnub = 2130837527;
        public static final int com_facebook_tooltip_black_xout = 2130837528;
        public static final int com_facebook_tooltip_blue_background = 2130837529;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837530;
        public static final int com_facebook_tooltip_blue_topnub = 2130837531;
        public static final int com_facebook_tooltip_blue_xout = 2130837532;
        public static final int common_full_open_on_phone = 2130837533;
        public static final int common_google_signin_btn_icon_dark = 2130837534;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837535;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837536;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837537;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837538;
        public static final int common_google_signin_btn_icon_light = 2130837539;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837540;
        public static final int common_google_signin_btn_icon_light_focused = 2130837541;
        public static final int common_google_signin_btn_icon_light_normal = 2130837542;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837543;
        public static final int common_google_signin_btn_text_dark = 2130837544;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837545;
        public static final int common_google_signin_btn_text_dark_focused = 2130837546;
        public static final int common_google_signin_btn_text_dark_normal = 2130837547;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837548;
        public static final int common_google_signin_btn_text_light = 2130837549;
        public static final int common_google_signin_btn_text_light_disabled = 2130837550;
        public static final int common_google_signin_btn_text_light_focused = 2130837551;
        public static final int common_google_signin_btn_text_light_normal = 2130837552;
        public static final int common_google_signin_btn_text_light_pressed = 2130837553;
        public static final int extra_fb_login_info = 2130837554;
        public static final int facebook_connected = 2130837555;
        public static final int goldsp = 2130837556;
        public static final int ic_launcher = 2130837557;
        public static final int ic_star_rate_black_18dp = 2130837558;
        public static final int jl_10 = 2130837559;
        public static final int levelbg = 2130837560;
        public static final int light = 2130837561;
        public static final int login_facebook_to_get_reward = 2130837562;
        public static final int messenger_bubble_large_blue = 2130837563;
        public static final int messenger_bubble_large_white = 2130837564;
        public static final int messenger_bubble_small_blue = 2130837565;
        public static final int messenger_bubble_small_white = 2130837566;
        public static final int messenger_button_blue_bg_round = 2130837567;
        public static final int messenger_button_blue_bg_selector = 2130837568;
        public static final int messenger_button_send_round_shadow = 2130837569;
        public static final int messenger_button_white_bg_round = 2130837570;
        public static final int messenger_button_white_bg_selector = 2130837571;
        public static final int mmadsdk_close = 2130837572;
        public static final int mmadsdk_expand_collapse = 2130837573;
        public static final int mmadsdk_fullscreen = 2130837574;
        public static final int mmadsdk_inline_video_progress_bar = 2130837575;
        public static final int mmadsdk_lightbox_down = 2130837576;
        public static final int mmadsdk_lightbox_replay = 2130837577;
        public static final int mmadsdk_mute_unmute = 2130837578;
        public static final int mmadsdk_no_sound = 2130837579;
        public static final int mmadsdk_pause = 2130837580;
        public static final int mmadsdk_play = 2130837581;
        public static final int mmadsdk_play_pause = 2130837582;
        public static final int mmadsdk_sound = 2130837583;
        public static final int mmadsdk_unfullscreen = 2130837584;
        public static final int mmadsdk_vast_close = 2130837585;
        public static final int mmadsdk_vast_opacity = 2130837586;
        public static final int mmadsdk_vast_replay = 2130837587;
        public static final int mmadsdk_vast_skip = 2130837588;
        public static final int shortbtn_fb = 2130837589;
        public static final int showinfobox = 2130837590;
    }
    
    public static final class id
    {
        public static final int adjust_height = 2131230725;
        public static final int adjust_width = 2131230726;
        public static final int auto = 2131230731;
        public static final int automatic = 2131230745;
        public static final int bottom = 2131230739;
        public static final int box_count = 2131230737;
        public static final int button = 2131230738;
        public static final int cancel_button = 2131230765;
        public static final int card_view = 2131230754;
        public static final int center = 2131230742;
        public static final int close = 2131230775;
        public static final int com_facebook_body_frame = 2131230767;
        public static final int com_facebook_button_xout = 2131230769;
        public static final int com_facebook_device_auth_instructions = 2131230762;
        public static final int com_facebook_device_dialog_title = 2131230761;
        public static final int com_facebook_fragment_container = 2131230760;
        public static final int com_facebook_login_activity_progress_bar = 2131230766;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230771;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131230770;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230768;
        public static final int confirmation_code = 2131230763;
        public static final int dark = 2131230732;
        public static final int display_always = 2131230746;
        public static final int facebook_login_button = 2131230751;
        public static final int fb_login_btn = 2131230774;
        public static final int game_desc;
        public static final int game_icon;
        public static final int game_list;
        public static final int game_text_box = 2131230756;
        public static final int game_title;
        public static final int icon_only = 2131230728;
        public static final int inline = 2131230740;
        public static final int item_touch_helper_previous_elevation = 2131230720;
        public static final int large = 2131230748;
        public static final int left = 2131230743;
        public static final int light = 2131230733;
        public static final int messenger_send_button = 2131230772;
        public static final int mmadsdk_inline_video_mute_unmute_button = 2131230721;
        public static final int mmadsdk_inline_video_play_pause_button = 2131230722;
        public static final int mmadsdk_light_box_video_view = 2131230723;
        public static final int mmadsdk_vast_video_control_buttons = 2131230724;
        public static final int mopub_banner_adview = 2131230773;
        public static final int never_display = 2131230747;
        public static final int none = 2131230727;
        public static final int normal = 2131230749;
        public static final int open_graph = 2131230734;
        public static final int page = 2131230735;
        public static final int progress_bar = 2131230764;
        public static final int rate_box = 2131230759;
        public static final int right = 2131230744;
        public static final int small = 2131230750;
        public static final int standard = 2131230729;
        public static final int top = 2131230741;
        public static final int top_bar = 2131230752;
        public static final int unknown = 2131230736;
        public static final int wide = 2131230730;
        
        static
        {
            game_desc = 2131230758;
            game_icon = 2131230755;
            game_list = 2131230753;
            game_title = 2131230757;
        }
    }
    
    public static final class integer
    {
        public static final int google_play_services_version = 2131099648;
    }
    
    public static final class layout
    {
        public static final int activity_calvatro_fb_login = 2130903040;
        public static final int activity_game_list;
        public static final int adapter_item_game_list;
        public static final int com_facebook_activity_layout = 2130903043;
        public static final int com_facebook_device_auth_dialog_fragment = 2130903044;
        public static final int com_facebook_login_fragment = 2130903045;
        public static final int com_facebook_tooltip_bubble = 2130903046;
        public static final int messenger_button_send_blue_large = 2130903047;
        public static final int messenger_button_send_blue_round = 2130903048;
        public static final int messenger_button_send_blue_small = 2130903049;
        public static final int messenger_button_send_white_large = 2130903050;
        public static final int messenger_button_send_white_round = 2130903051;
        public static final int messenger_button_send_white_small = 2130903052;
        public static final int mopub_banner = 2130903053;
        public static final int user_facebook_login = 2130903054;
        
        static
        {
            activity_game_list = 2130903041;
            adapter_item_game_list = 2130903042;
        }
    }
    
    public static final class string
    {
        public static final int accept = 2130968595;
        public static final int app_name = 2130968576;
        public static final int com_facebook_device_auth_instructions = 2130968613;
        public static final int com_facebook_image_download_unknown_error = 2130968614;
        public static final int com_facebook_internet_permission_error_message = 2130968615;
        public static final int com_facebook_internet_permission_error_title = 2130968616;
        public static final int com_facebook_like_button_liked = 2130968617;
        public static final int com_facebook_like_button_not_liked = 2130968618;
        public static final int com_facebook_loading = 2130968619;
        public static final int com_facebook_loginview_cancel_action = 2130968620;
        public static final int com_facebook_loginview_log_in_button = 2130968621;
        public static final int com_facebook_loginview_log_in_button_long = 2130968622;
        public static final int com_facebook_loginview_log_out_action = 2130968623;
        public static final int com_facebook_loginview_log_out_button = 2130968624;
        public static final int com_facebook_loginview_logged_in_as = 2130968625;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2130968626;
        public static final int com_facebook_send_button_text = 2130968627;
        public static final int com_facebook_share_button_text = 2130968628;
        public static final int com_facebook_tooltip_default = 2130968629;
        public static final int common_google_play_services_enable_button = 2130968579;
        public static final int common_google_play_services_enable_text = 2130968580;
        public static final int common_google_play_services_enable_title = 2130968581;
        public static final int common_google_play_services_install_button = 2130968582;
        public static final int common_google_play_services_install_text = 2130968583;
        public static final int common_google_play_services_install_title = 2130968584;
        public static final int common_google_play_services_notification_ticker = 2130968585;
        public static final int common_google_play_services_unknown_issue = 2130968578;
        public static final int common_google_play_services_unsupported_text = 2130968586;
        public static final int common_google_play_services_update_button = 2130968587;
        public static final int common_google_play_services_update_text = 2130968588;
        public static final int common_google_play_services_update_title = 2130968589;
        public static final int common_google_play_services_updating_text = 2130968590;
        public static final int common_google_play_services_wear_update_text = 2130968591;
        public static final int common_open_on_phone = 2130968592;
        public static final int common_signin_button_text = 2130968593;
        public static final int common_signin_button_text_long = 2130968594;
        public static final int create_calendar_message = 2130968596;
        public static final int create_calendar_title = 2130968597;
        public static final int debug_menu_ad_information = 2130968598;
        public static final int debug_menu_creative_preview = 2130968599;
        public static final int debug_menu_title = 2130968600;
        public static final int debug_menu_troubleshooting = 2130968601;
        public static final int decline = 2130968602;
        public static final int default_web_client_id = 2130968612;
        public static final int fb_login_protocol_scheme = 2130968577;
        public static final int firebase_database_url = 2130968606;
        public static final int gcm_defaultSenderId = 2130968607;
        public static final int google_api_key = 2130968609;
        public static final int google_app_id = 2130968611;
        public static final int google_crash_reporting_api_key = 2130968610;
        public static final int google_storage_bucket = 2130968608;
        public static final int messenger_send_button_text = 2130968630;
        public static final int mmadsdk_app_name = 2130968605;
        public static final int store_picture_message = 2130968603;
        public static final int store_picture_title = 2130968604;
    }
    
    public static final class style
    {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
        public static final int Base_CardView = 2131034140;
        public static final int CardView = 2131034139;
        public static final int CardView_Dark = 2131034141;
        public static final int CardView_Light = 2131034142;
        public static final int MessengerButton = 2131034117;
        public static final int MessengerButtonText = 2131034124;
        public static final int MessengerButtonText_Blue = 2131034125;
        public static final int MessengerButtonText_Blue_Large = 2131034126;
        public static final int MessengerButtonText_Blue_Small = 2131034127;
        public static final int MessengerButtonText_White = 2131034128;
        public static final int MessengerButtonText_White_Large = 2131034129;
        public static final int MessengerButtonText_White_Small = 2131034130;
        public static final int MessengerButton_Blue = 2131034118;
        public static final int MessengerButton_Blue_Large = 2131034119;
        public static final int MessengerButton_Blue_Small = 2131034120;
        public static final int MessengerButton_White = 2131034121;
        public static final int MessengerButton_White_Large = 2131034122;
        public static final int MessengerButton_White_Small = 2131034123;
        public static final int Theme_IAPTheme = 2131034115;
        public static final int Theme_MMTransparent = 2131034116;
        public static final int Theme_Transparent = 2131034143;
        public static final int UnityThemeSelector = 2131034114;
        public static final int com_facebook_auth_dialog = 2131034131;
        public static final int com_facebook_button = 2131034132;
        public static final int com_facebook_button_like = 2131034133;
        public static final int com_facebook_button_send = 2131034134;
        public static final int com_facebook_button_share = 2131034135;
        public static final int com_facebook_loginview_default_style = 2131034136;
        public static final int com_facebook_loginview_silver_style = 2131034137;
        public static final int tooltip_bubble_text = 2131034138;
    }
    
    public static final class styleable
    {
        public static final int[] AdsAttrs = { 2130771978, 2130771979, 2130771980 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CardView = { 16843071, 16843072, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003 };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 7;
        public static final int CardView_cardUseCompatPadding = 6;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 12;
        public static final int CardView_contentPaddingLeft = 9;
        public static final int CardView_contentPaddingRight = 10;
        public static final int CardView_contentPaddingTop = 11;
        public static final int[] LoadingImageView = { 2130771972, 2130771973, 2130771974 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = { 16842948, 2130771968, 2130771969, 2130771970, 2130771971 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] SignInButton = { 2130771975, 2130771976, 2130771977 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] com_facebook_like_view = { 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986 };
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        public static final int com_facebook_like_view_com_facebook_style = 3;
        public static final int[] com_facebook_login_view = { 2130771987, 2130771988, 2130771989, 2130771990 };
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        public static final int[] com_facebook_profile_picture_view = { 2130771991, 2130771992 };
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
    }
}
