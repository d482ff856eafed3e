/*
 * Draws a straight line annotation with optional arrow caps at its start and end, and persists
 * those caps. Each cap is held in an ArrowCapPersistable wrapper and registered with a
 * PropertyManager under index 0 for the start cap and 1 for the end cap. The setters store
 * whatever the manager returns, and readProperties and writeProperties exchange the caps by name.
 * The handle and save commands run the manager at the current level and pass the base class data
 * one level deeper. Hit testing and handle painting use the same 6x6 squares at the two endpoints
 * of the bounds.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.GraphicsBrushes;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.ChartItem;

public final class AnnotationArrow extends AnnotationBase implements IPropertyManagerContainer
{
	private ArrowCapPersistable endCap = null;
	private ArrowCapPersistable startCap = null;
	private PropertyManager propertyManager = new PropertyManager();
	/**
	 * The order of these names must match START_CAP_INDEX and END_CAP_INDEX and the indices passed
	 * to registerProperties.
	 */
	private static String[] propertyNames = { "StartCap", "EndCap" };

	static final class ArrowConstants extends com.belnevo.sfxnet.System.Object
	{
		public static final int END_CAP_INDEX = 1;
		public static final int START_CAP_INDEX = 0;

		private ArrowConstants()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Annotation_8();
		}
	}

	public AnnotationArrow()
	{
		this.propertyManager.registerProperties(propertyNames, new int[] { 0, 1 });

		this.startCap = null;

		// A new arrow has no start cap and a filled 5x5 end cap.
		this.endCap = new ArrowCapPersistable(new AdjustableArrowCap(5.0F, 5.0F, true));
	}

	@Override
	public Rectangle getBoundsNormalized()
	{
		Rectangle r = super.getBoundsNormalized().copy();

		// The bounds are grown by each cap's width and height so that they cover the arrowheads.
		// The float sizes are truncated, so a cap 5.7 wide adds 5.
		if (this.startCap != null)
		{
			r.inflate((int)this.startCap.arrowCap.getWidth(), (int)this.startCap.arrowCap.getHeight());
		}
		if (this.endCap != null)
		{
			r.inflate((int)this.endCap.arrowCap.getWidth(), (int)this.endCap.arrowCap.getHeight());
		}
		return r;
	}

	@Override
	protected String getTypeLabel()
	{
		return "AnnotationArrow";
	}

	public AdjustableArrowCap getEndCap()
	{
		return this.endCap == null ? null : this.endCap.arrowCap;
	}
	public void setEndCap(AdjustableArrowCap value) {
		// Passing null clears the cap, and the field takes the value returned by the property
		// manager at index 1.
		this.endCap = ((ArrowCapPersistable) this.propertyManager.setValue(value == null ? null : new ArrowCapPersistable(value), 1));
	}
	public AdjustableArrowCap getStartCap() {
		return this.startCap == null ? null : this.startCap.arrowCap;
	}
	public void setStartCap(AdjustableArrowCap value) {
		this.startCap = ((ArrowCapPersistable) this.propertyManager.setValue(value == null ? null : new ArrowCapPersistable(value), 0));
	}

	private PropertyManager.PropertyKey createPersistState()
	{
		return null;
	}

	@Override
	protected void paint(IGraphicsEx g, Brush fillBrush, Pen drawPen,
			boolean clip, Rectangle rect)
	{
		// A cap is set on the pen only when it is present.
		if (this.startCap != null)
		{
			drawPen.setCustomStartCap(this.startCap.arrowCap);
		}
		if (this.endCap != null)
		{
			drawPen.setCustomEndCap(this.endCap.arrowCap);
		}
		g.drawLine(drawPen, rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
	}

	// Returns the handle code of the start (1350) or end (2630) handle under the point, or 0.
	@Override
	public int hitTestHandles(Point point)
	{
		// Returns 0 unless the annotation is visible, highlighted and has bit 0x1 of flags set.
		if ((!visible) || (!highlighted) || ((this.flags & 0x1) != 1))
		{
			return 0;
		}

		Rectangle handle = Rectangle.EMPTY.copy();
		Rectangle r = null;

		r = this.objectBounds.copy();
		// Each handle is a 6x6 square centered on an endpoint. For a top-left corner at (40,20),
		// it spans (37,17) to (43,23).
		handle.setY(r.getTop() - 3);
		handle.setX(r.getLeft() - 3);
		handle.setWidth(6);
		handle.setHeight(6);

		// The start handle is tested first, so it wins where the two squares overlap on a line
		// shorter than 6 pixels.
		if (handle.contains(point.copy()))
		{
			return 1350;
		}

		r = this.objectBounds.copy();
		handle.setY(r.getBottom() - 3);
		handle.setX(r.getRight() - 3);
		handle.setWidth(6);
		handle.setHeight(6);

		if (handle.contains(point.copy()))
		{
			return 2630;
		}

		return 0;
	}

	@Override
	protected void readProperties(IPersistReader reader)
	{
		super.readProperties(reader);

		// beginRead runs before isPropertyPresent is queried.
		this.propertyManager.beginRead(reader);

		boolean deleteFlag = (reader.getStyle() & 0x2) != 0;

		// Caps not found in the stream are cleared when style bit 0x1 is not set.
		boolean resetMissing = (reader.getStyle() & 0x1) == 0;

		boolean bPropFound = false;

		if (this.propertyManager.isPropertyPresent(reader, 0))
		{
			// The current cap is passed as the default value, and the request's found flag tells
			// whether the stream held the property. The field changes only when the property was
			// found.
			IPersistReader.PropertyRequest request = new IPersistReader.PropertyRequest("StartCap", this.startCap, Type.fromClass(ArrowCapPersistable.class), bPropFound);

			com.belnevo.sfxnet.System.Object readValue = reader.readProperty(request);

			bPropFound = request.found;

			ArrowCapPersistable value = (ArrowCapPersistable)readValue;
			if (bPropFound)
			{
				this.startCap = value;
			}
		}
		// A property that is not present also leaves bPropFound false, so it is cleared as well
		// when resetMissing is true.
		if ((resetMissing) && 
				(!bPropFound))
		{
			this.startCap = null;
		}

		// The flag is reset so that the start cap's result does not carry over to the end cap.
		bPropFound = false;

		if (this.propertyManager.isPropertyPresent(reader, 1))
		{
			IPersistReader.PropertyRequest request = new IPersistReader.PropertyRequest("EndCap", this.endCap, Type.fromClass(ArrowCapPersistable.class), bPropFound);

			com.belnevo.sfxnet.System.Object readValue = reader.readProperty(request);

			bPropFound = request.found;

			ArrowCapPersistable value = (ArrowCapPersistable)readValue;
			if (bPropFound)
			{
				this.endCap = value;
			}
		}
		if ((resetMissing) && 
				(!bPropFound))
		{
			this.endCap = null;
		}
	}

	@Override
	protected void loadState()
	{
		super.loadState();
		// Base state comes first and the property manager's second, the same order saveState uses.
		this.propertyManager.loadState();
	}

	@Override
	public void paintFrame(IGraphicsEx g)
	{
		// The frame is the bounds' diagonal drawn with the default pen. The area is invalidated
		// afterwards.
		g.drawLine(GraphicsPens.getDefaultPen(), this.objectBounds.getLeft(), this.objectBounds.getTop(), this.objectBounds.getRight(), this.objectBounds.getBottom());

		super.invalidateArea();
	}

	@Override
	protected void saveState()
	{
		super.saveState();
		this.propertyManager.saveState();
	}

	@Override
	protected void handleCommand(PersistFrame frame)
	{
		// The property manager handles this level, and the base class gets a child frame one level
		// deeper at index 0.
		this.propertyManager.visit(frame.item, frame.level, frame.index);

		PersistFrame childFrame = new PersistFrame(frame.item, frame.level + 1, 0, frame.hasValue, frame.changed, frame.removed);

		super.handleCommand(childFrame);

		// The child's results are copied back and then ORed with the manager's own changed and
		// removed flags.
		frame.changed = childFrame.changed;
		frame.removed = childFrame.removed;

		frame.changed = (this.propertyManager.isChanged() || frame.changed);
		frame.removed = (this.propertyManager.isRemoved() || frame.removed);
	}

	@Override
	protected void saveItem(ChartItem item, int level, int index, boolean delete)
	{
		// This uses the same nesting as handleCommand: the manager inserts at this level, and the
		// base class saves at level + 1, index 0.
		this.propertyManager.insert(item, level, index);

		super.saveItem(item, level + 1, 0, delete);
	}

	@Override
	protected void writeProperties(IPersistWriter writer)
	{
		super.writeProperties(writer);

		this.propertyManager.beginWrite(writer);

		boolean deleteFlag = (writer.getStyle() & 0x2) != 0;

		// The caps are written under the same names and type that readProperties looks up.
		writer.writeProperty("StartCap", this.startCap, Type.fromClass(ArrowCapPersistable.class));

		writer.writeProperty("EndCap", this.endCap, Type.fromClass(ArrowCapPersistable.class));
	}

	// Paints the start and end handles.
	@Override
	public void paintNormalized(IGraphicsEx g)
	{
		// These squares must stay in step with the ones tested in hitTestHandles.
		Rectangle r = Rectangle.EMPTY.copy();

		r = this.objectBounds.copy();
		r.setY(r.getTop() - 3);
		r.setX(r.getLeft() - 3);
		r.setWidth(6);
		r.setHeight(6);

		g.drawRectangle(GraphicsBrushes.getDefaultBrush(), null, r.copy());

		r = this.objectBounds.copy();
		r.setY(r.getBottom() - 3);
		r.setX(r.getRight() - 3);
		r.setWidth(6);
		r.setHeight(6);

		g.drawRectangle(GraphicsBrushes.getDefaultBrush(), null, r.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((AnnotationArrow)obj);
		// The copy refers to the same cap wrappers as the source, while the manager copies its
		// state from the source's manager.
		this.endCap = ((AnnotationArrow)obj).endCap;
		this.startCap = ((AnnotationArrow)obj).startCap;
		this.propertyManager.copyFrom(((AnnotationArrow)obj).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		initializeFields();
	}

	@Override
	public void initializeFields()
	{
		// Replaces the property manager with a new one. _initializeValueTypeFields calls this
		// after the base class's own initialization.
		this.propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}
}
