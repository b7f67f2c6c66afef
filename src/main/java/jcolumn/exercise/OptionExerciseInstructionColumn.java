/*
 * Shows a composite exercise-instruction column built from a leading part and an instruction part.
 * Editability, the editor, value writes and editor setup are delegated to the instruction part's
 * column. In mode 0, clicks pass the clicked part index to
 * OptionExerciseTableModel.applyInstruction. isCellEditable lays the renderer out at cell size to
 * test whether the table's last click fell within its first component. The comparator is created
 * lazily and cached in a field.
 */
package jcolumn.exercise;

import feature.optionexercise.data.OptionExerciseRow;
import feature.optionexercise.data.OptionExerciseTableModel;
import feature.optionexercise.instruction.OptionExerciseInstruction;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.CustomTable;
import jclient.Quote;
import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.Layout;
import jcolumn.ColumnCategory;
import jcolumn.composite.CompositeOrderColumn;
import jcolumn.composite.CompositeRenderer;
import jcolumn.composite.CompositeParts;
import jcolumn.sort.SortKey;

import jtable.basic.EditableColumn;
import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class OptionExerciseInstructionColumn extends CompositeOrderColumn
		implements EditableColumn {
       
    private transient Comparator<ClientContext> comparator;
					
    public OptionExerciseInstructionColumn() {
        super(3955, null, ColumnCategory.EXERCISE_INSTRUCTION);
        setWidth(102);
    }

    @Override
    public int getHorizontalAlignment() {
        // 11 is SwingConstants.TRAILING.
        return 11;
    }
    
    @Override
    public int getMinWidth() {
        return 90;
    }
    
    @Override
	public void init(AppContext appCtx, Layout configLayout, int columnKey) {
		// Parts are added before super.init, in the order leading then instruction.
		addPart(CompositeParts.LEADING_PART);
		addPart(CompositeParts.INSTRUCTION_PART);

		// INSTRUCTION_PART is a static shared part, so this property is set for every column that
		// uses it.
		CompositeParts.INSTRUCTION_PART.putClientProperty("AlternatingRowHighlight", Boolean.TRUE);
		setDescription(TimeTagLabels.EXERCISE_INSTRUCTION_DESCRIPTION.text());

		// columnKey is ignored: the fixed key 3955, the same as the constructor's first argument,
		// is always passed up.
		super.init(appCtx, configLayout, 3955);
	}

    @Override
    public boolean isSelectable(ClientTableModel model) {
        return false;
    }
	
	public String getDescription(Quote quote) {
		return TimeTagLabels.EXERCISE_INSTRUCTION_HEADER.text();
	}

	@Override
	public final void handleClick(ClientTableModel model, Object entity,
			MouseEvent ev) {
            // In modes other than 0 a click does nothing, not even the superclass handling. In
            // mode 0 with an OptionExerciseTableModel, a false result from applyInstruction stops
            // the click before super.handleClick runs.
            int mode = OptionExerciseInstructionEntryColumn.mode;

            if (mode==0) {
		if (model instanceof OptionExerciseTableModel) {
                   
                    OptionExerciseRow ec = (OptionExerciseRow) entity;            
                    
                    int clickedColumnIndex = getClickedPartIndex(model, entity, ev);
                    
                    OptionExerciseTableModel optMgr = (OptionExerciseTableModel) model;
                    
                    if (mode==0) {
                        if (optMgr.applyInstruction(ec, clickedColumnIndex, OptionExerciseInstruction.NONE)==false) {
                            return;
                        }
                    }
		}
            
            super.handleClick(model, entity, ev);
            }

	}

	@Override
	public String getCellTooltip(ClientTableModel model, Object entity,
			 MouseEvent ev) {
		return super.getCellTooltip(model, entity, ev);
	}
	
        @Override
        public String getHeaderText() {
		return TimeTagLabels.EXERCISE_INSTRUCTION_HEADER.text();
	}
       
    @Override
    public final String getTooltip(ClientTableModel model) {
	return TimeTagLabels.EXERCISE_INSTRUCTION_TOOLTIP.text();
    }
	
    // Editable only when the last click point lies within the first part of the composite renderer
    @Override
    public boolean isCellEditable(ClientTableModel model, Object entity) {
         
        int mode = OptionExerciseInstructionEntryColumn.mode;
        
        // The instruction part's own editability is checked first, and in modes other than 0 it is
        // the whole answer.
        boolean isAfterColumnEntityVisible = CompositeParts.INSTRUCTION_PART.column().isCellEditable(model, entity);
        
        if (mode==0) {
            if (isAfterColumnEntityVisible==false) {
                return false;
            }
            if (model instanceof OptionExerciseTableModel==false) {
                return false;
            }
        } else {
            return isAfterColumnEntityVisible;
        }
	
        OptionExerciseTableModel optMgr = (OptionExerciseTableModel) model;
       
        CustomTable table;
        
        if (mode==0) {
            
            table = optMgr.getTable();
            // Mode 0 needs both the table and its last click point, and either being null makes
            // the cell non-editable.
            if (table==null) {
		return false;
            }
       
            Point clickPoint = table.getLastClickPoint();
        
            if (clickPoint==null) {
		return false;
            }

            TableCellRenderer tRender = getRenderer(model);
            if (mode==0) {
                if (tRender instanceof CompositeRenderer==false) {
                    ErrorLog.warn("Unexpected renderer:" + tRender);
                    return false;
                }
            }

            CompositeRenderer compRenderer = (CompositeRenderer) tRender;
            // The renderer is configured for this entity before layout, so the child sizes reflect
            // this row's content.
            configureRenderer(model, entity, compRenderer, false, false);

            // The bounds come from row 0 of the clicked table column.
            // Width and height size the renderer, and x is the origin for the click offset.
            Rectangle cellBounds = table.getCellRect(0,
						table.columnAtPoint(clickPoint), true);
        
            // Placing it at the origin with the cell's size and then validating lays out the
            // children, so component 0's bounds are measured in cell coordinates.
            compRenderer.setBounds(new Rectangle(0, 0, cellBounds.width, cellBounds.height));
            compRenderer.validate();

            // dx is the click's offset inside the cell. With the cell at x 200 and a click at x
            // 230, dx is 30; a first component 25 wide rejects the edit, and one 40 wide allows
            // it.
            int dx = clickPoint.x - cellBounds.x;

            if (mode==0) {
		if (compRenderer.getComponentCount() <= 0) {
                    return false;
                }
            }
       
            Component teq = compRenderer.getComponent(0);

            Rectangle compBounds = teq.getBounds();

            if (mode==0) {
                // A click exactly at the component's right edge (dx == width) still counts as
                // inside.
                if (dx > compBounds.width) {
                    return false;
                }
            }
       }
      
        // In mode 0 this is reached only after every check above passes; other modes returned
        // earlier.
        return true;

    }

	@Override
	public TableCellEditor getCellEditor(ClientTableModel model,
			Object entity) {
		// The editor, its setup and value writes all go to the instruction part's column, so edits
		// act on that part alone.
		return CompositeParts.INSTRUCTION_PART.column().getCellEditor(model, entity);
	}

	@Override
	public void configureEditor(ClientTableModel model, Object entity,
			Component w, boolean isSelected) {
		CompositeParts.INSTRUCTION_PART.column().configureEditor(model, entity, w, isSelected);
	}

	@Override
	public void setValue(ClientTableModel model, Object entity,
			Object aValue) {
		CompositeParts.INSTRUCTION_PART.column().setValue(model, entity, aValue);
	}

	@Override
	public Comparator<ClientContext> getComparator(
			SortKey sortKey) {
            // sortKey is ignored. In mode 0 the comparator is built once and then reused. Other
            // modes return whatever is cached without creating one.
            int mode = OptionExerciseInstructionEntryColumn.mode;
       
            Comparator<ClientContext> cmp = comparator;
            
            if (mode == 0) {           
		if (cmp == null) {
                    comparator = new ExerciseInstructionComparator(this);
                }
            
                cmp = comparator;
            }
            
            return cmp;
   	}
}
