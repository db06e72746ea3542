/*
 * Maps an integer mode from ChartModes to one of three FusionChart builders. The builders differ
 * only in which DataBean text they wrap in the <chart> tag: single-series with flag false,
 * single-series with flag true, or multi-series. An unknown mode fails at once with a
 * FusionChartException instead of producing a chart. The main method shows the whole flow: rows
 * become maps, the maps become a DataBean, and one bean is rendered by two modes.
 */
package org.valteno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valteno.builder.MultipeFunsionChart;
import org.valteno.builder.SinglePieFunsionChart;
import org.valteno.builder.SinglePlainFunsionChart;
import org.valteno.frmework.exception.FusionChartException;
import org.valteno.javabean.ChartModes;
import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

public class FusionChartFactory {
	
	/**
	 * The class has only static methods, so the private constructor stops anyone from creating
	 * instances.
	 */
	private FusionChartFactory(){}
	public static FusionChart getFusionChart(int mode, DataBean databean){
		// A fresh default Chartinfo is used, so the XML carries the defaults set by Chartinfo's
		// field initialisers.
		return getFusionChart(mode, new Chartinfo(), databean);
	}

	public static FusionChart getFusionChart(int mode, Chartinfo chartinfo, DataBean databean){
		// The builder's constructor renders the XML at once, so any failure inside DataBean shows
		// up during this call and not later.
		switch(mode){
			case ChartModes.Area2D:
			case ChartModes.Bar2D:
			case ChartModes.Column2D:
			case ChartModes.Column3D:
			case ChartModes.Line:
				return new SinglePlainFunsionChart(mode, chartinfo, databean);
				
			case ChartModes.Doughnut2D:
			case ChartModes.Doughnut3D:
			case ChartModes.Pie2D:
			case ChartModes.Pie3D:
			case ChartModes.SSGrid:
				return new SinglePieFunsionChart(mode, chartinfo, databean);
				
			case ChartModes.MSArea:
			case ChartModes.MSBar2D:
			case ChartModes.MSBar3D:
			case ChartModes.MSColumn2D:
			case ChartModes.MSColumn3D:
			case ChartModes.MSColumn3DLineDY:
			case ChartModes.MSColumnLine3D:
			case ChartModes.MSCombi2D:
			case ChartModes.MSCombiDY2D:
			case ChartModes.MSLine:
			case ChartModes.MSStackedColumn2D:
			case ChartModes.MSStackedColumn2DLineDY:
			case ChartModes.Scatter:
			case ChartModes.ScrollArea2D:
			case ChartModes.ScrollColumn2D:
			case ChartModes.ScrollCombi2D:
			case ChartModes.ScrollCombiDY2D:
			case ChartModes.ScrollLine2D:
			case ChartModes.ScrollStackedColumn2D:
			case ChartModes.StackedArea2D:
			case ChartModes.StackedBar2D:
			case ChartModes.StackedBar3D:
			case ChartModes.StackedColumn2D:
			case ChartModes.StackedColumn3D:
			case ChartModes.StackedColumn3DLineDY:
				return new MultipeFunsionChart(mode, chartinfo, databean);
				
			// Any int not listed here is rejected, for example 13, which ChartModes does not
			// assign. A new ChartModes constant also needs a case here, or this branch throws for
			// it.
			default:
				throw new FusionChartException("无效的ChartMode:"+mode+"!");
		}
	}
	
	/**
	 * Prints the XML of a single-series and a multi-series chart made from the same rows.
	 */
	public static void main(String[] args) {
		String[] keys = {"month", "product", "sales"};
		String[][] rows = {{"Jan", "Tea", "5"}, {"Jan", "Milk", "2"}, {"Feb", "Tea", "3"}};
		List mapList = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes a map from key to cell; the first row, for example, gives
			// {month=Jan, product=Tea, sales=5}.
			Map map = new HashMap();
			for (int j = 0; j < keys.length; j++)
				map.put(keys[j], rows[i][j]);
			mapList.add(map);
		}
		DataBean databean = new DataBean(mapList, keys);
		System.out.println(getFusionChart(ChartModes.Column2D, databean).getDataXML());
		System.out.println(getFusionChart(ChartModes.MSColumn2D, databean).getDataXML());
	}
}
