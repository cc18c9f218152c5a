/*
 * Tests Alarms against a WorkManager database and Robolectric's shadow AlarmManager. Scheduling
 * stores one system id per work spec and sets an RTC_WAKEUP alarm whose PendingIntent uses that id
 * as request code and starts SystemAlarmService with ACTION_DELAY_MET. Scheduling the same spec
 * again keeps the id and replaces the alarm. cancelAndRemove drops both the alarm and the stored
 * id and leaves other specs untouched. setUp runs before each test, so every test starts from
 * freshly inserted specs.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private Application context;
    private WorkManagerImpl workManager;
    private SystemIdInfoDao dao;
    /**
     * Shadow of the real AlarmManager service; it records every alarm Alarms sets or cancels, so
     * the test can inspect them.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // In-memory work database; background tasks (force-stop checks) are not run.
        workManager = new WorkManagerImpl(context, new Configuration.Builder().setExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(task -> { }), true);
        // Rows here map a work spec id to the system id that Alarms assigned; getSystemIdInfo
        // gives null once the row is removed.
        dao = workManager.getWorkDatabase().systemIdInfoDao();
        // Alarm ids belong to enqueued work: the specs are stored first.
        workManager.getWorkDatabase().workSpecDao().insertWorkSpec(new WorkSpec("spec-a", "Worker"));
        workManager.getWorkDatabase().workSpecDao().insertWorkSpec(new WorkSpec("spec-b", "Worker"));
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Scans the recorded alarms and matches on the KEY_WORKSPEC_ID extra of each PendingIntent's
     * saved intent. It returns the first match, or null when no alarm is set for that spec.
     */
    private ScheduledAlarm alarmOf(String workSpecId) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (workSpecId.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("KEY_WORKSPEC_ID"))) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void alarmIsSetUnderStoredIdReplacedAndCancelled() {
        Alarms.scheduleAlarm(context, workManager, "spec-a", 1_000L);
        Alarms.scheduleAlarm(context, workManager, "spec-b", 5_000L);
        int idA = dao.getSystemIdInfo("spec-a").systemId;
        // Each spec must get its own id; if the ids were shared, both alarms would resolve to the
        // same PendingIntent.
        assertNotEquals(idA, dao.getSystemIdInfo("spec-b").systemId);

        ScheduledAlarm alarm = alarmOf("spec-a");
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(1_000L, alarm.getTriggerAtMs());
        // Request code equals the stored id. With the same action and component, the request code
        // is what tells the PendingIntents of different specs apart.
        assertEquals(idA, shadowOf(alarm.operation).getRequestCode());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("ACTION_DELAY_MET", intent.getAction());
        assertEquals(SystemAlarmService.class.getName(), intent.getComponent().getClassName());

        // A second call keeps the stored id and replaces the pending alarm.
        Alarms.scheduleAlarm(context, workManager, "spec-a", 2_000L);
        assertEquals(idA, dao.getSystemIdInfo("spec-a").systemId);
        // Still two alarms, not three: the 2,000 ms alarm replaced spec-a's 1,000 ms one instead
        // of being added.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(2_000L, alarmOf("spec-a").getTriggerAtMs());

        Alarms.cancelAndRemove(context, workManager, "spec-a");
        assertNull(alarmOf("spec-a"));
        assertNull(dao.getSystemIdInfo("spec-a"));
        // Spec-b's alarm keeps its 5,000 ms trigger, so cancelling one spec does not touch the
        // other.
        assertEquals(5_000L, alarmOf("spec-b").getTriggerAtMs());
    }
}
