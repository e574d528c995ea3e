/*
 * Sends every posted object through one serialized PublishSubject shared by the whole process, and
 * delivers it to methods marked with Subscribe on registered objects. register scans a
 * subscriber's declared methods, records a Subscription for each one, and opens one RxJava stream
 * per method. That stream filters the subject by parameter type, or by code and payload type, then
 * switches to the scheduler named by the method's thread mode. Three maps, changed under this
 * object's lock, hold the state: event types per subscriber object, subscriptions per event type,
 * and disposables per subscriber class. The subject does not replay, so a method only receives
 * events posted after its stream is opened in register; unregister disposes the streams and drops
 * the table entries.
 */
package com.daltato.utils.event.impl;

import com.daltato.utils.eventbus.NoParamEvent;
import com.daltato.utils.eventbus.Subscribe;
import com.daltato.utils.eventbus.Subscription;
import com.daltato.utils.eventbus.ThreadMode;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;



public class EventBus {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * bus.
     */
    private static volatile EventBus instance;

    private final Subject<Object> subject;
    /**
     * Keyed by subscriber instance through HashMap equality; unregister reads this map to find
     * which event types to clean up.
     */
    private Map<Object, List<Class>> eventTypesBySubscriber;
    private Map<Class, List<Subscription>> subscriptionsByEventType;
    /**
     * Keyed by subscriber class, not instance, so every registered instance of one class adds to
     * the same list, and disposing by class stops all of them.
     */
    private Map<Class, List<Disposable>> disposablesByClass;

    private EventBus() {
        eventTypesBySubscriber = new HashMap<>();
        subscriptionsByEventType = new HashMap<>();
        disposablesByClass = new HashMap<>();
        // toSerialized lets several posting threads call onNext at once; a bare PublishSubject
        // requires its calls to be serialized.
        subject = PublishSubject.create().toSerialized();
    }

