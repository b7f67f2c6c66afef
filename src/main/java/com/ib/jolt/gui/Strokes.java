package com.ib.jolt.gui;

import com.ib.jolt.util.DontObfuscate;

import java.awt.BasicStroke;

/**
 * Stroke helpers.
 */
@DontObfuscate
public final class Strokes
{
	private Strokes()
	{
	}
	
	
	
	/** A copy of the stroke that draws with the given dash pattern, starting at its beginning. */
	public static BasicStroke withDashPattern( float[] dash, BasicStroke stroke)
	{
		return new BasicStroke( stroke.getLineWidth(), stroke.getEndCap(), stroke.getLineJoin(),
			stroke.getMiterLimit(), dash.clone(), 0f);
	}
}
