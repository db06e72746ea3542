/*
 * Checks the chart XML that FusionChartFactory builds from a DataBean in single-series, pie and
 * multi-series modes. Each case feeds the same table once as row maps and once as columns, and
 * expects identical XML inside a chart element carrying the default Chartinfo attributes. Further
 * tests cover escaping, unknown modes, repaint after changes, null arguments, serialization,
 * non-numeric values and the output of three main methods.
 */
package org.valteno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.valteno.frmework.exception.DataCreateException;
import org.valteno.frmework.exception.FusionChartException;
import org.valteno.javabean.ChartModes;
import org.valteno.javabean.Chartinfo;
import org.valteno.javabean.DataBean;

class FusionChartTest {
	/**
	 * Each DATA row lists its values in KEYS order, so x is the category, z the series and y the
	 * numeric value.
	 */
	static final String[] KEYS = {"x", "z", "y"};
	static final String[][] DATA = {{"A", "s1", "5"}, {"B", "s1", "2"}, {"A", "s2", "3"}};

	static DataBean rows(String[][] data) {
		List mapList = new ArrayList();
		for (int i = 0; i < data.length; i++) {
			Map map = new HashMap();
			for (int j = 0; j < KEYS.length; j++)
				map.put(KEYS[j], data[i][j]);
			mapList.add(map);
		}
		return new DataBean(mapList, KEYS);
	}

	/**
	 * Builds the column layout: each key maps to a String[] of that field in row order, holding
	 * the same table as rows does.
	 */
	static DataBean columns(String[][] data) {
		Map verticalMap = new HashMap();
		for (int j = 0; j < KEYS.length; j++) {
			String[] column = new String[data.length];
			for (int i = 0; i < data.length; i++)
				column[i] = data[i][j];
			verticalMap.put(KEYS[j], column);
		}
		return new DataBean(verticalMap, KEYS);
	}

	static String xml(int mode, DataBean databean) {
		return FusionChartFactory.getFusionChart(mode, databean).getDataXML();
	}

	/**
	 * The expected attribute text comes from a fresh Chartinfo, so these strings follow its
	 * defaults instead of hard-coding them.
	 */
	static String chart(String body) {
		return "<chart " + new Chartinfo() + ">" + body + "</chart>";
	}

	@Test
	void singleSeriesSumsEachCategoryInFirstSeenOrder() {
		// Category A is in rows one and three, so its set is 5 + 3 = 8.0; B has only 2.0, and A
		// comes first because it is seen first.
		String expected = chart("<set label='A' value='8.0'/><set label='B' value='2.0'/>");
		assertEquals(expected, xml(ChartModes.Column2D, rows(DATA)));
		assertEquals(expected, xml(ChartModes.Line, columns(DATA)));
	}

	@Test
	void pieGroupsBySeriesColumn() {
		// Grouping by z instead gives s1 = 5 + 2 = 7.0 and s2 = 3.0.
		String expected = chart("<set label='s1' value='7.0'/><set label='s2' value='3.0'/>");
		assertEquals(expected, xml(ChartModes.Pie2D, rows(DATA)));
		assertEquals(expected, xml(ChartModes.Doughnut3D, columns(DATA)));
	}

	@Test
	void multiSeriesGivesOneSetPerCategoryInEachDataset() {
		// Every dataset has one set per category, in category order; s2 has no B row, so its
		// second set is 0.0.
		String expected = chart("<categories><category label='A'/><category label='B'/></categories>"
				+ "<dataset seriesName='s1'><set value='5.0'/><set value='2.0'/></dataset>"
				+ "<dataset seriesName='s2'><set value='3.0'/><set value='0.0'/></dataset>");
		assertEquals(expected, xml(ChartModes.MSColumn2D, rows(DATA)));
		assertEquals(expected, xml(ChartModes.StackedBar3D, columns(DATA)));
	}

