package jfix;

//SHELL
public class AssetType {
}
