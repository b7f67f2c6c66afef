package feature.futtermstruct.model;

/**
 * The instruments or dates of the term structure changed, so its data is requested again.
 */
public class ParametersChangedEvent extends ContentEvent {
}
