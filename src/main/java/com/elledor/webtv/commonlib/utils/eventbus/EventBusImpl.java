package com.elledor.webtv.commonlib.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusImpl implements IBus {

    @Override
    public void register(Object target) {
        // Registration is skipped when b(target) is true, so calling register twice does nothing
        // more.
        if (!EventBus.f().b(target)) {
            EventBus.f().e(target);
        }
    }

    @Override
    public void unregister(Object target) {
        // Unregistration runs only when b(target) is true, which pairs it with register above.
        if (EventBus.f().b(target)) {
            EventBus.f().g(target);
        }
    }

    @Override
    public void post(IEvent event) {
        EventBus.f().c(event);
    }

    @Override
    public void postSticky(IEvent event) {
        // Posts go through the one shared EventBus instance returned by f().
        EventBus.f().d(event);
    }
}
