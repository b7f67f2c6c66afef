package jfix;

//SHELL
public class IconHolder {
}
