package com.ib.jolt.gui;

import com.ib.jolt.util.DontObfuscate;

/**
 * A panel of a dialog that applies or drops its edits when the dialog is closed with OK or
 * Cancel.
 */
@DontObfuscate
public interface OKCancelProcessor
{
	void onOK();
	
	
	void onCancel();
}
