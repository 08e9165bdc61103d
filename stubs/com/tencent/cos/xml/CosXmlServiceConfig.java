/* Stand-in for the Tencent COS Android SDK, which is not served here: where the service is and how it talks. */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String appid;
    final String region;
    final boolean https;
    final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        appid = builder.appid;
        region = builder.region;
        https = builder.https;
        debuggable = builder.debuggable;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean https;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
