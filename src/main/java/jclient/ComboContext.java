package jclient;

/**
 * A row that stands for a combo: it describes the combo by its legs.
 */
public interface ComboContext {
    String comboDescription();
}
