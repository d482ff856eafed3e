/*
 * Draws a surface chart as colored value bands and also serves as a legend source that lists those
 * bands. processPoint runs once per data point with the paint model as context. It keeps the last
 * position reached in each slot in anchors, and under the conditions it checks it calls drawBand
 * on the cell formed by the new position, the stored anchors and prevY. drawBand cuts that cell
 * into horizontal slices, one per band, and fills each slice with its band's color. Band colors
 * come from the colors array when it has entries, otherwise from a gradient between the model's
 * fill and alternate colors. For the legend, addEntry sets the traversal indexes, and
 * handleRequest then walks them one band per call.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.pelvorix.server.internal.ColorGradient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.ItemRenderer;
import com.belnevo.pelvorix.server.internal.LabelList;
import com.belnevo.pelvorix.server.internal.ModeArgs;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.PolygonClipper;
import com.belnevo.pelvorix.server.internal.Renderer3D;
import com.belnevo.pelvorix.server.internal.SineTransformer;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class Surface extends com.belnevo.sfxnet.System.Object implements IGalleryType, ChangeListener, ItemRenderer, AttributesSource {

   private ChartHost owner = null;
   /**
    * One Point per slot, indexed by marginLeft, holding the x and y that processPoint last stored
    * there.
    */
   private Point[] anchors = null;
   /**
    * The y a slot held before its latest update. It is kept so the next drawBand still has that
    * corner after the slot is overwritten.
    */
   private int prevY = 0;
   private ColorGradient gradient = null;
   /**
    * Band count taken from the last auto-scale pass of processPoint. It bounds the band loop and
    * sets the gradient length.
    */
   private int bandCount = 0;
   /**
    * Pen duplicated from the model's title style when grid or contour lines are shown. All bands
    * share it, and only release disposes it.
    */
   private Pen fillBrush = null;
   private String customName = null;
   /**
    * A positive value is a band width set by the user. Zero or a negative value means automatic,
    * and computeStep then stores a negated step here.
    */
   private double step = 0.0;
   /**
    * Custom band colors. When this is null or empty, the colors come from the gradient instead.
    */
   private Color[] colors = null;
   private boolean showContourLines = false;
   private boolean showGridLines = false;

   private boolean hasNoColors() {
      return colors == null || colors.length == 0;
   }

   public boolean isVisible() {
      // Compares references, so it is visible only while the owner's style attributes point at
      // this very instance, and false when there is no owner.
      if (owner != null)
         return owner.getStyleAttributes().galleryType == this;
      return false;
   }

   public boolean isEnabled() {
      return false;
   }

   public LabelList getLayout() {
      return null;
   }

   public boolean getShowContourLines() {
      return showContourLines;
   }

   public void setShowContourLines(boolean value) {
      showContourLines = value;
      invalidate();
   }

   public boolean getShowGridLines() {
      return showGridLines;
   }

   public void setShowGridLines(boolean value) {
      showGridLines = value;
      invalidate();
   }

   public Color[] getColors() {
      return colors;
   }

   public void setColors(Color[] value) {
      if (value == null)
         colors = null;
      else {
         // Copies into a new array of the same length, so the field never holds the caller's array
         // object.
         colors = Color.newArray(new com.belnevo.sfxnet.System.Int32(value.length));
         Array.wrap(value).copyTo(Array.wrap(colors), 0);
      }
      markDirty(560);
   }

   public double getStep() {
      // Hides the negative automatic value that computeStep stores, so callers see 0 unless a step
      // was set.
      return step < 0.0 ? 0.0 : step;
   }

   public void setStep(double value) {
      step = value;
      markDirty(560);
   }

   public void setOwner(ChartHost owner) {
      this.owner = owner;
   }

   public void handleChange(boolean designMode, ChartPropertyBag pb) {
      // Each property is offered to the bag with the current value and a default of false, and
      // whatever the bag leaves in value becomes the field.
      ChartPropertyBag.BooleanProperty show = new ChartPropertyBag.BooleanProperty("ShowContourLines", showContourLines, false);
      pb.setBooleanProperty(show);
      this.showContourLines = show.value;

      show = new ChartPropertyBag.BooleanProperty("ShowGridLines", showGridLines, false);
      pb.setBooleanProperty(show);
      this.showGridLines = show.value;

      this.colors = (Color[])(Color[])Array.unwrap((Array)pb.resolveValue("Colors", Array.wrap(colors), null, 96));
   }

   @Override
   public void release() {
      // Nulling the pen after disposal makes a second call a no-op. processPoint calls this at its
      // last point.
      if (fillBrush != null) {
         fillBrush.dispose();
         fillBrush = null;
      }
   }

   @Override
   public int getDimension(int surfaceIndex) {
      return 1;
   }

   @Override
   public long getCapabilities(int surfaceIndex) {
      // Surface index 10 gets a mask that differs from the one every other index gets.
      if (surfaceIndex == 10)
         return 1079056136L;

      return 1079064328L;
   }

   @Override
   public com.belnevo.sfxnet.System.Object configure(int surfaceIndex, int code, com.belnevo.sfxnet.System.Object data, ChartModelBase model) {
      switch (code) {
      case 9:
         // Any data that is not a String clears the custom name, so getName falls back to
         // "Surface".
         customName = data instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.toJavaString((com.belnevo.sfxnet.System.String)data) : null;
         break;
      case 1:
         return new SineTransformer();
      }
      return null;
   }

   @Override
   public void processPoint(IGalleryType.ProcessPointArgs args) {
      // The context of a version-7 gallery message is the paint model.
      ChartModelBase item = (ChartModelBase) args.context;
      if (item.isAutoScale) {
         // One anchor per series plus one (marginLeft is the series). The array is reallocated only when the series count changes.
         if (anchors == null || anchors.length != item.owner.primaryBrush.getSeries() + 1)
            anchors = Point.newArray(item.owner.primaryBrush.getSeries() + 1);

         double step = computeStep(item.axisY, item.clipLeft, item.clipTop);
         // For clipLeft 0, clipTop 25 and a step of 10 this gives ceiling(2.5) = 3 bands. abs
         // keeps the count positive when clipTop lies below clipLeft.
         bandCount = (int)MathUtil.abs(MathUtil.ceiling((item.clipTop - item.clipLeft) / step));
      }
      // At the point where marginLeft is 0 and marginTop equals scrollOffset, the gradient and the
      // line pen are rebuilt for the points that follow.
      if (item.marginLeft == 0 && item.marginTop == item.scrollOffset) {
         initGradient(item.styleSource.fillColor.copy(), item.styleSource.altColor.copy(), bandCount);
         if (showGridLines || showContourLines)
            fillBrush = (Pen)item.titleStyle.duplicate();
         else
            fillBrush = null;
      }

      int x = item.appearance.x;
      // -1 marks a position with no value, and drawBand skips any cell that has such a corner.
      int y = item.isStacked ? item.seriesCount : -1;

      // draw band on previous step
      if (item.isStacked && item.marginLeft != item.hoverIndex && item.marginTop != item.scrollOffset) {
         // dir is -1 when pressIndex is below hoverIndex and 1 otherwise. anchors[marginLeft -
         // dir] is the adjacent slot that supplies the fourth corner.
         int dir = item.pressIndex < item.hoverIndex ? -1 : 1;
         drawBand(item, x, anchors[item.marginLeft].getX(), y, anchors[item.marginLeft].getY(), prevY, anchors[item.marginLeft - dir].getY());
      }

      // This must run before the slot is overwritten. The old y becomes prevY, which is the corner
      // the next drawBand needs.
      prevY = anchors[item.marginLeft].getY();
      anchors[item.marginLeft].setX(x);
      anchors[item.marginLeft].setY(y);

      args.firstResult = new Int32(1);
      args.secondResult = new Int32(0);

      if (item.marginLeft == item.pressIndex && item.marginTop == item.zoomLevel)
         release();
   }

   /**
    * The corners are x1 with y1 and y2, and x0 with y3 and y0. y0 and y1 sit at depth z1, and y2
    * and y3 at depth z0.
    */
   private void drawBand(ChartModelBase model, int x0, int x1, int y0, int y1, int y2, int y3) {
      // a band needs all four corner values
      if (y0 == -1 || y1 == -1 || y2 == -1 || y3 == -1)
         return;

      Renderer3D r = model.textLayout;
      Point3D[] ps = Point3D.createArray(4);
      Point3D[] clip = Point3D.createArray(8);

      int dir = model.pressIndex < model.hoverIndex ? -1 : 1;
      int z1 = model.appearance.z + ChartRenderHelper.multiplyDivide(model.layoutWidth, model.marginLeft, model.owner.primaryBrush.getPoints());
      int z0 = z1 - dir * (model.layoutWidth + model.layoutWidth / model.owner.primaryBrush.getPoints() + 1);

      ps[0].x = x1; ps[0].y = y1; ps[0].z = z1;
      ps[1].x = x1; ps[1].y = y2; ps[1].z = z0;
      ps[2].x = x0; ps[2].y = y3; ps[2].z = z0;
      ps[3].x = x0; ps[3].y = y0; ps[3].z = z1;

      // Set when corners 0 and 2 are both above, or both below, corners 1 and 3. Such a saddle
      // cell is filled as two triangles that share the 0-2 diagonal instead of as one
      // quadrilateral.
      boolean reverse =
         (ps[0].y > ps[1].y && ps[0].y > ps[3].y &&
          ps[2].y > ps[1].y && ps[2].y > ps[3].y) ||
         (ps[0].y < ps[1].y && ps[0].y < ps[3].y &&
          ps[2].y < ps[1].y && ps[2].y < ps[3].y);

      Axis axis = model.axisY;
      double min = model.clipLeft;
      double max = model.clipTop;
      double step = computeStep(axis, min, max);
      // The first band starts at outerPadding. Each later band starts one pixel past where the
      // previous one ended, so the slices do not overlap.
      int prevY = model.outerPadding;
      double maxValue = min;

      ensureResetGradient();

      // For min 0, max 25, step 10 and bandCount 3, the upper bounds are 10, 20 and then 25,
      // because the last bound is capped at max.
      for (int i = 0; i < bandCount; ++i) {
         Color clr = colorAt(i).copy();

         Brush clrBrush = new SolidBrush(clr.copy());
         // With grid lines, the shared fillBrush outlines every slice. Otherwise a pen is built
         // from the slice color and disposed at the end of the iteration.
         Pen clrPen = showGridLines ? fillBrush : new Pen(clrBrush);
         Pen linePen = showContourLines && !showGridLines ? fillBrush : null;

         maxValue += step;
         if (maxValue > max)
            maxValue = max;

         int minY = prevY;
         int maxY = axis.valueToPixel(model.owner, maxValue);

         prevY = maxY;
         minY = minY + 1;

         // draw band
         if (reverse) {
            // ps[1] is reset each time because the second triangle overwrites it with corner 3,
            // which turns ps[0..2] into corners 0, 3 and 2.
            ps[1].x = x1; ps[1].y = y2; ps[1].z = z0;
            int len = Renderer3D.clipPolygonToRange(ps, clip, maxY, minY, 3);
            if (len != 0) {
               r.fillPolygon((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, clip, len, clrBrush, clrPen);
               drawContours(model.backgroundPainter, r, clip, len, minY, linePen);
            }

            ps[1].x = x0; ps[1].y = y0; ps[1].z = z1;
            len = Renderer3D.clipPolygonToRange(ps, clip, maxY, minY, 3);
            if (len != 0) {
               r.fillPolygon((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, clip, len, clrBrush, clrPen);
               drawContours(model.backgroundPainter, r, clip, len, minY, linePen);
            }
         } else {
            int len = Renderer3D.clipPolygonToRange(ps, clip, maxY, minY, 4);
            if (len != 0) {
               r.fillPolygon((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, clip, len, clrBrush, clrPen);
               drawContours(model.backgroundPainter, r, clip, len, minY, linePen);
            }
         }

         clrBrush.dispose();
         // fillBrush is left alone here because it is shared across bands and cells, and release
         // frees it.
         if (!showGridLines)
            clrPen.dispose();
      }
   }

   private void drawContours(Canvas g, Renderer3D r, Point3D[] ps, int len, int y, Pen p) {
      // draw contour line
      if (showContourLines && !showGridLines) {
         // An edge is stroked only when both of its ends lie on y, the slice's lower pixel bound,
         // so only band boundaries are drawn. The modulo joins the last point back to the first.
         for (int i = 0; i < len; ++i)
            if (ps[(i + 1) % len].y == ps[i].y && ps[i].y == y)
               r.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)g, p, ps[(i + 1) % len].x, ps[(i + 1) % len].y, ps[(i + 1) % len].z, ps[i].x, ps[i].y, ps[i].z);
      }
   }

   private void initGradient(Color start, Color end, int bandCount) {
      // With custom colors no gradient is built, and colorAt and ensureResetGradient both skip it.
      if (hasNoColors()) {
         if (end.isEmpty().mValue)
            end.set(ChartRenderHelper.adjustBrightness(start.copy(), 0.0F));
         gradient = new ColorGradient(start.copy(), end.copy(), new com.belnevo.sfxnet.System.Int32(bandCount));
      }
   }

   private void ensureResetGradient() {
      if (hasNoColors())
         gradient.reset();
   }

   private Color colorAt(int index) {
      if (hasNoColors())
         return gradient.next();

      // Custom colors repeat in a cycle, so with three colors band 4 gets colors[1]. An empty
      // entry is replaced by the owner's palette color at the same cycled index.
      Color clr = colors[index % colors.length].copy();
      if (clr.isEmpty().mValue)
         clr.set(owner.getPaletteColor(index % colors.length));
      return clr;
   }

   private double computeStep(Axis axis, double min, double max) {
      // A step that is not positive means automatic. The negated axis step is stored, or, when the
      // axis step is not positive, a negated tenth of the range. Because the stored value stays
      // negative, it is recomputed on every call. For min 0 and max 50 with no axis step, the
      // result is 5.
      if (step <= 0.0) {
         step = -axis.getAbsStep();
         if (step >= 0.0)
            step = -MathUtil.abs((max - min) / 10.0);
      }
      return MathUtil.abs(step);
   }

   // ItemRenderer's name for the number of entries, which for the surface is its color bands.
   public int getIndex() { return getItemCount(); }

   public int getItemCount() {
      // Calculate number of indexes for color stepping
      Axis axisX = owner.getStyleAttributes().axisY;
      Axis.RangeQuery normalRange = new Axis.RangeQuery(0.0, 0.0, true);

      axisX.getVisibleRange(normalRange);

      double step = computeStep(axisX, normalRange.min, normalRange.max);
      // The step comes from the visible range, but the count covers the axis' full min to max. For
      // 0 to 100 with a step of 10, that is 10 entries.
      return (int)MathUtil.ceiling((axisX.getMax() - axisX.getMin()) / step);
   }

   public boolean setItem(ChartModelBase item) {
      return false;
   }

   
   /**
    * Without firstFlag, the walk runs from hoverIndex = count - 1 down to pressIndex 0 with
    * dragIndex -1. With firstFlag the two ends swap and dragIndex is 1. marginLeft starts one step
    * early because handleRequest advances before it reports, so 4 bands without firstFlag start at
    * 4 and are reported as 3, 2, 1, 0. The gradient direction also follows firstFlag.
    */
   public void addEntry(ItemRenderer.ViewState args) {
      int traverseCount = getItemCount();

      args.thirdFlag = true;

      // Traverse item in item direction
      args.item.hoverIndex = traverseCount - 1;
      args.item.pressIndex = 0;
      if (args.firstFlag) {
         ChartRenderHelper.IntPair indexes = new ChartRenderHelper.IntPair(args.item.hoverIndex, args.item.pressIndex);
         ChartRenderHelper.swapInts(indexes);
         args.item.hoverIndex = indexes.firstValue;
         args.item.pressIndex = indexes.secondValue;
      }
      args.item.dragIndex = args.firstFlag ? 1 : -1;

      // Set starting position
      args.item.marginLeft = args.item.hoverIndex - args.item.dragIndex;
      args.item.getSeriesOffset(0);

      // Initialize gradient
      if (args.firstFlag)
         initGradient(args.item.styleSource.fillColor.copy(), args.item.styleSource.altColor.copy(), traverseCount);
      else
         initGradient(args.item.styleSource.altColor.copy(), args.item.styleSource.fillColor.copy(), traverseCount);
   }

   public void removeItem(ChartModelBase item) {
   }

   /**
    * Returns false once marginLeft has reached pressIndex, which ends the walk. Before that point
    * it advances marginLeft by dragIndex and describes that band.
    */
   public boolean handleRequest(ItemRenderer.Request args) {
      args.text1 = args.text2 = null;
      args.style = null;
      args.count = -1;

      // Check traverse limits
      if (args.item.marginLeft == args.item.pressIndex)
         return false;

      // Provide data for status item
      args.item.marginLeft += args.item.dragIndex;
      args.count = args.item.marginLeft;

      Axis axisY = args.item.axisY;

      double step = computeStep(axisY, args.item.clipLeft, args.item.clipTop);
      ValueFormat format = axisY.getValueFormat();

      TextBuilder builder = new TextBuilder();
      int maxLen = com.belnevo.sfxnet.System.String.getLength(format.formatValue(axisY.getMax()));
      int minLen = com.belnevo.sfxnet.System.String.getLength(format.formatValue(axisY.getMin()));
      int tabLen = MathUtil.max(maxLen, minLen);

      // Both ends of the label are padded with spaces to the longer formatted axis bound. With min
      // 0 and step 10, band 2 reads "20 - 30".
      builder.append(com.belnevo.sfxnet.System.String.pad(format.formatValue(axisY.getMin() + step * args.item.marginLeft), tabLen, ' '));
      builder.append(" - ");
      builder.append(com.belnevo.sfxnet.System.String.pad(format.formatValue(axisY.getMin() + step * (args.item.marginLeft + 1)), tabLen, ' '));
      args.text2 = builder.toString();

      // Provide styles for status item
      args.item.styleSource.markerShape = 0;
      // With no custom colors, colorAt ignores the index and just advances the gradient, so
      // entries must be requested in walk order.
      args.item.styleSource.fillColor.set(colorAt(args.item.marginLeft));
      args.item.setEnabled(true);
      return true;
   }

   public TextBlock findIndex(ItemRenderer.TextInfo args) {
      args.size.set(TextBlock.Empty);

      Axis axisY = owner.getStyleAttributes().axisY;
      ValueFormat foramt = axisY.getValueFormat();
      int maxLen = com.belnevo.sfxnet.System.String.getLength(foramt.formatValue(axisY.getMax()));
      int minLen = com.belnevo.sfxnet.System.String.getLength(foramt.formatValue(axisY.getMin()));
      int tabLen = MathUtil.max(maxLen, minLen);
      // The widest label is estimated as twice tabLen '9' characters followed by " - ", and that
      // text is measured to give the returned size.
      String lenValue = com.belnevo.sfxnet.System.String.pad(com.belnevo.sfxnet.System.String.Empty, tabLen * 2, '9');

      String minMaxLabel = lenValue + " - ";
      args.bold = true;
      com.belnevo.sfxnet.System.Drawing.Size size = args.graphics.measureString(minMaxLabel, args.font).toSize();
      return new TextBlock(size.getWidth(), size.getHeight());
   }

   public boolean handleClick(Chart model, int count, ModeArgs mode) {
      return false;
   }

   private void invalidate() {
      markDirty(32);
   }

   private void markDirty(int code) {
      // Each code is sent with bit 0x1000000 added. Without an owner the change goes unreported.
      if (owner != null)
         owner.invalidate(code | 0x1000000);
   }

   @Override
   public com.belnevo.sfxnet.System.String getName() {
      if (customName != null)
         return new com.belnevo.sfxnet.System.String(customName);
      return new com.belnevo.sfxnet.System.String("Surface");
   }
   
   public boolean ShouldSerializeStep()
   {
      // Only a positive step set by the user is serialized, never the negative automatic value.
      return step > 0.0;
   }

   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object rhs)  {
      // Fields are copied by reference, so afterwards both objects share the anchors array, the
      // gradient, the pen and the colors array.
      super.assign((Surface)rhs);
      this.owner = ((Surface)rhs).owner;
      this.anchors = ((Surface)rhs).anchors;
      this.prevY = ((Surface)rhs).prevY;
      this.gradient = ((Surface)rhs).gradient;
      this.bandCount = ((Surface)rhs).bandCount;
      this.fillBrush = ((Surface)rhs).fillBrush;
      this.customName = ((Surface)rhs).customName;
      this.step = ((Surface)rhs).step;
      this.colors = ((Surface)rhs).colors;
      this.showContourLines = ((Surface)rhs).showContourLines;
      this.showGridLines = ((Surface)rhs).showGridLines;
      return this;
   }
   
   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }
}
