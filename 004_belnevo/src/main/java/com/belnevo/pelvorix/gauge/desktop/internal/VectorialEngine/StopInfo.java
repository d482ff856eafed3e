/*
 * Describes one colour stop: an offset, a colour and a VectorialOpacity. A stop is built either
 * from given values, or from defaults of offset 0 and black, or from an XML element whose offset
 * and style attributes are parsed. resolveColor turns the stop into a final ARGB colour for a
 * ShapeBoundsEntry. syncProperties, copyFrom and the writeObject/readObject pair keep the three
 * fields persistent.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ElementScope;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageTypeSerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.XmlReader;

import java.io.Serializable;

public class StopInfo extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable {
    private Single offset = new Single(0.0f);
    private Color color = new Color();
    private VectorialOpacity opacity = new VectorialOpacity();
    private static final long serialVersionUID = 1588449981l;

    public StopInfo() {
        this(new Single(0.0f), Color.getBlack(), VectorialOpacity.DEFAULT);
    }

    /**
     * The values are assigned into the field instances created by the initializers, and the
     * opacity is copied into its own VectorialOpacity.
     */
    public StopInfo(Single a_offset, Color a_color, VectorialOpacity a_opacity) {
        this.offset.assign(a_offset);
        this.color.assign(a_color);
        this.opacity.copy(a_opacity);
    }

    /**
     * The reader is expected on the stop element. Fields start from the no-argument defaults, so
     * any attribute missing from the element leaves offset 0, black or the default opacity in
     * place. Only when the element has at least one attribute does the reader return to the
     * element and advance with read.
     */
    public StopInfo(XmlReader reader, ElementScope scope) {
        this();

        {
            if (reader.moveToFirstAttribute().mValue) {
                parseStopAttributes(reader, scope);

                reader.moveToElement();
                reader.read();
            }
        }
    }

    public Single getOffset() {
        return this.offset;
    }

    public Color getColor() {
        return this.color;
    }

    public VectorialOpacity getOpacity() {
        return this.opacity;
    }

    /**
     * The offset is saved under Offset with default 0. The colour has no default passed. The
     * opacity goes out as a clone with no flags, and whatever the serializer returns is copied
     * into the existing opacity.
     */
    public void syncProperties(com.belnevo.sfxnet.System.Boolean writing, ObjectSerializer serializer) {
        ObjectSerializer.SingleProperty offsetProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Offset"), this.offset, new Single(0.0f));
        serializer.serialize(offsetProperty).copy();
        this.offset.assign(offsetProperty.value);

        ObjectSerializer.ColorProperty colorProperty = new ObjectSerializer.ColorProperty(new com.belnevo.sfxnet.System.String("Color"), this.color);
        serializer.serialize(colorProperty).copy();
        this.color.assign(colorProperty.value);

        this.opacity.copy((VectorialOpacity) serializer.serializeObject(new com.belnevo.sfxnet.System.String("Opacity"), this.opacity.cloneOpacity(), ((com.belnevo.sfxnet.System.String) (null)), ObjFlags.None.mUnderlyingValue.copy()));
    }

    /**
     * Expects the reader on the first attribute and walks every attribute until
     * moveToNextAttribute reports none left. Names other than offset and style are ignored, and a
     * repeated name overwrites the earlier value.
     */
    private void parseStopAttributes(XmlReader reader, ElementScope scope) {
        do {
            switch(reader.getName().hashCode()) {
                // "offset"
                case -1019779949:
                    this.offset.assign(Single.parse(reader.getValue()));
                    break;
                // "style"
                case 109780401:
                    com.belnevo.sfxnet.System.String style = reader.getValue();
                    // Both entries come from the same style string. The colour is whatever
                    // parseColor returns for the stop-color entry.
                    this.color.assign(ImageTypeSerializer.parseColor(ImageTypeSerializer.getStyleValue(style, new com.belnevo.sfxnet.System.String("stop-color:"))));

                    com.belnevo.sfxnet.System.String stopOpacity = ImageTypeSerializer.getStyleValue(style, new com.belnevo.sfxnet.System.String("stop-opacity:"));

                    // stop-opacity is optional: when the lookup yields null, the opacity set
                    // earlier stays.
                    if (com.belnevo.sfxnet.System.String.notEqual(stopOpacity, ((com.belnevo.sfxnet.System.String) (null))).mValue) {
                        this.opacity.setOpacity(Single.parse(stopOpacity).copy());
                    }
                    break;
                default:
                    break;
            }

            if (com.belnevo.sfxnet.System.Boolean.not(reader.moveToNextAttribute()).mValue) {
                break;
            }
        } while (true);
    }

    /**
     * Modes 0 and 1 use only the stop colour's alpha channel, scaled by the bounds opacity. Mode 0
     * puts that alpha over white; for example, opacity 0.5 and alpha 200 give 100. Mode 1 uses 255
     * minus alpha over black; for example, opacity 0.5 and alpha 155 give 50. Any other mode keeps
     * the stop colour, with alpha equal to 255 × stop opacity × bounds opacity; for example, 0.8
     * and 0.5 give 102.
     */
    public Color resolveColor(ShapeBoundsEntry bounds) {
        switch(bounds.getOpacityMode().mValue) {
            case 0:
                return Color.fromArgb(Int32.fromByte(com.belnevo.sfxnet.System.Byte.fromSingle(Single.multiply(bounds.getOpacity().getOpacity(), Single.fromByte(this.color.getAlpha()))).copy()), Color.getWhite().copy());
            case 1:
                return Color.fromArgb(Int32.fromByte(com.belnevo.sfxnet.System.Byte.fromSingle(Single.multiply(bounds.getOpacity().getOpacity(), Single.subtract(new Single(255.0f), Single.fromByte(this.color.getAlpha())))).copy()), Color.getBlack().copy());
            default:
                return Color.fromArgb(Int32.fromByte(com.belnevo.sfxnet.System.Byte.fromSingle(Single.multiply(Single.multiply(this.opacity.getOpacity(), bounds.getOpacity().getOpacity()), new Single(255.0f))).copy()), this.color.copy());
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        // The base state is copied first, then the three fields are taken from source through
        // assign and copy. A source of another type fails the cast.
        super.copyFrom((StopInfo) source);

        this.offset.assign(((StopInfo) (source)).offset);
        this.color.assign(((StopInfo) (source)).color);
        this.opacity.copy(((StopInfo) (source)).opacity);

        return this;
    }

    public void reset() {
        super.resetFields();
        this.resetFields();
    }

    /**
     * Fresh instances replace the fields. Unlike the no-argument constructor, this uses the plain
     * Color and VectorialOpacity constructors.
     */
    public void resetFields() {
        this.offset = new Single();
        this.color = new Color();
        this.opacity = new VectorialOpacity();

    }

    public static Assembly GetAssembly() {
        return (new PelvoRix_WinForms_Gauge());
    }

    /**
     * The layout is a marker byte, then offset, colour and opacity; readObject reads them back in
     * this order.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.write(1);
        stream.writeObject(this.offset);
        stream.writeObject(this.color);
        stream.writeObject(this.opacity);
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        // The marker byte is read without being checked, and the fields are reset before being
        // replaced from the stream.
        stream.readByte();
        this.resetFields();
        this.offset = (Single) (stream.readObject());
        this.color = (Color) (stream.readObject());
        this.opacity = (VectorialOpacity) (stream.readObject());
    }
}
