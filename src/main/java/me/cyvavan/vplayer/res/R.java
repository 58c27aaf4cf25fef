package me.cyvavan.vplayer.res;

public final class R {
    /**
     * Array resource IDs, one int per name, sorted by name. The values are not in name order:
     * navigation_tabs, 2131623936, is the lowest value but sits in the middle.
     */
    public static final class array {
        public static final int aspect_ratio_titles = 2131623941;
        public static final int aspect_ratio_values = 2131623942;
        public static final int buffer_size_titles = 2131623943;
        public static final int buffer_size_values = 2131623944;
        public static final int change_themes = 2131623948;
        public static final int change_themes_value = 2131623949;
        public static final int encoding_titles = 2131623954;
        public static final int encoding_values = 2131623955;
        public static final int font_titles = 2131623952;
        public static final int font_values = 2131623953;
        public static final int navigation_tabs = 2131623936;
        public static final int root_folders = 2131623947;
        public static final int screen_orientation_titles = 2131623945;
        public static final int screen_orientation_values = 2131623946;
        public static final int text_style_titles = 2131623950;
        public static final int text_style_values = 2131623951;
        public static final int video_chroma_titles = 2131623939;
        public static final int video_chroma_values = 2131623940;
        public static final int video_quality_titles = 2131623937;
        public static final int video_quality_values = 2131623938;
    }

