package com.ib.nia.omed.model.control;

/**
 * Keeps the configuration of the model editor as one string.
 */
public interface ConfigPersistence {

    String getConfigString();

    void setConfigString(String configString);
}
