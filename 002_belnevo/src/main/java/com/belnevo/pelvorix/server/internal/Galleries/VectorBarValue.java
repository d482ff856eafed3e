/*
 * Holds a bar template setting, either a preset number or a template name, through TemplateValue,
 * and resolves a preset through Chart.getVectorTemplate.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorBarValue extends TemplateValue<Integer>
{

	public VectorBarValue()
	{
	}

	public VectorBarValue(int preset)
	{
		super.setPreset(preset);
	}

	public VectorBarValue(String template)
	{
		super.setTemplate(template);
	}

	/**
	 * Unlike the area variant, the lookup key is the VectorBarTemplate holder's ToString text
	 * alone, with no prefix.
	 */
	protected String formatPreset(Integer preset)
	{
		String result = Chart.getVectorTemplate(VectorBarTemplate.Underlying.fromInt(preset.intValue()).ToString());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public static VectorBarValue ofPreset(int preset)
	{
		return new VectorBarValue(preset);
	}

	/**
	 * A null source reads as preset 1, which is BarDefault.
	 */
	public static int getPresetValue(VectorBarValue source)
	{
		int result = 0;
		if (source == null)
			result = 1;
		else
			result = ((Integer) source.getPreset()).intValue();
		return result;
	}

	/**
	 * A null source yields an empty name rather than null.
	 */
	public static String getTemplateName(VectorBarValue source)
	{
		String result = null;
		if (source == null)
			result = "";
		else
			result = source.template;
		return result;
	}

	public static VectorBarValue ofTemplate(String template)
	{
		return new VectorBarValue(template);
	}

	protected String formatValue(Object value)
	{
		return formatPreset((Integer) value);
	}
}
