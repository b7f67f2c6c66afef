package jutils;

public class OkDialog {
}
