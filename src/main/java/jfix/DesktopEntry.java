package jfix;

//SHELL
public class DesktopEntry {
}
