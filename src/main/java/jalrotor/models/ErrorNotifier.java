package jalrotor.models;

import javax.swing.JOptionPane;

import jfix.ModelResponse;

/**
 * Shows the user the error the server gave for a model request.
 */
class ErrorNotifier implements Runnable
{
	final ModelManager manager;
	final ModelResponse response;

	ErrorNotifier(ModelManager manager, ModelResponse response)
	{
		this.manager = manager;
		this.response = response;
	}

	@Override
	public void run()
	{
		JOptionPane.showMessageDialog(null, response.getError(), "Models", JOptionPane.ERROR_MESSAGE);
	}
}
