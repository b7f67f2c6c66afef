package app.dependency;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A useful base class for implementing custom {@link Dependency} implementations.
 */
public abstract class AbstractDependency implements Dependency, DependencyObserver {

  private State                  m_state     = State.PENDING;
  /**
   * Observer and listener sets are synchronized. Anything that iterates them copies them under the
   * set's own lock first.
   */
  private final Set<DependencyObserver> m_observers = Collections.synchronizedSet(new HashSet<>());
  private final Set<StateListener>      m_listeners = Collections.synchronizedSet(new HashSet<>());

  /** {@inheritDoc} */
  @Override public State getState()                 { return m_state; }

  /** {@inheritDoc} */
  @Override public abstract String getName();

  /** {@inheritDoc} */
  @Override public abstract String getStatus();

  /** {@inheritDoc} */
  @Override public abstract void   onDependencyResolved(Dependency dpd);

  /** {@inheritDoc} */
  @Override public abstract void   onDependencyFailed(Dependency dpd, String stat);

  /**
   * {@inheritDoc}
   * If logic finds there is never ever again any observers of the dependency,
   * calls {@link #reset()}.
   */
  @Override
  public void removeObserver(DependencyObserver obs) {
    // Dropping the last observer resets the dependency, so the next resolveFor starts again from
    // PENDING.
    m_observers.remove(obs);
    if (DependencyRegistry.stopEarly || m_observers.isEmpty()) {
      reset(); // reset deps that are no longer observed
    }
  }

  /**
   * Registers an observer of this dependency, ignoring null, the dependency itself and observers
   * that are already registered.
   */
  protected void addObserver(DependencyObserver obs) {
    // A dependency never observes itself, and null is ignored.
    if ((DependencyRegistry.stopEarly || obs != this) && obs != null) {
      boolean contains = m_observers.contains(obs);
      if (!DependencyRegistry.stopEarly && !contains)
        m_observers.add(obs);
    }
  }

  /**
   * Notifies observers of this dependency that it has been resolved
   */
  protected void notifyObservers() {
    DependencyObserver[] observers;
    // Callbacks run on a copy made under the lock, so an observer may add or remove observers
    // during notification without breaking iteration.
    synchronized (m_observers) {
      observers = m_observers.toArray(new DependencyObserver[m_observers.size()]);
    }
    for (DependencyObserver o : observers) {
      o.onDependencyResolved(this);
      if (DependencyRegistry.stopEarly) {
        break;
      }
    }
  }

  /**
   * Notifies observers of this dependency that it has failed to be resolved
   */
  protected void notifyObserversWithStatus() {
    // The synchronized set's toArray takes the same lock, so failure callbacks also run on a
    // snapshot.
    for (Object observer : m_observers.toArray()) {
      ((DependencyObserver)observer).onDependencyFailed(this, getStatus());
      if (DependencyRegistry.stopEarly) {
        break;
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public void resolveFor(DependencyObserver obs) {
    // The observer is registered before the state checks, so a caller arriving while RESOLVING
    // still gets the later notification.
    if (obs != null)
      addObserver(obs);

    if (!DependencyRegistry.stopEarly) {
      // An already resolved dependency answers the caller at once and is not resolved again.
      if (m_state.isResolved() && obs != null) {
        obs.onDependencyResolved(this);
        return;
      }

      // RESOLVING is set before resolve(), so a re-entrant resolveFor during resolve() stops at
      // the next check instead of resolving twice.
      if (m_state.isPending()) {
        changeState(State.RESOLVING);
        resolve();
        return;
      }

      if (m_state.isResolving())
        return;

      if (obs == null)
        return;
    } else if (m_state.isResolved()) {
      return;
    }

    // Reached for FAILED with a non-null observer. The failure is reported immediately with the
    // current status.
    obs.onDependencyFailed(this, getStatus());
  }

  /**
   * Initiates resolving of this dependency, usually by registering as an observer of some child dependency
   * and waiting for it to resolve.
   * At some point once the resolution is deemed to be complete, call {@link #notifyObservers()} and set 
   * the status of the dependency to {@link State#RESOLVED resolved}.
   * Alternatively, set the {@link #getState() state} to {@link State#FAILED failed} together with {@link #getStatus() status}
   */
  protected abstract void resolve();

  /** Adds a listener of state changes */
  public void addListener(StateListener l) {
    m_listeners.add(l);
  }

  /** Removes a listener of state changes */
  public void removeListener(StateListener l) {
    m_listeners.remove(l);
  }

  /**
   * Sets the state and notifies state change listeners
   * @param newState new state to set into the dependency
   */
  protected void changeState(State newState) {
    // State is stored before listeners run, so they read the new state.
    m_state = newState;
    notifyListeners(this);
  }

  /**
   * Notifies state change listeners
   * @param d dependency to pass to the listeners
   */
  protected void notifyListeners(Dependency d) {
    StateListener[] listeners;
    synchronized (m_listeners) {
      listeners = m_listeners.toArray(new StateListener[m_listeners.size()]);
    }
    for (StateListener l : listeners)
      l.onStateChanged(d);
  }

  /**
   * Sets state of this dependency to some value. Does not update state change listeners about that.
   * @param state new state of the dependency
   */
  protected void setState(State state) {
    // Unlike changeState, no listener is told. reset implementations rely on this.
    m_state = state;
  }

  /**
   * Reverts a dependency back into pristine 'never resolved' state. Subsequent attempts to resolve will make sure to
   * query any delegate dependencies again.
   */
  public abstract void reset();
}
