package veldaren;

import javax.swing.DefaultCellEditor;

public class JTSDateCellEditor extends DefaultCellEditor
{
}
