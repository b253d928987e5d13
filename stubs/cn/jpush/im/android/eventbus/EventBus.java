// Stand-in for JMessage's own event bus, cn.jpush.im.android.eventbus.EventBus: receivers register
// (directly or through JMessageClient.registerEventReceiver) and get each posted event in their public
// one-argument methods named onEvent (on the posting thread) or onEventMainThread (on the main
// looper) whose parameter type accepts the event.
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> receivers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object receiver) {
        // A second register of the same receiver is silently ignored here, whereas greenrobot's
        // EventBus 2, on which JMessage's bus is based, throws an EventBusException.
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public void post(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length != 1 || !types[0].isInstance(event)) {
                    continue;
                }
                // Only onEvent and onEventMainThread are dispatched here; the library also
                // delivers to onEventBackgroundThread and onEventAsync, which this stub never
                // calls.
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(method, receiver, event);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (receivers.contains(receiver)) {
                                    invoke(method, receiver, event);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A receiver's exception reaches the poster here; greenrobot's bus by default logs it
            // and posts a SubscriberExceptionEvent instead.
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
}
