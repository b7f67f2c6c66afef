package jxmlable;

import com.ib.jolt.util.PropertiesUtils;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads XML into objects. The child elements of an object's element set its fields, matched by
 * name (the tag attribute or the element name, with or without the m_ prefix, in any case);
 * elements without a matching field are skipped. Lists and maps take their child elements as
 * elements and entries. A value of simple type is read from the text; any other value is created
 * with its no-argument constructor, from the class attribute when there is one, and read the same
 * way.
 */
public final class XmlParser {
    private XmlParser() {
    }

    /**
     * Reads an XML document into the target.
     *
     * @throws XmlParseException if the text is not XML or does not fit the target
     */
    public static void parse(Object target, String xml) throws XmlParseException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            PropertiesUtils.protectAgainstXXE(dbf);
            Element root = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
            readInto(target, root);
        } catch (Exception e) {
            throw new XmlParseException("cannot read " + target.getClass().getName() + " from XML", e);
        }
    }

    /**
     * Reads the value of an element as the given type; null for a null element.
     *
     * @throws IllegalArgumentException if the element does not hold a value of the type
     */
    public static Object parseValue(Element element, Class<?> type) {
        return element == null ? null : read(element, type, type);
    }

    private static Object read(Element e, Class<?> type, Type generic) {
        String className = e.getAttribute(XmlGenerator.CLASS_ATTRIBUTE);
        if (!className.isEmpty()) {
            try {
                Class<?> c = Class.forName(className);
                if (box(type).isAssignableFrom(c)) {
                    type = c;
                    // A declared List<X> or Map<K, V> keeps its element types.
                    if (!(generic instanceof ParameterizedType)) {
                        generic = c;
                    }
                }
            } catch (ClassNotFoundException ex) {
                // keep the declared type
            }
        }
        if (isSimple(type) || type == Object.class) {
            return fromText(e.getTextContent(), type);
        }
        Object obj = newInstance(type);
        if (obj instanceof Collection && generic instanceof ParameterizedType) {
            readElements((Collection<?>) obj, e, typeArgument(generic, 0));
        } else if (obj instanceof Map && generic instanceof ParameterizedType) {
            readEntries((Map<?, ?>) obj, e, typeArgument(generic, 0), typeArgument(generic, 1));
        } else {
            readInto(obj, e);
        }
        return obj instanceof IReadResolvable ? ((IReadResolvable) obj).readResolve() : obj;
    }

    private static void readInto(Object target, Element e) {
        if (target instanceof IAdvanceXmlable) {
            ((IAdvanceXmlable) target).fromXml(e);
        } else if (target instanceof Collection) {
            readElements((Collection<?>) target, e, null);
        } else if (target instanceof Map) {
            readEntries((Map<?, ?>) target, e, null, null);
        } else {
            for (Element child : children(e)) {
                Field f = findField(target.getClass(), Util.fieldName(child), false);
                if (f != null) {
                    set(f, target, read(child, f.getType(), f.getGenericType()));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void readElements(Collection<?> target, Element e, Class<?> elementClass) {
        ListOfXmlables<Object> list = target instanceof ListOfXmlables ? (ListOfXmlables<Object>) target : null;
        if (list != null && list.getElementClass() != null) {
            elementClass = list.getElementClass();
        }
        if (elementClass == null) {
            elementClass = superTypeArgument(target.getClass(), 0);
        }
        String elementName = list == null ? null : list.getElementName();
        for (Element child : children(e)) {
            Field extra = findField(target.getClass(), Util.fieldName(child), true);
            if (extra != null && (elementName == null || !elementName.equals(child.getTagName()))) {
                set(extra, target, read(child, extra.getType(), extra.getGenericType()));
            } else if (list != null && !child.hasChildNodes() && !child.hasAttribute(XmlGenerator.CLASS_ATTRIBUTE)) {
                ((Collection<Object>) target).add(list.getDefaultValue());
            } else {
                ((Collection<Object>) target).add(read(child, elementClass, elementClass));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void readEntries(Map<?, ?> target, Element e, Class<?> keyClass, Class<?> valueClass) {
        if (target instanceof MapOfXmlables) {
            MapOfXmlables<?> map = (MapOfXmlables<?>) target;
            if (map.getKeyClass() != null) {
                keyClass = map.getKeyClass();
            }
            Class<?>[] values = map.getValueClasses();
            if (values != null && values.length > 0) {
                valueClass = values[0];
            }
        }
        if (keyClass == null) {
            keyClass = superTypeArgument(target.getClass(), 0);
        }
        if (valueClass == null) {
            valueClass = superTypeArgument(target.getClass(), 1);
        }
        for (Element child : children(e)) {
            Object key = fromText(Util.fieldName(child), keyClass);
            ((Map<Object, Object>) target).put(key, read(child, valueClass, valueClass));
        }
    }

    private static List<Element> children(Element e) {
        List<Element> result = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.add((Element) n);
            }
        }
        return result;
    }

    /**
     * The instance field for an element name, searched up the class hierarchy; static and final
     * fields never match, and transient ones only when marked {@link Xmlizable}.
     */
    private static Field findField(Class<?> c, String name, boolean xmlizableOnly) {
        String wanted = plain(name);
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                boolean xmlizable = f.isAnnotationPresent(Xmlizable.class);
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || (xmlizableOnly && !xmlizable)
                        || (Modifier.isTransient(mod) && !xmlizable)) {
                    continue;
                }
                if (plain(f.getName()).equalsIgnoreCase(wanted)) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String plain(String name) {
        return name.startsWith("m_") ? name.substring(2) : name;
    }

    private static void set(Field f, Object target, Object value) {
        if (value == null && f.getType().isPrimitive()) {
            return;
        }
        try {
            f.setAccessible(true);
            f.set(target, value);
        } catch (IllegalAccessException | RuntimeException ex) {
            throw new IllegalArgumentException("cannot set " + f, ex);
        }
    }

    private static Object newInstance(Class<?> type) {
        if (type == List.class || type == Collection.class) {
            return new ArrayList<Object>();
        }
        if (type == Set.class) {
            return new LinkedHashSet<Object>();
        }
        if (type == Map.class) {
            return new LinkedHashMap<Object, Object>();
        }
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException | RuntimeException ex) {
            throw new IllegalArgumentException("cannot create " + type.getName(), ex);
        }
    }

    private static Class<?> typeArgument(Type generic, int index) {
        Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
        Type t = index < args.length ? args[index] : null;
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        }
        return t instanceof Class ? (Class<?>) t : String.class;
    }

    /** The type argument of the first generic superclass, for example X of a class extending ArrayList of X. */
    private static Class<?> superTypeArgument(Class<?> c, int index) {
        for (; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return typeArgument(c.getGenericSuperclass(), index);
            }
        }
        return String.class;
    }

    private static boolean isSimple(Class<?> type) {
        Class<?> t = box(type);
        return t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class
                || t.isEnum();
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        return Character.class;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object fromText(String text, Class<?> type) {
        Class<?> t = box(type);
        if (t == String.class || t == Object.class) {
            return text;
        }
        String s = text.trim();
        if (t.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) t, s);
        }
        if (t == Integer.class) {
            return Integer.valueOf(s);
        }
        if (t == Long.class) {
            return Long.valueOf(s);
        }
        if (t == Double.class) {
            return Double.valueOf(s);
        }
        if (t == Float.class) {
            return Float.valueOf(s);
        }
        if (t == Boolean.class) {
            return Boolean.valueOf(s);
        }
        if (t == Short.class) {
            return Short.valueOf(s);
        }
        if (t == Byte.class) {
            return Byte.valueOf(s);
        }
        if (t == Character.class) {
            return s.isEmpty() ? null : Character.valueOf(s.charAt(0));
        }
        if (t == BigDecimal.class) {
            return new BigDecimal(s);
        }
        throw new IllegalArgumentException("cannot read " + type.getName() + " from text");
    }
}
