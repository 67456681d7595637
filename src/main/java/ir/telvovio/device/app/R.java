package ir.telvovio.device.app;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int splash_arch_fade = 0x7f010000;
        public static int splash_arch_move = 0x7f010001;
        public static int splash_right_fade = 0x7f010002;
        public static int splash_right_move = 0x7f010003;
        public static int splash_slash_fade = 0x7f010004;
        public static int splash_slash_move = 0x7f010005;

        private animator() {
        }
    }

    public static final class color {
        public static int amin_brand_navy = 0x7f020000;
        public static int amin_surface = 0x7f020001;

        private color() {
        }
    }

    public static final class drawable {
        public static int amin_brand = 0x7f030000;
        public static int amin_splash_animated = 0x7f030001;
        public static int amin_splash_mark = 0x7f030002;
        public static int brand_mark = 0x7f030003;
        public static int brand_mark_generated = 0x7f030004;
        public static int device_top = 0x7f030005;
        public static int ic_support_bale = 0x7f030006;
        public static int ic_support_eitaa = 0x7f030007;
        public static int ic_support_phone = 0x7f030008;
        public static int ic_support_whatsapp = 0x7f030009;
        public static int launcher_foreground = 0x7f03000a;
        public static int logo = 0x7f03000b;
        public static int splash_art = 0x7f03000c;
        public static int splash_background = 0x7f03000d;
        public static int splash_empty = 0x7f03000e;
        public static int splash_logo = 0x7f03000f;

        private drawable() {
        }
    }

    public static final class font {
        public static int vazir = 0x7f040000;
        public static int vazir_bold = 0x7f040001;
        public static int vazir_regular = 0x7f040002;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f050000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_description = 0x7f060000;
        public static int app_name = 0x7f060001;
        public static int back = 0x7f060002;
        public static int back_device_settings = 0x7f060003;
        public static int code_auto = 0x7f060004;
        public static int code_auto_description = 0x7f060005;
        public static int code_birthday = 0x7f060006;
        public static int code_birthday_description = 0x7f060007;
        public static int code_groups = 0x7f060008;
        public static int code_groups_description = 0x7f060009;
        public static int code_image_groups = 0x7f06000a;
        public static int code_image_groups_description = 0x7f06000b;
        public static int code_power = 0x7f06000c;
        public static int code_power_description = 0x7f06000d;
        public static int code_refresh_groups = 0x7f06000e;
        public static int code_refresh_groups_description = 0x7f06000f;
        public static int code_sound = 0x7f060010;
        public static int code_sound_description = 0x7f060011;
        public static int code_update = 0x7f060012;
        public static int code_update_description = 0x7f060013;
        public static int code_version = 0x7f060014;
        public static int code_version_description = 0x7f060015;
        public static int code_without_confirm = 0x7f060016;
        public static int connection_choose = 0x7f060017;
        public static int connection_hotspot = 0x7f060018;
        public static int connection_hotspot_hint = 0x7f060019;
        public static int connection_modem = 0x7f06001a;
        public static int connection_modem_hint = 0x7f06001b;
        public static int device_code_confirm_instruction = 0x7f06001c;
        public static int device_code_no_confirm_instruction = 0x7f06001d;
        public static int device_code_value = 0x7f06001e;
        public static int device_codes = 0x7f06001f;
        public static int device_codes_hint = 0x7f060020;
        public static int device_codes_intro = 0x7f060021;
        public static int device_error = 0x7f060022;
        public static int device_key_cancel = 0x7f060023;
        public static int device_key_confirm = 0x7f060024;
        public static int device_not_connected = 0x7f060025;
        public static int device_tutorial_description = 0x7f060026;
        public static int faq = 0x7f060027;
        public static int faq_hint = 0x7f060028;
        public static int footer = 0x7f060029;
        public static int home = 0x7f06002a;
        public static int home_subtitle = 0x7f06002b;
        public static int home_title = 0x7f06002c;
        public static int hotspot_check_message = 0x7f06002d;
        public static int hotspot_check_retry = 0x7f06002e;
        public static int hotspot_check_title = 0x7f06002f;
        public static int hotspot_code_message = 0x7f060030;
        public static int hotspot_code_title = 0x7f060031;
        public static int hotspot_config_message = 0x7f060032;
        public static int hotspot_config_title = 0x7f060033;
        public static int hotspot_confirmed = 0x7f060034;
        public static int hotspot_keep_on = 0x7f060035;
        public static int hotspot_name = 0x7f060036;
        public static int hotspot_name_label = 0x7f060037;
        public static int hotspot_password = 0x7f060038;
        public static int hotspot_password_label = 0x7f060039;
        public static int hotspot_progress = 0x7f06003a;
        public static int hotspot_settings = 0x7f06003b;
        public static int instagram = 0x7f06003c;
        public static int instagram_hint = 0x7f06003d;
        public static int internet_error = 0x7f06003e;
        public static int launcher_name = 0x7f06003f;
        public static int load_error = 0x7f060040;
        public static int loading = 0x7f060041;
        public static int next_step = 0x7f060042;
        public static int no_handler = 0x7f060043;
        public static int open_browser = 0x7f060044;
        public static int open_panel = 0x7f060045;
        public static int panel = 0x7f060046;
        public static int panel_hint = 0x7f060047;
        public static int panel_training = 0x7f060048;
        public static int previous_step = 0x7f060049;
        public static int publisher_email = 0x7f06004a;
        public static int publisher_name = 0x7f06004b;
        public static int publisher_title = 0x7f06004c;
        public static int publisher_website = 0x7f06004d;
        public static int quick_access = 0x7f06004e;
        public static int refresh = 0x7f06004f;
        public static int restart_setup = 0x7f060050;
        public static int setup = 0x7f060051;
        public static int setup_animation_description = 0x7f060052;
        public static int setup_animation_replay = 0x7f060053;
        public static int setup_code_message = 0x7f060054;
        public static int setup_code_title = 0x7f060055;
        public static int setup_connected = 0x7f060056;
        public static int setup_continue_note = 0x7f060057;
        public static int setup_continue_panel = 0x7f060058;
        public static int setup_continue_test = 0x7f060059;
        public static int setup_continue_title = 0x7f06005a;
        public static int setup_continue_wifi = 0x7f06005b;
        public static int setup_finish = 0x7f06005c;
        public static int setup_hint = 0x7f06005d;
        public static int setup_ip_instruction = 0x7f06005e;
        public static int setup_progress = 0x7f06005f;
        public static int setup_ready_message = 0x7f060060;
        public static int setup_ready_next_message = 0x7f060061;
        public static int setup_ready_next_title = 0x7f060062;
        public static int setup_ready_title = 0x7f060063;
        public static int setup_wifi_data_warning = 0x7f060064;
        public static int setup_wifi_example = 0x7f060065;
        public static int setup_wifi_message = 0x7f060066;
        public static int setup_wifi_note = 0x7f060067;
        public static int setup_wifi_success_hint = 0x7f060068;
        public static int setup_wifi_title = 0x7f060069;
        public static int setup_wifi_vpn_warning = 0x7f06006a;
        public static int sms_bank = 0x7f06006b;
        public static int sms_bank_hint = 0x7f06006c;
        public static int support = 0x7f06006d;
        public static int support_bale = 0x7f06006e;
        public static int support_bale_address = 0x7f06006f;
        public static int support_eitaa = 0x7f060070;
        public static int support_eitaa_address = 0x7f060071;
        public static int support_hint = 0x7f060072;
        public static int support_intro = 0x7f060073;
        public static int support_phone = 0x7f060074;
        public static int support_phone_number = 0x7f060075;
        public static int support_whatsapp = 0x7f060076;
        public static int support_whatsapp_number = 0x7f060077;
        public static int training = 0x7f060078;
        public static int training_hint = 0x7f060079;
        public static int website = 0x7f06007a;
        public static int website_hint = 0x7f06007b;
        public static int welcome = 0x7f06007c;
        public static int wifi_check_connected = 0x7f06007d;
        public static int wifi_check_connected_name = 0x7f06007e;
        public static int wifi_check_location_off = 0x7f06007f;
        public static int wifi_check_location_settings = 0x7f060080;
        public static int wifi_check_off = 0x7f060081;
        public static int wifi_check_open = 0x7f060082;
        public static int wifi_check_permission = 0x7f060083;
        public static int wifi_check_retry = 0x7f060084;
        public static int wifi_check_target = 0x7f060085;
        public static int wifi_check_title = 0x7f060086;
        public static int wifi_check_turn_on = 0x7f060087;
        public static int wifi_check_unknown = 0x7f060088;
        public static int wifi_check_wrong = 0x7f060089;
        public static int wifi_check_wrong_name = 0x7f06008a;
        public static int wifi_settings = 0x7f06008b;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Amin = 0x7f070000;
        public static int Theme_Amin_Base = 0x7f070001;
        public static int Theme_Amin_Start = 0x7f070002;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 0x7f080000;

        private xml() {
        }
    }
}
