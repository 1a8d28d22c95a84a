/*
 * Holds named int constants for the app's resources, grouped into one nested class per resource
 * kind so that a reference reads as R2.kind.name. Every field is a static final int with a literal
 * initializer, which makes it a compile-time constant: it can serve as a switch case label or an
 * annotation argument, and javac copies its value into every class that reads it. There are no
 * methods, no mutable state and no required call order. The groups occupy contiguous number bands
 * that do not overlap, from anim starting at 1 up to styleable ending at 1497, plus four id
 * entries numbered 1498 to 1501.
 */
package teach.core;

/**
 * The class is only a namespace, and every constant sits in a nested class. Because each value is
 * inlined into the classes that read it, changing a number here has no effect on an already
 * compiled reader until that reader is recompiled. Reading one of these constants also does not
 * initialize the nested class that declares it, so nothing here depends on load order.
 */
public final class R2 {
    /**
     * This group holds 118 constants numbered 1380 through 1497, each named Widget_attribute. Each
     * one is a single int, not an array. Source order is mostly numeric, but
     * CropImageView_highlightColor (1383) is written after CropImageView_showThirds (1385).
     * Anything that walks these fields by declaration order will therefore not see ascending
     * values, while lookups by name are unaffected.
     */
    public static final class styleable {
        /**
         * The name ends in picture, but the value 1380 differs from attr.picture (88). A check
         * that compares an attr constant against a styleable constant will not match even when the
         * suffixes agree.
         */
        public static final int AvatarWithShadow_picture = 1380;
        /**
         * BendingLine_bend_direction (1381) and BendingLine_line_color (1382) correspond by suffix
         * to attr.bend_direction (27) and attr.line_color (78). The numbers are unrelated, so
         * neither can be derived from the other.
         */
        public static final int BendingLine_bend_direction = 1381;
        public static final int BendingLine_line_color = 1382;
        /**
         * The three CropImageView entries take the consecutive band 1383 to 1385, but they are
         * written in the order 1384, 1385, 1383. Only the name identifies each one, and no code in
         * this group depends on position.
         */
        public static final int CropImageView_showHandles = 1384;
        public static final int CropImageView_showThirds = 1385;
        public static final int CropImageView_highlightColor = 1383;
        /**
         * The CropOverlayView entries run 1386 to 1390 in alphabetical order of their suffixes.
         * Their attr counterparts (guideLines 37, marginSide 80, marginTop 81, maxWidth 83,
         * minWidth 84) are scattered, because the attr group is sorted as one list across all
         * widgets.
         */
        public static final int CropOverlayView_guideLines = 1386;
        public static final int CropOverlayView_marginSide = 1387;
        public static final int CropOverlayView_marginTop = 1388;
        public static final int CropOverlayView_maxWidth = 1389;
        public static final int CropOverlayView_minWidth = 1390;
        /**
         * The two FlowLayout padding entries are 1391 and 1392. The matching attr entries,
         * paddingH and paddingV, are 86 and 87, so the gap between the two groups is 1305 for this
         * pair.
         */
        public static final int FlowLayout_paddingH = 1391;
        public static final int FlowLayout_paddingV = 1392;
        /**
         * The IndicatorSeekBar block has 38 entries (1393 to 1430). The attr group lists the same
         * 38 isb_ suffixes in the same order at 40 to 77, so each styleable value here is its attr
         * value plus 1353. For example, isb_max is 1399 here and 46 in attr, and 1399 − 46 = 1353.
         * That offset holds only while both blocks keep the same members in the same order;
         * nothing in this file enforces it.
         */
        public static final int IndicatorSeekBar_isb_clear_default_padding = 1393;
        public static final int IndicatorSeekBar_isb_indicator_color = 1394;
        public static final int IndicatorSeekBar_isb_indicator_content_layout = 1395;
        public static final int IndicatorSeekBar_isb_indicator_text_color = 1396;
        public static final int IndicatorSeekBar_isb_indicator_text_size = 1397;
        public static final int IndicatorSeekBar_isb_indicator_top_content_layout = 1398;
        /**
         * isb_max (1399) comes before isb_min (1400) because entries are sorted by name, not by
         * meaning.
         */
        public static final int IndicatorSeekBar_isb_max = 1399;
        public static final int IndicatorSeekBar_isb_min = 1400;
        public static final int IndicatorSeekBar_isb_only_thumb_draggable = 1401;
        public static final int IndicatorSeekBar_isb_progress = 1402;
        public static final int IndicatorSeekBar_isb_progress_value_float = 1403;
        /**
         * isb_r2l is used as the name stands. Its value 1404 matches attr.isb_r2l (51) plus the
         * block offset 1353.
         */
        public static final int IndicatorSeekBar_isb_r2l = 1404;
        public static final int IndicatorSeekBar_isb_seek_smoothly = 1405;
        public static final int IndicatorSeekBar_isb_show_indicator = 1406;
        public static final int IndicatorSeekBar_isb_show_thumb_text = 1407;
        public static final int IndicatorSeekBar_isb_show_tick_marks_type = 1408;
        public static final int IndicatorSeekBar_isb_show_tick_texts = 1409;
        public static final int IndicatorSeekBar_isb_thumb_adjust_auto = 1410;
        public static final int IndicatorSeekBar_isb_thumb_color = 1411;
        public static final int IndicatorSeekBar_isb_thumb_drawable = 1412;
        public static final int IndicatorSeekBar_isb_thumb_size = 1413;
        public static final int IndicatorSeekBar_isb_thumb_text_color = 1414;
        public static final int IndicatorSeekBar_isb_tick_marks_color = 1415;
        public static final int IndicatorSeekBar_isb_tick_marks_drawable = 1416;
        public static final int IndicatorSeekBar_isb_tick_marks_ends_hide = 1417;
        public static final int IndicatorSeekBar_isb_tick_marks_size = 1418;
        public static final int IndicatorSeekBar_isb_tick_marks_swept_hide = 1419;
        public static final int IndicatorSeekBar_isb_tick_texts_array = 1420;
        public static final int IndicatorSeekBar_isb_tick_texts_color = 1421;
        public static final int IndicatorSeekBar_isb_tick_texts_size = 1422;
        public static final int IndicatorSeekBar_isb_tick_texts_typeface = 1423;
        public static final int IndicatorSeekBar_isb_ticks_count = 1424;
        public static final int IndicatorSeekBar_isb_track_background_color = 1425;
        public static final int IndicatorSeekBar_isb_track_background_size = 1426;
        public static final int IndicatorSeekBar_isb_track_progress_color = 1427;
        public static final int IndicatorSeekBar_isb_track_progress_size = 1428;
        public static final int IndicatorSeekBar_isb_track_rounded_corners = 1429;
        public static final int IndicatorSeekBar_isb_user_seekable = 1430;
        /**
         * The MaskedEditText entries 1431 to 1434 break the pattern of a fixed offset. Their attr
         * counterparts are allowed_chars 23, char_representation 28, denied_chars 32 and mask 82,
         * so the gap ranges from 1408 down to 1352, and no arithmetic maps one group to the other.
         */
        public static final int MaskedEditText_allowed_chars = 1431;
        public static final int MaskedEditText_char_representation = 1432;
        public static final int MaskedEditText_denied_chars = 1433;
        public static final int MaskedEditText_mask = 1434;
        /**
         * The ten ProgressWheel entries take 1435 to 1444. In attr their suffixes fall at 24 to 26
         * (bar*), 29 (circleRadius), 36 (fillRadius), 79, 89, 108, 109 and 127, because attr is
         * sorted globally.
         */
        public static final int ProgressWheel_barColor = 1435;
        public static final int ProgressWheel_barSpinCycleTime = 1436;
        public static final int ProgressWheel_barWidth = 1437;
        public static final int ProgressWheel_circleRadius = 1438;
        public static final int ProgressWheel_fillRadius = 1439;
        public static final int ProgressWheel_linearProgress = 1440;
        public static final int ProgressWheel_progressIndeterminate = 1441;
        public static final int ProgressWheel_rimColor = 1442;
        public static final int ProgressWheel_rimWidth = 1443;
        public static final int ProgressWheel_spinSpeed = 1444;
        /**
         * The RippleDecoratorView block has 18 entries (1445 to 1462). The rdv_ entries in attr
         * sit at 90 to 107 in the same order, so each value here equals the attr value plus 1355.
         * For example, rdv_zoomAnimationTrigger gives 1462 − 107 = 1355.
         */
        public static final int RippleDecoratorView_rdv_highlightAnimation = 1445;
        public static final int RippleDecoratorView_rdv_highlightAnimationPeakFrame = 1446;
        public static final int RippleDecoratorView_rdv_highlightColor = 1447;
        public static final int RippleDecoratorView_rdv_highlightMaxAlpha = 1448;
        public static final int RippleDecoratorView_rdv_rippleAnimationDuration = 1449;
        public static final int RippleDecoratorView_rdv_rippleAnimationFrames = 1450;
        public static final int RippleDecoratorView_rdv_rippleAnimationPeakFrame = 1451;
        public static final int RippleDecoratorView_rdv_rippleAnimationTrigger = 1452;
        public static final int RippleDecoratorView_rdv_rippleCentered = 1453;
        public static final int RippleDecoratorView_rdv_rippleColor = 1454;
        public static final int RippleDecoratorView_rdv_rippleMaxAlpha = 1455;
        public static final int RippleDecoratorView_rdv_ripplePadding = 1456;
        public static final int RippleDecoratorView_rdv_rippleRadius = 1457;
        public static final int RippleDecoratorView_rdv_rippleStyle = 1458;
        public static final int RippleDecoratorView_rdv_zoomAnimation = 1459;
        public static final int RippleDecoratorView_rdv_zoomAnimationDuration = 1460;
        public static final int RippleDecoratorView_rdv_zoomAnimationScale = 1461;
        public static final int RippleDecoratorView_rdv_zoomAnimationTrigger = 1462;
        /**
         * The RippleView block has ten entries (1463 to 1472). It matches attr rv_ entries 115 to
         * 124 in the same order, with a constant gap of 1348; for example, rv_zoomScale gives 1472
         * − 124 = 1348. This block and the rdv_ block both contain ripple-related suffixes, but
         * they are distinct constants with distinct values.
         */
        public static final int RippleView_rv_alpha = 1463;
        public static final int RippleView_rv_centered = 1464;
        public static final int RippleView_rv_color = 1465;
        public static final int RippleView_rv_framerate = 1466;
        public static final int RippleView_rv_rippleDuration = 1467;
        public static final int RippleView_rv_ripplePadding = 1468;
        public static final int RippleView_rv_type = 1469;
        public static final int RippleView_rv_zoom = 1470;
        public static final int RippleView_rv_zoomDuration = 1471;
        public static final int RippleView_rv_zoomScale = 1472;
        /**
         * The three RoundedCornersLayout entries are 1473 to 1475. Their attr counterparts
         * fade_drawable, fade_radius and stack_to are 34, 35 and 128.
         */
        public static final int RoundedCornersLayout_fade_drawable = 1473;
        public static final int RoundedCornersLayout_fade_radius = 1474;
        public static final int RoundedCornersLayout_stack_to = 1475;
        /**
         * This is the only styleable entry whose suffix, android_scaleType, has no same-named
         * field in the attr group. The next five riv_ entries (1477 to 1481) line up with attr
         * riv_ entries 110 to 114, a gap of 1367.
         */
        public static final int RoundedImageView_android_scaleType = 1476;
        public static final int RoundedImageView_riv_border_color = 1477;
        public static final int RoundedImageView_riv_border_width = 1478;
        public static final int RoundedImageView_riv_corner_radius = 1479;
        public static final int RoundedImageView_riv_mutate_background = 1480;
        public static final int RoundedImageView_riv_oval = 1481;
        /**
         * The SlidingDrawer entries 1482 to 1484 share suffixes with attr content (30), direction
         * (33) and handle (38). Those attr names are generic, so qualifying the group matters:
         * id.content does not exist, but attr.content and styleable.SlidingDrawer_content are two
         * different numbers.
         */
        public static final int SlidingDrawer_content = 1482;
        public static final int SlidingDrawer_direction = 1483;
        public static final int SlidingDrawer_handle = 1484;
        /**
         * The SwipeListView block has 13 entries (1485 to 1497) and ends both this group and the
         * ordered numbering of the file. In attr, onlyOneOpenedWhenSwipe sits at 85, apart from
         * the other twelve swipe entries at 129 to 140, because attr sorts by the bare suffix.
         */
        public static final int SwipeListView_onlyOneOpenedWhenSwipe = 1485;
        public static final int SwipeListView_swipeActionLeft = 1486;
        public static final int SwipeListView_swipeActionRight = 1487;
        public static final int SwipeListView_swipeAnimationTime = 1488;
        public static final int SwipeListView_swipeBackView = 1489;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 1490;
        public static final int SwipeListView_swipeDrawableChecked = 1491;
        public static final int SwipeListView_swipeDrawableUnchecked = 1492;
        public static final int SwipeListView_swipeFrontView = 1493;
        public static final int SwipeListView_swipeMode = 1494;
        public static final int SwipeListView_swipeOffsetLeft = 1495;
        public static final int SwipeListView_swipeOffsetRight = 1496;
        /**
         * At 1497 this is the highest styleable value. The only larger numbers in the file are the
         * four id entries 1498 to 1501.
         */
        public static final int SwipeListView_swipeOpenOnLongPress = 1497;
    }

