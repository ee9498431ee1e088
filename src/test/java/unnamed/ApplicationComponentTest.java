/*
 * Builds one ApplicationComponent from a parent over a wrapped context, two module holders and a
 * creation token, then checks that child and scoped components return the very instances the
 * parent's providers give, that the interaction emitter lists three listener entries in order, and
 * how buildRequestContext draws on the modules.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {
    private final NetworkModuleHolder network = new NetworkModuleHolder();
    private final AppModuleHolder app = new AppModuleHolder();
    private Context context;
    private ApplicationComponent component;

    @Before
    public void setUp() {
        Context application = RuntimeEnvironment.getApplication();
        // Wrapped so the test can tell the application context apart from the context it passed
        // in.
        context = new ContextWrapper(application);
        network.adConfiguration = new AdConfiguration();
        network.adRequestInfo = new AdRequestInfo();
        network.adUnitId = "ca-app-pub-test/unit";
        app.token = new Token();
        app.clickHandler = new ClickHandler();
        app.adView = new View(application);
        app.containerView = new View(application);
        component = new ApplicationComponent(new ParentComponent(context), network, app, new CreationToken());
    }

    @Test
    public void childAndScopedComponentsCarryTheSameEightValuesInOrder() {
        Object[] expected = {
                component.adClickEmitterProvider.get(), component.impressionEmitterProvider.get(),
                component.adEventEmitterProvider.get(), component.lifecycleEmitterProvider.get(),
                component.parent.requestStatus.get(), component.screenEmitterProvider.get(),
                component.appEventEmitterProvider.get(), component.failureEmitterProvider.get()};
        // Each kind of component is made twice, so a fresh one must still return the same eight
        // instances.
        for (int call = 0; call < 2; call++) {
            ChildComponent c = component.createChildComponent();
            assertSlots(expected, c.adClick(), c.impression(), c.adEvent(), c.lifecycle(), c.requestStatus(),
                    c.screen(), c.appEvent(), c.failure());
            ScopedComponent s = component.createScopedComponent();
            assertSlots(expected, s.adClick(), s.impression(), s.adEvent(), s.lifecycle(), s.requestStatus(),
                    s.screen(), s.appEvent(), s.failure());
        }
    }

    /**
     * Compares by identity and names the slot that differs; only the first expected.length values
     * are checked.
     */
    private static void assertSlots(Object[] expected, Object... actual) {
        for (int i = 0; i < expected.length; i++) {
            assertSame("slot " + i, expected[i], actual[i]);
        }
    }

    @Test
    public void interactionEmitterHoldsTheAdStateClickTrackerAndResponseEntries() {
        List<Object> listeners = new ArrayList<>();
        for (SetProvider<InteractionListener> entry : component.interactionEmitterProvider.get().listeners()) {
            listeners.add(entry.listener);
        }
        // Order matters: the ad state first, a ClickTracker second, the response processor third.
        assertEquals(3, listeners.size());
        assertSame(component.adStateProvider.get(), listeners.get(0));
        assertTrue(listeners.get(1) instanceof ClickTracker);
        assertSame(component.responseProcessorProvider.get(), listeners.get(2));
    }

    @Test
    public void requestContextCarriesTheModulesValuesAndChecksTheClickHandler() {
        RequestContext request = component.buildRequestContext();
        assertSame(app.token, request.token());
        assertSame(app.clickHandler, request.clickHandler());
        // request.context() is the application context, not the wrapper handed to the parent.
        assertSame(context.getApplicationContext(), request.context());
        assertNotSame(context, request.context());
        assertEquals(network.adUnitId, request.requestData().adUnitInfo().adUnitId());

        // Cleared after the component is built, yet the next build still fails, so the click
        // handler is read from the module on each call.
        app.clickHandler = null;
        NullPointerException e = assertThrows(NullPointerException.class, component::buildRequestContext);
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
