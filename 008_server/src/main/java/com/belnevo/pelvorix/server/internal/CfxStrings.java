package com.belnevo.pelvorix.server.internal;

/**
 * The server core's string table (base name com.belnevo.pelvorix.server.internal.CfxStrings, read by
 * Chart.ensureStrings and Chart.lookupString): the same keys and texts as the desktop chart's table,
 * which it takes over whole, and the labels of the version-8 browser forms (internal/Internal/UI).
 */
public class CfxStrings extends com.belnevo.pelvorix.desktop.internal.CfxStrings
{
	/**
	 * The keys the browser forms read that the desktop table lacks; each one's text is made from its name, as the
	 * command table's are (Tools.Commands: camel case split into words).
	 */
	private static final String[] FORM_KEYS = {
		"3D", "AggregationMethod", "Alignment", "Alternate", "Always", "AscendingSortingOrder",
		"AutomaticallyCalculateScale", "AvailableViews", "Background", "BackgroundColor", "Center", "CheckAll",
		"ChooseChartBackground", "Cluster", "Color", "CreateACopy", "DataColumn", "DateValueFormat", "DecimalPlaces",
		"DescendingSortingOrder", "DimItemsNotHighlighted", "DisplayName", "DisplayUnits", "Dock", "Effect", "Far", "Fill",
		"Fixed", "Format", "From", "Gradient", "GroupBy", "HighlightItems", "HighlightItemsWhen", "InterlacedColor",
		"Lines", "Load", "LoadFromFile", "LogarithmicScale", "Major", "MajorGridlines", "Marker", "Max", "Min", "Minor",
		"MinorGridlines", "Monochrome", "MonthIntervals", "MoveDownSortingField", "MoveSeriesTo", "MoveUpSortingField",
		"Name", "Near", "NewCondition", "NewView", "OnHover", "Options", "PaletteDefaults", "Pattern",
		"PointLabelBackground", "PointLabelBorder", "PointLabelText", "Position", "PreventCollisions", "QuarterIntervals",
		"RelatedDataField", "ReplaceExistingView", "Rotate", "Rotation", "Save", "Save Checked", "SaveToNewView", "Scheme",
		"SectionGridLine_AboveLine", "SectionGridLine_BelowLine", "SectionGridLine_InsideSection",
		"SectionGridLine_OutsideSection", "SeriesDependent", "Shape", "ShowBorder", "ShowDataGrid", "ShowLegendBox",
		"ShowPointLabels", "Size", "Solid", "SolidColor", "SortingOrder", "Spread", "Style", "Symbol", "TimeOptions", "To",
		"UncheckAll", "Usage", "UseAutoSteps", "UseBorderForLines", "UseFixedScale", "UseFixedSteps", "UseSeparator",
		"View", "Weight", "Width", "XAxisPreference", "YearFormat", "YearIntervals", "dateFormat", "negativeFormat",
		"timeFormat", "timespanFormat"
	};

	private static Object[][] contents;

	@Override
	protected synchronized Object[][] getContents()
	{
		if (contents == null)
		{
			java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>(java.util.Arrays.asList(buildContents(getClass().getClassLoader())));
			for (String key : FORM_KEYS)
			{
				String text = key.replaceAll("([a-z0-9])([A-Z])", "$1 $2").replace('_', ' ');
				rows.add(new Object[] { key, new com.belnevo.sfxnet.System.String(Character.toUpperCase(text.charAt(0)) + text.substring(1)) });
			}
			contents = rows.toArray(new Object[0][]);
		}
		return contents;
	}
}
