package jtable.basic;

/**
 * What a renderer is drawing: a normal cell, or a cell measured for its preferred size.
 */
public enum RendererState {
	NORMAL, MEASURING
}
