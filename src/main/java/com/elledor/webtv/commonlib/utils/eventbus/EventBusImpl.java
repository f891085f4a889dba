package com.elledor.webtv.commonlib.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusImpl implements IBus {

    @Override
    public void register(Object target) {
        // Registration is skipped when isRegistered(target) is true, so calling register twice does nothing
        // more.
        if (!EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().register(target);
        }
    }

    @Override
    public void unregister(Object target) {
        // Unregistration runs only when isRegistered(target) is true, which pairs it with register above.
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target);
        }
    }

    @Override
    public void post(IEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void postSticky(IEvent event) {
        // Posts go through the one shared EventBus instance returned by getDefault().
        EventBus.getDefault().postSticky(event);
    }
}