    public static EventBus getInstance() {
        // The first check skips locking once the bus exists; the second, inside the lock, stops
        // two threads that both saw null from each building a bus.
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * A plain post reaches only subscriptions with code -1 whose parameter type the object is an
     * instance of; zero-parameter methods need a NoParamEvent instance posted here.
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * Reaches only the subscriber methods whose Subscribe code is this code.
     */
    public void post(int code, Object event) {
        subject.onNext(new Event(code, event));
    }

    public synchronized void register(Object subscriber) {
        Class subscriberClass = subscriber.getClass();
        // getDeclaredMethods returns only methods declared by the runtime class itself, so
        // Subscribe methods inherited from a superclass are not found.
        Method[] methods = subscriberClass.getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // With one parameter, its type becomes the event type, e.g. a method taking String
                // is fed each posted String; methods with two or more parameters are skipped.
                if (parameterTypes != null && parameterTypes.length == 1) {
                    Class eventType = parameterTypes[0];
                    addEventType(subscriber, eventType);
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    int code = subscribe.code();
                    ThreadMode threadMode = subscribe.threadMode();
                    Subscription subscription = new Subscription(subscriber, method, eventType, code, threadMode);
                    addSubscription(eventType, subscription);
                    subscribeEvent(subscription);
                } else if (parameterTypes == null || parameterTypes.length == 0) {
                    addEventType(subscriber, NoParamEvent.class);
                    Class eventType = NoParamEvent.class;
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    int code = subscribe.code();
                    ThreadMode threadMode = subscribe.threadMode();
                    Subscription subscription = new Subscription(subscriber, method, eventType, code, threadMode);
                    addSubscription(NoParamEvent.class, subscription);
                    subscribeEvent(subscription);
                }
            }
        }
    }

    public <T> Flowable<T> observe(Class<T> eventType) {
        // BUFFER queues items without bound when a subscriber's scheduler falls behind, instead of
        // signalling a backpressure error. An Object parameter here would also match the Event
        // wrappers of coded posts.
        return subject.toFlowable(BackpressureStrategy.BUFFER).ofType(eventType);
    }

    /**
     * Must get the same instance that was passed to register, because the lookup is by subscriber
     * object.
     */
    public synchronized void unregister(Object subscriber) {
        List<Class> subscribedTypes = eventTypesBySubscriber.get(subscriber);
        if (subscribedTypes != null) {
            for (Class eventType : subscribedTypes) {
                // Disposes every stream of the subscriber's class, including those of other
                // still-registered instances; the loop below reopens those. Repeating the call per
                // event type finds no live streams after the first pass.
                disposeSubscriptions(subscriber.getClass());
                // Drops this instance's subscriptions for the type, matched by equals on the
                // subscriber.
                removeSubscription(subscriber, eventType);
            }
            eventTypesBySubscriber.remove(subscriber);
            // Any subscription still filed whose subscriber has the same class belongs to another
            // instance whose stream was just disposed, so it gets a fresh stream and disposable.
            for (List<Subscription> subscriptions : subscriptionsByEventType.values()) {
                for (Subscription remaining : subscriptions) {
                    if (remaining.subscriber.getClass() == subscriber.getClass()) {
                        subscribeEvent(remaining);
                    }
                }
            }
        }
    }

    /**
     * observeOn moves only the delivery to the chosen scheduler; post itself still returns on the
     * caller's thread.
     */
    private Flowable applyThreadMode(Flowable flowable, Subscription subscription) {
        Scheduler observerThread;
        switch (subscription.threadMode) {
            case NEW_THREAD:
                observerThread = Schedulers.newThread();
                break;
            case CURRENT_THREAD:
                // trampoline runs the callback on the emitting thread, which is the one calling
                // post.
                observerThread = Schedulers.trampoline();
                break;
            case MAIN:
                observerThread = AndroidSchedulers.mainThread();
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.threadMode);
        }
        return flowable.observeOn(observerThread);
    }

    private void subscribeEvent(final Subscription subscription) {
        int code = subscription.code;
        Flowable flowable;
        // A code of -1 means the method listens to plain posts; any other value listens only to
        // post(code, event) with exactly that code.
        if (code == -1) {
            flowable = observe(subscription.eventType);
        } else {
            flowable = eventFlowable(code, subscription.eventType);
        }
        // The Consumer routes each item through invokeSubscriber rather than calling the method
        // directly, so a subscription removed from the table between emission and delivery is no
        // longer invoked.
        Disposable disposable = applyThreadMode(flowable, subscription)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object param) throws Exception {
                        invokeSubscriber(subscription, param);
                    }
                });
        // Storing the disposable is what lets unregister stop this stream; otherwise the subject
        // would keep feeding the method.
        addDisposable(subscription.subscriber.getClass(), disposable);
    }

    private <T> Flowable<T> eventFlowable(final int code, final Class<T> eventType) {
        return subject.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(Event.class)
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        // Checking the payload type before cast means the cast never throws; e.g.
                        // post(7, "hi") reaches a code-7 String method but not a code-7 Integer
                        // method.
                        return event.getCode() == code && eventType.isInstance(event.getPayload());
                    }
                })
                .map(new Function<Event, Object>() {
                    @Override
                    public Object apply(Event event) throws Exception {
                        return event.getPayload();
                    }
                })
                .cast(eventType);
    }

    /**
     * Disposes the live streams of one class and removes them from its list; null or already
     * disposed entries stay in the list.
     */
    private void disposeSubscriptions(Class subscriberClass) {
        List<Disposable> disposableList = disposablesByClass.get(subscriberClass);

        if (disposableList != null) {
            Iterator<Disposable> iterator = disposableList.iterator();
            while (iterator.hasNext()) {
                Disposable disposable = iterator.next();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Looks up subscriptions by the event type of the receiving stream. It then invokes only the
     * entry with the same code, subscriber and method as the stream that received the event, so
     * each stream calls just its own method.
     */
    private void invokeSubscriber(Subscription subscription, Object event) {
        List<Subscription> subscriptions;
        // The list is copied under the lock and walked outside it, so the subscriber method runs
        // without holding the bus lock and may call register or unregister without disturbing this
        // iteration.
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(subscription.eventType);
            subscriptions = subscriptions == null ? null : new ArrayList<>(subscriptions);
        }
        // A missing or empty list means the subscriber was unregistered after the event was
        // emitted, and the event is dropped.
        if (subscriptions != null && subscriptions.size() > 0) {
            for (Subscription subscriptionn : subscriptions) {
                Subscribe subscribe = subscriptionn.method.getAnnotation(Subscribe.class);
                int code = subscribe.code();
                if (code == subscription.code &&
                        subscription.subscriber.equals(subscriptionn.subscriber)
                        && subscription.method.equals(subscriptionn.method)) {
                    subscriptionn.invoke(event);
                }
            }
        }
    }

    /**
     * One list per class, created on that class's first stream.
     */
    private void addDisposable(Class subscriberClass, Disposable disposable) {
        List<Disposable> disposables = disposablesByClass.get(subscriberClass);
        if (disposables == null) {
            disposables = new ArrayList<>();
            disposablesByClass.put(subscriberClass, disposables);
        }
        if (!disposables.contains(disposable)) {
            disposables.add(disposable);
        }
    }

    /**
     * The contains check keeps each type once per subscriber, so unregister's loop visits each
     * type once.
     */
    private void addEventType(Object subscriber, Class eventType) {
        List<Class> eventTypes = eventTypesBySubscriber.get(subscriber);
        if (eventTypes == null) {
            eventTypes = new ArrayList<>();
            eventTypesBySubscriber.put(subscriber, eventTypes);
        }
        if (!eventTypes.contains(eventType)) {
            eventTypes.add(eventType);
        }
    }

    /**
     * The contains check relies on Subscription's equals to skip a repeated entry.
     */
    private void addSubscription(Class eventType, Subscription subscription) {
        List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    private void removeSubscription(Object subscriber, Class eventType) {
        List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions != null) {
            Iterator<Subscription> subscriptionIterator = subscriptions.iterator();
            while (subscriptionIterator.hasNext()) {
                Subscription subscription = subscriptionIterator.next();
                // Matching by equals on the subscriber object leaves other instances of the same
                // class in the list.
                if (subscription.subscriber.equals(subscriber)) {
                    subscriptionIterator.remove();
                }
            }
        }
    }

    /**
     * Wraps the payload of a coded post. Because it is private, only post(int, Object) creates
     * these, and eventFlowable unwraps them again.
     */
    private class Event {
        private int code;
        private Object payload;

        private Event(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }

        private int getCode() {
            return code;
        }

        private Object getPayload() {
            return payload;
        }
    }
}
