// Stand-in for Play services' internal measurement helper zzh: zzh checks a command's argument count.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzh {
    public static void zzh(String command, int expectedSize, List list) {
        if (list.size() != expectedSize) {
            throw new IllegalArgumentException(command + " operation requires " + expectedSize
                    + " parameters found " + list.size());
        }
    }
}
