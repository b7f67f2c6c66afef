package feature.font;

/**
 * Source of the font type of a filter panel.
 */
public interface FontSource extends FontTypeProvider
{
}
