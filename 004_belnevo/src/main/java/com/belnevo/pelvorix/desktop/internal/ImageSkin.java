/*
 * Builds an image-skin border from resource data and hands it to a BorderPainter. The constructor
 * calls load first, then acts on the painter flags that load left. Stock flags swap in shared
 * rounded or square bitmaps. ExtractBitmaps chooses between applying every border position
 * unscaled and applying, scaled, only the sides whose content margin is positive. readExtra fills
 * the border and mask image sets, and serialization writes a version byte and then both sets in a
 * fixed order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An image-skin border (004's BorderAdornment under the name 005's ImageBorder gives it): it reads
 * the skin's settings and its border and mask image sets, and hands them to a BorderPainter in
 * createPainter.
 */
public final class ImageSkin extends AdornmentBase implements Serializable
{
    public ImageSkin(AdornmentContext res, AdornmentContext imageRes, AdornmentContext pngRes, String text, String bitmapText, Bitmap baseImage)
    {
        CultureInfo.getCurrentCulture();
        this.load(pngRes, text, bitmapText);
        // InternalRectObj takes precedence: when it is set, the stock branch is skipped even if a
        // stock flag is also set, and only the two internal-rect flags are added.
        if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.bitwiseAnd(this.painterFlags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
            this.painterFlags = PainterFlags.Underlying.or(
            		this.painterFlags,
            		PainterFlags.Underlying.or(
            				PainterFlags.InternalRect.mUnderlyingValue,
            				PainterFlags.InternalRectExtra.mUnderlyingValue));
        }
        else if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.bitwiseAnd(this.painterFlags, PainterFlags.Underlying.or(
        		PainterFlags.RoundedRectStock.mUnderlyingValue,
        		PainterFlags.SquareRectStock.mUnderlyingValue)), new PainterFlags.Underlying(0)).mValue)
        {
            loadStockStyles();
            this.painterFlags = PainterFlags.Underlying.or(
            		this.painterFlags,
            		PainterFlags.Underlying.or(
            				PainterFlags.InternalRect.mUnderlyingValue,
            				PainterFlags.InternalRectExtra.mUnderlyingValue));
            AdornmentBitmaps adornmentBitmaps = null;
            // Rounded wins when both stock flags are set; square is used only when
            // RoundedRectStock is clear.
            if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.bitwiseAnd(this.painterFlags, PainterFlags.RoundedRectStock.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
            {
                adornmentBitmaps = ImageSkin.roundedRectStock;
            }
            else {
                adornmentBitmaps = ImageSkin.squareRectStock;
            }
            // Both sets load from the same stock bitmaps and differ only in the boolean passed,
            // false for the border set and true for the mask set.
            this.borderImages.loadFrom(adornmentBitmaps, new Boolean(false));
            this.maskImages.loadFrom(adornmentBitmaps, new Boolean(true));
        }
        if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.bitwiseAnd(this.painterFlags, PainterFlags.ExtractBitmaps.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
            // Walks each position from TopLeftID through ExtMaskBottomRightID inclusive, one value
            // at a time, applying it unscaled to both sets; the loop depends on those ids being
            // numbered consecutively.
            for (BorderPos.Underlying position = BorderPos.TopLeftID.mUnderlyingValue.copy(); BorderPos.Underlying.lessOrEqual(position, BorderPos.ExtMaskBottomRightID.mUnderlyingValue).mValue; position = new BorderPos.Underlying(position.mValue + 1)) {
                this.borderImages.applyBorder(position.copy(), new Boolean(false));
                this.maskImages.applyBorder(position.copy(), new Boolean(false));
            }
        }
        else {
            // Only sides with a positive content margin are applied. For example, a content rect
            // with left 4, top 2, right 0 and bottom 0 adds MiddleLeft and TopCenter only.
            if (Int32.greaterThan(this.contentRect.getLeft(), new Int32(0)).mValue) {
                this.addBorderPosition(BorderPos.MiddleLeft.mUnderlyingValue.copy());
            }
            if (Int32.greaterThan(this.contentRect.getRight(), new Int32(0)).mValue) {
                this.addBorderPosition(BorderPos.MiddleRight.mUnderlyingValue.copy());
            }
            if (Int32.greaterThan(this.contentRect.getTop(), new Int32(0)).mValue) {
                this.addBorderPosition(BorderPos.TopCenter.mUnderlyingValue.copy());
            }
            if (Int32.greaterThan(this.contentRect.getBottom(), new Int32(0)).mValue) {
                this.addBorderPosition(BorderPos.BottomCenter.mUnderlyingValue.copy());
            }
        }
    }
    
    /**
     * The border set always receives the position with true; the mask set receives it only when
     * the flag below allows.
     */
    private void addBorderPosition(final BorderPos.Underlying borderPosition) {
        this.borderImages.applyBorder(borderPosition.copy(), new Boolean(true));
        // the mask follows the border only when it is scaled too
        if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.bitwiseAnd(this.painterFlags, PainterFlags.MaskScale.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
            this.maskImages.applyBorder(borderPosition.copy(), new Boolean(true));
        }
    }
    
    public BorderImageSet borderImages = null;
    public BorderImageSet maskImages = null;
    
    /**
     * The border set must be read before the mask set, because an unreadable mask set is rebuilt
     * from the border set and the mask bitmap. An unreadable border set becomes an empty one.
     */
    @Override
    protected void readExtra(final AdornmentContext res) {
        final Bitmap imageBitmap = (Bitmap)res.loadImage(new String("ImgBorder.bmp"));
        final Bitmap maskBitmap = (Bitmap)res.loadImage(new String("ImgMask.bmp"));
        // The key color is made transparent in the mask bitmap before the mask set is read from
        // it.
        maskBitmap.makeTransparent(Color.getKeyColor().copy());
        this.borderImages = BorderImageSet.read(res, imageBitmap);
        if (BorderImageSet.areEqual(this.borderImages, (BorderImageSet) null).mValue) {
            this.borderImages = new BorderImageSet();
        }
        this.maskImages = BorderImageSet.read(res, maskBitmap);
        if (BorderImageSet.areEqual(this.maskImages, (BorderImageSet) null).mValue) {
            this.maskImages = new BorderImageSet(this.borderImages, maskBitmap);
        }
    }
    
    private static AdornmentBitmaps roundedRectStock = null;
    private static AdornmentBitmaps squareRectStock = null;
    
    /**
     * Refills both shared stock sets on each call, but only when the Stock resource contains
     * Stock.txt. Otherwise they keep their earlier values, which are null before any successful
     * load. The reader is released in both cases.
     */
    private static void loadStockStyles() {
        final ResourceReader res = new ResourceReader(ResourceReader.RESOURCE_PREFIX, new String("Stock"));
        if (((AdornmentContext)res).containsKey(new String("Stock.txt")).mValue) {
            ImageSkin.roundedRectStock = new AdornmentBitmaps(res, new String("Round"));
            ImageSkin.squareRectStock = new AdornmentBitmaps(res, new String("Square"));
            ((AdornmentContext)res).refresh();
        }
        res.disposeResources();
    }
    
    @Override
    public void apply() {
    }

    /** The skin holds nothing that needs letting go of. */
    @Override
    public void dispose() {
    }
    
    @Override
    public BorderAdornment createPainter() {
        final BorderPainter borderPainter = new BorderPainter(this);
        // An empty border color leaves the painter's own base color unchanged.
        if (Boolean.not(this.borderColor.isEmpty()).mValue) {
            borderPainter.baseColor.set(this.borderColor);
        }
        return borderPainter;
    }
    
    /**
     * Copies the base settings, then takes the very same two set objects as the source skin rather
     * than copies of them. A value that is not an ImageSkin makes the cast throw
     * ClassCastException.
     */
    @Override
    public Object a(final Object value) {
        super.a((ImageSkin)value);
        this.borderImages = ((ImageSkin)value).borderImages;
        this.maskImages = ((ImageSkin)value).maskImages;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Adornments();
    }
    
    /**
     * Writes a version byte 0, then the border set, then the mask set; readObject must read them
     * back in this same order.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    	objectOutputStream.write(0);
		objectOutputStream.writeObject(this.borderImages);
		objectOutputStream.writeObject(this.maskImages);
	}
	
	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		int serialVersionUID = 0;
		// The version byte is read but never checked.
		serialVersionUID = objectInputStream.readByte();
		this.borderImages = (BorderImageSet) objectInputStream.readObject();
		this.maskImages = (BorderImageSet) objectInputStream.readObject();
	}
    
    private static final long serialVersionUID = 955633418;
}
