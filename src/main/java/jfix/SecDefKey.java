package jfix;

//SHELL
public class SecDefKey {
}
