// Stand-in for Play services' internal measurement command enum zzbl (only name() is used).
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
