/*
 * Builds the gridlines menu for a chart axis and holds the static helpers that change an axis's
 * Grids. bindData fills the preset strip and the style and width dropdowns. It then copies the
 * current major, minor and interlaced settings into the controls before creating their client
 * controls. AxisGridlinesPanelLogic, named as this form's logic type, calls applyGridlinePreset
 * and applyGridlineStyles when the posted states come back. The preset numbers that
 * loadGridlineState picks and the cases in applyGridlinePreset use the same encoding.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.Grids;
import com.belnevo.pelvorix.server.internal.ImageScrollPanel;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class AxisGridlinesForm extends DropDownMenuForm
{
	/**
	 * This panel is what getCssStyle returns.
	 */
	protected PanelControl panelHost;
	protected HtmlDivControl gridlinesVisibilityPanel;
	protected ColorPickerButton interlacedColorPicker;
	protected LabelControl interlacedLabel;
	protected LabelControl majorLabel;
	protected LabelControl majorColorLabel;
	protected LabelControl majorStyleLabel;
	protected LabelControl majorWidthLabel;
	protected LabelControl minorLabel;
	protected LabelControl minorColorLabel;
	protected LabelControl minorStyleLabel;
	protected LabelControl minorWidthLabel;
	protected ColorPickerButton majorColorPicker;
	protected DisplayUnitsDropDown majorStyleDropdown, majorWidthDropdown;
	protected ColorPickerButton minorColorPicker;
	protected DisplayUnitsDropDown minorStyleDropdown, minorWidthDropdown;
	protected ImageScrollPanel presetsPanel;
	/**
	 * Only the major and minor check divs are read here, to decide whether the visibility panel is
	 * shown.
	 */
	protected HtmlDivControl interlacedCheck;
	protected HtmlDivControl majorGridlinesCheck;
	protected HtmlDivControl minorGridlinesCheck;
	protected HtmlDivControl minorLabelsCheck;

	/**
	 * Every control field starts null. bindData uses them without null checks, so they must be set
	 * before it runs.
	 */
	public AxisGridlinesForm() 
	{
		this.panelHost = null;
		this.gridlinesVisibilityPanel = null;
		this.interlacedColorPicker = null;
		this.interlacedLabel = null;
		this.majorLabel = null;
		this.majorColorLabel = null;
		this.majorStyleLabel = null;
		this.majorWidthLabel = null;
		this.minorLabel = null;
		this.minorColorLabel = null;
		this.minorStyleLabel = null;
		this.minorWidthLabel = null;
		this.majorColorPicker = null;
		this.majorStyleDropdown = null;
		this.majorWidthDropdown = null;
		this.minorColorPicker = null;
		this.minorStyleDropdown = null;
		this.minorWidthDropdown = null;
		this.presetsPanel = null;
		this.interlacedCheck = null;
		this.majorGridlinesCheck = null;
		this.minorGridlinesCheck = null;
		this.minorLabelsCheck = null;
	}

	@Override
	protected PanelControl getCssStyle()
	{
		return this.panelHost;
	}

	/**
	 * Names the class that handles the states posted from this form.
	 */
	@Override
	protected Type getLogicType()
	{
		return Type.typeOf(AxisGridlinesPanelLogic.class);
	}

	/**
	 * Casts the bound data. Data that is not a ScaleSection fails here.
	 */
	private Axis getAxis()
	{
		return ((ScaleSection)super.data).getAxis();
	}

	/**
	 * Writes only the values that differ from the current ones. Major and minor settings are
	 * touched only when that line is visible, so the 0 and Color.Empty defaults that the panel
	 * logic sends for hidden lines are never written. The interlaced colour is compared even when
	 * interlacing is off.
	 */
	public static void applyGridlineStyles(Grids grids, Color majorColor, Color minorColor, int majorLineStyle, int minorLineStyle, int majorLineWidth, int minorLineWidth, Color interlacedColor)
	{
		if (grids.getMajor().isVisible())
		{
			if (Color.notEquals(grids.getMajor().getColor().copy(), majorColor.copy()).mValue)
			{
				grids.getMajor().setColor(majorColor);
			}
			if (grids.getMajor().getStyle() != majorLineStyle)
			{
				grids.getMajor().setStyle(majorLineStyle);
			}
			if (grids.getMajor().getWidth() != majorLineWidth)
			{
				grids.getMajor().setWidth(majorLineWidth);
			}
		}
		if (grids.getMinor().isVisible())
		{
			if (Color.notEquals(grids.getMinor().getColor().copy(), minorColor.copy()).mValue)
			{
				grids.getMinor().setColor(minorColor);
			}
			if (grids.getMinor().getStyle() != minorLineStyle)
			{
				grids.getMinor().setStyle(minorLineStyle);
			}
			if (grids.getMinor().getWidth() != minorLineWidth)
			{
				grids.getMinor().setWidth(minorLineWidth);
			}
		}
		if (Color.notEquals(grids.getInterlacedColor().copy(), interlacedColor.copy()).mValue)
		{
			grids.setInterlacedColor(interlacedColor);
		}
	}

	private void loadGridlineState()
	{
		// Preset index: +1 when interlaced, +2 for major gridlines, +4 for major and minor gridlines
		int index1 = this.getAxis().getGrids().getInterlaced() ? 1 : 0;
		// Minor visibility alone gives 4, whatever the major flag is. For example, interlaced with
		// major only gives 1 + 2 = 3, the same as applyGridlinePreset case 3. A minor-only axis
		// shows as preset 4 or 5.
		int index2 = this.getAxis().getGrids().getMinor().isVisible() ? 4 : (this.getAxis().getGrids().getMajor().isVisible() ? 2 : 0);
		this.presetsPanel.setSelectedIndex(index1 + index2);
		this.majorColorPicker.setDefaultColor(this.getAxis().getGrids().getMajor().getColor());
		// Widths below 1 are shown as 1, the smallest value in the thickness list. A width of 0
		// therefore selects the first item.
		this.majorWidthDropdown.setSelectedValue(Int32.box(this.getAxis().getGrids().getMajor().getWidth() > 1 ? this.getAxis().getGrids().getMajor().getWidth() : 1));
		this.minorColorPicker.setDefaultColor(this.getAxis().getGrids().getMinor().getColor());
		this.minorWidthDropdown.setSelectedValue(Int32.box(this.getAxis().getGrids().getMinor().getWidth() > 1 ? this.getAxis().getGrids().getMinor().getWidth() : 1));
		this.interlacedColorPicker.setDefaultColor(this.getAxis().getGrids().getInterlacedColor());
		// Style values are selected by value, so they must match the values that
		// populateStyleImages adds.
		this.minorStyleDropdown.setSelectedValue(Int32.box(this.getAxis().getGrids().getMinor().getStyle()));
		this.majorStyleDropdown.setSelectedValue(Int32.box(this.getAxis().getGrids().getMajor().getStyle()));
		// Hides the colour pickers of hidden lines, matching which values the panel logic later
		// reads.
		this.updateControlVisibility();
	}

	/**
	 * Order matters here. super.bindData sets the data that getAxis reads. The dropdown items are
	 * added before loadGridlineState selects values. createControls comes after both.
	 */
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object data)
	{
		super.bindData(data);
		this.presetsPanel.setLayoutMode(1);
		this.presetsPanel.setImageName("PelvoRix.WebForms.Internal.UI.GridLinesPresets.png");
		// Six 46 by 46 items, one for each preset 0 to 5 that applyGridlinePreset handles.
		this.presetsPanel.setItemSize(new Size(46, 46));
		this.presetsPanel.setItemCount(6);
		this.populateStyleImages(this.majorStyleDropdown);
		this.populateStyleImages(this.minorStyleDropdown);
		this.populateThicknessImages(this.majorWidthDropdown);
		this.populateThicknessImages(this.minorWidthDropdown);
		this.loadGridlineState();
		this.majorColorPicker.setPalette(super.getChart().getPalette());
		this.minorColorPicker.setPalette(super.getChart().getPalette());
		this.interlacedColorPicker.setPalette(super.getChart().getPalette());
		this.presetsPanel.createControls();
		this.minorWidthDropdown.createControls();
		this.minorStyleDropdown.createControls();
		this.majorStyleDropdown.createControls();
		this.majorWidthDropdown.createControls();
		this.majorColorPicker.setLayoutMode(3);
		this.minorColorPicker.setLayoutMode(3);
		this.interlacedColorPicker.setLayoutMode(3);
		this.majorColorPicker.registerClientScript();
		this.minorColorPicker.registerClientScript();
		this.interlacedColorPicker.registerClientScript();
		// The visibility panel is shown if either the major or the minor check div is visible.
		this.gridlinesVisibilityPanel.setVisible(this.majorGridlinesCheck.isVisible() || this.minorGridlinesCheck.isVisible());
	}

	@Override
	protected void localizeLabels(IAmbient ambient)
	{
		this.majorLabel.setText(ambient.getStringFromTable("MajorGridlines"));
		this.majorColorLabel.setText(ambient.getStringFromTable("Color"));
		this.majorStyleLabel.setText(ambient.getStringFromTable("Style"));
		this.majorWidthLabel.setText(ambient.getStringFromTable("Width"));
		this.minorLabel.setText(ambient.getStringFromTable("MinorGridlines"));
		this.minorColorLabel.setText(ambient.getStringFromTable("Color"));
		this.minorWidthLabel.setText(ambient.getStringFromTable("Width"));
		this.minorStyleLabel.setText(ambient.getStringFromTable("Style"));
		this.interlacedLabel.setText(ambient.getStringFromTable("InterlacedColor"));
	}

	private void updateControlVisibility()
	{
		this.minorColorPicker.getContainer().setVisible(this.getAxis().getGrids().getMinor().isVisible());
		this.majorColorPicker.getContainer().setVisible(this.getAxis().getGrids().getMajor().isVisible());
		this.interlacedColorPicker.getContainer().setVisible(this.getAxis().getGrids().getInterlaced());
	}

	/**
	 * Preset bits: 1 means interlaced, 2 means major lines, and 4 means major and minor lines. For
	 * example, 5 turns on interlacing and both line sets, and 2 shows major lines only. Values
	 * outside 0 to 5 change nothing.
	 */
	public static void applyGridlinePreset(Grids grids, int preset)
	{
		switch (preset)
		{
		case 0:
			grids.setInterlaced(false);
			grids.getMajor().setVisible(false);
			grids.getMinor().setVisible(false);
			break;
		case 1:
			grids.setInterlaced(true);
			grids.getMajor().setVisible(false);
			grids.getMinor().setVisible(false);
			break;
		case 2:
			grids.setInterlaced(false);
			grids.getMajor().setVisible(true);
			grids.getMinor().setVisible(false);
			break;
		case 3:
			grids.setInterlaced(true);
			grids.getMajor().setVisible(true);
			grids.getMinor().setVisible(false);
			break;
		case 4:
			grids.setInterlaced(false);
			grids.getMajor().setVisible(true);
			grids.getMinor().setVisible(true);
			break;
		case 5:
			grids.setInterlaced(true);
			grids.getMajor().setVisible(true);
			grids.getMinor().setVisible(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Adds five line style items. The image order differs from the value order: value 0 uses image
	 * 4, and values 1, 3, 4 and 2 use images 0 to 3. The dropdown therefore lists the values 0, 1,
	 * 3, 4, 2 in that order.
	 */
	private void populateStyleImages(DisplayUnitsDropDown dropdown)
	{
		dropdown.setImageUrl(WebResourceHelper.GetWebResourceUrl(Type.typeOf(Chart.class), "PelvoRix.WebForms.Internal.UI.GridLineStyles.png"));
		dropdown.setItemSize(new Size(33, 15));
		List<DropDownItem> lineStyles = dropdown.getItems();
		DropDownItem item = new DropDownItem();
		item.setImageIndex(4);
		item.setValue(Int32.box(0));
		lineStyles.add(item);
		List<DropDownItem> lineStyles2 = dropdown.getItems();
		DropDownItem item2 = new DropDownItem();
		item2.setImageIndex(0);
		item2.setValue(Int32.box(1));
		lineStyles2.add(item2);
		List<DropDownItem> lineStyles3 = dropdown.getItems();
		DropDownItem item3 = new DropDownItem();
		item3.setImageIndex(1);
		item3.setValue(Int32.box(3));
		lineStyles3.add(item3);
		List<DropDownItem> lineStyles4 = dropdown.getItems();
		DropDownItem item4 = new DropDownItem();
		item4.setImageIndex(2);
		item4.setValue(Int32.box(4));
		lineStyles4.add(item4);
		List<DropDownItem> lineStyles5 = dropdown.getItems();
		DropDownItem item5 = new DropDownItem();
		item5.setImageIndex(3);
		item5.setValue(Int32.box(2));
		lineStyles5.add(item5);
		dropdown.setLayoutMode(3);
	}

	/**
	 * Adds thickness values 1 to 5, each at image index value minus 1, in 52 by 15 cells.
	 */
	private void populateThicknessImages(DisplayUnitsDropDown dropdown)
	{
		dropdown.setImageUrl(WebResourceHelper.GetWebResourceUrl(Type.typeOf(Chart.class), "PelvoRix.WebForms.Internal.UI.GridLineThickness.png"));
		dropdown.setItemSize(new Size(52, 15));
		List<DropDownItem> lineStyles = dropdown.getItems();
		DropDownItem item = new DropDownItem();
		item.setImageIndex(0);
		item.setValue(Int32.box(1));
		lineStyles.add(item);
		List<DropDownItem> dropDownItems = dropdown.getItems();
		DropDownItem item2 = new DropDownItem();
		item2.setImageIndex(1);
		item2.setValue(Int32.box(2));
		dropDownItems.add(item2);
		List<DropDownItem> dropDownItems2 = dropdown.getItems();
		DropDownItem item3 = new DropDownItem();
		item3.setImageIndex(2);
		item3.setValue(Int32.box(3));
		dropDownItems2.add(item3);
		List<DropDownItem> dropDownItems3 = dropdown.getItems();
		DropDownItem item4 = new DropDownItem();
		item4.setImageIndex(3);
		item4.setValue(Int32.box(4));
		dropDownItems3.add(item4);
		List<DropDownItem> dropDownItems4 = dropdown.getItems();
		DropDownItem item5 = new DropDownItem();
		item5.setImageIndex(4);
		item5.setValue(Int32.box(5));
		dropDownItems4.add(item5);
		dropdown.setLayoutMode(3);
	}

	/**
	 * Copies control references, so this form and the source share the same control objects. A new
	 * control field must also be added here.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((AxisGridlinesForm)source);
		this.panelHost = ((AxisGridlinesForm)source).panelHost;
		this.gridlinesVisibilityPanel = ((AxisGridlinesForm)source).gridlinesVisibilityPanel;
		this.interlacedColorPicker = ((AxisGridlinesForm)source).interlacedColorPicker;
		this.interlacedLabel = ((AxisGridlinesForm)source).interlacedLabel;
		this.majorLabel = ((AxisGridlinesForm)source).majorLabel;
		this.majorColorLabel = ((AxisGridlinesForm)source).majorColorLabel;
		this.majorStyleLabel = ((AxisGridlinesForm)source).majorStyleLabel;
		this.majorWidthLabel = ((AxisGridlinesForm)source).majorWidthLabel;
		this.minorLabel = ((AxisGridlinesForm)source).minorLabel;
		this.minorColorLabel = ((AxisGridlinesForm)source).minorColorLabel;
		this.minorStyleLabel = ((AxisGridlinesForm)source).minorStyleLabel;
		this.minorWidthLabel = ((AxisGridlinesForm)source).minorWidthLabel;
		this.majorColorPicker = ((AxisGridlinesForm)source).majorColorPicker;
		this.majorStyleDropdown = ((AxisGridlinesForm)source).majorStyleDropdown;
		this.majorWidthDropdown = ((AxisGridlinesForm)source).majorWidthDropdown;
		this.minorColorPicker = ((AxisGridlinesForm)source).minorColorPicker;
		this.minorStyleDropdown = ((AxisGridlinesForm)source).minorStyleDropdown;
		this.minorWidthDropdown = ((AxisGridlinesForm)source).minorWidthDropdown;
		this.presetsPanel = ((AxisGridlinesForm)source).presetsPanel;
		this.interlacedCheck = ((AxisGridlinesForm)source).interlacedCheck;
		this.majorGridlinesCheck = ((AxisGridlinesForm)source).majorGridlinesCheck;
		this.minorGridlinesCheck = ((AxisGridlinesForm)source).minorGridlinesCheck;
		this.minorLabelsCheck = ((AxisGridlinesForm)source).minorLabelsCheck;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
