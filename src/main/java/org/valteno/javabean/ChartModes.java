/*
 * Defines the integer ids of the chart modes that FusionChartFactory switches on to pick a
 * builder.
 */
package org.valteno.javabean;

public class ChartModes {
	/**
	 * The factory's switch matches these values, so they must stay distinct compile-time
	 * constants, because a duplicate case label would not compile. The numbers 13, 20, 30 and 40
	 * are not assigned, and the factory throws for them.
	 */
	public static final int Area2D = 11;
	public static final int Bar2D = 12;
	public static final int Column2D = 14;
	public static final int Column3D = 15;
	public static final int Doughnut2D = 16;
	public static final int Doughnut3D = 17;
	public static final int Line = 18;
	public static final int MSArea = 19;
	public static final int MSBar2D = 21;
	public static final int MSBar3D = 22;
	public static final int MSColumn2D = 23;
	public static final int MSColumn3D = 24;
	public static final int MSColumn3DLineDY = 25;
	public static final int MSColumnLine3D = 26;
	public static final int MSCombi2D = 27;
	public static final int MSCombiDY2D = 28;
	public static final int MSLine = 29;
	public static final int MSStackedColumn2D = 31;
	public static final int MSStackedColumn2DLineDY = 32;
	/**
	 * Pie2D and Pie3D go to the pie builder, together with both doughnut modes and SSGrid.
	 */
	public static final int Pie2D = 33;
	public static final int Pie3D = 34;
	public static final int Scatter = 35;
	public static final int ScrollArea2D = 36;
	public static final int ScrollColumn2D = 37;
	public static final int ScrollCombi2D = 38;
	public static final int ScrollCombiDY2D = 39;
	public static final int ScrollLine2D = 41;
	public static final int ScrollStackedColumn2D = 42;
	public static final int SSGrid = 43;
	public static final int StackedArea2D = 44;
	public static final int StackedBar2D = 45;
	public static final int StackedBar3D = 46;
	public static final int StackedColumn2D = 47;
	public static final int StackedColumn3D = 48;
	public static final int StackedColumn3DLineDY = 49;
	
	public static void main(String[] args) throws Exception{
	}
}
