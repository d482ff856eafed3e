/*
 * Keeps an ordered list of chart panes in which the first slot is protected: a pane reporting
 * index 0 overwrites slot 0 instead of being appended, inserts at 0 move to 1, removals aimed at
 * index 0 are ignored, and Clear keeps the first pane. The owner drives several passes that walk
 * the panes in order. layoutPanes lays out each pane's axes and folds the results into one area.
 * renderPanes splits the extent between fixed sizes and proportions, then paints axes.
 * measurePanes and hitTestPanes hand each pane a fresh copy of the incoming bounds and merge the
 * results back. The indexer methods let a single integer address a pane, and refresh detaches
 * series whose pane has left the list.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.NetEnumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PaneCollection extends RequiresAmbientCollection implements ChartIndexer, ChartRefreshable, Serializable {
   private static final long serialVersionUID = 1915168441L;

   public PaneCollection(ChartHost2 owner, Boolean addDefaultPane) {
      // The base class is given the Invalidate, RecalcLayout and Margins repaint flags OR'd into
      // one value.
      super(owner, new Boolean(true), RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue));
      if (addDefaultPane.mValue) {
         // The default pane comes from createItem, so it is bound to the owner. It goes through
         // this class's Add, so the slot-0 rule applies to it too.
         this.Add(this.createItem());
      }

   }

   public PaneCollection(ChartHost2 owner) {
      this(owner, new Boolean(true));
   }

   public Pane getItemPane(Int32 index) {
      return (Pane)super.getItemObject(index.copy());
   }

   /**
    * Declares exactly one index parameter, named "index". The returned count of 1 matches the
    * length of the names array.
    */
   public Int32 lookupIndex(ChartIndexer.NameList list) {
      list.names = new String[]{new String("index")};
      return new Int32(1);
   }

   /**
    * The indices are ignored and value must be a Pane. It is added under the same slot-0 rule as
    * Add.
    */
   public void setValues(Int32[] indices, Object value) {
      this.Add((Pane)value);
   }

   /**
    * Builds a one-element index array. When the key is null, that element stays as Int32.newArray
    * created it, and tag still receives the null key.
    */
   public void add(ChartIndexer.IndexEntry entry) {
      entry.indices = Int32.newArray(new Int32(1));
      entry.tag = entry.key;
      if (Object.notEqual(entry.key, (Object)null).mValue) {
         entry.indices[0].set(((Pane)entry.key).getIndex());
      }

   }

   public Object getValues(Int32[] indices) {
      // Reading past the end grows the list instead of failing. Each loop turn calls Add with a
      // new Pane that has no owner, until getCount exceeds the requested index.
      Int32 index = indices[0].copy();

      // Grow the collection until the requested index exists
      while(Int32.greaterThanOrEqual(index, this.getCount()).mValue) {
         this.Add(new Pane());
      }

      return this.getItemPane(index.copy());
   }

   public void refresh() {
      // The owner is cast to Chart here, so refresh needs a Chart owner.
      NetEnumerable series = ((Chart)super.getOwner()).getSeriesAttributesCollection();
      Enumerator iterator = series.getEnumerator();

      // Series pointing to a pane that is no longer in the collection lose their pane
      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         SeriesAttributes attributes = (SeriesAttributes)iterator.getCurrent();
         // indexOf gives -1 for a pane not in this collection. Only those series lose their pane;
         // series pointing at a pane still in the list keep it.
         if (Int32.areEqual(this.indexOf(attributes.getPane()), Int32.negate(new Int32(1))).mValue) {
            attributes.setPane((Pane)null);
         }
      }

   }

   @Override
   protected Object createItem() {
      // Items made here are bound to the owner cast to ChartContext, unlike the ownerless panes
      // that getValues appends.
      return new Pane((ChartContext)super.getOwner());
   }

   /**
    * combined starts as a copy of the incoming bounds and takes the component-wise maximum of
    * every pane's result. For example, start (0,0,50,50), pane A (10,5,100,80) and pane B
    * (20,5,90,70) give (20,5,100,80).
    */
   public void layoutPanes(PaneCollection.LayoutContext context) {
      Bounds combined = ((Bounds)context.bounds).copy();
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         Pane pane = (Pane)iterator.getCurrent();
         // Each pane starts from its own copy of the untouched incoming bounds, so one pane's
         // layout never narrows the start of the next.
         com.belnevo.sfxnet.internal.Bounds paneBounds = ((Bounds)context.bounds).copy();
         Pane.PaintContext args = new Pane.PaintContext(context.sourceContext, context.targetContext, context.repaintFlags, paneBounds);
         pane.layoutAxes(args);
         paneBounds.assign(args.bounds);
         combined.setX(IntMath.max(combined.getX().copy(), paneBounds.getX().copy()));
         combined.setY(IntMath.max(combined.getY().copy(), paneBounds.getY().copy()));
         combined.setWidth(IntMath.max(combined.getWidth().copy(), paneBounds.getWidth().copy()));
         combined.setHeight(IntMath.max(combined.getHeight().copy(), paneBounds.getHeight().copy()));
      }

      AttributeUtils.LayoutArgs layoutArgs = new AttributeUtils.LayoutArgs(context.bounds, combined);
      AttributeUtils.applyLayout(layoutArgs);
      ((Bounds)context.bounds).assign(layoutArgs.graphicsResult);
      combined.assign(layoutArgs.areaResult);
   }

   /**
    * Runs three passes. The first pass, over visible panes only, docks titles, sums fixed sizes
    * and sums proportions; the first flag is true only for the first visible pane. The second pass
    * places the visible panes. The third paints axes for every pane in the list.
    */
   public void renderPanes(RenderState state, BorderOwner context, Int32 origin, Int32 extent) {
      Int32 position = new Int32(0);
      Int32 fixedSize = new Int32(0);
      Double totalProportion = new Double(0.0);
      Boolean first = new Boolean(true);
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         Pane pane = (Pane)iterator.getCurrent();
         if (pane.isVisible().mValue) {
            pane.dockTitle(state);
            fixedSize = Int32.add(fixedSize, pane.calculateSize(context, first.copy()));
            totalProportion = Double.add(totalProportion, pane.getProportion());
            first = new Boolean(false);
         }
      }

      // available is the space left for proportional sizing; for example, an extent of 400 with
      // fixed sizes of 100 leaves 300.
      Int32 available = Int32.subtract(extent, fixedSize).copy();
      Double remainingProportion;
      // With no positive extent nothing is distributed, and every pane, visible or not, has its
      // offsets reset.
      if (Int32.lessThanOrEqual(extent, new Int32(0)).mValue) {
         iterator = ((NetEnumerable)this).getEnumerator();

         while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
            ((Pane)iterator.getCurrent()).resetOffsets();
         }
      } else {
         remainingProportion = totalProportion.copy();
         iterator = ((NetEnumerable)this).getEnumerator();

         // Distribute the space left after fixed sizes by each pane's proportion
         while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
            Pane pane = (Pane)iterator.getCurrent();
            if (pane.isVisible().mValue) {
               Pane.Layout offsetArgs = new Pane.Layout(available, remainingProportion, totalProportion, position, fixedSize);
               pane.computeLayout(offsetArgs);
               // Each pane's layout results are copied back into position and fixedSize, so the
               // next visible pane starts where this one ended.
               position.set(offsetArgs.leadingSize);
               fixedSize.set(offsetArgs.trailingSize);
               // remainingProportion counts down. With proportions 1 and 3 (total 4), the first
               // pane sees 4 remaining and the second sees 3.
               remainingProportion = Double.subtract(remainingProportion, pane.getProportion());
            }
         }
      }

      iterator = ((NetEnumerable)this).getEnumerator();

      // This paint loop applies no visibility test, unlike the first two passes.
      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         ((Pane)iterator.getCurrent()).paintAxes(state, context, origin.copy(), extent.copy());
      }

   }

   public AxisPaint.Underlying measurePanes(ChartHitTester paintContext, Bounds[] bounds, AxisPaint.Underlying flags) {
      // original is a snapshot of the caller's rectangles taken before any pane runs. paneBounds
      // is refilled from it for each pane, so every pane measures against the same starting
      // rectangles.
      Bounds[] original = Bounds.newArray(new Int32(bounds.length));
      Array.wrap((java.lang.Object)bounds).copyTo(Array.wrap((java.lang.Object)original), new Int32(0));
      Bounds[] paneBounds = Bounds.newArray(new Int32(bounds.length));
      AxisPaint.Underlying result = new AxisPaint.Underlying(0);
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         Pane pane = (Pane)iterator.getCurrent();
         Array.wrap((java.lang.Object)original).copyTo(Array.wrap((java.lang.Object)paneBounds), new Int32(0));
         // Flags from all panes are OR'd together; for example, panes returning 1 and 2 give 3.
         result = AxisPaint.Underlying.or(result, pane.paintAxesPhase(paintContext, paneBounds, flags.copy()));
         // Each pane's rectangles are merged into the caller's array, which is how the caller
         // receives the combined result.
         ChartDrawingHelper.mergeRectArrays(bounds, paneBounds);
      }

      return result;
   }

   public void updatePanes(ChartHitTester paintContext, Adornment presenter, Boolean flag) {
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         Pane pane = (Pane)iterator.getCurrent();
         // Every pane is painted in list order with the same presenter and flag.
         pane.paint(paintContext, presenter, flag.copy());
      }

   }

   /**
    * Uses the same snapshot-and-copy scheme as measurePanes. The first pane reporting a non-null
    * hit wins, and later panes are not tested. Only panes that missed have their rectangles merged
    * back. The method returns null when no pane hits or the list is empty.
    */
   public HitTarget hitTestPanes(ChartHitTester paintContext, Bounds[] bounds, Int32 x, Int32 y, Boolean flag) {
      Bounds[] original = Bounds.newArray(new Int32(bounds.length));
      Array.wrap((java.lang.Object)bounds).copyTo(Array.wrap((java.lang.Object)original), new Int32(0));
      Bounds[] paneBounds = Bounds.newArray(new Int32(bounds.length));
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
         Pane pane = (Pane)iterator.getCurrent();
         Array.wrap((java.lang.Object)original).copyTo(Array.wrap((java.lang.Object)paneBounds), new Int32(0));
         HitTarget hit = pane.hitTest(paintContext, paneBounds, x.copy(), y.copy(), flag.copy());
         if (Object.notEqual(hit, (HitTarget)null).mValue) {
            return hit;
         }

         ChartDrawingHelper.mergeRectArrays(bounds, paneBounds);
      }

      return (HitTarget)null;
   }

   /**
    * Returns a tracker only when the point is inside the owner's client rectangle, outside every
    * pane, and in the gap before some pane that has a predecessor. Hitting a pane ends the search
    * with null.
    */
   public SplitterTracker findNeighbour(Int32 x, Int32 y) {
      Debug.assertTrue(Object.notEqual(super.getOwner(), (ChartHost2)null).copy());
      if (Boolean.not(super.getOwner().getScaleInfo().clientRect.containsPoint(x.copy(), y.copy())).mValue) {
         return (SplitterTracker)null;
      } else {
         // The orientation comes from the owner's scale-info clustered flag. It picks which of the
         // two gap tests below applies.
         Boolean vertical = super.getOwner().getScaleInfo().clustered.copy();
         Pane previous = (Pane)null;
         Enumerator iterator = ((NetEnumerable)this).getEnumerator();

         while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
            Pane pane = (Pane)iterator.getCurrent();
            Bounds bounds = pane.getPaneBounds().copy();
            if (bounds.contains(x.copy(), y.copy()).mValue) {
               return (SplitterTracker)null;
            }

            // The point lies in the gap between the previous pane and this one
            if (Pane.notEqual(previous, (Pane)null).mValue && (new Boolean(Boolean.not(vertical).mValue && (new Boolean(Int32.greaterThan(bounds.getY(), y).mValue && Int32.greaterThan(x, bounds.getX()).mValue && Int32.lessThan(x, bounds.getRight()).mValue)).mValue).mValue || (new Boolean(vertical.mValue && (new Boolean(Int32.lessThan(bounds.getX(), x).mValue && Int32.greaterThan(y, bounds.getY()).mValue && Int32.lessThan(y, bounds.getBottom()).mValue)).mValue)).mValue)) {
               // The tracker pairs the pane before the gap with the pane after it, in list order.
               return new SplitterTracker(previous, pane, vertical.copy());
            }

            previous = pane;
         }

         return (SplitterTracker)null;
      }
   }

   @Override
   public String toNetString() {
      return new String("Panes");
   }

   /**
    * Returns the first pane in list order whose bounds contain the point, or null if none does.
    */
   public Pane findPane(Int32 x, Int32 y) {
      Enumerator iterator = ((NetEnumerable)this).getEnumerator();

      Pane pane;
      do {
         if (!Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
            return (Pane)null;
         }

         pane = (Pane)iterator.getCurrent();
      } while(!pane.getPaneBounds().contains(x.copy(), y.copy()).mValue);

      return pane;
   }

   // The first pane always stays in the collection
   public void Clear() {
      Pane firstPane = this.getItemPane(new Int32(0));
      // The first pane is re-added through the base Add, so this class's slot-0 rule is bypassed.
      super.clearItems();
      super.Add(firstPane);
   }

   public void removeAll() { Clear(); }

   @Override
   public void removeAt(Int32 index) {
      // Requests to remove index 0 are silently ignored.
      if (Int32.notEqual(index, new Int32(0)).mValue) {
         super.removeAt(index.copy());
      }

   }

   /**
    * Each pane goes through Add in array order, so a pane reporting index 0 overwrites slot 0
    * rather than being appended.
    */
   public void addAll(Pane[] panes) {
      Pane[] items = panes;
      int count = panes.length;

      for(int index = 0; index < count; ++index) {
         Pane pane = items[index];
         this.Add(pane);
      }

   }

   // A pane with index 0 replaces the first pane instead of being appended
   public void Add(Pane pane) {
      if (Int32.notEqual(pane.getIndex(), new Int32(0)).mValue) {
         super.Add(pane);
      } else {
         // Slot 0 is overwritten and the list length does not change.
         super.setItemObject(new Int32(0), pane);
      }

   }

   /**
    * An insert at 0 becomes an insert at 1; for example, insertPane(0, p) places p right after the
    * first pane. Other indices pass through unchanged.
    */
   public void insertPane(Int32 index, Pane pane) {
      if (Int32.areEqual(index, new Int32(0)).mValue) {
         index = new Int32(1);
      }

      super.insertItem(index.copy(), pane);
   }

   public void insertPanes(Pane[] panes, Int32 index) {
      // An insertion at 0 is moved to 1 so the first pane keeps its position, as in insertPane.
      if (Int32.areEqual(index, new Int32(0)).mValue) {
         index = new Int32(1);
      }

      // The panes are inserted as one block starting at the adjusted index.
      super.insertArray((Object[])panes, index.copy());
   }

   /**
    * A pane reporting index 0 is never removed, matching removeAt.
    */
   public void removePane(Pane pane) {
      if (Int32.notEqual(pane.getIndex(), new Int32(0)).mValue) {
         super.removeItem(pane);
      }

   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   /**
    * Carries the inputs of layoutPanes. bounds holds the caller's own object, so changes made by
    * layoutPanes reach the caller; repaintFlags are copied into a fresh value.
    */
   public static class LayoutContext {
      public RenderState sourceContext;
      public BorderOwner targetContext;
      public RepaintFlags.Underlying repaintFlags;
      public Bounds bounds;

      public LayoutContext(RenderState sourceContext, BorderOwner targetContext, RepaintFlags.Underlying repaintFlags, Bounds bounds) {
         this.sourceContext = (RenderState)null;
         this.targetContext = (BorderOwner)null;
         this.repaintFlags = new RepaintFlags.Underlying();
         this.bounds = new Bounds();
         this.sourceContext = sourceContext;
         this.targetContext = targetContext;
         this.repaintFlags.copyFrom(repaintFlags);
         this.bounds = bounds;
      }
   }

   /**
    * The stream holds a single zero byte and none of this class's state; readObject consumes
    * exactly that byte.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.write(0);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int i = 0;
      stream.readByte();
   }
}
