package qmor.ap;

/**
 * Whether a price column takes part in the additional order parameters.
 */
public enum AdditionalParameterType {
	INCLUDE,
	EXCLUDE
}
