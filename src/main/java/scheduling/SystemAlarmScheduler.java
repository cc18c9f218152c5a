/*
 * Scheduler that hands work to SystemAlarmService by starting it with intents. schedule sends one
 * schedule-work intent per work spec and cancel sends a stop-work intent; each carries the work
 * spec id as the KEY_WORKSPEC_ID extra.
 */
package scheduling;

import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.WorkSpec;

public class SystemAlarmScheduler implements Scheduler {

    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context mContext;

    public SystemAlarmScheduler(Context context) {
        // Keeps the application context, so the scheduler does not hold on to an activity or
        // service context passed in.
        mContext = context.getApplicationContext();
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        Logger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
        Intent scheduleIntent = new Intent(mContext, SystemAlarmService.class)
                .setAction("ACTION_SCHEDULE_WORK").putExtra("KEY_WORKSPEC_ID", workSpec.id);
        mContext.startService(scheduleIntent);
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        // An empty array starts no service; each spec gets its own startService call.
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    @Override
    public void cancel(String workSpecId) {
        Intent stopIntent = new Intent(mContext, SystemAlarmService.class)
                .setAction("ACTION_STOP_WORK").putExtra("KEY_WORKSPEC_ID", workSpecId);
        mContext.startService(stopIntent);
    }

    @Override
    public boolean hasLimitedSchedulingSlots() {
        return true;
    }
}
