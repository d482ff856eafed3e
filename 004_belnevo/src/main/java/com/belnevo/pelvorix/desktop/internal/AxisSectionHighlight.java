/*
 * Highlights chart values that fall within one axis section. The constructor copies the section's
 * From and To bounds into minimum and maximum. getHighlightState(Double) tests a value against
 * that inclusive range and inverts the result when conditionEnabled is set. For hit-test types it
 * compares the target's section with its own, dims the axis itself, and sends every other type to
 * the base class. Equality and the hash code both rest on the section. Custom serialization writes
 * a marker byte and then minimum, maximum and section, and readObject reads them back in that same
 * order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AxisSectionHighlight extends RangeHighlight implements Serializable
{
    private Double minimum = new Double(0.0);
    private Double maximum = new Double(0.0);
    private AxisSection section = null;
    
    public AxisSectionHighlight(final Chart chart, final Axis axis, final AxisSection section) {
        // The base receives a zero value, GreaterThan and false, but the range test in this class
        // reads minimum and maximum, not those arguments.
        super(chart, axis, new Double(0.0), HighlightCondition.GreaterThan.mUnderlyingValue, new Boolean(false));
        this.minimum.set(section.getFrom());
        this.maximum.set(section.getTo());
        this.section = section;
    }
    
    @Override
    public void resetFields() {
        this.minimum = new Double();
        this.maximum = new Double();
    }
    
    @Override
    public Boolean isEqualTo(final Object other) {
        final AxisSectionHighlight highlight = (other instanceof AxisSectionHighlight) ? ((AxisSectionHighlight)other) : null;
        // The null check comes first, so the && stops before highlight.section is read when other
        // is not an AxisSectionHighlight.
        return new Boolean(isNotEqual(highlight, (AxisSectionHighlight) null).mValue && AxisSection.areEqual(highlight.section, this.section).mValue);
    }
    
    @Override
    public Int32 getHashCode() {
        // Hashes on the section alone, which matches isEqualTo comparing sections.
        return this.section.getHashCodeValue();
    }
    
    @Override
    protected HighlightState.Underlying getHighlightState(final Double value) {
        // highlighted while the value lies within the section, inverted when the rule's flag is set
        final Boolean highlighted = new Boolean(Double.greaterThanOrEqual(value, this.minimum).mValue && Double.lessThanOrEqual(value, this.maximum).mValue).copy();
        // With the flag set the outcome flips, so 25 becomes Highlighted and 15 becomes Dimmed.
        if (this.conditionEnabled.mValue) {
            highlighted.set(Boolean.not(highlighted));
        }
        return highlighted.mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    }
    
    @Override
    public HighlightState.Underlying getHighlightState(final HighlightType.Underlying highlightType, final Object target) {
        // Section and section-text types are checked first, then Axis, and only then does the call
        // fall through to the base.
        if (!HighlightType.Underlying.areEqual(highlightType, HighlightType.AxisSection.mUnderlyingValue).mValue
        		&& !HighlightType.Underlying.areEqual(highlightType, HighlightType.AxisSectionText.mUnderlyingValue).mValue)
        {
        	if (HighlightType.Underlying.areEqual(highlightType, HighlightType.Axis.mUnderlyingValue).mValue) {
        		return HighlightState.Dimmed.mUnderlyingValue;
        	}
            else {
                return super.getHighlightState(highlightType.copy(), target);
            }
        }
        else {
            // For these types the target must be an AxisBinding, because the cast throws for any
            // other object; the item is highlighted only when it is bound to this same section.
            return AxisSection.areEqual(((AxisBinding)target).getAxisSection(), this.section).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
        }
    }
    
    @Override
    public void reset() {
        super.reset();
        // resetFields replaces only minimum and maximum, so the section reference survives a
        // reset.
        this.resetFields();
    }
    
    @Override
    public Object assign(final Object from) {
        super.assign((AxisSectionHighlight)from);
        this.minimum.set(((AxisSectionHighlight)from).minimum);
        this.maximum.set(((AxisSectionHighlight)from).maximum);
        this.section = ((AxisSectionHighlight)from).section;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException
    {
    	// A leading marker byte precedes the fields, and readObject consumes it with readByte.
    	objectOutputStream.write(0);
    	objectOutputStream.writeObject(this.minimum);
    	objectOutputStream.writeObject(this.maximum);
    	objectOutputStream.writeObject(this.section);
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
    {
        int serialVersionUID = 0;
        // Reading this byte first keeps the following readObject calls aligned with what
        // writeObject wrote.
        serialVersionUID = objectInputStream.readByte();
    	// The defaults set here are overwritten at once by the values that are read.
    	this.resetFields();
    	this.minimum = (Double) objectInputStream.readObject();
    	this.maximum = (Double) objectInputStream.readObject();
    	this.section = (AxisSection) objectInputStream.readObject();
    }
    
    private static final long serialVersionUID = -1406774526;
}
