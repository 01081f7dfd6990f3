// Stand-in for Logan's (com.dianping.logan) settings: the directory that holds the per-day log files.
package com.dianping.logan;

public class LoganConfig {
    final String path;

    LoganConfig(Builder b) {
        path = b.path;
    }

    public static final class Builder {
        String path;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
