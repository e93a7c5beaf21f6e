package com.qualerix.library_utils.storage;

/**
 * The app's storage directories, each a sub-folder of the storage root.
 */
public enum StorageType {
    TYPE_LOG("log"),
    TYPE_BUNDLE("bundle"),
    TYPE_APPLICATION_FILES("files");

    final String folderName;

    StorageType(String folderName) {
        this.folderName = folderName;
    }
}
