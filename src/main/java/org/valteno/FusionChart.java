/*
 * Declares a chart that keeps a mode, a Chartinfo and a DataBean, and returns their combined XML
 * text.
 */
package org.valteno;

import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

public interface FusionChart {
	
	int getChartMode();

	void repaint();
	
	Chartinfo getChartinfo();
	void setChartinfo(Chartinfo chartinfo);
	
	DataBean getDataBean();
	void setDataBean(DataBean databean);
	
	String getDataXML();
}
