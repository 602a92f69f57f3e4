// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (lifecycle-process, an AAR, not served):
// the lifecycle of the whole app. Its observers get ON_START when the app's first activity starts
// and ON_STOP when the last started activity stops, through lifecycle-common's Lifecycling (so
// @OnLifecycleEvent methods run). It watches the activities of the Application of the first
// observer that is a Context; an observer from another Application (a new process) starts it afresh.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the library, which hooks the app's lifecycle at process start through its own
 * initializer, this stub watches an Application only once an observer that is a Context is added,
 * so activity starts and stops before that reach no observer.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private final class ProcessLifecycle extends Lifecycle implements Application.ActivityLifecycleCallbacks {

        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private final Set<Activity> startedActivities = new HashSet<>();
        private Application application;
        private State state = State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observer instanceof Context) {
                Context app = ((Context) observer).getApplicationContext();
                if (app instanceof Application && app != application) {
                    if (application != null) {
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                    observers.clear();
                    startedActivities.clear();
                    state = State.CREATED;
                    application = (Application) app;
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
            if (observers.containsKey(observer)) {
                return;
            }
            LifecycleEventObserver callback = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, callback);
            callback.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            if (state == State.STARTED) {
                callback.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        private void dispatch(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver callback : new ArrayList<>(observers.values())) {
                callback.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities.add(activity) && startedActivities.size() == 1) {
                dispatch(Event.ON_START);
            }
        }

        /**
         * ON_STOP goes out as soon as the last started activity stops, whereas the library waits
         * about 700 ms first, so a configuration change there sends no stop and start.
         */
        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
                dispatch(Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * ON_RESUME and ON_PAUSE are never dispatched here, unlike the library, which sends them
         * as activities resume and pause.
         */
        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
