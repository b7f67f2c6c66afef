package jutils;

public class DownloadCompleteTask {
}
