package com.garroren.library.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Data kept in memory for the current session; clear drops it, e.g. when a user signs in.
 */
public class DataManager {

    private static final DataManager instance = new DataManager();

    private final Map<String, Object> data = new HashMap<>();

    public static DataManager getInstance() {
        return instance;
    }

    public synchronized void clear() {
        data.clear();
    }
}
