/*
 * Derivative filter on the regular-expiry column that accepts a contract spec when its value is
 * the item selected in the filter action's value combo.
 */
package pelbetec.privatehk;

import elrelin.ColumnIdEnum;

import feature.derivatives.ContractSpec;
import feature.derivatives.DerivativeFilter;

class ExpiryMatcher  implements DerivativeFilter
{
    final FilterComboAction action;

    ExpiryMatcher(FilterComboAction action) {
        this.action = action;
    }

    @Override
    public ColumnIdEnum getColumn() {
        return ColumnIdEnum.REGULAR_EXPIRY;
    }

    @Override
    public boolean matches(ContractSpec spec) {
        // Compared with ==, so this holds only when both refer to the same object; the combo is
        // read again on each call.
        return spec.getValue() == this.action.valueCombo.getSelectedItem();
    }
}
