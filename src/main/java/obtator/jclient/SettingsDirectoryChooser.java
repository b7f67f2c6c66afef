/*
 * File chooser for one settings directory, opening at dirName, with high-resolution fonts and a
 * localized title.
 */
package obtator.jclient;

import javax.swing.JFileChooser;

import obtator.FontScaling;
import obtator.i18n.I18n;
import obtator.veldaren.FileChooser;

class SettingsDirectoryChooser extends FileChooser {
	final LoginForm form;

	public SettingsDirectoryChooser(final LoginForm form, final String dirName) {
		super(dirName);
		this.form = form;
        this.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		setMultiSelectionEnabled(false);
		FontScaling.applyHighResFont(this);
		this.setDialogTitle(I18n.getString("Select_Settings_Directory"));
	}

}
