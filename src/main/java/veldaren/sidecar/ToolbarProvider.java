package veldaren.sidecar;

/**
 * A component that a tool bar layout takes its buttons from.
 */
public interface ToolbarProvider {
}
