package jclient;

import jalrotor.def.AccountSpec;

/**
 * A model of an account as a model row shows it: the model, whether the model manager still
 * keeps it active, and whether the model is linked to another.
 */
public class ModelInfo {
    private final AccountSpec m_model;
    private final boolean m_inactive;
    private final boolean m_linked;

    public ModelInfo(AccountSpec model, boolean inactive, boolean linked) {
        m_model = model;
        m_inactive = inactive;
        m_linked = linked;
    }

    public AccountSpec getModel() {
        return m_model;
    }

    public boolean isInactive() {
        return m_inactive;
    }

    public boolean isLinked() {
        return m_linked;
    }
}
