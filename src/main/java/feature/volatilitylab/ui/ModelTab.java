package feature.volatilitylab.ui;

/**
 * A tab of the volatility lab that shows a model; its titles are made by a TitleProvider.
 */
public interface ModelTab
{
}
