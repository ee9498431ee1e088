// Stand-in for the ads SDK's component base: what a component hands out.
package unnamed;

public abstract class ComponentBase {
    public abstract ChildComponent createChildComponent();

    public abstract ScopedComponent createScopedComponent();

    public abstract RequestContext buildRequestContext();

    public abstract InteractionEmitter getInteractionEmitter();

    public abstract ImpressionEmitter getImpressionEmitter();
}
