/*
 * Callback that does nothing on success. On failure, it shows a message over the component made of
 * the error label text, a colon and the throwable's message.
 */
package feature.portfoliobuilder.ui;

import javax.swing.JComponent;

import jutils.ErrorLog;
import jutils.async.Callback;

import trader.common.tag.TimeTagLabels;

final class ErrorDialogCallback implements Callback<Boolean>
{

    final JComponent component;

    ErrorDialogCallback(JComponent jcomponent)
    {
        super();
        component = jcomponent;
    }


    @Override
    public void onSuccess(Boolean result)
    {
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // A throwable with a null message shows the text "null" after the colon, since
        // StringBuilder appends null that way.
        ErrorLog.showMessage(component, (new StringBuilder()).append(TimeTagLabels.ERROR.text()).append(": ").append(throwable.getMessage()).toString(), 2, true);
    }
}
