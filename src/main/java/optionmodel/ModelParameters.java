package optionmodel;

/**
 * The parameters of an option model request; a new instance asks for the model's defaults.
 */
public class ModelParameters {
}
