/*
 * Turns a ticker into another string; registry is static because interface fields are, so all
 * implementers share one list.
 */
package jfix;

import java.util.LinkedList;
import java.util.List;

public interface SymbolTranslator {

    List<SymbolTranslator> registry = new LinkedList<SymbolTranslator>();

    String translate(String ticker);
}
