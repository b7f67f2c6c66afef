package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to an option chain request: the months of the chain, each holding its strikes.
 */
public class OptionChain implements Response
{
	public static final OptionChain EMPTY = new OptionChain(Collections.<ChainNode>emptyList());

	private final List<ChainNode> m_nodes;

	public OptionChain(List<ChainNode> nodes)
	{
		m_nodes = Collections.unmodifiableList(new ArrayList<ChainNode>(nodes));
	}

	public List<ChainNode> getNodes()
	{
		return m_nodes;
	}
}