    /**
     * This group holds thirty constants numbered 1350 through 1379, in plain ASCII name order, so
     * every capitalized name precedes every lowercase one. Underscores such as those in
     * AppTheme_AppBarOverlay are simply part of the Java identifier; the code shows no
     * parent-child link between AppTheme and its underscored variants.
     */
    public static final class style {
        public static final int AccountCardView = 1350;
        public static final int AlertDialogTheme = 1351;
        public static final int AppDialogTheme = 1352;
        public static final int AppTheme = 1353;
        /**
         * The three AppTheme_ variants (1354 to 1356) follow AppTheme (1353) only because of
         * sorting. Their values are independent ints, so no variant can be computed from the base
         * entry.
         */
        public static final int AppTheme_AppBarOverlay = 1354;
        public static final int AppTheme_NoActionBar = 1355;
        public static final int AppTheme_PopupOverlay = 1356;
        public static final int CustomProgressBarHorizontal = 1357;
        public static final int CustomTabText = 1358;
        public static final int LoaderStyle = 1359;
        public static final int LoginTheme = 1360;
        public static final int MainTheme = 1361;
        public static final int MaterialTheme = 1362;
        public static final int ProgressTheme = 1363;
        public static final int RatingBar = 1364;
        public static final int SpinnerText = 1365;
        public static final int TabText = 1366;
        public static final int ToolbarColoredBackArrow = 1367;
        /**
         * Toolbar_TitleText_Collapsed (1368) and Toolbar_TitleText_Expanded (1369) are adjacent by
         * name order. Code that picks one by state must name it explicitly, since nothing here
         * pairs them.
         */
        public static final int Toolbar_TitleText_Collapsed = 1368;
        public static final int Toolbar_TitleText_Expanded = 1369;
        public static final int VideoTheme = 1370;
        public static final int WhiteCursorSearchView = 1371;
        /**
         * The lowercase entries body through title (1372 to 1379) come after WhiteCursorSearchView
         * (1371) because uppercase letters sort before lowercase in ASCII.
         */
        public static final int body = 1372;
        public static final int body_2 = 1373;
        public static final int caption = 1374;
        public static final int display_1 = 1375;
        public static final int error_appearance = 1376;
        public static final int headline = 1377;
        public static final int subhead = 1378;
        public static final int title = 1379;
    }

