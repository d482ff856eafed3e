/*
 * A drop-down menu form for editing the chart's text font and color through a single font picker.
 * bindData loads the chart, its text color and a clone of its font into the picker, then creates,
 * marks and binds the picker's controls. BackgroundFontLogic handles the submitted state. The
 * static applyFont writes the font and color to a chart only when they differ.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PanelControl;

public class BackgroundFontForm  extends DropDownMenuForm
{
	@Override
	protected PanelControl getCssStyle()
	{
		return menuModel;
	}
	
	protected PanelControl menuModel = null;
	protected FontPicker fontPicker = null;

	@Override
	protected Type getLogicType()
	{
		return Type.typeOf(BackgroundFontLogic.class);
	}
	
	public static void applyFont(Chart chart, Font font, Color color)
	{
		// Font is compared with Equals and color with Color.notEquals, so setting the same values
		// leaves the chart untouched.
		if (!chart.getFont().Equals(font))
			chart.setFont(font);
		if (Color.notEquals(chart.getTextColor().copy(), color.copy()).mValue)
			chart.setTextColor(color);
	}
	
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object arg)
	{
		super.bindData(arg);

		fontPicker.setChart(getChart());
		fontPicker.setColor(getChart().getTextColor());
		// The picker receives a clone, so edits in the picker do not change the chart's own font
		// object.
		fontPicker.setSelectedFont((Font)getChart().getFont().Clone());
		
		fontPicker.createControls();
		fontPicker.setRenderId(1);
		fontPicker.dataBind();
	}
	
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((BackgroundFontForm)obj);
		menuModel = ((BackgroundFontForm)obj).menuModel;
		fontPicker = ((BackgroundFontForm)obj).fontPicker;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
   
}
