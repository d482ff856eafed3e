/*
 * Groups several annotation objects into one object that moves, resizes, rotates, hit-tests and
 * draws as a unit. Most calls first update the group through the superclass and then pass the same
 * arguments to the child list, or to each child in list order. The group's bounds follow its
 * children: the array constructor and updateBounds set them to the union of the children, and
 * addAnnotation grows them to take in a new child. In the other direction, assignBounds rescales
 * every child to fit new group bounds, and resize and rotate pass through it or through the list.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Line;
import com.belnevo.pelvorix.desktop.internal.Link;
import com.belnevo.pelvorix.desktop.internal.ChartElement3;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationGroup extends AnnotationObject implements Serializable {

	/**
	 * Child list. The constructor creates it with no owning Annotations, and setAnnotations
	 * assigns an owner later. After copyFrom, both groups hold this same list object.
	 */
	public SelectionList items = (SelectionList)null;

	private static final long serialVersionUID = 920257646L;

	public AnnotationGroup() {
		this.items = new SelectionList((Annotations)null);
	}

	/**
	 * Children are added in array order. Afterwards the group bounds are set once from the union
	 * of all children, not grown child by child.
	 */
	public AnnotationGroup(AnnotationObject[] annotationObject) {
		this();
		Int32 valueOf = new Int32(0);
		for (; Int32.lessThan(valueOf, new Int32(annotationObject.length)).mValue; Int32.increment(valueOf)) {
			this.items.Add(annotationObject[valueOf.mValue]);
		}
		this.updateBounds();
	}

	public AnnotationListBase getItems() {
		return this.items;
	}

	@Override
	public com.belnevo.pelvorix.desktop.internal.Line getBorder() {
		// Attributes go to the child list at index 0, so the group reports and sets whatever the
		// list holds for its children.
		return (Line)this.items.getAttribute(StdAttr.Border.mUnderlyingValue.copy(), new Int32(0));
	}

	@Override
	public void setBorder(com.belnevo.pelvorix.desktop.internal.Line line) {
		this.items.setAttribute(StdAttr.Border.mUnderlyingValue.copy(), new Int32(0), line);
	}

	@Override
	public com.belnevo.sfxnet.System.Drawing.Color getColor() {
		return (Color)this.items.getAttribute(StdAttr.Color.mUnderlyingValue.copy(), new Int32(0));
	}

	@Override
	public void setColor(com.belnevo.sfxnet.System.Drawing.Color color) {
		this.items.setAttribute(StdAttr.Color.mUnderlyingValue.copy(), new Int32(0), color.copy());
	}

	@Override
	public HatchStyle.Underlying getHatchStyle() {
		return (HatchStyle.Underlying)this.items.getAttribute(StdAttr.Pattern.mUnderlyingValue.copy(), new Int32(0));
	}

	@Override
	public void setHatchStyle(HatchStyle.Underlying underlying) {
		this.items.setAttribute(StdAttr.Pattern.mUnderlyingValue.copy(), new Int32(0), underlying.copy());
	}

	/**
	 * Reading the link has a side effect: the group's own link is pushed to the children as their
	 * Link attribute before it is returned.
	 */
	@Override
	public Link getLink() {
		Link link = super.getLink();
		this.items.setAttribute(StdAttr.Link.mUnderlyingValue.copy(), new Int32(0), link);
		return link;
	}

	@Override
	public ChartElement3 getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(ChartElement3 chartElement) {
		super.setDelegate(chartElement);
		this.items.acceptVisitor(chartElement);
	}

	/**
	 * Nothing is drawn here, because draw() renders the group through its child list.
	 */
	@Override
	protected void drawBody(RenderOptions graphics, Boolean bool, Bounds bounds) {
	}

	@Override
	public Boolean moveWithConstraints(PointD newLocation, PointD oldLocation) {
		Boolean trueVal = super.moveWithConstraints(newLocation.copy(), oldLocation.copy()).copy();
		try {
			Enumerator itemEnumerator = ((Enumerable)this.items).getEnumerator();
			for (; Boolean.equal(itemEnumerator.moveNext(), new Boolean(true)).mValue; ) {
				AnnotationObject annotationObject = (AnnotationObject)itemEnumerator.getCurrent();
				trueVal = new Boolean(annotationObject.moveWithConstraints(newLocation.copy(), oldLocation.copy()).mValue || trueVal.mValue);
			}
			return trueVal;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public void restoreBounds() {
		super.restoreBounds();
		try {
			Enumerator enumerator = ((Enumerable)this.items).getEnumerator();
			for (; Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue; ) {
				((AnnotationObject)enumerator.getCurrent()).restoreBounds();
			}
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Bounds only grow here and never shrink. Once updated, they are copied into paintBounds and
	 * then pixelBounds so all three stay equal.
	 */
	public void addAnnotation(AnnotationObject annotationObject) {
		this.items.Add(annotationObject);
		Bounds bounds = annotationObject.getDisplayBounds().copy();
		Bounds bounds2 = this.bounds.copy();
		// Grow the group's bounds so they enclose the added object
		if (Int32.lessThan(bounds.getX(), bounds2.getX()).mValue) {
			// The left edge moves while the right edge stays put. For example, a group at x 10,
			// width 100 (right 110) and a child at left 5 give width 105 and x 5, so the later
			// right-edge check still compares against 110.
			bounds2.setWidth(Int32.subtract(bounds2.getRight(), bounds.getLeft()));
			bounds2.setX(bounds.getLeft());
		}
		if (Int32.lessThan(bounds.getY(), bounds2.getY()).mValue) {
			bounds2.setHeight(Int32.subtract(bounds2.getBottom(), bounds.getTop()));
			bounds2.setY(bounds.getTop());
		}
		if (Int32.greaterThan(bounds.getRight(), bounds2.getRight()).mValue) {
			// Continuing the example, a child whose right edge is 120 gives width 120 - 5 = 115.
			bounds2.setWidth(Int32.subtract(bounds.getRight(), bounds2.getLeft()));
		}
		if (Int32.greaterThan(bounds.getBottom(), bounds2.getBottom()).mValue) {
			bounds2.setHeight(Int32.subtract(bounds.getBottom(), bounds2.getTop()));
		}
		this.bounds.assign(bounds2);
		this.paintBounds.assign(this.bounds);
		this.pixelBounds.assign(this.paintBounds);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getAttribute(StdAttr.Underlying underlying, Int32 valueOf) {
		return this.items.getAttribute(underlying.copy(), valueOf.copy());
	}

	@Override
	public void setAttribute(StdAttr.Underlying underlying, Int32 valueOf, com.belnevo.sfxnet.System.Object obj) {
		this.items.setAttribute(underlying.copy(), valueOf.copy(), obj);
	}

	@Override
	public HitFlag.Underlying hitTestFill(PointD pointD) {
		HitFlag.Underlying underlying = new HitFlag.Underlying();
		if (Boolean.not(this.visible).mValue) {
			return HitFlag.NoHit.mUnderlyingValue;
		}
		try {
			Enumerator itemEnumerator = ((Enumerable)this.items).getEnumerator();
			for (; Boolean.equal(itemEnumerator.moveNext(), new Boolean(true)).mValue; ) {
				// The first child that reports a hit decides the result
				if (HitFlag.Underlying.notEqual(underlying.assign(((AnnotationObject) itemEnumerator.getCurrent()).hitTestFill(pointD.copy())), new HitFlag.Underlying(0)).mValue) {
					return underlying;
				}
			}
		} catch (Throwable e) {
			throw e;
		}
		return HitFlag.NoHit.mUnderlyingValue;
	}

	@Override
	public void draw(RenderOptions graphics) {
		com.belnevo.sfxnet.System.Object previousObject = (com.belnevo.sfxnet.System.Object)null;
		Boolean trueVal = new Boolean(false);
		if (Link.notEqual(this.link, (Link)null).mValue || this.annotations.hasObjectRemovedListeners().mValue) {
			previousObject = graphics.getCurrentObject();
			graphics.setCurrentObject(this);
			trueVal = new Boolean(true);
		}
		if (this.visible.mValue) {
			this.items.onEventBegin(graphics);
		}
		if (trueVal.mValue) {
			graphics.setCurrentObject(previousObject);
		}
	}

	@Override
	public void drawSelection(RenderOptions graphics) {
		if (this.visible.mValue) {
			this.items.onEventEnd(graphics);
		}
	}

	@Override
	public Boolean isAnimating() {
		return new Boolean(true);
	}

	@Override
	public void setPosition(Int32 valueOf, Int32 valueOf2, Boolean bool, Boolean bool2) {
		super.setPosition(valueOf.copy(), valueOf2.copy(), bool.copy(), bool2.copy());
		this.items.setPositionFlags(valueOf.copy(), valueOf2.copy(), bool.copy(), bool2.copy());
	}

	@Override
	public void resize(Int32 valueOf, Int32 valueOf2, Boolean bool, HitFlag.Underlying underlying, Boolean bool2) {
		if (Boolean.not(bool).mValue) {
			super.resize(valueOf.copy(), valueOf2.copy(), bool.copy(), underlying.copy(), bool2.copy());
		}
		this.assignBounds(this.bounds.copy(), bool.copy());
	}

	@Override
	public void rotate(Boolean bool, Int32 valueOf) {
		super.rotate(bool.copy(), valueOf.copy());
		if (Int32.equal(valueOf, Int32.negate(new Int32(1))).mValue) {
			Bounds rect = this.bounds.copy();
			valueOf.assign(bool.mValue ? Int32.add(rect.getTop(), rect.getBottom()) : Int32.add(rect.getLeft(), rect.getRight()));
		}
		this.items.setFlag(bool.copy(), valueOf.copy());
	}

	@Override
	public void setLineSegment(Boolean bool, PointD point) {
		PointD.Empty.copy();
		if (point.isEmpty().mValue) {
			// An empty point stands for the center of the group
			Bounds rect = this.bounds.copy();
			point.setX(Int32.divide(Int32.add(rect.getLeft(), rect.getRight()), new Int32(2)));
			point.setY(Int32.divide(Int32.add(rect.getTop(), rect.getBottom()), new Int32(2)));
		}
		super.setLineSegment(bool.copy(), point.copy());
		this.items.setLayout(bool.copy(), point.copy());
	}

	@Override
	public void assignBounds(Bounds bounds, Boolean bool) {
		Size newSize = Size.Empty.copy();
		PointD newOrigin = PointD.Empty.copy();
		Bounds childBounds = Bounds.Empty.copy();
		PointD oldOrigin = new PointD(this.getSize().getX(), this.getSize().getY());
		Size oldSize = this.getPixelRect().copy();
		super.assignBounds(bounds.copy(), bool.copy());
		newSize.setWidth(Int32.subtract(bounds.getRight(), bounds.getLeft()));
		newSize.setHeight(Int32.subtract(bounds.getBottom(), bounds.getTop()));
		newOrigin.setX(bounds.getLeft());
		newOrigin.setY(bounds.getTop());
		try {
			Enumerator itemEnumerator = ((Enumerable)this.items).getEnumerator();
			for (; Boolean.equal(itemEnumerator.moveNext(), new Boolean(true)).mValue; ) {
				AnnotationObject child = (AnnotationObject)itemEnumerator.getCurrent();
				childBounds.assign(child.getRenderBounds());
				Bounds oldChild = childBounds.copy();
				// Map each child from the group's old frame into the new one
				childBounds.setX(Int32.add(Int32.divide(Int32.multiply(newSize.getWidth(), Int32.subtract(oldChild.getLeft(), oldOrigin.getX())), oldSize.getWidth()), newOrigin.getX()));
				childBounds.setWidth(Int32.subtract(Int32.add(Int32.divide(Int32.multiply(newSize.getWidth(), Int32.subtract(oldChild.getRight(), oldOrigin.getX())), oldSize.getWidth()), newOrigin.getX()), childBounds.getLeft()));
				childBounds.setY(Int32.add(Int32.divide(Int32.multiply(newSize.getHeight(), Int32.subtract(oldChild.getTop(), oldOrigin.getY())), oldSize.getHeight()), newOrigin.getY()));
				childBounds.setHeight(Int32.subtract(Int32.add(Int32.divide(Int32.multiply(newSize.getHeight(), Int32.subtract(oldChild.getBottom(), oldOrigin.getY())), oldSize.getHeight()), newOrigin.getY()), childBounds.getTop()));
				child.assignBounds(childBounds.copy(), bool.copy());
			}
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public void setAnnotations(Annotations annotations) {
		super.setAnnotations(annotations);
		this.items.setAnnotations(annotations);
		try {
			Enumerator itemEnumerator = ((Enumerable)this.items).getEnumerator();
			for (; Boolean.equal(itemEnumerator.moveNext(), new Boolean(true)).mValue; ) {
				((AnnotationObject)itemEnumerator.getCurrent()).setAnnotations(annotations);
			}
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Replaces the bounds with the union of the children, then updates the derived layout.
	 */
	public void updateBounds() {
		this.bounds.assign(this.items.getUnionRegion());
		this.updateLayout();
	}

	@Override
	protected void serializeCore(com.belnevo.sfxnet.System.Boolean bool, com.belnevo.pelvorix.desktop.internal.PersistenceContext persistenceContext) {
		super.serializeCore(bool.copy(), persistenceContext);
		this.items = (SelectionList)persistenceContext.persist(new com.belnevo.sfxnet.System.String("List"), this.items, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((AnnotationGroup)obj);
		this.items = ((AnnotationGroup)obj).items;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Annotation();
	}

	/**
	 * Writes a zero byte and then the list. readObject must read them in the same order.
	 */
	private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
		byte b = 0;
		objectOutputStream.write(b);
		objectOutputStream.writeObject(this.items);
	}

	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		byte b = 0;
		b = objectInputStream.readByte();
		this.items = (SelectionList)objectInputStream.readObject();
	}
}
