package feature.probabilitylab;

/**
 * Marks the package constructor of ProbabilityLabColorPool apart from its other constructors; no
 * instance is made, callers pass null.
 */
final class ColorPoolConstructorMarker
{
   private ColorPoolConstructorMarker()
   {
   }
}
