package jp.co.solderia.sopebublecrash_e;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int buble=0x7f020001;
        public static final int button_design=0x7f020002;
        public static final int gameover=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int navi_bg=0x7f020005;
        public static final int number_texture=0x7f020006;
        public static final int particle_lightblue=0x7f020007;
        public static final int score_letter=0x7f020008;
        public static final int time_letter=0x7f020009;
        public static final int top_bg=0x7f02000a;
        public static final int tutorial=0x7f02000b;
    }
    public static final class id {
        public static final int action_settings=0x7f09000d;
        public static final int back_btn=0x7f09000c;
        public static final int button1=0x7f090003;
        public static final int play_btn=0x7f090001;
        public static final int records_btn=0x7f090002;
        public static final int replay_btn=0x7f09000b;
        public static final int score1=0x7f090005;
        public static final int score2=0x7f090006;
        public static final int score3=0x7f090007;
        public static final int score4=0x7f090008;
        public static final int score5=0x7f090009;
        public static final int score_now=0x7f090004;
        public static final int title_btn=0x7f09000a;
        public static final int tutorial_btn=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int game=0x7f030001;
        public static final int records=0x7f030002;
        public static final int tutorial=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int explosion=0x7f040000;
        public static final int master1=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