    /**
     * String resource IDs, one int per name, with no instances and no methods. Each field is a static
     * final int set from a literal, so javac copies the value into every class that reads it, such as
     * the setTitle call in PluginsActivity. Changing a number here does not reach classes that are not
     * recompiled.
     */
    public static final class string {
        /**
         * Names are sorted case-sensitively, so VideoView_ comes before the lowercase names. Order
         * follows the name, never the value, so a new entry belongs at its alphabetical place, not at
         * the end.
         */
        public static final int VideoView_error_button = 2131296282;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131296280;
        public static final int VideoView_error_text_unknown = 2131296281;
        public static final int VideoView_error_title = 2131296279;
        /**
         * The abs__ names are used as they stand, double underscore included. Their values, 2131296534
         * to 2131296543, lie near the top of this class's range.
         */
        public static final int abs__action_bar_home_description = 2131296534;
        public static final int abs__action_bar_up_description = 2131296535;
        public static final int abs__action_menu_overflow_description = 2131296536;
        public static final int abs__action_mode_done = 2131296537;
        /**
         * Name order and value order differ even within a group: this entry is 2131296539, while the
         * see_all entry below it is 2131296538.
         */
        public static final int abs__activity_chooser_view_dialog_title_default = 2131296539;
        public static final int abs__activity_chooser_view_see_all = 2131296538;
        public static final int abs__activitychooserview_choose_application = 2131296541;
        public static final int abs__share_action_provider_share_with = 2131296540;
        public static final int abs__shareactionprovider_share_with = 2131296542;
        public static final int abs__shareactionprovider_share_with_application = 2131296543;
        public static final int action_add_group = 2131296341;
        public static final int action_edit = 2131296342;
        /**
         * PluginsActivity uses this as its title. menu_plugins, 2131296511, is a separate entry with a
         * different value.
         */
        public static final int action_plug = 2131296343;
        public static final int action_preferences = 2131296338;
        public static final int action_quit = 2131296339;
        public static final int action_recommended = 2131296340;
        public static final int app_description = 2131296299;
        public static final int app_error_title = 2131296531;
        public static final int app_name = 2131296297;
        public static final int app_name_url = 2131296298;
        public static final int available_space = 2131296331;
        public static final int backup_exist = 2131296528;
        public static final int backup_overwrite = 2131296527;
        public static final int backup_success = 2131296524;
        public static final int cache_not_available = 2131296530;
        public static final int closing_file = 2131296347;
        public static final int cropimage_face_multiple = 2131296262;
        public static final int cropimage_image_discard = 2131296264;
        /**
         * Name order puts rotate_left before rotate_right, but image_save, 2131296263, is listed after
         * them and has a lower value.
         */
        public static final int cropimage_image_rotate_left = 2131296265;
        public static final int cropimage_image_rotate_right = 2131296266;
        public static final int cropimage_image_save = 2131296263;
        public static final int cropimage_image_saving = 2131296261;
        public static final int cropimage_storage_no_space = 2131296269;
        public static final int cropimage_storage_not_available = 2131296268;
        public static final int cropimage_storage_preparing = 2131296267;
        public static final int cropimage_waiting = 2131296257;
        public static final int cropimage_wallpaper_failed = 2131296260;
        public static final int cropimage_wallpaper_is_setting = 2131296258;
        public static final int cropimage_wallpaper_success = 2131296259;
        /**
         * This is the highest value in the class, 2131296552.
         */
        public static final int default_speed = 2131296552;
        public static final int dialog_button_back = 2131296366;
        public static final int dialog_button_buy = 2131296367;
        public static final int dialog_button_cancel = 2131296369;
        public static final int dialog_button_no = 2131296371;
        public static final int dialog_button_ok = 2131296368;
        public static final int dialog_button_yes = 2131296370;
        public static final int dialog_msg_loading = 2131296375;
        public static final int dialog_open_url = 2131296373;
        public static final int dialog_open_url_group = 2131296374;
        public static final int dialog_open_url_name = 2131296372;
        public static final int dialog_optional = 2131296376;
        public static final int dialog_text_confirm = 2131296363;
        public static final int dialog_text_confirm_delete_folder = 2131296364;
        public static final int dialog_text_confirm_hidden = 2131296365;
        public static final int dialog_text_invalid = 2131296362;
        public static final int dialog_tip = 2131296377;
        public static final int dialog_title_alpha = 2131296358;
        public static final int dialog_title_delete = 2131296360;
        public static final int dialog_title_hidden = 2131296361;
        public static final int dialog_title_invalid = 2131296359;
        public static final int dialog_title_open_url = 2131296356;
        public static final int dialog_title_subtrack = 2131296357;
        public static final int divider_description = 2131296551;
        public static final int file_explorer_back = 2131296318;
        public static final int file_explorer_cannot_read = 2131296317;
        public static final int file_explorer_delete_failed = 2131296319;
        public static final int file_explorer_exist = 2131296329;
        public static final int file_explorer_file_exists = 2131296327;
        public static final int file_explorer_file_icon = 2131296330;
        public static final int file_explorer_help = 2131296307;
        public static final int file_explorer_hidden_failed = 2131296321;
        public static final int file_explorer_items = 2131296313;
        public static final int file_explorer_loop_file = 2131296325;
        public static final int file_explorer_no_data = 2131296308;
        public static final int file_explorer_no_medialibrary = 2131296309;
        public static final int file_explorer_no_medias = 2131296316;
        public static final int file_explorer_no_mediaservers = 2131296310;
        public static final int file_explorer_no_wifi = 2131296312;
        public static final int file_explorer_not_exists = 2131296315;
        public static final int file_explorer_play = 2131296322;
        public static final int file_explorer_play_all = 2131296323;
        public static final int file_explorer_play_from_start = 2131296324;
        public static final int file_explorer_rebuild_thumbnail = 2131296326;
        public static final int file_explorer_rename_failed = 2131296320;
        public static final int file_explorer_sdcard_not_available = 2131296311;
        public static final int file_explorer_select_all = 2131296328;
        public static final int file_explorer_videos = 2131296314;
        public static final int file_meta_delete = 2131296332;
        public static final int file_meta_details = 2131296334;
        public static final int file_meta_hidden = 2131296336;
        public static final int file_meta_modify = 2131296335;
        public static final int file_meta_rename = 2131296333;
        public static final int guide_play_next = 2131296305;
        public static final int guide_play_previous = 2131296306;
        public static final int guide_title = 2131296304;
        public static final int mediacontroller_play_pause = 2131296283;
        public static final int menu_backup = 2131296509;
        public static final int menu_edit = 2131296508;
        public static final int menu_gift = 2131296512;
        public static final int menu_help = 2131296514;
        public static final int menu_open_url = 2131296507;
        public static final int menu_plugins = 2131296511;
        /**
         * The menu_ entries run from 2131296505 to 2131296515, and the plugins_ entries continue the
         * sequence at 2131296516.
         */
        public static final int menu_preferences = 2131296513;
        public static final int menu_quit = 2131296515;
        public static final int menu_refresh = 2131296506;
        public static final int menu_restore = 2131296510;
        public static final int menu_search = 2131296505;
        public static final int next_description = 2131296548;
        public static final int not_compatible = 2131296529;
        public static final int notification_content = 2131296302;
        public static final int notification_new_version = 2131296303;
        public static final int notification_ticker = 2131296300;
        public static final int notification_title = 2131296301;
        public static final int permission_group_tools_description = 2131296274;
        public static final int permission_group_tools_label = 2131296273;
        public static final int permission_receive_messages_description = 2131296276;
        public static final int permission_receive_messages_label = 2131296275;
        public static final int permission_write_providers_description = 2131296278;
        public static final int permission_write_providers_label = 2131296277;
        public static final int playpause_description = 2131296549;
        /**
         * showActionDialog picks plugins_install or plugins_uninstall depending on item.installed.
         * plugins_plugins_coming_soon is not read there.
         */
        public static final int plugins_install = 2131296516;
        public static final int plugins_plugins_coming_soon = 2131296518;
        public static final int plugins_uninstall = 2131296517;
        /**
         * Category entries come in pairs, and each _sum value is one above its title. For example,
         * pref_cat_account is 2131296433 and pref_cat_account_sum is 2131296434.
         */
        public static final int pref_cat_account = 2131296433;
        public static final int pref_cat_account_sum = 2131296434;
        public static final int pref_cat_explorer = 2131296453;
        public static final int pref_cat_explorer_sum = 2131296454;
        public static final int pref_cat_info = 2131296469;
        public static final int pref_cat_info_sum = 2131296470;
        public static final int pref_cat_player = 2131296403;
        public static final int pref_cat_player_sum = 2131296404;
        public static final int pref_cat_subtitle = 2131296431;
        public static final int pref_cat_subtitle_sum = 2131296432;
        /**
         * Because of name sorting, each pref_sum_ entry sits far from its pref_tit_ partner. For the
         * same key the summary is usually the title plus one: pref_tit_about is 2131296471 and
         * pref_sum_about is 2131296472.
         */
        public static final int pref_sum_about = 2131296472;
        public static final int pref_sum_adaptive_stream = 2131296420;
        public static final int pref_sum_aspect_ratio = 2131296426;
        public static final int pref_sum_automatic_next = 2131296430;
        public static final int pref_sum_buf_size = 2131296412;
        public static final int pref_sum_change_theme = 2131296466;
        public static final int pref_sum_clear_cache = 2131296464;
        public static final int pref_sum_clear_history = 2131296462;
        public static final int pref_sum_deinterlace = 2131296416;
        public static final int pref_sum_file_cache = 2131296418;
        public static final int pref_sum_help = 2131296474;
        public static final int pref_sum_hidden_shown = 2131296460;
        public static final int pref_sum_hwdecoder = 2131296414;
        public static final int pref_sum_legal = 2131296476;
        public static final int pref_sum_meta_encoding = 2131296428;
        public static final int pref_sum_micro_seek_duration = 2131296410;
        public static final int pref_sum_orientation = 2131296424;
        public static final int pref_sum_play_background = 2131296422;
        public static final int pref_sum_root_folder = 2131296456;
        public static final int pref_sum_scanner_automatic = 2131296458;
        public static final int pref_sum_show_folder = 2131296468;
        public static final int pref_sum_sub_color = 2131296438;
        public static final int pref_sum_sub_encoding = 2131296442;
        public static final int pref_sum_sub_font = 2131296444;
        public static final int pref_sum_sub_pos = 2131296452;
        public static final int pref_sum_sub_shadowcolor = 2131296448;
        public static final int pref_sum_sub_shadowradius = 2131296450;
        public static final int pref_sum_sub_shown = 2131296436;
        public static final int pref_sum_sub_size = 2131296440;
        public static final int pref_sum_sub_style = 2131296446;
        public static final int pref_sum_update_automatic = 2131296478;
        public static final int pref_sum_video_chroma = 2131296408;
        public static final int pref_sum_video_quality = 2131296406;
        /**
         * The pref_tit_ block mirrors the pref_sum_ block above it, key for key, except for the last
         * title entry.
         */
        public static final int pref_tit_about = 2131296471;
        public static final int pref_tit_adaptive_stream = 2131296419;
        public static final int pref_tit_aspect_ratio = 2131296425;
        public static final int pref_tit_automatic_next = 2131296429;
        public static final int pref_tit_buf_size = 2131296411;
        public static final int pref_tit_change_theme = 2131296465;
        public static final int pref_tit_clear_cache = 2131296463;
        public static final int pref_tit_clear_history = 2131296461;
        public static final int pref_tit_deinterlace = 2131296415;
        public static final int pref_tit_file_cache = 2131296417;
        public static final int pref_tit_help = 2131296473;
        public static final int pref_tit_hidden_shown = 2131296459;
        public static final int pref_tit_hwdecoder = 2131296413;
        public static final int pref_tit_legal = 2131296475;
        public static final int pref_tit_meta_encoding = 2131296427;
        public static final int pref_tit_micro_seek_duration = 2131296409;
        public static final int pref_tit_orientation = 2131296423;
        public static final int pref_tit_play_background = 2131296421;
        public static final int pref_tit_root_folder = 2131296455;
        public static final int pref_tit_scanner_automatic = 2131296457;
        public static final int pref_tit_show_folder = 2131296467;
        public static final int pref_tit_sub_color = 2131296437;
        public static final int pref_tit_sub_encoding = 2131296441;
        public static final int pref_tit_sub_font = 2131296443;
        public static final int pref_tit_sub_pos = 2131296451;
        public static final int pref_tit_sub_shadowcolor = 2131296447;
        public static final int pref_tit_sub_shadowradius = 2131296449;
        public static final int pref_tit_sub_shown = 2131296435;
        public static final int pref_tit_sub_size = 2131296439;
        public static final int pref_tit_sub_style = 2131296445;
        public static final int pref_tit_update_automatic = 2131296477;
        /**
         * pref_tit_version, 2131296479, has no pref_sum_version partner. The tab_ entries begin right
         * after it, at 2131296480.
         */
        public static final int pref_tit_version = 2131296479;
        public static final int pref_tit_video_chroma = 2131296407;
        public static final int pref_tit_video_quality = 2131296405;
        public static final int prev_description = 2131296547;
        public static final int restore_failed = 2131296526;
        public static final int restore_success = 2131296525;
        public static final int search_hint = 2131296520;
        public static final int search_label = 2131296519;
        public static final int search_no_result = 2131296523;
        public static final int search_result = 2131296522;
        public static final int stop_description = 2131296550;
        /**
         * The tab_ values run from 2131296480 to 2131296504. The general tabs tab_video, tab_audio and
         * tab_text take the three lowest of these values, before their sub-entries.
         */
        public static final int tab_audio = 2131296481;
        public static final int tab_audio_left = 2131296492;
        public static final int tab_audio_right = 2131296493;
        public static final int tab_audio_stereo = 2131296491;
        public static final int tab_audio_tracks = 2131296494;
        public static final int tab_text = 2131296482;
        public static final int tab_text_border = 2131296503;
        public static final int tab_text_border_size = 2131296504;
        public static final int tab_text_encoding = 2131296499;
        public static final int tab_text_font = 2131296498;
        public static final int tab_text_position = 2131296502;
        public static final int tab_text_size = 2131296501;
        public static final int tab_text_style = 2131296500;
        public static final int tab_text_subtitle = 2131296495;
        public static final int tab_text_subtitle_tracks = 2131296496;
        public static final int tab_text_subtitle_tracks_nothing = 2131296497;
        public static final int tab_video = 2131296480;
        public static final int tab_video_adaptive = 2131296489;
        public static final int tab_video_aspect_ratio = 2131296484;
        public static final int tab_video_background = 2131296488;
        public static final int tab_video_buffer_size = 2131296490;
        public static final int tab_video_deinterlace = 2131296487;
        public static final int tab_video_hw_decoder = 2131296486;
        public static final int tab_video_orientation = 2131296485;
        public static final int tab_video_quality = 2131296483;
        public static final int thumbnail_description = 2131296546;
        public static final int title_search_query = 2131296521;
        public static final int upnp_title = 2131296337;
        public static final int video_cannot_play = 2131296344;
        public static final int video_cat_default = 2131296378;
        public static final int video_crop = 2131296351;
        public static final int video_detail_actors = 2131296395;
        public static final int video_detail_akas = 2131296393;
        public static final int video_detail_album = 2131296382;
        public static final int video_detail_artist = 2131296381;
        public static final int video_detail_bookmark = 2131296387;
        public static final int video_detail_description = 2131296385;
        public static final int video_detail_directors = 2131296397;
        public static final int video_detail_directory = 2131296388;
        public static final int video_detail_duration = 2131296380;
        public static final int video_detail_durations = 2131296402;
        public static final int video_detail_genres = 2131296394;
        public static final int video_detail_height = 2131296384;
        public static final int video_detail_language = 2131296386;
        public static final int video_detail_name = 2131296379;
        public static final int video_detail_pub_dates = 2131296400;
        public static final int video_detail_regions = 2131296399;
        public static final int video_detail_resolution = 2131296390;
        public static final int video_detail_size = 2131296389;
        public static final int video_detail_source = 2131296391;
        public static final int video_detail_summary = 2131296396;
        public static final int video_detail_tags = 2131296401;
        public static final int video_detail_url = 2131296392;
        public static final int video_detail_width = 2131296383;
        public static final int video_detail_writers = 2131296398;
        public static final int video_fit_screen = 2131296349;
        public static final int video_layout_buffering_progress = 2131296345;
        public static final int video_layout_loading = 2131296346;
        public static final int video_original = 2131296348;
        public static final int video_screen_locked = 2131296352;
        public static final int video_screen_unlocked = 2131296353;
        public static final int video_screenshot_failed = 2131296354;
        public static final int video_screenshot_save_in = 2131296355;
        public static final int video_stretch = 2131296350;
        /**
         * There are 283 names here over a span of 297 values, so some numbers in the span are unused.
         * Among them are 2131296270 and 2131296284 through 2131296296.
         */
        public static final int vitamio_init_decoders = 2131296272;
        public static final int vitamio_library_app_name = 2131296271;
        public static final int vitamio_sdk_app_name = 2131296533;
        public static final int vitamio_theme_app_name = 2131296532;
        public static final int vplayer_market = 2131296545;
        public static final int vplayer_website = 2131296544;
        /**
         * This is the lowest value in the class, 2131296256. Together with default_speed it bounds the
         * span described above.
         */
        public static final int zi_app_name = 2131296256;
    }
}
