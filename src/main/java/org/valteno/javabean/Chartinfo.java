/*
 * Holds one chart's display settings and converts them to and from the attribute text inside a
 * <chart> tag. toString writes every non-null text or colour field, every boolean and the font
 * size as name='value' pairs, escaping text with escapeXml. valueOf splits such text into tokens,
 * removes quotes and escapes with getInQuotation, and sets the matching fields. Colours are stored
 * as java.awt.Color and read back through getters that wrap them in the css Color type, whose
 * to16RadixColorString gives the attribute text. Instances are mutable and are held by reference
 * in the charts that use them.
 */
package org.valteno.javabean;

import java.io.Serializable;

import org.whatisjava.swing.css.Color;

/**
 * 此类不是线程安全的
 *
 */
public class Chartinfo implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * Text fields start as "", so toString writes them as empty attributes such as caption=''.
	 * Setting one to null drops that attribute from the output completely.
	 */
	private String title = ""; 
	private String subtitle = ""; 
	private String xAxisName = ""; 
	private String yAxisName = ""; 
	private String numberPrefix = ""; 
	private String numberSuffix = ""; 
	/**
	 * Boolean fields are always written, as '1' or '0', whatever their value.
	 */
	private boolean showValues = false; 
	private boolean imageSave = true; 
	private String imageSaveURL = ""; 
	private String baseFont = "宋体"; 
	private int baseFontSize = 12; 
	/**
	 * The declared type is java.awt.Color, but the default is the css Color subtype. The getters
	 * wrap the stored value again so that toString can call to16RadixColorString.
	 */
	private java.awt.Color baseFontColor = new Color(0,0,0); 
	private java.awt.Color toolTipBgColor = new Color(255,255,192); 
	private java.awt.Color toolTipBorderColor = new Color(0,0,0); 
	private String clickURL = ""; 
	private boolean showXLabels = true;  //从宏观来看，默认值的设置应该定为scroll模式（true）还是非scroll模式（false）？
	private boolean formatNumberScale = false; 
	private boolean useRoundEdges = true; 
	private boolean showShadow = true; 
	private java.awt.Color background = new Color(255, 255, 255);

	/**
	 * Copies each field through its getter; a null argument makes the first getter call throw
	 * NullPointerException. Colours arrive as the css Color wrappers returned by the getters.
	 */
	public void setChartinfo(Chartinfo chartinfo){
		this.title = chartinfo.getTitle();
		this.subtitle = chartinfo.getSubtitle();
		this.xAxisName = chartinfo.getXAxisName();
		this.yAxisName = chartinfo.getYAxisName();
		this.numberPrefix = chartinfo.getNumberPrefix();
		this.numberSuffix = chartinfo.getNumberSuffix();
		this.showValues = chartinfo.isShowValues();
		this.imageSave = chartinfo.isImageSave();
		this.imageSaveURL = chartinfo.getImageSaveURL();
		this.baseFont = chartinfo.getBaseFont();
		this.baseFontSize = chartinfo.getBaseFontSize();
		this.baseFontColor = chartinfo.getBaseFontColor();
		this.toolTipBgColor = chartinfo.getToolTipBgColor();
		this.toolTipBorderColor = chartinfo.getToolTipBorderColor();
		this.clickURL = chartinfo.getClickURL();
		this.showXLabels = chartinfo.isShowXLabels();
		this.formatNumberScale = chartinfo.isFormatNumberScale();
		this.useRoundEdges = chartinfo.isUseRoundEdges();
		this.showShadow = chartinfo.isShowShadow();
		this.background = chartinfo.getBackground();		
	}
	
	public Object clone() throws CloneNotSupportedException{
		//是否有深克隆的必要？
		// TODO 可能需要克隆的属性：java.awt.Color
		return super.clone();
	}

	/**
	 * Produces space-separated name='value' pairs with a trailing space, for use inside the <chart
	 * ...> tag. Text values have &, < and ' escaped by escapeXml. Booleans
	 * become '1' or '0'. The default output begins "caption='' subcaption='' xAxisName=''" and
	 * includes baseFontSize='12'.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Null text fields are skipped rather than written as 'null'; valueOf then leaves that
		// field at its default.
		if (title!=null)
			sb.append("caption='").append(escapeXml(title)).append("' ");
		if (subtitle!=null)
			sb.append("subcaption='").append(escapeXml(subtitle)).append("' ");
		if (xAxisName!=null)
			sb.append("xAxisName='").append(escapeXml(xAxisName)).append("' ");
		if (yAxisName!=null)
			sb.append("yAxisName='").append(escapeXml(yAxisName)).append("' ");
		
		if (numberPrefix!=null)
			sb.append("numberPrefix='").append(escapeXml(numberPrefix)).append("' ");
		if (numberSuffix!=null)
			sb.append("numberSuffix='").append(escapeXml(numberSuffix)).append("' ");
		sb.append("showValues='").append(showValues?"1":"0").append("' ");
		
		sb.append("imageSave='").append(imageSave?"1":"0").append("' ");
		if (imageSaveURL!=null)
			sb.append("imageSaveURL='").append(escapeXml(imageSaveURL)).append("' ");
		if (baseFont!=null)
			sb.append("baseFont='").append(escapeXml(baseFont)).append("' ");
		// The font size is always written, even when it is 0 or negative.
		sb.append("baseFontSize='").append(baseFontSize).append("' ");
		if (baseFontColor!=null)
			sb.append("baseFontColor='").append(getBaseFontColor().to16RadixColorString()).append("' ");
		if (toolTipBgColor!=null)
			sb.append("toolTipBgColor='").append(getToolTipBgColor().to16RadixColorString()).append("' ");
		if (toolTipBorderColor!=null)
			sb.append("toolTipBorderColor='").append(getToolTipBorderColor().to16RadixColorString()).append("' ");
		
		if (clickURL!=null)
			sb.append("clickURL='").append(escapeXml(clickURL)).append("' ");
		// showXLabels is written under the attribute name shownames, and valueOf reads it back
		// under that same name.
		sb.append("shownames='").append(showXLabels?"1":"0").append("' ");
		sb.append("formatNumberScale='").append(formatNumberScale?"1":"0").append("' ");
		sb.append("useRoundEdges='").append(useRoundEdges?"1":"0").append("' ");
		sb.append("showShadow='").append(showShadow?"1":"0").append("' ");
		if (background!=null)
			sb.append("bgColor='").append(getBackground().to16RadixColorString()).append("' ");
		return sb.toString();
	}
	
	/**
	 * Parses attribute text of the kind toString produces into a new Chartinfo, starting from the
	 * defaults. Unknown names and malformed tokens are skipped. Each token must contain no space,
	 * and its value no '=', because splitting happens at every space and at every '='.
	 */
	public static Chartinfo valueOf(String chartinfoString){
		Chartinfo chartinfo = new Chartinfo();
		// Runs of spaces produce empty tokens, which the length check below skips.
		String[] properties = chartinfoString.trim().split("[ ]");

		//去掉首尾空白部分和空字符
		for (int i=0; i<properties.length; i++){
			properties[i] = properties[i].trim();
			if (properties[i].length()==0)
				continue;
			// A token such as caption= splits to just ["caption"], because split drops trailing
			// empty strings, so the length check skips it and title keeps its default.
			String[] arr = properties[i].split("[=]");
			if (arr.length<2)
				continue;
			
			arr[0] = arr[0].trim();
			arr[1] = arr[1].trim();
			if (arr[0].length()==0)
				continue;
			
			// Names are compared without regard to case, so BGCOLOR and bgColor both set the
			// background.
			if (arr[0].equalsIgnoreCase("bgColor")){
				String colorString = chartinfo.getInQuotation(arr[1]);
				colorString = colorString.trim();
				// An empty quoted colour value such as '' leaves the default colour in place.
				if (colorString.length()>0)
					chartinfo.setBackground(Color.valueOf16Radix(colorString));
			}
			else if (arr[0].equalsIgnoreCase("caption"))
				chartinfo.setTitle(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("subcaption"))
				chartinfo.setSubtitle(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("xAxisName"))
				chartinfo.setXAxisName(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("yAxisName"))
				chartinfo.setYAxisName(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("numberPrefix"))
				chartinfo.setNumberPrefix(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("numberSuffix"))
				chartinfo.setNumberSuffix(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("showValues")) {
				String showValuesString = chartinfo.getInQuotation(arr[1]);
				// Only the exact text 1, after trimming, gives true; any other value, such as
				// 'true' or 'yes', gives false. The other flags below follow the same rule.
				chartinfo.setShowValues(showValuesString.trim().equals("1"));
			}
			else if (arr[0].equalsIgnoreCase("imageSave")){
				String imageSaveString = chartinfo.getInQuotation(arr[1]);
				chartinfo.setImageSave(imageSaveString.trim().equals("1"));
			}
			else if (arr[0].equalsIgnoreCase("imageSaveURL"))
				chartinfo.setImageSaveURL(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("baseFont"))
				chartinfo.setBaseFont(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("baseFontSize")){
				String baseFontSize = chartinfo.getInQuotation(arr[1]);
				baseFontSize = baseFontSize.trim();
				if (baseFontSize.length()>0)
					chartinfo.setBaseFontSize(Integer.parseInt(baseFontSize));
			}
			else if (arr[0].equalsIgnoreCase("baseFontColor")){
				String baseFontColorString = chartinfo.getInQuotation(arr[1]);
				baseFontColorString = baseFontColorString.trim();
				if (baseFontColorString.length()>0)
					chartinfo.setBaseFontColor(Color.valueOf16Radix(baseFontColorString));
			}
			else if (arr[0].equalsIgnoreCase("toolTipBgColor")){
				String toolTipBgColorString = chartinfo.getInQuotation(arr[1]);
				toolTipBgColorString = toolTipBgColorString.trim();
				if (toolTipBgColorString.length()>0)
					chartinfo.setToolTipBgColor(Color.valueOf16Radix(toolTipBgColorString));
			}
			else if (arr[0].equalsIgnoreCase("toolTipBorderColor")){
				String toolTipBorderColor = chartinfo.getInQuotation(arr[1]);
				toolTipBorderColor = toolTipBorderColor.trim();
				if (toolTipBorderColor.length()>0)
					chartinfo.setToolTipBorderColor(Color.valueOf16Radix(toolTipBorderColor));
			}
			else if (arr[0].equalsIgnoreCase("clickURL"))
				chartinfo.setClickURL(chartinfo.getInQuotation(arr[1]));
			else if (arr[0].equalsIgnoreCase("shownames")){
				String showNamesString = chartinfo.getInQuotation(arr[1]);
				chartinfo.setShowXLabels(showNamesString.trim().equals("1"));
			}
			else if (arr[0].equalsIgnoreCase("formatNumberScale")){
				String formatNumberScale = chartinfo.getInQuotation(arr[1]).trim();
				chartinfo.setFormatNumberScale(formatNumberScale.equals("1"));
			}
			else if (arr[0].equalsIgnoreCase("useRoundEdges")){
				String useRoundEdges = chartinfo.getInQuotation(arr[1]).trim();
				chartinfo.setUseRoundEdges(useRoundEdges.equals("1"));
			}
			else if (arr[0].equalsIgnoreCase("showShadow")){
				String showShadow = chartinfo.getInQuotation(arr[1]).trim();
				chartinfo.setShowShadow(showShadow.equals("1"));
			}
		}
		return chartinfo;
	}

	/**
	 * Strips a leading ' or " along with the last character, on the assumption that the value ends
	 * in the matching quote, and undoes escapeXml inside the quotes. 'abc' gives abc, abc is
	 * returned unchanged, and an empty string gives an empty string.
	 */
	private String getInQuotation(String str){
		if (str.length()>0){
			char c = str.charAt(0);
			if (c!='\''&& c!='"')
				return str;
			// The entities &lt; and &apos; are undone before &amp;, the reverse of the order in
			// escapeXml. For example, &amp;lt; becomes &lt; and not <. A value that is only a
			// quote mark, of length 1, makes substring(1, 0) throw
			// StringIndexOutOfBoundsException.
			return str.substring(1, str.length()-1).replace("&lt;", "<").replace("&apos;", "'").replace("&amp;", "&");
		}
		return "";
	}

	/**
	 * Escapes the characters that may not stand as they are in a single-quoted XML attribute value.
	 * Null gives "null", as appending it would.
	 */
	static String escapeXml(String str){
		// & is replaced first so that the ampersands added by the later replacements are not
		// escaped again; < gives &lt; and not &amp;lt;. Double quotes are left alone because
		// toString puts every value in single quotes.
		return String.valueOf(str).replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;");
	}
	
	/**
	 * Every default comes from the field initialisers, so a new instance renders the default
	 * attribute string.
	 */
	public Chartinfo() {
		super();
	}

	/**
	 * Returns null when the field is null, which is why toString tests the field before calling
	 * this getter.
	 */
	public Color getBackground() {
		return background!=null? Color.valueOf(background) : null;
	}

	public void setBackground(java.awt.Color background) {
		this.background = background;
	}

	public String getBaseFont() {
		return baseFont;
	}

	public void setBaseFont(String baseFont) {
		this.baseFont = baseFont;
	}

	public Color getBaseFontColor() {
		return baseFontColor!=null? Color.valueOf(baseFontColor) : null;
	}

	/**
	 * Unlike the other colour setters, this one takes the css Color type; valueOf passes it the
	 * result of Color.valueOf16Radix.
	 */
	public void setBaseFontColor(Color baseFontColor) {
		this.baseFontColor = baseFontColor;
	}

	public int getBaseFontSize() {
		return baseFontSize;
	}

	public void setBaseFontSize(int baseFontSize) {
		this.baseFontSize = baseFontSize;
	}

	public String getClickURL() {
		return clickURL;
	}

	public void setClickURL(String clickURL) {
		this.clickURL = clickURL;
	}

	public boolean isFormatNumberScale() {
		return formatNumberScale;
	}

	public void setFormatNumberScale(boolean formatNumberScale) {
		this.formatNumberScale = formatNumberScale;
	}

	public boolean isImageSave() {
		return imageSave;
	}

	public void setImageSave(boolean imageSave) {
		this.imageSave = imageSave;
	}

	public String getImageSaveURL() {
		return imageSaveURL;
	}

	public void setImageSaveURL(String imageSaveURL) {
		this.imageSaveURL = imageSaveURL;
	}

	public String getNumberPrefix() {
		return numberPrefix;
	}

	public void setNumberPrefix(String numberPrefix) {
		this.numberPrefix = numberPrefix;
	}

	public String getNumberSuffix() {
		return numberSuffix;
	}

	public void setNumberSuffix(String numberSuffix) {
		this.numberSuffix = numberSuffix;
	}

	public boolean isShowShadow() {
		return showShadow;
	}

	public void setShowShadow(boolean showShadow) {
		this.showShadow = showShadow;
	}

	public boolean isShowValues() {
		return showValues;
	}

	public void setShowValues(boolean showValues) {
		this.showValues = showValues;
	}

	public boolean isShowXLabels() {
		return showXLabels;
	}

	public void setShowXLabels(boolean showXLabels) {
		this.showXLabels = showXLabels;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Color getToolTipBgColor() {
		return toolTipBgColor!=null? Color.valueOf(toolTipBgColor) : null;
	}

	public void setToolTipBgColor(java.awt.Color toolTipBgColor) {
		this.toolTipBgColor = toolTipBgColor;
	}

	public Color getToolTipBorderColor() {
		return toolTipBorderColor!=null? Color.valueOf(toolTipBorderColor) : null;
	}

	public void setToolTipBorderColor(java.awt.Color toolTipBorderColor) {
		this.toolTipBorderColor = toolTipBorderColor;
	}

	public boolean isUseRoundEdges() {
		return useRoundEdges;
	}

	public void setUseRoundEdges(boolean useRoundEdges) {
		this.useRoundEdges = useRoundEdges;
	}
	
	public String getXAxisName() {
		return xAxisName;
	}
	/**
	 * The parameter is named axisName, but it sets xAxisName; setYAxisName below follows the same
	 * pattern for yAxisName.
	 */
	public void setXAxisName(String axisName) {
		xAxisName = axisName;
	}
	public String getYAxisName() {
		return yAxisName;
	}
	public void setYAxisName(String axisName) {
		yAxisName = axisName;
	}
	
	/**
	 * Prints the attribute string built from the defaults alone.
	 */
	public static void main(String[] args) {
		Chartinfo chartinfo = new Chartinfo();
		System.out.println(chartinfo.toString());
	}
}
