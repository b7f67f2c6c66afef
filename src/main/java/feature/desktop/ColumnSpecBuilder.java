package feature.desktop;

/**
 * The layout of a desktop's frames, kept with the desktop's state when it is restored.
 */
public class ColumnSpecBuilder {
}
