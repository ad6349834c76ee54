/*
 * Holds integer view identifiers in the nested Id class, which the adapter, fragment and view
 * holder pass to findViewById to find widgets inside inflated layouts. Most values are written as
 * literals on their fields, while a second group is declared blank and filled in by a static
 * initializer. Taken together the two groups use every value from 2131296256 to 2131296478 exactly
 * once, so a new id must not reuse any of them. A lookup with a value the layout does not contain
 * yields null, and the cast or a later method call on that view then fails at run time.
 */
package com.norvirix.statusdownloader.videodownloader;

/**
 * Serves only as a namespace for Id and has no state or methods of its own.
 */
public final class ResourceIds {

    /**
     * Each field here is a public static final int. The numbers must stay equal to the ids that
     * the inflated layouts give their views, because findViewById matches on the exact integer.
     */
    public static final class Id {
        /**
         * Literal fields such as this one are compile-time constants, so the compiler copies their
         * values into every class that reads them, and changing one means recompiling those
         * classes too.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * The literal values rise by one in the order the fields are listed, with the uppercase
         * names first. Each skipped number, such as 2131296262 between SYM and action_bar, belongs
         * to a field in the group below.
         */
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_menu_divider = 2131296274;
        public static final int action_menu_presenter = 2131296275;
        public static final int action_mode_bar = 2131296276;
        public static final int action_mode_bar_stub = 2131296277;
        public static final int action_mode_close_button = 2131296278;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int activity_chooser_view_content = 2131296281;
        public static final int add = 2131296284;
        public static final int alertTitle = 2131296285;
        public static final int all = 2131296286;
        public static final int always = 2131296287;
        public static final int appbar = 2131296288;
        public static final int async = 2131296289;
        public static final int auto = 2131296290;
        public static final int basic = 2131296294;
        public static final int beginning = 2131296295;
        public static final int blocking = 2131296296;
        public static final int bottom = 2131296297;
        public static final int buttonPanel = 2131296299;
        public static final int center = 2131296300;
        public static final int center_horizontal = 2131296301;
        public static final int center_vertical = 2131296302;
        public static final int chains = 2131296303;
        public static final int checkbox = 2131296304;
        public static final int chronometer = 2131296305;
        public static final int clip_horizontal = 2131296306;
        public static final int clip_vertical = 2131296307;
        public static final int collapseActionView = 2131296308;
        public static final int content = 2131296310;
        public static final int contentPanel = 2131296311;
        public static final int coordinator = 2131296312;
        public static final int custom = 2131296313;
        public static final int customPanel = 2131296314;
        public static final int decor_content_parent = 2131296315;
        public static final int default_activity_button = 2131296316;
        public static final int design_bottom_sheet = 2131296317;
        public static final int design_menu_item_action_area = 2131296318;
        public static final int design_menu_item_action_area_stub = 2131296319;
        public static final int design_menu_item_text = 2131296320;
        public static final int design_navigation_view = 2131296321;
        public static final int disableHome = 2131296322;
        public static final int edit_query = 2131296323;
        public static final int end = 2131296324;
        public static final int enterAlways = 2131296325;
        public static final int enterAlwaysCollapsed = 2131296326;
        public static final int exitUntilCollapsed = 2131296329;
        public static final int expand_activities_button = 2131296330;
        public static final int expanded_menu = 2131296331;
        public static final int fill = 2131296332;
        public static final int fill_horizontal = 2131296333;
        public static final int fill_vertical = 2131296334;
        public static final int filled = 2131296335;
        public static final int fixed = 2131296337;
        public static final int forever = 2131296338;
        public static final int frag = 2131296340;
        public static final int frag2 = 2131296341;
        public static final int ghost_view = 2131296342;
        public static final int group_divider = 2131296343;
        public static final int help = 2131296344;
        public static final int home = 2131296345;
        public static final int homeAsUp = 2131296346;
        public static final int icon = 2131296347;
        public static final int icon_group = 2131296348;
        public static final int ifRoom = 2131296349;
        public static final int image = 2131296350;
        public static final int info = 2131296351;
        public static final int italic = 2131296352;
        public static final int item_touch_helper_previous_elevation = 2131296353;
        public static final int labeled = 2131296355;
        public static final int largeLabel = 2131296356;
        public static final int left = 2131296357;
        public static final int line1 = 2131296358;
        public static final int line3 = 2131296359;
        public static final int listMode = 2131296360;
        public static final int list_item = 2131296361;
        public static final int masked = 2131296362;
        public static final int message = 2131296363;
        public static final int middle = 2131296364;
        public static final int mini = 2131296365;
        public static final int more = 2131296366;
        public static final int mtrl_child_content_container = 2131296367;
        public static final int mtrl_internal_children_alpha_tag = 2131296368;
        public static final int multiply = 2131296369;
        public static final int navigation_header_container = 2131296370;
        public static final int never = 2131296371;
        public static final int none = 2131296372;
        public static final int normal = 2131296373;
        public static final int notification_background = 2131296374;
        public static final int notification_main_column = 2131296375;
        public static final int notification_main_column_container = 2131296376;
        public static final int outline = 2131296378;
        public static final int packed = 2131296379;
        public static final int parallax = 2131296380;
        public static final int parent = 2131296381;
        public static final int parentPanel = 2131296382;
        public static final int parent_matrix = 2131296383;
        public static final int pin = 2131296384;
        public static final int privacy = 2131296385;
        public static final int progress_circular = 2131296386;
        public static final int progress_horizontal = 2131296387;
        public static final int radio = 2131296388;
        public static final int rate = 2131296389;
        public static final int right = 2131296390;
        public static final int right_icon = 2131296391;
        public static final int right_side = 2131296392;
        public static final int save_image_matrix = 2131296396;
        public static final int save_non_transition_alpha = 2131296397;
        public static final int save_scale_type = 2131296398;
        public static final int screen = 2131296399;
        public static final int scroll = 2131296400;
        public static final int scrollIndicatorDown = 2131296401;
        public static final int scrollIndicatorUp = 2131296402;
        public static final int scrollView = 2131296403;
        public static final int scrollable = 2131296404;
        public static final int search_badge = 2131296405;
        public static final int search_bar = 2131296406;
        public static final int search_button = 2131296407;
        public static final int search_close_btn = 2131296408;
        public static final int search_edit_frame = 2131296409;
        public static final int search_go_btn = 2131296410;
        public static final int search_mag_icon = 2131296411;
        public static final int search_plate = 2131296412;
        public static final int search_src_text = 2131296413;
        public static final int search_voice_btn = 2131296414;
        public static final int select_dialog_listview = 2131296415;
        public static final int selected = 2131296416;
        public static final int share = 2131296417;
        public static final int shortcut = 2131296418;
        public static final int showCustom = 2131296419;
        public static final int showHome = 2131296420;
        public static final int showTitle = 2131296421;
        public static final int smallLabel = 2131296423;
        public static final int snackbar_action = 2131296424;
        public static final int snackbar_text = 2131296425;
        public static final int snap = 2131296426;
        public static final int spacer = 2131296427;
        public static final int split_action_bar = 2131296428;
        public static final int spread = 2131296429;
        public static final int spread_inside = 2131296430;
        public static final int src_atop = 2131296431;
        public static final int src_in = 2131296432;
        public static final int src_over = 2131296433;
        public static final int start = 2131296434;
        public static final int stretch = 2131296435;
        public static final int submenuarrow = 2131296436;
        public static final int submit_area = 2131296437;
        public static final int tabItem = 2131296438;
        public static final int tabItem2 = 2131296439;
        public static final int tabMode = 2131296440;
        public static final int tag_transition_group = 2131296442;
        public static final int text = 2131296443;
        public static final int text2 = 2131296444;
        public static final int textSpacerNoButtons = 2131296445;
        public static final int textSpacerNoTitle = 2131296446;
        public static final int text_input_password_toggle = 2131296447;
        public static final int textinput_counter = 2131296448;
        public static final int textinput_error = 2131296449;
        public static final int textinput_helper_text = 2131296450;
        public static final int time = 2131296452;
        public static final int title = 2131296453;
        public static final int titleDividerNoCustom = 2131296454;
        public static final int title_template = 2131296455;
        public static final int top = 2131296456;
        public static final int topPanel = 2131296457;
        public static final int touch_outside = 2131296458;
        public static final int transition_current_scene = 2131296459;
        public static final int transition_layout_save = 2131296460;
        public static final int transition_position = 2131296461;
        public static final int transition_scene_layoutid_cache = 2131296462;
        public static final int transition_transform = 2131296463;
        public static final int uniform = 2131296468;
        public static final int unlabeled = 2131296469;
        public static final int up = 2131296470;
        public static final int useLogo = 2131296471;
        public static final int view_offset_helper = 2131296473;
        public static final int visible = 2131296474;
        public static final int withText = 2131296476;
        public static final int wrap = 2131296477;
        public static final int wrap_content = 2131296478;

