package obtator.jutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TokenizerTest
{
	@Test
	public void skipsEmptyTokensUnlessDelimitersAreReturned()
	{
		Tokenizer skip = new Tokenizer("a;;b", ";");
		assertEquals("a", skip.nextToken());
		assertEquals("b", skip.nextToken());
		assertNull(skip.nextToken());

		Tokenizer keep = new Tokenizer("a;;b", ";", true);
		assertEquals("a", keep.nextToken());
		assertEquals("", keep.nextToken());
		assertEquals("b", keep.nextToken());
		assertNull(keep.nextToken());
	}

	@Test
	public void skipsALeadingDelimiterOfSeveralCharacters()
	{
		Tokenizer t = new Tokenizer("::a::b", "::");
		assertEquals("a", t.nextToken());
		assertEquals("b", t.nextToken());
	}

	@Test
	public void hasMoreTokensStepsOverTrailingDelimiters()
	{
		Tokenizer t = new Tokenizer("x;", ";");
		assertTrue(t.hasMoreTokens());
		assertEquals("x", t.nextToken());
		assertFalse(t.hasMoreTokens());
	}
}
