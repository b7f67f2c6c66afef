package feature.combo.arbitrage;

import belvalio.IPriceFormatter;

/**
 * Price formatter of merger arbitrage combos; charts name it as their formatter context.
 */
public class MergerArbComboFormatter implements IPriceFormatter
{
}
