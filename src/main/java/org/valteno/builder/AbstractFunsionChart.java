/*
 * Holds a chart's mode, settings and data, and keeps the rendered XML in one buffer that
 * subclasses fill through buildDataXML. The constructor renders once. Each setter replaces its
 * field and renders again. getDataXML renders again only when the buffer is empty, so changes made
 * directly to a held Chartinfo show up only after repaint.
 */
package org.valteno.builder;

import java.io.Serializable;

import org.valteno.FusionChart;
import org.valteno.frmework.exception.FusionChartException;
import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

public abstract class AbstractFunsionChart implements FusionChart, Serializable, Cloneable {
	protected int mode;
	protected Chartinfo chartinfo;
	protected DataBean databean;

	protected final StringBuffer SB_dataXML = new StringBuffer();
	
	public AbstractFunsionChart(int mode, Chartinfo chartinfo, DataBean databean) {
		this.mode = mode;
		if (chartinfo==null)
			chartinfo = new Chartinfo();
		this.chartinfo = chartinfo;
		this.databean = databean;
		
		// This runs the subclass's buildDataXML before the subclass constructor body has run, so
		// overrides may use only the inherited fields.
		init();
	}
	
	private void init(){
		buildDataXML();
	}
	
	protected abstract void buildDataXML();

	public void repaint() {
		// The buffer must be cleared first because buildDataXML appends; without this, each
		// repaint would add another <chart> element.
		SB_dataXML.delete(0, SB_dataXML.length());
		buildDataXML();
	}
	
	public int getChartMode() {
		return mode;
	}

	public Chartinfo getChartinfo() {
		return chartinfo;
	}

	public void setChartinfo(Chartinfo chartinfo) {
		if (chartinfo==null)
			throw new FusionChartException("Null 'chartinfo' argument.");
		this.chartinfo = chartinfo;
		repaint();
	}

	public DataBean getDataBean() {
		return databean;
	}

	public void setDataBean(DataBean databean) {
		if (databean==null)
			throw new FusionChartException("Null 'databean' argument.");
		this.databean = databean;
		repaint();
	}
	
	public String getDataXML(){
		if (SB_dataXML.length()==0)
			repaint();
		return SB_dataXML.toString();
	}
	
	public String toString(){
		return getDataXML();
	}
	
	public Object clone() throws CloneNotSupportedException{
		//Chartinfo是否有深克隆的必要？
		return super.clone();
	}
}
