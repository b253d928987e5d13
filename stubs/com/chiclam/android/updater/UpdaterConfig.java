// Stand-in for the updater library's com.chiclam.android.updater.UpdaterConfig: what to download and how, made
// by its Builder.
package com.chiclam.android.updater;

import android.content.Context;

public class UpdaterConfig {

    Context context;
    String title;
    String description;
    String fileUrl;
    boolean canMediaScanner;
    int allowedNetworkTypes = ~0;

    public static class Builder {
        private final UpdaterConfig config = new UpdaterConfig();

        public Builder(Context context) {
            config.context = context.getApplicationContext();
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            config.fileUrl = fileUrl;
            return this;
        }

        public Builder setCanMediaScanner(boolean canMediaScanner) {
            config.canMediaScanner = canMediaScanner;
            return this;
        }

        public Builder setAllowedNetworkTypes(int allowedNetworkTypes) {
            config.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        public UpdaterConfig build() {
            return config;
        }
    }
}
