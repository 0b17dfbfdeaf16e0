package com.garroren.robot;

import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.StandInServer;

/**
 * The application under Robolectric (robolectric.properties): the host's part only. Each test
 * gets a fresh stand-in server on a free port, and the app's base URLs point at it, before the
 * real MyApplicationLike starts. Fresco's native loader is put in test mode.
 */
public class TestRobotApp extends MyApplicationLike {

    public static StandInServer server;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
        }
        try {
            server = StandInServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("robot.api.url", server.url());
        System.setProperty("robot.platform.url", server.url() + "minonix/");
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
