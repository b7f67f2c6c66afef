/*
 * Customization callback that leaves the frame untouched; FrameCustomizationCallback.NULL holds an
 * instance.
 */
package calvarel.risknav;

import javax.swing.JFrame;

final class NoOpFrameCustomizer implements FrameDefinition.FrameCustomizationCallback {
	@Override
	public void customizeFrame(JFrame frame) {
	}
}