    /**
     * This group holds 350 constants numbered 1000 through 1349 in ASCII name order. Each field
     * stores only its int; no text of any kind is held in this file.
     */
    public static final class string {
        public static final int accept = 1000;
        public static final int accepted = 1001;
        public static final int access_denied = 1002;
        public static final int access_denied_to_file = 1003;
        public static final int accounts_title = 1004;
        public static final int all_courses_menu = 1005;
        public static final int answer = 1006;
        public static final int answer_cant_be_empty = 1007;
        /**
         * app_name is 1008. Like every entry here, it is a number and not the name itself.
         */
        public static final int app_name = 1008;
        public static final int app_pending = 1009;
        public static final int application_accepted = 1010;
        public static final int application_declined = 1011;
        public static final int attached_files_part_main = 1012;
        public static final int attachment_file = 1013;
        public static final int attempts_is_over = 1014;
        public static final int back = 1015;
        public static final int back_to_tb = 1016;
        /**
         * base_url holds only the int 1017, not any address. The same holds for client_id,
         * secret_id, web_client_id, facebook_app_id and gcm_my_sender_id further down.
         */
        public static final int base_url = 1017;
        public static final int blocked = 1018;
        public static final int btn_delete = 1019;
        public static final int btn_exit = 1020;
        public static final int btn_sign_up = 1021;
        public static final int by_deadline = 1022;
        public static final int by_popularity = 1023;
        public static final int by_study_date = 1024;
        public static final int by_update_date = 1025;
        /**
         * cancel (1026) and the button-prefixed btn_delete (1019) and btn_exit (1020) are separate
         * constants from the unprefixed delete (1066). Pick the one whose name the caller expects,
         * since the values differ.
         */
        public static final int cancel = 1026;
        public static final int change_account = 1027;
        public static final int chat_menu = 1028;
        public static final int chat_start = 1029;
        public static final int choose_file = 1030;
        public static final int client_id = 1031;
        public static final int coins = 1032;
        public static final int common_folder = 1033;
        public static final int comp_not_listed = 1034;
        public static final int completed = 1035;
        public static final int completed_poll = 1036;
        public static final int confirm_pass = 1037;
        public static final int contact_moder = 1038;
        public static final int content = 1039;
        public static final int course_at_checking = 1040;
        public static final int course_at_checking_descr = 1041;
        public static final int course_btn_next = 1042;
        public static final int course_btn_to_course = 1043;
        public static final int course_btn_to_list = 1044;
        public static final int course_by_date = 1045;
        public static final int course_continue = 1046;
        public static final int course_continue_small = 1047;
        public static final int course_no_avail_courses = 1048;
        public static final int course_no_courses = 1049;
        public static final int course_no_materials = 1050;
        public static final int course_not_done = 1051;
        public static final int course_not_published = 1052;
        public static final int course_notif_accepted = 1053;
        public static final int course_sequential = 1054;
        public static final int course_title = 1055;
        public static final int course_types = 1056;
        /**
         * courses1, courses1_10 and courses2 are three separate constants (1057 to 1059). This
         * file holds no logic that selects among them by count; any such choice happens where they
         * are read.
         */
        public static final int courses1 = 1057;
        public static final int courses1_10 = 1058;
        public static final int courses2 = 1059;
        public static final int courses_menu = 1060;
        public static final int data_lost_caution = 1061;
        /**
         * The day_1, day_2 and day_5 entries take three consecutive values (1062 to 1064). The
         * same three-name shape repeats for hour_ (1112 to 1114), minute_ (1125 to 1127), month_
         * (1128 to 1130) and week_ (1330 to 1332), so each set is contiguous, but the sets are not
         * adjacent to one another.
         */
        public static final int day_1 = 1062;
        public static final int day_2 = 1063;
        public static final int day_5 = 1064;
        public static final int declined = 1065;
        public static final int delete = 1066;
        public static final int description = 1067;
        public static final int done = 1068;
        public static final int download_course = 1069;
        public static final int download_document = 1070;
        public static final int download_program = 1071;
        public static final int download_type = 1072;
        public static final int edit = 1073;
        public static final int education_menu = 1074;
        public static final int email_or_phone = 1075;
        public static final int email_sent = 1076;
        public static final int empty_directory = 1077;
        public static final int empty_folder = 1078;
        public static final int eng = 1079;
        public static final int enter = 1080;
        public static final int enter_email = 1081;
        public static final int enter_new_pass = 1082;
        public static final int enter_sms_pass = 1083;
        public static final int error_selecting_file = 1084;
        public static final int event_at = 1085;
        public static final int event_desc_title = 1086;
        public static final int event_description = 1087;
        public static final int event_open = 1088;
        public static final int event_participants = 1089;
        /**
         * event_participants, event_participants2 and event_participants5 are 1089 to 1091, the
         * same pattern as the day_ and hour_ sets. The trailing digit is part of the name only.
         */
        public static final int event_participants2 = 1090;
        public static final int event_participants5 = 1091;
        public static final int event_start_at = 1092;
        public static final int events = 1093;
        public static final int events_archived_empty = 1094;
        public static final int events_empty = 1095;
        public static final int exit_dialog = 1096;
        public static final int external_links = 1097;
        public static final int facebook_app_id = 1098;
        public static final int fb_login_protocol_scheme = 1099;
        public static final int file_limit = 1100;
        public static final int filter_apply = 1101;
        public static final int filter_category = 1102;
        public static final int filter_compet = 1103;
        public static final int filter_sort = 1104;
        public static final int filter_special = 1105;
        public static final int filters_reset = 1106;
        public static final int filters_title = 1107;
        public static final int finish = 1108;
        public static final int finish_sert = 1109;
        public static final int finished = 1110;
        public static final int gcm_my_sender_id = 1111;
        public static final int hour_1 = 1112;
        public static final int hour_2 = 1113;
        public static final int hour_5 = 1114;
        public static final int hours = 1115;
        public static final int improve_result = 1116;
        public static final int internal_storage = 1117;
        public static final int mandatory_question = 1118;
        public static final int match_question = 1119;
        public static final int material_done = 1120;
        public static final int materials = 1121;
        public static final int memory_loaded = 1122;
        public static final int minimal_time_not_end = 1123;
        /**
         * minute (1124) stands apart from minute_1, minute_2 and minute_5. It sorts first because
         * a name that is a prefix of another comes before it.
         */
        public static final int minute = 1124;
        public static final int minute_1 = 1125;
        public static final int minute_2 = 1126;
        public static final int minute_5 = 1127;
        public static final int month_1 = 1128;
        public static final int month_2 = 1129;
        public static final int month_5 = 1130;
        public static final int more_menu = 1131;
        public static final int multiple_choice = 1132;
        public static final int my_courses_author = 1133;
        public static final int my_courses_menu = 1134;
        public static final int my_courses_title = 1135;
        public static final int my_profile = 1136;
        public static final int my_programs_menu = 1137;
        public static final int new_pass = 1138;
        public static final int news_menu = 1139;
        public static final int no = 1140;
        public static final int no_done_courses = 1141;
        public static final int no_done_programs = 1142;
        public static final int no_internet = 1143;
        public static final int no_news = 1144;
        public static final int no_notifs = 1145;
        public static final int no_programs = 1146;
        public static final int no_results = 1147;
        public static final int not_done = 1148;
        public static final int notif_delete = 1149;
        public static final int notif_settings = 1150;
        public static final int notif_title = 1151;
        public static final int notifications = 1152;
        public static final int nps_answer = 1153;
        public static final int number_example = 1154;
        public static final int numeric_question = 1155;
        public static final int offline = 1156;
        public static final int on_check = 1157;
        public static final int on_line_chat = 1158;
        public static final int onboard_1 = 1159;
        public static final int onboard_2 = 1160;
        public static final int onboard_3 = 1161;
        public static final int onboard_4 = 1162;
        public static final int onboard_welcome = 1163;
        public static final int onboard_xeo = 1164;
        public static final int open_answer = 1165;
        public static final int orgs = 1166;
        public static final int out_of = 1167;
        public static final int own_answer = 1168;
        public static final int part = 1169;
        public static final int pass = 1170;
        public static final int pass_forgot = 1171;
        public static final int pass_shange = 1172;
        public static final int passed_courses_menu = 1173;
        /**
         * points, points1_10 and points2 through points4 take 1174 to 1178, while points_test
         * follows at 1179. The underscore variant sorts after the digit variants because '_' has a
         * higher ASCII code than any digit.
         */
        public static final int points = 1174;
        public static final int points1_10 = 1175;
        public static final int points2 = 1176;
        public static final int points3 = 1177;
        public static final int points4 = 1178;
        public static final int points_test = 1179;
        public static final int poll = 1180;
        public static final int poll_your_answer = 1181;
        public static final int position_question = 1182;
        public static final int profile_change_acc = 1183;
        public static final int profile_company = 1184;
        public static final int profile_done = 1185;
        public static final int profile_downloaded = 1186;
        public static final int profile_in_progress = 1187;
        public static final int profile_menu = 1188;
        public static final int profile_my_comp = 1189;
        public static final int profile_settings = 1190;
        public static final int profile_social = 1191;
        public static final int profile_stat = 1192;
        public static final int profile_time_spent = 1193;
        public static final int program_free_nav = 1194;
        public static final int program_seq_nav = 1195;
        public static final int program_title = 1196;
        public static final int programs_menu = 1197;
        public static final int ready = 1198;
        public static final int reason = 1199;
        public static final int reason_empty = 1200;
        public static final int resend_sms_pass = 1201;
        public static final int result_answer_answer = 1202;
        public static final int result_answer_category = 1203;
        public static final int result_answer_correct_answer = 1204;
        public static final int result_answer_type = 1205;
        public static final int result_answers = 1206;
        public static final int result_best = 1207;
        public static final int result_category = 1208;
        public static final int result_checking_answera = 1209;
        public static final int result_correct_answer = 1210;
        public static final int result_end_date = 1211;
        public static final int result_name = 1212;
        public static final int result_question_title = 1213;
        public static final int result_question_type = 1214;
        public static final int result_right_answera = 1215;
        public static final int result_score = 1216;
        public static final int result_spent_time = 1217;
        public static final int result_start_date = 1218;
        public static final int result_student_answer = 1219;
        public static final int result_success = 1220;
        public static final int result_test_title = 1221;
        public static final int result_title = 1222;
        public static final int result_title_attempts = 1223;
        public static final int result_wrong_answera = 1224;
        public static final int result_your_answer = 1225;
        /**
         * The five roboto_ entries (1226 to 1230) are ints like every other string entry. Nothing
         * here loads a typeface.
         */
        public static final int roboto_bold = 1226;
        public static final int roboto_light = 1227;
        public static final int roboto_light_ital = 1228;
        public static final int roboto_mid = 1229;
        public static final int roboto_reg = 1230;
        public static final int rus = 1231;
        public static final int save = 1232;
        public static final int scheduled = 1233;
        public static final int scores = 1234;
        public static final int search_hint = 1235;
        public static final int second = 1236;
        public static final int secret_id = 1237;
        public static final int section_has_no_materials = 1238;
        public static final int section_not_published = 1239;
        public static final int section_will_open = 1240;
        public static final int section_will_open_consistently = 1241;
        public static final int select_all = 1242;
        public static final int select_answer = 1243;
        public static final int send = 1244;
        public static final int send_sms_in = 1245;
        public static final int server_dialog = 1246;
        public static final int server_error = 1247;
        public static final int settings = 1248;
        public static final int settings_aud = 1249;
        public static final int settings_course_descr = 1250;
        public static final int settings_doc = 1251;
        public static final int settings_docs = 1252;
        /**
         * The settings_intenet_ entries are used as named. The four of them (1253 to 1256) are
         * consecutive, and settings_intenet_wifi (1256) precedes settings_is_forbiden (1257).
         */
        public static final int settings_intenet_any = 1253;
        public static final int settings_intenet_forbid = 1254;
        public static final int settings_intenet_type = 1255;
        public static final int settings_intenet_wifi = 1256;
        public static final int settings_is_forbiden = 1257;
        public static final int settings_language = 1258;
        public static final int settings_language_dialog = 1259;
        public static final int settings_phot = 1260;
        public static final int settings_prog_descr = 1261;
        public static final int settings_vid = 1262;
        public static final int settings_wifi_description = 1263;
        public static final int settings_wifi_pls = 1264;
        public static final int short_answer = 1265;
        public static final int sign_in = 1266;
        public static final int sign_in_change_server = 1267;
        public static final int sign_in_with = 1268;
        public static final int sign_up = 1269;
        public static final int single_answer = 1270;
        public static final int skip = 1271;
        public static final int sms_was_sent = 1272;
        public static final int sms_was_sent_2 = 1273;
        public static final int sort_by = 1274;
        public static final int storage_removed = 1275;
        public static final int support = 1276;
        public static final int survey_at_check = 1277;
        public static final int survey_btn_fill = 1278;
        public static final int survey_btn_finish = 1279;
        public static final int survey_btn_next = 1280;
        public static final int survey_done = 1281;
        public static final int survey_fill_survey = 1282;
        public static final int survey_fill_survey_descr = 1283;
        public static final int survey_hint = 1284;
        public static final int survey_question = 1285;
        public static final int survey_wait_moder = 1286;
        public static final int survey_you_are_in = 1287;
        public static final int take_poll = 1288;
        public static final int tasks_btn_give_answer = 1289;
        public static final int tasks_hint = 1290;
        public static final int tasks_select_answer = 1291;
        public static final int tasks_task = 1292;
        public static final int tasks_upload_file = 1293;
        public static final int tasks_your_answer = 1294;
        public static final int test_exit = 1295;
        /**
         * The tests_ entries run 1296 to 1311 in name order, so tests_false (1299) and tests_true
         * (1311) are far apart. Any pairing of them must be written where they are used.
         */
        public static final int tests_btn_do_test = 1296;
        public static final int tests_drag_n_drop = 1297;
        public static final int tests_fail = 1298;
        public static final int tests_false = 1299;
        public static final int tests_grade = 1300;
        public static final int tests_hint = 1301;
        public static final int tests_on_check = 1302;
        public static final int tests_pass_grade = 1303;
        public static final int tests_result = 1304;
        public static final int tests_rigth_answers = 1305;
        public static final int tests_success = 1306;
        public static final int tests_test = 1307;
        public static final int tests_test_done = 1308;
        public static final int tests_total_questions = 1309;
        public static final int tests_tries = 1310;
        public static final int tests_true = 1311;
        public static final int time_is_over = 1312;
        public static final int true_false_question = 1313;
        public static final int ukr = 1314;
        public static final int update_course = 1315;
        public static final int update_program = 1316;
        public static final int warning = 1317;
        public static final int watch = 1318;
        public static final int web_client_id = 1319;
        public static final int webinar_menu = 1320;
        public static final int webinars = 1321;
        public static final int webinars_archived_empty = 1322;
        public static final int webinars_at = 1323;
        public static final int webinars_completed = 1324;
        public static final int webinars_empty = 1325;
        public static final int webinars_join = 1326;
        public static final int webinars_open_in = 1327;
        public static final int webinars_today_at = 1328;
        public static final int webinars_tomorrow_at = 1329;
        public static final int week_1 = 1330;
        public static final int week_2 = 1331;
        public static final int week_5 = 1332;
        public static final int write_answer = 1333;
        public static final int write_to_support = 1334;
        public static final int wrong_code = 1335;
        public static final int wrong_login = 1336;
        public static final int wrong_login_or_password = 1337;
        public static final int wrong_password = 1338;
        /**
         * yes (1339) and yes_internet (1340) are adjacent, while no sits at 1140. The values carry
         * no boolean meaning.
         */
        public static final int yes = 1339;
        public static final int yes_internet = 1340;
        public static final int you_liked = 1341;
        public static final int you_liked_and = 1342;
        public static final int you_tube = 1343;
        public static final int your_email = 1344;
        public static final int your_email_not_valid = 1345;
        public static final int your_expectations = 1346;
        public static final int your_name = 1347;
        public static final int your_name_empty = 1348;
        /**
         * At 1349, your_option is the last string constant. The style group starts directly after
         * it at 1350.
         */
        public static final int your_option = 1349;
    }

