/*
 * Checks that Chartinfo writes its settings as a chart attribute string, reads such a string back
 * with valueOf, and copies every setting with setChartinfo.
 */
package org.valteno.javabean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.whatisjava.swing.css.Color;

class ChartinfoTest {

	/**
	 * Gives every setter a non-default value, with a title containing &, ' and < so that escaping
	 * is exercised.
	 */
	static Chartinfo changed() {
		Chartinfo chartinfo = new Chartinfo();
		chartinfo.setTitle("t&'<");
		chartinfo.setSubtitle("st");
		chartinfo.setXAxisName("x");
		chartinfo.setYAxisName("y");
		chartinfo.setNumberPrefix("$");
		chartinfo.setNumberSuffix("%");
		chartinfo.setShowValues(true);
		chartinfo.setImageSave(false);
		chartinfo.setImageSaveURL("save");
		chartinfo.setBaseFont("Arial");
		chartinfo.setBaseFontSize(9);
		chartinfo.setBaseFontColor(new Color(1, 2, 3));
		chartinfo.setToolTipBgColor(new Color(4, 5, 6));
		chartinfo.setToolTipBorderColor(new Color(7, 8, 9));
		chartinfo.setClickURL("click");
		chartinfo.setShowXLabels(false);
		chartinfo.setFormatNumberScale(true);
		chartinfo.setUseRoundEdges(false);
		chartinfo.setShowShadow(false);
		chartinfo.setBackground(new Color(170, 187, 204));
		return chartinfo;
	}

	@Test
	void toStringGivesTheDefaults() {
		String defaults = new Chartinfo().toString();
		assertTrue(defaults.startsWith("caption='' subcaption='' xAxisName=''"), defaults);
		assertTrue(defaults.contains(" baseFontSize='12' "), defaults);
		assertTrue(defaults.contains(" toolTipBgColor='FFFFC0' "), defaults);
	}

	@Test
	void valueOfReadsTheAttributeString() {
		String changed = changed().toString();
		assertTrue(changed.startsWith("caption='t&amp;&apos;&lt;' "), changed);
		assertEquals(changed, Chartinfo.valueOf(changed).toString());

		// Attribute names match regardless of case, double quotes are accepted, '1' reads as true,
		// unknown attributes are ignored, and unset fields keep their defaults such as
		// baseFontSize 12.
		Chartinfo parsed = Chartinfo.valueOf("CAPTION=\"Sales\" showvalues='1' BGCOLOR='0A0B0C' other='x'");
		assertEquals("Sales", parsed.getTitle());
		assertTrue(parsed.isShowValues());
		// Masking with 0xFFFFFF drops the alpha byte that getRGB includes.
		assertEquals(0x0A0B0C, parsed.getBackground().getRGB() & 0xFFFFFF);
		assertEquals(12, parsed.getBaseFontSize());
	}

	@Test
	void setChartinfoCopiesEveryField() {
		Chartinfo copy = new Chartinfo();
		copy.setChartinfo(changed());
		// Comparing against a second changed() instance checks the values, not object identity.
		assertEquals(changed().toString(), copy.toString());
	}
}
