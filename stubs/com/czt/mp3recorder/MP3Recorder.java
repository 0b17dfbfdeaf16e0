// Stand-in for MP3Recorder (com.czt.mp3recorder): no microphone or MP3 encoder; the recording is silence.
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records into an MP3 file. There is no microphone, so the volume is 0 and stop writes silent
 * MP3 frames (MPEG-1 Layer III, 44.1 kHz mono, 32 kbit/s) for the time between start and stop.
 */
public class MP3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1152;
    /** 144 * 32000 / 44100 bytes, without padding. */
    private static final int FRAME_SIZE = 104;
    /** Frame sync, MPEG-1 Layer III without CRC; 32 kbit/s, 44.1 kHz; mono. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0};

    private final File file;
    private long startTime = -1;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /**
     * Starts recording: the file is created (emptied if it exists).
     */
    public void start() throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        new FileOutputStream(file).close();
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Loudness of the recording now; silence is 0.
     */
    public int getVolume() {
        return 0;
    }

    /**
     * Stops recording and writes the recorded time to the file.
     */
    public void stop() {
        if (startTime < 0) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startTime;
        startTime = -1;
        long frames = millis * SAMPLE_RATE / (SAMPLES_PER_FRAME * 1000L);
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