    /**
     * This group holds a single constant, 999, which falls between the last layout value (998) and
     * the first string value (1000). It keeps the bands contiguous.
     */
    public static final class menu {
        public static final int menu_bottom_nav = 999;
    }

    /**
     * This group holds 151 constants numbered 848 through 998 (998 − 848 + 1 = 151), in ASCII name
     * order. The activity_ names come first (848 to 885), then fragment_, then item_, with
     * isb_indicator and notif_material placed where their names sort.
     */
    public static final class layout {
        public static final int activity_attempts = 848;
        public static final int activity_container = 849;
        /**
         * activity_cource_links (850) is used as the name stands. It sorts before activity_course
         * (851) because 'c' precedes 's' at the sixth letter of the suffix.
         */
        public static final int activity_cource_links = 850;
        public static final int activity_course = 851;
        public static final int activity_course_checking = 852;
        public static final int activity_course_open = 853;
        public static final int activity_download_type = 854;
        public static final int activity_downloaded = 855;
        public static final int activity_filters = 856;
        public static final int activity_image = 857;
        public static final int activity_language = 858;
        public static final int activity_loaded = 859;
        public static final int activity_login = 860;
        public static final int activity_main = 861;
        public static final int activity_mat_pdf = 862;
        public static final int activity_mat_video = 863;
        public static final int activity_mat_youtube = 864;
        public static final int activity_material = 865;
        public static final int activity_material_test = 866;
        public static final int activity_news = 867;
        public static final int activity_news_list = 868;
        public static final int activity_no_accounts = 869;
        public static final int activity_notif_settings = 870;
        public static final int activity_offline = 871;
        public static final int activity_onboard = 872;
        public static final int activity_poll_detail = 873;
        public static final int activity_polls = 874;
        public static final int activity_profile = 875;
        public static final int activity_program = 876;
        public static final int activity_result_question = 877;
        public static final int activity_scorm = 878;
        public static final int activity_send_email = 879;
        public static final int activity_survey = 880;
        public static final int activity_task = 881;
        public static final int activity_test_failed_info = 882;
        public static final int activity_test_info = 883;
        public static final int activity_test_results = 884;
        public static final int activity_tests = 885;
        /**
         * The fragment_ entries run 886 to 910. fragment_pass_recovery (902),
         * fragment_pass_recovery_email_sent (903) and fragment_pass_recovery_sms (904) stay
         * adjacent because the shorter name is a prefix of the other two.
         */
        public static final int fragment_accounts = 886;
        public static final int fragment_content = 887;
        public static final int fragment_courses = 888;
        public static final int fragment_description = 889;
        public static final int fragment_description_done = 890;
        public static final int fragment_documents = 891;
        public static final int fragment_event_detail = 892;
        public static final int fragment_events = 893;
        public static final int fragment_events_section = 894;
        public static final int fragment_login = 895;
        public static final int fragment_main_courses = 896;
        public static final int fragment_more = 897;
        public static final int fragment_new_pass = 898;
        public static final int fragment_news = 899;
        public static final int fragment_notifications = 900;
        public static final int fragment_onboard = 901;
        public static final int fragment_pass_recovery = 902;
        public static final int fragment_pass_recovery_email_sent = 903;
        public static final int fragment_pass_recovery_sms = 904;
        public static final int fragment_program_description = 905;
        public static final int fragment_survey_fielsd = 906;
        public static final int fragment_survey_finish = 907;
        public static final int fragment_survey_start = 908;
        public static final int fragment_test = 909;
        public static final int fragment_tests = 910;
        /**
         * isb_indicator (911) lies between the fragment_ and item_ runs by name. It is a different
         * constant from the drawable entries isb_indicator_rounded_corners and
         * isb_indicator_square_corners.
         */
        public static final int isb_indicator = 911;
        /**
         * The item_ run covers 912 to 997, so it holds 86 entries. Names ending in _small, such as
         * item_mat_pdf_small (942), are separate constants from their base names (item_mat_pdf,
         * 941), and nothing here derives one from the other.
         */
        public static final int item_account = 912;
        public static final int item_app_title = 913;
        public static final int item_attachment = 914;
        public static final int item_attempt = 915;
        public static final int item_competence = 916;
        public static final int item_competence_child = 917;
        public static final int item_course = 918;
        public static final int item_course_author = 919;
        public static final int item_course_content = 920;
        public static final int item_course_content_block = 921;
        public static final int item_course_content_title = 922;
        public static final int item_course_custom_author = 923;
        public static final int item_course_link_title = 924;
        public static final int item_document_file = 925;
        public static final int item_document_folder = 926;
        public static final int item_events = 927;
        public static final int item_filter_checker = 928;
        public static final int item_filter_divider = 929;
        public static final int item_filter_header = 930;
        public static final int item_filter_title = 931;
        public static final int item_image_view = 932;
        public static final int item_image_view_small = 933;
        public static final int item_income_comment = 934;
        public static final int item_lang_divider = 935;
        public static final int item_language = 936;
        public static final int item_link = 937;
        public static final int item_loaded = 938;
        public static final int item_lower_drag_zone = 939;
        public static final int item_mat_audio = 940;
        public static final int item_mat_pdf = 941;
        public static final int item_mat_pdf_small = 942;
        public static final int item_mat_photo_view = 943;
        public static final int item_mat_text = 944;
        public static final int item_mat_video_view = 945;
        public static final int item_mat_video_view_small = 946;
        public static final int item_mat_vimeo_view = 947;
        public static final int item_mat_vimeo_view_small = 948;
        public static final int item_mat_web_view = 949;
        public static final int item_mat_web_view_small = 950;
        public static final int item_mat_youtube_full = 951;
        public static final int item_mat_youtube_view = 952;
        public static final int item_mat_youtube_view_small = 953;
        public static final int item_my_comment = 954;
        public static final int item_my_course = 955;
        public static final int item_my_programs = 956;
        public static final int item_news = 957;
        public static final int item_news_code_text = 958;
        public static final int item_news_delimitre = 959;
        public static final int item_news_header = 960;
        public static final int item_news_image = 961;
        public static final int item_news_list_text = 962;
        public static final int item_news_quote_text = 963;
        public static final int item_news_text = 964;
        /**
         * item_notification (965) and item_notification_copy (966) are distinct values, so code
         * must reference the exact one it inflates or compares.
         */
        public static final int item_notification = 965;
        public static final int item_notification_copy = 966;
        public static final int item_nps_question = 967;
        public static final int item_options_internet = 968;
        public static final int item_own_input = 969;
        public static final int item_poll_content = 970;
        public static final int item_poll_numeric_question = 971;
        public static final int item_program_content = 972;
        public static final int item_program_content_block = 973;
        public static final int item_result_correct_short_answer = 974;
        public static final int item_result_question = 975;
        public static final int item_result_student_short_answer = 976;
        public static final int item_setting = 977;
        public static final int item_start_test = 978;
        public static final int item_survey_checker = 979;
        public static final int item_survey_divider = 980;
        public static final int item_survey_input_only = 981;
        public static final int item_survey_label = 982;
        public static final int item_survey_radio = 983;
        public static final int item_task_answer = 984;
        public static final int item_task_answers_root = 985;
        public static final int item_task_attach = 986;
        public static final int item_task_checked_answer = 987;
        public static final int item_test_done_wait = 988;
        public static final int item_test_draggable = 989;
        public static final int item_test_drop_frame = 990;
        public static final int item_test_failed = 991;
        public static final int item_test_match = 992;
        public static final int item_test_succes = 993;
        public static final int item_tests_numeric_question = 994;
        public static final int item_true_false_question = 995;
        public static final int item_webinar = 996;
        public static final int item_your_answer = 997;
        /**
         * notif_material (998) is the last layout value, and menu_bottom_nav takes the next
         * number.
         */
        public static final int notif_material = 998;
    }

    /**
     * This group holds five constants numbered 843 to 847. The four _index names match the four
     * id.action_ names (355 to 358) by suffix, but the values are unrelated, so neither set can be
     * computed from the other.
     */
    public static final class integer {
        /**
         * com_vk_sdk_AppId holds only the int 843 here.
         */
        public static final int com_vk_sdk_AppId = 843;
        public static final int courses_index = 844;
        public static final int more_index = 845;
        public static final int news_index = 846;
        public static final int programs_index = 847;
    }

