package jxmlable;

/**
 * A map stored in XML as one node per entry, the key in its tag attribute. Implementations give
 * the key class and the value classes each under one of the names below; each name reads the
 * next, and the last gives null.
 */
public interface MapOfXmlables<K> {
    /** The class of the keys; null for String keys. */
    default Class<? extends K> getKeyClass() {
        return getElementClass();
    }

    default Class<? extends K> getElementClass() {
        return getValueClass();
    }

    default Class<? extends K> getValueClass() {
        return null;
    }

    /** The classes a value may have; the first is used for values that carry no class. */
    default Class<?>[] getValueClasses() {
        return getSupportedTypes();
    }

    default Class<?>[] getSupportedTypes() {
        return getSupportedClasses();
    }

    default Class<?>[] getSupportedClasses() {
        return null;
    }
}
