/*
 * Checks under Robolectric that clicking the restart button runs two root commands, by polling a
 * log file and comparing its lines with each command's arguments followed by "done".
 */
package com.lanlelix.statusbarrestarter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarRestarterActivityTest {
    @Test
    public void restartRunsBothCommandsAsRoot() throws Exception {
        File log = new File("target/su.log");
        // Removes the previous run's log so old lines cannot pass the assertion.
        log.delete();
        Robolectric.setupActivity(StatusBarRestarterActivity.class).findViewById(R.id.restartBtn).performClick();
        List<String> lines = new ArrayList<>();
        // Polls for at most about ten seconds (100 × 100 ms) because the output can arrive after
        // the click returns, stopping once four lines are read.
        for (int i = 0; i < 100 && lines.size() < 4; i++) {
            Thread.sleep(100);
            if (log.exists()) lines = Files.readAllLines(log.toPath());
        }
        assertEquals(Arrays.asList("-c test=`ps | grep com.android.systemui | awk '{print $2}'`; kill $test", "done",
                "-c am startservice -n com.android.systemui/.statusbar.StatusBarService", "done"), lines);
    }
}
