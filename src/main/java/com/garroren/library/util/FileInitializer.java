package com.garroren.library.util;

import android.app.Application;

/**
 * File setup that needs the storage permission, run once it is granted: at application start, or
 * after the user grants it on the launch screen.
 */
public class FileInitializer {

    private static final FileInitializer instance = new FileInitializer();

    public static FileInitializer getInstance() {
        return instance;
    }

    /**
     * Creates the image cache directory of the application.
     */
    public void init(Application application) {
        FileUtils.createDirs(FileUtils.getCacheDirPath(application));
    }
}
