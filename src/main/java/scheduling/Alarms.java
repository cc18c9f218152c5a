/*
 * Keeps one AlarmManager alarm per WorkManager work spec, keyed by a system id stored in the work
 * database. scheduleAlarm either reuses the stored id, cancelling its old alarm first, or draws
 * and records a new id; it then sets a wake-up alarm. cancelAndRemove cancels the alarm and
 * deletes the record. Every alarm fires a PendingIntent for SystemAlarmService carrying the
 * delay-met action and the work spec id. The system id doubles as the PendingIntent request code,
 * so cancelAlarm and setAlarm address the same alarm only when given the same id.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public class Alarms {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelAndRemove(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId) {
        SystemIdInfoDao dao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(workSpecId);
        // A work spec with no stored id has no alarm, so the call does nothing.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            Logger.get().debug(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.removeSystemIdInfo(workSpecId);
        }
    }


    public static void cancelAlarm(
            Context context,
            String workSpecId,
            int alarmId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Only looks up an already existing intent, never creates one.
        int flags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, so it is added only there.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Intent matching ignores extras, so the alarmId request code is what tells these intents
        // apart for different work specs.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                delayMetIntent(context, workSpecId),
                flags);

        // Because of FLAG_NO_CREATE, getService returns null when no matching intent exists, which
        // means there is no alarm to cancel.
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(
                    TAG, String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * triggerAt is wall-clock milliseconds since the epoch, because the alarm uses RTC_WAKEUP.
     */
    public static void scheduleAlarm(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId,
            long triggerAt) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // The existing id is kept, so the stored row needs no update; only the alarm is
            // replaced.
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            // A new id comes from IdGenerator over the same database. It is recorded before the
            // alarm is set, so later cancels can look it up.
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int alarmId = idGenerator.nextAlarmManagerId();
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
            setAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void setAlarm(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with this
        // intent's.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                delayMetIntent(context, workSpecId),
                flags);
        if (alarmManager != null) {
            // From API 19 set may be inexact, so setExact keeps the trigger time; on earlier
            // versions set already fires at the given time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }

    // The delay-met command of SystemAlarmService (CommandHandler's own factory is not public).
    private static Intent delayMetIntent(Context context, String workSpecId) {
        // Built the same way for setting and cancelling, so both resolve to the same PendingIntent
        // for a given alarm id.
        return new Intent(context, SystemAlarmService.class)
                .setAction("ACTION_DELAY_MET")
                .putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
