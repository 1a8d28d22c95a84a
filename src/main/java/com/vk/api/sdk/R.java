package com.vk.api.sdk;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int progress = 0x7f0a022b;

        public static final int webView = 0x7f0a0384;
    }

    public static final class layout {

        private layout() {
        }

        public static final int vk_webview_auth_dialog = 0x7f0d010d;
    }

    public static final class string {

        private string() {
        }

        public static final int vk_captcha_hint = 0x7f1101ea;

        public static final int vk_confirm = 0x7f1101eb;

        public static final int vk_retry = 0x7f1101ec;
    }

    public static final class style {

        private style() {
        }

        public static final int VK_Transparent = 0x7f120220;
    }
}
