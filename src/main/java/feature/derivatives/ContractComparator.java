package feature.derivatives;

import java.util.Comparator;

import elrelin.ColumnIdEnum;

/**
 * a simple comparator that orders the sec type filter ahead of the other filters.
 */
class ContractComparator implements Comparator<DerivativeFilter> {
    @Override
    public int compare(DerivativeFilter lhs, DerivativeFilter rhs) {
        if (lhs.getColumn() == ColumnIdEnum.SEC_TYPE) {
            return rhs.getColumn() == ColumnIdEnum.SEC_TYPE ? 0 : -1;
        }
        return rhs.getColumn() == ColumnIdEnum.SEC_TYPE ? 1 : 0;
    }
}
