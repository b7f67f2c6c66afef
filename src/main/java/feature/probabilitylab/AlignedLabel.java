package feature.probabilitylab;

/**
 * A header label that keeps its own horizontal alignment; a header that paints several columns
 * as one restores the alignment from it.
 */
public interface AlignedLabel
{
   /** The horizontal alignment, one of the SwingConstants values. */
   int getAlignment();
}
