package app.dependency;

/**
 * The states of a dependency: pending until asked for, resolving, then resolved or failed.
 */
public enum State {
  PENDING,
  RESOLVING,
  RESOLVED,
  FAILED;

  public boolean isPending()   { return this == PENDING; }

  public boolean isResolving() { return this == RESOLVING; }

  public boolean isResolved()  { return this == RESOLVED; }

  public boolean isFailed()    { return this == FAILED; }
}
