/*
 * Animation that swaps one child of a container for another through the container's
 * ReplaceableComponentLayout. Start hands both children to the layout, each progress step sets the
 * layout's progress and re-validates the parent, and finish removes the old child and commits the
 * new one.
 */
package feature.notification;

import java.awt.Component;

import javax.swing.JComponent;

import jutils.thread.AnimationTask;

public class ReplaceComponentAnimation extends AnimationTask<Component> {

	private static final int START_FRAME = 12;
	private static final int END_FRAME = 22;

	private ReplaceableComponentLayout layout;
	private Component previousContent;
	private Component newContent;
	private Component parent;

	public ReplaceComponentAnimation(JComponent _parent, Component _previousContent, Component _newContent) {
		super(_parent, START_FRAME, END_FRAME);
		// Other layout managers are rejected here because every animation step calls into this
		// layout.
		if (_parent.getLayout() instanceof ReplaceableComponentLayout) {
			layout = (ReplaceableComponentLayout) _parent.getLayout();
			previousContent = _previousContent;
			newContent = _newContent;
			parent = _parent;
		} else {
			throw new IllegalArgumentException("Parent should have " + ReplaceableComponentLayout.class.getSimpleName());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		layout.replaceComponents(previousContent, newContent);
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		((JComponent) parent).remove(previousContent);
		layout.finishReplacement();
	}

	@Override
	protected void onProgress(double _progress) {
		layout.setProgress(_progress);
		parent.invalidate();
		parent.validate();
	}
}