        /**
         * The fields from here down are blank finals, and Java requires the static block below to
         * assign each one exactly once. Their values are not constant expressions, so callers read
         * them at run time instead of copying them, and they cannot be used as switch case labels.
         */
        public static final int placeholder;
        public static final int actv;
        /**
         * adView identifies the banner that the fragment loads a PG-rated ad request into when its
         * view is created.
         */
        public static final int adView;
        /**
         * b1, b2 and b3 are the save, delete and view buttons of one list row, which the view
         * holder looks up in that order.
         */
        public static final int b1;
        public static final int b2;
        public static final int b3;
        public static final int btn;
        public static final int container;
        public static final int et;
        public static final int et2;
        public static final int five;
        public static final int four;
        /**
         * iv is the row image that shows either the decoded picture or a video frame thumbnail.
         */
        public static final int iv;
        public static final int one;
        /**
         * rvi is the list that the fragment gives a vertical LinearLayoutManager and a new
         * StatusAdapter.
         */
        public static final int rvi;
        public static final int rvs;
        public static final int rvv;
        public static final int six;
        public static final int tabs;
        public static final int three;
        public static final int tv;
        public static final int tv1;
        /**
         * tv2 is the row label that receives the file size text, such as "1 kb".
         */
        public static final int tv2;
        public static final int two;
        public static final int v;
        public static final int vv;

