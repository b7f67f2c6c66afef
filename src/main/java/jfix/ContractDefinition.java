package jfix;

/**
 * The definition parameters of the derivatives of an instrument, as the server sends them; a
 * {@link SpecGroup} is one.
 */
public interface ContractDefinition {
}
