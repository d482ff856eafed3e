/*
 * Groups child annotations in a SelectionList so that they act as one annotation. Style
 * attributes, hit tests, painting, moves and owner changes are forwarded to the list or to each
 * child in list order, mostly after the base class has handled the group itself. The group's
 * rectangle follows its children: updateBounds recomputes it as their union, and addItem grows it.
 * When the group is resized, transformItems rescales each child into the new rectangle. The group
 * draws nothing itself; paintItems and drawFeedback hand the drawing context to the list.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.HitTestable;
import com.belnevo.pelvorix.desktop.internal.Line;
import com.belnevo.pelvorix.desktop.internal.Link;
import com.belnevo.pelvorix.desktop.internal.DrawingContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ItemEnumerable;
import com.belnevo.sfxnet.internal.NetObjectIterator;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.CurvePoint;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationGroup extends AnnotationObject implements Serializable
{
  /**
   * Holds the children. The default constructor creates it empty, and copyFrom, storeProperties
   * and readObject replace it rather than fill it.
   */
  public SelectionList items = (SelectionList)null;

  private static final long serialVersionUID = 920257646L;

  /**
   * list must not be null, since its length is read. Each entry is added in order, then the bounds
   * are set once to the union of all items.
   */
  public AnnotationGroup(AnnotationObject[] list)
  {
    this();
    for (int i = 0; i < list.length; i++) {
      items.Add(list[i]);
    }
    updateBounds();
  } 

  /**
   * The list starts with no Annotations owner, and setOwner supplies one later.
   */
  public AnnotationGroup()
  {
    items = new SelectionList((Annotations)null);
  } 

  public AnnotationListBase getItemList()
  {
    return items;
  } 

  /**
   * Border, colour and pattern are read from and written to the item list at index 0 rather than
   * stored on the group.
   */
  @Override
  public Line getBorder() {
      return (Line) items.getItemValue(StdAttr.Border.mUnderlyingValue.copy(), new Int32(0));
  }

  @Override
  public void setBorder(Line value) {
      items.setItemValue(StdAttr.Border.mUnderlyingValue.copy(), new Int32(0), value);
  }

  @Override
  public Color getColor() {
      return (Color) items.getItemValue(StdAttr.Color.mUnderlyingValue.copy(), new Int32(0));
  }

  @Override
  public void setColor(Color value) {
      items.setItemValue(StdAttr.Color.mUnderlyingValue.copy(), new Int32(0), value.copy());
  }

  @Override
  public HatchStyle.Underlying getPattern() {
      return (HatchStyle.Underlying) items.getItemValue(StdAttr.Pattern.mUnderlyingValue.copy(), new Int32(0));
  }

  @Override
  public void setPattern(HatchStyle.Underlying value) {
      items.setItemValue(StdAttr.Pattern.mUnderlyingValue.copy(), new Int32(0), value.copy());
  }

  /**
   * Besides returning the base link, this getter writes the link into the item list at index 0, so
   * each read also pushes the link to the list.
   */
  @Override
  public Link getLink()
  {
    Link link = super.getLink();

    items.setItemValue(StdAttr.Link.mUnderlyingValue.copy(), new Int32(0), link);
    return link; 
  } 

  @Override
  public HitTestable getStyle()
  {
    return super.getStyle();
  } 

  /**
   * The group keeps the style itself and also passes it to the list.
   */
  @Override
  public void setStyle(HitTestable style)
  {
	  super.setStyle(style);

	  items.setStyle(style);
  } 

  /**
   * The body is empty because the children are drawn through paintItems and drawFeedback.
   */
  @Override
  protected void drawBody(DrawingContext dc, Boolean dottedLine, com.belnevo.sfxnet.internal.Bounds descRect)
  {
  } 

  @Override
  public Boolean intersects(CurvePoint pt1, CurvePoint pt2)
  {
    // The group's own test is combined with each item's test by OR. Because ann.intersects sits on
    // the left of ||, every item is tested even after a hit has been found.
    Boolean res = super.intersects(pt1.copy(), pt2.copy()).copy(); 
    try {
      NetObjectIterator it = ((ItemEnumerable)items).getEnumerator(); 
      while (Boolean.equalTo(it.moveNext(), new Boolean(true)).mValue) {
        AnnotationObject ann = (AnnotationObject)it.getCurrent();
        res = new Boolean(ann.intersects(pt1.copy(), pt2.copy()).mValue || res.mValue);
      }
    } catch (Throwable localThrowable) {
      throw localThrowable;
    }

    return res;
  } 

  /**
   * Refreshes the group first, then each child, and nested groups recurse the same way.
   */
  @Override
  public void refreshItems()
  {
    super.refreshItems();
    try {
      NetObjectIterator it = ((ItemEnumerable)items).getEnumerator(); 
      while (Boolean.equalTo(it.moveNext(), new Boolean(true)).mValue)
        ((AnnotationObject)it.getCurrent()).refreshItems(); 
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    } 
  }

  public void addItem(AnnotationObject ao)
  {
    items.Add(ao);
    // Grow the group bounds so they include the added item.

    com.belnevo.sfxnet.internal.Bounds itemBounds = ao.getBoundsWithCaps().copy();

    // This only grows the group: edges of the group that already lie beyond the item stay where
    // they are.
    com.belnevo.sfxnet.internal.Bounds selectionBounds = this.bounds.copy(); 

    // X and Y are moved out before width and height are set, keeping the far edges in place, so the
    // new width and height are measured from the updated left and top.
    if (Int32.lessThan(itemBounds.getX(), selectionBounds.getX()).mValue) {
      // For example, with group x 10 and width 50 (right 60) and an item left of 4, the width
      // becomes 60 − 4 = 56 and x becomes 4, so the right edge stays at 60.
      selectionBounds.setWidth(Int32.subtract(selectionBounds.getRight(), itemBounds.getLeft()));
      selectionBounds.setX(itemBounds.getLeft());
    }
    if (Int32.lessThan(itemBounds.getY(), selectionBounds.getY()).mValue) {
      selectionBounds.setHeight(Int32.subtract(selectionBounds.getBottom(), itemBounds.getTop()));
      selectionBounds.setY(itemBounds.getTop());
    }
    if (Int32.greaterThan(itemBounds.getRight(), selectionBounds.getRight()).mValue)
      selectionBounds.setWidth(Int32.subtract(itemBounds.getRight(), selectionBounds.getLeft()));
    if (Int32.greaterThan(itemBounds.getBottom(), selectionBounds.getBottom()).mValue)
      selectionBounds.setHeight(Int32.subtract(itemBounds.getBottom(), selectionBounds.getTop()));

    // The grown rectangle is written to bounds, groupBounds and rootBounds so that all three
    // agree.
    bounds.assign(selectionBounds);

    groupBounds.assign(bounds);
    rootBounds.assign(groupBounds);
  } 

  /**
   * objIndex is passed to the list unchanged.
   */
  @Override
  public Object getAttribute(StdAttr.Underlying attr, Int32 objIndex)
  {
    return items.getItemValue(attr.copy(), objIndex.copy());
  } 

  @Override
  public void setAttribute(StdAttr.Underlying attr, Int32 objIndex, Object val)
  {
    items.setItemValue(attr.copy(), objIndex.copy(), val);
  } 

  /**
   * Children are tested in list order, and the first non-zero flag is returned. A hidden group, or
   * one where no child reports a hit, returns NoHit. The group's own rectangle is not tested here.
   */
  @Override
  public HitFlag.Underlying hitTest(CurvePoint localCoord)
  {
	  HitFlag.Underlying flagT = new HitFlag.Underlying(); 

    if (Boolean.not(visible).mValue)
      return HitFlag.NoHit.mUnderlyingValue;
    try
    {
      NetObjectIterator it = ((ItemEnumerable)items).getEnumerator(); 
      do
      {
        if (!Boolean.equalTo(it.moveNext(), new Boolean(true)).mValue)
          return HitFlag.NoHit.mUnderlyingValue; 

        AnnotationObject ao = (AnnotationObject)it.getCurrent();
        flagT = flagT.assign(ao.hitTest(localCoord.copy()));
      }
      while (!HitFlag.Underlying.notEqual(flagT, new HitFlag.Underlying(0)).mValue);
      return flagT;
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }
  } 

  /**
   * When the group has a link or its owner state is active, the context's user data is set to this
   * group while the list paints, and the previous value is put back afterwards. Otherwise the user
   * data is left as it was.
   */
  @Override
  public void paintItems(DrawingContext drawingContext)
  {
	Object link = (Object)null; 
    Boolean rememberLink = new Boolean(false); 
    if ((Link.notEqual(this.link, (Link)null)).mValue || (ownerState.isActive()).mValue)
    {
      link = drawingContext.getUserData();
      drawingContext.setUserData(this);
      rememberLink = new Boolean(true);
    } 

    if (visible.mValue)
      items.onEventBegin(drawingContext);
    if (rememberLink.mValue)
      drawingContext.setUserData(link);
  }

  /**
   * A hidden group skips the end pass, matching paintItems.
   */
  @Override
  public void drawFeedback(DrawingContext drawingContext)
  {
    if (visible.mValue)
      items.onEventEnd(drawingContext);
  } 

  @Override
  public Boolean isGroup()
  {
	return new Boolean(true);
  } 

  /**
   * Moves the group and then its children by the same x and y.
   */
  @Override
  public void offset(Int32 x, Int32 y, Boolean flag, Boolean secondFlag)
  {
    super.offset(x.copy(), y.copy(), flag.copy(), secondFlag.copy());
    items.offset(x.copy(), y.copy(), flag.copy(), secondFlag.copy());
  }

  @Override
  public void moveHandle(Int32 x, Int32 y, Boolean flag, HitFlag.Underlying hitFlags, Boolean secondFlag)
  {
    // When flag is false, the base class moves the handle first. In either case the children are
    // then rescaled to the current bounds.
    if (Boolean.not(flag).mValue)
      super.moveHandle(x.copy(), y.copy(), flag.copy(), hitFlags.copy(), secondFlag.copy());
    transformItems(bounds.copy(), flag.copy());
  }

  @Override
  public void setHandlePosition(Boolean active, Int32 handleNo)
  {
    super.setHandlePosition(active.copy(), handleNo.copy());

    // Handle number −1 is replaced by a sum of two edges: top + bottom when active is true, left +
    // right otherwise. With top 10, bottom 30 and active true, the list receives 40.
    Int32 TRANSFORMMODE = Int32.negate(new Int32(1));

    if (Int32.equalTo(handleNo, TRANSFORMMODE).mValue)
    {
      com.belnevo.sfxnet.internal.Bounds pDesc = bounds.copy();

      handleNo.assign(active.mValue ? Int32.add(pDesc.getTop(), pDesc.getBottom()) : Int32.add(pDesc.getLeft(), pDesc.getRight()));
    } 
    items.setFlag(active.copy(), handleNo.copy());
  }

  @Override
  public void setPoints(Boolean flag, CurvePoint pt)
  {
    CurvePoint.Empty.copy();

    // An empty point is replaced by the centre of the bounds, found by integer division. For
    // example, left 0 and right 100 give x 50.
    if (pt.isEmpty().mValue)
    {
      com.belnevo.sfxnet.internal.Bounds pPresentDesc = bounds.copy();
      pt.setX(Int32.divide(Int32.add(pPresentDesc.getLeft(), pPresentDesc.getRight()), new Int32(2)));
      pt.setY(Int32.divide(Int32.add(pPresentDesc.getTop(), pPresentDesc.getBottom()), new Int32(2)));
    } 

    // The base class and the list receive the same point.
    super.setPoints(flag.copy(), pt.copy());

    items.setLayout(flag.copy(), pt.copy());
  } 

  @Override
  public void transformItems(com.belnevo.sfxnet.internal.Bounds descRect, Boolean isGroup)
  {
    StyleSettings groupScale = StyleSettings.Empty.copy();
    CurvePoint groupCenter = CurvePoint.Empty.copy();
    com.belnevo.sfxnet.internal.Bounds itemRect = com.belnevo.sfxnet.internal.Bounds.Empty.copy();
    // The origin and style settings are read before super.transformItems runs, so the mapping uses
    // the values from before that call.
    CurvePoint groupOrigin = getOrigin().copy();
    StyleSettings groupStyle = getStyleSettings().copy();

    super.transformItems(descRect.copy(), isGroup.copy());

    // groupScale holds the new size of descRect, and groupCenter holds its new top-left corner.
    groupScale.setWidth(Int32.subtract(descRect.getRight(), descRect.getLeft()));
    groupScale.setHeight(Int32.subtract(descRect.getBottom(), descRect.getTop()));
    groupCenter.setX(descRect.getLeft());
    groupCenter.setY(descRect.getTop());

    NetObjectIterator it = ((ItemEnumerable)items).getEnumerator(); 

    while (Boolean.equalTo(it.moveNext(), new Boolean(true)).mValue)
    {
      AnnotationObject ao = (AnnotationObject)it.getCurrent();
      itemRect.assign(ao.getBounds());
      // Maps each item edge from the old frame (origin and style size) into descRect. With origin
      // x 0, old width 100, new left 50 and new width 200, an item edge at 10 maps to
      // 200*10/100+50 = 70. Width and Height are the distances between the mapped edges.
      Int32 mappedLeft = Int32.add(Int32.divide(Int32.multiply(groupScale.getWidth(), Int32.subtract(itemRect.getLeft(), groupOrigin.getX())), groupStyle.getWidth()), groupCenter.getX());
      // groupStyle's width and height are the divisors in this mapping, so they must be non-zero.
      Int32 mappedRight = Int32.add(Int32.divide(Int32.multiply(groupScale.getWidth(), Int32.subtract(itemRect.getRight(), groupOrigin.getX())), groupStyle.getWidth()), groupCenter.getX());
      Int32 mappedTop = Int32.add(Int32.divide(Int32.multiply(groupScale.getHeight(), Int32.subtract(itemRect.getTop(), groupOrigin.getY())), groupStyle.getHeight()), groupCenter.getY());
      Int32 mappedBottom = Int32.add(Int32.divide(Int32.multiply(groupScale.getHeight(), Int32.subtract(itemRect.getBottom(), groupOrigin.getY())), groupStyle.getHeight()), groupCenter.getY());
      itemRect.setX(mappedLeft);
      itemRect.setWidth(Int32.subtract(mappedRight, mappedLeft));
      itemRect.setY(mappedTop);
      itemRect.setHeight(Int32.subtract(mappedBottom, mappedTop));

      // Each child is transformed into its new rectangle, so nested groups rescale their own
      // children in the same way.
      ao.transformItems(itemRect.copy(), isGroup.copy());
    } 
  }

  /**
   * The owner is set on the group, on the list and on each child, so it also reaches nested
   * groups.
   */
  @Override
  public void setOwner(Annotations aOwner)
  {
    super.setOwner(aOwner);

    items.setAnnotations(aOwner);

    NetObjectIterator it = ((ItemEnumerable)items).getEnumerator(); 

    while (Boolean.equalTo(it.moveNext(), new Boolean(true)).mValue)
    {
      AnnotationObject ao = (AnnotationObject)it.getCurrent();

      ao.setOwner(aOwner);
    } 
  }

  /**
   * Recomputes bounds from scratch as the union of all items, then calls updateState. Unlike
   * addItem, this can also shrink the group.
   */
  public void updateBounds()
  {
    bounds.assign(items.getUnionRegion());
    updateState();
  }

  /**
   * The list is saved as List with the Collection and External flags, and whatever persist returns
   * replaces items.
   */
  @Override
  protected void storeProperties(Boolean store, PersistenceHost ph)
  {
    super.storeProperties(store.copy(), ph);

    items = (SelectionList)ph.persist(new String("List"), items, (String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
  }

  /**
   * Assigns src's list object itself, so afterwards both groups share one SelectionList. src must
   * be an AnnotationGroup, or the cast fails.
   */
  @Override
  public Object copyFrom(Object src)
  {
	    super.copyFrom((AnnotationGroup)src);
    items = ((AnnotationGroup)src).items;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  /**
   * Writes one leading 0 byte, then the list, and readObject reads them back in the same order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(0);

      out.writeObject(items);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int version = in.readByte();

      items = (SelectionList) in.readObject();
  }

}
