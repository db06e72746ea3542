package org.valteno.frmework.exception;

/**
 * Thrown for an unknown chart mode or a null chart argument.
 */
public class FusionChartException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FusionChartException(String message) {
		super(message);
	}
}
