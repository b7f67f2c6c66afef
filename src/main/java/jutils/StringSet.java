/*
 * A set of distinct strings usable as a jxmlable list, with a visitor walk, a joined form and a
 * copy.
 */
package jutils;

import java.util.HashSet;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;
import obtator.jutils.StringVisitor;

public class StringSet extends HashSet<String> implements ListOfXmlables<String>, DontObfuscate {
    public void visitAll(StringVisitor visitor) {
        // Visits in the HashSet's unspecified order.
        for (String str : this) {
            visitor.visit(str);
        }
    }

    @Override
    public String toString() {
        return "StringSet [" + super.toString() + "]";
    }

    public String joinElements() {
        return ErrorLog.join(this);
    }

    @Override
    public String getDefaultValue() {
        return null;
    }

    @Override
    public Class<String> getElementClass() {
        return String.class;
    }

    /**
     * A new set holding the same string references, so adding to or removing from either set
     * leaves the other alone.
     */
    public StringSet copy() {
        StringSet copy = new StringSet();
        copy.addAll(this);
        return copy;
    }
}
