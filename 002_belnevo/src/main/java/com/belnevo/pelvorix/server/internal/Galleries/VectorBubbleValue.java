/*
 * Holds a bubble vector template as either an integer preset or a template string, stored through
 * the TemplateValue base. The formatObject override unboxes a preset and hands it to formatValue.
 * formatValue wraps the preset in a VectorBubbleTemplate.Underlying, puts its ToString() text
 * after "Bubble", and resolves that name through Chart.getVectorTemplate. The static helpers
 * create instances and read them back, and they map null to fixed defaults.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class VectorBubbleValue extends TemplateValue<Integer> {
    public VectorBubbleValue() {
    }

    public VectorBubbleValue(int nPreset) {
        super.setPreset(nPreset);
    }

    public VectorBubbleValue(String template) {
        super.setTemplate(template);
    }

    protected String formatValue(Integer preset) {
        // The boxed ToString() text fills "{0}"; a preset outside 0 to 2 is still wrapped, because
        // ofValue does no range check.
        return Chart.getVectorTemplate(com.belnevo.sfxnet.System.String.format("Bubble{0}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(VectorBubbleTemplate.Underlying.ofValue(preset).ToString())}));
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    public static VectorBubbleValue ofPreset(int preset) {
        return new VectorBubbleValue(preset);
    }

    public static int presetOf(VectorBubbleValue value) {
        // A null value reads as preset 1, the same number as VectorBubbleTemplate.Default.
        return value == null ? 1 : value.getPreset();
    }

    public static String templateOf(VectorBubbleValue value) {
        return value == null ? "" : value.template;
    }

    public static VectorBubbleValue ofTemplate(String template) {
        return new VectorBubbleValue(template);
    }

    @Override
    protected String formatObject(Object arg) {
        // An arg that is not an Integer fails here with ClassCastException.
        return formatValue((Integer) arg);
    }

}
