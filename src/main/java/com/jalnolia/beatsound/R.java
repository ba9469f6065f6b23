package com.jalnolia.beatsound;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int selector_transparent1=2131165190;
        public static final int selector_transparent2=2131165191;
        public static final int smart_watch_2_text_color_grey=2131165187;
        public static final int smart_watch_2_text_color_orange=2131165188;
        public static final int smart_watch_2_text_color_white=2131165189;
        public static final int smart_watch_text_color_grey=2131165184;
        public static final int smart_watch_text_color_orange=2131165185;
        public static final int smart_watch_text_color_white=2131165186;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=2131099673;
        public static final int activity_vertical_margin=2131099674;
        public static final int grid_horizontal_margin=2131099675;
        public static final int headset_pro_control_height=2131099650;
        public static final int headset_pro_control_width=2131099649;
        public static final int headset_pro_text_size=2131099648;
        public static final int overflow_menu_padding=2131099678;
        public static final int smart_watch_2_control_height=2131099666;
        public static final int smart_watch_2_control_width=2131099665;
        public static final int smart_watch_2_statusbar_height=2131099667;
        public static final int smart_watch_2_widget_height=2131099669;
        public static final int smart_watch_2_widget_width=2131099668;
        public static final int smart_watch_2_text_size_large=2131099670;
        public static final int smart_watch_2_text_size_medium=2131099671;
        public static final int smart_watch_2_text_size_small=2131099672;
        public static final int smart_watch_control_height=2131099652;
        public static final int smart_watch_control_width=2131099651;
        public static final int smart_watch_text_size_normal=2131099659;
        public static final int smart_watch_text_size_small=2131099660;
        public static final int smart_watch_text_size_widget_badge=2131099664;
        public static final int smart_watch_text_size_widget_name=2131099661;
        public static final int smart_watch_text_size_widget_text=2131099663;
        public static final int smart_watch_text_size_widget_time=2131099662;
        public static final int smart_watch_widget_height_inner=2131099656;
        public static final int smart_watch_widget_height_outer=2131099654;
        public static final int smart_watch_widget_text_background_height=2131099658;
        public static final int smart_watch_widget_text_background_width=2131099657;
        public static final int smart_watch_widget_width_inner=2131099655;
        public static final int smart_watch_widget_width_outer=2131099653;
        public static final int title_height=2131099676;
        public static final int title_padding=2131099677;
    }
    public static final class drawable {
        public static final int background=2130837504;
        public static final int badge_counter=2130837505;
        public static final int bg=2130837519;
        public static final int headset_pro_cancel_icn=2130837506;
        public static final int headset_pro_focus_xs_icn=2130837507;
        public static final int headset_pro_ok_icn=2130837508;
        public static final int ic_action_overflow=2130837509;
        public static final int ic_launcher=2130837510;
        public static final int icon=2130837511;
        public static final int icon48=2130837512;
        public static final int iconbw=2130837513;
        public static final int item_background=2130837514;
        public static final int logo=2130837515;
        public static final int square=2130837516;
        public static final int text_bg=2130837517;
        public static final int widget_frame=2130837518;
    }
    public static final class id {
        public static final int action_return=2131427351;
        public static final int action_settings=2131427350;
        public static final int grid_view=2131427328;
        public static final int image=2131427332;
        public static final int light_value=2131427333;
        public static final int light_value_accuracy=2131427335;
        public static final int light_value_timestamp=2131427334;
        public static final int seekbar=2131427347;
        public static final int seekbar2=2131427349;
        public static final int sensor_title=2131427329;
        public static final int sensor_value_accuracy=2131427331;
        public static final int sensor_value_timestamp=2131427330;
        public static final int smart_watch_notification_widget_background=2131427336;
        public static final int smart_watch_notification_widget_text_background=2131427337;
        public static final int smart_watch_notification_widget_text_name=2131427340;
        public static final int smart_watch_notification_widget_text_time=2131427338;
        public static final int smart_watch_notification_widget_text_title=2131427339;
        public static final int smart_watch_widget_custom_image=2131427341;
        public static final int smart_watch_widget_custom_text_view=2131427342;
        public static final int smart_watch_widget_event_counter_badge=2131427344;
        public static final int smart_watch_widget_event_counter_text=2131427345;
        public static final int smart_watch_widget_icon=2131427343;
        public static final int textview03_id=2131427346;
        public static final int textview04_id=2131427348;
    }
    public static final class integer {
        public static final int grid_column_num=2131230720;
    }
    public static final class layout {
        public static final int activity_main=2130903040;
        public static final int generic_sensor_values=2130903041;
        public static final int grid_item=2130903042;
        public static final int lightsensor_values=2130903043;
        public static final int list_selector=2130903044;
        public static final int smart_watch_notification_widget=2130903045;
        public static final int smart_watch_widget=2130903046;
        public static final int splash=2130903047;
        public static final int sub=2130903048;
    }
    public static final class menu {
        public static final int main=2131361792;
    }
    public static final class raw {
        public static final int a11=2130968576;
        public static final int a12=2130968577;
        public static final int a21=2130968578;
        public static final int a22=2130968579;
        public static final int a23=2130968580;
        public static final int a24=2130968581;
        public static final int a31=2130968582;
        public static final int a32=2130968583;
        public static final int a33=2130968584;
        public static final int a34=2130968585;
        public static final int a41=2130968586;
        public static final int a42=2130968587;
        public static final int a51=2130968588;
        public static final int a52=2130968589;
        public static final int a61=2130968590;
        public static final int a62=2130968591;
        public static final int a63=2130968592;
        public static final int a64=2130968593;
        public static final int drum1=2130968594;
        public static final int drum2=2130968595;
        public static final int drum3=2130968596;
        public static final int shadow_a=2130968597;
        public static final int shadow_b=2130968598;
        public static final int shadow_d=2130968599;
        public static final int shadow_e=2130968600;
        public static final int shadow_n=2130968601;
        public static final int shadow_o=2130968602;
        public static final int shadow_s=2130968603;
        public static final int shadow_t=2130968604;
        public static final int shadow_u=2130968605;
        public static final int single1=2130968606;
        public static final int single2=2130968607;
        public static final int single2_15up=2130968608;
        public static final int single3=2130968609;
        public static final int title_a=2130968610;
        public static final int title_b=2130968611;
        public static final int title_d=2130968612;
        public static final int title_e=2130968613;
        public static final int title_n=2130968614;
        public static final int title_o=2130968615;
        public static final int title_s=2130968616;
        public static final int title_t=2130968617;
        public static final int title_u=2130968618;
    }
    public static final class string {
        public static final int accuracy_high=2131034122;
        public static final int accuracy_low=2131034120;
        public static final int accuracy_medium=2131034121;
        public static final int accuracy_unreliable=2131034119;
        public static final int action_settings=2131034115;
        public static final int app_name=2131034112;
        public static final int app_noname=2131034113;
        public static final int button02_label=2131034133;
        public static final int configuration_text=2131034118;
        public static final int extension_name=2131034117;
        public static final int label_accuracy=2131034123;
        public static final int label_light=2131034128;
        public static final int label_time=2131034127;
        public static final int label_x=2131034124;
        public static final int label_y=2131034125;
        public static final int label_z=2131034126;
        public static final int jalnolia_inc=2131034114;
        public static final int overflow_menu=2131034130;
        public static final int preference_activity_title=2131034116;
        public static final int sencivity_label=2131034131;
        public static final int title_lightsensor=2131034129;
        public static final int volume_label=2131034132;
    }
    public static final class style {
        public static final int AppBaseTheme=2131296258;
        public static final int AppTheme=2131296259;
        public static final int BaseStyle=2131296256;
        public static final int ExtensionLightTheme=2131296257;
    }
}
