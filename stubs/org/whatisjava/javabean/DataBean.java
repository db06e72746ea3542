/*
 * Stand-in for the outside org.whatisjava utility library, which no registry serves: only the
 * members that this project calls.
 */
package org.whatisjava.javabean;

import java.util.List;

public class DataBean {
	private List data;
	private String[] keys;

	public DataBean(List data, String[] keys) {
		this.data = data;
		this.keys = keys;
	}

	/**
	 * The rows, each a Map from field name to String value.
	 */
	public List getData() {
		return data;
	}

	public String[] getKeys() {
		return keys;
	}
}
