package jp.talveren.narutoblazing.resources;

public final class R {

    public static final class string {
        public static final int storage_message = 2130968605;
        public static final int check_storage_message = 2130968596;
        public static final int check_storage_title = 2130968597;
        public static final int confirm = 2130968598;
        public static final int contacts_message = 2130968599;
        public static final int denied_contacts_title = 2130968600;
        public static final int denied_storage_title = 2130968601;
        public static final int details_settings = 2130968602;
        public static final int exit = 2130968603;
        public static final int persistent_message = 2130968604;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361793;
    }

    public static final class style {
        public static final int AppTheme = 2131099649;
    }

    public static final class drawable {
        public static final int notify_icon_small = 2130837535;
        public static final int push_icon = 2130837537;
    }

}
