/*
 * Holds storage settings made through a nested Builder whose setters return the builder for
 * chaining. build() copies the builder's fields into a new instance whose fields are final. Of
 * those fields, only the home directory has a getter.
 */
package com.zenvonix.cblib.mirror.device;

import java.io.File;

public class StorageConfig {

    private final String name;
    private final File homeDir;
    private final String tag;
    private final File cacheDir;
    /**
     * Static, so it is shared by all instances and is not set by the Builder.
     */
    public static boolean enabled;

    public static Builder builder() {
        return new Builder();
    }
    public File getHomeDir() {
        // A missing home directory is reported here, when it is read, not by build(), so building
        // without one succeeds.
        if (homeDir == null) {
            throw new IllegalArgumentException("homeDir can not be null");
        }
        return homeDir;
    }

    private StorageConfig(Builder builder) {
        this.name = builder.name;
        this.homeDir = builder.homeDir;
        this.tag = builder.tag;
        this.cacheDir = builder.cacheDir;
    }

    public static class Builder {
        private String name;
        private File homeDir;
        private String tag;
        /**
         * The Builder has no setter for this field, so build() copies it as null.
         */
        private File cacheDir;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setHomeDir(File homeDir) {
            this.homeDir = homeDir;
            return this;
        }

        public StorageConfig build() {
            return new StorageConfig(this);
        }

    }

}
