/*
 * Holds an integer rectangle as four mutable edges and serves in two ways. As an area, width is
 * right minus left and height is bottom minus top. As a set of margins, expandTo, shrinkTo and
 * adjustTo grow or shrink a Bounds in place by the four values. Equality compares the edges
 * exactly, and the static helpers pass the second rectangle through a RectangleHolder and then
 * copy holder.rect back into it. toNativeRect converts the edge form to the x, y, width, height
 * form that Bounds uses.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.Bounds;

public final class IntRectangle extends ValueType
{
  /**
   * The edges are Int32 objects; setBounds, setBoundsValues and copyFrom assign into them in
   * place, while inflate and reinitializeFields replace them with new instances.
   */
  public Int32 left = new Int32(0);
  public Int32 top = new Int32(0);
  public Int32 right = new Int32(0);
  public Int32 bottom = new Int32(0);

  /**
   * Edges are stored as given, so new IntRectangle(10, 20, 30, 50) has width 20 and height 30.
   */
  public IntRectangle(Int32 left, Int32 top, Int32 right, Int32 bottom)
  {
    setBoundsValues(left.copy(), top.copy(), right.copy(), bottom.copy());
  }

  public IntRectangle() {
    init();
  }

  public Int32 getWidth() {
    return Int32.opSubtraction(this.right, this.left);
  }

  public Int32 getHeight() {
    return Int32.opSubtraction(this.bottom, this.top);
  }

  /**
   * True only when both pairs of opposite edges differ; left 30 with right 10 still counts as
   * having area because only equality is tested.
   */
  public Boolean hasArea() {
    return new Boolean(!Int32.equal(this.left, this.right).mValue && !Int32.equal(this.top, this.bottom).mValue);
  }

  /**
   * Moves each edge outward, so width grows by 2*dx and height by 2*dy: left 10, right 30 and dx 5
   * give left 5, right 35 and width 30; negative values shrink it.
   */
  public void inflate(Int32 dx, Int32 dy)
  {
    this.left = Int32.opSubtraction(this.left, dx);
    this.right = Int32.opAddition(this.right, dx);
    this.top = Int32.opSubtraction(this.top, dy);
    this.bottom = Int32.opAddition(this.bottom, dy);
  }

  /**
   * Formats as left,top,right,bottom with the culture from CultureInfo.getCulture(), for example
   * 10,20,30,50.
   */
  @Override
  public String toNetText() {
    return String.b(CultureInfo.getCulture(), new String("{0},{1},{2},{3}"), new Object[] { this.left, this.top, this.right, this.bottom });
  }

  /**
   * Sets bottom to 0 first and then copies it into right, top and left in turn, so all four edges
   * end at 0.
   */
  public void setEmpty()
  {
    this.bottom = new Int32(0);
    this.right.assign(this.bottom);
    this.top.assign(this.right);
    this.left.assign(this.top);
  }

  public void setBounds(Int32 left, Int32 top, Int32 right, Int32 bottom)
  {
    this.left.assign(left);
    this.top.assign(top);
    this.right.assign(right);
    this.bottom.assign(bottom);
  }

  /**
   * Every edge is inclusive: for (10,20,30,50) the point (30,50) is inside and (31,50) is not.
   */
  public Boolean contains(Int32 x, Int32 y)
  {
    return new Boolean((Int32.greaterOrEqual(x, this.left).mValue) && (Int32.lessOrEqual(x, this.right).mValue) && (Int32.greaterOrEqual(y, this.top).mValue) && (Int32.lessOrEqual(y, this.bottom).mValue));
  }

  /**
   * Treats the four values as margin widths and changes the wrapped Bounds itself: x 10 and width
   * 100 with left 2 and right 3 become x 8 and width 105.
   */
  public void expandTo(ExpandTarget expandTarget)
  {
    expandTarget.target.setX(Int32.opSubtraction(expandTarget.target.getX(), this.left));
    expandTarget.target.setY(Int32.opSubtraction(expandTarget.target.getY(), this.top));
    expandTarget.target.setWidth(Int32.opAddition(expandTarget.target.getWidth(), Int32.opAddition(this.left, this.right)));
    expandTarget.target.setHeight(Int32.opAddition(expandTarget.target.height(), Int32.opAddition(this.top, this.bottom)));
  }

  /**
   * Reverse of expandTo: x 10 and width 100 with left 2 and right 3 become x 12 and width 95, so
   * expanding and then shrinking by the same margins restores the Bounds.
   */
  public void shrinkTo(ShrinkTarget shrinkTarget)
  {
    shrinkTarget.target.setX(Int32.opAddition(shrinkTarget.target.getX(), this.left));
    shrinkTarget.target.setY(Int32.opAddition(shrinkTarget.target.getY(), this.top));
    shrinkTarget.target.setWidth(Int32.opSubtraction(shrinkTarget.target.getWidth(), Int32.opAddition(this.left, this.right)));
    shrinkTarget.target.setHeight(Int32.opSubtraction(shrinkTarget.target.height(), Int32.opAddition(this.top, this.bottom)));
  }

  /**
   * Applies the shrinkTo step one axis at a time, horizontally only when applyX is set and
   * vertically only when applyY is set; with both flags false the Bounds is unchanged.
   */
  public void adjustTo(ConditionalTarget conditionalTarget)
  {
    if (conditionalTarget.applyX.mValue) {
      conditionalTarget.target.setX(Int32.opAddition(conditionalTarget.target.getX(), this.left));
      conditionalTarget.target.setWidth(Int32.opSubtraction(conditionalTarget.target.getWidth(), Int32.opAddition(this.left, this.right)));
    }
    if (conditionalTarget.applyY.mValue) {
      conditionalTarget.target.setY(Int32.opAddition(conditionalTarget.target.getY(), this.top));
      conditionalTarget.target.setHeight(Int32.opSubtraction(conditionalTarget.target.height(), Int32.opAddition(this.top, this.bottom)));
    }
  }

  /**
   * Sums the raw edges, so (0,0,1,1) and (1,1,0,0) both hash to 2.
   */
  @Override
  public Int32 netHashCode() {
    return Int32.opAddition(Int32.opAddition(Int32.opAddition(this.left, this.top), this.right), this.bottom);
  }

  @Override
  public Boolean equalsBoxed(Object other)
  {
    // Rejects null and any other runtime type before the cast below.
    if ((Object.equal(other, (Object)null).mValue) || (Type.notEqual(GetType(), other.GetType()).mValue)) {
      return new Boolean(false);
    }
    IntRectangle copy = ((IntRectangle)other).cloneRect();
    // Compares against a clone of other through a holder, then copies holder.rect back into that
    // clone.
    RectangleHolder holder = new RectangleHolder(copy);
    Boolean result = matchesBounds(holder).copyBoolean();
    copy.assignFrom(holder.rect);
    return result;
  }

  /**
   * Compares edge by edge; (10,20,30,50) and (10,20,30,51) do not match.
   */
  public Boolean matchesBounds(RectangleHolder holder)
  {
    return new Boolean(Int32.equal(this.left, holder.rect.left).mValue && Int32.equal(this.top, holder.rect.top).mValue && Int32.equal(this.right, holder.rect.right).mValue && Int32.equal(this.bottom, holder.rect.bottom).mValue);
  }

  /**
   * The cast makes any source that is not an IntRectangle throw ClassCastException; the edge
   * values are assigned into this object's own fields and this is returned.
   */
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((IntRectangle)source);
    this.left.assign(((IntRectangle)source).left);
    this.top.assign(((IntRectangle)source).top);
    this.right.assign(((IntRectangle)source).right);
    this.bottom.assign(((IntRectangle)source).bottom);
    return this;
  }

  /**
   * Replaces each edge with a new Int32 instead of assigning into it, so no edge object is kept
   * from before.
   */
  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    this.left = new Int32();
    this.top = new Int32();
    this.right = new Int32();
    this.bottom = new Int32();
  }

  public IntRectangle assignFrom(IntRectangle other)
  {
    return (IntRectangle)copyFrom((Object)other);
  }

  public IntRectangle cloneRect() {
    return (IntRectangle)memberwiseClone();
  }

  /**
   * Fills each slot with a new rectangle whose edges are all 0, so no element is null; a negative
   * count makes the array creation throw NegativeArraySizeException.
   */
  public static IntRectangle[] createArray(Int32 count) {
    Int32 index = new Int32(0);
    IntRectangle[] rectangles = new IntRectangle[count.mValue];
    for (; Int32.less(index, count).mValue; 
      Int32.at(index)) {
      rectangles[index.mValue] = new IntRectangle();
    }
    return rectangles;
  }

  /**
   * Same edge test as matchesBounds on an untyped Object: it returns false for null or for
   * anything not an IntRectangle, and stops at the first differing edge.
   */
  protected Boolean fieldsEqual(Object other) {
    if (Object.equal(other, (Object)null).mValue) {
      return new Boolean(false);
    }
    if (Boolean.negate(other instanceof IntRectangle ? new Boolean(true) : new Boolean(false)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.negate(Int32.equal(this.left, ((IntRectangle)other).left)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.negate(Int32.equal(this.top, ((IntRectangle)other).top)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.negate(Int32.equal(this.right, ((IntRectangle)other).right)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.negate(Int32.equal(this.bottom, ((IntRectangle)other).bottom)).mValue) {
      return new Boolean(false);
    }
    return new Boolean(true);
  }

  /**
   * Folds each edge's own netHashCode into hash with Int32.combine in the order left, top, right,
   * bottom, unlike netHashCode, which adds the raw edges.
   */
  protected Int32 computeHashCode() {
    Int32 hash = new Int32(0);
    Int32.combine(hash, this.left.netHashCode());
    Int32.combine(hash, this.top.netHashCode());
    Int32.combine(hash, this.right.netHashCode());
    Int32.combine(hash, this.bottom.netHashCode());
    return hash;
  }

  public ValueType cloneBase()
  {
    return cloneRect();
  }

  public void setBoundsValues(Int32 left, Int32 top, Int32 right, Int32 bottom)
  {
    this.left.assign(left);
    this.top.assign(top);
    this.right.assign(right);
    this.bottom.assign(bottom);
  }

  /**
   * Empty, so a rectangle from the no-argument constructor keeps the field initializers and has
   * all edges 0.
   */
  public void init()
  {
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }

  /**
   * (10,20,30,50) becomes x 10, y 20, width 20, height 30.
   */
  public static Bounds toNativeRect(IntRectangle rect) {
    return new Bounds(rect.left.copy(), rect.top.copy(), Int32.opSubtraction(rect.right, rect.left).copy(), Int32.opSubtraction(rect.bottom, rect.top).copy());
  }

  /**
   * matchesBounds only reads the holder, so holder.rect still refers to second and the copy back
   * leaves its edge values as they were.
   */
  public static Boolean equalsRect(IntRectangle first, IntRectangle second)
  {
    RectangleHolder holder = new RectangleHolder(second);
    Boolean result = first.matchesBounds(holder).copyBoolean();
    second.assignFrom(holder.rect);
    return result;
  }

  /**
   * Same holder sequence as equalsRect with the result negated.
   */
  public static Boolean notEqualsRect(IntRectangle first, IntRectangle second)
  {
    RectangleHolder holder = new RectangleHolder(second);
    Boolean result = first.matchesBounds(holder).copyBoolean();
    second.assignFrom(holder.rect);
    return Boolean.negate(result);
  }

  /**
   * target keeps the caller's Bounds object, which adjustTo changes in place; the flags are set
   * into this holder's own Boolean instances.
   */
  public static class ConditionalTarget
  {
    public Bounds target = new Bounds();
    public Boolean applyX = new Boolean(false);
    public Boolean applyY = new Boolean(false);

    public ConditionalTarget(Bounds target, Boolean applyX, Boolean applyY)
    {
      this.target = target;
      this.applyX.setBool(applyX);
      this.applyY.setBool(applyY);
    }
  }

  /**
   * Wraps the caller's Bounds so expandTo changes that same object.
   */
  public static class ExpandTarget
  {
    public Bounds target = new Bounds();

    public ExpandTarget(Bounds target) {
      this.target = target;
    }
  }

  /**
   * Wraps a rectangle reference for matchesBounds; callers copy holder.rect back after the call.
   */
  public static class RectangleHolder
  {
    public IntRectangle rect = new IntRectangle();

    public RectangleHolder(IntRectangle rect) {
      this.rect = rect;
    }
  }

  /**
   * Wraps the caller's Bounds so shrinkTo changes that same object.
   */
  public static class ShrinkTarget {
    public Bounds target = new Bounds();

    public ShrinkTarget(Bounds target) {
      this.target = target;
    }
  }
}
