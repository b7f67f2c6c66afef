/*
 * Single-method check that reports whether something is valid.
 */
package portfolio.model;

interface ValidityCheck {
        boolean isValid();
    }