    /**
     * This group holds 492 constants. The first four, written at the top, take 1498 to 1501, above
     * every other value in the file. The remaining 488 run 355 to 842 in ASCII name order (842 −
     * 355 + 1 = 488). Several pairs differ only by case or underscores yet have distinct values,
     * so a reference must use the exact spelling.
     */
    public static final class id {
        /**
         * bottom_navigation_view (1498) is a separate id from bottom_nav_menu (379). The two are
         * not interchangeable, since their numbers differ.
         */
        public static final int bottom_navigation_view = 1498;
        public static final int img_filter = 1499;
        public static final int img_notifi = 1500;
        public static final int search_view = 1501;
        /**
         * The four action_ entries (355 to 358) begin the ordered run. They share suffixes with
         * the _index entries in the integer group but not their values.
         */
        public static final int action_courses = 355;
        public static final int action_more = 356;
        public static final int action_news = 357;
        public static final int action_programs = 358;
        public static final int addAttachment = 359;
        public static final int always = 360;
        public static final int answerInputTitle = 361;
        /**
         * appBar (362) and appbar (363) differ only in the case of one letter. Code looking for
         * one will not find the other.
         */
        public static final int appBar = 362;
        public static final int appbar = 363;
        public static final int archived = 364;
        public static final int attachments = 365;
        public static final int attachments_root = 366;
        public static final int audio = 367;
        /**
         * avaBg (368) and ava_bg (369) are a camel-case and snake-case pair with different values.
         * The same shape appears for userAva/user_ava, photoView/photo_view and
         * tvAccountBlocked/tv_account_blocked.
         */
        public static final int avaBg = 368;
        public static final int ava_bg = 369;
        public static final int avatar = 370;
        public static final int back_btn = 371;
        public static final int back_layer = 372;
        public static final int background = 373;
        public static final int bg = 374;
        public static final int both = 375;
        public static final int bottom = 376;
        public static final int bottomLayout = 377;
        public static final int bottomToTop = 378;
        public static final int bottom_nav_menu = 379;
        /**
         * The camel-case button names btnAnswer, btnFb, btnGoogle, btnNext, btnVk and btnYa (380
         * to 385) each have a snake-case twin among btn_answer through btn_ya (386 to 405) with a
         * different number. For example, btnNext is 383 and btn_next is 397.
         */
        public static final int btnAnswer = 380;
        public static final int btnFb = 381;
        public static final int btnGoogle = 382;
        public static final int btnNext = 383;
        public static final int btnVk = 384;
        public static final int btnYa = 385;
        public static final int btn_answer = 386;
        public static final int btn_apply = 387;
        public static final int btn_back = 388;
        public static final int btn_continue = 389;
        public static final int btn_delete = 390;
        public static final int btn_enter = 391;
        public static final int btn_fb = 392;
        public static final int btn_finish = 393;
        public static final int btn_forgot_password = 394;
        public static final int btn_google = 395;
        public static final int btn_logout = 396;
        public static final int btn_next = 397;
        public static final int btn_pass = 398;
        public static final int btn_results = 399;
        public static final int btn_sign_in = 400;
        public static final int btn_sign_up = 401;
        public static final int btn_start_course = 402;
        public static final int btn_start_test = 403;
        public static final int btn_vk = 404;
        public static final int btn_ya = 405;
        public static final int changing = 406;
        public static final int check = 407;
        public static final int checkBox = 408;
        public static final int check_any = 409;
        public static final int check_forbid = 410;
        public static final int check_wifi = 411;
        public static final int choice = 412;
        public static final int circular_bubble = 413;
        public static final int cl_root = 414;
        public static final int close = 415;
        /**
         * coins appears both here (416) and in string (1032). Only the enclosing class tells the
         * two apart.
         */
        public static final int coins = 416;
        public static final int coinsLayout = 417;
        public static final int collapsing_toolbar = 418;
        public static final int comment = 419;
        public static final int comments_root = 420;
        public static final int commonSeparator = 421;
        public static final int competence = 422;
        public static final int competencePlaceholder = 423;
        public static final int container = 424;
        public static final int containerAdd = 425;
        public static final int count = 426;
        public static final int course_descr = 427;
        public static final int course_success = 428;
        public static final int course_title = 429;
        public static final int current_time = 430;
        public static final int custom = 431;
        public static final int date = 432;
        public static final int dates = 433;
        public static final int day = 434;
        /**
         * delete is 435 here, 1066 in string and 1019 as string.btn_delete. Qualifying by group is
         * the only thing that separates them.
         */
        public static final int delete = 435;
        public static final int desc = 436;
        public static final int dismiss = 437;
        public static final int divider = 438;
        public static final int divider_1 = 439;
        public static final int divider_2 = 440;
        public static final int document = 441;
        public static final int documents = 442;
        public static final int doneNumber = 443;
        public static final int donut_progress = 444;
        public static final int doubleRipple = 445;
        public static final int download = 446;
        public static final int drop_frame = 447;
        public static final int email = 448;
        public static final int error_view = 449;
        public static final int et_answer_text = 450;
        public static final int et_comment = 451;
        public static final int et_confirm_pass = 452;
        public static final int et_login = 453;
        public static final int et_new_pass = 454;
        public static final int et_number = 455;
        public static final int et_own_answer = 456;
        public static final int et_pass = 457;
        public static final int events = 458;
        public static final int exit = 459;
        public static final int exp_date_ll = 460;
        public static final int fill = 461;
        public static final int fl_header = 462;
        public static final int fl_loading = 463;
        public static final int fl_no_internet = 464;
        public static final int fl_progress = 465;
        public static final int fl_server = 466;
        public static final int flow_root = 467;
        public static final int folder = 468;
        public static final int guideline = 469;
        public static final int guideline2 = 470;
        public static final int icn_selected_acc = 471;
        public static final int icon = 472;
        public static final int image = 473;
        public static final int imageDone = 474;
        public static final int imageProgress = 475;
        public static final int imageSpent = 476;
        public static final int imageView = 477;
        public static final int imageView2 = 478;
        public static final int imageView3 = 479;
        public static final int image_check = 480;
        public static final int imgCourse = 481;
        public static final int imgStatus = 482;
        public static final int img_account = 483;
        public static final int img_audio = 484;
        public static final int img_author = 485;
        public static final int img_back = 486;
        public static final int img_calendar = 487;
        public static final int img_cert = 488;
        public static final int img_competence = 489;
        public static final int img_course = 490;
        public static final int img_course_tint = 491;
        public static final int img_delete = 492;
        public static final int img_docs = 493;
        public static final int img_download = 494;
        public static final int img_empty_list = 495;
        public static final int img_error = 496;
        public static final int img_exp_date = 497;
        public static final int img_filters = 498;
        public static final int img_forward = 499;
        public static final int img_full_screen = 500;
        public static final int img_logo = 501;
        public static final int img_logout = 502;
        public static final int img_navigation = 503;
        public static final int img_notif = 504;
        public static final int img_photo = 505;
        public static final int img_play = 506;
        public static final int img_program = 507;
        public static final int img_send = 508;
        public static final int img_status = 509;
        public static final int img_toolbar_bg = 510;
        public static final int img_tutor = 511;
        public static final int img_video = 512;
        public static final int img_views = 513;
        public static final int inProgressNumber = 514;
        public static final int indicator_arrow = 515;
        public static final int indicator_container = 516;
        public static final int isb_progress = 517;
        public static final int items = 518;
        /**
         * ivBack, ivLeft and ivRight (519 to 521) each have a snake-case twin, iv_back (523),
         * iv_left (525) and iv_right (528), with different values.
         */
        public static final int ivBack = 519;
        public static final int ivLeft = 520;
        public static final int ivRight = 521;
        public static final int iv_ava = 522;
        public static final int iv_back = 523;
        public static final int iv_closed = 524;
        public static final int iv_left = 525;
        public static final int iv_likes = 526;
        public static final int iv_preview = 527;
        public static final int iv_right = 528;
        public static final int iv_status = 529;
        public static final int join = 530;
        public static final int left = 531;
        public static final int leftToRight = 532;
        public static final int linearLayout = 533;
        public static final int link = 534;
        public static final int links_root = 535;
        public static final int ll_answers_root = 536;
        public static final int ll_any = 537;
        public static final int ll_attempts = 538;
        public static final int ll_audio = 539;
        public static final int ll_cert = 540;
        public static final int ll_change_acc = 541;
        public static final int ll_comment = 542;
        public static final int ll_competence = 543;
        public static final int ll_correct_answer = 544;
        public static final int ll_doc = 545;
        public static final int ll_download_type = 546;
        public static final int ll_edit = 547;
        public static final int ll_forbid = 548;
        public static final int ll_image = 549;
        public static final int ll_language = 550;
        public static final int ll_likes = 551;
        public static final int ll_list = 552;
        public static final int ll_loaded = 553;
        public static final int ll_message = 554;
        public static final int ll_navigation = 555;
        public static final int ll_notifs = 556;
        public static final int ll_offline = 557;
        public static final int ll_online_chat = 558;
        public static final int ll_program = 559;
        public static final int ll_root = 560;
        public static final int ll_root_editor = 561;
        public static final int ll_socials = 562;
        public static final int ll_student_answer = 563;
        public static final int ll_top_menu = 564;
        public static final int ll_video = 565;
        public static final int ll_watch_profile = 566;
        public static final int ll_wifi = 567;
        public static final int lock = 568;
        public static final int lower_drag_zone = 569;
        public static final int mainLayout = 570;
        public static final int mainTitle = 571;
        public static final int mainTitleLayout = 572;
        public static final int mainView = 573;
        public static final int main_image = 574;
        public static final int main_image_course = 575;
        public static final int main_root = 576;
        public static final int margin = 577;
        public static final int monospace = 578;
        public static final int month = 579;
        public static final int name = 580;
        public static final int nested_scroll_root = 581;
        public static final int never = 582;
        public static final int none = 583;
        public static final int normal = 584;
        public static final int onDown = 585;
        public static final int onTap = 586;
        public static final int onUp = 587;
        public static final int open = 588;
        public static final int oval = 589;
        public static final int ownerImage = 590;
        public static final int ownerName = 591;
        public static final int ownerSignature = 592;
        public static final int pdfview = 593;
        public static final int phone = 594;
        public static final int photo = 595;
        public static final int photoView = 596;
        public static final int photo_view = 597;
        public static final int placeHolderLayout = 598;
        public static final int placeHolderText = 599;
        public static final int player_view = 600;
        public static final int pollCount = 601;
        public static final int pollIcon = 602;
        public static final int pollSubtitle = 603;
        public static final int pollTitle = 604;
        /**
         * progress is 605 here and 326 in drawable. progressBar, progressBar2 and progressBar3
         * follow at 606 to 608 as unrelated numbers.
         */
        public static final int progress = 605;
        public static final int progressBar = 606;
        public static final int progressBar2 = 607;
        public static final int progressBar3 = 608;
        public static final int puzzleLayout = 609;
        public static final int questionTitle = 610;
        public static final int rb_false = 611;
        public static final int rb_true = 612;
        public static final int rectangle = 613;
        /**
         * recycler (614) and recyclerView (615) are two ids, so a lookup must name the one the
         * caller expects.
         */
        public static final int recycler = 614;
        public static final int recyclerView = 615;
        public static final int required = 616;
        public static final int reveal = 617;
        public static final int right = 618;
        public static final int rightToLeft = 619;
        public static final int rl_attached = 620;
        public static final int rl_back = 621;
        public static final int rl_downloads = 622;
        public static final int rl_header = 623;
        public static final int rl_root = 624;
        public static final int root = 625;
        public static final int rounded_rectangle = 626;
        public static final int rvCourses = 627;
        public static final int rv_accounts = 628;
        public static final int rv_notifications = 629;
        public static final int sans = 630;
        public static final int scores = 631;
        public static final int scorm = 632;
        public static final int scroll = 633;
        public static final int search = 634;
        public static final int seekMax = 635;
        public static final int seekMin = 636;
        public static final int seekbar = 637;
        public static final int send = 638;
        public static final int serif = 639;
        public static final int simpleRipple = 640;
        public static final int size = 641;
        public static final int socialLayout = 642;
        public static final int socialTitle = 643;
        public static final int sort = 644;
        public static final int sp_sort = 645;
        public static final int spent = 646;
        public static final int square = 647;
        public static final int sr_layout = 648;
        public static final int stImageView = 649;
        public static final int status = 650;
        public static final int stroke = 651;
        public static final int stub_text = 652;
        public static final int stub_view = 653;
        public static final int subTitle = 654;
        public static final int survey_moderation = 655;
        public static final int sv_accounts = 656;
        public static final int sv_accounts_search = 657;
        public static final int sw_setting = 658;
        /**
         * swipeRefresh (659) and swiperefresh (660) differ only by letter case, like appBar and
         * appbar.
         */
        public static final int swipeRefresh = 659;
        public static final int swiperefresh = 660;
        public static final int tabLayout = 661;
        public static final int tab_dots = 662;
        public static final int tabs = 663;
        public static final int takePoll = 664;
        public static final int test_progress = 665;
        public static final int text = 666;
        public static final int textInputLayout2 = 667;
        public static final int textInputLayout3 = 668;
        public static final int textLayout = 669;
        public static final int textView = 670;
        public static final int textView2 = 671;
        public static final int textView3 = 672;
        public static final int textView4 = 673;
        public static final int ti_confirm_pass = 674;
        public static final int ti_new_pass = 675;
        public static final int time = 676;
        public static final int timer = 677;
        public static final int titleCenter = 678;
        public static final int tl_from = 679;
        public static final int tl_own = 680;
        public static final int toolbar = 681;
        public static final int toolbarLayout = 682;
        public static final int top = 683;
        public static final int topToBottom = 684;
        public static final int total_time = 685;
        /**
         * tvAccountBlocked (686) and tv_account_blocked (690) are distinct, as are tvTitle (689)
         * and tv_title (813).
         */
        public static final int tvAccountBlocked = 686;
        public static final int tvCourseDate = 687;
        public static final int tvCourseName = 688;
        public static final int tvTitle = 689;
        public static final int tv_account_blocked = 690;
        public static final int tv_account_name = 691;
        public static final int tv_answer = 692;
        public static final int tv_answer_score = 693;
        public static final int tv_answer_text = 694;
        public static final int tv_answer_time = 695;
        public static final int tv_answer_type = 696;
        public static final int tv_answers_titles = 697;
        public static final int tv_app_status = 698;
        public static final int tv_attach_file = 699;
        public static final int tv_attempt_name = 700;
        public static final int tv_attempts = 701;
        public static final int tv_audio = 702;
        public static final int tv_audio_size = 703;
        public static final int tv_author_name = 704;
        public static final int tv_author_signature = 705;
        public static final int tv_authors = 706;
        public static final int tv_back = 707;
        public static final int tv_cancel = 708;
        public static final int tv_cert = 709;
        public static final int tv_change_acc = 710;
        public static final int tv_change_server = 711;
        public static final int tv_closed = 712;
        public static final int tv_company = 713;
        public static final int tv_competence = 714;
        public static final int tv_correct_answer = 715;
        public static final int tv_correct_answer_title = 716;
        public static final int tv_course = 717;
        public static final int tv_course_done = 718;
        public static final int tv_course_name = 719;
        public static final int tv_course_title = 720;
        public static final int tv_courses_amount = 721;
        public static final int tv_date = 722;
        public static final int tv_delete = 723;
        public static final int tv_descr = 724;
        public static final int tv_description = 725;
        public static final int tv_description_name = 726;
        public static final int tv_description_name_1 = 727;
        public static final int tv_description_name_2 = 728;
        public static final int tv_doc = 729;
        public static final int tv_doc_name = 730;
        public static final int tv_doc_size = 731;
        public static final int tv_docs = 732;
        public static final int tv_draggable = 733;
        public static final int tv_drop_number = 734;
        public static final int tv_edit = 735;
        public static final int tv_end_data = 736;
        public static final int tv_end_data_title = 737;
        public static final int tv_error = 738;
        public static final int tv_exp_date = 739;
        public static final int tv_header = 740;
        public static final int tv_header_title = 741;
        public static final int tv_image = 742;
        public static final int tv_image_size = 743;
        public static final int tv_language_settings = 744;
        public static final int tv_likes = 745;
        public static final int tv_links = 746;
        public static final int tv_load_type = 747;
        public static final int tv_load_type_notif = 748;
        public static final int tv_load_type_selected = 749;
        public static final int tv_loaded = 750;
        public static final int tv_main_text = 751;
        public static final int tv_main_text_course = 752;
        public static final int tv_memory_loaded = 753;
        public static final int tv_memory_loaded_amount = 754;
        public static final int tv_min_points = 755;
        public static final int tv_minimal_time = 756;
        public static final int tv_name = 757;
        public static final int tv_name_editor = 758;
        public static final int tv_navigation = 759;
        public static final int tv_news_name = 760;
        public static final int tv_no_internet = 761;
        public static final int tv_notif_count = 762;
        public static final int tv_notif_date = 763;
        public static final int tv_notif_name = 764;
        public static final int tv_notif_settings = 765;
        public static final int tv_notif_task = 766;
        public static final int tv_number = 767;
        public static final int tv_offline = 768;
        public static final int tv_online_chat = 769;
        public static final int tv_part = 770;
        public static final int tv_pass_change = 771;
        public static final int tv_pass_points = 772;
        public static final int tv_percent = 773;
        public static final int tv_phone = 774;
        public static final int tv_photo = 775;
        public static final int tv_points = 776;
        public static final int tv_points_received = 777;
        public static final int tv_program = 778;
        public static final int tv_question = 779;
        public static final int tv_question_amount = 780;
        public static final int tv_question_name = 781;
        public static final int tv_question_type = 782;
        public static final int tv_question_type_title = 783;
        public static final int tv_reset = 784;
        public static final int tv_result = 785;
        public static final int tv_result_attempt = 786;
        public static final int tv_result_score = 787;
        public static final int tv_result_score_title = 788;
        public static final int tv_right_answers = 789;
        public static final int tv_score = 790;
        public static final int tv_select_all = 791;
        public static final int tv_select_answer = 792;
        public static final int tv_select_course = 793;
        public static final int tv_selected_language = 794;
        public static final int tv_server = 795;
        public static final int tv_settings = 796;
        public static final int tv_short_descr = 797;
        public static final int tv_size = 798;
        public static final int tv_sort = 799;
        public static final int tv_spent_time = 800;
        public static final int tv_spent_time_title = 801;
        public static final int tv_start_date = 802;
        public static final int tv_start_date_title = 803;
        public static final int tv_status = 804;
        public static final int tv_step = 805;
        public static final int tv_student_answer = 806;
        public static final int tv_student_answer_title = 807;
        public static final int tv_support = 808;
        public static final int tv_survey = 809;
        public static final int tv_task = 810;
        public static final int tv_test_name = 811;
        public static final int tv_time = 812;
        public static final int tv_title = 813;
        public static final int tv_try_amount = 814;
        public static final int tv_video = 815;
        public static final int tv_video_size = 816;
        public static final int tv_views = 817;
        public static final int tv_welcome = 818;
        public static final int upper_drag_zone = 819;
        public static final int userAva = 820;
        public static final int user_ava = 821;
        public static final int users = 822;
        public static final int v_blur = 823;
        public static final int v_divider = 824;
        public static final int v_header = 825;
        public static final int video = 826;
        public static final int video_view = 827;
        /**
         * viewPager (828) and viewpager (829) are another pair that differs only by case.
         */
        public static final int viewPager = 828;
        public static final int viewpager = 829;
        public static final int vimeo = 830;
        public static final int vp_container = 831;
        public static final int webView = 832;
        public static final int web_test = 833;
        public static final int webinars = 834;
        public static final int xeo_img_tutor = 835;
        public static final int yourAnswerMatch = 836;
        public static final int yourAnswerNps = 837;
        public static final int yourAnswerTF = 838;
        public static final int yourEmail = 839;
        public static final int yourName = 840;
        public static final int youtube = 841;
        /**
         * At 842, youtube_thumb is the last value in the ordered id run, and the integer group
         * begins at 843.
         */
        public static final int youtube_thumb = 842;
    }

