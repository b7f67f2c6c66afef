package elrelin.batch;

//SHELL
public class BatchHandler {
}
