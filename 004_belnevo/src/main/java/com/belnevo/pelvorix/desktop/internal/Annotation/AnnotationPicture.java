/*
 * Annotation that fills and outlines its bounds and then draws a raster image inside them, either
 * once or tiled, depending on imageMode. The image arrives through setImage, setImageSource or
 * serializeCore. Each of these records the image's pixel width and height, which updateBounds and
 * drawBody use later. setImage first disposes of the previous image and source stream. When
 * printing, drawBody only fills the rectangle. Otherwise it draws the image mirrored if the bounds
 * are inverted. disposeResources releases the image and stream.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.GraphicsBrushes;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPicture extends AnnotationObject
  implements Serializable
{
  /**
   * Current image; disposed by releaseImages whenever a new image is set or resources are
   * released.
   */
  private Image image = (Image)null;
  private DataStream imageSource = (DataStream)null;
  /**
   * Pixel width of the last non-null image; it keeps its value when the image is set to null.
   */
  private Int32 imageWidth = new Int32(0);
  private Int32 imageHeight = new Int32(0);
  /**
   * Drawing mode; the no-argument constructor sets it to Original, and serializeCore uses Original
   * as its default.
   */
  private AnnImageMode.Underlying imageMode = new AnnImageMode.Underlying();
  private static final long serialVersionUID = 932366307L;

  public AnnImageMode.Underlying getImageMode()
  {
    return this.imageMode;
  }
  public void setImageMode(AnnImageMode.Underlying aImageMode) {
    this.imageMode.assign(aImageMode);
  }

  public AnnotationPicture()
  {
    this.imageMode.assign(AnnImageMode.Original.mUnderlyingValue);
  }

  public AnnotationPicture(Image aImage)
  {
    this();
    setImage(aImage);
    // The bounds are recomputed after setImage so that they use the new image's width and height.
    updateBounds();
  }

  public Image getImage()
  {
    if (Image.areNotEqual(this.image, (Image)null).mValue) {
      return this.image;
    }
    return (Image)null;
  }

  public void setImage(Image aImage)
  {
    // Disposes of the current image and any stream set by setImageSource before the new image is
    // stored.
    releaseImages();
    this.image = aImage;
    if (Image.areNotEqual(aImage, (Image)null).mValue)
    {
      this.imageWidth.assign(this.image.getWidth());
      this.imageHeight.assign(this.image.getHeight());
    }
  }

  @Override
  protected void drawBody(RenderOptions aContext, Boolean aPrinting, com.belnevo.sfxnet.internal.Bounds aBounds)
  {
    // Frame the body is painted into, derived from aBounds by adjustBounds.
    com.belnevo.sfxnet.internal.Bounds localRenderContext1 = this.adjustBounds(aBounds.copy()).copy();
    // Printing paints only a default-brush fill, with no outline and no image.
    if (aPrinting.mValue)
    {
      aContext.fillRectangle(GraphicsBrushes.getDefaultBrush(), localRenderContext1.copy());
      return;
    }
    aContext.fillRectangle(this.fillBrush, localRenderContext1.getX().copy(), localRenderContext1.getY().copy(), localRenderContext1.getWidth().copy(), localRenderContext1.getHeight().copy());

    aContext.drawRectangle(this.outlinePen, localRenderContext1.getLeft().copy(), localRenderContext1.getTop().copy(), localRenderContext1.getWidth().copy(), localRenderContext1.getHeight().copy());

    // Without an image, only the fill and outline are drawn.
    if (Image.areEqual(this.image, (Image)null).mValue) {
      return;
    }
    Int32 localInt1 = new Int32(0);
    Int32 localInt2 = new Int32(0);
    Int32 localInt3 = new Int32(0);
    Int32 localInt4 = new Int32(0);
    Int32 localInt5 = new Int32(0);
    Int32 localInt6 = new Int32(0);
    Boolean localBoolean1 = new Boolean(false);
    Double localDouble1 = new Double(0.0D);
    Double localDouble2 = new Double(0.0D);
    GraphicsHandle localChartComponent = aContext.getNativeGraphics();
    Int32 localInt7 = new Int32(0);
    Int32 localInt8 = new Int32(0);
    com.belnevo.sfxnet.internal.Size localStyleSettings = getPixelRect();
    // With a non-zero dash style, the space is reduced by twice the border width minus one; a
    // 3-pixel border removes 5 pixels from both width and height.
    if (Int32.notEqual(Int32.valueOf(this.border.getDashStyle().mValue), new Int32(0)).mValue) {
      Int32 localInt9 = Int32.subtract(Int32.multiply(this.border.getWidth(), new Int32(2)), new Int32(1)).copy();
      localStyleSettings.setWidth(Int32.subtract(localStyleSettings.getWidth(), localInt9));
      localStyleSettings.setHeight(Int32.subtract(localStyleSettings.getHeight(), localInt9));
    }
    switch (this.imageMode .mValue) {
    default:
      if (AnnImageMode.Underlying.equal(this.imageMode, AnnImageMode.Tile.mUnderlyingValue).mValue) {
        localBoolean1 = new Boolean(true);
      }
      // Scale factors from the device resolution: at a horizontal resolution of 96 the factor is
      // about 0.0378, so a 100-pixel destination width gives a source width of about 2645.
      localDouble1.assign(Double.multiply(new Double(0.000393701D), Double.valueOf(localChartComponent.getHorizontalResolution())));
      localDouble2.assign(Double.multiply(new Double(0.000393701D), Double.valueOf(localChartComponent.getVerticalResolution())));
      localInt3.assign(this.imageWidth);
      localInt4.assign(this.imageHeight);
      // The destination starts at the image size, clipped to the available space.
      localInt3.assign(IntMath.min(localInt3.copy(), localStyleSettings.getWidth().copy()));
      localInt4.assign(IntMath.min(localInt4.copy(), localStyleSettings.getHeight().copy()));
      localInt5.assign(Int32.fromDouble(Double.divide(Double.fromInt32(localInt3), localDouble1)));
      localInt6.assign(Int32.fromDouble(Double.divide(Double.fromInt32(localInt4), localDouble2)));
      break;
    // In this mode the destination fills the whole available space, and the source is the full
    // image.
    case 1:
      localInt3.assign(localStyleSettings.getWidth());
      localInt4.assign(localStyleSettings.getHeight());
      localInt5.assign(this.imageWidth);
      localInt6.assign(this.imageHeight);
    }

    // Inverted bounds (left past right or top past bottom) mirror the image: the source origin
    // moves to the far edge and the source extent becomes negative.
    Boolean localBoolean2 = Int32.greaterThan(aBounds.getLeft(), aBounds.getRight()).copy();
    Boolean localBoolean3 = Int32.greaterThan(aBounds.getTop(), aBounds.getBottom()).copy();
    // The first image is placed inside the border, at the frame's top-left corner offset by the
    // border width.
    localInt1.assign(Int32.add(localRenderContext1.getLeft(), this.border.getWidth()));
    localInt2.assign(Int32.add(localRenderContext1.getTop(), this.border.getWidth()));
    do {
      // In Stretch mode the source extent is the computed source size; otherwise the source extent
      // equals the destination size.
      localInt7.assign((AnnImageMode.Underlying.equal(this.imageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue) ? localInt5 : localInt3);
      localInt8.assign((AnnImageMode.Underlying.equal(this.imageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue) ? localInt6 : localInt4);
      aContext.drawImage(this.image, new com.belnevo.sfxnet.internal.Bounds(localInt1.copy(), localInt2.copy(), localInt3.copy(), localInt4.copy()).copy(), ((localBoolean2.mValue) ? this.imageWidth : new Int32(0)).copy(), ((localBoolean3.mValue) ? this.imageHeight : new Int32(0)).copy(), ((localBoolean2.mValue) ? Int32.negate(localInt7) : localInt7).copy(), ((localBoolean3.mValue) ? Int32.negate(localInt8) : localInt8).copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);

      if (localBoolean1.mValue) {
        // Advance to the next tile, wrapping to the next row at the right edge
        localInt1 = Int32.add(localInt1, localInt3);
        com.belnevo.sfxnet.internal.Bounds localRenderContext2 = localRenderContext1.copy();
        // Once a tile reaches the right edge, x returns to the frame's left and y moves down one
        // tile height; drawing stops when y reaches the bottom.
        if (Int32.greaterOrEqual(localInt1, localRenderContext2.getRight()).mValue) {
          localInt1.assign(localRenderContext2.getLeft());
          localInt2 = Int32.add(localInt2, localInt4);
          if (Int32.greaterOrEqual(localInt2, localRenderContext2.getBottom()).mValue) {
            return;
          }
        }
        localInt3.assign(this.imageWidth);
        // The last tile in a row or column is clipped to the remaining space, and its source size
        // is recomputed with the same scale factors.
        localInt3.assign(IntMath.min(localInt3.copy(), Int32.subtract(localRenderContext2.getRight(), localInt1).copy()));
        localInt5.assign(Int32.fromDouble(Double.divide(Double.fromInt32(localInt3), localDouble1)));
        localInt4.assign(this.imageHeight);
        localInt4.assign(IntMath.min(localInt4.copy(), Int32.subtract(localRenderContext2.getBottom(), localInt2).copy()));
        localInt6.assign(Int32.fromDouble(Double.divide(Double.fromInt32(localInt4), localDouble2)));
      }
    }
    while (localBoolean1.mValue);
  }

  public void setImageSource(DataStream aImageSource)
  {
    // The stream must be stored after setImage, because setImage's releaseImages would otherwise
    // dispose of the new stream.
    setImage(Image.fromStream(aImageSource));
    this.imageSource = aImageSource;
  }

  public void updateBounds()
  {
    com.belnevo.sfxnet.internal.Bounds localRenderContext = this.bounds.copy();
    // Bounds become the image size plus the border on both sides: a 200x100 image with a 2-pixel
    // border gives 204x104; the position is kept, and updateLayout runs afterwards.
    localRenderContext.setWidth(Int32.add(this.imageWidth, Int32.multiply(this.border.getWidth(), new Int32(2))));
    localRenderContext.setHeight(Int32.add(this.imageHeight, Int32.multiply(this.border.getWidth(), new Int32(2))));
    this.bounds.assign(localRenderContext);
    updateLayout();
  }

  @Override
  protected void serializeCore(Boolean aHeader, PersistenceContext aHost)
  {
    super.serializeCore(aHeader.copy(), aHost);
    // Persists the mode under "Mode" with Original as the default, and takes back whatever value
    // the host returns.
    this.imageMode.assign((AnnImageMode.Underlying)aHost.persistValue(new String("Mode"), this.imageMode.box(), AnnImageMode.Original.mUnderlyingValue.box()));
    PersistenceHost.ImageEntry localImageEntry = new PersistenceHost.ImageEntry(new String("Picture"), this.image);
    aHost.persistImage(localImageEntry).copy();
    // The image is taken from the entry, because the host may replace it (for example when
    // loading).
    this.image = localImageEntry.image;
    // The pixel size is refreshed only for a non-header pass with a non-null image.
    if ((Boolean.not(aHeader).mValue) && (Image.areNotEqual(this.image, (Image)null).mValue))
    {
      this.imageWidth.assign(this.image.getWidth());
      this.imageHeight.assign(this.image.getHeight());
    }
  }

  private void releaseImages()
  {
    if (Image.areNotEqual(this.image, (Image)null).mValue)
    {
      this.image.dispose();
      this.image = ((Image)null);
    }
    // The source stream is disposed of separately from the image and cleared.
    if (DataStream.areNotEqual(this.imageSource, (DataStream)null).mValue)
    {
      this.imageSource.dispose();
      this.imageSource = ((DataStream)null);
    }
  }

  @Override
  protected void disposeResources(Boolean aAllObjects)
  {
    releaseImages();
    super.disposeResources(aAllObjects.copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object aSource)
  {
    // Afterwards both objects hold the same image and stream instances rather than copies.
    super.copyFrom((AnnotationPicture)aSource);
    this.image = ((AnnotationPicture)aSource).image;
    this.imageSource = ((AnnotationPicture)aSource).imageSource;
    this.imageWidth.assign(((AnnotationPicture)aSource).imageWidth);
    this.imageHeight.assign(((AnnotationPicture)aSource).imageHeight);
    this.imageMode.assign(((AnnotationPicture)aSource).imageMode);
    return this;
  }

  @Override
  public void resetState()
  {
    super.resetState();
    resetFields();
  }

  @Override
  public void resetFields()
  {
    // Fresh default-constructed values replace the size and mode; the image and stream are left as
    // they are.
    this.imageWidth = new Int32();
    this.imageHeight = new Int32();
    this.imageMode = new AnnImageMode.Underlying();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // Format marker byte; readObject reads it and ignores it before reading the five fields in the
    // same order.
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.image);
    paramObjectOutputStream.writeObject(this.imageSource);
    paramObjectOutputStream.writeObject(this.imageWidth);
    paramObjectOutputStream.writeObject(this.imageHeight);
    paramObjectOutputStream.writeObject(this.imageMode);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = paramObjectInputStream.readByte();
    // Creates fresh field instances before the deserialized values overwrite them.
    resetFields();
    this.image = ((Image)paramObjectInputStream.readObject());
    this.imageSource = ((DataStream)paramObjectInputStream.readObject());
    this.imageWidth = ((Int32)paramObjectInputStream.readObject());
    this.imageHeight = ((Int32)paramObjectInputStream.readObject());
    this.imageMode = ((AnnImageMode.Underlying)paramObjectInputStream.readObject());
  }
}
