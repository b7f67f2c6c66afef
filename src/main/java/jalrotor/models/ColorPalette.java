package jalrotor.models;

//SHELL
public class ColorPalette {
}
