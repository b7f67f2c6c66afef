package elrelin;

//SHELL
public class ReversePositionOperation {
}
