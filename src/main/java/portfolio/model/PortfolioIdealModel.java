package portfolio.model;

/**
 * An ideal model with the portfolio it is held in and the FX contracts that convert its cash.
 */
class PortfolioIdealModel {
    private final IdealModel m_model;
    private final PortfolioModel m_portfolio;
    private CurrencyContracts m_fx;

    PortfolioIdealModel(IdealModel model, PortfolioModel portfolio) {
        m_model = model;
        m_portfolio = portfolio;
    }

    static void setFx(PortfolioIdealModel panel, CurrencyContracts fx) {
        panel.m_fx = fx;
    }

    static IdealModel getModel(PortfolioIdealModel panel) {
        return panel.m_model;
    }

    static boolean isEmpty(PortfolioIdealModel panel) {
        return panel.m_model.isEmpty();
    }

    PositionItem getTarget(ModelManager manager) {
        return m_portfolio.getTarget(manager);
    }

    /** The FX contracts once they were received, else the portfolio's currency pairs. */
    ContractTable getCurrencyPairs() {
        return m_fx != null ? m_fx : m_portfolio.getCurrencyPairs();
    }
}
