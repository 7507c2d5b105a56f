package com.evtelio.completelinuxinstaller;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_logo = 2130968582;

        private drawable() {
        }
    }

    public static final class font {
        public static int jetbrains_mono_bold = 2131034112;
        public static int jetbrains_mono_regular = 2131034113;
        public static int ubuntu_mono_bold = 2131034114;
        public static int ubuntu_mono_regular = 2131034115;

        private font() {
        }
    }

    public static final class string {
        public static int about_changelog_title = 2131296256;
        public static int about_credits_subtitle = 2131296257;
        public static int about_credits_title = 2131296258;
        public static int about_info_title = 2131296259;
        public static int alpha_card_text = 2131296260;
        public static int alpha_card_title = 2131296261;
        public static int app_name = 2131296265;
        public static int app_tagline = 2131296266;
        public static int app_tagline_hero = 2131296267;
        public static int app_title = 2131296268;
        public static int btn_add_key = 2131296269;
        public static int btn_buy_me_a_coffee = 2131296270;
        public static int btn_close_log = 2131296271;
        public static int btn_close_log_viewer = 2131296272;
        public static int btn_download_ubuntu = 2131296273;
        public static int btn_install = 2131296274;
        public static int btn_install_barebones = 2131296275;
        public static int btn_join_discord = 2131296276;
        public static int btn_join_patreon = 2131296277;
        public static int btn_one_click_install = 2131296278;
        public static int btn_report_github_issue = 2131296279;
        public static int btn_reset_default_keys = 2131296280;
        public static int btn_retry_download = 2131296281;
        public static int btn_save_account = 2131296282;
        public static int btn_save_keys = 2131296283;
        public static int btn_start_nginx = 2131296284;
        public static int btn_start_service = 2131296285;
        public static int btn_start_shell = 2131296286;
        public static int btn_start_ssh = 2131296287;
        public static int btn_start_vnc = 2131296288;
        public static int btn_stop = 2131296289;
        public static int btn_terminal = 2131296290;
        public static int btn_view_failure_logs = 2131296291;
        public static int btn_view_logs = 2131296292;
        public static int btn_view_setup_logs = 2131296293;
        public static int btn_view_terminal_output = 2131296294;
        public static int buymeacoffee_url = 2131296295;
        public static int credits_btn_become_sponsor = 2131296305;
        public static int credits_patreon_empty_text = 2131296306;
        public static int credits_patreon_empty_title = 2131296307;
        public static int credits_tab_code = 2131296308;
        public static int credits_tab_issues = 2131296309;
        public static int credits_tab_patreon = 2131296310;
        public static int dashboard_setup_required_title = 2131296311;
        public static int dialog_notification_permission_desc = 2131296314;
        public static int dialog_notification_permission_grant = 2131296315;
        public static int dialog_notification_permission_not_now = 2131296316;
        public static int dialog_notification_permission_title = 2131296317;
        public static int discord_card_text = 2131296318;
        public static int discord_card_title = 2131296319;
        public static int discord_url = 2131296320;
        public static int feature_cli_desc = 2131296322;
        public static int feature_cli_title = 2131296323;
        public static int feature_no_root_desc = 2131296324;
        public static int feature_no_root_title = 2131296325;
        public static int feature_ubuntu_base_desc = 2131296326;
        public static int feature_ubuntu_base_title = 2131296327;
        public static int github_issues_url = 2131296328;
        public static int github_updates_btn_check = 2131296329;
        public static int github_updates_btn_dont_ask = 2131296330;
        public static int github_updates_btn_download_apk = 2131296331;
        public static int github_updates_btn_remind_later = 2131296332;
        public static int github_updates_btn_view_release = 2131296333;
        public static int github_updates_card_subtitle = 2131296334;
        public static int github_updates_card_title = 2131296335;
        public static int github_updates_dialog_title = 2131296336;
        public static int github_updates_dialog_version_info = 2131296337;
        public static int github_updates_dialog_whats_new = 2131296338;
        public static int github_updates_manual_check_about = 2131296339;
        public static int github_updates_migration_title = 2131296340;
        public static int github_updates_migration_warning = 2131296341;
        public static int github_updates_setting_desc = 2131296342;
        public static int github_updates_setting_title = 2131296343;
        public static int github_updates_status_available = 2131296344;
        public static int github_updates_status_checking = 2131296345;
        public static int github_updates_status_error = 2131296346;
        public static int github_updates_status_up_to_date = 2131296347;
        public static int hotkey_add_placeholder = 2131296348;
        public static int hotkey_editor_desc = 2131296349;
        public static int hotkey_editor_title = 2131296350;
        public static int hub_apt_card_title = 2131296351;
        public static int hub_apt_placeholder = 2131296352;
        public static int hub_title = 2131296353;
        public static int label_app_version = 2131296356;
        public static int label_build_target = 2131296357;
        public static int label_container_engine = 2131296358;
        public static int label_developer = 2131296359;
        public static int label_distribution = 2131296360;
        public static int label_linux_distro = 2131296361;
        public static int label_regular_password = 2131296362;
        public static int label_regular_username = 2131296363;
        public static int label_root_password = 2131296364;
        public static int label_sdcard_bound = 2131296365;
        public static int label_storage_allocated = 2131296366;
        public static int log_initializing = 2131296367;
        public static int log_status_complete = 2131296368;
        public static int log_status_failed = 2131296369;
        public static int log_status_installing = 2131296370;
        public static int log_status_not_installed = 2131296371;
        public static int log_viewer_setup_title = 2131296372;
        public static int log_viewer_terminal_output_log = 2131296373;
        public static int nav_about = 2131296440;
        public static int nav_dashboard = 2131296441;
        public static int nav_settings = 2131296442;
        public static int nav_software = 2131296443;
        public static int nav_terminal = 2131296444;
        public static int notification_action_open_terminal = 2131296447;
        public static int notification_action_stop_session = 2131296448;
        public static int notification_channel_desc = 2131296449;
        public static int notification_channel_name = 2131296450;
        public static int notification_status_nginx_active = 2131296451;
        public static int notification_status_ssh_listening = 2131296452;
        public static int notification_status_terminal_active = 2131296453;
        public static int notification_status_vnc_active = 2131296454;
        public static int notification_title_active = 2131296455;
        public static int notification_title_idle = 2131296456;
        public static int patreon_banner_text = 2131296457;
        public static int patreon_banner_title = 2131296458;
        public static int patreon_support_text = 2131296459;
        public static int patreon_support_title = 2131296460;
        public static int patreon_url = 2131296461;
        public static int section_one_touch_launchers = 2131296464;
        public static int section_quick_actions = 2131296465;
        public static int setting_keep_alive_desc = 2131296467;
        public static int setting_keep_alive_title = 2131296468;
        public static int setting_keep_screen_on_desc = 2131296469;
        public static int setting_keep_screen_on_title = 2131296470;
        public static int splash_continue_anyway = 2131296472;
        public static int splash_init_checking_filesystem = 2131296473;
        public static int splash_init_preparing = 2131296474;
        public static int splash_init_slow_warning = 2131296475;
        public static int splash_init_verifying_binaries = 2131296476;
        public static int splash_retry = 2131296477;
        public static int status_card_title = 2131296482;
        public static int status_failed = 2131296483;
        public static int status_installed = 2131296484;
        public static int status_installing = 2131296485;
        public static int status_not_installed = 2131296486;
        public static int status_ready = 2131296487;
        public static int value_sdcard_disabled = 2131296493;
        public static int value_sdcard_yes = 2131296494;
        public static int website_domain = 2131296495;
        public static int website_url = 2131296496;
        public static int wizard_intro_part1 = 2131296497;
        public static int wizard_intro_part2 = 2131296498;
        public static int wizard_notification_btn = 2131296499;
        public static int wizard_notification_desc = 2131296500;
        public static int wizard_notification_granted = 2131296501;
        public static int wizard_notification_title = 2131296502;
        public static int wizard_step2_description = 2131296503;
        public static int wizard_step2_title = 2131296504;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_LinuxOnAndroid = 2131361801;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;
        public static int file_paths = 2131492866;

        private xml() {
        }
    }
}
