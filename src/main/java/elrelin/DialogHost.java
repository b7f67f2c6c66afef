package elrelin;

//SHELL
public class DialogHost {
}
