// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: written from its callers
// (BaseActivity registers/unregisters, EventBusUtils posts with a tag). Only what they use.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers a posted event to every registered object's @Subscriber methods whose tag equals the post's tag
 * and whose parameter type accepts the event. Delivery is synchronous when posted on the main thread,
 * otherwise the delivery is posted to the main looper.
 */
public class EventBus {

    private static final EventBus sDefault = new EventBus();

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !isSystemClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            clazz = clazz.getSuperclass();
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * Only tagged posts exist here, and every delivery runs on the main thread. AndroidEventBus
     * also has untagged and sticky posts, and honours each subscriber's ThreadMode.
     */
    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers.keySet());
        }
        for (Object subscriber : subscribers) {
            List<Method> methods;
            synchronized (this) {
                // an earlier subscriber may have unregistered this one
                methods = mSubscribers.get(subscriber);
            }
            if (methods == null) {
                continue;
            }
            for (Method method : methods) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }
}
