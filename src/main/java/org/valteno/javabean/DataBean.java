/*
 * Turns chart source data into XML fragments of set, category and dataset elements, reading either
 * a list of row maps or a map of column arrays. The constructors or the setMapList and
 * setVerticalMap setters choose the layout and record it in dataOrientation, and the two public
 * string methods dispatch on that flag to a matching private builder. Every builder reads keys the
 * same way: keys[0] names the category column, keys[1] the series column and keys[2] the value
 * column. Every builder wraps its failures in DataCreateException.
 */
package org.valteno.javabean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.valteno.frmework.exception.DataCreateException;
import org.whatisjava.data.Data;
import org.whatisjava.util.Arithmetic;

/**
 * 图表数据处理Bean. 数据可以是二维表结构，或三维表结构.
 * 
 */
public class DataBean implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	/**
	 * Rows as maps from column name to String value; read when dataOrientation is true.
	 */
	private List mapList;
	/**
	 * Column name to String array, with one entry per row at the same index; the multi-series path
	 * over mapList also overwrites this field with its converted data.
	 */
	private Map verticalMap;  
	private String[] keys;
	//true=mapList, false=verticalMap
	private boolean dataOrientation; 

	protected class DataMap {
		String key;
		double value;		
	}

	public DataBean() {
	}

	public DataBean(List mapList, String[] keys) {
		this.mapList = mapList;
		this.keys = keys;
		dataOrientation = true;
	}

	public DataBean(Map verticalMap, String[] keys) {
		this.verticalMap = verticalMap;
		this.keys = keys;
		dataOrientation = false;
	}

	/**
	 * @param pie pie=true 以饼状图形式返回
	 * @return String
	 */
	public String getSingleDataString(boolean pie) {
		// Pie output groups by the series column keys[1], plain output by the category column
		// keys[0]; both sum the values in keys[2].
		return dataOrientation ? (pie ? getSinglePieDataStringByMapList()
				: getSinglePlainDataStringByMapList())
				: (pie ? getSinglePieDataStringByVerticalMap()
						: getSinglePlainDataStringByVerticalMap());
	}

	public String getMultipeDataString() {
		return dataOrientation ? getMultipeDataStringByMapList()
				: getMultipeDataStringByVerticalMap();
	}

	// 普通的一根柱状
	private String getSinglePlainDataStringByMapList() {
		try {
			StringBuffer sb = new StringBuffer();
			String x_axis;
			String y_axis;
			List dataMapList = new ArrayList();
			// Sums values per distinct label, keeping labels in first-seen order: rows (A,5),
			// (B,2), (A,3) give A=8 then B=2.
			for (int i = 0; i < mapList.size(); i++) {
				Map map = (Map) mapList.get(i);
				x_axis = (String) map.get(keys[0]);
				y_axis = (String) map.get(keys[2]);
				// Breaking out of the labelled block skips the code that appends a new entry, so a
				// label already seen only accumulates.
				OUT: {
					for (int j = 0; j < dataMapList.size(); j++) {
						DataMap dataMap = (DataMap) dataMapList.get(j);
						if (x_axis.equals(dataMap.key)) {
							// A null or blank value adds 0; any other text that Double.parseDouble
							// rejects throws and is wrapped below. A null label throws
							// NullPointerException at equals, which is wrapped too.
							dataMap.value += (y_axis != null && y_axis.trim().length() > 0) ? Double
									.parseDouble(y_axis)
									: 0;
							break OUT;
						}
					}
					DataMap dataMap = new DataMap();
					dataMap.key = x_axis;
					dataMap.value = (y_axis != null && y_axis.trim().length() > 0) ? Double
							.parseDouble(y_axis)
							: 0;
					dataMapList.add(dataMap);
				}
			}
			for (int i = 0; i < dataMapList.size(); i++) {
				DataMap dataMap = (DataMap) dataMapList.get(i);
				sb.append("<set label='").append(Chartinfo.escapeXml(dataMap.key)).append("' value='")
						.append(dataMap.value).append("'/>");
			}
			return sb.toString();
		} catch (Exception e) {
			// Any failure, including a ClassCastException when a cell is not a String or an index
			// error when keys is too short, surfaces as DataCreateException with the cause
			// attached.
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	// 普通的一根饼状
	private String getSinglePieDataStringByMapList() {
		try {
			StringBuffer sb = new StringBuffer();
			String z_axis;
			String y_axis;
			List dataMapList = new ArrayList();
			for (int i = 0; i < mapList.size(); i++) {
				Map map = (Map) mapList.get(i);
				// Same grouping as the plain builder, but keyed on the series column instead of
				// the category column.
				z_axis = (String) map.get(keys[1]);
				y_axis = (String) map.get(keys[2]);
				OUT: {
					for (int j = 0; j < dataMapList.size(); j++) {
						DataMap dataMap = (DataMap) dataMapList.get(j);
						if (z_axis.equals(dataMap.key)) {
							dataMap.value += (y_axis != null && y_axis.trim().length() > 0) ? Double
									.parseDouble(y_axis)
									: 0;
							break OUT;
						}
					}
					DataMap dataMap = new DataMap();
					dataMap.key = z_axis;
					dataMap.value = (y_axis != null && y_axis.trim().length() > 0) ? Double
							.parseDouble(y_axis)
							: 0;
					dataMapList.add(dataMap);
				}
			}
			for (int i = 0; i < dataMapList.size(); i++) {
				DataMap dataMap = (DataMap) dataMapList.get(i);
				sb.append("<set label='").append(Chartinfo.escapeXml(dataMap.key)).append("' value='").append(dataMap.value).append("'/>");
			}
			return sb.toString();
		} catch (Exception e) {
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	private String getSinglePlainDataStringByVerticalMap() {
		try {
			StringBuffer sb = new StringBuffer();
			String[] x_axis = (String[]) verticalMap.get(keys[0]);
			String[] y_axis = (String[]) verticalMap.get(keys[2]);
			// Each entry of this list becomes one output label; the inner loop rescans the full
			// column so every row carrying that label contributes to its sum.
			List x_axis_trim = Arithmetic.trimStrArrSame(x_axis);
			double sum = 0.0d;
			String x_axis_temp;
			for (int i = 0; i < x_axis_trim.size(); i++) {
				x_axis_temp = (String) x_axis_trim.get(i);
				for (int j = 0; j < x_axis.length; j++) {
					if (x_axis_temp.equals(x_axis[j])) {
						sum += (y_axis[j] != null && y_axis[j].trim().length() > 0) ? Double
								.parseDouble(y_axis[j])
								: 0;
					}
				}
				sb.append("<set label='").append(Chartinfo.escapeXml(x_axis_temp)).append("' value='").append(sum).append("'/>");
				// Reset per label so one total does not carry over into the next set element.
				sum = 0.0d;
			}
			return sb.toString();
		} catch (Exception e) {
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	private String getSinglePieDataStringByVerticalMap() {
		try {
			StringBuffer sb = new StringBuffer();
			String[] z_axis = (String[]) verticalMap.get(keys[1]);
			String[] y_axis = (String[]) verticalMap.get(keys[2]);
			List z_axis_trim = Arithmetic.trimStrArrSame(z_axis);
			double sum = 0.0d;
			String z_axis_temp;
			for (int i = 0; i < z_axis_trim.size(); i++) {
				z_axis_temp = (String) z_axis_trim.get(i);
				for (int j = 0; j < z_axis.length; j++) {
					if (z_axis_temp.equals(z_axis[j])) {
						sum += (y_axis[j] != null && y_axis[j].trim().length() > 0) ? Double
								.parseDouble(y_axis[j])
								: 0;
					}
				}
				sb.append("<set label='").append(Chartinfo.escapeXml(z_axis_temp)).append("' value='").append(sum).append("'/>");
				sum = 0.0d;
			}
			return sb.toString();
		} catch (Exception e) {
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	// 多根柱状
	private String getMultipeDataStringByMapList() {
		try {			
			// Reuses the column builder by converting rows first; dataOrientation stays true, so
			// the overwritten verticalMap is rebuilt on every call.
			verticalMap = Data.changeMapListToVerticalMap(mapList, keys);
			return getMultipeDataStringByVerticalMap();
		} catch (DataCreateException dsce) {
			throw dsce;
		} catch (Exception e) {
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	private String getMultipeDataStringByVerticalMap() {
		try {
			StringBuffer sb = new StringBuffer();
			String x_axis[] = (String[]) verticalMap.get(keys[0]);
			String z_axis[] = (String[]) verticalMap.get(keys[1]);
			String y_axis[] = (String[]) verticalMap.get(keys[2]);
			// The category list fixes the order of category elements and of the set elements
			// inside each dataset, so set positions line up with categories.
			List x_axis_trim = Arithmetic.trimStrArrSame(x_axis);
			List z_axis_trim = Arithmetic.trimStrArrSame(z_axis);
			sb.append("<categories>");
			for (int i = 0; i < x_axis_trim.size(); i++) {
				sb.append("<category label='").append(Chartinfo.escapeXml((String) x_axis_trim.get(i))).append("'/>");
			}
			sb.append("</categories>");
			String x_axis_name;
			String z_axis_name;
			String value;
			double d_value;
			for (int i = 0; i < z_axis_trim.size(); i++) {
				z_axis_name = (String) z_axis_trim.get(i);
				sb.append("<dataset seriesName='").append(Chartinfo.escapeXml(z_axis_name)).append("'>");
				for (int j = 0; j < x_axis_trim.size(); j++) {
					   x_axis_name = (String) x_axis_trim.get(j);
					   value=null;
					 for (int k = 0; k < x_axis.length; k++) {
					   // Takes the first row matching both category and series rather than summing
					   // duplicates; a pair with no row yields 0, so every dataset has one set per
					   // category. Example: for series S1 with rows (Jan,S1,4) and (Jan,S1,6) and
					   // no Feb row, the values are 4 and 0.
					   if (x_axis[k].equals(x_axis_name)&&z_axis[k].equals(z_axis_name)) {
						 value=y_axis[k];
						 break;
					   }
					 }
					 d_value=(value != null && (value = value.trim()).length() > 0) ? Double.parseDouble(value):0;
					 sb.append("<set value='").append(d_value).append("'/>");
				}
				sb.append("</dataset>");
			}
			return sb.toString();
		} catch (Exception e) {
			throw new DataCreateException("数据源不符合数据集组合规则!!!" + e, e);
		}
	}

	/**
	 * Object.clone copies fields shallowly, so the clone shares the same list, map and keys array.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	public String[] getKeys() {
		return keys;
	}

	public void setKeys(String[] keys) {
		this.keys = keys;
	}

	public List getMapList() {
		return mapList;
	}

	/**
	 * Switching the source also switches the orientation flag; setKeys leaves the flag untouched.
	 */
	public void setMapList(List mapList) {
		this.mapList = mapList;
		dataOrientation = true;
	}

	public Map getVerticalMap() {
		return verticalMap;
	}

	public void setVerticalMap(Map verticalMap) {
		this.verticalMap = verticalMap;
		dataOrientation = false;
	}

	public boolean isDataOrientation() {
		return dataOrientation;
	}

	public static void main(String[] args) throws Exception {
		File file = new File("E:/project/java/smartchart_1.0/JavaSource/org/smart/chart/chart_test_1.xml");
		// Loads rows and keys from an XML file through Data and prints the multi-series output
		// built from them.
		org.whatisjava.javabean.DataBean databean = Data.getMapListByXml(file);		
		DataBean db = new DataBean((List) databean.getData(), databean.getKeys());
		System.out.println(db.getMultipeDataString());
	}
}
