/*
 * Stand-in for the outside org.whatisjava utility library, which no registry serves: only the
 * members that this project calls.
 */
package org.whatisjava.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class Arithmetic {

	/**
	 * The distinct values of the array, in order of first appearance.
	 */
	public static List trimStrArrSame(String[] arr) {
		return new ArrayList(new LinkedHashSet(Arrays.asList(arr)));
	}
}
