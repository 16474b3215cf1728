// Stand-in for the Acp permission library (not served): AcpOptions under its obfuscated name, built by d.a_2
// (Builder): a(String...) = permissions, c = denied message, d = close button text, e = settings button text,
// a() = build.
package com.mylhyl.acp;

public class d {

    final String[] permissions;
    final String deniedMessage;
    final String closeButton;
    final String settingButton;

    private d(a_2 builder) {
        this.permissions = builder.permissions;
        this.deniedMessage = builder.deniedMessage;
        this.closeButton = builder.closeButton;
        this.settingButton = builder.settingButton;
    }

    public static class a_2 {

        private String[] permissions = new String[0];
        private String deniedMessage;
        private String closeButton = "Cancel";
        private String settingButton = "Settings";

        public a_2 a(String... permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        public a_2 c(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public a_2 d(String closeButton) {
            this.closeButton = closeButton;
            return this;
        }

        public a_2 e(String settingButton) {
            this.settingButton = settingButton;
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