    /**
     * This group holds 105 constants numbered 250 through 354 (354 − 250 + 1 = 105) in ASCII name
     * order. The names describe shapes and colors, but each field is only an int and carries no
     * color or size.
     */
    public static final class drawable {
        public static final int audio_bg_line = 250;
        public static final int audio_control_drawable = 251;
        public static final int audio_fill_progress_line = 252;
        public static final int audio_progress = 253;
        public static final int audio_progress_line = 254;
        public static final int bg_progress_line = 255;
        public static final int black_gradient = 256;
        public static final int blue = 257;
        public static final int blue_circle_shape = 258;
        public static final int blue_light_rounded_shape = 259;
        public static final int blue_rounded_shape = 260;
        public static final int custom_gradient_shape = 261;
        public static final int dark_grey_circle_shape = 262;
        public static final int doted_line = 263;
        public static final int download_btn = 264;
        public static final int green_light_rounded_shape = 265;
        public static final int green_line = 266;
        public static final int green_main_circle_shape = 267;
        public static final int green_opac_shape = 268;
        public static final int green_rounded_shape = 269;
        public static final int green_rounded_shape_outline = 270;
        public static final int green_shape = 271;
        public static final int grey_accent_rounded_shape = 272;
        public static final int grey_circle_shape = 273;
        public static final int grey_dark_rounded_shape = 274;
        public static final int grey_light_rounded_shape = 275;
        public static final int grey_outline_rounded_shape = 276;
        public static final int grey_rounded_shape = 277;
        public static final int grey_rounded_shape_profile = 278;
        public static final int grey_stroke_solid_rect = 279;
        public static final int grey_stroke_solid_white_rect = 280;
        public static final int ic_arrow_down = 281;
        public static final int ic_arrow_next = 282;
        public static final int ic_arrow_up = 283;
        public static final int ic_coins = 284;
        public static final int ic_common_folder = 285;
        public static final int ic_dropdown = 286;
        public static final int ic_empty_folder = 287;
        public static final int ic_event_calendar = 288;
        public static final int ic_event_clock = 289;
        public static final int ic_event_link = 290;
        public static final int ic_event_user = 291;
        public static final int ic_facebook = 292;
        public static final int ic_file_link = 293;
        public static final int ic_folder = 294;
        public static final int ic_google = 295;
        public static final int ic_launcher_background = 296;
        public static final int ic_notification = 297;
        public static final int ic_placeholder_webinar = 298;
        public static final int ic_poll_ended = 299;
        public static final int ic_poll_start = 300;
        public static final int ic_polls = 301;
        public static final int ic_provider = 302;
        public static final int ic_score = 303;
        public static final int ic_vkontakte = 304;
        public static final int ic_webinar = 305;
        public static final int ic_webinar_checked = 306;
        public static final int ic_webinar_lock = 307;
        public static final int ic_xeo_tutor = 308;
        public static final int ic_yandex = 309;
        public static final int img_acc_logo = 310;
        public static final int img_audio_btn = 311;
        public static final int img_ava_bg = 312;
        public static final int img_income_corner = 313;
        public static final int img_my_course_test = 314;
        public static final int img_out_corner = 315;
        public static final int img_stub = 316;
        public static final int img_stub_blur = 317;
        public static final int img_tint = 318;
        /**
         * isb_indicator_rounded_corners (319) and isb_indicator_square_corners (320) are adjacent
         * by name. Neither equals layout.isb_indicator (911).
         */
        public static final int isb_indicator_rounded_corners = 319;
        public static final int isb_indicator_square_corners = 320;
        public static final int light_grey_rounded_shape = 321;
        public static final int line_divider = 322;
        public static final int login_bg = 323;
        public static final int menu_state = 324;
        public static final int orange_rounded_shape = 325;
        /**
         * progress (326) shares its bare name with id.progress (605), and test_progress (345)
         * shares its name with id.test_progress (665). The group qualifier is what separates them.
         */
        public static final int progress = 326;
        public static final int progress_bar_drawable = 327;
        public static final int purple_outline_rounded_shape = 328;
        public static final int quote_bg = 329;
        public static final int red = 330;
        public static final int red_light_rounded_shape = 331;
        public static final int red_rounded_shape = 332;
        /**
         * The seven ripple_ entries (333 to 339) and ripple_white_circle (340) are consecutive by
         * sorting. They have no numeric tie to the RippleView or RippleDecoratorView styleable
         * entries.
         */
        public static final int ripple_green_button = 333;
        public static final int ripple_green_button_outline = 334;
        public static final int ripple_green_button_square = 335;
        public static final int ripple_grey_button = 336;
        public static final int ripple_orange_button = 337;
        public static final int ripple_red_button = 338;
        public static final int ripple_white_button = 339;
        public static final int ripple_white_circle = 340;
        public static final int secondary_progress_line = 341;
        public static final int tab_indicator = 342;
        public static final int tab_indicator_selected = 343;
        public static final int tab_selector = 344;
        public static final int test_progress = 345;
        public static final int violet = 346;
        public static final int white_circle_shape = 347;
        public static final int white_outline_rounded_shape = 348;
        public static final int white_rounded_shape = 349;
        public static final int white_rounded_stroke = 350;
        public static final int white_semitransparent = 351;
        public static final int white_stroke_solid_rect = 352;
        public static final int yellow = 353;
        public static final int yellow_progress = 354;
    }

