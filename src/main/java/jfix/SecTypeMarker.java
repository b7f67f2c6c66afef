package jfix;

//SHELL
public class SecTypeMarker {
}
