package feature.probabilitylab;

/**
 * Something that an expiry can be chosen in, such as the expiry combo of the lab.
 */
interface ExpirySelector extends ExpiryChooser
{
}
