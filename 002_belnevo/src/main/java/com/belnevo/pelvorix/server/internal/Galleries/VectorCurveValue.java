/*
 * Holds a curve vector template as either an integer preset or a template string on the
 * TemplateValue base. formatObject unboxes a preset for formatValue. formatValue wraps it in a
 * VectorCurveTemplate.Underlying and passes that wrapper's ToString() text, with no prefix, to
 * Chart.getVectorTemplate. The static helpers build instances and read them back, with null mapped
 * to defaults.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorCurveValue extends TemplateValue<Integer> {
    public VectorCurveValue() {
    }

    public VectorCurveValue(int nPreset) {
        super.setPreset(nPreset);
    }

    public VectorCurveValue(String template) {
        super.setTemplate(template);
    }

    protected String formatValue(Integer preset) {
        // "{0}" adds nothing around the text, so the lookup key is just the wrapper's ToString();
        // out-of-range presets are still wrapped by ofValue.
        return Chart.getVectorTemplate(com.belnevo.sfxnet.System.String.format("{0}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(VectorCurveTemplate.Underlying.ofValue(preset).ToString())}));
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    public static VectorCurveValue ofPreset(int preset) {
        return new VectorCurveValue(preset);
    }

    public static int presetOf(VectorCurveValue value) {
        // Null reads as preset 1, equal to VectorCurveTemplate.CurveDefault.
        return value == null ? 1 : value.getPreset();
    }

    public static String templateOf(VectorCurveValue value) {
        return value == null ? "" : value.template;
    }

    public static VectorCurveValue ofTemplate(String template) {
        return new VectorCurveValue(template);
    }

    @Override
    protected String formatObject(Object arg) {
        // Non-Integer args throw ClassCastException at this cast.
        return formatValue((Integer) arg);
    }

}
