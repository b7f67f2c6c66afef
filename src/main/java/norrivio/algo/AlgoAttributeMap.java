package norrivio.algo;

import java.util.LinkedHashMap;

/**
 * The parameters of an algo order, each value under its parameter name, in the order they were
 * given.
 */
public class AlgoAttributeMap extends LinkedHashMap<String, String> {

	private static final long serialVersionUID = 1L;

}
