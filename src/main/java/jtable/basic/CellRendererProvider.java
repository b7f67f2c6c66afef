package jtable.basic;

/**
 * Supplies the renderer of a cell.
 */
public interface CellRendererProvider {
}
