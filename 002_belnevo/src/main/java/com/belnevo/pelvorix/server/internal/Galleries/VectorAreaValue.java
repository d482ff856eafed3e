/*
 * Holds an area template setting, either a preset number or a template name, through
 * TemplateValue. When formatted, a preset becomes a key that Chart.getVectorTemplate resolves.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorAreaValue extends TemplateValue<Integer>
{

	public VectorAreaValue()
	{
	}

	public VectorAreaValue(int preset)
	{
		super.setPreset(preset);
	}

	public VectorAreaValue(String template)
	{
		super.setTemplate(template);
	}

	/**
	 * The key is "Area" followed by the ToString text of the VectorAreaTemplate holder for the
	 * preset number, which fills the {0} slot.
	 */
	protected String formatPreset(Integer preset)
	{
		String result = Chart.getVectorTemplate(com.belnevo.sfxnet.System.String.format("Area{0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(VectorAreaTemplate.Underlying.fromInt(preset.intValue()).ToString()) }));

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public static VectorAreaValue ofPreset(int preset)
	{
		return new VectorAreaValue(preset);
	}

	/**
	 * A null source counts as preset 1, which is Default in VectorAreaTemplate.
	 */
	public static int getPresetValue(VectorAreaValue source)
	{
		int result = 0;
		if (source == null)
			result = 1;
		else
			result = ((Integer) source.getPreset()).intValue();
		return result;
	}

	public static String getTemplateName(VectorAreaValue source)
	{
		String result = null;
		if (source == null)
			result = "";
		else
			result = source.template;
		return result;
	}

	public static VectorAreaValue ofTemplate(String template)
	{
		return new VectorAreaValue(template);
	}

	/**
	 * Casts to Integer, so a value of any other type throws ClassCastException.
	 */
	protected String formatValue(Object value)
	{
		return formatPreset((Integer) value);
	}
}
