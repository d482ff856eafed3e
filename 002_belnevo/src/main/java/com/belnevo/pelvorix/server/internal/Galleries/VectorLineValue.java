/*
 * Holds a line vector template as either an integer preset or a template string on the
 * TemplateValue base. formatObject unboxes a preset and passes it to formatValue. formatValue
 * wraps the preset in a VectorLineTemplate.Underlying, prefixes its ToString() text with "Line",
 * and resolves the name through Chart.getVectorTemplate. The static helpers create and read
 * instances and treat null as a default.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorLineValue extends TemplateValue<Integer> {
    public VectorLineValue() {
    }

    public VectorLineValue(int nPreset) {
        super.setPreset(nPreset);
    }

    public VectorLineValue(String template) {
        super.setTemplate(template);
    }

    protected String formatValue(Integer preset) {
        // The "{0}" slot takes the boxed ToString() text after "Line"; ofValue wraps any int, even
        // one outside 0 to 2.
        return Chart.getVectorTemplate(com.belnevo.sfxnet.System.String.format("Line{0}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(VectorLineTemplate.Underlying.ofValue(preset).ToString())}));
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    public static VectorLineValue ofPreset(int preset) {
        return new VectorLineValue(preset);
    }

    public static int presetOf(VectorLineValue value) {
        // Null maps to preset 1, which equals VectorLineTemplate.Default.
        return value == null ? 1 : value.getPreset();
    }

    public static String templateOf(VectorLineValue value) {
        return value == null ? "" : value.template;
    }

    public static VectorLineValue ofTemplate(String template) {
        return new VectorLineValue(template);
    }

    @Override
    protected String formatObject(Object arg) {
        // A non-Integer arg fails this cast with ClassCastException.
        return formatValue((Integer) arg);
    }

}
