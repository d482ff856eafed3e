/*
 * Holds the custom grid lines for one axis and keeps each line's axis equal to the collection's,
 * both when a line is inserted and when the axis is replaced. It also serves legends: lines with a
 * non-empty legend title become legend items, and label sizes feed legend measurement. Painting
 * draws every line in collection order. Hit testing paints the lines into a mark one at a time and
 * returns the first line that registers a hit. unionBounds widens a rectangle to fit the labels of
 * lines placed on the requested sides.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodPredicate;

public final class CustomGridLineCollection extends LabelAwareCollection<CustomGridLine> implements ILegendBoxItemCollection, ILegendItemCollection {
  /**
   * May be null, as with the no-argument constructor.
   */
  private Axis axis = null;

  public CustomGridLineCollection() {
    this(null, null);
  }

  public CustomGridLineCollection(IAmbient container, Axis axis) {
    super(container, true, 4128);
    this.axis = axis;
  }

  public final Axis getAxis() {
    return axis;
  }

  public final void setAxis(Axis value) {
    // Existing lines are updated in the loop below; lines added later get the axis through
    // insertItem.
    axis = value;

    IEnumerator enumerator = getEnumerator();
    while (enumerator.moveNext()) {
      ((CustomGridLine) enumerator.getCurrent()).setAxis(value);
    }
  }

  public boolean isLegendEnabled() {
    return false;
  }

  public boolean isLegendReversed() {
    return super.getCount() != 0;
  }

  public void unionBounds(ChartElementBase element, Axis axis, int flags, Rectangle bounds, IGraphicsEx graphics) {
    IEnumerator enumerator = getEnumerator();
    while (enumerator.moveNext()) {
      CustomGridLine gridLine = (CustomGridLine) enumerator.getCurrent();
      if (gridLine != null) {
        int offset = gridLine.getLabelOffset(element, axis);
        // Only lines whose label offset shares at least one bit with flags contribute to the
        // bounds.
        if ((offset & flags) != 0) {
          Rectangle labelEdge = new Rectangle(0, 0, 0, 0);
          // The label edge starts empty and is extended on the side given by offset by the title's
          // measured width plus 4 pixels of padding.
          RectangleHelper.adjustEdge(labelEdge, offset, gridLine.ensureTitle().measure(graphics, false).getWidth() + 4);

          // Each component grows to the larger of bounds and the label edge; for example, a bounds
          // width of 10 and a label edge width of 24 leave a width of 24.
          bounds.setX(MathHelper.max(bounds.getX(), labelEdge.getX()));
          bounds.setY(MathHelper.max(bounds.getY(), labelEdge.getY()));
          bounds.setWidth(MathHelper.max(bounds.getWidth(), labelEdge.getWidth()));
          bounds.setHeight(MathHelper.max(bounds.getHeight(), labelEdge.getHeight()));
        }
      }
    }
  }

  public boolean buildLegend(Chart chart, int index, HighlightEventArgs2 e) {
    CustomGridLine line = ((CustomGridLine) super.getItem(index));
    // Delegates to the line at index, so index must address an existing item.
    return line.isHighlightedBy(chart, null, e);
  }

  public IEnumerable<ILegendItem> getLegendItems(boolean isValueSensetive, boolean onlyVisible, boolean realValuesLegend) {
    // The filter names its class and method as strings, so renaming or moving GetItems_b__0 breaks
    // this lookup.
    return Utils.selectLegendItems(super.getItemList(), isValueSensetive,
        new MethodPredicate<CustomGridLine>("com.belnevo.pelvorix.server.internal.CustomGridLineCollection", "GetItems_b__0"));
  }

  // Legend item filter, looked up by name from getLegendItems.
  public static boolean GetItems_b__0(CustomGridLine i) {
    // Keeps only lines whose legend title is neither null nor empty.
    return !com.belnevo.sfxnet.System.String.isNullOrEmpty(((ILegendItem) i).getLegendTitle());
  }

  public Size measureLegendItems(ILegendItemCollection.LegendMeasureArgs args) {
    // args.size is cleared to empty before measuring.
    args.size.copyFrom(Size.Empty);

    ILabelCollection.LabelMeasureArgs labelArgs = new ILabelCollection.LabelMeasureArgs(args.graphics, args.font, false, args.visible);
    Size size = measureLabels(labelArgs).copy();
    // Passes the label measurer's clip flag back to the caller through args.visible.
    args.visible = labelArgs.clipText;

    return size;
  }

  public IHitTestElement hitTest(PaintMark mark, Axis axis, boolean vertical) {
    IEnumerator enumerator = getEnumerator();
    while (enumerator.moveNext()) {
      CustomGridLine gridLine = (CustomGridLine) enumerator.getCurrent();
      // Hit testing reuses paintLine, with the mark recording whether the drawn line was hit.
      gridLine.paintLine(mark, axis, vertical);
      // The first hit wins; lines after it are not tested.
      if (mark.isHit()) {
        return gridLine;
      }
    }

    return null;
  }

  public void paint(PaintMark mark, Axis axis, boolean vertical) {
    IEnumerator enumerator = getEnumerator();
    while (enumerator.moveNext()) {
      ((CustomGridLine) enumerator.getCurrent()).paintLine(mark, axis, vertical);
    }
  }

  @Override
  protected final void insertItem(CustomGridLine item, int index) {
    // Null items are inserted without an axis.
    if (item != null) {
      item.setAxis(axis);
    }
    super.insertItem(item, index);
  }

  @Override
  public String ToString() {
    return "Custom Gridlines";
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
    super._shallowCopyFrom(((CustomGridLineCollection) source));
    // The axis reference is shared with the source, not copied.
    axis = ((CustomGridLineCollection) source).axis;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  private static MethodPredicate<CustomGridLine> itemFilter = null;
}
