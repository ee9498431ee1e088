// Stand-in for the ads SDK's products: listeners, emitters, plain values, component outputs.
package unnamed;

import android.content.Context;

import java.util.Set;

interface InteractionListener {}
interface ImpressionListener {}
interface MetadataListener {}
interface AdEventListener {}
interface AdClickListener {}
interface VideoListener {}
interface LifecycleListener {}
interface ScreenListener {}
interface FailureListener {}
interface ReportingListener {}
interface RewardListener {}
interface DisposeListener {}

class AppEvents {
    interface Listener {}
}

// An emitter keeps the listener set it was built with.
record InteractionEmitter(Set<SetProvider<InteractionListener>> listeners) {}
record ImpressionEmitter(Set<SetProvider<ImpressionListener>> listeners) {}
record MetadataEmitter(Set<SetProvider<MetadataListener>> listeners) implements ImpressionListener {}
record AdEventEmitter(Set<SetProvider<AdEventListener>> listeners) {}
record AdClickEmitter(Set<SetProvider<AdClickListener>> listeners) {}
record VideoEmitter(Set<SetProvider<VideoListener>> listeners) {}
record LifecycleEmitter(Set<SetProvider<LifecycleListener>> listeners) {}
record ScreenEmitter(Set<SetProvider<ScreenListener>> listeners) {}
record AppEventEmitter(Set<SetProvider<AppEvents.Listener>> listeners) {}
record FailureEmitter(Set<SetProvider<FailureListener>> listeners) {}
record ReportingEmitter(Set<SetProvider<ReportingListener>> listeners) {}
record RewardEmitter(Set<SetProvider<RewardListener>> listeners) {}
record DisposeEmitter(Set<SetProvider<DisposeListener>> listeners) {}
record VisibilityEmitter(Set<SetProvider<VisibilityMonitor>> listeners) {}

class AdState implements InteractionListener, LifecycleListener {}
class ClickTracker implements InteractionListener {}
class ResponseProcessor implements InteractionListener, ImpressionListener, ScreenListener, RewardListener {}
class WebViewController implements AdEventListener, ImpressionListener, AdClickListener, LifecycleListener {}
class AdSession implements ImpressionListener, FailureListener {}
class ImpressionRecorder implements AdEventListener {}
class VisibilityMonitor implements AdEventListener {}
class VideoController implements VideoListener {}
class ViewabilityChecker implements LifecycleListener, ScreenListener {}
class AdEventRelay implements ScreenListener {}
class InteractionForwarder implements ReportingListener {}

class AdConfiguration {}
class ConfigLoader {}
class ResponseParser {}
class ResponseReporter {}
class ResponseHandler {}
class Token {}
class AdRequestInfo {}
class VisibilityTracker {}
class ScreenReportingBridge {}
class ConnectionMonitor {}
class ConnectivityState {}
class AdLoader {}
class AdStateStore {}
class AdLoadTracker {}
class ClickHandler {}
class SignalRegistry {}
class SignalHolder {}
class ConnectivityModule {}
class MonitorModule {}
class CreationToken {}

record ChildComponent(AdClickEmitter adClick, ImpressionEmitter impression, AdEventEmitter adEvent,
        LifecycleEmitter lifecycle, Object requestStatus, ScreenEmitter screen, AppEventEmitter appEvent,
        FailureEmitter failure) {}
record ScopedComponent(AdClickEmitter adClick, ImpressionEmitter impression, AdEventEmitter adEvent,
        LifecycleEmitter lifecycle, Object requestStatus, ScreenEmitter screen, AppEventEmitter appEvent,
        FailureEmitter failure) {}
record RequestContext(AdRequestData requestData, Context context, Token token, VisibilityEmitter visibilityEmitter,
        ClickHandler clickHandler, AdEventRelay adEventRelay, AdLoadTracker loadTracker) {}
record AdRequestData(AdRequestInfo requestInfo, AdConfiguration configuration, InteractionEmitter interactionEmitter,
        LifecycleEmitter lifecycleEmitter, AdStateStore adStateStore, AdUnitInfo adUnitInfo) {}
record AdUnitInfo(AdConfiguration configuration, String adUnitId) {}
