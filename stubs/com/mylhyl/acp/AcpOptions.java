// Stand-in for Acp's com.mylhyl.acp.AcpOptions: the permissions one request asks for, made by its Builder.
package com.mylhyl.acp;

public class AcpOptions {

    private String[] permissions = new String[0];

    String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
