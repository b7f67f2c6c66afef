package norrivio.attribs;

import belvalio.RoutingStrategy;

import jclient.Quote;

import norrivio.Attribute;

import trader.common.tag.ActionTag;

/**
 * The strategy by which smart routing picks the exchanges for the order.
 */
public class RoutingStrategyAttribute extends Attribute<RoutingStrategy> {

	private static final long serialVersionUID = 1L;

	public static final RoutingStrategyAttribute ATTRIBUTE = new RoutingStrategyAttribute();

	public RoutingStrategyAttribute()
	{
		super( -1, null, new ActionTag( "ROUTING_STRATEGY"));
	}

	@Override
	public String getValueString( Quote quote)
	{
		RoutingStrategy strategy = value();
		return strategy == null ? null : strategy.getCode();
	}

}
