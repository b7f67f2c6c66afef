package obtator.jutils;

/**
 * Visits texts one by one.
 */
public interface StringVisitor
{
	void visit(String text);
}
