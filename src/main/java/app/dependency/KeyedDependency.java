package app.dependency;

/**
 * Dependency on a value identified by a key, resolved through a {@link DependencyRegistry}.
 */
public class KeyedDependency<K, V> extends AbstractDependency implements ValueResolver<K, V> {
  private final K key;
  private final DependencyRegistry<K, V> registry;
  private String statusMessage = "";
  private final String name;

  /** {@inheritDoc} */
  @Override public String getName()                 { return name; }

  /**
   * Returns the key associated with this dependency
   * @return the key
   */
  public K getKey() {
    return key;
  }

  /** {@inheritDoc} */
  @Override
  public void reset() {
    // The registry binding is released before going back to PENDING.
    registry.release(this);
    setState(State.PENDING);
  }

  /**
   * Creates a key dependency with a given key and registry
   * @param key key of the dependency
   * @param registry registry to use for resolving the dependency
   * 
   */
  public KeyedDependency(K key, DependencyRegistry<K, V> registry) {
    this.key = key;
    this.registry = registry;
    // For example, registry name "Px" with key 7 gives "PxDpd 7".
    name = this.registry.getName() + "Dpd " + key;
  }

  /** {@inheritDoc} */
  @Override
  public void onValueLoaded(K key, V value) {
    changeState(State.RESOLVED);
    notifyObservers();
  }

  /** {@inheritDoc} */
  @Override
  public void onValueFailed(K key, String msg) {
    onDependencyFailed(this, msg);
    changeState(State.FAILED);
    // The message is stored before observers are notified, so their getStatus calls see it. State
    // listeners ran just before and still see the previous message.
    statusMessage = msg;
    notifyObserversWithStatus();
  }

  /** {@inheritDoc} */
  @Override
  public String getStatus() {
    return statusMessage;
  }

  /** {@inheritDoc} */
  @Override
  protected void resolve() {
    // Listeners are notified of RESOLVING again here, even though resolveFor has already set it.
    changeState(State.RESOLVING);
    V value = registry.getValue(key);
    // A cached value resolves synchronously, inside resolveFor.
    if (!DependencyRegistry.stopEarly && value != null) {
      onValueLoaded(key, value);
      return;
    }
    String status = registry.getFailure(key);
    if (!DependencyRegistry.stopEarly) {
      // With no known failure, subscribe and wait for onValueLoaded or onValueFailed. A known
      // failure fails synchronously.
      if (status == null) {
        registry.subscribe(key, this);
      } else {
        onValueFailed(key, status);
      }
      return;
    }
    registry.subscribe(key, this);
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    // ignored
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    // ignored
  }

  /** {@inheritDoc} */
  @Override
  protected void finalize() {
    // Drops the registry subscription when this object is collected.
    registry.unsubscribe(key, this);
  }
}
