package scanner.sidecar;

/**
 * What changed when a sidecar scanner window gets new content.
 */
public interface ContentState {
    /** The window runs another template. */
    boolean isTemplateChanged();

    /** The columns or the layout of the template changed. */
    boolean isLayoutChanged();

    /** The panels kept their update state, so it need not be applied again. */
    boolean isUpdateFlagKept();
}
