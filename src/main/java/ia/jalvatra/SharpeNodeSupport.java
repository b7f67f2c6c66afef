package ia.jalvatra;

/**
 * Declares no members.
 */
final class SharpeNodeSupport
{
}
