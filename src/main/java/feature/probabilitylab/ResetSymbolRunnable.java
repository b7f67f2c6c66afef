/*
 * Runnable that resets the controller's symbol model to the default symbol and sets the symbol
 * combo's selection to "*".
 */
package feature.probabilitylab;

class ResetSymbolRunnable implements Runnable
{
    final ProbLabController owner;

    ResetSymbolRunnable(ProbLabController c)
    {
        owner = c;
    }

    @Override
    public void run()
    {
        ProbLabController.getSymbolModel(owner).setSymbol(ProbLabController.getDefaultSymbol());
        ProbLabController.getSymbolCombo(owner).setSelectedItem("*");
    }
}
