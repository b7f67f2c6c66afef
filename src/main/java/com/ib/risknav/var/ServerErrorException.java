package com.ib.risknav.var;

import com.ib.jolt.util.DontObfuscate;

/**
 * Класс инкапсулирует ошибку обнаружинную сервером во время обработки запроса.
 */
@DontObfuscate
public class ServerErrorException extends Exception {

	/**
	 * Checked, so callers must handle or declare failures reported by the server.
	 */
	public ServerErrorException(final String message) {
		super(message);
	}
}
