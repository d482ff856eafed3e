/*
 * Holds a pie vector template as either an integer preset or a template string on the
 * TemplateValue base. formatObject unboxes a preset for formatValue. formatValue wraps the preset
 * in a VectorPieTemplate.Underlying and hands that wrapper's ToString() text, unprefixed, to
 * Chart.getVectorTemplate. The static helpers construct instances and read them back, substituting
 * defaults for null.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorPieValue extends TemplateValue<Integer> {
    public VectorPieValue() {
    }

    public VectorPieValue(int nPreset) {
        super.setPreset(nPreset);
    }

    public VectorPieValue(String template) {
        super.setTemplate(template);
    }

    protected String formatValue(Integer preset) {
        // "{0}" adds no prefix, so the key is just the wrapper's ToString(); ofValue does not
        // reject presets outside 0 to 6.
        return Chart.getVectorTemplate(com.belnevo.sfxnet.System.String.format("{0}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(VectorPieTemplate.Underlying.ofValue(preset).ToString())}));
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    public static VectorPieValue ofPreset(int preset) {
        return new VectorPieValue(preset);
    }

    public static int presetOf(VectorPieValue value) {
        // Null yields preset 1, the same number as VectorPieTemplate.PieDefault.
        return value == null ? 1 : value.getPreset();
    }

    public static String templateOf(VectorPieValue value) {
        return value == null ? "" : value.template;
    }

    public static VectorPieValue ofTemplate(String template) {
        return new VectorPieValue(template);
    }

    @Override
    protected String formatObject(Object arg) {
        // The cast throws ClassCastException for any non-Integer arg.
        return formatValue((Integer) arg);
    }

}
