package jxmlable;

/**
 * An object read from XML that is replaced by the object it resolves to, for example the shared
 * constant with the same code.
 */
public interface IReadResolvable {
    Object readResolve();
}
