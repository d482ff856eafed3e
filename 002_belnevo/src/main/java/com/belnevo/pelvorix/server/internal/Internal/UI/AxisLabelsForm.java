/*
 * Builds the axis label menu: a font picker plus a rotation dropdown with five fixed angles.
 * bindData adds the angle items, loads the axis's resolved font, text colour and label angle into
 * the controls, and then creates the client controls. AxisLabelsPanelLogic, named as the logic
 * type, applies posted choices through applyAxisLabelStyle.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class AxisLabelsForm extends DropDownMenuForm
{
	protected PanelControl panelHost;
	protected DisplayUnitsDropDown orientationDropdown;
	protected LabelControl rotationLabel;
	protected FontPicker fontPicker;

	public AxisLabelsForm() 
	{
		this.panelHost = null;
		this.orientationDropdown = null;
		this.rotationLabel = null;
		this.fontPicker = null;
	}

	@Override
	protected PanelControl getCssStyle()
	{
		return this.panelHost;
	}

	@Override
	protected Type getLogicType()
	{
		return Type.typeOf(AxisLabelsPanelLogic.class);
	}

	private Axis getAxis()
	{
		// Casts the bound data. Data that is not a ScaleSection fails here.
		return ((ScaleSection)super.data).getAxis();
	}

	/**
	 * Writes a property only when it differs. The font is compared with the resolved font rather
	 * than a stored one, so passing the font that is already in effect does not set it.
	 */
	public static void applyAxisLabelStyle(Axis axis, Font font, Color textColor, short labelAngle)
	{
		if (!font.Equals(axis.getResolvedFont()))
		{
			axis.setFont(font);
		}
		if (Color.notEquals(axis.getTextColor().copy(), textColor.copy()).mValue)
		{
			axis.setTextColor(textColor);
		}
		if (axis.getLabelAngle() != labelAngle)
		{
			axis.setLabelAngle(labelAngle);
		}
	}

	private void loadLabelValues()
	{
		this.getAxis().getResolvedFont();
		this.fontPicker.setEnabled(super.getChart().hasFlag(128));
		this.fontPicker.setSelectedFont(this.getAxis().getResolvedFont());
		this.fontPicker.setDefaultColor(this.getAxis().getTextColor());
		// The angle is turned into a string to match the string item values. For example, -45
		// selects the "-45" item, while an angle that is not listed, such as 30, matches no item.
		this.orientationDropdown.setSelectedValue(com.belnevo.sfxnet.System.String.box(Int16.box(this.getAxis().getLabelAngle()).ToString()));
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object data)
	{
		super.bindData(data);
		// Five 16 by 16 orientation icons, set out in two columns, with values 0, 90, -90, -45 and
		// 45 at image indexes 0 to 4.
		String archive = WebResourceHelper.GetWebResourceUrl(Type.typeOf(Chart.class), "PelvoRix.WebForms.Internal.UI.TextOrientation.png");
		this.orientationDropdown.setImageUrl(archive);
		this.orientationDropdown.setItemSize(new Size(16, 16));
		this.orientationDropdown.setColumnCount(2);
		List<DropDownItem> dropDownItems = this.orientationDropdown.getItems();
		DropDownItem item = new DropDownItem();
		item.setImageIndex(0);
		item.setValue(com.belnevo.sfxnet.System.String.box("0"));
		dropDownItems.add(item);
		List<DropDownItem> dropDownItems2 = this.orientationDropdown.getItems();
		DropDownItem item2 = new DropDownItem();
		item2.setImageIndex(1);
		item2.setValue(com.belnevo.sfxnet.System.String.box("90"));
		dropDownItems2.add(item2);
		List<DropDownItem> dropDownItems3 = this.orientationDropdown.getItems();
		DropDownItem item3 = new DropDownItem();
		item3.setImageIndex(2);
		item3.setValue(com.belnevo.sfxnet.System.String.box("-90"));
		dropDownItems3.add(item3);
		List<DropDownItem> dropDownItems4 = this.orientationDropdown.getItems();
		DropDownItem item4 = new DropDownItem();
		item4.setImageIndex(3);
		item4.setValue(com.belnevo.sfxnet.System.String.box("-45"));
		dropDownItems4.add(item4);
		List<DropDownItem> dropDownItems5 = this.orientationDropdown.getItems();
		DropDownItem item5 = new DropDownItem();
		item5.setImageIndex(4);
		item5.setValue(com.belnevo.sfxnet.System.String.box("45"));
		dropDownItems5.add(item5);
		// Values are selected after the items exist and before createControls. The font picker
		// gets its chart before its own createControls.
		this.loadLabelValues();
		this.orientationDropdown.createControls();
		this.fontPicker.setChart(super.getChart());
		this.fontPicker.createControls();
	}

	@Override
	protected void localizeLabels(IAmbient ambient)
	{
		this.rotationLabel.setText(ambient.getStringFromTable("Rotation"));
	}

	/**
	 * Copies control references, so both forms share the same controls. A new field must also be
	 * added here.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((AxisLabelsForm)source);
		this.panelHost = ((AxisLabelsForm)source).panelHost;
		this.orientationDropdown = ((AxisLabelsForm)source).orientationDropdown;
		this.rotationLabel = ((AxisLabelsForm)source).rotationLabel;
		this.fontPicker = ((AxisLabelsForm)source).fontPicker;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
