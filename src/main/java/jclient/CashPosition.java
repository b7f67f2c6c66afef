package jclient;

/**
 * The cash row of a model portfolio: the model's cash, which holds no positions.
 */
public class CashPosition extends Position {

    public CashPosition(Object owner, ModelInfo info) {
        super(owner, info);
    }
}
