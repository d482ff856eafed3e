/*
 * Draws an annotation that shows an image inside a filled, stroked rectangle and keeps its two
 * settings, the drawing mode and the image, in a PropertyManager for reading, writing, saving
 * state and commands. Setting or loading an image first disposes of the previous image and closes
 * any stream kept with it, then records the image's pixel size. That size drives fitToPicture and
 * the drawing in paint, where mode 1 scales the whole image into the inner area, mode 2 tiles it,
 * and other modes draw it once, clipped to the inner area.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.AnnImageMode;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class PictureAnnotation extends AnnotationBase implements IPropertyManagerContainer {

	/**
	 * Holds the property indices; their order matches the names in propertyNames, so index 0 is
	 * "Mode" and index 1 is "Picture".
	 */
	static final class PictureProperties extends com.belnevo.sfxnet.System.Object {
		private PictureProperties() {}
    	public static final int Mode = 0;
    	public static final int Picture = Mode + 1;

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Annotation_8();
        }
    }
	
	private static String[] propertyNames = null;
	
    static {
    	propertyNames = new String[1 + 1];
    	propertyNames[0] = "Mode";
    	propertyNames[0 + 1] = "Picture";
    }

    private int pictureWidth = 0;
    private int pictureHeight = 0;
    private int mode = 0;
    private Image picture = null;
    private DataStream stream = null;

    private PropertyManager properties = new PropertyManager();
    
    /**
     * this() runs first so the property manager has its names before setPicture records the image,
     * and fitToPicture then sizes the bounds from the image's width and height.
     */
    public PictureAnnotation(Image picture) {
    	this();
        this.setPicture(picture);
        fitToPicture();
    }
    	
	public PictureAnnotation() {
        properties.initialize(propertyNames, new int[0]);
        mode = 0;
    }

    @Override
    protected String getTypeLabel() {
        return "AnnotationPicture";
    }
    
    public int getMode() {
        return mode;
    }
    public void setMode(int value) {
        this.mode = (Integer) properties.setProperty(Integer.valueOf(value), PictureProperties.Mode);
    }
    public Image getPicture() {
        return picture;
    }

    /**
     * When value is null, pictureWidth and pictureHeight keep the previous image's size, so a
     * later fitToPicture still uses that size.
     */
    public void setPicture(Image value) {
        releaseResources();
        this.picture = (Image)properties.setProperty(value, PictureProperties.Picture);

        if (value != null) {
            this.pictureWidth = picture.getWidth().mValue;
            this.pictureHeight = picture.getHeight().mValue;
        }
    }

    private void releaseResources() {
        if (picture != null) {
            picture.dispose();
            picture = null;
        }
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }

    @Override
    protected void onRefresh(boolean flag) {
        // Disposes of the image and closes the stream before the base refresh, so picture is null
        // afterwards until an image is set again.
        releaseResources();
        super.onRefresh(flag);
    }

    /**
     * The stream is stored only after setPicture, because setPicture's release step closes
     * whatever stream is already held.
     */
    public void loadPicture(DataStream stream) {
        this.setPicture((Image.fromStream(stream)));
        this.stream = stream;
    }

    private PropertyManager.PropertyState createPersistState() {
        return null;
    }

    @Override
    protected void paint(IGraphicsEx g, Brush fill, Pen stroke, boolean dragging, Rectangle bounds) {
        // The incoming bounds may run right to left or bottom to top; the normalized copy gives
        // positive extents, while the raw bounds are kept for the mirroring tests below.
        Rectangle bounds2 = (super.normalize(bounds.toRectangle()).toRectangle());

        if (dragging) {
            g.drawRectangle(StockBrushes.black(), null, bounds2.toRectangle());
        }

        else {
            g.drawRectangle(fill, stroke, bounds2.getX(), bounds2.getY(), bounds2.getWidth(), bounds2.getHeight());

            if (picture != null) {
                boolean repeat = false;
                int picX, picY;
				Graphics graphics = g.getGraphics();
                Size size = (super.getSize().clone());
                int destX = 0, destY = 0;       
                double xScale = 0, yScale = 0;

                // A border whose color hash code is zero takes no room; otherwise the area shrinks
                // by twice the border width minus one, e.g. width 3 turns 100x80 into 95x75.
                if (this.border.getColor().hashCode() != 0) {
                    int borderSize = 2 * this.border.getWidth() - 1;
                    size.setWidth(size.getWidth() - borderSize);
                    size.setHeight(size.getHeight() - borderSize);
                }

				int destWidth = 0, destHeight = 0;
                int srcWidth = 0, srcHeight = 0;
				
                switch (this.mode) {
                    // Mode 1 maps the full image onto the whole inner area, so the image is
                    // stretched or shrunk to fit.
                    case 1:
                        destWidth = size.getWidth();
                        destHeight = size.getHeight();
                        srcWidth = this.pictureWidth;
                        srcHeight = this.pictureHeight;

                        break;
                    default:
                        if (this.mode == 2) {
                            repeat = true;
                        }
                        // The scale grows in step with the device DPI; the destination is the
                        // image size clipped to the inner area, e.g. a 300-wide image in a
                        // 200-wide area draws 200 pixels.
                        xScale = 0.0003937007874016 * graphics.getDpiX();
                        yScale = 0.0003937007874016 * graphics.getDpiY();
                        picX = this.pictureWidth;
                        picY = this.pictureHeight;
                        destWidth = MathHelper.min(picX, size.getWidth());
                        destHeight = MathHelper.min(picY, size.getHeight());
                        srcWidth = (int)(destWidth / xScale);
                        srcHeight = (int)(destHeight / yScale);

                        break;
                }

                // A reversed rectangle mirrors the image: the source starts at the far edge and is
                // given a negative extent.
                boolean xFlip = bounds.getLeft() > bounds.getRight();
                boolean yFlip = bounds.getTop() > bounds.getBottom();
                destX = bounds2.getLeft() + this.border.getWidth();
                destY = bounds2.getTop() + this.border.getWidth();

                do {
                    // For modes other than 1, the source extent passed equals the destination
                    // extent, so the image is drawn unscaled and clipped.
                    int xSrcW = (mode == 1 ? srcWidth : destWidth);
					int xSrcH = (mode == 1 ? srcHeight : destHeight);
                    g.drawImage(picture,
						new Rectangle(destX, destY, destWidth, destHeight),
						(xFlip ? pictureWidth : 0),
						(yFlip ? pictureHeight : 0),
						(xFlip ? -xSrcW : xSrcW),
						(yFlip ? -xSrcH : xSrcH),
						2,
						null);
                    if (repeat) {
                        // Tiling steps right by one tile and wraps to the left edge of the
                        // normalized bounds at the right edge, moving down one row, and stops once
                        // a row starts at or below the bottom. E.g. left 0, right 250, image 100
                        // wide gives tiles at 0, 100 and 200 with widths 100, 100 and 50.
                        destX += destWidth;
                        Rectangle boundsN = (boundsNormalized.toRectangle());

                        if (destX >= boundsN.getRight()) {
                            destX = boundsN.getLeft();
                            destY += destHeight;
                            if (destY >= boundsN.getBottom()) {
								break;
							}
                        }
                        destWidth = MathHelper.min(pictureWidth, boundsN.getRight() - destX);
                        srcWidth = (int)(destWidth / xScale);
                        destHeight = MathHelper.min(pictureHeight, boundsN.getBottom() - destY);
                        srcHeight = (int)(destHeight / yScale);
                    }
                }
                while (repeat);
            }
        }
    }

    @Override
    protected void readProperties(IPersistReader pReader) {
        super.readProperties(pReader);
        properties.beginRead(pReader);
        // Style bit 1 clear means every property not found in the input is reset to its default,
        // mode 0 or no image.
        boolean forceDefaultValues = (pReader.getStyle() & 2) != 0;
        boolean forceReset = (pReader.getStyle() & 1) == 0;
        boolean found;

        found = false;
        if (properties.canRead(pReader, PictureAnnotation.PictureProperties.Mode)) {
            IPersistReader.EnumArgs p = new IPersistReader.EnumArgs("Mode", Type.fromClass(AnnImageMode.Underlying.class), found);
            long l = pReader.readEnum(p);
            found = p.found;
            int val = (int)l;
            if (found) {
                this.mode = (Integer) properties.setProperty(Integer.valueOf(val), PictureProperties.Mode);
            }
        }
        if (forceReset && !found) {
            resetMode();
        }
        found = false;
        if (properties.canRead(pReader, PictureAnnotation.PictureProperties.Picture)) {
            IPersistReader.ImageArgs p = new IPersistReader.ImageArgs("Picture", null);
            found = pReader.readImage(p);
            Image val = p.value;
            if (found) {
                // setPicture also releases the old image and stream and records the new size,
                // which the stored value alone would not do.
                this.setPicture((Image)properties.setProperty(val, PictureProperties.Picture));
            }
        }
        if (forceReset && !found) {
            resetPicture();
        }
    }

    @Override
    protected void loadState() {
        super.loadState();
        properties.loadState();
    }

    @Override
    protected void saveState() {
        super.saveState();
        properties.saveState();
    }

    public void resetMode() {
        mode = (Integer)properties.resetProperty(PictureProperties.Mode, Integer.valueOf(0));
    }
    public void resetPicture() {
        this.setPicture((Image)properties.resetProperty(PictureProperties.Picture, null));
    }

    @Override
    protected void handleCommand(AnnotationBase.PersistFrame frame) {
        properties.visit(frame.item, frame.level, frame.index);
    	AnnotationBase.PersistFrame f2 = new AnnotationBase.PersistFrame(frame.item, frame.level + 1, 0, frame.hasValue, frame.changed, frame.removed);
        super.handleCommand(f2);
    	frame.changed = f2.changed;
    	frame.removed = f2.removed;
        frame.changed = properties.isChanged() || frame.changed;
        frame.removed = properties.isRemoved() || frame.removed;
    }

    @Override
    protected void saveItem(ChartItem output, int level, int index, boolean useIndex) {
        // Mirrors handleCommand: this class's properties go at the given level and the base's one
        // level below.
        properties.insert(output, level, index);
        super.saveItem(output, level + 1, 0, useIndex);
    }
    
    @Override
    protected void writeProperties(IPersistWriter pWriter) {
        super.writeProperties(pWriter);
        properties.beginWrite(pWriter);
        boolean forceDefaultValues = (pWriter.getStyle() & 2) != 0;
        if (properties.canWrite(pWriter, PictureProperties.Mode)) {
            pWriter.writeEnum("Mode", mode, Type.fromClass(AnnImageMode.Underlying.class));
        }
        if (properties.canWrite(pWriter, PictureProperties.Picture)) {
            pWriter.writeImage("Picture", this.getPicture());
        }
    }
    private boolean isModeSet() {
        return properties.isSet(PictureProperties.Mode);
    }
    private boolean isPictureSet() {
        return properties.isSet(PictureProperties.Picture);
    }

    // Resizes the bounds to the picture plus the border on each side
    public void fitToPicture() {
        Rectangle r = (objectBounds.toRectangle());
        // E.g. a 120x40 image with border width 2 gives 124x44 bounds; updateBounds runs after the
        // new rectangle is stored.
        r.setWidth(pictureWidth + (2 * border.getWidth()));
        r.setHeight(pictureHeight + (2 * border.getWidth()));
        objectBounds.setTo(r);
        super.updateBounds();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Annotation_8();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((PictureAnnotation)source);
        this.pictureWidth = ((PictureAnnotation)source).pictureWidth;
        this.pictureHeight = ((PictureAnnotation)source).pictureHeight;
        this.mode = ((PictureAnnotation)source).mode;
        // The image and stream are shared with the source, not duplicated, so disposing of them
        // through one annotation also affects the other.
        this.picture = ((PictureAnnotation)source).picture;
        this.stream = ((PictureAnnotation)source).stream;
        properties.copyFrom(((PictureAnnotation)source).properties);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
    	super._initializeValueTypeFields();
        initializeFields();
    }

    @Override
    public void initializeFields() {
        // Gives the copy its own PropertyManager so it does not share the one created by the field
        // initializer.
        properties = new PropertyManager();
    }
}
