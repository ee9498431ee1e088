// Stand-in for the ads SDK's parent component: context, shared parts, contributed listeners.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class ParentComponent {
    public final Provider<Context> applicationContext, context;
    public final Shared shared = new Shared();
    public final Core core = new Core();
    public final Provider<Object> eventReporter = Object::new, sessionStore = Object::new, screenInfo = Object::new,
            adStateRegistry = Object::new, requestStatus = CachingProvider.wrap(Object::new);
    // The listener sets it contributes are empty.
    public final Provider<Set<SetProvider<?>>> baseInteractionListeners = none(), sharedInteractionListeners = none(),
            metadataListeners = none(), baseImpressionListeners = none(), sharedImpressionListeners = none(),
            baseAdEventListeners = none(), sharedAdEventListeners = none(), baseAdClickListeners = none(),
            sharedAdClickListeners = none(), videoListeners = none(), baseLifecycleListeners = none(),
            sharedLifecycleListeners = none(), extraLifecycleListeners = none(), screenListeners = none(),
            appEventListeners = none(), rewardListeners = none(), disposeListeners = none();
    // One plain entry each, the same on every get().
    public final Provider<SetProvider<?>> primaryImpressionListener = one(new ImpressionListener() {}),
            secondaryImpressionListener = one(new ImpressionListener() {}),
            primaryAdEventListener = one(new AdEventListener() {}), secondaryAdEventListener = one(new AdEventListener() {}),
            primaryAdClickListener = one(new AdClickListener() {}), secondaryAdClickListener = one(new AdClickListener() {}),
            primaryLifecycleListener = one(new LifecycleListener() {}),
            secondaryLifecycleListener = one(new LifecycleListener() {}),
            tertiaryLifecycleListener = one(new LifecycleListener() {}),
            trackingLifecycleListener = one(new LifecycleListener() {});

    public ParentComponent(Context context) {
        this.applicationContext = context::getApplicationContext;
        this.context = () -> context;
    }

    private static <T> Provider<Set<T>> none() {
        return Collections::emptySet;
    }

    private static Provider<SetProvider<?>> one(Object listener) {
        SetProvider<?> entry = new SetProvider<>(listener, TaskExecutors.directExecutor);
        return () -> entry;
    }

    public static class Shared {
        public final Provider<Object> clientVersion = Object::new, configSource = Object::new, scheduler = Object::new,
                preferencesStore = Object::new, webViewSettings = Object::new, packageInfo = Object::new;
        public final Provider<Long> clock = System::currentTimeMillis;
        public final Provider<TaskExecutor> executor = BackgroundExecutorFactoryHolder.INSTANCE,
                mainExecutor = MainExecutorFactoryHolder.INSTANCE;
        public final Provider<AdLoadTracker> adLoadTracker = AdLoadTracker::new;
    }

    public static class Core {
        public final AdStateStore adStateStore = new AdStateStore();
    }
}
