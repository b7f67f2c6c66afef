package feature.volatilitylab.base;

/**
 * A volatility lab content that charts several contracts side by side.
 */
public interface MultiContractContent
{
	ComparisonContent getContractSelection();
}
