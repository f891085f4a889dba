/*
 * Holds a single aspect instance, created in a static initializer. If creation throws, the error
 * is saved in initError. getInstance then rethrows it as the cause of NoAspectBoundException, and
 * isBound reports whether creation succeeded.
 */
package com.elledor.webtv.commonlib.base;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CommonAop {
    public static CommonAop instance = null;
    public static Throwable initError;

    public static boolean isBound() {
        return instance != null;
    }

    public CommonAop() {
    }

    public static void createInstance() {
        instance = new CommonAop();
    }

    public static CommonAop getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new NoAspectBoundException("com.elledor.webtv.commonlib.base.CommonAop", initError);
        }
    }


    static {
        // Any Throwable from construction is caught so class loading still finishes.
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }


}
