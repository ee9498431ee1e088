/*
 * Builds, in its constructor, a graph of providers for one ad from a parent component and two
 * module holders, where each provider takes earlier providers as inputs. Listener sets for
 * interactions, impressions, ad events, clicks, video, lifecycle, screens, app events, failures,
 * reporting, rewards and disposal are each assembled with a ProviderSet builder. Each builder
 * mixes single entries made here with collections supplied by the parent, and each set then feeds
 * one emitter. The constructor only builds providers and calls no get(). The overridden methods
 * read them afterwards: two create child and scoped components from the same emitters,
 * buildRequestContext assembles a RequestContext, and two getters expose the interaction and
 * impression emitters.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

// Wires the providers of this component from its parent component and modules.
public final class ApplicationComponent extends ComponentBase {
    /**
     * Supplies the contexts, shared services, request status and listener collections that the
     * constructor reads throughout, so it is assigned before any provider is built.
     */
    public final ParentComponent parent;
    /**
     * One registry per component instance, handed to the ad-state interaction entry, ad-state
     * lifecycle entry and relay screen entry factories, so those three entries share it.
     */
    public final SignalRegistry signalRegistry = new SignalRegistry();
    /**
     * Per-instance holder passed only to the click tracker entry factory.
     */
    public final SignalHolder signalHolder = new SignalHolder();
    /**
     * Source of the ad configuration, request info and ad unit id. Besides the factories built on
     * it, buildRequestContext reads it directly through the static provide methods.
     */
    public final NetworkModuleHolder networkModule;
    /**
     * Source of the token, ad view, container view and several entries. buildRequestContext also
     * reads its token and clickHandler fields directly.
     */
    public final AppModuleHolder appModule;
    /**
     * Created in the constructor and used only by the connectivity state factory.
     */
    public final ConnectivityModule connectivityModule;
    /**
     * Created in the constructor and used only by the connection monitor factory.
     */
    public final MonitorModule monitorModule;
    /**
     * Not wrapped with CachingProvider.wrap. It feeds most of the graph: ad state, ad JSON,
     * parser, web view, session, metadata, impression recorder, video, viewability, context
     * lifecycle, reward and connection monitor.
     */
    public Provider<AdConfiguration> adConfigurationProvider;
    /**
     * Declared with the raw Provider type, so its value is untyped here; it is only passed on to
     * the two ad-state entry factories.
     */
    public Provider adStateProvider;
    public Provider<SetProvider<InteractionListener>> adStateInteractionEntryProvider;
    public Provider<ConfigLoader> configLoaderProvider;
    public Provider<JSONObject> adJsonProvider;
    public Provider<ResponseParser> responseParserProvider;
    public Provider<ResponseReporter> responseReporterProvider;
    public Provider<ResponseHandler> responseHandlerProvider;
    public Provider<ResponseProcessor> responseProcessorProvider;
    public Provider<Set<SetProvider<InteractionListener>>> responseInteractionListenersProvider;
    public Provider<Token> tokenProvider;
    public Provider<ClickTracker> clickTrackerProvider;
    public Provider<SetProvider<InteractionListener>> clickTrackerEntryProvider;
    public Provider<Set<SetProvider<InteractionListener>>> interactionListenersProvider;
    public Provider<InteractionEmitter> interactionEmitterProvider;
    public Provider<AdRequestInfo> adRequestInfoProvider;
    public Provider<View> adViewProvider;
    public Provider<WebViewController> webViewControllerProvider;
    public Provider<SetProvider<AdEventListener>> webViewAdEventEntryProvider;
    public Provider<AdSession> sessionProvider;
    public Provider<SetProvider<ImpressionListener>> sessionImpressionEntryProvider;
    public Provider<Set<SetProvider<MetadataListener>>> metadataListenersProvider;
    public Provider<MetadataEmitter> metadataEmitterProvider;
    public Provider<SetProvider<ImpressionListener>> metadataImpressionEntryProvider;
    public Provider<SetProvider<ImpressionListener>> webViewImpressionEntryProvider;
    public Provider<Set<SetProvider<ImpressionListener>>> responseImpressionListenersProvider;
    public Provider<Set<SetProvider<ImpressionListener>>> impressionListenersProvider;
    public Provider<ImpressionEmitter> impressionEmitterProvider;
    public Provider<ImpressionRecorder> impressionRecorderProvider;
    public Provider<Set<SetProvider<AdEventListener>>> recorderAdEventListenersProvider;
    public Provider<VisibilityTracker> visibilityTrackerProvider;
    public Provider<View> containerViewProvider;
    public Provider<VisibilityMonitor> visibilityMonitorProvider;
    public Provider<SetProvider<AdEventListener>> visibilityAdEventEntryProvider;
    public Provider<Set<SetProvider<AdEventListener>>> adEventListenersProvider;
    public Provider<AdEventEmitter> adEventEmitterProvider;
    public Provider<SetProvider<AdClickListener>> webViewAdClickEntryProvider;
    public Provider<Set<SetProvider<AdClickListener>>> adClickListenersProvider;
    public Provider<AdClickEmitter> adClickEmitterProvider;
    public Provider<VideoController> videoControllerProvider;
    public Provider<SetProvider<VideoListener>> videoEntryProvider;
    public Provider<Set<SetProvider<VideoListener>>> videoListenersProvider;
    public Provider<VideoEmitter> videoEmitterProvider;
    public Provider<SetProvider<LifecycleListener>> adStateLifecycleEntryProvider;
    public Provider<SetProvider<LifecycleListener>> webViewLifecycleEntryProvider;
    public Provider<ViewabilityChecker> viewabilityCheckerProvider;
    public Provider<SetProvider<LifecycleListener>> viewabilityLifecycleEntryProvider;
    public Provider<SetProvider<LifecycleListener>> contextLifecycleEntryProvider;
    public Provider<Set<SetProvider<LifecycleListener>>> lifecycleListenersProvider;
    public Provider<LifecycleEmitter> lifecycleEmitterProvider;
    public Provider<AdEventRelay> adEventRelayProvider;
    public Provider<SetProvider<ScreenListener>> relayScreenEntryProvider;
    public Provider<Set<SetProvider<ScreenListener>>> responseScreenListenersProvider;
    public Provider<SetProvider<ScreenListener>> viewabilityScreenEntryProvider;
    public Provider<Set<SetProvider<ScreenListener>>> screenListenersProvider;
    public Provider<ScreenEmitter> screenEmitterProvider;
    public Provider<Set<SetProvider<AppEvents.Listener>>> appEventListenersProvider;
    public Provider<AppEventEmitter> appEventEmitterProvider;
    public Provider<SetProvider<FailureListener>> sessionFailureEntryProvider;
    public Provider<Set<SetProvider<FailureListener>>> failureListenersProvider;
    public Provider<FailureEmitter> failureEmitterProvider;
    public Provider<InteractionForwarder> interactionForwarderProvider;
    public Provider<Set<SetProvider<ReportingListener>>> forwarderReportingListenersProvider;
    public Provider<Set<SetProvider<ReportingListener>>> reportingListenersProvider;
    public Provider<ReportingEmitter> reportingEmitterProvider;
    public Provider<ScreenReportingBridge> screenReportingBridgeProvider;
    public Provider<Set<SetProvider<RewardListener>>> responseRewardListenersProvider;
    public Provider<Set<SetProvider<RewardListener>>> rewardListenersProvider;
    public Provider<RewardEmitter> rewardEmitterProvider;
    public Provider<ConnectionMonitor> connectionMonitorProvider;
    public Provider<ConnectivityState> connectivityStateProvider;
    public Provider<SetProvider<DisposeListener>> disposeEntryProvider;
    public Provider<Set<SetProvider<DisposeListener>>> disposeListenersProvider;
    public Provider<DisposeEmitter> disposeEmitterProvider;
    /**
     * Top of the graph. It is assigned last because its factory takes the click, ad event, screen,
     * reward, interaction and dispose emitters, the response processor, both connectivity
     * providers and parent state.
     */
    public Provider<AdLoader> adLoaderProvider;

    /**
     * Assignments follow dependency order. A field read before it is assigned is still null in
     * Java, so moving a line above the provider it depends on would pass null into that factory.
     */
    public ApplicationComponent(
            ParentComponent parent,
            NetworkModuleHolder networkModule,
            AppModuleHolder appModule,
            CreationToken token
    ) {
        this.parent = parent;
        this.networkModule = networkModule;
        this.appModule = appModule;
        // Both modules are made here rather than passed in, so each component instance gets its
        // own pair.
        this.connectivityModule = new ConnectivityModule();
        this.monitorModule = new MonitorModule();
        this.adConfigurationProvider = new AdConfigurationFactory(networkModule);
        // The ad state is shared by two entries built later: an interaction entry and a lifecycle
        // entry, each made with the signal registry.
        this.adStateProvider = CachingProvider.wrap(new AdStateFactory(this.parent.applicationContext, this.adConfigurationProvider, this.parent.shared.clientVersion));
        this.adStateInteractionEntryProvider = CachingProvider.wrap(new AdStateInteractionEntryFactory(this.signalRegistry, this.adStateProvider));
        this.configLoaderProvider = CachingProvider.wrap(new ConfigLoaderFactory(this.parent.shared.configSource));
        this.adJsonProvider = CachingProvider.wrap(new AdJsonFactory(this.adConfigurationProvider));
        // The response chain starts here. The parser feeds both the reporter and the handler, and
        // those two plus the config loader form the processor. The processor in turn backs the
        // response collections for interactions, impressions, screens and rewards.
        this.responseParserProvider = CachingProvider.wrap(new ResponseParserFactory(this.adConfigurationProvider, this.parent.shared.clock, this.adJsonProvider, TimeoutFactoryHolder.INSTANCE));
        this.responseReporterProvider = CachingProvider.wrap(new ResponseReporterFactory(this.parent.context, this.responseParserProvider));
        this.responseHandlerProvider = CachingProvider.wrap(new ResponseHandlerFactory(this.responseParserProvider, this.configLoaderProvider, BackgroundExecutorFactoryHolder.INSTANCE));
        // Unlike most providers here, this one is built through a static create method; it takes
        // the parent's shared executor and scheduler.
        this.responseProcessorProvider = CachingProvider.wrap(ResponseProcessorFactory.create(this.configLoaderProvider, this.responseReporterProvider, this.parent.shared.executor, this.responseHandlerProvider, this.parent.shared.scheduler));
        this.responseInteractionListenersProvider = CachingProvider.wrap(new ResponseInteractionListenersFactory(this.responseProcessorProvider, DirectExecutorFactoryHolder.INSTANCE, this.adJsonProvider));
        // The token comes from appModule. Besides the click tracker, it is also used later by the
        // viewability checker.
        this.tokenProvider = new TokenFactory(appModule);
        this.clickTrackerProvider = new ClickTrackerFactory(this.tokenProvider);
        this.clickTrackerEntryProvider = new ClickTrackerEntryFactory(this.signalHolder, this.clickTrackerProvider);

        // The two arguments equal the counts added below: 2 single entries (ad state, click
        // tracker) go into providers, and 3 set-valued sources (the parent's base and shared sets,
        // the response set) go into collectionProviders.
        ProviderSetBuilder interactionBuilder = ProviderSet.builder(2, 3);
        // Set-valued providers, typed Provider of a Set of entries, go into collectionProviders;
        // single SetProvider entries go into providers, matching the field types.
        interactionBuilder.collectionProviders.add(this.parent.baseInteractionListeners);
        interactionBuilder.collectionProviders.add(this.parent.sharedInteractionListeners);
        interactionBuilder.providers.add(this.adStateInteractionEntryProvider);
        interactionBuilder.collectionProviders.add(this.responseInteractionListenersProvider);
        interactionBuilder.providers.add(this.clickTrackerEntryProvider);
        // The built set combines the parent's listeners with those made here, and the emitter
        // below receives this combined set.
        this.interactionListenersProvider = interactionBuilder.build();
        this.interactionEmitterProvider = CachingProvider.wrap(new InteractionEmitterFactory(this.interactionListenersProvider));

        this.adRequestInfoProvider = new AdRequestInfoFactory(networkModule);
        this.adViewProvider = new AdViewFactory(appModule);
        // The web view controller runs with the parent's main executor. It contributes entries to
        // four sets: ad events, impressions, ad clicks and lifecycle.
        this.webViewControllerProvider = CachingProvider.wrap(WebViewControllerFactory.create(this.parent.context, this.adRequestInfoProvider, this.adConfigurationProvider, this.parent.eventReporter, this.adViewProvider, this.parent.shared.mainExecutor));
        // Among the entry factories that take an executor, all use
        // DirectExecutorFactoryHolder.INSTANCE except the dispose entry, which uses the parent's
        // shared executor.
        this.webViewAdEventEntryProvider = new WebViewAdEventEntryFactory(this.webViewControllerProvider, DirectExecutorFactoryHolder.INSTANCE);
        // One session backs both the impression entry below and the failure entry made further
        // down.
        this.sessionProvider = CachingProvider.wrap(new AdSessionFactory(this.parent.sessionStore, this.parent.shared.preferencesStore, this.adConfigurationProvider, this.parent.context));
        this.sessionImpressionEntryProvider = CachingProvider.wrap(new SessionImpressionEntryFactory(this.sessionProvider, DirectExecutorFactoryHolder.INSTANCE));

        // Counts 0 and 1: the metadata set holds only the parent's collection.
        ProviderSetBuilder metadataBuilder = ProviderSet.builder(0, 1);
        metadataBuilder.collectionProviders.add(this.parent.metadataListeners);
        this.metadataListenersProvider = metadataBuilder.build();
        this.metadataEmitterProvider = CachingProvider.wrap(new MetadataEmitterFactory(this.metadataListenersProvider, this.adConfigurationProvider));
        // The metadata emitter is itself wrapped as an impression entry, so impression dispatch
        // also reaches metadata listeners through it.
        this.metadataImpressionEntryProvider = new MetadataImpressionEntryFactory(this.metadataEmitterProvider, DirectExecutorFactoryHolder.INSTANCE);
        this.webViewImpressionEntryProvider = new WebViewImpressionEntryFactory(this.webViewControllerProvider, DirectExecutorFactoryHolder.INSTANCE);
        this.responseImpressionListenersProvider = CachingProvider.wrap(new ResponseImpressionListenersFactory(this.responseProcessorProvider, DirectExecutorFactoryHolder.INSTANCE, this.adJsonProvider));

        // Counts 5 and 3. The single entries are the parent's primary and secondary listeners plus
        // the session, metadata and web view entries; the collections are the parent's base and
        // shared sets and the response set.
        ProviderSetBuilder impressionBuilder = ProviderSet.builder(5, 3);
        impressionBuilder.providers.add(this.parent.primaryImpressionListener);
        impressionBuilder.providers.add(this.parent.secondaryImpressionListener);
        impressionBuilder.collectionProviders.add(this.parent.baseImpressionListeners);
        impressionBuilder.collectionProviders.add(this.parent.sharedImpressionListeners);
        impressionBuilder.providers.add(this.sessionImpressionEntryProvider);
        impressionBuilder.providers.add(this.metadataImpressionEntryProvider);
        impressionBuilder.providers.add(this.webViewImpressionEntryProvider);
        impressionBuilder.collectionProviders.add(this.responseImpressionListenersProvider);
        this.impressionListenersProvider = impressionBuilder.build();
        this.impressionEmitterProvider = CachingProvider.wrap(new ImpressionEmitterFactory(this.impressionListenersProvider));
        // The recorder is built on the impression emitter. Through RecorderAdEventListenersFactory
        // it contributes a collection to the ad event set, which links that set to impression
        // emission.
        this.impressionRecorderProvider = CachingProvider.wrap(new ImpressionRecorderFactory(this.impressionEmitterProvider, this.adConfigurationProvider));
        this.recorderAdEventListenersProvider = new RecorderAdEventListenersFactory(appModule, this.impressionRecorderProvider);
        this.visibilityTrackerProvider = new VisibilityTrackerFactory(appModule, this.parent.context, this.parent.screenInfo);
        this.containerViewProvider = new ContainerViewFactory(appModule);
        // The monitor is built with MainExecutorFactoryHolder.INSTANCE. Besides its ad event
        // entry, buildRequestContext reads it to build a visibility emitter.
        this.visibilityMonitorProvider = CachingProvider.wrap(new VisibilityMonitorFactory(this.visibilityTrackerProvider, this.parent.context, this.parent.shared.webViewSettings, this.containerViewProvider, MainExecutorFactoryHolder.INSTANCE));
        this.visibilityAdEventEntryProvider = new VisibilityAdEventEntryFactory(appModule, this.visibilityMonitorProvider, DirectExecutorFactoryHolder.INSTANCE);

        // Counts 4 and 3. The single entries are the parent's primary and secondary listeners plus
        // the web view and visibility entries; the collections are the parent's base and shared
        // sets and the recorder set.
        ProviderSetBuilder adEventBuilder = ProviderSet.builder(4, 3);
        adEventBuilder.providers.add(this.parent.primaryAdEventListener);
        adEventBuilder.collectionProviders.add(this.parent.baseAdEventListeners);
        adEventBuilder.collectionProviders.add(this.parent.sharedAdEventListeners);
        adEventBuilder.providers.add(this.parent.secondaryAdEventListener);
        adEventBuilder.providers.add(this.webViewAdEventEntryProvider);
        adEventBuilder.collectionProviders.add(this.recorderAdEventListenersProvider);
        adEventBuilder.providers.add(this.visibilityAdEventEntryProvider);
        this.adEventListenersProvider = adEventBuilder.build();
        this.adEventEmitterProvider = CachingProvider.wrap(new AdEventEmitterFactory(this.adEventListenersProvider));
        this.webViewAdClickEntryProvider = new WebViewAdClickEntryFactory(this.webViewControllerProvider, DirectExecutorFactoryHolder.INSTANCE);

        // Counts 3 and 2. The single entries are the parent's primary and secondary listeners plus
        // the web view entry; the collections are the parent's base and shared sets.
        ProviderSetBuilder adClickBuilder = ProviderSet.builder(3, 2);
        adClickBuilder.providers.add(this.parent.primaryAdClickListener);
        adClickBuilder.providers.add(this.parent.secondaryAdClickListener);
        adClickBuilder.collectionProviders.add(this.parent.baseAdClickListeners);
        adClickBuilder.collectionProviders.add(this.parent.sharedAdClickListeners);
        adClickBuilder.providers.add(this.webViewAdClickEntryProvider);
        this.adClickListenersProvider = adClickBuilder.build();
        this.adClickEmitterProvider = CachingProvider.wrap(new AdClickEmitterFactory(this.adClickListenersProvider));
        // The video controller takes the parent's event reporter, which the web view controller
        // also receives.
        this.videoControllerProvider = CachingProvider.wrap(new VideoControllerFactory(this.adConfigurationProvider, this.parent.eventReporter));
        this.videoEntryProvider = new VideoEntryFactory(this.videoControllerProvider, DirectExecutorFactoryHolder.INSTANCE);

        // Counts 1 and 1: the parent's video listeners plus the controller entry.
        ProviderSetBuilder videoBuilder = ProviderSet.builder(1, 1);
        videoBuilder.collectionProviders.add(this.parent.videoListeners);
        videoBuilder.providers.add(this.videoEntryProvider);
        this.videoListenersProvider = videoBuilder.build();
        this.videoEmitterProvider = CachingProvider.wrap(new VideoEmitterFactory(this.videoListenersProvider));
        this.adStateLifecycleEntryProvider = CachingProvider.wrap(new AdStateLifecycleEntryFactory(this.signalRegistry, this.adStateProvider));
        this.webViewLifecycleEntryProvider = new WebViewLifecycleEntryFactory(this.webViewControllerProvider, DirectExecutorFactoryHolder.INSTANCE);
        // The viewability checker backs two entries: a lifecycle entry and a screen entry.
        this.viewabilityCheckerProvider = CachingProvider.wrap(new ViewabilityCheckerFactory(this.parent.context, this.tokenProvider, this.adConfigurationProvider, this.parent.shared.clock, MainExecutorFactoryHolder.INSTANCE));
        this.viewabilityLifecycleEntryProvider = new ViewabilityLifecycleEntryFactory(appModule, this.viewabilityCheckerProvider);
        this.contextLifecycleEntryProvider = new ContextLifecycleEntryFactory(appModule, this.parent.applicationContext, this.parent.shared.clock, this.adConfigurationProvider, this.parent.screenInfo);

        // Counts 8 and 3, the largest set. Four single entries come from the parent (primary,
        // secondary, tertiary, tracking) and four are made here; the three collections are all the
        // parent's.
        ProviderSetBuilder lifecycleBuilder = ProviderSet.builder(8, 3);
        lifecycleBuilder.providers.add(this.parent.primaryLifecycleListener);
        lifecycleBuilder.providers.add(this.parent.secondaryLifecycleListener);
        lifecycleBuilder.providers.add(this.parent.tertiaryLifecycleListener);
        lifecycleBuilder.collectionProviders.add(this.parent.baseLifecycleListeners);
        lifecycleBuilder.collectionProviders.add(this.parent.sharedLifecycleListeners);
        lifecycleBuilder.collectionProviders.add(this.parent.extraLifecycleListeners);
        lifecycleBuilder.providers.add(this.parent.trackingLifecycleListener);
        lifecycleBuilder.providers.add(this.adStateLifecycleEntryProvider);
        lifecycleBuilder.providers.add(this.webViewLifecycleEntryProvider);
        lifecycleBuilder.providers.add(this.viewabilityLifecycleEntryProvider);
        lifecycleBuilder.providers.add(this.contextLifecycleEntryProvider);
        this.lifecycleListenersProvider = lifecycleBuilder.build();
        this.lifecycleEmitterProvider = CachingProvider.wrap(new LifecycleEmitterFactory(this.lifecycleListenersProvider));
        // The relay is built on the ad event emitter. It is wrapped as a screen entry below and is
        // also handed out by buildRequestContext.
        this.adEventRelayProvider = CachingProvider.wrap(new AdEventRelayFactory(this.adEventEmitterProvider));
        this.relayScreenEntryProvider = new RelayScreenEntryFactory(this.signalRegistry, this.adEventRelayProvider);
        this.responseScreenListenersProvider = CachingProvider.wrap(new ResponseScreenListenersFactory(this.responseProcessorProvider, DirectExecutorFactoryHolder.INSTANCE, this.adJsonProvider));
        this.viewabilityScreenEntryProvider = new ViewabilityScreenEntryFactory(appModule, this.viewabilityCheckerProvider);

        // Counts 2 and 2. The single entries are the relay and viewability entries; the
        // collections are the parent's screen listeners and the response set.
        ProviderSetBuilder screenBuilder = ProviderSet.builder(2, 2);
        screenBuilder.collectionProviders.add(this.parent.screenListeners);
        screenBuilder.providers.add(this.relayScreenEntryProvider);
        screenBuilder.collectionProviders.add(this.responseScreenListenersProvider);
        screenBuilder.providers.add(this.viewabilityScreenEntryProvider);
        this.screenListenersProvider = screenBuilder.build();
        this.screenEmitterProvider = CachingProvider.wrap(new ScreenEmitterFactory(this.screenListenersProvider));

        // Counts 0 and 1: only the parent's app event listeners.
        ProviderSetBuilder appEventBuilder = ProviderSet.builder(0, 1);
        appEventBuilder.collectionProviders.add(this.parent.appEventListeners);
        this.appEventListenersProvider = appEventBuilder.build();
        this.appEventEmitterProvider = CachingProvider.wrap(new AppEventEmitterFactory(this.appEventListenersProvider));
        this.sessionFailureEntryProvider = CachingProvider.wrap(new SessionFailureEntryFactory(this.sessionProvider, DirectExecutorFactoryHolder.INSTANCE));

        // Counts 1 and 0: the failure set holds only the session entry and takes nothing from the
        // parent.
        ProviderSetBuilder failureBuilder = ProviderSet.builder(1, 0);
        failureBuilder.providers.add(this.sessionFailureEntryProvider);
        this.failureListenersProvider = failureBuilder.build();
        this.failureEmitterProvider = CachingProvider.wrap(new FailureEmitterFactory(this.failureListenersProvider));
        // The forwarder is built on the interaction emitter, and its reporting listeners form the
        // whole reporting set. As a result, reporting events are routed through the forwarder
        // toward interaction listeners.
        this.interactionForwarderProvider = CachingProvider.wrap(new InteractionForwarderFactory(this.interactionEmitterProvider));
        this.forwarderReportingListenersProvider = new ForwarderReportingListenersFactory(this.interactionForwarderProvider);

        ProviderSetBuilder reportingBuilder = ProviderSet.builder(0, 1);
        reportingBuilder.collectionProviders.add(this.forwarderReportingListenersProvider);
        this.reportingListenersProvider = reportingBuilder.build();
        this.reportingEmitterProvider = CachingProvider.wrap(new ReportingEmitterFactory(this.reportingListenersProvider));
        // The bridge is built on the screen and reporting emitters.
        this.screenReportingBridgeProvider = CachingProvider.wrap(new ScreenReportingBridgeFactory(this.screenEmitterProvider, this.reportingEmitterProvider));
        this.responseRewardListenersProvider = CachingProvider.wrap(new ResponseRewardListenersFactory(this.responseProcessorProvider, DirectExecutorFactoryHolder.INSTANCE, this.adJsonProvider));

        // Counts 0 and 2: the parent's reward listeners plus the response set.
        ProviderSetBuilder rewardBuilder = ProviderSet.builder(0, 2);
        rewardBuilder.collectionProviders.add(this.parent.rewardListeners);
        rewardBuilder.collectionProviders.add(this.responseRewardListenersProvider);
        this.rewardListenersProvider = rewardBuilder.build();
        this.rewardEmitterProvider = CachingProvider.wrap(new RewardEmitterFactory(this.parent.applicationContext, this.rewardListenersProvider, this.adConfigurationProvider));
        // The connection monitor is built from monitorModule, and the connectivity state builds on
        // it. The ad loader receives both.
        this.connectionMonitorProvider = CachingProvider.wrap(ConnectionMonitorFactory.create(this.monitorModule, this.parent.applicationContext, this.parent.shared.clock, this.adConfigurationProvider, this.parent.shared.packageInfo));
        this.connectivityStateProvider = CachingProvider.wrap(new ConnectivityStateFactory(this.connectivityModule, this.parent.applicationContext, this.connectionMonitorProvider));
        this.disposeEntryProvider = new DisposeEntryFactory(appModule, this.parent.shared.executor);

        ProviderSetBuilder disposeBuilder = ProviderSet.builder(1, 1);
        disposeBuilder.collectionProviders.add(this.parent.disposeListeners);
        disposeBuilder.providers.add(this.disposeEntryProvider);
        this.disposeListenersProvider = disposeBuilder.build();
        this.disposeEmitterProvider = CachingProvider.wrap(new DisposeEmitterFactory(this.disposeListenersProvider));
        this.adLoaderProvider = CachingProvider.wrap(AdLoaderFactory.create(
                this.adClickEmitterProvider, this.adEventEmitterProvider, this.parent.adStateRegistry,
                this.screenEmitterProvider, this.parent.requestStatus, this.parent.shared.executor,
                this.rewardEmitterProvider, this.responseProcessorProvider, this.connectivityStateProvider,
                this.interactionEmitterProvider, this.connectionMonitorProvider, this.parent.shared.mainExecutor,
                this.disposeEmitterProvider
        ));
    }

    /**
     * Obtains the eight emitters and the request status by get() at the time of this call. The
     * argument list is the same as createScopedComponent's; the two differ only in the class they
     * construct.
     */
    @Override
    public final ChildComponent createChildComponent() {
        return new ChildComponent(
                this.adClickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adEventEmitterProvider.get(),
                this.lifecycleEmitterProvider.get(), this.parent.requestStatus.get(), this.screenEmitterProvider.get(),
                this.appEventEmitterProvider.get(), this.failureEmitterProvider.get()
        );
    }

    /**
     * Same arguments as createChildComponent, each fetched by get() at the time of the call.
     */
    @Override
    public final ScopedComponent createScopedComponent() {
        return new ScopedComponent(
                this.adClickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adEventEmitterProvider.get(),
                this.lifecycleEmitterProvider.get(), this.parent.requestStatus.get(), this.screenEmitterProvider.get(),
                this.appEventEmitterProvider.get(), this.failureEmitterProvider.get()
        );
    }

    /**
     * Assembles a RequestContext from module values, emitters, the parent's ad state store and a
     * visibility emitter built during this call.
     */
    @Override
    public final RequestContext buildRequestContext() {
        // Reads networkModule through static provide methods rather than through the
        // adRequestInfoProvider and adConfigurationProvider fields.
        AdRequestInfo requestInfo = AdRequestInfoFactory.provide(this.networkModule);
        AdConfiguration configuration = AdConfigurationFactory.provide(this.networkModule);
        InteractionEmitter interactionEmitter = this.interactionEmitterProvider.get();
        LifecycleEmitter lifecycleEmitter = this.lifecycleEmitterProvider.get();
        AdStateStore adStateStore = this.parent.core.adStateStore;
        // AdConfigurationFactory.provide is called a second time here: the first result goes into
        // AdRequestData, and this one is paired with the ad unit id in AdUnitInfo.
        AdConfiguration unitConfiguration = AdConfigurationFactory.provide(this.networkModule);
        String adUnitId = AdUnitIdFactory.provide(this.networkModule);
        AdUnitInfo adUnitInfo = new AdUnitInfo(unitConfiguration, adUnitId);
        AdRequestData requestData = new AdRequestData(requestInfo, configuration, interactionEmitter, lifecycleEmitter, adStateStore, adUnitInfo);
        // The context is taken from the parent's application context provider when this method
        // runs.
        Context context = this.parent.applicationContext.get();
        // The token is read from the appModule field here, not through tokenProvider.
        Token token = this.appModule.token;
        VisibilityMonitor visibilityMonitor = this.visibilityMonitorProvider.get();
        // A one-entry set is built here for each call. It pairs the component's visibility monitor
        // with TaskExecutors.defaultExecutor, and it is not made with ProviderSet as the
        // component's listener sets are.
        TaskExecutor executor = TaskExecutors.defaultExecutor;
        SetProvider<VisibilityMonitor> trackers = new SetProvider<>(visibilityMonitor, executor);
        Checks.checkNotNull(trackers, "Cannot return null from a non-@Nullable @Provides method");
        EntrySet trackerSet = EntrySet.of(trackers);
        VisibilityEmitter visibilityEmitter = new VisibilityEmitter(trackerSet);
        ClickHandler clickHandler = this.appModule.clickHandler;
        // The click handler comes straight from appModule and is checked with Checks.checkNotNull
        // before it is passed on.
        Checks.checkNotNull(clickHandler, "Cannot return null from a non-@Nullable @Provides method");
        AdEventRelay adEventRelay = this.adEventRelayProvider.get();
        // The load tracker comes from the parent's shared providers.
        AdLoadTracker loadTracker = this.parent.shared.adLoadTracker.get();
        return new RequestContext(requestData, context, token, visibilityEmitter, clickHandler, adEventRelay, loadTracker);
    }

    @Override
    public final InteractionEmitter getInteractionEmitter() {
        // Returns the emitter over the combined interaction set built in the constructor.
        return this.interactionEmitterProvider.get();
    }

    @Override
    public final ImpressionEmitter getImpressionEmitter() {
        // Returns the emitter over the combined impression set built in the constructor.
        return this.impressionEmitterProvider.get();
    }

}
