// Stand-in for the ads SDK's factories: records of their inputs, making a product on get().
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;

import org.json.JSONObject;

// A new entry of the source's current value, on the executor's value (the direct one if none is given).
interface EntryFactory<L> extends Provider<SetProvider<L>> {
    Provider<? extends L> source();

    default Provider executor() { return DirectExecutorFactoryHolder.INSTANCE; }

    default SetProvider<L> get() { return new SetProvider<>(source().get(), (Executor) executor().get()); }
}

// A one-entry set of such an entry.
interface SetFactory<L> extends Provider<Set<SetProvider<L>>> {
    Provider<? extends L> source();

    default Provider executor() { return DirectExecutorFactoryHolder.INSTANCE; }

    default Set<SetProvider<L>> get() { return Collections.singleton(new SetProvider<>(source().get(), (Executor) executor().get())); }
}

// A new emitter of the listener set's current value.
class EmitterFactory<E> implements Provider<E> {
    private final Provider<Set> listeners;
    private final Function<Set, E> emitter;

    EmitterFactory(Object listeners, Function<Set, E> emitter) {
        this.listeners = (Provider<Set>) listeners;
        this.emitter = emitter;
    }

    public E get() { return emitter.apply(listeners.get()); }
}

// Plain: a new product on each get(), the inputs unread.
record AdStateFactory(Object... in) implements Provider<AdState> { public AdState get() { return new AdState(); } }
record ConfigLoaderFactory(Object... in) implements Provider<ConfigLoader> { public ConfigLoader get() { return new ConfigLoader(); } }
record ResponseParserFactory(Object... in) implements Provider<ResponseParser> { public ResponseParser get() { return new ResponseParser(); } }
record ResponseReporterFactory(Object... in) implements Provider<ResponseReporter> { public ResponseReporter get() { return new ResponseReporter(); } }
record ResponseHandlerFactory(Object... in) implements Provider<ResponseHandler> { public ResponseHandler get() { return new ResponseHandler(); } }
record ClickTrackerFactory(Object... in) implements Provider<ClickTracker> { public ClickTracker get() { return new ClickTracker(); } }
record AdSessionFactory(Object... in) implements Provider<AdSession> { public AdSession get() { return new AdSession(); } }
record ImpressionRecorderFactory(Object... in) implements Provider<ImpressionRecorder> { public ImpressionRecorder get() { return new ImpressionRecorder(); } }
record VisibilityTrackerFactory(Object... in) implements Provider<VisibilityTracker> { public VisibilityTracker get() { return new VisibilityTracker(); } }
record VisibilityMonitorFactory(Object... in) implements Provider<VisibilityMonitor> { public VisibilityMonitor get() { return new VisibilityMonitor(); } }
record VideoControllerFactory(Object... in) implements Provider<VideoController> { public VideoController get() { return new VideoController(); } }
record ViewabilityCheckerFactory(Object... in) implements Provider<ViewabilityChecker> { public ViewabilityChecker get() { return new ViewabilityChecker(); } }
record AdEventRelayFactory(Object... in) implements Provider<AdEventRelay> { public AdEventRelay get() { return new AdEventRelay(); } }
record InteractionForwarderFactory(Object... in) implements Provider<InteractionForwarder> { public InteractionForwarder get() { return new InteractionForwarder(); } }
record ScreenReportingBridgeFactory(Object... in) implements Provider<ScreenReportingBridge> { public ScreenReportingBridge get() { return new ScreenReportingBridge(); } }
record ConnectivityStateFactory(Object... in) implements Provider<ConnectivityState> { public ConnectivityState get() { return new ConnectivityState(); } }
record AdJsonFactory(Object... in) implements Provider<JSONObject> { public JSONObject get() { return new JSONObject(); } }
class ResponseProcessorFactory { static Provider<ResponseProcessor> create(Object... in) { return ResponseProcessor::new; } }
class WebViewControllerFactory { static Provider<WebViewController> create(Object... in) { return WebViewController::new; } }
class ConnectionMonitorFactory { static Provider<ConnectionMonitor> create(Object... in) { return ConnectionMonitor::new; } }
class AdLoaderFactory { static Provider<AdLoader> create(Object... in) { return AdLoader::new; } }

record TokenFactory(AppModuleHolder module) implements Provider<Token> { public Token get() { return module.token; } }
record AdViewFactory(AppModuleHolder module) implements Provider<View> { public View get() { return module.adView; } }
record ContainerViewFactory(AppModuleHolder module) implements Provider<View> { public View get() { return module.containerView; } }
record AdConfigurationFactory(NetworkModuleHolder module) implements Provider<AdConfiguration> {
    static AdConfiguration provide(NetworkModuleHolder module) { return module.adConfiguration; }
    public AdConfiguration get() { return provide(module); }
}
record AdRequestInfoFactory(NetworkModuleHolder module) implements Provider<AdRequestInfo> {
    static AdRequestInfo provide(NetworkModuleHolder module) { return module.adRequestInfo; }
    public AdRequestInfo get() { return provide(module); }
}
class AdUnitIdFactory { static String provide(NetworkModuleHolder module) { return module.adUnitId; } }

