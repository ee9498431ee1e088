// Stand-in for the ads SDK's injection runtime: providers, listener entries, executors.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public interface Provider<T> {
    T get();
}

class CachingProvider {
    // Computes once, then always hands out that value.
    static <T> Provider<T> wrap(Provider<T> source) {
        return new Provider<T>() {
            private boolean done;
            private T value;

            public synchronized T get() {
                if (!done) {
                    value = source.get();
                    done = true;
                }
                return value;
            }
        };
    }
}

class ProviderSet {
    static ProviderSetBuilder builder(int individual, int collection) {
        return new ProviderSetBuilder(individual, collection);
    }
}

class ProviderSetBuilder {
    public final List<Provider> providers;
    public final List<Provider> collectionProviders;

    ProviderSetBuilder(int individual, int collection) {
        providers = new ArrayList<>(individual);
        collectionProviders = new ArrayList<>(collection);
    }

    // A new set on each get(): the single providers' values, then the collection providers' values.
    <T> Provider<Set<T>> build() {
        return () -> {
            Set<T> values = new LinkedHashSet<>();
            providers.forEach(provider -> values.add((T) provider.get()));
            collectionProviders.forEach(provider -> values.addAll((Collection<T>) provider.get()));
            return values;
        };
    }
}

// A listener and the executor it runs on.
class SetProvider<T> {
    public final T listener;
    public final Executor executor;

    SetProvider(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

class EntrySet<T> extends LinkedHashSet<T> {
    @SafeVarargs
    static <T> EntrySet<T> of(T... entries) {
        EntrySet<T> set = new EntrySet<>();
        Collections.addAll(set, entries);
        return set;
    }
}

class Checks {
    static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}

interface TaskExecutor extends Executor {
}

class TaskExecutors {
    static final TaskExecutor defaultExecutor = ForkJoinPool.commonPool()::execute;
    static final TaskExecutor directExecutor = Runnable::run;
}

enum DirectExecutorFactoryHolder implements Provider<TaskExecutor> {
    INSTANCE;
    public TaskExecutor get() { return TaskExecutors.directExecutor; }
}

enum MainExecutorFactoryHolder implements Provider<TaskExecutor> {
    INSTANCE;
    public TaskExecutor get() { return new Handler(Looper.getMainLooper())::post; }
}

enum BackgroundExecutorFactoryHolder implements Provider<TaskExecutor> {
    INSTANCE;
    public TaskExecutor get() { return TaskExecutors.defaultExecutor; }
}

enum TimeoutFactoryHolder implements Provider<Long> {
    INSTANCE;
    public Long get() { return 60_000L; } // milliseconds
}
