/*
 * Renders a multi-series chart by wrapping the DataBean's multi-series text in a <chart> tag whose
 * attributes come from Chartinfo.toString.
 */
package org.valteno.builder;

import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

public class MultipeFunsionChart extends AbstractFunsionChart {
	private static final long serialVersionUID = 1L;

	public MultipeFunsionChart(int mode, Chartinfo chartinfo, DataBean databean) {
		super(mode, chartinfo, databean);
	}

	protected void buildDataXML() {
		SB_dataXML.append("<chart ").append(chartinfo.toString()).append(">")
				  .append(databean.getMultipeDataString()).append("</chart>");
	}
}
