package trader.common.tag;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaggedCheckBoxTest
{
    @Test
    public void checkBoxOfTagWithoutValuesShowsItsTextAsItIs()
    {
        assertEquals("Don't ask {again}", new TaggedCheckBox(new Tag("DONT_ASK", "Don't ask {again}")).getText());
    }
}
