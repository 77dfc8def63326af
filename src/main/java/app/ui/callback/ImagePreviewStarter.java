/*
 * Around closure for the network-checked start of the image preview. Its state array holds the
 * context, the picture list, the index and the join point. It checks connectivity itself and loads
 * and caches the start method's CheckNet annotation. When the device is online, it opens
 * ImagePreviewActivity with the pictures and the index as intent extras.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.aop.CheckNetAspect;
import com.sy.am.ui.activity.ImagePreviewActivity;

import com.hjq.toast.ToastUtils;
import com.sy.am.aop.CheckNet;
import com.essay.app.core.AppRuntime;
import app.text.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 图片预览
 */
public class ImagePreviewStarter extends AroundClosure {
    public ImagePreviewStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) throws NoSuchMethodException {
        Object[] values = state;
        Context context = (Context)values[0];
        List<?> list = (List<?>)values[1];
        int index = AppUtils.toInt(values[2]);
        JoinPoint joinPoint = (JoinPoint)values[3];
        CheckNetAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
        // The annotation is read by reflection only once; later calls reuse the copy cached in
        // ImagePreviewActivity.startAnnotationCache. getDeclaredMethod throws
        // NoSuchMethodException if start's signature no longer matches.
        CheckNet annotation = (CheckNet)ImagePreviewActivity.startAnnotationCache;
        if (annotation == null) {
            annotation = ImagePreviewActivity.class.getDeclaredMethod("start", Context.class, List.class, int.class).getAnnotation(CheckNet.class);
            ImagePreviewActivity.startAnnotationCache = annotation;
        }
        // The offline check runs only when both the application and its ConnectivityManager are
        // available; if either is null, the preview opens without the check.
        Application currentApplication = AppRuntime.getInstance().application;
        if (currentApplication != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(currentApplication, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return null;
                }
            }
        }
        // A null or empty list returns before any intent is built.
        if (list == null || list.isEmpty()) {
            return null;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Lists with more than 2500 entries are cut to the single picture at index. For example,
        // 3000 entries with index 7 become a one-element list holding entry 7, while the index
        // extra still carries 7. list.get throws IndexOutOfBoundsException for an out-of-range
        // index.
        if (list.size() > 2500) {
            list = Collections.singletonList(list.get(index));
        }
        // Other List types, such as the singleton list above, are copied into a new ArrayList
        // before being put as the extra.
        if (list instanceof ArrayList) {
            intent.putExtra("picture", (ArrayList<?>)list);
        } else {
            intent.putExtra("picture", new ArrayList<>(list));
        }
        intent.putExtra("index", index);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }
}
