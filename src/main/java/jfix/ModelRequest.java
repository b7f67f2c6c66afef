package jfix;

//SHELL
public class ModelRequest {
}
