// Stand-in for Google Mobile Ads: the custom data and user id passed to the reward callback.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the Google Mobile Ads class, this stub offers no getters for its values.
 */
public final class ServerSideVerificationOptions {
    private final String customData;
    private final String userId;

    private ServerSideVerificationOptions(String customData, String userId) {
        this.customData = customData;
        this.userId = userId;
    }

    public static final class Builder {
        private String customData = "";
        private String userId = "";

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(customData, userId);
        }
    }
}
