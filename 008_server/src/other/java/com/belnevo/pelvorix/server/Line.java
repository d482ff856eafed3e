package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Represents a line with extended functionality
 *
 */
public class Line
{
    /**
     * Construct the Line object and assign default values to its properties
     */
    public Line()
    {
        // Wraps a fresh internal Line, and every accessor below delegates to it.
        this(new com.belnevo.pelvorix.server.internal.Line());
    }
    
    /**
     * Returns the color of line.
     */
    public Color getColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalLine.getColorValue());
    }
    
    /**
     * Sets the color of line.
     */
    public void setColor(Color color)
    {
        internalLine.setColorValue(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color));
    }
    
    /**
     * Returns the width of line.
     */
    public int getWidth()
    {
        return internalLine.getWidth();
    }
    
    /**
     * Sets the width of line.
     */
    public void setWidth(int width)
    {
        internalLine.setWidth(width);
    }
    
    /**
     * Returns the draw pattern of line.
     */
    public DashStyle getStyle()
    {
        return DashStyle.getEnumValue(internalLine.getStyle());
    }
    
    /**
     * Sets the draw pattern of line.
     */
    public void setStyle(DashStyle style)
    {
        // Null is rejected with IllegalArgumentException before the enum is converted to its
        // underlying value.
        if (style == null)
        {
            throw new IllegalArgumentException();
        }
        internalLine.setStyleValue(DashStyle.getUnderlyingValue(style));
    }
    
    /**
     * Returns the cap style of start point.
     */
    public LineCap getStartCap()
    {
        return LineCap.getEnumValue(internalLine.getStartCapValue());
    }

    /**
     * Sets the cap style to start point.
     */
    public void setStartCap(LineCap cap)
    {
        // Null is rejected here rather than passed on for conversion.
        if (cap == null)
        {
            throw new IllegalArgumentException();
        }
        internalLine.setStartCapValue(LineCap.getUnderlyingValue(cap));
    }
    
    /**
     * Returns the cap style of end point.
     */
    public LineCap getEndCap()
    {
        return LineCap.getEnumValue(internalLine.getEndCap());
    }
    
    /**
     * Sets the cap style to end point.
     */
    public void setEndCap(LineCap cap)
    {
        if (cap == null)
        {
            throw new IllegalArgumentException();
        }
        internalLine.setEndCapValue(LineCap.getUnderlyingValue(cap));
    }
    
    /**
     * Returns the string representation of the current Line object.
     */
    public String toString()
    {
        return internalLine.toPropertyString();
    }

    protected com.belnevo.pelvorix.server.internal.Line internalLine = null;
    
    /**
     * Construct the Line wrapper object 
     * over a native type object
     */
    public Line(com.belnevo.pelvorix.server.internal.Line nativeLine)
    {
        // The reference is stored, not copied, so this wrapper and any other holder see the same
        // state.
        internalLine = nativeLine;
    }
    
    
    /**
     * Allows comparing of Line objects
     * 
     * @param obj
     *            Line object should be compared to this
     * @return true if objects identical, otherwise false
     */
    @Override
    public boolean equals(Object obj)
    {
        // Null and other types compare unequal. Otherwise sameAs on the internal objects decides.
        Line ln = (obj instanceof Line)?(Line) obj:null;
        if (ln == null)
        {
            return false;
        }
        return internalLine.sameAs(ln.internalLine);
    }

    
    static
    {
        // Registers the pairing of Line and its internal type once, when this class is
        // initialized.
        Resolver.init();
    }
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(Line.class, com.belnevo.pelvorix.server.internal.Line.class);
        }
        
        /**
         * Order matters: CustomGridLine and GridLine are tested before plain Line. If they are
         * Line subclasses, each then unwraps through its own resolver, and moving the Line test up
         * would bypass them.
         */
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof CustomGridLine)
            {
                return CustomGridLine.Resolver.getNETObject(obj);
            }
            else if (obj instanceof GridLine)
            {
                return GridLine.Resolver.getNETObject(obj);
            }
            else if (obj instanceof Line)
            {
                return ((Line)obj).internalLine;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * The most specific internal type is tested first, so the result is a CustomGridLine or
         * GridLine wrapper rather than a plain Line. Null maps to null, and unknown types throw.
         */
        static public Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLine)
            {
                return CustomGridLine.Resolver.getAPIObject(obj);
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.GridLine)
            {
                return GridLine.Resolver.getAPIObject(obj);
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Line)
            {
                return new Line(
                        (com.belnevo.pelvorix.server.internal.Line)obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }        
    }    
}
