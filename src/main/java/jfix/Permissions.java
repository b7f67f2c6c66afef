package jfix;

//SHELL
public class Permissions {
}
