package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import d2.h_2;

import e2.i_2;

import m2.g_2;

import n2.c_2;

public class Alarms {

    public static final String TAG = h_2.f("Alarms");

    /**
     * Cancels the alarm stored for this work spec and deletes its id record; does nothing when no
     * id is stored.
     */
    public static void cancelAndRemove(
            Context context,
            i_2 workManager,
            String workSpecId) {
        m2.h_2 dao = workManager.o().y();
        g_2 systemIdInfo = dao.b(workSpecId);
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.b);
            h_2.c().a(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.d(workSpecId);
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
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the lookup flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Request code and intent must match those used in setAlarm, or the existing PendingIntent
        // is not found.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                a_2.b(context, workSpecId),
                flags);

        // Null means no matching alarm is pending, so there is nothing to cancel.
        if (pendingIntent != null && alarmManager != null) {
            h_2.c().a(
                    TAG, String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(
            Context context,
            i_2 workManager,
            String workSpecId,
            long triggerAt) {
        WorkDatabase workDatabase = workManager.o();
        m2.h_2 workSpecDao = workDatabase.y();
        g_2 systemIdInfo = workSpecDao.b(workSpecId);
        if (systemIdInfo != null) {
            // Reuses the stored id, cancelling the pending alarm before setting the new trigger
            // time under the same id.
            cancelAlarm(context, workSpecId, systemIdInfo.b);
            setAlarm(context, workSpecId, systemIdInfo.b, triggerAt);
        } else {
            // No id is stored yet: a new one is allocated and saved before the alarm is set, so a
            // later cancel can find it.
            c_2 idGenerator = new c_2(workDatabase);
            int alarmId = idGenerator.b();
            workSpecDao.c(new g_2(workSpecId, alarmId));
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

        // FLAG_UPDATE_CURRENT reuses a PendingIntent with the same request code and intent and
        // replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                a_2.b(context, workSpecId),
                flags);
        if (alarmManager != null) {
            // setExact exists from API 19; set before that already fires at the exact time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