	@Test
	void labelsAreEscaped() {
		String[][] data = {{"Tom's", "a<b&c", "1"}};
		assertEquals(chart("<set label='Tom&apos;s' value='1.0'/>"), xml(ChartModes.Column2D, rows(data)));
		assertEquals(chart("<set label='a&lt;b&amp;c' value='1.0'/>"), xml(ChartModes.Pie3D, columns(data)));
		assertEquals(chart("<categories><category label='Tom&apos;s'/></categories>"
				+ "<dataset seriesName='a&lt;b&amp;c'><set value='1.0'/></dataset>"), xml(ChartModes.MSLine, rows(data)));
	}

	@Test
	void unknownModeThrows() {
		assertThrows(FusionChartException.class, () -> xml(13, rows(DATA)));
		assertThrows(FusionChartException.class, () -> xml(20, rows(DATA)));
	}

	@Test
	void changesRenderTheNewXmlOnce() {
		FusionChart chart = FusionChartFactory.getFusionChart(ChartModes.Bar2D, rows(DATA));
		Chartinfo chartinfo = new Chartinfo();
		chartinfo.setTitle("Sales");
		chart.setChartinfo(chartinfo);
		chart.setDataBean(rows(new String[][] {{"C", "s1", "1"}}));
		// repaint runs after both setters, and the expected XML shows both the new title and the
		// single C row.
		chart.repaint();
		assertEquals("<chart " + chartinfo + "><set label='C' value='1.0'/></chart>", chart.getDataXML());
		assertThrows(FusionChartException.class, () -> chart.setChartinfo(null));
	}

	@Test
	void nullDataBeanThrowsAndKeepsTheChart() {
		FusionChart chart = FusionChartFactory.getFusionChart(ChartModes.Column2D, rows(DATA));
		String before = chart.getDataXML();
		// The rejected null must leave the old data in place, so a later repaint still gives the
		// original XML.
		assertThrows(FusionChartException.class, () -> chart.setDataBean(null));
		chart.repaint();
		assertEquals(before, chart.getDataXML());
	}

	@Test
	void deserializedChartGivesTheSameXml() throws Exception {
		FusionChart chart = FusionChartFactory.getFusionChart(ChartModes.MSColumn2D, rows(DATA));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The copy, after a full round trip through Java serialization, must give the same XML.
		new ObjectOutputStream(bytes).writeObject(chart);
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(chart.getDataXML(), ((FusionChart) copy).getDataXML());
	}

	@Test
	void badDataThrowsDataCreateException() {
		// The value 'five' is not a number; both layouts and both single- and multi-series modes
		// must report it as DataCreateException.
		String[][] bad = {{"A", "s1", "five"}};
		assertThrows(DataCreateException.class, () -> xml(ChartModes.Area2D, rows(bad)));
		assertThrows(DataCreateException.class, () -> xml(ChartModes.MSLine, columns(bad)));
	}

	@Test
	void mainsPrintTheirXml() throws Exception {
		// The three main methods run only after data/chart_test_1.xml, found under the basedir
		// property, is copied to this fixed location, with its folders created first.
		File data = new File("E:/project/java/smartchart_1.0/JavaSource/org/smart/chart/chart_test_1.xml");
		data.getParentFile().mkdirs();
		Files.copy(new File(System.getProperty("basedir"), "data/chart_test_1.xml").toPath(), data.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to an autoflushing capture stream, and the finally block restores System.out
		// even if a main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			FusionChartFactory.main(new String[0]);
			Chartinfo.main(new String[0]);
			DataBean.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Splitting on \R accepts any line break; the test expects two lines from the factory,
		// then one from Chartinfo and one from DataBean.
		String[] lines = printed.toString().split("\\R");
		assertTrue(lines[0].endsWith("><set label='Jan' value='7.0'/><set label='Feb' value='3.0'/></chart>"), lines[0]);
		assertTrue(lines[1].contains("><categories><category label='Jan'/>"), lines[1]);
		assertEquals(new Chartinfo().toString(), lines[2]);
		assertEquals("<categories><category label='Jan'/><category label='Feb'/></categories>"
				+ "<dataset seriesName='Tea'><set value='5.0'/><set value='3.0'/></dataset>"
				+ "<dataset seriesName='Milk'><set value='2.0'/><set value='0.0'/></dataset>", lines[3]);
	}
}
