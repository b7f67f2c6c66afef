/*
 * An Effect whose paint draws nothing, so the component's look stays unchanged.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;
import java.awt.Graphics;

import obtator.veldaren.effect.Effect;

/**
 * 空操作效果
 */
final class NoOpEffect extends Effect{
	NoOpEffect() {
	}

	@Override
	public void paint(Graphics g, Component comp) {
	}
}
