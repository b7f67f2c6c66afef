package feature.complex;

import belvalio.ComplexFlavor;

/**
 * Manages the complex windows of the application in one flavor.
 */
public class ComplexManager {
    private final ComplexFlavor flavor;

    public ComplexManager(ComplexFlavor flavor) {
        this.flavor = flavor;
    }

    public ComplexFlavor getFlavor() {
        return flavor;
    }
}
