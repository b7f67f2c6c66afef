package trader.common;

/**
 * A help page named by its topic.
 */
public class HelpTopic extends HelpPage
{
    public HelpTopic(String helpUrl)
    {
        super(helpUrl);
    }
}
