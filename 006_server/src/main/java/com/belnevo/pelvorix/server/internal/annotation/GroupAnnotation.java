/*
 * Groups child annotations held in one SelectionList and makes them act as a single annotation.
 * Property reads go to the list through hitTest and writes through applyValue, so the group keeps
 * no colour, border or pattern of its own. Geometry calls such as offset, flip, scale, revert and
 * setBounds change the group first through the base class and then pass the same change to the
 * list or to each child. Persistence uses a PropertyManager with one slot, "List" at index 0,
 * which is registered in the constructor. readProperties, writeProperties, saveState, loadState,
 * saveItem and handleCommand all work through that slot.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Annotation.SelectionList;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Line;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;

public final class  GroupAnnotation
		extends AnnotationBase
		implements IPropertyManagerContainer
{

	/**
	 * Children are added in array order and the bounds are then recomputed from the list. An empty
	 * array still calls updateBounds2, with an empty list.
	 */
	public GroupAnnotation(AnnotationBase aannotationbase[])
	{
		// The no-argument constructor must run first so selectionList exists and is registered
		// before any child is added.
		this();
		
		for(int index = 0; index < aannotationbase.length; index++)
			selectionList.add(aannotationbase[index]);
		updateBounds2();
	}

	public GroupAnnotation()
	{
		selectionList = null;
		persistState = new PropertyManager();
		// One named slot and an empty int array are set up. The list is registered into slot 0,
		// and the object returned by register becomes selectionList.
		persistState.initialize(persistNames, new int[0]);
		selectionList = (SelectionList)persistState.register(new SelectionList(null), 0);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
	{
		super._shallowCopyFrom((GroupAnnotation)paramObject);
		// The copy shares the source's list object, while the persist state contents are copied
		// into this group's own manager.
		selectionList = ((GroupAnnotation)paramObject).selectionList;
		persistState.copyFrom(((GroupAnnotation)paramObject).persistState);
		return this;
	}

	@Override
	public Line getBorder()
	{
		// Each property is read from the list by a property index and a sub-index; the matching
		// setter writes the same pair through applyValue.
		return (Line)selectionList.hitTest(1, 0);
	}

	@Override
	public void setBorder(Line line)
	{
		selectionList.applyValue(1, 0, line);
	}

	@Override
	protected String getTypeLabel()
	{
		return "";
	}

	@Override
	public Color getColor()
	{
		return (Color)selectionList.hitTest(0, 0);
	}

	@Override
	public void setColor(Color color)
	{
		selectionList.applyValue(0, 0, color.copy());
	}

	@Override
	public IHitTestElement getExternalUIObject()
	{
		return super.getExternalUIObject();
	}

	@Override
	public void setExternalUIObject(IHitTestElement hittestelement)
	{
		super.setExternalUIObject(hittestelement);
		// The element is set on the group first and then passed to every entry through the list.
		selectionList.applyElement(hittestelement);
	}

	@Override
	public Link getLink()
	{
		Link link = super.getLink();
		selectionList.applyValue(7, 0, link);
		return link;
	}

	public AnnotationListBase getAnnotationList()
	{
		return selectionList;
	}

	@Override
	public int getPattern()
	{
		// The list stores the pattern boxed as a HatchStyle; unbox and mValue turn it back into
		// the int, and setPattern boxes the int the same way.
		return HatchStyle.Underlying.unbox(selectionList.hitTest(9, 0)).mValue;
	}

	@Override
	public void setPattern(int i)
	{
		selectionList.applyValue(9, 0, HatchStyle.Underlying.box(i));
	}

	/**
	 * Adds the child and grows the group to the union of its old bounds and the child's bounds.
	 * For example, group x 10, y 10, width 100, height 50 (right 110, bottom 60) plus a child at x
	 * 0, y 20, width 50, height 20 gives width 110 - 0 = 110 and x 0. The other checks fail, so
	 * the result is x 0, y 10, width 110, height 50.
	 */
	public void addChild(AnnotationBase annotationbase)
	{
		selectionList.add(annotationbase);
		Rectangle rectangle = annotationbase.getBoundsNormalized().copy();
		Rectangle rectangle1 = objectBounds.copy();
		if(rectangle.getX() < rectangle1.getX())
		{
			// Width is taken from the old right edge before X moves, so the right edge stays put;
			// the Y branch keeps the bottom edge the same way.
			rectangle1.setWidth(rectangle1.getRight() - rectangle.getLeft());
			rectangle1.setX(rectangle.getLeft());
		}
		if(rectangle.getY() < rectangle1.getY())
		{
			rectangle1.setHeight(rectangle1.getBottom() - rectangle.getTop());
			rectangle1.setY(rectangle.getTop());
		}
		// These checks compare against the already widened rectangle, so growth on the left and on
		// the right combine.
		if(rectangle.getRight() > rectangle1.getRight())
			rectangle1.setWidth(rectangle.getRight() - rectangle1.getLeft());
		if(rectangle.getBottom() > rectangle1.getBottom())
			rectangle1.setHeight(rectangle.getBottom() - rectangle1.getTop());
		// The union becomes both the current and the default bounds before the base is told, so a
		// later setBounds scales from it.
		objectBounds.assign(rectangle1);
		defaultBounds.assign(objectBounds);
		super.setBoundsNormalized(rectangle1);
	}

	@Override
	public void flipAround(boolean flag, int i)
	{
		super.flipAround(flag, i);
		// An axis of -1 is replaced by the sum of the two edges, which is twice the centre. For
		// top 10 and bottom 60 that is 70. The base has already received -1; only the list gets
		// the computed value.
		if(i == -1)
		{
			Rectangle rectangle = objectBounds.copy();
			i = flag ? rectangle.getTop() + rectangle.getBottom() : rectangle.getLeft() + rectangle.getRight();
		}
		selectionList.applyFlag(flag, i);
	}

	/**
	 * Builds a one-slot key holding the current selectionList at index 0. Each caller builds a
	 * fresh key, so the key always holds the list the field points at right now.
	 */
	private PropertyManager.PropertyKey createPersistState()
	{
		PropertyManager.PropertyKey propertykey = new PropertyManager.PropertyKey(1);
		propertykey.set(selectionList, 0);
		return propertykey;
	}

	@Override
	public com.belnevo.sfxnet.System.Object getProperty(int i, int j)
	{
		return selectionList.hitTest(i, j);
	}

	/**
	 * This overload draws nothing; the group's drawing is done by paint(IGraphicsEx), which hands
	 * the work to the list.
	 */
	@Override
	protected void paint(IGraphicsEx igraphicsex, Brush brush, Pen frameStyle, boolean flag, Rectangle rectangle)
	{
	}

	@Override
	public boolean isSelectable()
	{
		return true;
	}

	/**
	 * Returns 0 when the group is hidden. Otherwise it asks each child in list order and returns
	 * the first positive result, so an earlier child wins where children overlap. If no child
	 * matches, the result stays 0.
	 */
	@Override
	public int hitTestBorder(Point point)
	{
		int i = 0;
		if(!visible)
			i = 0;
		else
		{
			IEnumerator ienumerator = IEnumerator.fromEnumerator(selectionList.getEnumerator());
			do
			{
				if(!ienumerator.moveNext())
					break;
				AnnotationBase annotationbase = (AnnotationBase)ienumerator.getCurrent();
				int j = 0;
				if((j = annotationbase.hitTestBorder(point.copy())) > 0)
				{
					i = j;
					break;
				}
			} while(true);
		}
		return i;
	}

	@Override
	protected void readProperties(IPersistReader ipersistreader)
	{
		super.readProperties(ipersistreader);
		boolean flag = false;
		if(!flag)
		{
			// Style bit 2 and bit 1 are read from the reader. The list is replaced only when the
			// slot can be read and the reader reports it loaded.
			persistState.beginRead(ipersistreader);
			boolean flag1 = (ipersistreader.getStyle() & 2) != 0;
			boolean flag2 = (ipersistreader.getStyle() & 1) == 0;
			boolean flag3 = false;
			if(persistState.canRead(ipersistreader, 0))
			{
				// The collection is requested under the name "List" with the SelectionList type;
				// request.loaded tells afterwards whether a list was read.
				IPersistReader.ReadRequest request = new IPersistReader.ReadRequest("List", selectionList, Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.SelectionList.class), null, flag3);
				com.belnevo.sfxnet.System.Object obj = ipersistreader.readCollection(request);
				flag3 = request.loaded;
				SelectionList selectionlist = (SelectionList)obj;
				if(flag3)
					selectionList = (SelectionList)persistState.register(selectionlist, 0);
			}
			// With style bit 1 clear and no list loaded, slot 0 is reset, and selectionList takes
			// the reset value so it matches the slot.
			if(flag2 && !flag3)
				selectionList = (SelectionList)persistState.resetValue(0, null);
		}
	}

	@Override
	protected void loadState()
	{
		super.loadState();
		// The base state is restored first, then the group's single list slot.
		createPersistState().load(persistState);
	}

	@Override
	public void offsetBounds(int i, int j, boolean flag, boolean flag1)
	{
		super.offsetBounds(i, j, flag, flag1);
		// The group moves first and the list receives the same delta and flags.
		selectionList.applyDelta(i, j, flag, flag1);
	}

	@Override
	public void paint(IGraphicsEx igraphicsex)
	{
		com.belnevo.sfxnet.System.Object obj = igraphicsex.getCurrentObject();
		// While the children paint, the graphics object's current object is the group; afterwards
		// the previous current object is put back for the caller.
		igraphicsex.setCurrentObject(this);
		if(visible)
			selectionList.paint(igraphicsex);
		igraphicsex.setCurrentObject(null);
		igraphicsex.setCurrentObject(obj);
	}

	@Override
	public void paintFrame(IGraphicsEx igraphicsex)
	{
		// Only the overlay of the children is drawn as the frame, and nothing at all when the
		// group is hidden.
		if(visible)
			selectionList.paintOverlay(igraphicsex);
	}

	/**
	 * Replaces the group's bounds with those reported by the list, then lets the base recompute
	 * from them. The array constructor calls it after adding its children.
	 */
	public void updateBounds2()
	{
		objectBounds.assign(selectionList.getBounds());
		super.updateBounds();
	}

	@Override
	public boolean scaleBy(Point point, Point point1)
	{
		boolean flag = super.scaleBy(point.copy(), point1.copy());
		// The child call comes before || flag, so every child is scaled even after one reports a
		// change. The result is true if the group or any child reported one.
		for(IEnumerator ienumerator = IEnumerator.fromEnumerator(selectionList.getEnumerator()); ienumerator.moveNext(); flag = ((AnnotationBase)ienumerator.getCurrent()).scaleBy(point.copy(), point1.copy()) || flag);
		return flag;
	}

	@Override
	protected void saveState()
	{
		// Mirrors loadState: the base state is saved first, then the list slot.
		super.saveState();
		createPersistState().store(persistState);
	}

	@Override
	public void applyAnchoredResize(int i, int valueType, boolean flag, int anchor, boolean flag1)
	{
		// When flag is false the base resize runs first. In both cases setBounds then reapplies
		// objectBounds, so the children are fitted to the group's current frame.
		if(!flag)
			super.applyAnchoredResize(i, valueType, flag, anchor, flag1);
		setBounds(objectBounds.copy(), flag);
	}

	@Override
	protected void handleCommand(AnnotationBase.PersistFrame persistFrame)
	{
		// The group's own entry is visited at the frame's level. The base then sees the item one
		// level deeper at index 0, and the list slot follows at that level at index 1, which is
		// the layout saveItem writes. The changed and removed flags are carried from each step
		// into the next and back to the caller.
		persistState.visit(persistFrame.item, persistFrame.level, persistFrame.index);
		AnnotationBase.PersistFrame persistFrame1 = new AnnotationBase.PersistFrame(persistFrame.item, persistFrame.level + 1, 0, persistFrame.hasValue, persistFrame.changed, persistFrame.removed);
		super.handleCommand(persistFrame1);
		persistFrame.changed = persistFrame1.changed;
		persistFrame.removed = persistFrame1.removed;
		PropertyManager.PropertyKey.PropertySlot propertyslot = new PropertyManager.PropertyKey.PropertySlot(persistState, persistFrame.item, persistFrame.level + 1, 1, persistFrame.hasValue, persistFrame.changed, persistFrame.removed);
		createPersistState().apply(propertyslot);
		persistFrame.changed = propertyslot.changed;
		persistFrame.removed = propertyslot.removed;
	}

	@Override
	public void revertBounds()
	{
		super.revertBounds();
		// The group's bounds revert first, then each child's, in list order.
		for(IEnumerator ienumerator = IEnumerator.fromEnumerator(selectionList.getEnumerator()); ienumerator.moveNext(); ((AnnotationBase)ienumerator.getCurrent()).revertBounds());
	}

	@Override
	protected void saveItem(ChartItem item, int i, int j, boolean flag)
	{
		// The item is placed at (i, j); the base writes one level deeper at index 0 and the list
		// slot at index 1.
		persistState.insert(item, i, j);
		super.saveItem(item, i + 1, 0, flag);
		createPersistState().saveItem(persistState, item, i + 1, 1, flag);
	}

	@Override
	public void flipAroundPoint(boolean flag, Point point)
	{
		Point.Empty.copy();
		// An empty point is replaced in place by the integer centre of the group. For left 10,
		// right 60, top 0 and bottom 20 that is (35, 10). The caller's point object is therefore
		// overwritten.
		if(point.isEmpty())
		{
			Rectangle rectangle = objectBounds.copy();
			point.setX((rectangle.getLeft() + rectangle.getRight()) / 2);
			point.setY((rectangle.getTop() + rectangle.getBottom()) / 2);
		}
		super.flipAroundPoint(flag, point.copy());
		selectionList.applyPoint(flag, point.copy());
	}

	@Override
	protected void writeProperties(IPersistWriter ipersistwriter)
	{
		super.writeProperties(ipersistwriter);
		boolean flag = false;
		if(!flag)
		{
			persistState.beginWrite(ipersistwriter);
			boolean flag1 = (ipersistwriter.getStyle() & 2) != 0;
			// The list is written only when the persist state allows slot 0, under the same name
			// and type that readProperties requests.
			if(persistState.canWrite(ipersistwriter, 0))
				ipersistwriter.writeCollection("List", selectionList, Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.SelectionList.class), null);
		}
	}

	@Override
	public void setBounds(Rectangle rectangle, boolean flag)
	{
		Size size = Size.Empty.copy();
		Point point = Point.Empty.copy();
		Rectangle rectangle1 = Rectangle.Empty.copy();
		// The old top-left and size must be captured before super.setBounds replaces them, because
		// the children are mapped from that old frame.
		Point point1 = super.getTopLeft().copy();
		Size size1 = super.getSize().copy();
		super.setBounds(rectangle.copy(), flag);
		size.setWidth(rectangle.getRight() - rectangle.getLeft());
		size.setHeight(rectangle.getBottom() - rectangle.getTop());
		point.setX(rectangle.getLeft());
		point.setY(rectangle.getTop());
		// Scale each child's default bounds from the old group frame into the new one
		for(IEnumerator ienumerator = IEnumerator.fromEnumerator(selectionList.getEnumerator()); ienumerator.moveNext();)
		{
			AnnotationBase annotationbase = (AnnotationBase)ienumerator.getCurrent();
			rectangle1.assign(annotationbase.getDefaultBounds());
			Rectangle oldChild = rectangle1.copy();
			// For example, an old left of 0 and width of 100 with a new left of 50 and width of
			// 200 move a child at 10 to 200 * 10 / 100 + 50 = 70. An old width or height of 0
			// only moves the child along that axis.
			rectangle1.setX(scaleCoord(oldChild.getLeft(), point1.getX(), size1.getWidth(), point.getX(), size.getWidth()));
			// The right and bottom edges are mapped on their own and the width and height are
			// derived from them, so both edges of a child follow the same truncation.
			rectangle1.setWidth(scaleCoord(oldChild.getRight(), point1.getX(), size1.getWidth(), point.getX(), size.getWidth()) - rectangle1.getLeft());
			rectangle1.setY(scaleCoord(oldChild.getTop(), point1.getY(), size1.getHeight(), point.getY(), size.getHeight()));
			rectangle1.setHeight(scaleCoord(oldChild.getBottom(), point1.getY(), size1.getHeight(), point.getY(), size.getHeight()) - rectangle1.getTop());
			annotationbase.setBounds(rectangle1.copy(), flag);
		}
	}

	/**
	 * The multiplication comes before the division, in int arithmetic, so the result truncates
	 * toward zero and the product must fit in an int.
	 */
	private static int scaleCoord(int value, int oldOrigin, int oldLength, int newOrigin, int newLength)
	{
		if(oldLength == 0)
			return value - oldOrigin + newOrigin;
		return newLength * (value - oldOrigin) / oldLength + newOrigin;
	}

	@Override
	public void setAnnotations(Annotations annotations)
	{
		// The group, then the list, then each child get the same collection.
		super.setAnnotations(annotations);
		selectionList.setAnnotations(annotations);
		for(IEnumerator ienumerator = IEnumerator.fromEnumerator(selectionList.getEnumerator()); ienumerator.moveNext(); ((AnnotationBase)ienumerator.getCurrent()).setAnnotations(annotations));
	}

	@Override
	public void setPropertyValue(int i, int j, com.belnevo.sfxnet.System.Object obj)
	{
		// Values are not stored on the group; the index pair and value go straight to the list.
		selectionList.applyValue(i, j, obj);
	}

	@Override
	public void initializeFields()
	{
		// Creates an empty manager only; the slot names and the list registration come from the
		// constructor.
		persistState = new PropertyManager();
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		initializeFields();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}

	/**
	 * Slot names for the persist state; "List" at index 0 is also the collection name used when
	 * reading and writing.
	 */
	private static String persistNames[] = new String[] { "List" };

	public SelectionList	selectionList;
	private PropertyManager	persistState;

	// Indexes into persistNames
	static final class PropertyIndex
			extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Slot 0 is the one passed to register, canRead, canWrite and resetValue.
		 */
		public static final int List = 0;

		private PropertyIndex()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Annotation_8();
		}
	}
}
