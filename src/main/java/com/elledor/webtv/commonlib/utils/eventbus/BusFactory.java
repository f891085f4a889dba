/*
 * Lazily builds one EventBusImpl as the shared IBus; the null check repeated inside the lock keeps
 * a thread that waited on it from building a second one.
 */
package com.elledor.webtv.commonlib.utils.eventbus;

/**
 * 通过工厂模式获取事件总线
 */
public class BusFactory {

    public static IBus instance;

    // 双重校验锁实现单例模式
    public static IBus getInstance() {
        if (instance == null) {
            synchronized (BusFactory.class) {
                if (instance == null) {
                    instance = new EventBusImpl();
                }
            }
        }
        return instance;
    }

}
