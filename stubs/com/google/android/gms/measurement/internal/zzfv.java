// Stand-in for Play services' measurement service zzfv: zzay() gives its logger, whose levels
// (zzd error, zzj info, zzk warning) log a message with zza.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfv {
    public Logger zzay() {
        return new Logger();
    }

    public static class Logger {
        public Level zzd() {
            return new Level(Log.ERROR);
        }

        public Level zzj() {
            return new Level(Log.INFO);
        }

        public Level zzk() {
            return new Level(Log.WARN);
        }
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
