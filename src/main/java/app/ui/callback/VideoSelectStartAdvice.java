/*
 * Acts as the AspectJ around closure for VideoSelectActivity.start. It unpacks the activity, the
 * max count, the listener and the join point from its state array. It then wraps them in a
 * VideoSelectStarter closure linked to a ProceedingJoinPoint. That join point goes to
 * PermissionsAspect.aroundJoinPoint together with the Permissions annotation of start.
 */
package app.ui.callback;

import com.sy.am.aop.PermissionsAspect;
import com.sy.am.ui.activity.VideoSelectActivity;

import com.essay.app.base.BaseActivity;
import com.sy.am.aop.Permissions;
import app.text.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.annotation.Annotation;

public class VideoSelectStartAdvice extends AroundClosure {
    public VideoSelectStartAdvice(Object[] args) {
        super(args);
    }

    @Override 
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        // The state order of activity, count, listener and join point must match the order the
        // closure was built with; any other order fails on these casts.
        BaseActivity activity = (BaseActivity) state[0];
        // state[1] holds the count boxed, so it is turned back into an int and boxed again for the
        // next closure's array.
        int maxSelect = AppUtils.toInt(state[1]);
        VideoSelectActivity.OnVideoSelectListener listener = (VideoSelectActivity.OnVideoSelectListener) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        PermissionsAspect instance = PermissionsAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = new VideoSelectStarter(new Object[]{activity, new Integer(maxSelect), listener, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = VideoSelectActivity.startAnnotation;
        if (annotation == null) {
            // Looked up once and cached on the activity class
            annotation = VideoSelectActivity.class.getDeclaredMethod("start", BaseActivity.class, Integer.TYPE, VideoSelectActivity.OnVideoSelectListener.class).getAnnotation(Permissions.class);
            VideoSelectActivity.startAnnotation = annotation;
        }
        // The annotation passed here is the one read from the three-argument start method, so a
        // change to that signature breaks the lookup with NoSuchMethodException.
        instance.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        return null;
    }
}
