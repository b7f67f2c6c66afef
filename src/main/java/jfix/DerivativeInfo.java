package jfix;

/**
 * A contract that may derive from an underlying, such as an option, whose names are built from
 * its root symbol.
 */
public interface DerivativeInfo extends SecurityInfo {
}
