package feature.probabilitylab.model;

/**
 * The mode that a strategy row of the lab is shown in: one of the {@link ViewMode}s, or PENDING
 * while the row waits for its first result.
 */
public interface DisplayMode {
    DisplayMode PENDING = new DisplayMode() {
        @Override
        public String toString() {
            return "PENDING";
        }
    };
}
