package app.dependency;

/**
 * Dependency on the price channel of one contract: resolves when the channel resolves and fails
 * when it fails or when no channel was set.
 */
public class ChannelPriceDependency extends AbstractDependency {
  private static final String NO_CHANNEL = "no price channel";
  private final String name;
  private Dependency channel;
  private String statusMessage = "";

  /**
   * Creates a dependency with no channel set yet
   * @param name name of the dependency
   */
  public ChannelPriceDependency(String name) {
    this.name = name;
  }

  /** {@inheritDoc} */
  @Override public String getName()   { return name; }

  /** {@inheritDoc} */
  @Override public String getStatus() { return statusMessage; }

  /**
   * Sets the channel to wait for. Usable only before resolving.
   * @param channel channel dependency of the contract's prices
   */
  public void setChannel(Dependency channel) {
    this.channel = channel;
  }

  /** {@inheritDoc} */
  @Override
  protected void resolve() {
    if (channel == null) {
      onDependencyFailed(this, NO_CHANNEL);
      return;
    }
    channel.resolveFor(this);
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    if (getState().isResolving()) {
      changeState(State.RESOLVED);
      notifyObservers();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    if (getState().isResolving()) {
      statusMessage = msg;
      changeState(State.FAILED);
      notifyObserversWithStatus();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void reset() {
    if (channel != null) {
      channel.removeObserver(this);
    }
    statusMessage = "";
    setState(State.PENDING);
  }
}
