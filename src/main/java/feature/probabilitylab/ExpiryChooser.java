package feature.probabilitylab;

import optionmodel.SmartExpiry;

/**
 * Something that drives a lab through its expiries: an expiry can be chosen in it.
 */
public interface ExpiryChooser
{
   void selectExpiry(SmartExpiry expiry);
}
