package scheduling;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.a_2;

import d2.h_2;

import e2.e_2;

import m2.p_2;

public class SystemAlarmScheduler implements e_2 {

    public static final String TAG = h_2.f("SystemAlarmScheduler");

    public final Context mContext;

    public SystemAlarmScheduler(Context context) {
        // Keeps the application context so the scheduler never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public final void scheduleWorkSpec(p_2 workSpec) {
        h_2.c().a(TAG, String.format("Scheduling work with workSpecId %s", workSpec.a));
        // The work spec is handed to a service through an intent built from its id; no alarm is
        // set here.
        Intent scheduleIntent = a_2.f(mContext, workSpec.a);
        mContext.startService(scheduleIntent);
    }

    @Override
    public void c(p_2... workSpecs) {
        // An empty array schedules nothing.
        for (p_2 workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    @Override
    public void e(String workSpecId) {
        Intent stopIntent = a_2.g(mContext, workSpecId);
        mContext.startService(stopIntent);
    }

    @Override
    public boolean a() {
        return true;
    }
}
