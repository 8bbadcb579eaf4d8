/*
 * Schedules, replaces and cancels exact AlarmManager alarms for WorkManager work items. Each work
 * id is tied to a system id stored in WorkDatabase, and that id is the PendingIntent request code.
 * Cancelling therefore needs the same id and an intent from the same CommandHandler call to match
 * the alarm set earlier. scheduleAlarm reuses a stored id, or allocates and stores a new one,
 * before setting the alarm; removeAlarm cancels and then deletes the stored id.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.work.Logger;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfoKt;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.work.impl.utils.IdGenerator;

public abstract class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void removeAlarm(Context context, WorkDatabase workDatabase, WorkGenerationalId workSpecId) {
        // The AlarmManager API uses intent filters to refer to alarms.
        // In order to cancel alarms, we need to provide an Intent which matches the one
        // that was previously scheduled. The "system id" is saved in the database, hence
        // the need for a query.
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // Cancelling comes before removing the row, because removing it would lose the id
            // needed to match the alarm.
            cancelAlarm(context, workSpecId, systemIdInfo.c);
            Logger.get().debug(TAG, "Removing SystemIdInfo for workSpecId (" + workSpecId + ")");
            systemIdInfoDao.removeSystemIdInfo(workSpecId);
        }
    }

    /**
     * Cancels a pending alarm associated with workSpecId.
     */
    public static void cancelAlarm(Context context, WorkGenerationalId workSpecId, int systemId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so cancelling never
        // creates one; no match means there is nothing to cancel.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, "Cancelling existing alarm with (workSpecId, systemId) (" + workSpecId + ", " + systemId + ")");
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context, WorkDatabase workDatabase, WorkGenerationalId workSpecId, long triggerAt) {
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // A stored id is reused: any alarm under it is cancelled before the new time is set.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.c);
            setAlarm(context, workSpecId, systemIdInfo.c, triggerAt);
        } else {
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            // New ids come from IdGenerator and are saved before the alarm is set, so later cancel
            // and remove calls can find them.
            int newSystemId = idGenerator.nextAlarmManagerId();
            systemIdInfoDao.insertSystemIdInfo(SystemIdInfoKt.systemIdInfo(workSpecId, newSystemId));
            setAlarm(context, workSpecId, newSystemId, triggerAt);
        }
    }

    public static void setAlarm(Context context, WorkGenerationalId workSpecId, int systemId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a PendingIntent with the same request code and an equal
        // intent, replacing its extras with the new intent's.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // With RTC_WAKEUP, triggerAt is wall-clock time in milliseconds since the epoch, and
            // the alarm wakes the device. A missing AlarmManager skips scheduling without any
            // error.
            AlarmCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * Thin wrapper that passes straight through to AlarmManager.setExact.
     */
    public abstract static class AlarmCompat {

        public static void setExact(AlarmManager alarmManager, int alarmType, long triggerAtMillis,
                             PendingIntent pendingIntent) {
            alarmManager.setExact(alarmType, triggerAtMillis, pendingIntent);
        }
    }
}
