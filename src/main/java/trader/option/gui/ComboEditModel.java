package trader.option.gui;

import jclient.Instrument;

import veldaren.BladeEditableComboMode;

import trader.option.OptionTraderModel;

/**
 * Whether the combo of a page is being edited or only viewed, and the instrument it is built
 * on. A new instrument starts in view mode.
 */
class ComboEditModel {
	final OptionTraderModel model;
	private BladeEditableComboMode mode = BladeEditableComboMode.VIEW;
	private Instrument instrument;

	ComboEditModel(OptionTraderModel model) {
		this.model = model;
	}

	BladeEditableComboMode getMode() {
		return mode;
	}

	void setMode(BladeEditableComboMode mode) {
		this.mode = mode;
	}

	Instrument getInstrument() {
		return instrument;
	}

	void setInstrument(Instrument instrument) {
		this.instrument = instrument;
		mode = BladeEditableComboMode.VIEW;
	}

	/** Back to view mode. */
	void reset() {
		mode = BladeEditableComboMode.VIEW;
	}

	void destroy() {
		instrument = null;
		mode = BladeEditableComboMode.VIEW;
	}
}
