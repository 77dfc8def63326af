/*
 * Static helpers with no state of their own: each call stands alone. They build strings through
 * StringBuilder or concatenation, pass messages to caller-supplied loggers, resolve color
 * resources onto views, and do small int and float arithmetic. Helpers that take a StringBuilder
 * append to it in place, so the caller's builder keeps the added text.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.play.core.internal.ag;
import com.google.android.play.core.tasks.i;
import com.hjq.widget.layout.SettingBar;
import com.sy.am.aop.SingleClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for building strings, logging and styling views.
 */
public class ViewHelper {
    /**
     * Resolves colorRes through the context's resources on every call, so it must be a color
     * resource id and not an ARGB value.
     */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * The list gets resIdOne, then resIdTwo, then resIdThree; the list argument sits between the
     * ids, so check argument order when calling.
     */
    public static void addStringsToList(Context context, int resIdOne, ArrayList list, int resIdTwo, int resIdThree) {
        list.add(context.getString(resIdOne));
        list.add(context.getString(resIdTwo));
        list.add(context.getString(resIdThree));
    }

    /**
     * Same as logInfo and logWarning except that it picks zzd() on the object from zzay().
     */
    public static void logError(zzfv measurement, String message) {
        measurement.zzay().zzd().zza(message);
    }

    public static void logInfo(zzfv measurement, String message) {
        measurement.zzay().zzj().zza(message);
    }

    public static void logWarning(zzfv measurement, String message) {
        measurement.zzay().zzk().zza(message);
    }

    /**
     * Adds the fragment's toString after whatever the builder already holds, then logs the whole
     * builder at debug level under tag.
     */
    public static void debugLog(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * With ("id=", 42L, ";") the builder gains "id=42;"; nothing is returned, so read the builder
     * afterwards.
     */
    public static void appendWithLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Counts UTF-16 chars, so a character outside the basic plane, such as many emoji, adds 2.
     */
    public static int getTextLength(EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * Stores the last click time and tag, then returns the clicked view's id.
     */
    public static int logSingleClick(SingleClickAspect timeAspect, long lastTime, SingleClickAspect tagAspect, String lastTag, View view) {
        // The time goes to timeAspect and the tag to tagAspect; they may be the same instance, and
        // the view is used only for the returned id.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_sy_am_aop_SingleClickAspect$com_sy_am_aop_SingleClickAspect$mLastTime(timeAspect,
                lastTime);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_sy_am_aop_SingleClickAspect$com_sy_am_aop_SingleClickAspect$mLastTag(tagAspect,
                lastTag);
        return view.getId();
    }

    public static int hashWithOffset(String value, int offset, int multiplier) {
        // Plain int arithmetic that wraps on overflow: "a" has hashCode 97, so offset 3 and
        // multiplier 31 give (97 + 3) * 31 = 3100.
        return (value.hashCode() + offset) * multiplier;
    }

    /**
     * Logs the error and returns a RemoteException for the caller to throw.
     */
    public static RemoteException handle(String message, Throwable throwable) {
        // The RemoteException is returned, not thrown, and carries neither the message nor the
        // cause, which reach only zzcgg.zzg.
        zzcgg.zzg(message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper handleParcel(Parcel parcel) {
        // Reads the binder at the parcel's current position; the parcel is recycled before
        // returning, so the caller must not touch it again.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static i logAndCreateTask(ag logger, String message, Object[] args) {
        // Logs first, then returns a new, empty i each time.
        logger.d(message, args);
        return new i<>();
    }

    public static float calculateScaledValue(float value, float start, float scale, float offset) {
        // Linear map: value 15, start 10, scale 2, offset 1 gives (15 - 10) * 2 + 1 = 11.
        return (value - start) * scale + offset;
    }

    public static float applyDimension(SettingBar settingBar, int unit, float value) {
        // Converts value in the given TypedValue unit to pixels with the bar's display metrics; 10
        // in COMPLEX_UNIT_DIP at density 2.0 gives 20.
        return TypedValue.applyDimension(unit, value, settingBar.getResources().getDisplayMetrics());
    }

    public static Object checkAndGet(zzbl command, int expectedSize, List list, int index) {
        // Runs zzh.zzh with the command's name, expectedSize and the list before reading; list.get
        // throws IndexOutOfBoundsException for an index outside the list.
        zzh.zzh(command.name(), expectedSize, list);
        return list.get(index);
    }

    public static String buildString(int capacity, String prefix, int value) {
        // capacity only presizes the builder and does not change the result: ("n=", 5) gives
        // "n=5".
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildStringWithTwoInts(int capacity, String prefix, int first, String separator, int second) {
        // ("size ", 3, "x", 4) gives "size 3x4".
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    public static String exceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // A null adapter or layout manager prints as "null"; the returned string includes whatever
        // the builder held before.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntWithSuffix(String prefix, int value, String suffix) {
        // ("page ", 2, "/") gives "page 2/".
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // A null fragment prints as "null".
        return prefix + fragment + suffix;
    }

    public static String combineStrings(String first, String second) {
        return first + second;
    }

    public static String combineThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static int sumComponents(int first, int second, int third, int fourth) {
        // Int sum that wraps on overflow.
        return first + second + third + fourth;
    }

    /**
     * These appendNAndBuild helpers return the builder's full contents, earlier text included, and
     * leave the builder holding the new text.
     */
    public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendStrings(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The parser's position description comes before suffix.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder createBuilder(int capacity, String prefix) {
        // Returned open, so the caller can keep appending.
        return new StringBuilder(capacity).append(prefix);
    }

    public static StringBuilder createBuilderWithTwoInts(int capacity, String prefix, int first, String separator, int second) {
        // Same text as buildStringWithTwoInts but keeps the builder open for further appends.
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilderWithTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderWithThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void logFormattedWarning(int capacity, String prefix, int value, String tag) {
        // prefix "retry " and value 3 log "retry 3" at warn level under tag.
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    public static int averageScaled(int value, int multiplier, int divisor, int base) {
        // Multiplies before the truncating division: 7 * 3 / 2 + 1 gives 21 / 2 = 10, then 11; the
        // product can overflow.
        return value * multiplier / divisor + base;
    }

    public static void setLayoutBackgroundColor(Context context, int colorRes, RelativeLayout layout) {
        // Resolves the color resource on each call, like setTextColorRes.
        layout.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public static void setTextViewBackgroundColor(Context context, int colorRes, TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
