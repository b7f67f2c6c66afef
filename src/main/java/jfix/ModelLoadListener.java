package jfix;

//SHELL
public class ModelLoadListener {
}
