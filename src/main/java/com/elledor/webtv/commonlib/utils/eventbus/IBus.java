/*
 * Bus contract: subscribers register and unregister, and IEvent objects are posted either once or
 * as sticky events; each event reports an integer tag from getTag.
 */
package com.elledor.webtv.commonlib.utils.eventbus;

/**
 * 定义与事件调度器相关的方法
 */
public interface IBus {

    /********** 注册相关 **********/

    /**
     * 注册订阅者
     */
    void register(Object target);

    void unregister(Object target);

    /********** 事件发送 **********/

    /**
     * Post 发送一次性的事件消息(就是普通的发送消息）
     */
    void post(IEvent event);

    /**
     * 发送粘性事件
     */
    void postSticky(IEvent event);


    interface IEvent {

        /**
         * 自定义的事件类型标签
         */
        int getTag();
    }
}
