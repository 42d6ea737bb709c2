/*
 * Thin wrapper over the default simple-eventbus bus that posts an event under a tag.
 */
package me.mvp.demo.app.utils;

import org.simple.eventbus.EventBus;

public class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * 发送事件给 tag 相同的 @Subscriber 方法
     */
    public static void post(Object event, String tag) {
        // Only subscribers that are registered and whose tag matches receive the event;
        // BaseActivity registers each Activity in onCreate.
        EventBus.getDefault().post(event, tag);
    }
}
