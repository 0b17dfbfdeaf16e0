package com.garroren.robot;

import static org.junit.Assert.assertEquals;

import android.app.Service;

import com.garroren.robot.http.service.WorkJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void compiledServiceStartsFromTheManifest() {
        WorkJobService service = Robolectric.buildService(WorkJobService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertEquals("com.garroren.robot", service.getPackageName());
    }
}
