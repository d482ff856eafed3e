/*
 * Holds a pyramid chart template, given either as an integer preset or as a template string, on
 * top of TemplateValue<Integer>. formatLabel turns a preset into a template through
 * VectorPyramidTemplate and Chart. The static helpers wrap the constructors and read values back,
 * treating a null owner as preset 1 or an empty template string.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorPyramidValue extends TemplateValue<Integer>
{
    public VectorPyramidValue()
    {
    }

    public VectorPyramidValue(int preset)
    {
        super.setPreset(preset);
    }

    public VectorPyramidValue(String template)
    {
        super.setTemplate(template);
    }

    @Override
    protected String formatLabel(Integer preset)
    {
        // Builds the wrapper for the preset and puts its ToString text after Pyramid in place of
        // {0}. It then asks Chart for the vector template with that name.
        String format = com.belnevo.sfxnet.System.String.format("Pyramid{0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(VectorPyramidTemplate.Underlying.fromInt(preset.intValue()).ToString()) });
        return Chart.getVectorTemplate(format);
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    public static VectorPyramidValue fromPreset(int presetValue)
    {
        return new VectorPyramidValue(presetValue);
    }

    public static int getPresetOf(VectorPyramidValue owner)
    {
        // 1 is the code of VectorPyramidTemplate.Default.
        return owner == null ? 1 : owner.getPreset().intValue();
    }

    public static String getTemplateOf(VectorPyramidValue owner)
    {
        return owner == null ? "" : owner.template;
    }

    public static VectorPyramidValue fromTemplate(String templateValue)
    {
        return new VectorPyramidValue(templateValue);
    }

}
