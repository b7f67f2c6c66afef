package feature.probabilitylab.model;

/**
 * A change of the data that the lab's rows are built from, such as a new list of expiries.
 */
public interface UpdateEvent {

    ModelChangeEvent.Type getType();
}
