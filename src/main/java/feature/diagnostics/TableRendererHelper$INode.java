/*
 * Describes one level of a table-like tree: its column names, cell values, the children of a
 * parent, the node types one level down and which objects it accepts; it also serves as a
 * comparator of its elements.
 */
package feature.diagnostics;

import java.util.Collection;
import java.util.Comparator;

import jxmlable.DontObfuscate;

public interface TableRendererHelper$INode<P, T> extends Comparator<T>, DontObfuscate {


    String[] getColumnNames();

    Object getValueAt(T node, int column);

    Collection<? extends T> getChildren(P parent);

    TableRendererHelper$INode<T, ?>[] getChildNodes();

    boolean accepts(Object child);

}
