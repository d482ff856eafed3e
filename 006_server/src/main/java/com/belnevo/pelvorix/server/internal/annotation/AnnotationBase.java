/*
 * Base class for chart annotations. It keeps an annotation's rectangle, fill and border styling,
 * edit flags and an optional link to data values, and it provides painting, pixel-based hit
 * testing, resize handles and persistence. objectBounds is the working rectangle. updateLayout
 * copies it into defaultBounds and stores a sign-corrected copy in boundsNormalized, and most
 * moves and resizes start again from defaultBounds. When the annotation is attached,
 * syncAttachInfo turns the pixel bounds into data values through the container, and
 * computeAttachedBounds turns those values back into pixels. Property changes go through a
 * PropertyManager keyed by the slot indexes of propertyNames, and those slots also steer
 * readProperties and writeProperties.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Annotation.EnableAttrEnum;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Line;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.ILinkHost;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Link;
import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.PersistHelper;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.AnchorStyles;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.Handles;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StockStyles;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.GraphicsUtils;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.IAnnotatable;

/**
 * Subclasses supply the actual drawing through the abstract five-argument paint and a label
 * through getTypeLabel; everything else, including hit testing, is built on those two.
 */
public abstract class AnnotationBase extends ComponentBase implements IHitTestElement, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, IAnnotatable, com.belnevo.pelvorix.server.internal.ChangeListener
{
	/**
	 * Read and written only through its accessors and persisted as "NeedsMove"; the constructor
	 * sets it true, while readProperties sets it false when the stream lacks it and missing values
	 * are reset.
	 */
	private boolean needsMove = false;
	protected static final int ActiveBorder = 3;
	/**
	 * The constructor sets 5 and resetAnchor sets 0; every change through setAnchor also drops the
	 * attachment.
	 */
	private int anchor = 0;
	public Annotations annotations = null;
	/**
	 * Null means the annotation is not attached; mode 1 ties one aligned point to two values, mode
	 * 2 ties both corners to four values.
	 */
	private AnnotationAnchor attachInfo = null;
	/**
	 * Besides the outline, the border colour is the hatch foreground in createBrush and the border
	 * width sets the pen width in hitTestBorder.
	 */
	public Line border = null;
	/**
	 * Snapshot of objectBounds taken at the start of scaleBy so revertBounds can undo it.
	 */
	public Rectangle previousBounds = new Rectangle();
	/**
	 * Copy of objectBounds taken by every updateLayout; offsets and anchored resizes restart from
	 * it so deltas are measured from the last laid-out position, and it is the rectangle handed to
	 * the subclass paint.
	 */
	public Rectangle defaultBounds = new Rectangle();
	/**
	 * May hold a negative width or height after flips or handle drags; boundsNormalized is the
	 * sign-corrected form.
	 */
	public Rectangle objectBounds = new Rectangle();
	/**
	 * Always non-negative in size once set through updateLayout; the public left, top, width and
	 * height getters read from it.
	 */
	public Rectangle boundsNormalized = new Rectangle();
	public Color color = new Color();
	/**
	 * Taken from the annotations collection in setAnnotations; used for coordinate conversion,
	 * invalidation, link hosting and titles, so attached layout and paintFrame need it non-null.
	 */
	public IContainerX container = null;
	/**
	 * Bit 1 allows moving and bit 2 allows modifying; the constructor sets 3, so both are on by
	 * default.
	 */
	public int flags = 0;
	/**
	 * When set, paint registers this object instead of the annotation as the graphics' current
	 * object.
	 */
	private IHitTestElement externalUIObject = null;
	/**
	 * Refreshed from the collection's display text on each visible paint, then used by
	 * getFormattedTitle and updateMenu.
	 */
	private String title = null;
	public Link link = null;
	private boolean paintBefore = false;
	/**
	 * -1 selects a solid fill in createBrush; any other value is used as a hatch style.
	 */
	private int pattern = 0;
	private boolean plotAreaOnly = false;
	/**
	 * Enlarges getBoundsNormalized and enables the resize handles in hitTestHandles.
	 */
	public boolean highlighted = false;
	private com.belnevo.sfxnet.System.Object tag = null;
	public boolean visible = false;
	private PropertyManager propertyValues = new PropertyManager();
    /**
     * The index of each name is the slot number used by every setValue, resetValue, shouldRead,
     * shouldWrite and isModified call, and by PropertyIds, so the order must stay in step with
     * those constants.
     */
    private static String[] propertyNames = null;
	static {
		propertyNames = new String[16];
		propertyNames[0] = "Border";
		propertyNames[1] = "Color";
		propertyNames[2] = "Tag";
		propertyNames[3] = "AllowMove";
		propertyNames[4] = "AllowModify";
		propertyNames[5] = "Pattern";
		propertyNames[6] = "Visible";
		propertyNames[7] = "PlotAreaOnly";
		propertyNames[8] = "Anchor";
		propertyNames[9] = "ExternalUIObject";
		propertyNames[10] = "ObjectBounds";
		propertyNames[11] = "PaintBefore";
		propertyNames[12] = "Rectangle";
		propertyNames[13] = "NeedsMove";
		propertyNames[14] = "AttachInfo";
		propertyNames[15] = "BoundsNormalized";
	}

	protected AnnotationBase()
	{
		// The listed slots (Border, Tag, ExternalUIObject, ObjectBounds, Rectangle, NeedsMove,
		// AttachInfo) are the same ones writeProperties writes without a shouldWrite check.
		propertyValues.initialize(propertyNames, new int []
		{
			0,
			2,
			9,
			10,
			12,
			13,
			14
		});
		highlighted = false;
		// Defaults: moving and modifying allowed, transparent fill, black border, visible, solid
		// pattern.
		flags = 3;
		color.set(Color.getTransparent());
		border = new Line(3);
		border.setColor(Color.getBlack());
		visible = true;
		pattern = -1;
		setNeedsMove(true);
		anchor = 5;
	}

	protected AnnotationBase(Rectangle rectangle)
	{
		// Chaining to the default constructor first means every default is in place before the
		// bounds are laid out; with no container yet, updateBounds cannot sync an attachment.
		this();
		objectBounds.setTo(rectangle);
		updateBounds();
	}

	public boolean isAllowModify()
	{
		return (flags & 2) == 2;
	}
	
	public void setAllowModify(boolean value)
	{
		// Sets or clears bit 2 of flags without touching bit 1.
		flags = GeometryUtils.setFlag(flags, 2, value);
	}

	public boolean isAllowMove()
	{
		return (flags & 1) == 1;
	}

	public void setAllowMove(boolean value)
	{
		// Sets or clears bit 1 of flags without touching bit 2.
		flags = GeometryUtils.setFlag(flags, 1, value);
	}

	public int getAnchor()
	{
		return anchor;
	}

	/**
	 * Every anchor change detaches the annotation, because resetAttachInfo clears attachInfo and
	 * re-lays out the bounds.
	 */
	public void setAnchor(int value)
	{
		anchor = ((Integer)propertyValues.setValue(Integer.valueOf(value), 8)).intValue();
		resetAttachInfo();
	}
	
	public AnnotationAnchor getAttachInfo()
	{
		return attachInfo;
	}

	public Line getBorder()
	{
		return border;
	}
	
	public void setBorder(Line value)
	{
		border = (Line)propertyValues.setValue(value, 0);
	}

	/**
	 * Returns a copy; while highlighted it grows by 4 on each side so the handle squares fall
	 * inside, e.g. 10,10 sized 20x20 becomes 6,6 sized 28x28.
	 */
	public Rectangle getBoundsNormalized()
	{
		Rectangle rectangle = boundsNormalized.toRectangle();
		if (highlighted)
		{
			rectangle.inflate(4, 4);
		}
		return rectangle;
	}

	/**
	 * Returns the live field, so changes made through it skip the property manager.
	 */
	protected Rectangle getBoundsNormalizedRef()
	{
		return boundsNormalized;
	}

	protected void setBoundsNormalized(Rectangle value)
	{
		// Stores a copy that has passed through slot 15, reusing the same Rectangle instance.
		boundsNormalized.setTo(((Rectangle)propertyValues.setValue(value.toRectangle(), 15)));
	}

	public com.belnevo.sfxnet.System.Object getHitValue()
	{
		return null;
	}

	public int getHitIndex()
	{
		return 14;
	}

