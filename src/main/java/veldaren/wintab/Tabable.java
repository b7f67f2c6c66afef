package veldaren.wintab;

import belvalio.AbstractContent;

/**
 * A window tab that shows a content, which can be replaced.
 */
public interface Tabable {

    void setContent(AbstractContent content);
}
