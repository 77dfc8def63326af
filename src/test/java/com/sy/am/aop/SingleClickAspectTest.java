/*
 * Checks SingleClickAspect's around advice by calling it directly: click builds the join point for
 * onClick by hand and passes it to aroundJoinPoint together with the method's SingleClick
 * annotation. A repeated click on the same view within the interval is dropped, a click on another
 * view goes through, and the same second view goes through again after waiting 1100 ms.
 */
package com.sy.am.aop;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectTest {

    /**
     * Counts the calls that reached onClick; each test instance starts at 0.
     */
    private int clicks;

    @SingleClick
    public void onClick(View view) {
        clicks++;
    }

    private void click(View view) throws Throwable {
        Factory factory = new Factory("SingleClickAspectTest.java", SingleClickAspectTest.class);
        JoinPoint.StaticPart part = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.sy.am.aop.SingleClickAspectTest", "android.view.View", "view", "", "void"), 0);
        JoinPoint joinPoint = Factory.makeJP(part, this, this, view);
        // The closure state holds this, the view and the join point, and run calls onClick with
        // state[1], the view.
        ProceedingJoinPoint proceeding = new AroundClosure(new Object[]{this, view, joinPoint}) {
            @Override
            public Object run(Object[] args) {
                onClick((View) state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
        // The annotation is read from onClick by reflection, so the advice sees the same interval
        // setting as on the real method.
        SingleClickAspect.aspectOf().aroundJoinPoint(proceeding,
                getClass().getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
    }

    @Test
    public void secondClickOnSameViewWithinIntervalIsDropped() throws Throwable {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        click(first);
        click(first);
        assertEquals(1, clicks);
        // Another target is a different click.
        click(second);
        assertEquals(2, clicks);
        // The test needs 1100 ms to be longer than the interval, so the next click on second
        // counts.
        Thread.sleep(1100);
        click(second);
        assertEquals(3, clicks);
    }
}
