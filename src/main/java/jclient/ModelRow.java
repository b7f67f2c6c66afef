package jclient;

public class ModelRow {
}
