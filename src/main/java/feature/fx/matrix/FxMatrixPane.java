package feature.fx.matrix;

import trader.common.factory.ToolWindow;

/**
 * The FX matrix window of the application, registered with the application factory like its
 * other windows.
 */
public class FxMatrixPane implements ToolWindow
{
}
