package com.google.android.gms.ads.impl;

public final class R
{

    public R()
    {
    }

    public static final class style
    {

        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050001;
        public static final int Base_CardView = 0x7f05001c;
        public static final int CardView = 0x7f05001b;
        public static final int CardView_Dark = 0x7f05001d;
        public static final int CardView_Light = 0x7f05001e;
        public static final int MessengerButton = 0x7f050005;
        public static final int MessengerButtonText = 0x7f05000c;
        public static final int MessengerButtonText_Blue = 0x7f05000d;
        public static final int MessengerButtonText_Blue_Large = 0x7f05000e;
        public static final int MessengerButtonText_Blue_Small = 0x7f05000f;
        public static final int MessengerButtonText_White = 0x7f050010;
        public static final int MessengerButtonText_White_Large = 0x7f050011;
        public static final int MessengerButtonText_White_Small = 0x7f050012;
        public static final int MessengerButton_Blue = 0x7f050006;
        public static final int MessengerButton_Blue_Large = 0x7f050007;
        public static final int MessengerButton_Blue_Small = 0x7f050008;
        public static final int MessengerButton_White = 0x7f050009;
        public static final int MessengerButton_White_Large = 0x7f05000a;
        public static final int MessengerButton_White_Small = 0x7f05000b;
        public static final int Theme_IAPTheme = 0x7f050003;
        public static final int Theme_MMTransparent = 0x7f050004;
        public static final int Theme_Transparent = 0x7f05001f;
        public static final int UnityThemeSelector = 0x7f050002;
        public static final int com_facebook_auth_dialog = 0x7f050013;
        public static final int com_facebook_button = 0x7f050014;
        public static final int com_facebook_button_like = 0x7f050015;
        public static final int com_facebook_button_send = 0x7f050016;
        public static final int com_facebook_button_share = 0x7f050017;
        public static final int com_facebook_loginview_default_style = 0x7f050018;
        public static final int com_facebook_loginview_silver_style = 0x7f050019;
        public static final int tooltip_bubble_text = 0x7f05001a;

    }

    public static final class integer
    {

        public static final int google_play_services_version = 0x7f060000;

    }

    public static final class string
    {

        public static final int accept = 0x7f040013;
        public static final int app_name = 0x7f040000;
        public static final int com_facebook_device_auth_instructions = 0x7f040025;
        public static final int com_facebook_image_download_unknown_error = 0x7f040026;
        public static final int com_facebook_internet_permission_error_message = 0x7f040027;
        public static final int com_facebook_internet_permission_error_title = 0x7f040028;
        public static final int com_facebook_like_button_liked = 0x7f040029;
        public static final int com_facebook_like_button_not_liked = 0x7f04002a;
        public static final int com_facebook_loading = 0x7f04002b;
        public static final int com_facebook_loginview_cancel_action = 0x7f04002c;
        public static final int com_facebook_loginview_log_in_button = 0x7f04002d;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f04002e;
        public static final int com_facebook_loginview_log_out_action = 0x7f04002f;
        public static final int com_facebook_loginview_log_out_button = 0x7f040030;
        public static final int com_facebook_loginview_logged_in_as = 0x7f040031;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f040032;
        public static final int com_facebook_send_button_text = 0x7f040033;
        public static final int com_facebook_share_button_text = 0x7f040034;
        public static final int com_facebook_tooltip_default = 0x7f040035;
        public static final int common_google_play_services_enable_button = 0x7f040003;
        public static final int common_google_play_services_enable_text = 0x7f040004;
        public static final int common_google_play_services_enable_title = 0x7f040005;
        public static final int common_google_play_services_install_button = 0x7f040006;
        public static final int common_google_play_services_install_text = 0x7f040007;
        public static final int common_google_play_services_install_title = 0x7f040008;
        public static final int common_google_play_services_notification_ticker = 0x7f040009;
        public static final int common_google_play_services_unknown_issue = 0x7f040002;
        public static final int common_google_play_services_unsupported_text = 0x7f04000a;
        public static final int common_google_play_services_update_button = 0x7f04000b;
        public static final int common_google_play_services_update_text = 0x7f04000c;
        public static final int common_google_play_services_update_title = 0x7f04000d;
        public static final int common_google_play_services_updating_text = 0x7f04000e;
        public static final int common_google_play_services_wear_update_text = 0x7f04000f;
        public static final int common_open_on_phone = 0x7f040010;
        public static final int common_signin_button_text = 0x7f040011;
        public static final int common_signin_button_text_long = 0x7f040012;
        public static final int create_calendar_message = 0x7f040014;
        public static final int create_calendar_title = 0x7f040015;
        public static final int debug_menu_ad_information = 0x7f040016;
        public static final int debug_menu_creative_preview = 0x7f040017;
        public static final int debug_menu_title = 0x7f040018;
        public static final int debug_menu_troubleshooting = 0x7f040019;
        public static final int decline = 0x7f04001a;
        public static final int default_web_client_id = 0x7f040024;
        public static final int fb_login_protocol_scheme = 0x7f040001;
        public static final int firebase_database_url = 0x7f04001e;
        public static final int gcm_defaultSenderId = 0x7f04001f;
        public static final int google_api_key = 0x7f040021;
        public static final int google_app_id = 0x7f040023;
        public static final int google_crash_reporting_api_key = 0x7f040022;
        public static final int google_storage_bucket = 0x7f040020;
        public static final int messenger_send_button_text = 0x7f040036;
        public static final int mmadsdk_app_name = 0x7f04001d;
        public static final int store_picture_message = 0x7f04001b;
        public static final int store_picture_title = 0x7f04001c;

    }

