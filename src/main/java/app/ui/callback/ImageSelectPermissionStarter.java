/*
 * Around closure for the permission-checked start of image selection. It unpacks the context,
 * maxCount, listener and join point from its state. It then wraps them in an ImageSelectStarter
 * linked to a join point and passes that, with the start method's Permissions annotation, to
 * PermissionsAspect's around advice.
 */
package app.ui.callback;

import com.essay.app.base.BaseActivity;
import com.sy.am.aop.Permissions;
import app.text.util.AppUtils;

import com.sy.am.aop.PermissionsAspect;
import com.sy.am.ui.activity.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageSelectPermissionStarter extends AroundClosure {
    public ImageSelectPermissionStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) throws NoSuchMethodException {
        Object[] values = state;
        BaseActivity context = (BaseActivity)values[0];
        int maxCount = AppUtils.toInt(values[1]);
        ImageSelectActivity.ResultListener listener = (ImageSelectActivity.ResultListener)values[2];
        JoinPoint joinPoint = (JoinPoint)values[3];
        PermissionsAspect aspect = PermissionsAspect.aspectOf();
        // This is a fresh state array in the order ImageSelectStarter reads it: context, boxed
        // maxCount, listener, join point.
        Object[] refs = { context, new Integer(maxCount), listener, joinPoint };
        ProceedingJoinPoint proceedingJoinPoint = new ImageSelectStarter(refs).linkClosureAndJoinPoint(65536);
        // The annotation is fetched by reflection once and then cached on ImageSelectActivity. A
        // changed start signature makes getDeclaredMethod throw NoSuchMethodException.
        Permissions annotation = (Permissions)ImageSelectActivity.startAnnotationCache;
        if (annotation == null) {
            annotation = ImageSelectActivity.class.getDeclaredMethod("start", BaseActivity.class, int.class, ImageSelectActivity.ResultListener.class).getAnnotation(Permissions.class);
            ImageSelectActivity.startAnnotationCache = annotation;
        }
        aspect.aroundJoinPoint(proceedingJoinPoint, annotation);
        return null;
    }
}
