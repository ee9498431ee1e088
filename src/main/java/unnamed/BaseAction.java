/*
 * Base for actions that keep the ViewOwner they act on and do their work in run().
 */
package unnamed;

public abstract class BaseAction {
    public final ViewOwner host;

    public BaseAction(ViewOwner host) {
        this.host = host;
    }

    public abstract void run();
}
