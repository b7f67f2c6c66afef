/*
 * Names the leg fields of a combo, and each constant owns one ComboField built from its own name.
 */
package tordenex;

enum BasketComboFormatter$LegFields {
    SIDE,
    RATIO,
    SYMBOL,
    SEC_TYPE,
    EXPIRY,
    STRIKE,
    OPTION_RIGHT;
    
    private final ComboField m_field = new ComboField(name());

    public ComboField field() {
        return this.m_field;
    }
}
