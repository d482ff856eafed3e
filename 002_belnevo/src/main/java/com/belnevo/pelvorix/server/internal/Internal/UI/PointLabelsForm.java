/*
 * Builds the point-label dropdown menu for a chart. The bound data decides which label attributes
 * are shown: one series' point labels or the chart's global ones. The visibility checkbox,
 * background and border colour pickers, font picker, alignment editor and collision checkbox are
 * filled from those attributes. bindData must run super.bindData first so that data and the chart
 * are available; it then sets layouts and item indexes, fills the controls through updateControls
 * and finishes picker and editor setup. PointLabelsLogic, named by getLogicType, handles submitted
 * changes and writes them back through the static applyLabelSettings, which sets only properties
 * whose value differs.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.LabelAlignmentControl;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.PointLabelAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class PointLabelsForm extends DropDownMenuForm
{
	
	/**
	 * Edits alignment and line alignment together; its cell key is the text later shown in
	 * alignmentLabel.
	 */
	protected LabelAlignmentControl labelsEditor = null;
	
	protected LabelControl alignmentLabel = null;
	
	/**
	 * Panel handed to the base form through getCssStyle.
	 */
	protected PanelControl menuContent = null;
	
	/**
	 * Shows the label font and fore colour; it is enabled only while labels are visible and the
	 * chart's hasFlag(128) holds.
	 */
	protected FontPicker fontPicker = null;
	
	protected LabelControl alignmentCaption = null;
	
	protected LabelControl pointLabelCaption = null;
	
	protected ColorPickerButton backgroundColorPicker = null;
	
	protected ColorPickerButton borderColorPicker = null;
	
	/**
	 * Checked from the organizer's AutoArrange flag; on submit its single value sets both Enabled
	 * and AutoArrange on the chart-wide organizer.
	 */
	protected CheckBox preventCollisionsCheckBox = null;
	
	protected CheckBox backgroundCheckBox = null;
	
	protected CheckBox borderCheckBox = null;
	
	protected CheckBox showLabelsCheckBox = null;
	
	@Override
	protected PanelControl getCssStyle()
	{
		return menuContent;
	}
	
	@Override
	protected Type getLogicType()
	{
		// PointLabelsLogic receives the submitted control states and applies them to the chart.
		return Type.fromClass(PointLabelsLogic.class);
	}
	
	/**
	 * Resolves the label attributes the menu edits. A PointHotSpot with a series index of 0 or
	 * more selects that series. Otherwise, an IHitTestElement whose hit value is an in-range
	 * SeriesPointIndex selects that series. Anything else falls back to the global point labels.
	 * The lookup runs afresh on each call, so updateControls resolves it again for every property
	 * it reads.
	 */
	private PointLabelAttributes getLabelOptions()
	{
		final PointHotSpot obj = data instanceof PointHotSpot ? (PointHotSpot)data : (PointHotSpot)null;
		final SeriesAttributes serAttr = null;
		PointLabelAttributes pointLabelAttributes;
		if (obj != null && obj.getSeries() >= 0)
		{
			pointLabelAttributes = ((SeriesAttributes)super.getChart().getSeriesList().getItem(obj.getSeries())).getPointLabels();
		}
		else if (data instanceof IHitTestElement)
		{
			final SeriesPointIndex seriesIndexObj = (SeriesPointIndex)((IHitTestElement)data).getHitValue();
			// Both bounds are checked: with three series, an index of 3 or -1 falls back to the
			// global labels, as does a null hit value.
			if (seriesIndexObj != null && seriesIndexObj.seriesIndex < super.getChart().getSeriesList().getCount() && seriesIndexObj.seriesIndex >= 0)
			{
				pointLabelAttributes = ((SeriesAttributes)super.getChart().getSeriesList().getItem(seriesIndexObj.seriesIndex)).getPointLabels();
			}
			else
			{
				pointLabelAttributes = super.getChart().getGlobalAttributes().getPointLabels();
			}
		}
		else
		{
			pointLabelAttributes = super.getChart().getGlobalAttributes().getPointLabels();
		}
		return pointLabelAttributes;
	}
	
	/**
	 * Copies menu values onto labelAttr, calling each setter only when the value differs from the
	 * current one. text drives visibility, align sets Alignment and pos sets LineAlignment.
	 * preventCollisions is not per series: it sets both Enabled and AutoArrange on the chart's
	 * global point-label organizer, so a change made from one series' menu switches collision
	 * handling for every label.
	 */
	public static void applyLabelSettings(
		final Chart ch, 
		final PointLabelAttributes labelAttr, 
		final boolean text, 
		final Font font, 
		final Color foreColor, 
		final Color backColor, 
		final Color borderColor, 
		final int align, 
		final int 
		pos, 
		final boolean preventCollisions)
	{
		if (labelAttr.isVisible() != text)
		{
			labelAttr.setVisible(text);
		}
		if ((!labelAttr.getFont().Equals(font)))
		{
			// The stored font is a Clone() of the argument, not the instance the caller passed.
			labelAttr.setFont((Font)font.Clone());
		}
		// Colours are compared on copies with Color.colorsDiffer rather than by reference.
		if ((Color.colorsDiffer(labelAttr.getForeColor().copyColor(), foreColor.copyColor())))
		{
			labelAttr.setForeColor(foreColor);
		}
		if ((Color.colorsDiffer(labelAttr.getBackColor().copyColor(), backColor.copyColor())))
		{
			labelAttr.setBackColor(backColor);
		}
		if ((Color.colorsDiffer(labelAttr.getBorderColor().copyColor(), borderColor.copyColor())))
		{
			labelAttr.setBorderColor(borderColor);
		}
		if (labelAttr.getAlignment() != align)
		{
			labelAttr.setAlignment(align);
		}
		if (labelAttr.getLineAlignment() != pos)
		{
			labelAttr.setLineAlignment(pos);
		}
		if (ch.getGlobalAttributes().getPointLabelOrganizer().isEnabled() != preventCollisions)
		{
			ch.getGlobalAttributes().getPointLabelOrganizer().setEnabled(preventCollisions);
		}
		if (ch.getGlobalAttributes().getPointLabelOrganizer().isAutoArrange() != preventCollisions)
		{
			ch.getGlobalAttributes().getPointLabelOrganizer().setAutoArrange(preventCollisions);
		}
	}
	
	/**
	 * Pushes the resolved label attributes into the controls. Every enabled state set here
	 * requires label visibility, so hiding labels disables all the editors except the show
	 * checkbox.
	 */
	private void updateControls()
	{
		this.showLabelsCheckBox.setChecked(getLabelOptions().isVisible());
		this.backgroundCheckBox.setEnabled(getLabelOptions().isVisible());
		this.borderCheckBox.setEnabled(getLabelOptions().isVisible());
		this.preventCollisionsCheckBox.setEnabled(getLabelOptions().isVisible());
		this.fontPicker.setEnabled((getLabelOptions().isVisible()) && super.getChart().hasFlag(128));
		this.labelsEditor.setEnabled(getLabelOptions().isVisible());
		this.alignmentLabel.setEnabled(getLabelOptions().isVisible());
		this.alignmentCaption.setEnabled(getLabelOptions().isVisible());
		// The font picker's selected colour comes from the chart's display colour 9; the label's
		// own fore colour is set as its default further down.
		this.fontPicker.setSelectedColor(((IDisplayAmbient)super.getChart()).getDisplayColor(9));
		// Grouped as visible && (alreadyEnabled || (notEmpty && notTransparent)). For example,
		// with labels visible, the picker disabled and a Transparent back colour, the picker stays
		// disabled and the background checkbox is left unchecked; a solid back colour enables
		// both.
		this.backgroundColorPicker.setEnabled((getLabelOptions().isVisible()) && ((this.backgroundColorPicker.isEnabled()) || ((Color.colorsDiffer(getLabelOptions().getBackColor().copyColor(), Color.Empty.copyColor()))) && ((Color.colorsDiffer(getLabelOptions().getBackColor().copyColor(), Color.getTransparent().copyColor())))));
		// The checkbox mirrors the picker's enabled state, so it must be set after the picker.
		this.backgroundCheckBox.setChecked(this.backgroundColorPicker.isEnabled());
		this.borderColorPicker.setEnabled((getLabelOptions().isVisible()) && ((this.borderColorPicker.isEnabled()) || ((Color.colorsDiffer(getLabelOptions().getBorderColor().copyColor(), Color.Empty.copyColor()))) && ((Color.colorsDiffer(getLabelOptions().getBorderColor().copyColor(), Color.getTransparent().copyColor())))));
		this.borderCheckBox.setChecked(this.borderColorPicker.isEnabled());
		// Only AutoArrange is read back here, although applyLabelSettings writes Enabled as well.
		this.preventCollisionsCheckBox.setChecked(super.getChart().getGlobalAttributes().getPointLabelOrganizer().isAutoArrange());
		this.backgroundColorPicker.setDefaultColor(getLabelOptions().getBackColor());
		this.borderColorPicker.setDefaultColor(getLabelOptions().getBorderColor());
		this.fontPicker.setSelectedFont((Font)getLabelOptions().getFont().Clone());
		this.fontPicker.setDefaultColor(getLabelOptions().getForeColor());
		this.labelsEditor.setAlignment(getLabelOptions().getAlignment());
		this.labelsEditor.setSelectedRow(getLabelOptions().getLineAlignment());
		// Reads the key after the editor has been given the label's alignment and line alignment.
		this.alignmentLabel.setText(this.labelsEditor.getCellKey());
	}
	
	/**
	 * Calls super.bindData first so that data and the chart are bound before getLabelOptions and
	 * getChart run. Layout modes and item indexes are set before updateControls; override colours,
	 * palettes and client scripts come after it. The font picker's createControls follows
	 * setChart.
	 */
	@Override
	public void bindData(final com.belnevo.sfxnet.System.Object obj)
	{
		super.bindData(obj);
		this.borderColorPicker.setLayoutMode(1);
		this.backgroundColorPicker.setLayoutMode(1);
		this.fontPicker.setLayoutMode(1);
		((IClientScriptControl)this.labelsEditor).setLayoutMode(1);
		super.getItemIndexes().setItemIndex(this.preventCollisionsCheckBox, 1);
		super.getItemIndexes().setItemIndex(this.backgroundCheckBox, 1);
		super.getItemIndexes().setItemIndex(this.borderCheckBox, 1);
		super.getItemIndexes().setItemIndex(this.showLabelsCheckBox, 1);
		updateControls();
		this.backgroundColorPicker.setOverrideColor(Color.getTransparent());
		this.borderColorPicker.setOverrideColor(Color.getTransparent());
		this.borderColorPicker.setPalette(super.getChart().getPalette());
		this.backgroundColorPicker.setPalette(super.getChart().getPalette());
		this.backgroundColorPicker.registerClientScript();
		this.borderColorPicker.registerClientScript();
		this.fontPicker.setChart(super.getChart());
		this.fontPicker.createControls();
		this.labelsEditor.createControls();
	}
	
	@Override
	protected void localizeLabels(final IAmbient ambient)
	{
		// Captions come from the ambient string table by key; the alignment editor loads its own
		// labels from the same ambient.
		this.pointLabelCaption.setText(ambient.getStringFromTable("PointLabelText"));
		this.preventCollisionsCheckBox.setText(ambient.getStringFromTable("PreventCollisions"));
		this.alignmentLabel.setText(ambient.getStringFromTable("Alignment"));
		this.alignmentCaption.setText(com.belnevo.sfxnet.System.String.concatJava((Object)ambient.getStringFromTable("Alignment"), (Object)":"));
		this.borderCheckBox.setText(ambient.getStringFromTable("PointLabelBorder"));
		this.showLabelsCheckBox.setText(ambient.getStringFromTable("ShowPointLabels"));
		this.backgroundCheckBox.setText(ambient.getStringFromTable("PointLabelBackground"));
		this.labelsEditor.loadLabels(ambient);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object __sourceInstance)
	{
		// Copies control references only, so afterwards both forms share the same control
		// instances.
		final PointLabelsForm source = (PointLabelsForm)__sourceInstance;
		super._shallowCopyFrom(source);
		this.labelsEditor = source.labelsEditor;
		this.alignmentLabel = source.alignmentLabel;
		this.menuContent = source.menuContent;
		this.fontPicker = source.fontPicker;
		this.alignmentCaption = source.alignmentCaption;
		this.pointLabelCaption = source.pointLabelCaption;
		this.backgroundColorPicker = source.backgroundColorPicker;
		this.borderColorPicker = source.borderColorPicker;
		this.preventCollisionsCheckBox = source.preventCollisionsCheckBox;
		this.backgroundCheckBox = source.backgroundCheckBox;
		this.borderCheckBox = source.borderCheckBox;
		this.showLabelsCheckBox = source.showLabelsCheckBox;
		return this;
	}
	/**
	 * @exclude
	 */
	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_8 instance on each call.
		return new PelvoRix_WebForms_8();
	}
}
