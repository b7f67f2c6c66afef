package portfolio.model;

/**
 * Runnable resolving the given key on its resolver.
 */
class DeferredInvocation implements Runnable {

  final ContractResolver owner;
  final String    key;

  DeferredInvocation(ContractResolver owner, String key) {
    super();
    this.owner = owner;
    this.key = key;
  }

  /**
   * Resolution happens on whichever thread runs this.
   */
  @Override
  public void run() {
    ContractResolver.resolve(owner, key);
  }

}
