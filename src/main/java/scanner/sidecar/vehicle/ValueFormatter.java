/*
 * Adapts NumericFilterPanel.formatValue to PatternFilterProvider, formatting each double through
 * the owning panel.
 */
package scanner.sidecar.vehicle;

class ValueFormatter implements PatternFilterProvider {
    final NumericFilterPanel owner;

    ValueFormatter(final NumericFilterPanel panel) {
        this.owner = panel;
    }
    
    @Override
    public String format(final double v) {
        return NumericFilterPanel.formatValue(this.owner, v);
    }
}
