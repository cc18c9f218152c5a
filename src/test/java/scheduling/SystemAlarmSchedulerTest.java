/*
 * Checks that SystemAlarmScheduler hands work to SystemAlarmService by starting the service with
 * intents. Schedule sends one ACTION_SCHEDULE_WORK per spec, in argument order, and cancel sends
 * ACTION_STOP_WORK. Each intent carries the spec id under KEY_WORKSPEC_ID.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemAlarmSchedulerTest {
    @Test
    public void scheduleAndCancelStartTheAlarmServiceWithTheWorkId() {
        Application app = RuntimeEnvironment.getApplication();
        SystemAlarmScheduler scheduler = new SystemAlarmScheduler(app);

        scheduler.schedule(new WorkSpec("w1", "Worker"), new WorkSpec("w2", "Worker"));
        scheduler.cancel("w1");

        // Expected action and id per started intent, in start order: w1 and w2 from schedule, then
        // w1 from cancel.
        String[][] expected = {{"ACTION_SCHEDULE_WORK", "w1"}, {"ACTION_SCHEDULE_WORK", "w2"}, {"ACTION_STOP_WORK", "w1"}};
        for (String[] command : expected) {
            Intent intent = shadowOf(app).getNextStartedService();
            assertEquals(SystemAlarmService.class.getName(), intent.getComponent().getClassName());
            assertEquals(command[0], intent.getAction());
            assertEquals(command[1], intent.getStringExtra("KEY_WORKSPEC_ID"));
        }
        // After the three expected intents the queue is empty, so no extra service start happened.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
