package feature.complex;

import belvalio.ComplexFlavor;
import trader.common.factory.Contract2;

/**
 * Manages the complex windows of the application in one flavor.
 */
public class ComplexManager implements Contract2 {
    private final ComplexFlavor flavor;

    public ComplexManager(ComplexFlavor flavor) {
        this.flavor = flavor;
    }

    public ComplexFlavor getFlavor() {
        return flavor;
    }
}
