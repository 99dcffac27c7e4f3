package com.calralix.android.payment.sdk;

public final class R {
    private R() {}

    public static final class id {
        public static int btn_ok = 2131362206;
        public static int txt_message = 2131364959;
        public static int web_load = 2131365108;
        public static int web_load_new = 2131365109;
        public static int web_sdk = 2131365110;
        public static int web_second = 2131365111;
        public static int webview2 = 2131365114;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_adpayment = 2131558433;
        public static int activity_gqweb_new = 2131558464;
        public static int activity_web = 2131558510;
        public static int activity_web_sec = 2131558511;
        public static int common_alert_dialog = 2131558634;
        public static int progress_dialog = 2131559030;

        private layout() {}
    }
}
