package android.support.e;

/**
 * Each constant is an integer resource id looked up against the packaged resources. Editing a
 * value breaks every lookup keyed on it.
 */
public final class R {

    /**
     * View ids and view tag keys. Each must be unique among them because views and tags are looked
     * up by these values.
     */
    public static final class id {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230753;
        public static final int blocking = 2131230757;
        public static final int chronometer = 2131230766;
        public static final int forever = 2131230800;
        public static final int ghost_view = 2131230802;
        public static final int icon = 2131230808;
        public static final int icon_group = 2131230809;
        public static final int info = 2131230814;
        public static final int italic = 2131230816;
        public static final int line1 = 2131230824;
        public static final int line3 = 2131230825;
        public static final int normal = 2131230843;
        public static final int notification_background = 2131230844;
        public static final int notification_main_column = 2131230845;
        public static final int notification_main_column_container = 2131230846;
        public static final int parent_matrix = 2131230852;
        public static final int right_icon = 2131230864;
        public static final int right_side = 2131230865;
        public static final int save_image_matrix = 2131230866;
        public static final int save_non_transition_alpha = 2131230867;
        public static final int save_scale_type = 2131230868;
        /**
         * Keys starting with tag_, and those naming saved matrices or scale types, are meant as
         * view tag keys rather than layout ids. Reusing one for a layout id would collide with a
         * stored tag.
         */
        public static final int tag_transition_group = 2131230911;
        public static final int tag_unhandled_key_event_manager = 2131230912;
        public static final int tag_unhandled_key_listeners = 2131230913;
        public static final int text = 2131230914;
        public static final int text2 = 2131230915;
        public static final int time = 2131230924;
        public static final int title = 2131230925;
        public static final int transition_current_scene = 2131230931;
        public static final int transition_layout_save = 2131230932;
        public static final int transition_position = 2131230933;
        public static final int transition_scene_layoutid_cache = 2131230934;
        public static final int transition_transform = 2131230935;
    }
}
