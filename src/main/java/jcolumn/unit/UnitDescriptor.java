package jcolumn.unit;

import trader.order.Unit;

import obtator.jutils.ExceptionCauses;

/**
 * Contains a label string for a unit
 *
 */
public class UnitDescriptor {
	private final String label;
	private final boolean compact;
	private final Unit unit;
	private final boolean editable;
	
	public String getLabel() {
	    return label;
	}

	public boolean isCompact() {
	    return compact;
	}

	public Unit getUnit() {
	    return unit;
	}

	public boolean isEditable() {
	    return editable;
	}

	public UnitDescriptor(String name, Unit unit) {
	    this(name, false, unit);
	}

	public UnitDescriptor(final String name, final boolean compact, final Unit unit, final boolean editable) {
		this.label = name;
		this.compact = compact;
		this.unit = unit;
		this.editable = editable;
	    if (ExceptionCauses.count !=0){
	        PriceUnitCell.flipped =!PriceUnitCell.flipped;  
	    }
	    
	}
	
	public UnitDescriptor(final String name, final boolean compact, final Unit unit) {
	    this(name, compact, unit, true);
	}
}
