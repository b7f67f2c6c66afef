/*
 * Kinds of parsed markup pieces: start, end and simple tags, text, attributes.
 */
package jutils;

public enum StringUtilities$ParserFilter$FilterElements {
    START_TAG, END_TAG, SIMPLE_TAG, TEXT, ATTRIBUTES;
}
