/*
 * Defines an AspectJ aspect with no advice, held as a singleton. The static initializer creates
 * the instance and stores any failure in initError. aspectOf returns the instance or throws
 * NoAspectBoundException carrying that cause.
 */
package com.elledor.cloud.webtv.yunshang.app;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class PerformanceAop {

    public static PerformanceAop instance = null;
    public static Throwable initError;

    public static PerformanceAop aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.elledor.cloud.webtv.yunshang.app.PerformanceAop", initError);
        }
        return instance;
    }

    public static void createInstance() {
        instance = new PerformanceAop();
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            // Catching here lets the class finish loading; the failure comes back later through
            // aspectOf.
            initError = e;
        }
    }

    public PerformanceAop() {
    }
}
