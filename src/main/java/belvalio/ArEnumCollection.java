/*
 * Presents a string list as a Collection of enum constants, storing each constant by its name() in
 * the wrapped ArString and converting it back with Enum.valueOf on read. Every operation delegates
 * to that list, which is held by reference, so changes made through this view and through the list
 * are visible to both.
 */
package belvalio;

import java.util.Collection;
import java.util.Iterator;

import jutils.ArString;

public class ArEnumCollection<E extends Enum<E>> implements Collection<E> {

    private final ArString m_source;
    private final Class<E> m_enumClass;

    public ArEnumCollection(ArString source, Class<E> enumClass) {
        m_source = source;
        m_enumClass = enumClass;
    }

    public int size() {
        return m_source.size();
    }

    public boolean isEmpty() {
        return m_source.isEmpty();
    }

    /**
     * Non-enum objects are never contained, and because only names are compared, a constant of
     * another enum type with the same name also matches.
     */
    public boolean contains(Object o) {
        if (o instanceof Enum) {
            return m_source.contains(((Enum<?>)o).name());
        }
        return false;
    }

    public Iterator<E> iterator() {
        final Iterator<String> iterator = m_source.iterator();
        return new Iterator<E>() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            // Enum.valueOf throws IllegalArgumentException if a stored string is not a constant
            // name of m_enumClass; both toArray methods use the same conversion.
            public E next() {
                return Enum.valueOf(m_enumClass, iterator.next());
            }

            public void remove() {
                iterator.remove();
            }
        };
    }

    public Object[] toArray() {
        Object[] res = new Object[m_source.size()];
        for (int ii=0; ii<m_source.size(); ii++) {
            res[ii] = Enum.valueOf(m_enumClass, m_source.get(ii));
        }
        return res;
    }

    public <T> T[] toArray(T[] array) {
        for (int ii=0; ii<m_source.size(); ii++) {
            array[ii] = (T)Enum.valueOf(m_enumClass, m_source.get(ii));
        }
        return array;
    }

    public boolean add(E e) {
        return m_source.add(e.name());
    }

    public boolean remove(Object o) {
        if (o instanceof Enum) {
            return m_source.remove(((Enum<?>)o).name());
        }
        return false;
    }

    public boolean containsAll(Collection<?> c) {
        for (Object o: c) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        return true;
    }

    public boolean removeAll(Collection<?> c) {
        for (Object o : c) {
            remove(o);
        }
        return true;
    }

    /**
     * Collects the names of the enum elements of c, ignoring any other objects, and has the source
     * keep only the strings among them.
     */
    public boolean retainAll(Collection<?> c) {
        ArString toRetain = new ArString();
        for (Object o : c) {
            if (o instanceof Enum) {
                toRetain.add(((Enum<?>)o).name());
            }
        }
        return m_source.retainAll(toRetain);
    }

    public void clear() {
        m_source.clear();
    }
}
