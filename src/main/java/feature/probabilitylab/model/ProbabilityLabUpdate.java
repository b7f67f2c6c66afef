package feature.probabilitylab.model;

/**
 * A change of a lab's data, as the tools that drive a lab hear of it.
 */
public class ProbabilityLabUpdate extends ModelChangeEvent {

    public ProbabilityLabUpdate(Type type) {
        super(type);
    }
}
