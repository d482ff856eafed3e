/*
 * Keeps a copy of a chart's label and point-label settings and detects when the chart has moved
 * away from that copy. The chart constructor fills the copy from the chart's global attributes.
 * Each later updateFromChart call, also reached through hasChanged, compares every stored value
 * with the chart's current one, copies over any that differ and reports whether any did. A change
 * to label visibility or font also raises the bordered flag, which stays raised until a caller
 * clears it with setBordered or setActive.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class ChartSettingsSnapshot extends com.belnevo.sfxnet.System.Object
{
	// The names the map gallery's pieces give these: a label-setting change to pass on, the label
	// visibility, whether the change is passed on to the parent regions, and clearing that mark.
	public Boolean hasChanged() { return updateFromChart(); }
	/**
	 * Returns the visibility value stored at the last refresh; it does not read the chart itself.
	 */
	public Boolean isLabelVisible() { return getShowTitle(); }
	/**
	 * Reports the bordered flag, which updateFromChart raises only on a visibility or font change.
	 */
	public Boolean isInheritEnabled() { return getBordered(); }
	/**
	 * Writes the bordered flag; passing false clears the mark until the next visibility or font
	 * change is seen.
	 */
	public void setActive(Boolean value) { setBordered(value); }
	/**
	 * The setters of the boxed flags, numbers, colours and dash style write into the existing
	 * field object through assign, while font, label and the two strings are replaced by
	 * reference.
	 */
	private Boolean showTitle = new com.belnevo.sfxnet.System.Boolean(false);
	private Font font = (Font) null;
	private String label = (String) null;
	/**
	 * autoSize and wrap are never read from or compared with the chart; only their setters,
	 * copyFrom and resetFields change them.
	 */
	private Boolean autoSize = new com.belnevo.sfxnet.System.Boolean(false);
	private Boolean wrap = new com.belnevo.sfxnet.System.Boolean(false);
	private Boolean bordered = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * Source of every refresh; while it is null, updateFromChart returns false at once and the
	 * snapshot never changes by itself.
	 */
	private com.belnevo.pelvorix.server.internal.Chart chart = (com.belnevo.pelvorix.server.internal.Chart) null;
	private String formatString = (String) null;
	private String labelPattern = (String) null;
	/**
	 * Fill and line colours are later compared by ARGB value, not as Color objects.
	 */
	private Color fillColor = new Color();
	private Color lineColor = new Color();
	private Int32 lineWidth = new com.belnevo.sfxnet.System.Int32(0);
	/**
	 * Unlike the other line settings, the dash style comes from the chart's border attributes
	 * rather than its point labels.
	 */
	private DashStyle.Underlying dashStyle = new DashStyle.Underlying();

	/**
	 * Leaves the snapshot unbound: chart is null, label is the empty string rather than the
	 * field's null, colours are Color.Empty and the dash style is Dot, so updateFromChart on this
	 * instance returns false.
	 */
	public ChartSettingsSnapshot()
	{
		this.showTitle = new com.belnevo.sfxnet.System.Boolean(false);
		this.font = (Font) null;
		this.label = com.belnevo.sfxnet.System.String.Empty;
		this.autoSize = new com.belnevo.sfxnet.System.Boolean(false);
		this.wrap = new com.belnevo.sfxnet.System.Boolean(false);
		this.bordered = new com.belnevo.sfxnet.System.Boolean(false);
		this.chart = (com.belnevo.pelvorix.server.internal.Chart) null;
		this.formatString = (String) null;
		this.labelPattern = (String) null;
		this.fillColor.assign((com.belnevo.sfxnet.System.Drawing.Color.Empty));
		this.lineColor.assign((com.belnevo.sfxnet.System.Drawing.Color.Empty));
		this.lineWidth = new com.belnevo.sfxnet.System.Int32(0);
		this.dashStyle.assign((com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Dot.mUnderlyingValue));
	} // ChartSettingsSnapshot constructor


	/**
	 * chart must not be null, since every setting is read from it right after the same defaults
	 * the parameterless constructor sets. autoSize, wrap and bordered keep their false defaults.
	 * Unless the chart changes in between, an immediate updateFromChart therefore finds nothing to
	 * copy and returns false.
	 */
	public ChartSettingsSnapshot(com.belnevo.pelvorix.server.internal.Chart chart)
	{
		this.showTitle = new com.belnevo.sfxnet.System.Boolean(false);
		this.font = (Font) null;
		this.label = com.belnevo.sfxnet.System.String.Empty;
		this.autoSize = new com.belnevo.sfxnet.System.Boolean(false);
		this.wrap = new com.belnevo.sfxnet.System.Boolean(false);
		this.bordered = new com.belnevo.sfxnet.System.Boolean(false);
		this.chart = (com.belnevo.pelvorix.server.internal.Chart) null;
		this.formatString = (String) null;
		this.labelPattern = (String) null;
		this.fillColor.assign((com.belnevo.sfxnet.System.Drawing.Color.Empty));
		this.lineColor.assign((com.belnevo.sfxnet.System.Drawing.Color.Empty));
		this.lineWidth = new com.belnevo.sfxnet.System.Int32(0);
		this.dashStyle.assign((com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Dot.mUnderlyingValue));
		this.chart = chart;
		this.showTitle.assign((new Boolean(chart.getGlobalAttributes().getPointLabels().isVisible())));
		this.font = (chart.getGlobalAttributes().getPointLabels().getFont());
		this.label = (new String(chart.getGlobalAttributes().getText()));
		this.formatString = (new String(chart.getGlobalAttributes().getPointLabels().getFormat()));
		this.labelPattern = (new String(chart.getToolTipFormat()));
		this.fillColor.assign((chart.getGlobalAttributes().getPointLabels().getBackColor()));
		this.lineWidth.assign((new Int32(chart.getGlobalAttributes().getPointLabels().getBorderWidth())));
		this.dashStyle.assign((new DashStyle.Underlying(chart.getGlobalAttributes().getBorder().getStyle())));
		this.lineColor.assign((chart.getGlobalAttributes().getPointLabels().getBorderColor()));
	} // ChartSettingsSnapshot constructor


	public Boolean getShowTitle()
	{
		return this.showTitle;
	} // ChartSettingsSnapshot method


	public void setShowTitle(Boolean value)
	{
		this.showTitle.assign(value);
	} // ChartSettingsSnapshot method


	public Boolean getAutoSize()
	{
		return this.autoSize;
	} // ChartSettingsSnapshot method


	public void setAutoSize(Boolean value)
	{
		this.autoSize.assign(value);
	} // ChartSettingsSnapshot method


	public Font getFont()
	{
		return this.font;
	} // ChartSettingsSnapshot method


	public void setFont(Font value)
	{
		this.font = value;
	} // ChartSettingsSnapshot method


	public Boolean getWrap()
	{
		return this.wrap;
	} // ChartSettingsSnapshot method


	public void setWrap(Boolean value)
	{
		this.wrap.assign(value);
	} // ChartSettingsSnapshot method


	public String getLabel()
	{
		return this.label;
	} // ChartSettingsSnapshot method


	public void setLabel(String value)
	{
		this.label = value;
	} // ChartSettingsSnapshot method


	public String getFormatString()
	{
		return this.formatString;
	} // ChartSettingsSnapshot method


	public void setFormatString(String value)
	{
		this.formatString = value;
	} // ChartSettingsSnapshot method


	public String getLabelPattern()
	{
		return this.labelPattern;
	} // ChartSettingsSnapshot method


	public void setLabelPattern(String value)
	{
		this.labelPattern = value;
	} // ChartSettingsSnapshot method


	/**
	 * Private accessors for the fill, width, dash and line values; outside code can neither read
	 * nor set these four.
	 */
	private Color getFillColor()
	{
		return this.fillColor;
	} // ChartSettingsSnapshot method


	private void setFillColor(Color value)
	{
		this.fillColor.assign(value);
	} // ChartSettingsSnapshot method


	private Int32 getLineWidth()
	{
		return this.lineWidth;
	} // ChartSettingsSnapshot method


	private void setLineWidth(Int32 value)
	{
		this.lineWidth.assign(value);
	} // ChartSettingsSnapshot method


	private DashStyle.Underlying getDashStyle()
	{
		return this.dashStyle;
	} // ChartSettingsSnapshot method


	private void setDashStyle(DashStyle.Underlying value)
	{
		this.dashStyle.assign(value);
	} // ChartSettingsSnapshot method


	private Color getLineColor()
	{
		return this.lineColor;
	} // ChartSettingsSnapshot method


	private void setLineColor(Color value)
	{
		this.lineColor.assign(value);
	} // ChartSettingsSnapshot method


	public Boolean getBordered()
	{
		return this.bordered;
	} // ChartSettingsSnapshot method


	public void setBordered(Boolean value)
	{
		this.bordered.assign(value);
	} // ChartSettingsSnapshot method


	// Copies every setting that differs from the chart; returns true if anything changed.
	public Boolean updateFromChart()
	{
		// Starts false and turns true once any of the nine compared settings differs; every check
		// still runs, so all differences are copied in one call.
		Boolean result = new com.belnevo.sfxnet.System.Boolean(false);

		// With no chart bound there is nothing to compare, so the snapshot is left untouched.
		if (com.belnevo.pelvorix.server.internal.Chart.areEqual(this.chart, (com.belnevo.pelvorix.server.internal.Chart) null).mValue)
			return result;

		if (Boolean.notEqual(this.getShowTitle(), (new Boolean(this.chart.getGlobalAttributes().getPointLabels().isVisible()))).mValue)
		{
			this.setShowTitle(new Boolean(this.chart.getGlobalAttributes().getPointLabels().isVisible()));
			// Only this branch and the font branch raise the bordered flag, and nothing in this
			// method lowers it, so it stays true across later calls until setBordered(false) or
			// setActive(false).
			this.setBordered(new com.belnevo.sfxnet.System.Boolean(true));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		if (Font.notEqual(this.getFont(), (this.chart.getGlobalAttributes().getPointLabels().getFont())).mValue)
		{
			this.setFont(this.chart.getGlobalAttributes().getPointLabels().getFont());
			this.setBordered(new com.belnevo.sfxnet.System.Boolean(true));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		// Text, format and tooltip-format changes set the result but leave the bordered flag as it
		// is.
		if (String.notEqual(this.getLabel(), (new String(this.chart.getGlobalAttributes().getText()))).mValue)
		{
			this.setLabel(new String(this.chart.getGlobalAttributes().getText()));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		if (String.notEqual(this.getFormatString(), (new String(this.chart.getGlobalAttributes().getPointLabels().getFormat()))).mValue)
		{
			this.setFormatString(new String(this.chart.getGlobalAttributes().getPointLabels().getFormat()));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		if (String.notEqual(this.getLabelPattern(), (new String(this.chart.getToolTipFormat()))).mValue)
		{
			this.setLabelPattern(new String(this.chart.getToolTipFormat()));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		// Any two colours with the same ARGB value count as unchanged here even when their Color
		// objects differ, so no copy is made.
		if (Color.notEqual((this.getFillColor().toArgb()), (this.chart.getGlobalAttributes().getPointLabels().getBackColor().toArgb())).mValue)
		{
			this.setFillColor(this.chart.getGlobalAttributes().getPointLabels().getBackColor());
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		if (Int32.notEqual(this.getLineWidth(), (new Int32(this.chart.getGlobalAttributes().getPointLabels().getBorderWidth()))).mValue)
		{
			this.setLineWidth(new Int32(this.chart.getGlobalAttributes().getPointLabels().getBorderWidth()));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		// Read from the border attributes, matching the chart constructor, so both places agree on
		// the source.
		if (DashStyle.Underlying.notEqual(this.getDashStyle(), (new DashStyle.Underlying(this.chart.getGlobalAttributes().getBorder().getStyle()))).mValue)
		{
			this.setDashStyle(new DashStyle.Underlying(this.chart.getGlobalAttributes().getBorder().getStyle()));
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		if (Color.notEqual((this.getLineColor().toArgb()), (this.chart.getGlobalAttributes().getPointLabels().getBorderColor().toArgb())).mValue)
		{
			this.setLineColor(this.chart.getGlobalAttributes().getPointLabels().getBorderColor());
			result = new com.belnevo.sfxnet.System.Boolean(true);
		} // if

		return result;
	} // ChartSettingsSnapshot method


	/**
	 * The cast throws ClassCastException for any other type. Afterwards the chart, font and string
	 * fields are shared with the source, while the flags, colours, width and dash style are
	 * written into this object's own fields through assign.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		super.copyFrom((ChartSettingsSnapshot) value);
		this.showTitle.assign(((ChartSettingsSnapshot) value).showTitle);
		this.font = ((ChartSettingsSnapshot) value).font;
		this.label = ((ChartSettingsSnapshot) value).label;
		this.autoSize.assign(((ChartSettingsSnapshot) value).autoSize);
		this.wrap.assign(((ChartSettingsSnapshot) value).wrap);
		this.bordered.assign(((ChartSettingsSnapshot) value).bordered);
		this.chart = ((ChartSettingsSnapshot) value).chart;
		this.formatString = ((ChartSettingsSnapshot) value).formatString;
		this.labelPattern = ((ChartSettingsSnapshot) value).labelPattern;
		this.fillColor.assign(((ChartSettingsSnapshot) value).fillColor);
		this.lineColor.assign(((ChartSettingsSnapshot) value).lineColor);
		this.lineWidth.assign(((ChartSettingsSnapshot) value).lineWidth);
		this.dashStyle.assign(((ChartSettingsSnapshot) value).dashStyle);
		return this;
	} // ChartSettingsSnapshot method


	/**
	 * Gives the boxed fields fresh default instances in place of the ones set up by the
	 * constructors; font, label, chart and the two strings keep their current values.
	 */
	@Override
	public void resetFields()
	{
		super.resetFields();
		this.showTitle = new com.belnevo.sfxnet.System.Boolean();
		this.autoSize = new com.belnevo.sfxnet.System.Boolean();
		this.wrap = new com.belnevo.sfxnet.System.Boolean();
		this.bordered = new com.belnevo.sfxnet.System.Boolean();
		this.fillColor = new Color();
		this.lineColor = new Color();
		this.lineWidth = new Int32();
		this.dashStyle = new DashStyle.Underlying();
	} // ChartSettingsSnapshot method

	/**
	 * Each call builds a new PelvoRix_WebForms_Maps object and returns it as this type's assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // ChartSettingsSnapshot method

} // ChartSettingsSnapshot class