    public static final class layout
    {

        public static final int activity_calvatro_fb_login = 0x7f030000;
        public static final int activity_game_list = 0x7f030001;
        public static final int adapter_item_game_list = 0x7f030002;
        public static final int com_facebook_activity_layout = 0x7f030003;
        public static final int com_facebook_device_auth_dialog_fragment = 0x7f030004;
        public static final int com_facebook_login_fragment = 0x7f030005;
        public static final int com_facebook_tooltip_bubble = 0x7f030006;
        public static final int messenger_button_send_blue_large = 0x7f030007;
        public static final int messenger_button_send_blue_round = 0x7f030008;
        public static final int messenger_button_send_blue_small = 0x7f030009;
        public static final int messenger_button_send_white_large = 0x7f03000a;
        public static final int messenger_button_send_white_round = 0x7f03000b;
        public static final int messenger_button_send_white_small = 0x7f03000c;
        public static final int mopub_banner = 0x7f03000d;
        public static final int user_facebook_login = 0x7f03000e;

    }

    public static final class styleable
    {

        public static final int AdsAttrs[] = {
            0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int CardView[] = {
            0x101013f, 0x1010140, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 
            0x7f010021, 0x7f010022, 0x7f010023
        };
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
        public static final int LoadingImageView[] = {
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView[] = {
            0x10100c4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int SignInButton[] = {
            0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int com_facebook_like_view[] = {
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        public static final int com_facebook_like_view_com_facebook_style = 3;
        public static final int com_facebook_login_view[] = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
        };
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        public static final int com_facebook_profile_picture_view[] = {
            0x7f010017, 0x7f010018
        };
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;

    }

    public static final class attr
    {

        public static final int adSize = 0x7f01000a;
        public static final int adSizes = 0x7f01000b;
        public static final int adUnitId = 0x7f01000c;
        public static final int buttonSize = 0x7f010007;
        public static final int cardBackgroundColor = 0x7f010019;
        public static final int cardCornerRadius = 0x7f01001a;
        public static final int cardElevation = 0x7f01001b;
        public static final int cardMaxElevation = 0x7f01001c;
        public static final int cardPreventCornerOverlap = 0x7f01001e;
        public static final int cardUseCompatPadding = 0x7f01001d;
        public static final int circleCrop = 0x7f010006;
        public static final int colorScheme = 0x7f010008;
        public static final int com_facebook_auxiliary_view_position = 0x7f010011;
        public static final int com_facebook_confirm_logout = 0x7f010013;
        public static final int com_facebook_foreground_color = 0x7f01000d;
        public static final int com_facebook_horizontal_alignment = 0x7f010012;
        public static final int com_facebook_is_cropped = 0x7f010018;
        public static final int com_facebook_login_text = 0x7f010014;
        public static final int com_facebook_logout_text = 0x7f010015;
        public static final int com_facebook_object_id = 0x7f01000e;
        public static final int com_facebook_object_type = 0x7f01000f;
        public static final int com_facebook_preset_size = 0x7f010017;
        public static final int com_facebook_style = 0x7f010010;
        public static final int com_facebook_tooltip_mode = 0x7f010016;
        public static final int contentPadding = 0x7f01001f;
        public static final int contentPaddingBottom = 0x7f010023;
        public static final int contentPaddingLeft = 0x7f010020;
        public static final int contentPaddingRight = 0x7f010021;
        public static final int contentPaddingTop = 0x7f010022;
        public static final int imageAspectRatio = 0x7f010005;
        public static final int imageAspectRatioAdjust = 0x7f010004;
        public static final int layoutManager = 0x7f010000;
        public static final int reverseLayout = 0x7f010002;
        public static final int scopeUris = 0x7f010009;
        public static final int spanCount = 0x7f010001;
        public static final int stackFromEnd = 0x7f010003;

    }

    public static final class color
    {

        public static final int cardview_dark_background = 0x7f09001c;
        public static final int cardview_light_background = 0x7f09001d;
        public static final int cardview_shadow_end_color = 0x7f09001e;
        public static final int cardview_shadow_start_color = 0x7f09001f;
        public static final int com_facebook_blue = 0x7f09000a;
        public static final int com_facebook_button_background_color = 0x7f09000b;
        public static final int com_facebook_button_background_color_disabled = 0x7f09000c;
        public static final int com_facebook_button_background_color_focused = 0x7f09000d;
        public static final int com_facebook_button_background_color_focused_disabled = 0x7f09000e;
        public static final int com_facebook_button_background_color_pressed = 0x7f09000f;
        public static final int com_facebook_button_background_color_selected = 0x7f090010;
        public static final int com_facebook_button_border_color_focused = 0x7f090011;
        public static final int com_facebook_button_login_silver_background_color = 0x7f090012;
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f090013;
        public static final int com_facebook_button_send_background_color = 0x7f090014;
        public static final int com_facebook_button_send_background_color_pressed = 0x7f090015;
        public static final int com_facebook_button_text_color = 0x7f090020;
        public static final int com_facebook_device_auth_text = 0x7f090016;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f090017;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f090018;
        public static final int com_facebook_likeview_text_color = 0x7f090019;
        public static final int com_facebook_messenger_blue = 0x7f09001a;
        public static final int com_facebook_share_button_text_color = 0x7f09001b;
        public static final int com_facebook_send_button_text_color = 0x7f090021;
        public static final int common_google_signin_btn_text_dark = 0x7f090022;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090003;
        public static final int common_google_signin_btn_text_light = 0x7f090023;
        public static final int common_google_signin_btn_text_light_default = 0x7f090004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090007;
        public static final int mmadsdk_inline_video_controls_background = 0x7f090008;
        public static final int mmadsdk_lightbox_curtain_background = 0x7f090009;

    }

    public static final class id
    {

        public static final int adjust_height = 0x7f080005;
        public static final int adjust_width = 0x7f080006;
        public static final int auto = 0x7f08000b;
        public static final int automatic = 0x7f080019;
        public static final int bottom = 0x7f080013;
        public static final int box_count = 0x7f080011;
        public static final int button = 0x7f080012;
        public static final int cancel_button = 0x7f08002d;
        public static final int card_view = 0x7f080022;
        public static final int center = 0x7f080016;
        public static final int close = 0x7f080037;
        public static final int com_facebook_body_frame = 0x7f08002f;
        public static final int com_facebook_button_xout = 0x7f080031;
        public static final int com_facebook_device_auth_instructions = 0x7f08002a;
        public static final int com_facebook_device_dialog_title = 0x7f080029;
        public static final int com_facebook_fragment_container = 0x7f080028;
        public static final int com_facebook_login_activity_progress_bar = 0x7f08002e;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f080033;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f080032;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f080030;
        public static final int confirmation_code = 0x7f08002b;
        public static final int dark = 0x7f08000c;
        public static final int display_always = 0x7f08001a;
        public static final int facebook_login_button = 0x7f08001f;
        public static final int fb_login_btn = 0x7f080036;
        public static final int game_desc = 0x7f080026;
        public static final int game_icon = 0x7f080023;
        public static final int game_list = 0x7f080021;
        public static final int game_text_box = 0x7f080024;
        public static final int game_title = 0x7f080025;
        public static final int icon_only = 0x7f080008;
        public static final int standard = 0x7f080009;
        public static final int inline = 0x7f080014;
        public static final int top = 0x7f080015;
        public static final int left = 0x7f080017;
        public static final int right = 0x7f080018;
        public static final int large = 0x7f08001c;
        public static final int small = 0x7f08001e;
        public static final int normal = 0x7f08001d;
        public static final int never_display = 0x7f08001b;
        public static final int none = 0x7f080007;
        public static final int progress_bar = 0x7f08002c;
        public static final int rate_box = 0x7f080027;
        public static final int top_bar = 0x7f080020;
        public static final int open_graph = 0x7f08000e;
        public static final int page = 0x7f08000f;
        public static final int unknown = 0x7f080010;
        public static final int light = 0x7f08000d;
        public static final int messenger_send_button = 0x7f080034;
        public static final int mmadsdk_inline_video_mute_unmute_button = 0x7f080001;
        public static final int mmadsdk_inline_video_play_pause_button = 0x7f080002;
        public static final int mmadsdk_light_box_video_view = 0x7f080003;
        public static final int mmadsdk_vast_video_control_buttons = 0x7f080004;
        public static final int mopub_banner_adview = 0x7f080035;
        public static final int wide = 0x7f08000a;
        public static final int item_touch_helper_previous_elevation = 0x7f080000;

    }

    public static final class drawable
    {

        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int closebtn = 0x7f020002;
        public static final int com_facebook_auth_dialog_background = 0x7f020003;
        public static final int com_facebook_auth_dialog_cancel_background = 0x7f020004;
        public static final int com_facebook_auth_dialog_header_background = 0x7f020005;
        public static final int com_facebook_button_background = 0x7f020006;
        public static final int com_facebook_button_icon = 0x7f020007;
        public static final int com_facebook_button_icon_blue = 0x7f020008;
        public static final int com_facebook_button_icon_white = 0x7f020009;
        public static final int com_facebook_button_like_background = 0x7f02000a;
        public static final int com_facebook_button_like_icon_selected = 0x7f02000b;
        public static final int com_facebook_button_login_silver_background = 0x7f02000c;
        public static final int com_facebook_button_send_background = 0x7f02000d;
        public static final int com_facebook_button_send_icon_blue = 0x7f02000e;
        public static final int com_facebook_button_send_icon_white = 0x7f02000f;
        public static final int com_facebook_close = 0x7f020010;
        public static final int com_facebook_favicon_white = 0x7f020011;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020012;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020013;
        public static final int com_facebook_send_button_icon = 0x7f020014;
        public static final int com_facebook_tooltip_black_background = 0x7f020015;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f020016;
        public static final int com_facebook_tooltip_black_topnub = 0x7f020017;
        public static final int com_facebook_tooltip_black_xout = 0x7f020018;
        public static final int com_facebook_tooltip_blue_background = 0x7f020019;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02001a;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f02001b;
        public static final int com_facebook_tooltip_blue_xout = 0x7f02001c;
        public static final int common_full_open_on_phone = 0x7f02001d;
        public static final int common_google_signin_btn_icon_dark = 0x7f02001e;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001f;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020020;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020021;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020022;
        public static final int common_google_signin_btn_icon_light = 0x7f020023;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020024;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020025;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020026;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020027;
        public static final int common_google_signin_btn_text_dark = 0x7f020028;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020029;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02002a;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02002b;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02002c;
        public static final int common_google_signin_btn_text_light = 0x7f02002d;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02002e;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02002f;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020030;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020031;
        public static final int extra_fb_login_info = 0x7f020032;
        public static final int facebook_connected = 0x7f020033;
        public static final int goldsp = 0x7f020034;
        public static final int ic_launcher = 0x7f020035;
        public static final int ic_star_rate_black_18dp = 0x7f020036;
        public static final int jl_10 = 0x7f020037;
        public static final int levelbg = 0x7f020038;
        public static final int light = 0x7f020039;
        public static final int login_facebook_to_get_reward = 0x7f02003a;
        public static final int messenger_bubble_large_blue = 0x7f02003b;
        public static final int messenger_bubble_large_white = 0x7f02003c;
        public static final int messenger_bubble_small_blue = 0x7f02003d;
        public static final int messenger_bubble_small_white = 0x7f02003e;
        public static final int messenger_button_blue_bg_round = 0x7f02003f;
        public static final int messenger_button_blue_bg_selector = 0x7f020040;
        public static final int messenger_button_send_round_shadow = 0x7f020041;
        public static final int messenger_button_white_bg_round = 0x7f020042;
        public static final int messenger_button_white_bg_selector = 0x7f020043;
        public static final int mmadsdk_close = 0x7f020044;
        public static final int mmadsdk_expand_collapse = 0x7f020045;
        public static final int mmadsdk_fullscreen = 0x7f020046;
        public static final int mmadsdk_inline_video_progress_bar = 0x7f020047;
        public static final int mmadsdk_lightbox_down = 0x7f020048;
        public static final int mmadsdk_lightbox_replay = 0x7f020049;
        public static final int mmadsdk_mute_unmute = 0x7f02004a;
        public static final int mmadsdk_no_sound = 0x7f02004b;
        public static final int mmadsdk_pause = 0x7f02004c;
        public static final int mmadsdk_play = 0x7f02004d;
        public static final int mmadsdk_play_pause = 0x7f02004e;
        public static final int mmadsdk_sound = 0x7f02004f;
        public static final int mmadsdk_unfullscreen = 0x7f020050;
        public static final int mmadsdk_vast_close = 0x7f020051;
        public static final int mmadsdk_vast_opacity = 0x7f020052;
        public static final int mmadsdk_vast_replay = 0x7f020053;
        public static final int mmadsdk_vast_skip = 0x7f020054;
        public static final int shortbtn_fb = 0x7f020055;
        public static final int showinfobox = 0x7f020056;
    }

    public static final class dimen
    {

        public static final int cardview_compat_inset_shadow = 0x7f07002b;
        public static final int cardview_default_elevation = 0x7f07002c;
        public static final int cardview_default_radius = 0x7f07002d;
        public static final int com_facebook_auth_dialog_corner_radius = 0x7f070015;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f070016;
        public static final int com_facebook_button_corner_radius = 0x7f070017;
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f070018;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f070019;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f07001a;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f07001b;
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f07001c;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f07001d;
        public static final int com_facebook_likeview_edge_padding = 0x7f07001e;
        public static final int com_facebook_likeview_internal_padding = 0x7f07001f;
        public static final int com_facebook_likeview_text_size = 0x7f070020;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070021;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f070022;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070023;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f070024;
        public static final int com_facebook_share_button_padding_bottom = 0x7f070025;
        public static final int com_facebook_share_button_padding_left = 0x7f070026;
        public static final int com_facebook_share_button_padding_right = 0x7f070027;
        public static final int com_facebook_share_button_padding_top = 0x7f070028;
        public static final int com_facebook_share_button_text_size = 0x7f070029;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f07002a;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070000;
        public static final int mmadsdk_ad_button_height = 0x7f070001;
        public static final int mmadsdk_ad_button_padding_left = 0x7f070002;
        public static final int mmadsdk_ad_button_width = 0x7f070003;
        public static final int mmadsdk_control_button_height = 0x7f070004;
        public static final int mmadsdk_control_button_max_width_height = 0x7f070012;
        public static final int mmadsdk_control_button_min_width_height = 0x7f070013;
        public static final int mmadsdk_control_button_width = 0x7f070005;
        public static final int mmadsdk_lightbox_bottom_margin = 0x7f070006;
        public static final int mmadsdk_lightbox_fullscreen_companion_top_margin = 0x7f070007;
        public static final int mmadsdk_lightbox_height = 0x7f070008;
        public static final int mmadsdk_lightbox_minimize_button_height = 0x7f070009;
        public static final int mmadsdk_lightbox_minimize_button_right_margin = 0x7f07000a;
        public static final int mmadsdk_lightbox_minimize_button_top_margin = 0x7f07000b;
        public static final int mmadsdk_lightbox_minimize_button_width = 0x7f07000c;
        public static final int mmadsdk_lightbox_replay_button_height = 0x7f07000d;
        public static final int mmadsdk_lightbox_replay_button_width = 0x7f07000e;
        public static final int mmadsdk_lightbox_right_margin = 0x7f07000f;
        public static final int mmadsdk_lightbox_top_margin = 0x7f070010;
        public static final int mmadsdk_lightbox_width = 0x7f070011;
        public static final int mmadsdk_mraid_resize_close_area_size = 0x7f070014;

    }
}