    /**
     * This group holds 51 constants numbered 199 through 249. A size in a name is text only. For
     * example, margin_16dp holds 216 and text_16sp holds 242, so no value here can be used as a
     * measurement.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 199;
        public static final int activity_vertical_margin = 200;
        public static final int appbar_padding_top = 201;
        public static final int card_radius = 202;
        public static final int fab_margin = 203;
        public static final int global_margin = 204;
        /**
         * The height_ entries (205 to 209) are ordered by string comparison, not by size.
         * height_150dp precedes height_200dp, which precedes height_28dp, because '1' < '2' and
         * then '0' < '8'.
         */
        public static final int height_150dp = 205;
        public static final int height_200dp = 206;
        public static final int height_28dp = 207;
        public static final int height_52dp = 208;
        public static final int height_56dp = 209;
        public static final int img_preview_height = 210;
        public static final int img_preview_width = 211;
        public static final int lap_margin = 212;
        /**
         * The margin_ entries (213 to 229) happen to ascend with their size suffixes, because each
         * suffix has two digits and all the suffixes sort numerically. The int values themselves
         * are positions in the list, not sizes.
         */
        public static final int margin_10dp = 213;
        public static final int margin_12dp = 214;
        public static final int margin_14dp = 215;
        public static final int margin_16dp = 216;
        public static final int margin_18dp = 217;
        public static final int margin_20dp = 218;
        public static final int margin_22dp = 219;
        public static final int margin_24dp = 220;
        public static final int margin_28dp = 221;
        public static final int margin_32dp = 222;
        public static final int margin_40dp = 223;
        public static final int margin_48dp = 224;
        public static final int margin_56dp = 225;
        public static final int margin_58dp = 226;
        public static final int margin_64dp = 227;
        public static final int margin_74dp = 228;
        public static final int margin_84dp = 229;
        public static final int quote_stripe_margin = 230;
        public static final int quote_stripe_width = 231;
        public static final int quote_text_gap = 232;
        public static final int recomm_height = 233;
        public static final int recomm_preview_height = 234;
        public static final int st_top_margin = 235;
        public static final int tab_bar_height = 236;
        public static final int tab_indicator_height = 237;
        /**
         * The text_ entries run 238 to 246. As with margin_, the two-digit suffixes keep name
         * order and size order aligned, but the values are only positions.
         */
        public static final int text_12sp = 238;
        public static final int text_13sp = 239;
        public static final int text_14sp = 240;
        public static final int text_15sp = 241;
        public static final int text_16sp = 242;
        public static final int text_17sp = 243;
        public static final int text_18sp = 244;
        public static final int text_20sp = 245;
        public static final int text_22sp = 246;
        public static final int thumb_size = 247;
        public static final int thumb_text_size = 248;
        public static final int tool_bar_height = 249;
    }

    /**
     * This group holds 57 constants numbered 142 through 198. No value is a color; colorPrimary,
     * for example, is simply 154.
     */
    public static final class color {
        public static final int alpha_black = 142;
        public static final int alpha_white = 143;
        public static final int black = 144;
        public static final int black70 = 145;
        public static final int blue_audio = 146;
        public static final int blue_btn = 147;
        public static final int blue_light_rate = 148;
        public static final int blue_link_text = 149;
        public static final int blue_underline = 150;
        public static final int bold_text_grey = 151;
        public static final int brown_grey = 152;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are 153 to 155, with the prefix-sharing
         * names kept adjacent by sorting.
         */
        public static final int colorAccent = 153;
        public static final int colorPrimary = 154;
        public static final int colorPrimaryDark = 155;
        public static final int course_title_color = 156;
        public static final int dark_txt_color = 157;
        public static final int date_text_grey = 158;
        public static final int error_red = 159;
        public static final int error_yellow = 160;
        public static final int float_btn_color = 161;
        public static final int grey_circle_bg = 162;
        public static final int grey_edit_bg = 163;
        public static final int grey_icons = 164;
        public static final int grey_outline_text = 165;
        public static final int grey_panel_bg = 166;
        public static final int grey_profile = 167;
        public static final int grey_progress_line = 168;
        public static final int grey_title_bg = 169;
        public static final int grey_unfocused = 170;
        public static final int highlight_yellow = 171;
        public static final int image_bg = 172;
        public static final int isb_selector_tick_marks_color = 173;
        public static final int isb_selector_tick_texts_color = 174;
        public static final int light_grey_bg = 175;
        public static final int main_green = 176;
        public static final int main_green_opac = 177;
        public static final int material_grey_accent = 178;
        public static final int material_grey_bg = 179;
        public static final int material_grey_bg_alpha = 180;
        public static final int number_bg = 181;
        public static final int onboard_grey_bg = 182;
        public static final int opac_grey = 183;
        public static final int opac_white = 184;
        public static final int orange = 185;
        public static final int pink_video = 186;
        public static final int purple_doc = 187;
        public static final int quote_stripe = 188;
        public static final int rating_yellow = 189;
        public static final int regular_text_grey = 190;
        public static final int tab_text_active = 191;
        public static final int text_splash = 192;
        public static final int title_background = 193;
        public static final int title_text = 194;
        public static final int title_text_alpha = 195;
        public static final int update_text_grey = 196;
        public static final int white = 197;
        public static final int yellow_image = 198;
    }

    /**
     * This group holds one constant, 141, which sits between the last attr value (140) and the
     * first color value (142).
     */
    public static final class bool {
        public static final int light_status_bar = 141;
    }

    /**
     * This group holds 118 constants numbered 23 through 140, sorted by name across all widgets.
     * That is the same count as styleable, but the match is not one-to-one: cropImageStyle has no
     * styleable entry ending in its name, and RoundedImageView_android_scaleType has no attr
     * entry. Every other attr name reappears as a styleable suffix.
     */
    public static final class attr {
        public static final int allowed_chars = 23;
        public static final int barColor = 24;
        public static final int barSpinCycleTime = 25;
        public static final int barWidth = 26;
        public static final int bend_direction = 27;
        public static final int char_representation = 28;
        public static final int circleRadius = 29;
        public static final int content = 30;
        /**
         * cropImageStyle (31) is the one attr entry that no styleable name ends with. Any code
         * that pairs the two groups by suffix must handle it separately.
         */
        public static final int cropImageStyle = 31;
        public static final int denied_chars = 32;
        public static final int direction = 33;
        public static final int fade_drawable = 34;
        public static final int fade_radius = 35;
        public static final int fillRadius = 36;
        public static final int guideLines = 37;
        public static final int handle = 38;
        /**
         * highlightColor (39) matches the suffix of styleable.CropImageView_highlightColor (1383).
         * It is not the same as rdv_highlightColor (92), whose styleable counterpart is 1447.
         */
        public static final int highlightColor = 39;
        /**
         * The isb_ block runs 40 to 77. Adding 1353 gives the matching IndicatorSeekBar styleable
         * value; for example, isb_user_seekable gives 77 + 1353 = 1430.
         */
        public static final int isb_clear_default_padding = 40;
        public static final int isb_indicator_color = 41;
        public static final int isb_indicator_content_layout = 42;
        public static final int isb_indicator_text_color = 43;
        public static final int isb_indicator_text_size = 44;
        public static final int isb_indicator_top_content_layout = 45;
        public static final int isb_max = 46;
        public static final int isb_min = 47;
        public static final int isb_only_thumb_draggable = 48;
        public static final int isb_progress = 49;
        public static final int isb_progress_value_float = 50;
        public static final int isb_r2l = 51;
        public static final int isb_seek_smoothly = 52;
        public static final int isb_show_indicator = 53;
        public static final int isb_show_thumb_text = 54;
        public static final int isb_show_tick_marks_type = 55;
        public static final int isb_show_tick_texts = 56;
        public static final int isb_thumb_adjust_auto = 57;
        public static final int isb_thumb_color = 58;
        public static final int isb_thumb_drawable = 59;
        public static final int isb_thumb_size = 60;
        public static final int isb_thumb_text_color = 61;
        public static final int isb_tick_marks_color = 62;
        public static final int isb_tick_marks_drawable = 63;
        public static final int isb_tick_marks_ends_hide = 64;
        public static final int isb_tick_marks_size = 65;
        public static final int isb_tick_marks_swept_hide = 66;
        public static final int isb_tick_texts_array = 67;
        public static final int isb_tick_texts_color = 68;
        public static final int isb_tick_texts_size = 69;
        public static final int isb_tick_texts_typeface = 70;
        public static final int isb_ticks_count = 71;
        public static final int isb_track_background_color = 72;
        public static final int isb_track_background_size = 73;
        public static final int isb_track_progress_color = 74;
        public static final int isb_track_progress_size = 75;
        public static final int isb_track_rounded_corners = 76;
        public static final int isb_user_seekable = 77;
        public static final int line_color = 78;
        public static final int linearProgress = 79;
        public static final int marginSide = 80;
        public static final int marginTop = 81;
        public static final int mask = 82;
        public static final int maxWidth = 83;
        public static final int minWidth = 84;
        public static final int onlyOneOpenedWhenSwipe = 85;
        public static final int paddingH = 86;
        public static final int paddingV = 87;
        public static final int picture = 88;
        public static final int progressIndeterminate = 89;
        /**
         * The rdv_ block runs 90 to 107. Adding 1355 gives the matching RippleDecoratorView
         * styleable value; for example, rdv_highlightAnimation gives 90 + 1355 = 1445.
         */
        public static final int rdv_highlightAnimation = 90;
        public static final int rdv_highlightAnimationPeakFrame = 91;
        public static final int rdv_highlightColor = 92;
        public static final int rdv_highlightMaxAlpha = 93;
        public static final int rdv_rippleAnimationDuration = 94;
        public static final int rdv_rippleAnimationFrames = 95;
        public static final int rdv_rippleAnimationPeakFrame = 96;
        public static final int rdv_rippleAnimationTrigger = 97;
        public static final int rdv_rippleCentered = 98;
        public static final int rdv_rippleColor = 99;
        public static final int rdv_rippleMaxAlpha = 100;
        public static final int rdv_ripplePadding = 101;
        public static final int rdv_rippleRadius = 102;
        public static final int rdv_rippleStyle = 103;
        public static final int rdv_zoomAnimation = 104;
        public static final int rdv_zoomAnimationDuration = 105;
        public static final int rdv_zoomAnimationScale = 106;
        public static final int rdv_zoomAnimationTrigger = 107;
        public static final int rimColor = 108;
        public static final int rimWidth = 109;
        public static final int riv_border_color = 110;
        public static final int riv_border_width = 111;
        public static final int riv_corner_radius = 112;
        public static final int riv_mutate_background = 113;
        public static final int riv_oval = 114;
        /**
         * The rv_ block runs 115 to 124. Adding 1348 gives the RippleView styleable value; for
         * example, rv_alpha gives 115 + 1348 = 1463.
         */
        public static final int rv_alpha = 115;
        public static final int rv_centered = 116;
        public static final int rv_color = 117;
        public static final int rv_framerate = 118;
        public static final int rv_rippleDuration = 119;
        public static final int rv_ripplePadding = 120;
        public static final int rv_type = 121;
        public static final int rv_zoom = 122;
        public static final int rv_zoomDuration = 123;
        public static final int rv_zoomScale = 124;
        public static final int showHandles = 125;
        public static final int showThirds = 126;
        public static final int spinSpeed = 127;
        public static final int stack_to = 128;
        /**
         * The twelve swipe entries (129 to 140) close the attr group. Their thirteenth sibling,
         * onlyOneOpenedWhenSwipe, sorted earlier to 85.
         */
        public static final int swipeActionLeft = 129;
        public static final int swipeActionRight = 130;
        public static final int swipeAnimationTime = 131;
        public static final int swipeBackView = 132;
        public static final int swipeCloseAllItemsWhenMoveList = 133;
        public static final int swipeDrawableChecked = 134;
        public static final int swipeDrawableUnchecked = 135;
        public static final int swipeFrontView = 136;
        public static final int swipeMode = 137;
        public static final int swipeOffsetLeft = 138;
        public static final int swipeOffsetRight = 139;
        public static final int swipeOpenOnLongPress = 140;
    }

    /**
     * This group holds five constants numbered 18 through 22. Each is an int, and no array content
     * is held here.
     */
    public static final class array {
        /**
         * The three com_google_android_gms_fonts_certs entries (18 to 20) differ only by suffix.
         * Each is a separate number, and the file encodes no choice between the dev and prod
         * variants.
         */
        public static final int com_google_android_gms_fonts_certs = 18;
        public static final int com_google_android_gms_fonts_certs_dev = 19;
        public static final int com_google_android_gms_fonts_certs_prod = 20;
        public static final int preloaded_fonts = 21;
        /**
         * sort_items (22) is the last array value, and attr begins at 23.
         */
        public static final int sort_items = 22;
    }

    /**
     * This group holds 17 constants numbered 1 through 17, the lowest band in the file, so no
     * field anywhere is 0. The fade_, fade_scale_ and slide_ families each occupy a contiguous run
     * because of name sorting.
     */
    public static final class anim {
        /**
         * error_slide_down_and_up (1) and internet_slide_down_and_up (11) share a suffix but sort
         * far apart by their first word.
         */
        public static final int error_slide_down_and_up = 1;
        public static final int fade_in = 2;
        public static final int fade_in_medium = 3;
        public static final int fade_out = 4;
        public static final int fade_out_medium = 5;
        /**
         * The fade_scale_ entries take 6 to 10, and fade_in_medium (3) and fade_out_medium (5) sit
         * among the plain fade_ entries before them. Each _medium or _fast variant is its own
         * constant.
         */
        public static final int fade_scale_in = 6;
        public static final int fade_scale_in_fast = 7;
        public static final int fade_scale_in_medium = 8;
        public static final int fade_scale_out = 9;
        public static final int fade_scale_out_medium = 10;
        public static final int internet_slide_down_and_up = 11;
        public static final int rotate_down = 12;
        public static final int rotate_up = 13;
        /**
         * The slide_ entries take 14 to 17, and slide_in_back (15) and slide_out_back (17) each
         * follow their base names. At 17, slide_out_back is the top of the anim band, and array
         * begins at 18.
         */
        public static final int slide_in = 14;
        public static final int slide_in_back = 15;
        public static final int slide_out = 16;
        public static final int slide_out_back = 17;
    }
}
