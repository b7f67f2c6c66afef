package jxmlable;

/**
 * An object that names its own XML element. Implementations give the name under one of these
 * names; null means the simple class name.
 */
public interface Xmlable {
    default String getXmlTypeName() {
        return getXmlName();
    }

    default String getXmlName() {
        return null;
    }
}
