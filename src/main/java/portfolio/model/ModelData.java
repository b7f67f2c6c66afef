package portfolio.model;

import jalrotor.def.AccountSpec;

/**
 * The data of a model in an account: its positions and cash, and the account's net liquidation
 * value.
 */
class ModelData {
    private final AccountSpec m_spec;
    private final PositionItem m_positions;
    private final double m_netLiquidation;

    ModelData(AccountSpec spec, PositionItem positions, double netLiquidation) {
        m_spec = spec;
        m_positions = positions;
        m_netLiquidation = netLiquidation;
    }

    AccountSpec getSpec() {
        return m_spec;
    }

    PositionItem getPositions() {
        return m_positions;
    }

    double getNetLiquidation() {
        return m_netLiquidation;
    }

    @Override
    public String toString() {
        return "ModelData " + m_spec + " nlv=" + m_netLiquidation + " " + m_positions;
    }
}
