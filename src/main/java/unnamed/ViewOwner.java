package unnamed;

/**
 * Host that a BaseAction is bound to.
 */
public interface ViewOwner {
}
