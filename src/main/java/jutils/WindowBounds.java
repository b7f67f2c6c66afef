/*
 * Persists a component's position and size as four integer settings in one section of a
 * SettingsStore. storeBounds writes the component's current bounds, and restoreBounds applies the
 * stored ones. Position defaults to 0, 0 and size to the constructor's defaults.
 */
package jutils;

import java.awt.Component;

import obtator.belvalio.SettingEntry;
import obtator.belvalio.SettingsStore;

public class WindowBounds  {

	private SettingEntry xSetting;
	private SettingEntry ySetting;
	private SettingEntry heightSetting;
	private SettingEntry widthSetting;
	
	public int getX() { 
		return this.xSetting.getInt(); 
	}

	public int getY() { 
		return this.ySetting.getInt(); 
	}
	
	public int getHeight() { 
		return this.heightSetting.getInt(); 
	}
	
	public int getWidth() { 
		return this.widthSetting.getInt(); 
	}

	
	public WindowBounds(SettingsStore iniFile, String section, int defaultWidth, int defaultHeight) {		
		this.xSetting = new SettingEntry(iniFile, section, "X", 0);
		this.ySetting = new SettingEntry(iniFile, section, "Y", 0);
		this.widthSetting  = new SettingEntry(iniFile, section, "Width", defaultWidth);
		this.heightSetting = new SettingEntry(iniFile, section, "Height", defaultHeight);
	}
	
	public void storeBounds(Component component) {
		this.xSetting.setInt(component.getX());
		this.ySetting.setInt(component.getY());
		this.widthSetting.setInt(component.getWidth());
		this.heightSetting.setInt(component.getHeight());
	}
	
	public void restoreBounds(Component component) {
		// A stored size of 0 by 0 counts as unset and keeps the component's current size; if
		// either side is nonzero, both are applied.
		if (this.heightSetting.getInt() != 0 || this.widthSetting.getInt() != 0) {
			component.setSize(widthSetting.getInt(), heightSetting.getInt());
		}
		// The location is applied even when the size step is skipped.
		component.setLocation(xSetting.getInt(), ySetting.getInt());
	}
	
	public void logBounds() {
		ErrorLog.log("x = " + getX() + " " + "y = " + getY() + " " + "m_width = " + getWidth() + " " + "m_height = " + getHeight());
	}
}
