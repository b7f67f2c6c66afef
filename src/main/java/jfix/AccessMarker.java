package jfix;

//SHELL
public class AccessMarker {
}