	/**
	 * Supplies the result of both getTypeName and getStyleName.
	 */
	protected abstract String getTypeLabel();

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color value)
	{
		// Stores a copy through slot 1 into the existing Color instance, so a reference obtained
		// from getColor sees later changes.
		color.set((Color)propertyValues.setValue(value.copyColor(), 1));
	}
	
	public IHitTestElement getExternalUIObject()
	{
		return externalUIObject;
	}

	public void setExternalUIObject(IHitTestElement element)
	{
		externalUIObject = (IHitTestElement)propertyValues.setValue(element, 9);
	}
	
	public int getHeight()
	{
		return boundsNormalized.getHeight();
	}
	
	public void setHeight(int value)
	{
		// Moves only the bottom edge (edge bits 0x240), starting from defaultBounds; e.g. with
		// height 30, setHeight(50) passes a delta of 20. Attachment values are not resynced.
		applyAnchoredResize(0, value - boundsNormalized.getHeight(), true, 576, false);
	}

	public boolean hasAttachInfo()
	{
		return attachInfo != null;
	}

	public int getLeft()
	{
		return boundsNormalized.getLeft();
	}
	
	public void setLeft(int value)
	{
		// Shifts a copy of defaultBounds by the difference from the normalized left, e.g. left 40
		// to 55 moves by 15, and lays out without resyncing attachment values.
		offsetBounds(value - boundsNormalized.getLeft(), 0, true, false);
	}
	
	public Link getLink()
	{
		// Created on first use and attached to the container as its host only when the container
		// implements ILinkHost.
		if (link == null)
		{
			link = new Link();
			link.attach(this, container instanceof ILinkHost ? (ILinkHost)container : null);
		}
		return link;
	}

	public boolean getNeedsMove()
	{
		return needsMove;
	}
	
	public void setNeedsMove(boolean value)
	{
		needsMove = value;
	}

	public Rectangle getObjectBounds()
	{
		return objectBounds;
	}
	
	public void setObjectBounds(Rectangle value)
	{
		// Copies into the existing instance and runs a full layout, including the attachment sync.
		objectBounds.setTo(value);
		updateBounds();
	}

	public boolean isPaintBefore()
	{
		return paintBefore;
	}
	
	public void setPaintBefore(boolean value)
	{
		paintBefore = value;
	}

	public int getPattern()
	{
		return pattern;
	}
	
	public void setPattern(int value)
	{
		pattern = ((Integer)propertyValues.setValue(Integer.valueOf(value), 5)).intValue();
	}

	public boolean isPlotAreaOnly()
	{
		return plotAreaOnly;
	}
	
	public void setPlotAreaOnly(boolean value)
	{
		plotAreaOnly = ((Boolean)propertyValues.setValue(Boolean.valueOf(value), 7)).booleanValue();
	}
	
	public Point getTopLeft()
	{
		return new Point(boundsNormalized.getLeft(), boundsNormalized.getTop());
	}
	
	public Rectangle getDefaultBounds()
	{
		return defaultBounds;
	}

	public Size getSize()
	{
		// Measured from the normalized edges, so it is never negative and ignores the highlight
		// inflation.
		return new Size(boundsNormalized.getRight() - boundsNormalized.getLeft(), boundsNormalized.getBottom() - boundsNormalized.getTop());
	}
	
	public String getFormattedTitle()
	{
		// With both a container and a collection the result is "extension,title", e.g. extension
		// "Notes" and title "Box" give "Notes,Box"; otherwise it is the plain title, which is null
		// before the first paint.
		String str = title;
		if (container !=null && annotations != null)
		{
			str = com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1}", new com.belnevo.sfxnet.System.Object[]
			{
				com.belnevo.sfxnet.System.String.box(container.getExtensionName(annotations)),
				com.belnevo.sfxnet.System.String.box(str)
			});
		}
		return str;
	}
	
	public ILink getLinkInfo()
	{
		return link;
	}
	
	public String getTitle()
	{
		// Returns a fixed text regardless of the title field.
		return "Annotation";
	}


	public String getTypeName()
	{
		return getTypeLabel();
	}

	public com.belnevo.sfxnet.System.Object getTag()
	{
		return tag;
	}
	
	public void setTag(com.belnevo.sfxnet.System.Object value)
	{
		tag = (com.belnevo.sfxnet.System.Object)propertyValues.setValue(value, 2);
	}
	
	public int getTop()
	{
		return boundsNormalized.getTop();
	}
	
	public void setTop(int value)
	{
		offsetBounds(0, value - boundsNormalized.getTop(), true, false);
	}

	public boolean isVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean value)
	{
		visible = ((Boolean)propertyValues.setValue(Boolean.valueOf(value), 6)).booleanValue();
	}
	
	public int getWidth()
	{
		return boundsNormalized.getWidth();
	}
	
	public void setWidth(int value)
	{
		applyAnchoredResize(value - boundsNormalized.getWidth(), 0, true, 2112, false);
	}
	
	public void onStateChanged(boolean stateChanging)
	{
	}

	public int getHitDistance(int x, int y)
	{
		return 0;
	}
	
	public void updateAttachment()
	{
		// Creates a values array sized for the mode when none exists: 2 for mode 1, 4 for any
		// other mode.
		boolean valuesCreated = false;
		if (hasAttachInfo() && attachInfo.getValues() == null)
		{
			if (attachInfo.getMode() == 1)
			{
				attachInfo.setValues(new double [2]);
			}
			else
			{
				attachInfo.setValues(new double [4]);
			}
			valuesCreated = true;
		}
		// Only a freshly created array is filled from the current bounds; an existing array is
		// left as is. With no attachment this is a plain layout.
		updateLayout(valuesCreated);
	}

	/**
	 * Mode 0 detaches. Other modes keep an existing values array that is long enough for the mode.
	 */
	public void setAttachInfoMode(int value)
	{
		if (value == 0)
		{
			// Detaching lays the bounds out again through resetAttachInfo.
			resetAttachInfo();
		}
		else
		{
			if (attachInfo == null)
			{
				attachInfo = new AnnotationAnchor();
			}
			attachInfo.setMode(value);
			// E.g. switching from mode 1 (two values) to mode 2 needs four, so the old array is
			// dropped and updateAttachment builds a new one from the current bounds.
			if (attachInfo.getValues() != null && attachInfo.getValues().length < (value == 1 ? 2 : 4))
			{
				attachInfo.setValues(null);
			}
			updateAttachment();
		}
	}
	
	public void attachTo(ChartDateValue value1, ChartDateValue value2)
	{
		// Alignment 1 on both axes centres the annotation on the point, as computeAttachedBounds
		// subtracts half the width and height.
		attachToPointAligned(1, ChartDateValue.toDouble(value1), 1, ChartDateValue.toDouble(value2), null, null);
	}
	
	public void attachToValues(double d, double d1, double d2, double d3)
	{
		// Range attachment on the container's default axes, since both axes are passed as null.
		attachToRange(ChartDateValue.of(d), ChartDateValue.of(d1), ChartDateValue.of(d2), ChartDateValue.of(d3), null, null);
	}
	
	public void attachToAxes(ChartDateValue value1, ChartDateValue value2, AxisX axisx, AxisY axisy)
    {
        attachToPointAligned(1, ChartDateValue.toDouble(value1), 1, ChartDateValue.toDouble(value2), axisx, axisy);
    }
	
	public void attachToPoints(int i, double d, int j, double d1)
    {
        // The alignments follow computeAttachedBounds: 0 puts the left or top edge on the point, 1
        // the centre, 2 the right or bottom edge.
        attachToPointAligned(i, d, j, d1, null, null);
    }

	public void attachToRange(ChartDateValue value1, ChartDateValue value2, ChartDateValue value3, ChartDateValue value4, AxisX axisx, AxisY axisy)
    {
        // An existing anchor object is reused, keeping any other state it holds.
        if(attachInfo == null)
            attachInfo = new AnnotationAnchor();
        attachInfo.setMode(2);
        attachInfo.setAxisX(axisx);
        attachInfo.setAxisY(axisy);
        attachInfo.setValues(new double []{
            ChartDateValue.toDouble(value1), ChartDateValue.toDouble(value2), ChartDateValue.toDouble(value3), ChartDateValue.toDouble(value4)
        });
        // Because the values are supplied here, updateAttachment keeps them rather than deriving
        // them from the bounds; objectBounds itself only moves once computeAttachedBounds is
        // applied, for example from scaleBy.
        updateAttachment();
    }

	public void attachToPointAligned(int i, double d, int j, double d1, AxisX axisx, AxisY axisy)
    {
        if(attachInfo == null)
            attachInfo = new AnnotationAnchor();
        attachInfo.setMode(1);
        attachInfo.setHorizontalAlignment(i);
        attachInfo.setVerticalAlignment(j);
        attachInfo.setAxisX(axisx);
        attachInfo.setAxisY(axisy);
        attachInfo.setValues(new double []{
            d, d1
        });
        updateAttachment();
    }

	public void updateBounds()
	{
		// Full layout with attachment sync, used after any direct change to objectBounds.
		updateLayout(true);
	}

	protected void updateLayout(boolean syncAttachment)
	{
		// Runs first so the stored data values follow the new pixel bounds; it is skipped without
		// a container because the conversion needs one.
		if (syncAttachment && hasAttachInfo() && container != null)
		{
			syncAttachInfo();
		}
		// Resets the baseline that offsets and anchored resizes start from.
		defaultBounds.setTo(objectBounds);
		setBoundsNormalized(normalize(objectBounds.toRectangle()));
	}

	public Brush createBrush()
	{
		Brush brush = null;
		// A transparent fill is swapped for Color.Empty before it becomes a solid brush.
		if (pattern == -1)
		{
			Color color1 = color;
			if (Color.colorsEqual(color.copyColor(), Color.getTransparent().copyColor()))
			{
				color1 = Color.Empty;
			}
			brush = new SolidBrush(color1.copyColor());
		}
		else
		{
			// A hatch pattern draws with the border colour as its first colour and the fill colour
			// as its second.
			brush = new HatchBrush(pattern, border.getColor().copyColor(), color.copyColor());
		}
		return brush;
	}

	public Pen createPen()
	{
		Pen pen = null;
		// A transparent border gives a transparent pen and never asks the border Line for one.
		if (Color.colorsEqual(border.getColor().copyColor(), Color.getTransparent().copyColor()))
		{
			pen = new Pen(Color.getTransparent().copyColor());
		}
		else
		{
			pen = border.createPen(Color.Empty.copyColor());
			pen.setAlignment(1);
		}
		return pen;
	}

	public void resetAttachInfo()
	{
		// Clearing the field first makes updateAttachment take its plain layout path.
		attachInfo = null;
		updateAttachment();
	}
	
	public void refresh()
	{
		onRefresh(true);
	}
	
	protected void onRefresh(boolean value)
	{
	}

	public void flipVertical(boolean relativeCenter)
	{
		// -1 tells flipAround to flip in place instead of around a coordinate.
		flipAround(relativeCenter, -1);
	}

	/**
	 * With relativeCenter the top and bottom edges are exchanged, otherwise left and right. A y
	 * other than -1 also mirrors each edge around it, e.g. y 100 with top 10 and bottom 30 gives
	 * 70 and 90 in swapped order.
	 */
	public void flipAround(boolean relativeCenter, int y)
	{
		Rectangle rectangle = objectBounds.toRectangle();
		if (relativeCenter)
		{
			if (y == -1)
			{
				objectBounds.setTo(Rectangle.e(rectangle.getLeft(), rectangle.getBottom(), rectangle.getRight(), rectangle.getTop()));
			}
			else
			{
				objectBounds.setTo(Rectangle.e(rectangle.getLeft(), y - rectangle.getBottom(), rectangle.getRight(), y - rectangle.getTop()));
			}
		}
		else
		{
			if (y == -1)
			{
				objectBounds.setTo(Rectangle.e(rectangle.getRight(), rectangle.getTop(), rectangle.getLeft(), rectangle.getBottom()));
			}
			else
			{
				objectBounds.setTo(Rectangle.e(y - rectangle.getRight(), rectangle.getTop(), y - rectangle.getLeft(), rectangle.getBottom()));
			}
		}
		updateBounds();
	}

	public int getCommandId(com.belnevo.sfxnet.System.Object source, com.belnevo.sfxnet.System.Object target, int i)
	{
		// -1 is also the id that handleCommand reacts to and the value updateMenu returns.
		return -1;
	}

	/**
	 * Rebuilt on each call so it holds the current border and attachInfo references, the two
	 * nested objects kept in slots 0 and 14.
	 */
	private PropertyManager.PropertyKey createPersistState()
	{
		PropertyManager.PropertyKey key = new PropertyManager.PropertyKey(2);
		key.add(border, 0);
		key.add(attachInfo, 14);
		return key;
	}

	/**
	 * These indexes are separate from the propertyNames slots: 0 colour, 1 border, 6 flags, 7
	 * link, 8 visible, 9 pattern; setPropertyValue uses the same numbering.
	 */
	public com.belnevo.sfxnet.System.Object getProperty(int i, int j)
	{
		switch (i)
		{
			case 0:
			return color;

			case 1:
			return border;

			case 6:
			return EnableAttrEnum.Underlying.fromInt(flags);

			case 7:
			return link;

			case 8:
			return com.belnevo.sfxnet.System.Boolean.valueOf(visible);

			case 9:
			return new HatchStyle.Underlying(pattern);

			case 2:
			case 3:
			case 4:
			case 5:
			default:
			return null;
		}
	}

	/**
	 * hitTest is true when called from hitTestBorder, which passes black painting objects so any
	 * pixel drawn shows up; the rectangle is a copy of defaultBounds.
	 */
	protected abstract void paint(IGraphicsEx ex, Brush brush, Pen pen, boolean hitTest, Rectangle rectangle);

	/**
	 * Does nothing when the annotation is in no collection.
	 */
	public void invalidateArea()
	{
		if (container != null)
		{
			container.invalidate();
		}
	}

	public boolean isSelectable()
	{
		return false;
	}

	/**
	 * Returns 0 on a miss; a hit gives 32, plus 17 when moving is allowed and 0x4000 when
	 * modifying is allowed, so the default flags 3 give 0x4031 (16433).
	 */
	public int hitTestBorder(Point point)
	{
		Rectangle rectangle = getBoundsNormalized().toRectangle();
		int i = 0;
		// The cheap rectangle test runs first and uses the highlighted bounds, so a highlighted
		// annotation is tested up to 4 pixels outside its edges.
		if (visible && rectangle.contains(point.clone()))
		{
			// Paints into a one-pixel bitmap moved to the point; the point hits when the pixel is no longer white.
			Bitmap bitmap = new Bitmap(1, 1);
			bitmap.setPixel(0, 0, Color.getWhite().copyColor());
			Graphics graphics = Graphics.fromImage(bitmap);
			graphics.translateTransform(-(float)point.getX(), -(float)point.getY());
			IGraphicsEx ex = new CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(graphics));
			int penWidth = 0;
			Brush brush = null;
			// A visible fill is painted black so any point inside counts; a transparent fill
			// leaves only the outline, which is widened to at least 5 so thin borders can still be
			// hit.
			if (Color.colorsDiffer(color.copyColor(), Color.getTransparent().copyColor()))
			{
				penWidth = border.getWidth();
				brush = new SolidBrush(Color.getBlack().copyColor());
			}
			else
			{
				penWidth = Math.max(border.getWidth(), 5);
				brush = new SolidBrush(Color.getTransparent().copyColor());
			}
			Pen pen = new Pen(Color.getBlack().copyColor(), penWidth);
			paint(ex, brush, pen, true, defaultBounds.toRectangle());
			Color pixel = bitmap.getPixel(0, 0).copyColor();
			// Any channel below full white means the subclass drew over the point.
			boolean hit = pixel.getRedInt() != 255 || pixel.getGreenInt() != 255 || pixel.getBlueInt() != 255;
			// Every drawing object is released before the hit code is built, whether or not the
			// point hit.
			brush.release();
			pen.dispose();
			bitmap.release();
			ex.dispose();
			if (hit)
			{
				long l = 32L;
				if ((flags & 1) == 1)
					l |= 17L;
				if ((flags & 2) == 2)
					l |= 0x4000L;
				i = (int)l;
			}
		}
		return i;
	}

	/**
	 * Returns a code for the resize handle under the point, or 0. Only a visible, highlighted,
	 * modifiable annotation has handles. The codes carry the same edge bits that applyAnchoredResize
	 * tests: 0x140 top, 0x240 bottom, 0x440 left, 0x840 right. A corner or's two edges together
	 * (0x540 top-left, 0x940 top-right, 0xa40 bottom-right, 0x640 bottom-left). The edges are 323
	 * = 0x143, 2114 = 0x842, 579 = 0x243 and 1090 = 0x442. The low bits are 3 for top and bottom,
	 * 2 for left and right, and 4 or 5 for corners.
	 */
	public int hitTestHandles(Point point)
	{
		int i = 0;
		// Handles only exist where paintNormalized-style handles would be shown: visible,
		// highlighted and modifiable.
		if (visible && highlighted && (flags & 2) == 2)
		{
			Rectangle rectangle = Rectangle.Empty.toRectangle();
			// Half the signed size, so on a flipped rectangle the walk runs along the real edges
			// in the opposite direction.
			int j = (objectBounds.getRight() - objectBounds.getLeft()) / 2;
			int k = (objectBounds.getBottom() - objectBounds.getTop()) / 2;
			int l = 4;
			int i1 = 5;
			// Exactly one negative dimension mirrors the rectangle, so the low bits of the corners
			// trade places; e.g. width -40 with height 20 makes l 5 and i1 4.
			if (j < 0 && k > 0 || j > 0 && k < 0)
			{
				Offset offset = new Offset(l, i1);
				swapXY(offset);
				l = offset.x;
				i1 = offset.y;
			}
			// Checks the eight handles clockwise, starting at the top-left corner.
			rectangle.setY(objectBounds.getTop() - 3);
			rectangle.setX(objectBounds.getLeft() - 3);
			rectangle.setWidth(6);
			rectangle.setHeight(6);
			if (rectangle.contains(point.clone()))
				i = l | 0x540;
			else
			{
				rectangle.translate(j, 0);
				if (rectangle.contains(point.clone()))
					i = 323;
				else
				{
					rectangle.translate(j, 0);
					if (rectangle.contains(point.clone()))
						i = i1 | 0x940;
					else
					{
						rectangle.translate(0, k);
						if (rectangle.contains(point.clone()))
							i = 2114;
						else
						{
							rectangle.translate(0, k);
							if (rectangle.contains(point.clone()))
								i = l | 0xa40;
							else
							{
								rectangle.translate(-j, 0);
								if (rectangle.contains(point.clone()))
									i = 579;
								else
								{
									rectangle.translate(-j, 0);
									if (rectangle.contains(point.clone()))
										i = i1 | 0x640;
									else
									{
										rectangle.translate(0, -k);
										if (rectangle.contains(point.clone()))
											i = 1090;
										else
											i = 0;
									}
								
								}
							
							}
						
						}
					
					}
				
				}
			
			}
		}
		return i;
	}

	public boolean isHighlighted()
	{
		return highlighted;
	}

	public boolean isSelected() { return isHighlighted(); }

	public void setSelected(boolean value) { setHighlighted(value); }


	/**
	 * Bit 2 of the reader style turns on the edit flags; with bit 1 clear, any property absent
	 * from the stream is reset to its default, while with bit 1 set, absent properties keep their
	 * current values.
	 */
	protected void readProperties(IPersistReader reader)
	{
		boolean skipped = false;
		if (!skipped)
		{
			propertyValues.beginRead(reader);
			boolean readEditFlags = (reader.getStyle() & 2) != 0;
			boolean resetMissing = (reader.getStyle() & 1) == 0;
			boolean borderRead = false;
			// The border is replaced only when an entry was actually loaded.
			if (propertyValues.shouldRead(reader, 0))
			{
				IPersistReader.ObjectEntry entry = new IPersistReader.ObjectEntry("Border", border, Type.fromClass(Line.class), borderRead);
				com.belnevo.sfxnet.System.Object value = reader.readObject(entry);
				borderRead = entry.loaded;
				Line line = (Line)value;
				if (borderRead)
				{
					border = line;
				}
			}
			if (resetMissing && !borderRead)
			{
				// When missing values are reset, a missing border leaves the field null rather
				// than a default Line.
				border = null;
			}
			// Unlike most properties, a missing colour is never reset here.
			if (propertyValues.shouldRead(reader, 1))
			{
				Color color1 = new Color().copyColor();
				if (reader.readColor("Color", color1))
				{
					color.set((Color)propertyValues.setValue(color1.copyColor(), 1));
				}
			}
			boolean tagRead = false;
			if (propertyValues.shouldRead(reader, 2))
			{
				IPersistReader.ObjectEntry entry = new IPersistReader.ObjectEntry("Tag", tag, Type.fromClass(com.belnevo.sfxnet.System.Object.class), tagRead);
				com.belnevo.sfxnet.System.Object value = reader.readObject(entry);
				tagRead = entry.loaded;
				if (tagRead)
				{
					tag = value;
				}
			}
			if (resetMissing && !tagRead)
			{
				tag = null;
			}
			if (readEditFlags)
			{
				boolean allowMoveRead = false;
				if (propertyValues.shouldRead(reader, 3))
				{
					IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("AllowMove", false);
					allowMoveRead = reader.readBoolean(entry);
					boolean value = entry.value;
					// The new value is built from the current flags so the other bit survives,
					// e.g. flags 2 with AllowMove true becomes 3.
					int i = value ? flags | 1 : flags & -2;
					if (allowMoveRead)
					{
						flags = ((Integer)propertyValues.setValue(Integer.valueOf(i), 3)).intValue();
					}
				}
				if (resetMissing && !allowMoveRead)
				{
					// The default handed to resetValue is the current flags with bit 1 cleared.
					resetAllowMove();
				}
				boolean allowModifyRead = false;
				if (propertyValues.shouldRead(reader, 4))
				{
					IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("AllowModify", false);
					allowModifyRead = reader.readBoolean(entry);
					boolean value = entry.value;
					int j = value ? flags | 2 : flags & -3;
					if (allowModifyRead)
					{
						flags = ((Integer)propertyValues.setValue(Integer.valueOf(j), 4)).intValue();
					}
				}
				if (resetMissing && !allowModifyRead)
				{
					// The default handed to resetValue is the current flags with bit 2 cleared.
					resetAllowModify();
				}
			}
			boolean patternRead = false;
			if (propertyValues.shouldRead(reader, 5))
			{
				IPersistReader.EnumEntry entry = new IPersistReader.EnumEntry("Pattern", Type.fromClass(HatchStyle.Underlying.class), patternRead);
				long l = reader.readEnum(entry);
				patternRead = entry.found;
				int k = (int)l;
				if (patternRead)
				{
					pattern = ((Integer)propertyValues.setValue(Integer.valueOf(k), 5)).intValue();
				}
			}
			if (resetMissing && !patternRead)
			{
				resetPattern();
			}
			boolean visibleRead = false;
			if (propertyValues.shouldRead(reader, 6))
			{
				IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("Visible", false);
				visibleRead = reader.readBoolean(entry);
				boolean value = entry.value;
				if (visibleRead)
				{
					visible = ((Boolean)propertyValues.setValue(Boolean.valueOf(value), 6)).booleanValue();
				}
			}
			if (resetMissing && !visibleRead)
			{
				resetVisible();
			}
			boolean plotAreaOnlyRead = false;
			if (propertyValues.shouldRead(reader, 7))
			{
				IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("PlotAreaOnly", false);
				plotAreaOnlyRead = reader.readBoolean(entry);
				boolean value = entry.value;
				if (plotAreaOnlyRead)
				{
					plotAreaOnly = ((Boolean)propertyValues.setValue(Boolean.valueOf(value), 7)).booleanValue();
				}
			}
			if (resetMissing && !plotAreaOnlyRead)
			{
				resetPlotAreaOnly();
			}
			// Anchor must be read before AttachInfo: setAnchor clears attachInfo, so reading them
			// the other way round would lose a stored attachment. A missing anchor is not reset.
			boolean anchorRead = false;
			if (propertyValues.shouldRead(reader, 8))
			{
				IPersistReader.EnumEntry entry = new IPersistReader.EnumEntry("Anchor", Type.fromClass(AnchorStyles.class), anchorRead);
				long l1 = reader.readEnum(entry);
				anchorRead = entry.found;
				int j1 = (int)l1;
				if (anchorRead)
				{
					// Passes through slot 8 here and again inside setAnchor.
					setAnchor(((Integer)propertyValues.setValue(Integer.valueOf(j1), 8)).intValue());
				}
			}
			boolean externalRead = false;
			if (propertyValues.shouldRead(reader, 9))
			{
				IPersistReader.ObjectEntry entry = new IPersistReader.ObjectEntry("ExternalUIObject", (com.belnevo.sfxnet.System.Object)externalUIObject, null, externalRead);
				com.belnevo.sfxnet.System.Object value = reader.readObject(entry);
				externalRead = entry.loaded;
				IHitTestElement element = (IHitTestElement)value;
				if (externalRead)
				{
					externalUIObject = element;
				}
			}
			if (resetMissing && !externalRead)
			{
				externalUIObject = null;
			}
			// Written straight into the field without the property manager and without a layout,
			// so the stored rectangle comes back exactly.
			boolean objectBoundsRead = false;
			if (propertyValues.shouldRead(reader, 10))
			{
				Rectangle rectangle1 = new Rectangle().toRectangle();
				objectBoundsRead = PersistHelper.readRectangle(reader, "ObjectBounds", rectangle1);
				if (objectBoundsRead)
				{
					objectBounds.setTo(rectangle1);
				}
			}
			if (resetMissing && !objectBoundsRead)
			{
				objectBounds.reset();
			}
			boolean paintBeforeRead = false;
			if (propertyValues.shouldRead(reader, 11))
			{
				IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("PaintBefore", false);
				paintBeforeRead = reader.readBoolean(entry);
				boolean value = entry.value;
				if (paintBeforeRead)
				{
					paintBefore = ((Boolean)propertyValues.setValue(Boolean.valueOf(value), 11)).booleanValue();
				}
			}
			if (resetMissing && !paintBeforeRead)
			{
				resetPaintBefore();
			}
			// The "Rectangle" entry restores defaultBounds on its own; no updateLayout runs, so
			// objectBounds and defaultBounds may differ after a read just as they did when
			// written.
			boolean rectangleRead = false;
			if (propertyValues.shouldRead(reader, 12))
			{
				Rectangle rectangle2 = new Rectangle().toRectangle();
				rectangleRead = PersistHelper.readRectangle(reader, "Rectangle", rectangle2);
				if (rectangleRead)
				{
					defaultBounds.setTo(rectangle2);
				}
			}
			if (resetMissing && !rectangleRead)
			{
				defaultBounds.reset();
			}
			boolean needsMoveRead = false;
			if (propertyValues.shouldRead(reader, 13))
			{
				IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry("NeedsMove", false);
				needsMoveRead = reader.readBoolean(entry);
				boolean value = entry.value;
				if (needsMoveRead)
					setNeedsMove(value);
			}
			if (resetMissing && !needsMoveRead)
			{
				// A missing entry gives false, unlike the constructor's true.
				setNeedsMove(false);
			}
			boolean attachInfoRead = false;
			if (propertyValues.shouldRead(reader, 14))
			{
				IPersistReader.ObjectEntry entry = new IPersistReader.ObjectEntry("AttachInfo", attachInfo, Type.fromClass(AnnotationAnchor.class), attachInfoRead);
				com.belnevo.sfxnet.System.Object value = reader.readObject(entry);
				attachInfoRead = entry.loaded;
				// The anchor read here replaces the one in use; its values are not resynced
				// against the bounds.
				AnnotationAnchor anchorInfo = (AnnotationAnchor)value;
				if (attachInfoRead)
				{
					attachInfo = anchorInfo;
				}
			}
			if (resetMissing && !attachInfoRead)
			{
				attachInfo = null;
			}
			boolean boundsNormalizedRead = false;
			if (propertyValues.shouldRead(reader, 15))
			{
				Rectangle rectangle3 = new Rectangle().toRectangle();
				boundsNormalizedRead = PersistHelper.readRectangle(reader, "BoundsNormalized", rectangle3);
				if (boundsNormalizedRead)
				{
					boundsNormalized.setTo((Rectangle)propertyValues.setValue(rectangle3.toRectangle(), 15));
				}
			}
			if (resetMissing && !boundsNormalizedRead)
			{
				// Falls back through slot 15 to an empty rectangle.
				resetBoundsNormalized();
			}
		}
	}

	/**
	 * Returns a new rectangle: a copy of bounds when unattached, otherwise bounds moved so they
	 * match the stored data values. A failed conversion leaves the copy unchanged, and an attached
	 * annotation needs a container.
	 */
	public Rectangle computeAttachedBounds(Rectangle bounds)
	{
		Rectangle rectangle = new Rectangle();
		if (!hasAttachInfo())
		{
			rectangle.setTo(bounds);
		}
		else
		{
			int i = 0;
			int j = 0;
			int k = 0;
			int l = 0;
			Rectangle rectangle1 = bounds.toRectangle();
			switch (attachInfo.getMode())
			{
				case 1:
				{
					// Kind 1 supplies the data values and reads back pixel x and y; syncAttachInfo
					// uses kind 0 to go the other way. The pixel inputs i and j are zero here.
					IContainerX.CoordinateRequest request = new IContainerX.CoordinateRequest(1, i, j, attachInfo.getValues()[0], attachInfo.getValues()[1], attachInfo.getAxisX(), attachInfo.getAxisY());
					boolean converted = container.convertCoordinates(request);
					int x = request.x;
					int y = request.y;
					// The returned dx and dy are stored back even when the conversion fails.
					attachInfo.getValues()[0] = request.dx;
					attachInfo.getValues()[1] = request.dy;
					if (converted)
					{
						switch (attachInfo.getHorizontalAlignment())
						{
							case 0:
							rectangle1.setX(x);
							break;

							case 1:
							// E.g. a point at x 100 with width 40 and centre alignment puts the
							// left edge at 80.
							rectangle1.setX(x - rectangle1.getWidth() / 2);
							break;

							case 2:
							rectangle1.setX(x - rectangle1.getWidth());
							break;
						}
						switch (attachInfo.getVerticalAlignment())
						{
							case 0:
							rectangle1.setY(y);
							break;

							case 1:
							rectangle1.setY(y - rectangle1.getHeight() / 2);
							break;

							case 2:
							rectangle1.setY(y - rectangle1.getHeight());
							break;
						}
					}
					break;
				}

				case 2:
				{
					IContainerX.CoordinateRequest request = new IContainerX.CoordinateRequest(1, i, j, attachInfo.getValues()[0], attachInfo.getValues()[1], attachInfo.getAxisX(), attachInfo.getAxisY());
					boolean startConverted = container.convertCoordinates(request);
					int x = request.x;
					int y = request.y;
					attachInfo.getValues()[0] = request.dx;
					attachInfo.getValues()[1] = request.dy;
					if (startConverted)
					{
						// The end corner is only converted when the start corner succeeded.
						IContainerX.CoordinateRequest endRequest = new IContainerX.CoordinateRequest(1, k, l, attachInfo.getValues()[2], attachInfo.getValues()[3], attachInfo.getAxisX(), attachInfo.getAxisY());
						boolean endConverted = container.convertCoordinates(endRequest);
						int x1 = endRequest.x;
						int y1 = endRequest.y;
						attachInfo.getValues()[2] = endRequest.dx;
						attachInfo.getValues()[3] = endRequest.dy;
						if (endConverted)
						{
							rectangle1.setX(x);
							rectangle1.setY(y);
							// Width and height are end minus start, so a range running backwards
							// gives negative sizes that normalize corrects later.
							rectangle1.setWidth(x1 - x);
							rectangle1.setHeight(y1 - y);
						}
					}
					break;
				}
			}
			rectangle.setTo(rectangle1);
		}
		return rectangle;
	}

	protected void loadState()
	{
		// Restores the nested border and attachInfo state from the property manager.
		createPersistState().load(propertyValues);
	}

	public void offsetBy(int x, int y, boolean update)
	{
		// Unlike setLeft and setTop, this path also resyncs attachment values when update is true.
		offsetBounds(x, y, update, true);
	}

	public void offsetBounds(int xBy, int yBy, boolean updateLayout, boolean notifyContainer)
	{
		// Starting from defaultBounds makes the offset absolute to the last layout: calling this
		// twice with 5 and no layout in between leaves the bounds 5 pixels over, not 10.
		objectBounds.setTo(defaultBounds);
		objectBounds.translate(xBy, yBy);
		if (updateLayout)
		{
			updateLayout(notifyContainer);
		}
	}

	/**
	 * Changes the rectangle it is given and returns it, so callers pass a copy; e.g. x 50 with
	 * width -20 becomes x 30 with width 20.
	 */
	public Rectangle normalize(Rectangle rectangle)
	{
		if (rectangle.getWidth() < 0)
		{
			int i = rectangle.getWidth();
			rectangle.setWidth(-i);
			rectangle.setX(rectangle.getX() + i);
		}
		if (rectangle.getHeight() < 0)
		{
			int j = rectangle.getHeight();
			rectangle.setHeight(-j);
			rectangle.setY(rectangle.getY() + j);
		}
		return rectangle;
	}
	
	/**
	 * Requires a collection, since the title is refreshed from it before drawing.
	 */
	public void paint(IGraphicsEx graphics)
	{
		if (visible)
		{
			com.belnevo.sfxnet.System.Object previous = graphics.getCurrentObject();
			title = annotations.getDisplayText();
			graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)(externalUIObject != null ? externalUIObject : this));
			Brush brush = createBrush();
			Pen pen = createPen();
			paint(graphics, brush, pen, false, defaultBounds.toRectangle());
			brush.release();
			pen.dispose();
			graphics.setCurrentObject(null);
			// The previous current object is put back so nested painting keeps its own
			// registration.
			graphics.setCurrentObject(previous);
		}
	}

	/**
	 * Draws the selection frame clipped against the container's own area; if the frame falls
	 * outside it, nothing is drawn.
	 */
	public void paintFrame(IGraphicsEx graphics)
	{
		if (visible)
		{
			Rectangle rectangle = normalize(objectBounds.toRectangle()).toRectangle();
			ControlBase control = (ControlBase)(Object)container.getControl();
			Color color = control.getBackground().copyColor();
			Rectangle rectangle1 = new Rectangle(0, 0, container.getBounds().getWidth(), container.getBounds().getHeight());
			Rectangle rectangle2 = Rectangle.a(rectangle.toRectangle(), rectangle1.toRectangle()).toRectangle();
			if (!GeometryUtils.isEmpty(rectangle2.toRectangle()))
			{
				// When the reported OS major version is 6 or higher, a stock frame pen is used and
				// the area is invalidated; otherwise reversible lines are drawn in the control's
				// background colour.
				if (Environment.getOSVersion().getVersion().getMajor() >= 6)
				{
					graphics.drawRectangle(null, StockStyles.getFramePen(), rectangle.toRectangle());
					invalidateArea();
				}
				else
				{
					rectangle2.setTo(control.m(rectangle2.toRectangle()));
					// Each reversible edge is drawn only when that side of the frame lies inside
					// the container area, so clipped sides are left out.
					if (rectangle.getX() >= rectangle1.getX())
					{
						GraphicsUtils.drawReversibleLine(new Point(rectangle2.getX(), rectangle2.getTop()), new Point(rectangle2.getX(), rectangle2.getBottom()), color.copyColor());
					}
					if (rectangle.getRight() <= rectangle1.getRight())
					{
						GraphicsUtils.drawReversibleLine(new Point(rectangle2.getRight(), rectangle2.getTop()), new Point(rectangle2.getRight(), rectangle2.getBottom()), color.copyColor());
					}
					if (rectangle.getY() >= rectangle1.getY())
					{
						GraphicsUtils.drawReversibleLine(new Point(rectangle2.getLeft(), rectangle2.getY()), new Point(rectangle2.getRight(), rectangle2.getY()), color.copyColor());
					}
					if (rectangle.getBottom() <= rectangle1.getBottom())
					{
						GraphicsUtils.drawReversibleLine(new Point(rectangle2.getLeft(), rectangle2.getBottom()), new Point(rectangle2.getRight(), rectangle2.getBottom()), color.copyColor());
					}
				}
			}
		}
	}

	/**
	 * Turns the current pixel bounds into data values; a failed conversion detaches the annotation
	 * instead of keeping stale values.
	 */
	public void syncAttachInfo()
	{
		if (hasAttachInfo())
		{
			int i = 0;
			int j = 0;
			switch (attachInfo.getMode())
			{
				case 1:
				{
					switch (attachInfo.getHorizontalAlignment())
					{
						case 0:
						i = objectBounds.getX();
						break;

						case 1:
						// Centre alignment uses the midpoint, e.g. x 80 and right 120 give 100.
						i = (objectBounds.getX() + objectBounds.getRight()) / 2;
						break;

						case 2:
						i = objectBounds.getRight();
						break;
					}
					switch (attachInfo.getVerticalAlignment())
					{
						case 0:
						j = objectBounds.getY();
						break;

						case 1:
						j = (objectBounds.getY() + objectBounds.getBottom()) / 2;
						break;

						case 2:
						j = objectBounds.getBottom();
						break;
					}
					IContainerX.CoordinateRequest request = new IContainerX.CoordinateRequest(0, i, j, attachInfo.getValues()[0], attachInfo.getValues()[1], attachInfo.getAxisX(), attachInfo.getAxisY());
					boolean converted = container.convertCoordinates(request);
					int x = request.x;
					int y = request.y;
					attachInfo.getValues()[0] = request.dx;
					attachInfo.getValues()[1] = request.dy;
					if (!converted)
						attachInfo = null;
					break;
				}

				case 2:
				{
					int left = objectBounds.getLeft();
					int top = objectBounds.getTop();
					IContainerX.CoordinateRequest request = new IContainerX.CoordinateRequest(0, left, top, attachInfo.getValues()[0], attachInfo.getValues()[1], attachInfo.getAxisX(), attachInfo.getAxisY());
					boolean startConverted = container.convertCoordinates(request);
					int x = request.x;
					int y = request.y;
					attachInfo.getValues()[0] = request.dx;
					attachInfo.getValues()[1] = request.dy;
					// The end corner is only converted once the start corner succeeded.
					if (!startConverted)
					{
						attachInfo = null;
					}
					else
					{
						int right = objectBounds.getRight();
						int bottom = objectBounds.getBottom();
						IContainerX.CoordinateRequest endRequest = new IContainerX.CoordinateRequest(0, right, bottom, attachInfo.getValues()[2], attachInfo.getValues()[3], attachInfo.getAxisX(), attachInfo.getAxisY());
						boolean endConverted = container.convertCoordinates(endRequest);
						int x1 = endRequest.x;
						int y1 = endRequest.y;
						attachInfo.getValues()[2] = endRequest.dx;
						attachInfo.getValues()[3] = endRequest.dy;
						if (!endConverted)
							attachInfo = null;
					}
					break;
				}
			}
		}
	}

	public void resetAttachment()
	{
		if (hasAttachInfo())
		{
			// Equal points mean no scaling, so this only reapplies the attached position when
			// objectBounds still matches defaultBounds.
			scaleBy(new Point(0, 0), new Point(0, 0));
		}
		invalidateArea();
	}

	/**
	 * Records previousBounds, then returns whether the two points differ. When objectBounds has
	 * moved away from defaultBounds since the last layout, nothing is changed.
	 */
	public boolean scaleBy(Point point, Point point1)
	{
		previousBounds.setTo(objectBounds);
		boolean sizeChanged = point.getX() != point1.getX() || point.getY() != point1.getY();
		boolean result = false;
		if (!objectBounds.Equals(defaultBounds.toRectangle()))
		{
			result = sizeChanged;
		}
		else if (hasAttachInfo())
		{
			objectBounds.setTo(computeAttachedBounds(objectBounds.toRectangle()));
			// Range mode is skipped because both of its corners come from data values. Point mode
			// scales around the centre, width by the X ratio and height by the Y ratio. Example: width 40
			// with point x 3 and point1 x 2 gives 60. point1.getX() and getY() must not be 0 here.
			if (sizeChanged && attachInfo.getMode() != 2)
			{
				int i = (objectBounds.getWidth() * point.getX()) / point1.getX();
				int i1 = (objectBounds.getHeight() * point.getY()) / point1.getY();
				int j1 = (objectBounds.getRight() + objectBounds.getLeft()) / 2;
				int k1 = (objectBounds.getBottom() + objectBounds.getTop()) / 2;
				objectBounds.setX(j1 - i / 2);
				objectBounds.setWidth(i);
				objectBounds.setY(k1 - i1 / 2);
				objectBounds.setHeight(i1);
			}
			updateLayout(false);
			result = sizeChanged;
		}
		else
		{
			if (sizeChanged)
			{
				// An unattached annotation is scaled by the geometry helper and laid out without
				// resyncing attachment values.
				GeometryUtils.scaleRectangle(objectBounds, point.clone(), point1.clone());
				updateLayout(false);
			}
			result = sizeChanged;
		}
		return result;
	}

	public void resetAllowModify()
	{
		// The default handed to resetValue is the current flags with the modify bit cleared.
		flags = ((Integer)propertyValues.resetValue(4, Integer.valueOf(flags & -3))).intValue();
	}

	public void resetAllowMove()
	{
		// The default handed to resetValue is the current flags with the move bit cleared.
		flags = ((Integer)propertyValues.resetValue(3, Integer.valueOf(flags & -2))).intValue();
	}


	public void resetAnchor()
	{
		// Resets to 0 and, through setAnchor, detaches.
		setAnchor(((Integer)propertyValues.resetValue(8, Integer.valueOf(0))).intValue());
	}
	
	public void resetBoundsNormalized()
	{
		boundsNormalized.setTo(((Rectangle)propertyValues.resetValue(15, new Rectangle().toRectangle())));
	}

	
	public void resetColor()
	{
		// Resets to Color.Empty, not to the transparent colour the constructor uses.
		color.set(((Color)propertyValues.resetValue(1, Color.Empty.copyColor())));
	}
	

	
	protected void saveState()
	{
		// Writes the nested border and attachInfo state into the property manager.
		createPersistState().save(propertyValues);
	}

	
	public void resetPaintBefore()
	{
		paintBefore = ((Boolean)propertyValues.resetValue(11, Boolean.valueOf(false))).booleanValue();
	}
	
	public void resetPattern()
	{
		pattern = ((Integer)propertyValues.resetValue(5, Integer.valueOf(-1))).intValue();
	}
	
	public void resetPlotAreaOnly()
	{
		plotAreaOnly = ((Boolean)propertyValues.resetValue(7, Boolean.valueOf(false))).booleanValue();
	}
	
	public void resetVisible()
	{
		visible = ((Boolean)propertyValues.resetValue(6, Boolean.valueOf(true))).booleanValue();
	}

	public void moveAndResize(int deltaLeft, int deltaHeight, boolean adjustSize, int anchorIn)
	{
		// Same as applyAnchoredResize but also resyncs attachment values when adjustSize is true.
		applyAnchoredResize(deltaLeft, deltaHeight, adjustSize, anchorIn, true);
	}

	/**
	 * Each edge moves only when 0x40 and its edge bit are both set: 0x100 top, 0x200 bottom, 0x400
	 * left, 0x800 right. A corner code such as 0x540 moves top and left together. deltaLeft drives
	 * both horizontal edges and deltaHeight both vertical ones.
	 */
	public void applyAnchoredResize(int deltaLeft, int deltaHeight, boolean adjustSize, int anchorIn, boolean updateContainer)
	{
		objectBounds.setTo(defaultBounds);
		if ((anchorIn & 0x140) == 320)
		{
			// Moving the top edge shrinks the height by the same amount so the bottom stays put,
			// e.g. y 10 with height 30 and delta 5 gives y 15 with height 25.
			objectBounds.setY(objectBounds.getY() + deltaHeight);
			objectBounds.setHeight(objectBounds.getHeight() - deltaHeight);
		}
		if ((anchorIn & 0x240) == 576)
		{
			objectBounds.setHeight(objectBounds.getHeight() + deltaHeight);
		}
		if ((anchorIn & 0x440) == 1088)
		{
			// Moving the left edge shrinks the width by the same amount so the right edge stays
			// put.
			objectBounds.setX(objectBounds.getX() + deltaLeft);
			objectBounds.setWidth(objectBounds.getWidth() - deltaLeft);
		}
		if ((anchorIn & 0x840) == 2112)
		{
			objectBounds.setWidth(objectBounds.getWidth() + deltaLeft);
		}
		if (adjustSize)
		{
			updateLayout(updateContainer);
		}
	}

	protected void handleCommand(PersistFrame persistFrame)
	{
		// Visits the node, clears both result flags, applies the nested key one level deeper, then
		// copies its results back onto the frame.
		propertyValues.visit(persistFrame.item, persistFrame.level, persistFrame.index);
		persistFrame.removed = false;
		persistFrame.changed = persistFrame.removed;
		PropertyManager.PropertyKey.PropertySlot propertySlot = new PropertyManager.PropertyKey.PropertySlot(propertyValues, persistFrame.item, persistFrame.level + 1, 0, persistFrame.hasValue, persistFrame.changed, persistFrame.removed);
		createPersistState().apply(propertySlot);
		persistFrame.changed = propertySlot.changed;
		persistFrame.removed = propertySlot.removed;
	}

	/**
	 * Undoes scaleBy by restoring its snapshot and laying out again without resyncing attachment
	 * values.
	 */
	public void revertBounds()
	{
		objectBounds.setTo(previousBounds);
		defaultBounds.setTo(objectBounds);
		setBoundsNormalized(normalize(objectBounds.toRectangle()));
	}

	protected void saveItem(ChartItem item, int level, int index, boolean hasValue)
	{
		// Inserts this item, then saves the nested border and attachInfo one level below it.
		propertyValues.insert(item, level, index);
		PropertyManager.PropertyKey propertyKey = createPersistState();
		propertyKey.saveItems(propertyValues, item, level + 1, 0, hasValue);
	}

	public void flipHorizontal(boolean relativeCenter)
	{
		// An empty point makes flipAroundPoint use the centre of the bounds.
		flipAroundPoint(relativeCenter, new Point(0, 0));
	}

	public void flipAroundPoint(boolean absolute, Point refPoint)
	{
		// An empty reference point means the center of the bounds.
		if (refPoint.isEmpty())
		{
			// Rounds the midpoint up, e.g. left 10 and right 30 give (10 + 30 + 1) / 2 = 20.
			refPoint.setX((objectBounds.getLeft() + objectBounds.getRight() + 1) / 2);
			refPoint.setY((objectBounds.getTop() + objectBounds.getBottom() + 1) / 2);
		}
		// The edges are moved so the reference point is the origin, rearranged with signs flipped,
		// then moved back.
		objectBounds.translate(-refPoint.getX(), -refPoint.getY());
		if (absolute)
		{
			objectBounds.setTo(Rectangle.e(-objectBounds.getTop(), objectBounds.getLeft(), -objectBounds.getBottom(), objectBounds.getRight()));
		}
		else
		{
			objectBounds.setTo(Rectangle.e(objectBounds.getTop(), -objectBounds.getLeft(), objectBounds.getBottom(), -objectBounds.getRight()));
		}
		objectBounds.translate(refPoint.getX(), refPoint.getY());
		updateBounds();
	}

	/**
	 * Border, Tag, ExternalUIObject, ObjectBounds, Rectangle, NeedsMove and AttachInfo are always
	 * written; the other properties only when shouldWrite allows. The edit flags need style bit 2,
	 * as in readProperties.
	 */
	protected void writeProperties(IPersistWriter writer)
	{
		boolean skipped = false;
		if (!skipped)
		{
			propertyValues.beginWrite(writer);
			boolean writeEditFlags = (writer.getStyle() & 2) != 0;
			writer.writeObject("Border", border, Type.fromClass(Line.class));
			if (propertyValues.shouldWrite(writer, 1))
			{
				writer.writeColor("Color", color.copyColor());
			}
			writer.writeObject("Tag", tag, Type.fromClass(com.belnevo.sfxnet.System.Object.class));
			if (writeEditFlags)
			{
				if (propertyValues.shouldWrite(writer, 3))
				{
					writer.writeBoolean("AllowMove", isAllowMove());
				}
				if (propertyValues.shouldWrite(writer, 4))
				{
					writer.writeBoolean("AllowModify", isAllowModify());
				}
			}
			if (propertyValues.shouldWrite(writer, 5))
			{
				writer.writeEnum("Pattern", pattern, Type.fromClass(HatchStyle.Underlying.class));
			}
			if (propertyValues.shouldWrite(writer, 6))
			{
				writer.writeBoolean("Visible", visible);
			}
			if (propertyValues.shouldWrite(writer, 7))
			{
				writer.writeBoolean("PlotAreaOnly", plotAreaOnly);
			}
			if (propertyValues.shouldWrite(writer, 8))
			{
				writer.writeEnum("Anchor", getAnchor(), Type.fromClass(AnchorStyles.class));
			}
			writer.writeObject("ExternalUIObject", (com.belnevo.sfxnet.System.Object)externalUIObject, null);
			PersistHelper.writeRectangle(writer, "ObjectBounds", objectBounds.toRectangle());
			if (propertyValues.shouldWrite(writer, 11))
			{
				writer.writeBoolean("PaintBefore", paintBefore);
			}
			PersistHelper.writeRectangle(writer, "Rectangle", defaultBounds.toRectangle());
			writer.writeBoolean("NeedsMove", getNeedsMove());
			writer.writeObject("AttachInfo", attachInfo, Type.fromClass(AnnotationAnchor.class));
			if (propertyValues.shouldWrite(writer, 15))
			{
				PersistHelper.writeRectangle(writer, "BoundsNormalized", boundsNormalized.toRectangle());
			}
		}
	}
	
	public void setHighlighted(boolean value)
	{
		// The area is invalidated both when the highlight is removed and when it is added, since
		// the highlighted bounds are larger and show handles.
		if (value != highlighted)
		{
			if (highlighted)
				invalidateArea();
			highlighted = value;
			if (highlighted)
				invalidateArea();
		}
	}

	public void setBounds(Rectangle bounds, boolean update)
	{
		objectBounds.setTo(bounds);
		if (update)
		{
			// Without update, objectBounds and defaultBounds differ until the next layout, which
			// also makes scaleBy skip its work.
			updateBounds();
		}
	}

	public void setAnnotations(Annotations annotations)
	{
		// The container always follows the collection, becoming null without one.
		this.annotations = annotations;
		if (annotations != null)
		{
			container = annotations.getContainer();
		}
		else
		{
			container = null;
		}
		if (link != null)
		{
			// An existing link is moved to the new host; a link that does not exist yet is
			// attached when getLink first creates it.
			link.attach(this, container instanceof ILinkHost ? (ILinkHost)container : null);
		}
	}
	
	public void setPropertyValue(int i, int j, com.belnevo.sfxnet.System.Object value)
	{
		// Unlike the public setters, these cases write the fields directly and skip the property
		// manager, except colour; cases 2 to 4 change the current border in place, so they need a
		// border.
		switch (i)
		{
			case 0:
			setColor((Color)value);
			break;

			case 1:
			border = (Line)value;
			break;

			case 2:
			border.setColor((Color)value);
			break;

			case 3:
			border.setWidth(Int32.toInt(value));
			break;

			case 4:
			border.setStyle(DashStyle.Underlying.unbox(value));
			break;

			case 6:
			flags = EnableAttrEnum.Underlying.getValue(value);
			break;

			case 7:
			link = (Link)value;
			break;

			case 8:
			visible = com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value);
			break;

			case 9:
			pattern = HatchStyle.Underlying.toInt((HatchStyle.Underlying)value);
			break;

			case 5:
			default:
			break;
		}
	}

	/**
	 * Each of these reports whether the slot has been changed from its default in the property
	 * manager.
	 */
	private boolean shouldSerializeAllowModify()
	{
		return propertyValues.isModified(4);
	}

	private boolean shouldSerializeAllowMove()
	{
		return propertyValues.isModified(3);
	}
	
	private boolean shouldSerializeAnchor()
	{
		return propertyValues.isModified(8);
	}

	private boolean shouldSerializeBoundsNormalized()
	{
		return propertyValues.isModified(15);
	}

	private boolean ShouldSerializeColor()
	{
		return propertyValues.isModified(1);
	}
	
	private boolean shouldSerializePaintBefore()
	{
		return propertyValues.isModified(11);
	}

	private boolean ShouldSerializePattern()
	{
		return propertyValues.isModified(5);
	}

	private boolean shouldSerializePlotAreaOnly()
	{
		return propertyValues.isModified(7);
	}

	private boolean ShouldSerializeVisible()
	{
		return propertyValues.isModified(6);
	}

	public void paintNormalized(IGraphicsEx graphics)
	{
		// Draws the handles around the sign-corrected bounds with the default handle size.
		paintHandles(graphics, boundsNormalized.toRectangle());
	}

	public void paintHandles(IGraphicsEx graphics, Rectangle bounds)
	{
		paintHandlesSized(graphics, bounds.toRectangle(), 3);
	}

	/**
	 * Steps i then k across, and j then l down, so odd sizes still reach the far edge; e.g. width
	 * 41 gives i 20 and k 21. The bounds passed in are changed, so callers hand over a copy.
	 */
	public void paintHandlesSized(IGraphicsEx graphics, Rectangle bounds, int size)
	{
		int i = bounds.getWidth() / 2;
		int j = bounds.getHeight() / 2;
		int k = i + bounds.getWidth() % 2;
		int l = j + bounds.getHeight() % 2;
		// Draws the eight handles clockwise, starting at the top-left corner.
		bounds.setY(bounds.getTop() - size);
		bounds.setX(bounds.getLeft() - size);
		// Each square spans twice the size, centred on its handle point.
		bounds.setWidth(2 * size);
		bounds.setHeight(2 * size);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(i, 0);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(k, 0);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(0, j);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(0, l);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(-k, 0);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(-i, 0);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
		bounds.translate(0, -l);
		graphics.drawRectangle(Handles.getBrush(), null, bounds.toRectangle());
	}
	
	public int updateMenu(ICommandContext.MenuUpdate commandTitle)
	{
		// Uses the same "extension,title" text as getFormattedTitle, but written into the menu
		// update.
		commandTitle.title = title;
		if (container != null && annotations != null)
		{
			commandTitle.title = com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1}", new com.belnevo.sfxnet.System.Object[]
			{
				com.belnevo.sfxnet.System.String.box(container.getExtensionName(annotations)),
				com.belnevo.sfxnet.System.String.box(commandTitle.title)
			});
		}
		return -1;
	}

	public void handleCommand(ICommandContext.CommandEvent commandEvent)
	{
		// Only command id -1 is handled; it raises the change event on the collection, which must
		// therefore be set.
		if (commandEvent.command.commandId == -1)
		{
			annotations.onAnnotationChanged(new ElementEventArgs(this));
			commandEvent.handled = true;
		}
	}

	public void executeCommand(ICommandContext.CommandEvent commandEvent) { handleCommand(commandEvent); }

	/**
	 * The hotspot id is the formatted title, so it stays null until the first paint unless a
	 * collection adds the extension part.
	 */
	public String getHotSpotId() { return getFormattedTitle(); }

	public String getStyleName() { return getTypeName(); }

	/** The chart's version-7 property bag reads and writes this object through its version-8 state. */
	public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

	/**
	 * Reading and writing go through readFrom and writeTo down to readProperties and
	 * writeProperties.
	 */
	public void read(IPersistReader reader) { readFrom(reader); }

	public void write(IPersistWriter writer) { writeTo(writer); }

	public void readFrom(IPersistReader reader)
	{
		readProperties(reader);
	}

	public void writeTo(IPersistWriter writer)
	{
		writeProperties(writer);
	}

	public void onLoad()
	{
		loadState();
	}



	public void onSave()
	{
		saveState();
	}

	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs context)
	{
		// Maps recursive to hasValue, modified to changed and complete to removed, then copies the
		// two results back.
		PersistFrame persistFrame = new PersistFrame(context.node, context.level, context.index, context.recursive, context.modified, context.complete);
		handleCommand(persistFrame);
		context.modified = persistFrame.changed;
		context.complete = persistFrame.removed;
	}

	public void loadData(ChartItem item, int level, int index, boolean hasValue)
	{
		// Delegates to saveItem, which inserts the item and saves the nested state under it.
		saveItem(item, level, index, hasValue);
	}

	/**
	 * Carries the arguments and the two result flags through handleCommand.
	 */
	public static class PersistFrame
	{
		public DataItem item = null;
		public int level = 0;
		public int index = 0;
		public boolean hasValue = false;
		public boolean changed = false;
		public boolean removed = false;

		public PersistFrame(DataItem item, int level, int index, boolean hasValue, boolean changed, boolean removed)
		{
			this.item = item;
			this.level = level;
			this.index = index;
			this.hasValue = hasValue;
			this.changed = changed;
			this.removed = removed;
		}

		public boolean isChanged()
		{
			return changed;
		}

		public boolean isRemoved()
		{
			return removed;
		}
	}

	/**
	 * Exchanges the two fields in place; hitTestHandles uses it to trade the corner low bits.
	 */
	public void swapXY(Offset offset)
	{
		int i = offset.y;
		offset.y = offset.x;
		offset.x = i;
	}

	/**
	 * Mutable pair used to pass two ints into swapXY and read them back.
	 */
	public static class Offset
	{
		public int x = 0;
		public int y = 0;

		public Offset(int x, int y)
		{
			this.x = x;
			this.y = y;
		}

		public int getX()
		{
			return x;
		}

		public int getY()
		{
			return y;
		}
	}

    /**
     * References are shared with the source (collection, attachInfo, border, link, container,
     * tag), while the rectangles and colour are copied into this object's own instances.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        super._shallowCopyFrom((AnnotationBase) obj);
        needsMove = ((AnnotationBase) (obj)).needsMove;
        anchor = ((AnnotationBase) (obj)).anchor;
        annotations = ((AnnotationBase) (obj)).annotations;
        attachInfo = ((AnnotationBase) (obj)).attachInfo;
        border = ((AnnotationBase) (obj)).border;
        previousBounds.setTo(((AnnotationBase) (obj)).previousBounds);
        defaultBounds.setTo(((AnnotationBase) (obj)).defaultBounds);
        objectBounds.setTo(((AnnotationBase) (obj)).objectBounds);
        boundsNormalized.setTo(((AnnotationBase) (obj)).boundsNormalized);
        color.set(((AnnotationBase) (obj)).color);
        container = ((AnnotationBase) (obj)).container;
        flags = ((AnnotationBase) (obj)).flags;
        externalUIObject = ((AnnotationBase) (obj)).externalUIObject;
        title = ((AnnotationBase) (obj)).title;
        link = ((AnnotationBase) (obj)).link;
        paintBefore = ((AnnotationBase) (obj)).paintBefore;
        pattern = ((AnnotationBase) (obj)).pattern;
        plotAreaOnly = ((AnnotationBase) (obj)).plotAreaOnly;
        highlighted = ((AnnotationBase) (obj)).highlighted;
        tag = ((AnnotationBase) (obj)).tag;
        visible = ((AnnotationBase) (obj)).visible;
        propertyValues.copyFrom(((AnnotationBase) (obj)).propertyValues);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initializeFields();
    }
    
    /**
     * Gives this object its own rectangle, colour and property manager instances so copies made
     * afterwards do not share them.
     */
    public void initializeFields()
    {
        previousBounds = new Rectangle();
        defaultBounds = new Rectangle();
        objectBounds = new Rectangle();
        boundsNormalized = new Rectangle();
        color = new Color();
        propertyValues = new PropertyManager();
    }


    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Annotation_8();
    }
    
    /**
     * The constants mirror the indexes of propertyNames and must change with it.
     */
    static final class PropertyIds extends com.belnevo.sfxnet.System.Object
    {

        private PropertyIds()
        {
        }

        public static final int Border = 0;
        public static final int Color = 1;
        public static final int Tag = 2;
        public static final int ATTR_ALLOW_MOVE = 3;
        public static final int ATTR_ALLOW_MODIFY = 4;
        public static final int Pattern = 5;
        public static final int Visible = 6;
        public static final int PlotAreaOnly = 7;
        public static final int ATTR_ANCHOR = 8;
        public static final int ATTR_EXTERNAL_UI_OBJECT = 9;
        public static final int ATTR_OBJECT_BOUNDS = 10;
        public static final int PaintBefore = 11;
        public static final int Rectangle = 12;
        public static final int ATTR_NEEDS_MOVE = 13;
        public static final int ATTR_ATTACH_INFO = 14;
        public static final int ATTR_BOUNDS_NORMALIZED = 15;

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Annotation_8();
        }
    }

}
