/*
 * Stand-in for the outside org.whatisjava utility library, which no registry serves: only the
 * members that this project calls.
 */
package org.whatisjava.data;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.whatisjava.javabean.DataBean;

public class Data {

	/**
	 * Maps each key to a String[] of that field's value in every row, in row order.
	 */
	public static Map changeMapListToVerticalMap(List mapList, String[] keys) {
		Map verticalMap = new HashMap();
		for (int k = 0; k < keys.length; k++) {
			String[] values = new String[mapList.size()];
			for (int i = 0; i < mapList.size(); i++)
				values[i] = (String) ((Map) mapList.get(i)).get(keys[k]);
			verticalMap.put(keys[k], values);
		}
		return verticalMap;
	}

	/**
	 * Each child element of the root is a row, and each child element of a row a field (its name
	 * to its text). The keys are the first row's field names in document order.
	 */
	public static DataBean getMapListByXml(File file) throws Exception {
		NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getDocumentElement().getChildNodes();
		List mapList = new ArrayList();
		List keys = new ArrayList();
		for (int i = 0; i < rows.getLength(); i++) {
			if (rows.item(i).getNodeType() != Node.ELEMENT_NODE)
				continue;
			Map row = new LinkedHashMap();
			NodeList fields = rows.item(i).getChildNodes();
			for (int j = 0; j < fields.getLength(); j++) {
				Node field = fields.item(j);
				if (field.getNodeType() != Node.ELEMENT_NODE)
					continue;
				row.put(field.getNodeName(), field.getTextContent());
				if (mapList.isEmpty())
					keys.add(field.getNodeName());
			}
			mapList.add(row);
		}
		return new DataBean(mapList, (String[]) keys.toArray(new String[keys.size()]));
	}
}
