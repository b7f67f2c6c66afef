package ia.pnlcurves;

/**
 * Declares no members.
 */
final class PnlCurvesListenerFactory
{
}
