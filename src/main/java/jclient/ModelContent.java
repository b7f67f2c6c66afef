package jclient;

public class ModelContent {
}
