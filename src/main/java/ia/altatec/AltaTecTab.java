package ia.altatec;

import ia.altatec.model.AltaTecModel;

/**
 * A part of an option modeling window that edits its content and tells its model.
 */
public interface AltaTecTab {

    AltaTecContent getOrMakeContent();

    AltaTecModel getModel();
}
