/*
 * Renders a single-series chart by wrapping getSingleDataString(false) in a <chart> tag with the
 * Chartinfo.toString attributes; only that flag sets it apart from the pie builder.
 */
package org.valteno.builder;

import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

public class SinglePlainFunsionChart extends AbstractFunsionChart {
	private static final long serialVersionUID = 1L;

	public SinglePlainFunsionChart(int mode, Chartinfo chartinfo, DataBean databean) {
		super(mode, chartinfo, databean);
	}
	
	protected void buildDataXML() {
		SB_dataXML.append("<chart ").append(chartinfo.toString()).append(">")
				  .append(databean.getSingleDataString(false)).append("</chart>");
	}
}
