package jutils;

public class HtmlUtils {
}
