package jxmlable;

/**
 * A list (or set) stored in XML as its elements. Implementations give the element class, the
 * element tag and the default element each under one of the names below; each name reads the
 * next, and the last gives null.
 */
public interface ListOfXmlables<T> {
    /** The class of the elements; null when the elements carry their class in the XML. */
    default Class<? extends T> getElementClass() {
        return getItemClass();
    }

    default Class<? extends T> getItemClass() {
        return getElementType();
    }

    default Class<? extends T> getElementType() {
        return elementClass();
    }

    default Class<? extends T> elementClass() {
        return null;
    }

    /** The tag of the element nodes; null for the element class's tag. */
    default String getElementName() {
        return getXmlTag();
    }

    default String getXmlTag() {
        return getTagName();
    }

    default String getTagName() {
        return getXmlKey();
    }

    default String getXmlKey() {
        return getDescription();
    }

    default String getDescription() {
        return elementName();
    }

    default String elementName() {
        return null;
    }

    /** The element added for an empty element node. */
    @SuppressWarnings("unchecked")
    default T getDefaultValue() {
        return (T) getElementTemplate();
    }

    default Object getElementTemplate() {
        return null;
    }
}
