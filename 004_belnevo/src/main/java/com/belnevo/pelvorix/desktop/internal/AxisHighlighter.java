package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

import java.io.IOException;

/**
 * Highlights one axis: that axis shows as highlighted and other axes of the same orientation as
 * dimmed.
 */
public class AxisHighlighter extends Object implements HighlightSource, java.io.Serializable
{
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        // Writes a marker byte, then the axis; readObject must read them in the same order.
        out.write(0);
        out.writeObject(this.axis);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.readByte();
        this.axis = (Axis)in.readObject();
    }

    public AxisHighlighter(Axis axis)
    {
        this.axis = axis;
    }

    /**
     * Returns the assembly that contains this class.
    */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }
    
    private Axis axis = (Axis)null;

    /** 
     Check whether the object is a highlighter of the same axis.
     
     @param source The object to compare with.
     
     @return True when both highlight the same axis.
      
    */
    public Boolean isEqualTo(Object source)
    {
        // Null or any other type compares unequal, and equality depends on the axis only.
        AxisHighlighter other = source instanceof AxisHighlighter ? (AxisHighlighter)source : (AxisHighlighter)null;
        if (isEqual(other, (AxisHighlighter)null).mValue)
        {
            return new Boolean(false);
        }

        return Axis.isEqual(this.axis, other.axis);
    }

    public Int32 getHashCode()
    {
        return super.getHashCodeValue();
    }

    /** 
     Get the current highlight state for the highlight target.
     
     @param id The highlight type.
     @param target The highlight target.
     
     @return Highlighted for the same axis, Dimmed for another axis of the same orientation, else Normal.
      
    */
    public HighlightState.Underlying getHighlightState(HighlightType.Underlying id, Object target)
    {
        if (HighlightType.Underlying.isEqual(id, HighlightType.Axis.mUnderlyingValue).mValue)
        {
            // For axis highlights the target must be an AxisValue, or the cast throws
            // ClassCastException. Its axis must be non-null for the orientation check.
            AxisValue htg = (AxisValue)target;
            if (Axis.isEqual(htg.getAxis(), this.axis).mValue)
            {
                return HighlightState.Highlighted.mUnderlyingValue;
            }
            else if (Boolean.isEqual(htg.getAxis().isVertical(), this.axis.isVertical()).mValue)
            {
                return HighlightState.Dimmed.mUnderlyingValue;
            }
        }

        // Reached for other highlight types and for axes of the other orientation.
        return HighlightState.Normal.mUnderlyingValue;
    }

    /** 
     Check whether the target of highlight may be highlighted by the specified highlight ID.
     
     @param id The highlight type.
     @param target The highlight target.
     
     @return Yes for axis highlights, else No.
      
    */
    public Highlightable.Underlying getHighlightable(HighlightType.Underlying id, Object target)
    {
        // Besides answering Yes, this stores this axis into the target.
        if (HighlightType.Underlying.isEqual(id, HighlightType.Axis.mUnderlyingValue).mValue)
        {
            ((AxisValue)target).setAxis(this.axis);
            return Highlightable.Yes.mUnderlyingValue;
        }
        return Highlightable.No.mUnderlyingValue;
    }

    /** 
     Set the highlighted state to the source of highlight; axes keep no such state.
     
     @param value The highlighted state.
     @param extra The highlight value.
     
     @return Always false.
      
    */
    public Boolean handleInput(Boolean value, KeyEventArgs extra)
    {
        // Nothing is stored, and false is always returned.
        return new Boolean(false);
    }

    /** 
     Get the highlight id of the axis.
     
     @return A new highlight id for the axis.
      
    */
    public OwnedElement getHighlightId()
    {
        // Each call returns a new id object.
        return new OwnedElement(this.axis);
    }

    @Override
    public Object copyFrom(Object o)
    {
        super.copyFrom((AxisHighlighter)o);
        // The axis reference is shared, not copied.
        this.axis = ((AxisHighlighter)o).axis;

        return this;
    }

    private static final long serialVersionUID = 974712335L;
}