record AdStateInteractionEntryFactory(Object registry, Provider<AdState> source) implements EntryFactory<InteractionListener> {}
record ClickTrackerEntryFactory(Object holder, Provider<ClickTracker> source) implements EntryFactory<InteractionListener> {}
record WebViewAdEventEntryFactory(Provider<WebViewController> source, Provider executor) implements EntryFactory<AdEventListener> {}
record VisibilityAdEventEntryFactory(Object module, Provider<VisibilityMonitor> source, Provider executor) implements EntryFactory<AdEventListener> {}
record SessionImpressionEntryFactory(Provider<AdSession> source, Provider executor) implements EntryFactory<ImpressionListener> {}
record MetadataImpressionEntryFactory(Provider<MetadataEmitter> source, Provider executor) implements EntryFactory<ImpressionListener> {}
record WebViewImpressionEntryFactory(Provider<WebViewController> source, Provider executor) implements EntryFactory<ImpressionListener> {}
record WebViewAdClickEntryFactory(Provider<WebViewController> source, Provider executor) implements EntryFactory<AdClickListener> {}
record VideoEntryFactory(Provider<VideoController> source, Provider executor) implements EntryFactory<VideoListener> {}
record AdStateLifecycleEntryFactory(Object registry, Provider<AdState> source) implements EntryFactory<LifecycleListener> {}
record WebViewLifecycleEntryFactory(Provider<WebViewController> source, Provider executor) implements EntryFactory<LifecycleListener> {}
record ViewabilityLifecycleEntryFactory(Object module, Provider<ViewabilityChecker> source) implements EntryFactory<LifecycleListener> {}
record RelayScreenEntryFactory(Object registry, Provider<AdEventRelay> source) implements EntryFactory<ScreenListener> {}
record ViewabilityScreenEntryFactory(Object module, Provider<ViewabilityChecker> source) implements EntryFactory<ScreenListener> {}
record SessionFailureEntryFactory(Provider<AdSession> source, Provider executor) implements EntryFactory<FailureListener> {}
// No source product: the entry holds a new plain listener.
record ContextLifecycleEntryFactory(Object... in) implements EntryFactory<LifecycleListener> {
    public Provider<LifecycleListener> source() { return () -> new LifecycleListener() {}; }
}
record DisposeEntryFactory(Object module, Provider executor) implements EntryFactory<DisposeListener> {
    public Provider<DisposeListener> source() { return () -> new DisposeListener() {}; }
}

record ResponseInteractionListenersFactory(Provider<ResponseProcessor> source, Provider executor, Object adJson) implements SetFactory<InteractionListener> {}
record ResponseImpressionListenersFactory(Provider<ResponseProcessor> source, Provider executor, Object adJson) implements SetFactory<ImpressionListener> {}
record ResponseScreenListenersFactory(Provider<ResponseProcessor> source, Provider executor, Object adJson) implements SetFactory<ScreenListener> {}
record ResponseRewardListenersFactory(Provider<ResponseProcessor> source, Provider executor, Object adJson) implements SetFactory<RewardListener> {}
record RecorderAdEventListenersFactory(Object module, Provider<ImpressionRecorder> source) implements SetFactory<AdEventListener> {}
record ForwarderReportingListenersFactory(Provider<InteractionForwarder> source) implements SetFactory<ReportingListener> {}

class InteractionEmitterFactory extends EmitterFactory<InteractionEmitter> { InteractionEmitterFactory(Object listeners) { super(listeners, InteractionEmitter::new); } }
class ImpressionEmitterFactory extends EmitterFactory<ImpressionEmitter> { ImpressionEmitterFactory(Object listeners) { super(listeners, ImpressionEmitter::new); } }
class AdEventEmitterFactory extends EmitterFactory<AdEventEmitter> { AdEventEmitterFactory(Object listeners) { super(listeners, AdEventEmitter::new); } }
class AdClickEmitterFactory extends EmitterFactory<AdClickEmitter> { AdClickEmitterFactory(Object listeners) { super(listeners, AdClickEmitter::new); } }
class VideoEmitterFactory extends EmitterFactory<VideoEmitter> { VideoEmitterFactory(Object listeners) { super(listeners, VideoEmitter::new); } }
class LifecycleEmitterFactory extends EmitterFactory<LifecycleEmitter> { LifecycleEmitterFactory(Object listeners) { super(listeners, LifecycleEmitter::new); } }
class ScreenEmitterFactory extends EmitterFactory<ScreenEmitter> { ScreenEmitterFactory(Object listeners) { super(listeners, ScreenEmitter::new); } }
class AppEventEmitterFactory extends EmitterFactory<AppEventEmitter> { AppEventEmitterFactory(Object listeners) { super(listeners, AppEventEmitter::new); } }
class FailureEmitterFactory extends EmitterFactory<FailureEmitter> { FailureEmitterFactory(Object listeners) { super(listeners, FailureEmitter::new); } }
class ReportingEmitterFactory extends EmitterFactory<ReportingEmitter> { ReportingEmitterFactory(Object listeners) { super(listeners, ReportingEmitter::new); } }
class DisposeEmitterFactory extends EmitterFactory<DisposeEmitter> { DisposeEmitterFactory(Object listeners) { super(listeners, DisposeEmitter::new); } }
/**
 * The configuration argument is dropped, so the emitter holds only the listener set, while the
 * SDK's own factory builds its product from its inputs.
 */
class MetadataEmitterFactory extends EmitterFactory<MetadataEmitter> { MetadataEmitterFactory(Object listeners, Object configuration) { super(listeners, MetadataEmitter::new); } }
/**
 * Context and configuration are dropped here too, so only the listener set reaches the emitter.
 */
class RewardEmitterFactory extends EmitterFactory<RewardEmitter> { RewardEmitterFactory(Object context, Object listeners, Object configuration) { super(listeners, RewardEmitter::new); } }
