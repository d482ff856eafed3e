/*
 * Provides the bar drawn along a gauge scale, built on BaseSectionBar for the scale passed in. The
 * constructor creates its BarBorder against the section with the scale-border palette target.
 * getSectionShape lazily makes a ScaleBarPaint, which answers appearance queries by reading the
 * scale at call time or by returning fixed values. copyFrom drops that cached paint so it is
 * rebuilt for this bar. State is saved both through persistProperties, which writes the border
 * under "Border", and through Java serialization, which writes a marker byte followed by the
 * border and the paint.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSectionBar;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
 Item is designed to render in a base gauge element way. It uses internal {@link com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSectionBar} implementation.
 */
public final class ScaleBar extends BaseSectionBar implements SectionBarElement, Serializable {
    
    /**
     * Set by the constructor; readObject replaces it only when the marker byte is positive.
     */
    private BarBorder border = (BarBorder)null;
    /**
     * Null until the first getSectionShape call, and null again after copyFrom.
     */
    private ScaleBarPaint paint = (ScaleBarPaint)null;
    
    public ScaleBar(final Scale scale) {
        super(scale);
        // Passes the palette target's toUnderlying() result instead of the constant's own
        // Underlying object.
        this.border = new BarBorder(this.section, PaletteMappingTarget.ScaleBorder.mUnderlyingValue.toUnderlying());
    }
    
    
    /** 
    The Section's outline object such as color, width, dash style, etc.
    <p>Types: {@link com.belnevo.pelvorix.gauge.desktop.internal.BarBorder}</p>
   */
    public BarBorder getBorder() {
        return this.border;
    }
    
    
    /** 
     Returns a ScaleAppearance implementation which supplies Scale API to an individual Scale Bar.
     */
    @Override
    public ScaleAppearance getSectionShape() {
        if (ScaleBar.ScaleBarPaint.areEqual(this.paint, (ScaleBarPaint)null).mValue) {
            // The cast requires the section to be a Scale; otherwise this throws
            // ClassCastException.
            this.paint = new ScaleBarPaint((Scale)this.section);
        }
        return this.paint;
    }
    
    
    @Override
    protected void persistProperties(final com.belnevo.sfxnet.System.Boolean serializeAll, final ObjectSerializer serializer) {
        super.persistProperties(serializeAll.copy(), serializer);
        // Saves the border after the base properties, with no default value and with the Reuse
        // flag.
        serializer.writeProperty(new com.belnevo.sfxnet.System.String("Border"), this.border, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.duplicate());
    }
    
    
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object from) {
        // Copying from an object that is not a ScaleBar throws ClassCastException.
        super.copyFrom((ScaleBar)from);
        // The paint object is not taken from the source bar; it is created again for this bar's
        // own scale on the next request.
        this.paint = (ScaleBarPaint)null;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
    	return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = 1290274407L;
    
    
    /** 
     This class implements ScaleAppearance for Scale Bars.
     */
    private final static class ScaleBarPaint extends com.belnevo.sfxnet.System.Object implements ScaleAppearance, Serializable {
        
        private Scale scale = (Scale)null;
        
        public ScaleBarPaint(final Scale scale) {
            this.scale = scale;
        }
        
        
        public Single getRadius() {
            // Gives 1 for a RadialScale and 0 for any other scale.
            return this.scale instanceof RadialScale ? new Single(1.0F) : new Single(0.0F);
        }
        
        
        public Single getScaledThickness() {
            return this.scale.getThickness();
        }
        
        
        public BarBorder getBorder() {
            // Reads the border from the scale's own bar through getBar(), not from the ScaleBar
            // that created this paint.
            return this.scale.getBar().getBorder();
        }
        
        
        /**
         * These are fixed answers: no second color, a BackwardDiagonal pattern, Solid fill, and
         * false for full-range gradients.
         */
        public Color getEffectiveColor2() {
            return Color.Empty;
        }
        
        
        public Color getColor() {
            // The scale must also implement ColorSource, or the cast throws ClassCastException.
            return ((ColorSource)this.scale).getBaseColor();
        }
        
        
        public HatchStyle.Underlying getPattern() {
            return HatchStyle.BackwardDiagonal.mUnderlyingValue;
        }
        
        
        public StripFillType.Underlying getFillType() {
            return StripFillType.Solid.mUnderlyingValue;
        }
        
        
        public com.belnevo.sfxnet.System.Double getSpan() {
            return this.scale.getSpan();
        }
        
        
        public com.belnevo.sfxnet.System.Double getAbsoluteSpan() {
            return this.scale.getAbsoluteSpan();
        }
        
        
        public com.belnevo.sfxnet.System.Boolean getUseFullRangeForGradient() {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        // ScaleAppearance under the names SectionBar calls.
        public Single getBorderWidth() { return getRadius(); }
        public Single getBarWidth() { return getScaledThickness(); }
        public Color getFillColor() { return getEffectiveColor2(); }
        public Color getBackColor() { return getColor(); }
        public HatchStyle.Underlying getHatchStyle() { return getPattern(); }
        public StripFillType.Underlying getStripFillType() { return getFillType(); }
        /**
         * The scale's span and absolute span are returned as the minimum and maximum values.
         */
        public com.belnevo.sfxnet.System.Double getMinValue() { return getSpan(); }
        public com.belnevo.sfxnet.System.Double getMaxValue() { return getAbsoluteSpan(); }
        public com.belnevo.sfxnet.System.Boolean isInteractive() { return getUseFullRangeForGradient(); }
        
        private void writeObject(ObjectOutputStream stream) throws IOException{
        	int serializeAll = 1;
        	// write(int) writes only the low byte, here 1, which readObject reads back with
        	// readByte.
        	stream.write(serializeAll); 	
        	stream.writeObject(scale);
        	
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException{
        	int deserializeAll = 0;
        	// The scale is read only when the marker is positive; a zero marker leaves it null.
        	if (stream.readByte() > 0)
        		scale = (Scale)stream.readObject();
        	
        }       
        private static final long serialVersionUID = 1433999087L;
    }

	
	private void writeObject(ObjectOutputStream stream) throws IOException{
    	int serializeAll = 1;
    	// The order is marker byte, border, paint, and readObject must read in this same order.
    	stream.write(serializeAll); 
    	stream.writeObject(border);
    	stream.writeObject(paint);
	}
   
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException{
    int deserializeAll = 0;    
    if (stream.readByte() > 0)
        	border = (BarBorder)stream.readObject();
    	
    	// The paint is read whatever the marker says, because writeObject always writes it,
    	// possibly as null.
    	paint = (ScaleBarPaint)stream.readObject();

	}
}
