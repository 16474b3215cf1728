// Stand-in for the Acp permission library (not served): AcpOptions, made by its Builder.
package com.mylhyl.acp;

public class AcpOptions {

    final String[] permissions;
    final String deniedMessage;
    final String closeButton;
    final String settingButton;

    private AcpOptions(Builder builder) {
        this.permissions = builder.permissions;
        this.deniedMessage = builder.deniedMessage;
        this.closeButton = builder.closeButton;
        this.settingButton = builder.settingButton;
    }

    public static class Builder {

        private String[] permissions = new String[0];
        private String deniedMessage;
        private String closeButton = "Cancel";
        private String settingButton = "Settings";

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setDeniedCloseBtn(String closeButton) {
            this.closeButton = closeButton;
            return this;
        }

        public Builder setDeniedSettingBtn(String settingButton) {
            this.settingButton = settingButton;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