        static {
            // 2131296262 fills the gap between SYM and action_bar. It is the id of the fragment's
            // button whose click either warns that nothing is saved or opens the saved-items
            // screen.
            placeholder = 2131296262;
            actv = 2131296282;
            adView = 2131296283;
            // b1 to b3 take 2131296291 to 2131296293, the run skipped between auto and basic in
            // the literal list.
            b1 = 2131296291;
            b2 = 2131296292;
            b3 = 2131296293;
            btn = 2131296298;
            container = 2131296309;
            et = 2131296327;
            et2 = 2131296328;
            five = 2131296336;
            four = 2131296339;
            iv = 2131296354;
            one = 2131296377;
            // rvi to rvv take 2131296393 to 2131296395, the three values between right_side and
            // save_image_matrix.
            rvi = 2131296393;
            rvs = 2131296394;
            rvv = 2131296395;
            six = 2131296422;
            tabs = 2131296441;
            three = 2131296451;
            // tv through two take 2131296464 to 2131296467, the four values between
            // transition_transform and uniform.
            tv = 2131296464;
            tv1 = 2131296465;
            tv2 = 2131296466;
            two = 2131296467;
            v = 2131296472;
            // vv at 2131296475 closes the last gap, between visible and withText, which leaves
            // wrap_content at 2131296478 as the highest value in either group.
            vv = 2131296475;
        }
    }

}
