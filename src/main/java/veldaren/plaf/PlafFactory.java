package veldaren.plaf;

/**
 * Creates the builders of the look and feel.
 */
public final class PlafFactory
{
    private PlafFactory()
    {
    }

    public static ContentBuilder newContentBuilder()
    {
        return new ContentBuilder();
    }
}
