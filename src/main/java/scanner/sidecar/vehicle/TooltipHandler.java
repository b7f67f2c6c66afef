package scanner.sidecar.vehicle;

/**
 * Turns a filter's label into the text of its tooltip or button. The text goes by three names;
 * an implementation gives getTooltip and the others reach it.
 */
public interface TooltipHandler {
    String getTooltip(String text);

    default String decorate(String text) {
        return getTooltip(text);
    }

    default String format(String text) {
        return getTooltip(text);
    }
}
