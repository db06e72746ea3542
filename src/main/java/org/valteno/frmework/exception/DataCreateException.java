package org.valteno.frmework.exception;

/**
 * Thrown when the data source cannot be turned into chart XML.
 */
public class DataCreateException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DataCreateException(String message, Throwable cause) {
		super(message, cause);
	}
}
