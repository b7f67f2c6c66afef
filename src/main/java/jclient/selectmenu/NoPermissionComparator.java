package jclient.selectmenu;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JComponent;

import jutils.ErrorLog;

/**
 * {@link Comparator} that orders {@link JComponent components}
 * by their {@code noPermission} client property.
 * Returns <code>0</code> if the property values of both items are equal,
 *        <code>-1</code> if the property of {@code o1} is null,
 *         <code>1</code> in other cases.
 */
final class NoPermissionComparator 
implements Comparator<Component> {
    /**
     * Compares two components by their {@code noPermission}
     * client property; a component that is not a
     * {@link JComponent} counts as having none.
     * 
     * @param o1 the first component to compare 
     * @param o2 the second component to compare
     */
    @Override
    public int compare(Component o1, Component o2) {
        // A component that is not a JComponent counts as having a null property.
        JComponent 
            cmp1 = o1 instanceof JComponent?
                (JComponent) o1 : null, 
            cmp2 = o2 instanceof JComponent?
                (JComponent) o2 : null;
        Object
            o1Permission = cmp1 != null? 
                cmp1.getClientProperty("noPermission") : null,
            o2Permission = cmp2 != null?
                cmp2.getClientProperty("noPermission") : null;

        // A null property sorts first. For example, null against TRUE gives -1, TRUE against null
        // gives 1, and TRUE against TRUE gives 0 when ErrorLog.equal reports them equal.
        return
            ErrorLog.equal(o1Permission, o2Permission)?
                0 : o1Permission == null? -1 : 1; 
    }
}
