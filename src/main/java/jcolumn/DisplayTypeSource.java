/*
 * Fixes DisplayTypeColumn's type parameter to scanner's DisplayType and adds no members.
 */
package jcolumn;

import scanner.DisplayType;

public interface DisplayTypeSource extends DisplayTypeColumn<DisplayType> {


}
