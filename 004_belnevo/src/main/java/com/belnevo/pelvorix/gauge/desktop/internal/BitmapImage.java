/*
 * Holds a decoded Image for a gauge image element, taking it from a setter, from raw bytes or from
 * serialization. This object owns the image: replacing or resetting it disposes the previous one,
 * and dispose releases it. Size queries and the renderer read the held image, and size falls back
 * to the base class when none is held. Java serialization writes a version byte followed by the
 * image, and reads them back in the same order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BitmapImage extends BaseImage
        implements Serializable {
    /**
     * Null means no image; isEmptyImage, getSizeUnit and ShouldSerializeImage all test this field
     * for null.
     */
    private Image image = null;
    private static final long serialVersionUID = 461564968;

    public BitmapImage() {
    }

    public BitmapImage(Image value) {
        setImage(value);
    }

    public BitmapImage(com.belnevo.sfxnet.internal.DataStream mode) {
        super(mode);
    }

    public BitmapImage(com.belnevo.sfxnet.System.String filename) {
        super(filename);
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isEmptyImage() {
        return Image.isEqual(getImage(), (Image) null);
    }

    /**
     * Uses the image's width and height when one is held; otherwise the base class supplies the
     * size.
     */
    @Override
    public com.belnevo.sfxnet.internal.Size getSizeUnit() {
        if (Image.notEqual(getImage(), (Image) null).mValue) {
            return new com.belnevo.sfxnet.internal.Size(getImage().getWidth(), getImage().getHeight());
        }
        return super.getSizeUnit();
    }

    public Image getImage() {
        return this.image;
    }

    /**
     * Disposes the current image before storing the new reference; passing null simply clears it.
     */
    public void setImage(Image value) {
        dispose();
        this.image = value;
        invalidateGauge();
    }

    /**
     * Discards any current image first, so null data leaves the field null. Only XmlParseException
     * is caught, which also leaves the image null; any other exception propagates to the caller.
     */
    @Override
    protected void loadFromBytes(com.belnevo.sfxnet.System.Byte[] data) {
        if (Image.notEqual(this.image, (Image) null).mValue) {
            this.image.dispose();
            this.image = null;
        }
        if (Array.notEqual(data, (com.belnevo.sfxnet.System.Byte[]) null).mValue)
            try {
                com.belnevo.sfxnet.internal.MemoryStream stream = new com.belnevo.sfxnet.internal.MemoryStream(
                        (com.belnevo.sfxnet.System.Byte[]) Array.unwrap((Array) Array.wrap(data).cloneArray()));

                this.image = new Bitmap(stream);
            } catch (com.belnevo.sfxnet.internal.XmlParseException ignored) {
                // unreadable image data is ignored
            }
    }

    /**
     * The renderer receives this object and the image as held at call time.
     */
    @Override
    public FillShape createFillShape(RenderContext context) {
        return new BitmapImageRenderer(this, getImage());
    }

    @Override
    public com.belnevo.sfxnet.internal.PointF createGeometry(com.belnevo.sfxnet.internal.SizeCollection size) {
        return com.belnevo.sfxnet.internal.PointF.Empty;
    }

    /**
     * A bitmap holds its decoded image itself, so there is nothing to load again.
     */
    @Override
    public void reloadImage() {
    }

    @Override
    public void dispose() {
        if (Image.notEqual(this.image, (Image) null).mValue) {
            this.image.dispose();
            this.image = null;
        }
    }

    /**
     * Whatever value the entry holds after os.serialize is stored back into the field, so the
     * serializer can replace the image through the entry named "Image".
     */
    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean referenceMode, com.belnevo.desktop.internal.ObjectSerializer os) {
        super.persistProperties(referenceMode.copy(), os);

        com.belnevo.desktop.internal.ObjectSerializer.Entry entry = new com.belnevo.desktop.internal.ObjectSerializer.Entry(
                new com.belnevo.sfxnet.System.String("Image"), this.image);

        os.serialize(entry).copy();
        this.image = entry.value;
    }

    /**
     * Serialization hook that returns true only while an image is held.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeImage() {
        return Image.notEqual(getImage(), (Image) null);
    }

    /**
     * Clears through setImage, so the current image is disposed as well.
     */
    public void resetImage() {
        setImage(null);
    }

    /**
     * Both objects then refer to the same Image instance, so disposing or replacing it through
     * either one disposes the image the other still holds.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source) {
        super.assign((BitmapImage) source);
        BitmapImage other = (BitmapImage) source;
        this.image = other.image;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Writes a single version byte, 1, before the image. readObject must consume that byte first,
     * so the two methods have to change together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(1);
        out.writeObject(this.image);
    }

    /**
     * Restores only the image field from the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // skip the version byte written by writeObject
        in.readByte();

        this.image = ((Image) in.readObject());
    }
}
