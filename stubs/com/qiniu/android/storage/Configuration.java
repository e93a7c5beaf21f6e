// Stand-in for Qiniu's upload Configuration (the Qiniu SDK leaves the build): the timeouts of the upload request; the region and concurrency settings do not apply to the single backend endpoint.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            return this;
        }

        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
