package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;

/**
 * A table model that configures the renderer components of its cells.
 */
public interface CellRenderModel {

	void configureRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focus);
}
