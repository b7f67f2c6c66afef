package veldaren.wintab;

import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import jclient.MarketDataContract;
import jclient.LookupOptions;
import jclient.LookupSource;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.InstrumentDetails;

import veldaren.contract.ComboBoxContainer;
import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditor;
import veldaren.contract.ContractEditorComponent;
import veldaren.contract.ContractSelection;
import veldaren.contract.ContractSelector;

/**
 * Context of a WinTab: where its contract is looked up, entered and shown. Implementations give
 * the lookup controller under one of its two names, and the contract editor through one of the
 * getters below; the others derive from it.
 */
public interface WintabContext {

	/**
	 * Controller used for contract lookups.
	 */
	default ContractLookupController getLookupController() {
		return getHost();
	}

	/**
	 * The lookup controller of the host, as {@link #getLookupController()}.
	 */
	default ContractLookupController getHost() {
		return getLookupController();
	}

	/**
	 * Container holding the contract combo, or null when the context has none.
	 */
	default ComboBoxContainer getComboContainer() {
		return null;
	}

	/**
	 * The contract combo box of the context, or null when it has none.
	 */
	default ContractComboBox getComboBox() {
		ComboBoxContainer container = getComboContainer();
		return container instanceof ContractComboBox ? (ContractComboBox) container : null;
	}

	/**
	 * The component in which the contract is entered.
	 */
	default ContractEditorComponent getContractEditor() {
		return getComboBox();
	}

	/**
	 * The component that shows the contract editor.
	 */
	default JComponent getComponent() {
		ContractEditorComponent editor = getContractEditor();
		return editor instanceof JComponent ? (JComponent) editor : null;
	}

	/**
	 * The contract selected in the editor, or null.
	 */
	default MarketDataContract getContract() {
		ContractEditorComponent editor = getContractEditor();
		return editor instanceof ContractEditor ? ((ContractEditor) editor).getContract() : null;
	}

	/**
	 * The selection of the contract editor.
	 */
	default ContractSelection getContractSelection() {
		return new ContractSelection(getContractEditor());
	}

	/**
	 * The control that selects the contract of the window.
	 */
	default ContractSelector getContractSelector() {
		return getComboBox();
	}

	/**
	 * Whether the contract can be entered now.
	 */
	default boolean isEnabled() {
		return true;
	}

	/**
	 * Whether the context follows the contract of its window group.
	 */
	default boolean isLinked() {
		return false;
	}

    /**
     * Provides the flavour of menu
     */
    ContractMenuFlavour getMenuFlavour();

    /**
     * @return true if specific context has an account panel
     */
    default boolean hasAccountPanel() {
        return getAccountSelector() != null;
    }

    /**
     * @return component representing account selector, null without an account panel
     */
    default JComponent getAccountSelector() {
        return null;
    }

    /** The kinds of contracts that a lookup looks for; empty for any. */
    default List<InstrumentDetails> getSecurityTypes() {
        return Collections.emptyList();
    }

    /** Where the lookups of the context start; none unless the context names it. */
    default LookupSource getLookupMode() {
        return null;
    }

    /** What the lookups keep of the definitions found, as a SecDefPredicate; null keeps all. */
    default Object getFilterCriteria() {
        return null;
    }

    /** How the answer of a lookup is used; null for the default. */
    default LookupOptions getLookupOptions() {
        return null;
    }

    /** The id of the window that holds the context; null when the context names none. */
    default String getWindowId() {
        return null;
    }

    /** The group of windows that the context is linked with; null when it is in none. */
    default String getLinkGroup() {
        return null;
    }

    /** What the lookups of the context keep of the contracts found, as {@link #getFilterCriteria()}. */
    default Object getContractFilter() {
        return getFilterCriteria();
    }

    /** Where the contract that a lookup of the context finds is placed: its contract editor. */
    default ContractEditorComponent getPlacement() {
        return getContractEditor();
    }
}
