/*
 * Sorts chart values into inside (1) or outside (2) of one axis section. The constructor copies
 * the section's from and to values, and classifyPoint tests against those copies, inverted when
 * the inherited flipped flag is set. classify decides shapes 5 and 6 by which section their target
 * names, always returns outside for shape 3, and leaves every other shape to the base filter.
 * Equality and hashing both follow the section object itself, so two filters built on the same
 * section count as one key.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisSectionRange extends AxisValueFilter
{
    public AxisSectionRange(Chart owner, Axis axis, AxisSection section)
    {
        super(owner, axis, 0.0, 1, false);

        // The bounds are copied as plain doubles here, so classifyPoint keeps the range the
        // section had at construction even though the section reference is also kept.
        sectionFrom = section.getFrom().mValue;
        sectionTo = section.getTo().mValue;
        axisSection = section;
    }

    @Override
    public boolean Equals(Object key)
    {
        AxisSectionRange other = key instanceof AxisSectionRange ? (AxisSectionRange)key : null;

        // Compares the section by reference, which matches hashCode below; two filters on
        // different sections with equal bounds are not equal.
        return other != null && other.axisSection == axisSection;
    }

    @Override
    public int hashCode()
    {
        return axisSection.hashCode();
    }

    @Override
    protected int classifyPoint(double value)
    {
        // Both ends are inclusive: for a section 10..20, the values 10 and 20 give 1 and 20.5
        // gives 2; with flipped set, 20.5 gives 1 and 15 gives 2.
        boolean inside = value >= sectionFrom && value <= sectionTo;
        if (flipped)
            inside = !inside;

        // 1 = inside the section, 2 = outside
        return inside ? 1 : 2;
    }

    @Override
    public int classify(int shape, Object value)
    {
        if (shape == 5 || shape == 6)
        {
            // For these shapes value must be an AxisSectionTarget. Membership is decided by section
            // identity, not by the numeric range.
            AxisSectionTarget holder = (AxisSectionTarget)value;

            return holder.getSection() == axisSection ? 1 : 2;
        }
        else if (shape == 3)
        {
            // Shape 3 is never inside a section, whatever the value.
            return 2;
        }

        return super.classify(shape, value);
    }

    @Override
    public Object copyFrom(Object value)
    {
        // The argument must be an AxisSectionRange, or the cast throws; the section reference is
        // shared with the source, not duplicated.
        super.copyFrom((AxisSectionRange)value);

        sectionFrom = ((AxisSectionRange)value).sectionFrom;
        sectionTo = ((AxisSectionRange)value).sectionTo;
        axisSection = ((AxisSectionRange)value).axisSection;

        return this;
    }

    private double sectionFrom = 0, sectionTo = 0;
    private AxisSection axisSection = null;

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
