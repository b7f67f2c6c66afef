package obtator.jutils;

import java.util.Vector;

/**
 * Keys and values in order.
 */
public class KeyValueList extends Vector<KeyValue>
{
	private static final long serialVersionUID = 1L;
}
