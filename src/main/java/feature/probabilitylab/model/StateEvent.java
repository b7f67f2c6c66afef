package feature.probabilitylab.model;

/**
 * A change of the lab's calculation state: a density or strategy data arrived, or the lab
 * parameters changed.
 */
public interface StateEvent {

    ModelChangeEvent.Type getType();
}
