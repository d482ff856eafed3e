/*
 * Keeps the ordered sections of one axis and works as a cursor that tells, for positions along the
 * axis, which section applies and how the line or label there is drawn. resetCursor starts a pass:
 * it clears the cursor, records the direction and asks for the base appearance to be captured from
 * the next context. nextSection then only moves forward through the items, so within one pass a
 * position below the current section start is treated as lying outside any section. Items stored
 * through setItem or insertItem go through attachSection, which binds the section to the axis, or
 * insertSection, which refreshes the ambient layout when the first item arrives.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class AxisSectionCollection extends LabelAwareCollection implements ILegendBoxItemCollection, ILegendItemCollection, IRequiresAmbient {
   private Axis axis;
   /**
    * The appearance holding the current section's overrides; it is released before nextSection
    * builds a new one.
    */
   private LineAppearance pendingState;
   /**
    * Start of currentSection in cursor coordinates, negated and swapped with the end for reversed
    * axes; negative infinity after resetCursor.
    */
   private double sectionStart;
   private AxisSection currentSection;
   private int sectionIndex;
   private double sectionEnd;
   private boolean needsInit;
   private boolean reversed;
   /**
    * Captured from the context on the first nextSection after resetCursor; each later rebuild
    * starts from a copy of it.
    */
   private LineAppearance baseState;

   public AxisSectionCollection() {
      this((IAmbient)null, (Axis)null);
   }

   public AxisSectionCollection(IAmbient ambient, Axis axis) {
      super(ambient, true, 32);
      this.axis = null;
      this.pendingState = null;
      this.sectionStart = 0.0D;
      this.currentSection = null;
      this.sectionIndex = 0;
      this.sectionEnd = 0.0D;
      this.needsInit = false;
      this.reversed = false;
      this.baseState = null;
      this.axis = axis;
   }

   public Axis getAxis() {
      return this.axis;
   }

   /**
    * Also gives the axis to every section already in the list.
    */
   public void setAxis(Axis axis) {
      this.axis = axis;
      IEnumerator enumerator = this.x();

      while(enumerator.MoveNext()) {
         ((AxisSection)enumerator.getGenericCurrent()).setAxis(axis);
      }

   }

   public boolean isLegendEnabled() {
      return false;
   }

   /**
    * True whenever the collection holds at least one item.
    */
   public boolean isLegendReversed() {
      return super.getCount() != 0;
   }

   public void releaseState(LineAppearance appearance) {
      if(this.pendingState != null) {
         this.pendingState.release();
      }

   }

   /**
    * Index -1 makes the first advance load item 0, and the infinite bounds make the first position
    * fall past sectionEnd so the cursor advances.
    */
   public void resetCursor(boolean reversed) {
      this.sectionIndex = -1;
      this.sectionStart = this.sectionEnd = Double.NEGATIVE_INFINITY;
      this.currentSection = null;
      this.reversed = reversed;
      this.needsInit = true;
   }

   public boolean buildLegend(Chart chart, int index, HighlightEventArgs2 args) {
      return ((AxisSection)super.getItem(index)).isHighlightedBy(chart, (PaintMark)null, args);
   }

   public IEnumerable<ILegendItem> getLegendItems(boolean reverse, boolean skipEmpty, boolean reserved) {
      // skipEmpty is captured in a closure object whose GetItems_b__0 is the filter predicate.
      _c__DisplayClass1 closure = new _c__DisplayClass1();
      closure.skipEmpty = skipEmpty;
      return Utils.whereWithPredicate(super.getItems(), reverse, new MethodDelegate(closure, "GetItems_b__0"));
   }

   public Size measureLabels(ILegendItemCollection.LegendMeasureArgs args) {
      // Clears the size in args, measures through the label overload with the args' graphics, font
      // and visible flag, and returns clipText as visible.
      args.size.h(Size.Empty);
      ILabelCollection.LabelMeasureArgs labelArgs = new ILabelCollection.LabelMeasureArgs(args.graphics, args.font, false, args.visible);
      Size size = this.measureLabels(labelArgs).clone();
      args.visible = labelArgs.clipText;
      return size;
   }

   protected void insertSection(int index, AxisSection section) {
      // The ambient layout is refreshed only when the first section goes into an empty collection
      // that has an ambient.
      if(super.getCount() == 0 && super.getAmbient() != null) {
         super.getAmbient().refreshLayout();
      }

      super.insertItem(index, section);
   }

   /**
    * Returns the first section boundary strictly inside (from, to), checking each section's from
    * value before its to value, or NaN if there is none; with a section from 10 to 20 and a range
    * from 5 to 15 it returns 10.
    */
   public double findSectionInRange(double from, double to) {
      IEnumerator enumerator = this.x();

      while(enumerator.MoveNext()) {
         AxisSection section = (AxisSection)enumerator.getGenericCurrent();
         if(section.getFromValue() > from && section.getFromValue() < to) {
            return section.getFromValue();
         }

         if(section.getToValue() > from && section.getToValue() < to) {
            return section.getToValue();
         }
      }

      return Double.NaN;
   }

   protected void attachSection(AxisSection section, int index) {
      if(section != null) {
         section.setAxis(this.axis);
      }

      super.setItem(section, index);
   }

   /**
    * Returns the current section only when the position is still inside the bounds already found;
    * otherwise it moves the cursor, rebuilds context.state and returns null.
    */
   public AxisSection nextSection(AxisSectionCollection.LayoutContext context) {
      int count = super.getCount();
      boolean inSection = true;
      int startIndex = 0;
      int endIndex = 0;
      if(this.needsInit) {
         this.baseState = context.state;
         this.needsInit = false;
      }

      if(this.reversed) {
         // The position is negated for reversed axes, and the caller sees this through the
         // context; the bounds below are negated and swapped, so a section from 10 to 20 spans -20
         // to -10.
         context.position = -context.position;
      }

      // A position before the current start lies outside every section.
      if(context.position < this.sectionStart) {
         inSection = false;
      } else {
         // Still inside the known bounds: the same section is returned and the appearance is not
         // rebuilt.
         if(context.position <= this.sectionEnd) {
            return this.currentSection;
         }

         // Advance the cursor until a section ends at or after the position
         while(context.position > this.sectionEnd) {
            // The last section has been passed, so the position lies beyond all sections.
            if(this.sectionIndex >= count - 1) {
               inSection = false;
               break;
            }

            ++this.sectionIndex;
            this.currentSection = (AxisSection)super.getItem(this.sectionIndex);
            this.sectionStart = this.reversed?-this.currentSection.getToValue():this.currentSection.getFromValue();
            double end = this.reversed?-this.currentSection.getFromValue():this.currentSection.getToValue();
            // The position falls in the gap before this section: the index steps back so the next
            // advance loads it again, and the new start makes lower positions take the early exit.
            if(context.position < this.sectionStart) {
               --this.sectionIndex;
               inSection = false;
               break;
            }

            this.sectionEnd = end;
         }
      }

      if(this.pendingState != null) {
         this.pendingState.release();
      }

      // Every call that gets here starts context.state from a fresh copy of baseState, so one
      // section's overrides never carry over to the next.
      context.state = this.baseState.copy();
      if(inSection && this.currentSection.isVisible()) {
         // Both indexes start at 0, are filled in by the section's hit test, and then index the
         // color resolution for the text and interlaced colors.
         AxisSection.HitTestArgs hitArgs = new AxisSection.HitTestArgs(context.paint, startIndex, endIndex);
         this.currentSection.applySectionState(hitArgs);
         startIndex = hitArgs.startIndex;
         endIndex = hitArgs.endIndex;
         context.paint.tracker.setCurrent(this.currentSection);
         this.pendingState = new LineAppearance();
         // The font style and text color overrides apply only when forLegend is set, and the font
         // is replaced only if its style differs.
         if(context.forLegend) {
            int style = this.currentSection.getFontStyle();
            if(style != context.state.font.getStyle()) {
               context.state.font = new Font(context.state.font.getName(), context.state.font.getSize(), style);
               this.pendingState.font = context.state.font;
            }

            Color color = this.currentSection.getTextColor().copyColor();
            if(!color.isEmptyColor()) {
               color.set(context.paint.resolveColor(color.copyColor(), endIndex));
               context.state.labelStyle = new TextElement(context.state.labelStyle, color.copyColor());
               this.pendingState.labelStyle = context.state.labelStyle;
            }
         }

         // Legend passes use the major grid line and others the minor one, both for visibility and
         // pen here and for the tick mark below.
         GridLine line = context.forLegend?this.currentSection.getGrids().getMajor():this.currentSection.getGrids().getMinor();
         context.state.visibleFlag = line.getVisible();
         if(context.state.visibleFlag) {
            context.state.pen = line.createPen(Color.Empty.copyColor());
            this.pendingState.pen = context.state.pen;
         }

         int tickMark = context.forLegend?this.currentSection.getGrids().getMajor().getTickMark():this.currentSection.getGrids().getMinor().getTickMark();
         // A tick mark of 0 leaves the base position unchanged.
         if(tickMark != 0) {
            context.state.position = tickMark;
         }

         // The interlaced color and flag are applied only when the section's grids report that an
         // interlaced color should be serialized.
         if(this.currentSection.getGrids().ShouldSerializeInterlacedColor()) {
            context.state.color.set(context.paint.resolveColor(this.currentSection.getGrids().getInterlacedColor().copyColor(), startIndex));
            context.state.showLabels = this.currentSection.getGrids().getInterlaced();
         }
      } else {
         // Outside any section, or in a hidden one, the tracker points back at the axis.
         context.paint.tracker.setCurrent(context.axis);
      }

      return null;
   }

   @Override
   public String ToString() {
      return "Sections";
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      super._shallowCopyFrom((AxisSectionCollection)source);
      this.axis = ((AxisSectionCollection)source).axis;
      // The cursor state, including pendingState and baseState, is shared with the source rather
      // than reset.
      this.pendingState = ((AxisSectionCollection)source).pendingState;
      this.sectionStart = ((AxisSectionCollection)source).sectionStart;
      this.currentSection = ((AxisSectionCollection)source).currentSection;
      this.sectionIndex = ((AxisSectionCollection)source).sectionIndex;
      this.sectionEnd = ((AxisSectionCollection)source).sectionEnd;
      this.needsInit = ((AxisSectionCollection)source).needsInit;
      this.reversed = ((AxisSectionCollection)source).reversed;
      this.baseState = ((AxisSectionCollection)source).baseState;
      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   @Override
   protected void setItem(Object item, int index) {
      // Every replaced item goes through attachSection, so it is bound to this collection's axis.
      this.attachSection((AxisSection)item, index);
   }

   @Override
   protected void insertItem(int index, Object item) {
      this.insertSection(index, (AxisSection)item);
   }

   /**
    * In and out argument for nextSection: position may come back negated, and state is replaced
    * whenever the cursor does not take the early exit.
    */
   public static class LayoutContext {
      public PaintMark paint = null;
      public Axis axis = null;
      public boolean forLegend = false;
      public double position = 0.0D;
      public LineAppearance state = null;

      public LayoutContext(PaintMark paint, Axis axis, boolean forLegend, double position, LineAppearance state) {
         this.paint = paint;
         this.axis = axis;
         this.forLegend = forLegend;
         this.position = position;
         this.state = state;
      }

      public LineAppearance getState() {
         return this.state;
      }
   }

   public static final class _c__DisplayClass1 extends com.belnevo.sfxnet.System.Object {
      public boolean skipEmpty = false;

      /**
       * Keeps every section when skipEmpty is false; otherwise only sections whose legend title is
       * non-empty.
       */
      public boolean GetItems_b__0(AxisSection section) {
         return !skipEmpty || !com.belnevo.sfxnet.System.String.isNullOrEmpty(((ILegendItem)section).getLegendTitle());
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
         super._shallowCopyFrom((_c__DisplayClass1)source);
         skipEmpty = ((_c__DisplayClass1)source).skipEmpty;
         return this;
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }
}
