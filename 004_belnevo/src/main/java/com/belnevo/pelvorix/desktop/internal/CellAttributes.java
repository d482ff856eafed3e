/*
 * Holds the optional look of a data-grid cell: back, text and border colors, a font style and a
 * border width. Each value can be left unset, so mergeFrom can layer several of these objects.
 * Every setter stores its value and then asks the attached owner, if there is one, to repaint.
 * onStateChanged round-trips all five values through a PersistenceHost by name, and writeObject
 * and readObject stream them in one fixed order. The owner is attached through onEvent or setValue
 * and is copied by copyFrom, but it is never serialized.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CellAttributes extends com.belnevo.sfxnet.internal.CopyableObject implements FormatOwner, FormatSource, FormatHost, Serializable
{
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object source )
    {
        // The owner reference is shared with the source, while the five values are assigned into
        // this object's own holders instead of taking over the source's holder objects.
        super.copyFrom( (CellAttributes)source );
        this.owner = ( (CellAttributes)source ).owner;
        this.backColor.assign( ( (CellAttributes)source ).backColor );
        this.textColor.assign( ( (CellAttributes)source ).textColor );
        this.borderColor.assign( ( (CellAttributes)source ).borderColor );
        this.fontStyle.assign( ( (CellAttributes)source ).fontStyle );
        this.borderWidth.assign( ( (CellAttributes)source ).borderWidth );
        return this;
    }
    /**
     * Font style value meaning that no style is set.
     */
    private final static FontStyle.Underlying UnsetFontStyle = new FontStyle.Underlying( -1 );


    /**
     * Null means detached: isActive then reports false, and setters change values without any
     * repaint request.
     */
    private ChartOwner owner = (ChartOwner)null;
    private Color backColor = new Color();
    private Color textColor = new Color();
    private Color borderColor = new Color();
    private FontStyle.Underlying fontStyle = new FontStyle.Underlying();
    private Int32 borderWidth = new Int32(0);


    /**
     * Font style and border width both get -1 here, the unset marker, so an object built this way
     * contributes neither value when passed to mergeFrom.
     */
    public CellAttributes()
    {
        this.fontStyle.assign( UnsetFontStyle );
        this.borderWidth.assign( Int32.negate( new Int32( 1 ) ) );
    }
    /**
     * This does not chain to the default constructor. Font style starts unset (-1); border width
     * keeps its field initial value, and a border width of 0 counts as set in mergeFrom.
     */
    public CellAttributes( ChartOwner owner )
    {
        this.owner = owner;
        this.fontStyle.assign( UnsetFontStyle );
    }

    public Color getBackColor()
    {
        // Returns the held object itself, not a copy; in this class only the setters call
        // repaintOwner.
        return this.backColor;
    }
    public void setBackColor( Color value )
    {
        this.backColor.assign( value );
        this.repaintOwner();
    }
    public Color getTextColor()
    {
        return this.textColor;
    }
    public void setTextColor( Color value )
    {
        this.textColor.assign( value );
        this.repaintOwner();
    }
    public Color getBorderColor()
    {
        return this.borderColor;
    }
    public void setBorderColor( Color value )
    {
        this.borderColor.assign( value );
        this.repaintOwner();
    }
    public FontStyle.Underlying getFontStyle()
    {
        return this.fontStyle;
    }
    public void setFontStyle( FontStyle.Underlying value )
    {
        this.fontStyle.assign( value );
        this.repaintOwner();
    }
    public Int32 getBorderWidth()
    {
        return this.borderWidth;
    }
    public void setBorderWidth( Int32 value )
    {
        this.borderWidth.assign( value );
        this.repaintOwner();
    }
    /**
     * Only replaces the owner reference; attaching an owner does not request a repaint.
     */
    public void onEvent( ChartOwner value )
    {
        this.owner = value;
    }
    public com.belnevo.sfxnet.System.Boolean isActive()
    {
        return com.belnevo.sfxnet.System.Object.isNotEqual( this.owner, (ChartOwner)null );
    }
    public com.belnevo.sfxnet.System.Object getState()
    {
        return (com.belnevo.sfxnet.System.Object)this.owner;
    }
    /**
     * Casts the argument to ChartOwner and routes it through onEvent, so attaching by either path
     * has the same effect.
     */
    public void setValue( com.belnevo.sfxnet.System.Object value )
    {
        ( this instanceof FormatOwner ? ((FormatOwner)this) : (FormatOwner)null ).onEvent( (ChartOwner)value );
    }
    /**
     * Each value is wrapped in a named entry holding its current value, handed to the store, and
     * then read back from the entry, so whatever the store leaves in the entry becomes the new
     * value. The boolean result of each write is discarded.
     */
    public void onStateChanged( com.belnevo.sfxnet.System.Boolean saving, PersistenceHost store )
    {
        PersistenceHost.DecimalsParam borderWidthEntry;
        PersistenceHost.ColorEntry backColorEntry;
        PersistenceHost.ColorEntry textColorEntry;
        PersistenceHost.ColorEntry borderColorEntry;

        backColorEntry = new PersistenceHost.ColorEntry( new com.belnevo.sfxnet.System.String( "BackColor" ), this.backColor );
        store.tryWriteColor( backColorEntry ).discard();
        this.backColor.assign( backColorEntry.color );

        textColorEntry = new PersistenceHost.ColorEntry( new com.belnevo.sfxnet.System.String( "TextColor" ), this.textColor );
        store.tryWriteColor( textColorEntry ).discard();
        this.textColor.assign( textColorEntry.color );

        borderColorEntry = new PersistenceHost.ColorEntry( new com.belnevo.sfxnet.System.String( "BorderColor" ), this.borderColor );
        store.tryWriteColor( borderColorEntry ).discard();
        this.borderColor.assign( borderColorEntry.color );

        // The third argument, -1, is the default passed with BorderWidth, the same unset marker
        // the default constructor uses.
        borderWidthEntry = new PersistenceHost.DecimalsParam( new com.belnevo.sfxnet.System.String( "BorderWidth" ), this.borderWidth, Int32.negate( new Int32( 1 ) ) );
        store.tryWriteInt32( borderWidthEntry ).discard();
        this.borderWidth.assign( borderWidthEntry.first );

        // Passes the current style and UnsetFontStyle, both boxed, and casts the returned object
        // back to the underlying font style type.
        this.fontStyle.assign( (FontStyle.Underlying)store.readEnum( new com.belnevo.sfxnet.System.String( "FontStyle" ), this.fontStyle.box(), UnsetFontStyle.box() ) );
    }

    /**
     * Copies into 'this' the values that are set in 'that': colors that differ from the empty color,
     * a font style other than -1 and a non-negative border width.
     *
     * @param that the attributes to merge from
     * @return true if 'that' was not null.
     */
    public com.belnevo.sfxnet.System.Boolean mergeFrom( CellAttributes that )
    {
        if ( isNotEqual( that, (CellAttributes)null ).mValue )
        {
            // Colors are compared by ARGB value with the empty color, so a color whose ARGB equals
            // that of Color.Empty counts as unset and is skipped.
            if ( Color.notEquals( that.getBackColor().toArgb(), Color.Empty.toArgb() ).mValue )
            {
                this.backColor.assign( that.getBackColor() );
            }
            if ( Color.notEquals( that.getTextColor().toArgb(), Color.Empty.toArgb() ).mValue )
            {
                this.textColor.assign( that.getTextColor() );
            }
            if ( Color.notEquals( that.getBorderColor().toArgb(), Color.Empty.toArgb() ).mValue )
            {
                this.borderColor.assign( that.getBorderColor() );
            }
            if ( Int32.valueNotEquals( FontStyle.Underlying.toInt32( that.getFontStyle() ), Int32.negate( new Int32( 1 ) ) ).mValue )
            {
                this.fontStyle.assign( that.getFontStyle() );
            }
            // Example: a border width of -1 from the default constructor is skipped, while 0, as
            // left by the owner constructor, is copied.
            if ( Int32.greaterThanOrEqual( that.getBorderWidth(), new Int32(0) ).mValue )
            {
                this.borderWidth.assign( that.getBorderWidth() );
            }
            return new com.belnevo.sfxnet.System.Boolean( true );
        }
        return new com.belnevo.sfxnet.System.Boolean( false );
    }

    private void repaintOwner()
    {
        if ( com.belnevo.sfxnet.System.Object.isNotEqual( this.owner, (ChartOwner)null ).mValue )
        {
            // The repaint is requested with the integer taken from the DataGrid flag's underlying
            // value.
            this.owner.requestRepaint2( RepaintFlags.DataGrid.mUnderlyingValue.getValue() );
        }
    }

   private static final long serialVersionUID = -1191000568L;

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject( ObjectOutputStream stream ) throws IOException
    {
        // A leading zero byte comes before the five values. readObject skips one byte and then
        // reads the values in this exact order, so the two methods must change together; the owner
        // is not written.
        stream.write( 0 );
        stream.writeObject( this.backColor );
        stream.writeObject( this.textColor );
        stream.writeObject( this.borderColor );
        stream.writeObject( this.fontStyle );
        stream.writeObject( this.borderWidth );
    }
    private void readObject( ObjectInputStream stream ) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        // Deserialization does not run this class's field initializers, so this gives every field
        // an object before the reads replace them one by one. The owner stays null until onEvent
        // or setValue attaches one.
        this.resetValues();
        this.backColor = (Color)stream.readObject();
        this.textColor = (Color)stream.readObject();
        this.borderColor = (Color)stream.readObject();
        this.fontStyle = (FontStyle.Underlying)stream.readObject();
        this.borderWidth = (Int32)stream.readObject();
    }

    @Override
    public void resetState()
    {
        super.resetState();
        this.resetValues();
    }

    public void resetValues()
    {
        // These are fresh default objects, not the explicit -1 markers that the default
        // constructor assigns to font style and border width.
        this.backColor = new Color();
        this.textColor = new Color();
        this.borderColor = new Color();
        this.fontStyle = new FontStyle.Underlying();
        this.borderWidth = new Int32();
    }
}
