/*
 * Sets the owning validated text field's background to ComponentUtil's invalid or valid colour
 * each time its document reports a state change, so the field's colour follows its validity.
 */
package feature.combo;

import trader.common.ComponentUtil;

import obtator.trader.common.document.DocumentState;
import obtator.trader.common.document.DocumentStateListener;

class ColorStateListener implements DocumentStateListener
{
    final ValidatedTextField owner;

    ColorStateListener(ValidatedTextField MarkerRH)
    {
        owner = MarkerRH;
    }

    @Override
    public void onStateChanged(DocumentState state)
    {
        owner.setBackground(!state.isValid() ? ComponentUtil.INVALID_BACKGROUND : ComponentUtil.VALID_BACKGROUND);
    }
}
