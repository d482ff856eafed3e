/*
 * Holds one chart element's image size, index, enabled state, map name, image-map flags and
 * tooltip style, and tells an owning element when some of them change. Width, height and the
 * Interactive flag pass through notifyChanged, which calls release() on the owner if there is one;
 * the other setters only store the value. serialize runs each field through a StateSerializer
 * property and copies the result back into the field. Width and height are skipped there when the
 * helper's flags include User. copyFrom and reset fill or clear this state for the Object base
 * protocol.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ImageSettings 
    extends Object 
    implements Placeable, Updatable, Attachable {

    /**
     * Element whose release() notifyChanged calls; null when built by the no-argument constructor,
     * and shared by reference in copyFrom.
     */
    private ChartElement2 owner = null;
    private Int32 index         = new Int32(0);
    private Boolean enabled     = new Boolean(false);
    private Int32 width         = new Int32(0);
    private Int32 height        = new Int32(0);
    private String mapName      = null;
    private ImageToolTipStyle.Underlying toolTipStyle = new ImageToolTipStyle.Underlying();    
    /**
     * Bit set read by isEnabled and changed one bit at a time through setMapFlag.
     */
    private ImageMapFlags.Underlying mapFlags         = new ImageMapFlags.Underlying();
    
    
    /**
     * The other constructors delegate here, so mapFlags always starts at Default and toolTipStyle
     * at AsTitle; only the size comes from the caller.
     */
    public ImageSettings(ChartElement2 elem, final Int32 initialWidth, final Int32 initialHeight) {
        super();
        
        width.assign( initialWidth );
        height.assign( initialHeight );
        
        mapFlags.assign(ImageMapFlags.Default.mUnderlyingValue);
        
        toolTipStyle.assign(ImageToolTipStyle.AsTitle.mUnderlyingValue ) ;
        
        owner = elem;
    }
    
	public ImageSettings() {
        this((ChartElement2)null, Chart.defaultWidth, Chart.defaultHeight);
    }
    
    public ImageSettings(ChartElement2 elem) {
        this(elem, Chart.defaultWidth, Chart.defaultHeight);
    }
        
    public ImageMapFlags.Underlying getMapFlags() { 
        return mapFlags;
    }
    
    public void setMapFlags(final ImageMapFlags.Underlying value) { 
        mapFlags.assign( value );
    }
    
    public Int32 getIndex() {
        return index;     
    }
    
    public void setIndex(final Int32 value) {
        index.assign( value );
    }    
    
    /**
     * Returns the width field itself, so changes made through the returned Int32 do not go through
     * notifyChanged.
     */
    public Int32 getLeft() {
        return width;     
    }
    
    public void setWidth(final Int32 value) {
        width.assign( value );
        notifyChanged();
    }
    
    /**
     * Returns the height field itself, the value setHeight writes.
     */
    public Int32 getTop() {
        return height;     
    }
    
    public void setHeight(final Int32 value) {
        height.assign( value );
        notifyChanged();
    }
    
    /**
     * Reports the enabled field set by setEnabled, not the Interactive map bit, which isEnabled
     * reads.
     */
    public Boolean isVisible() {
        return enabled;     
    }
    
    public void setEnabled(final Boolean value) {
        enabled.assign( value );
    }
    
    /**
     * Returns mapName as set by setMapName or loaded by serialize; null until one of them sets it.
     */
    public String getLabel() {
        return mapName;
    }
    
    public void setMapName(final String value) {
        mapName = value;
    }    

    public ImageToolTipStyle.Underlying getStyle() {
        return toolTipStyle;
    }
    
    public void setStyle(final ImageToolTipStyle.Underlying value) {
        toolTipStyle.assign( value );
    }                                        

    /**
     * True when the Interactive bit is set: the AND keeps only that bit and the result is compared
     * with zero.
     */
    public Boolean isEnabled() {
        return ImageMapFlags.Underlying.notEqualTo(
               ImageMapFlags.Underlying.bitwiseAnd(mapFlags, ImageMapFlags.Interactive.mUnderlyingValue), new ImageMapFlags.Underlying(0));
    }

    /**
     * Sets or clears only the Interactive bit, leaving the other bits as they were, then notifies
     * the owner.
     */
    public void setInteractive(final Boolean value) {
        final ImageMapFlags.Underlying flag = ImageMapFlags.Interactive.mUnderlyingValue.copy();
        this.setMapFlag(flag, value.copy() );
        notifyChanged();
    }        

    public void serialize(final Boolean storing, final StateSerializer helper) {
        // width and height are only persisted when the User flag is not set
        if(PersFlags.Underlying.equalTo(PersFlags.Underlying.bitwiseAnd( 
                                    helper.getPersFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
            // The property carries the current width and its default; after addIntPair, whatever
            // value is left in start becomes the width.
            final StateSerializer.IntProperty wProp = new StateSerializer.IntProperty(null, width,  Chart.defaultWidth);
            helper.addIntPair(wProp).copy();
            width.assign( wProp.start );
            
            final StateSerializer.IntProperty hProp = new StateSerializer.IntProperty(null, height,  Chart.defaultHeight);
            helper.addIntPair(hProp).copy();
            height.assign( hProp.start );
        }
        
        // Index, enabled, map name, map flags and tooltip style are handled whatever the
        // persistence flags are.
        final StateSerializer.IntProperty iProp = new StateSerializer.IntProperty(null, index,  new Int32(0) );
        helper.addIntPair(iProp).copy();
        index.assign( iProp.start );
        
        final StateSerializer.BoolProperty bProp = new StateSerializer.BoolProperty(null, enabled,  new Boolean(false));
        helper.addFlag(bProp).copy();
        enabled.assign( bProp.enabled );
        
        final StateSerializer.NamedText tProp = new StateSerializer.NamedText((String)null, mapName);
        helper.addText( tProp).copy();
        mapName = tProp.value;        
                
        // resolveEnum receives copies of the current flags and of the Default value; its result is
        // cast back and copied into mapFlags.
        mapFlags.assign( (ImageMapFlags.Underlying) helper.resolveEnum((String)null, mapFlags.copy(), ImageMapFlags.Default.mUnderlyingValue.copy()) );
        
        toolTipStyle.assign( (ImageToolTipStyle.Underlying) helper.resolveEnum((String)null, toolTipStyle.copy(), ImageToolTipStyle.AsTitle.mUnderlyingValue.copy()) );                 
    }
        
    public void setOwner(final ChartModel newValue) {
        owner = newValue;
    }
    
    /**
     * Builds a new Underlying rather than assigning into the old one, so a reference taken earlier
     * from getMapFlags keeps the old bits. For flags 0b0101 and flag 0b0100, false gives 0b0101 &
     * ~0b0100 = 0b0001, and true leaves 0b0101.
     */
    private void setMapFlag(final ImageMapFlags.Underlying flag, final Boolean value) {
        if (value.mValue) {
            mapFlags = ImageMapFlags.Underlying.bitwiseOr( mapFlags, flag );
        } else {
            mapFlags = ImageMapFlags.Underlying.bitwiseAnd(mapFlags, ImageMapFlags.Underlying.complement(flag));
        }
    }
    
    /**
     * Only setWidth, setHeight and setInteractive call this; without an owner it does nothing.
     */
    private void notifyChanged() {
        if (Object.notEqual(owner, (ChartElement2)null).mValue) {
	        owner.release();
	    }
    }

    @Override
    public String getTypeName() {
        return new String("Image Settings");
    }
    
    @Override
    public Object copyFrom(final Object object) {
        // The casts throw ClassCastException when object is not an ImageSettings.
        super.copyFrom( (ImageSettings)object );
        
        // owner and mapName become shared references, while the value fields are copied with
        // assign into this object's own instances.
        this.owner = ((ImageSettings)object).owner;
        this.index.assign(((ImageSettings)object).index);
        this.enabled.assign(((ImageSettings)object).enabled);
        this.width.assign(((ImageSettings)object).width); 
        this.height.assign(((ImageSettings)object).height);
        this.mapName        = ((ImageSettings)object).mapName;
        this.toolTipStyle.assign(((ImageSettings)object).toolTipStyle);
        this.mapFlags.assign(((ImageSettings)object).mapFlags);
        
        return this;
    }
    
    @Override
    public void reset() {
        super.reset();
        
        // Fields are replaced by freshly constructed objects. Underlying() holds 0, so mapFlags
        // and toolTipStyle become 0 rather than Default and AsTitle. owner and mapName are kept.
        this.index   = new Int32();
        this.enabled = new Boolean();
        this.width   = new Int32();
        this.height  = new Int32();
        this.toolTipStyle = new ImageToolTipStyle.Underlying();
        this.mapFlags  = new ImageMapFlags.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
