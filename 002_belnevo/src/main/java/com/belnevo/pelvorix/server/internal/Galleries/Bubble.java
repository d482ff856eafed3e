/*
 * Draws each data point as a circle whose radius grows with the point's value, relative to a
 * maximum read from the data source. Three persisted settings (maximum bubble size, a
 * VectorBubbleValue template and the UseArea switch) live in fields and are tracked by a
 * PropertyManager under indices 0, 1 and 2, the order of propertyNames. Setters validate through
 * the manager and then notify the host through setActiveIndex. Several paths cast the host to
 * Chart and use it without a null check, so setAmbient has to run before they are called:
 * getItemId, measureLabels and legend enumeration. buildLogicalItems draws either through a lazily
 * cached DataTemplate or through the renderer's 3D engine, and legend items come from a lazy
 * enumerator that visits visible series attributes with a stride of getItemCount.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs2;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.SampleGenerator;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.SeriesAttributesCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ThreadInfo;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

public final class Bubble extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, ILegendBoxItemCollection, IGalleryDefaults, IGalleryType, ILegendItemCollection, IRequiresAmbient, IPersistable, IPropertyManagerContainer
{

   /**
    * Host chart, null until setAmbient; isLegendReversed, getItemId, measureLabels and
    * LegendItemEnumerator.moveNext all cast it to Chart.
    */
   private IAmbient ambient;
   /**
    * Same value the constructor and resetMaximumBubbleSize pass as the maximum size default.
    */
   private static final int DEFAULT_MAXIMUM_BUBBLE_SIZE = 20;

   /**
    * Defaults are maximum size 20, template preset 1 and UseArea false. They are written straight
    * to the fields, so no invalidate call goes out, and the ambient is null at this point anyway.
    */
   public Bubble()
   {
      this.ambient = null;
      this.dataTemplate = null;
      this.maximumBubbleSize = 0;
      this.templateValue = null;
      this.useArea = false;
      this.properties = new PropertyManager();
      // Registration order fixes the indices that validateValue, shouldRead, shouldWrite, isSet
      // and resetValue use below. propertyNames and PropertyIndex must stay in step.
      this.properties.register(Bubble.propertyNames, new int[0]);
      this.templateValue = VectorBubbleValue.ofPreset(1);
      this.maximumBubbleSize = 20;
   }

   /**
    * The legend is reported as disabled for this gallery in every case.
    */
   public boolean isLegendEnabled()
   {
      return false;
   }

   /**
    * True only when all of these hold: a host is set, its point descriptor names this very
    * instance as the gallery type, multiple colors are off, and the legend item attributes for the
    * series list are visible.
    */
   public boolean isLegendReversed()
   {
      Chart chart = (Chart) this.ambient;
      return chart != null && this.ambient.getPointDescriptor().galleryType == this && !chart.getGlobalAttributes().isMultipleColors() && chart.getLegendBox().getItemAttributes().getAttributes(chart.getSeriesList()).isVisible();
   }

   /**
    * Cache for getDataTemplate, built from templateValue on first use. setTemplateValue and
    * readProperties clear it so the next call rebuilds it.
    */
   private DataTemplate dataTemplate;
   /**
    * With ratio 1 the radius is maximumBubbleSize * diagonal / 200 + 1. At the default 20 the
    * diameter is about 20 percent of the diagonal.
    */
   private int maximumBubbleSize;
   private VectorBubbleValue templateValue;

   /**
    * Returns null unless templateValue is non-null, its preset is not 0 and its template text is
    * non-empty. Otherwise it builds the DataTemplate once, with a locator naming LogicalItemUtils
    * and ParseVectorKey, and reuses the cached instance afterwards.
    */
   private DataTemplate getDataTemplate()
   {
      return this.templateValue != null && VectorBubbleValue.presetOf(this.templateValue) != 0 && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.templateValue.getTemplate()) ? this.dataTemplate == null ? (this.dataTemplate = new DataTemplate(this.templateValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"))) : this.dataTemplate : null;
   }

   public int getMaximumBubbleSize()
   {
      return this.maximumBubbleSize;
   }

   /**
    * The value is validated under property index 0 and then the host is notified.
    */
   public void setMaximumBubbleSize(int i_value)
   {
      this.maximumBubbleSize = (Integer) this.properties.validateValue(Integer.valueOf(i_value), 0);
      this.invalidate();
   }

   public VectorBubbleValue getTemplateValue()
   {
      return this.templateValue;
   }

   /**
    * Dropping the cache makes getDataTemplate rebuild from the new template. The host is notified
    * with a different active index than invalidate sends.
    */
   public void setTemplateValue(VectorBubbleValue i_value)
   {
      this.templateValue = (VectorBubbleValue) this.properties.validateValue(i_value, 1);
      this.dataTemplate = null;
      if (this.ambient != null)
         this.ambient.setActiveIndex(16777264);
   }

   public boolean isUseArea()
   {
      return this.useArea;
   }

   /**
    * The value is validated under property index 2 and then the host is notified.
    */
   public void setUseArea(boolean i_value)
   {
      this.useArea = (Boolean) this.properties.validateValue(Boolean.valueOf(i_value), 2);
      this.invalidate();
   }

   /**
    * Looks up the template attribute whose AttributeCode matches i_index. Gives null when there is
    * no active template.
    */
   public com.belnevo.sfxnet.System.Object getDefaultValue(int i_index)
   {
      return this.getDataTemplate() == null ? null : this.getDataTemplate().getAttribute(AttributeCode.Underlying.fromValue(i_index));
   }

   /**
    * Gives null when there is no active template, otherwise the template's attribute enumerator.
    */
   public Enumerator getDefaultEnumerator()
   {
      return (Enumerator) (this.getDataTemplate() == null ? null : (com.belnevo.sfxnet.System.Object) this.getDataTemplate().getAttributeEnumerator());
   }

   /**
    * A new SampleGenerator is made only for initialize state 0. Any other state yields null.
    */
   public com.belnevo.sfxnet.System.Object createGalleryValue(int i_index, int i_initializeState, com.belnevo.sfxnet.System.Object i_lastSelectedValue, PaintContext i_renderer)
   {
      return i_initializeState != 0 ? null : new SampleGenerator();
   }

   /**
    * The constant 2 is the stride used by measureLabels and the legend enumerator. With 6 series
    * attributes, only indices 0, 2 and 4 are considered.
    */
   public int getItemCount(int i_repeat)
   {
      return 2;
   }

   /**
    * Starts from a fixed base id and ORs in one more flag when the chart is not in multiple-colors
    * mode.
    */
   public long getItemId(int i_pointindex)
   {
      long l = 4296021536L;
      if (!((Chart) this.ambient).getGlobalAttributes().isMultipleColors())
         l |= 1073741824L;

      return l;
   }

   /**
    * Walks row 0 of io_points up to its end marker, computes a radius for each item from its value
    * and its element bounds, and draws it at the item's left/bottom position.
    */
   public void buildLogicalItems(PaintContext i_renderer, ElementAttributes[] i_rootStates, LogicalItem[][] io_points)
   {
      // A negative frameCount starts at row 1, otherwise at row 0. The value row is i_start +
      // frameCount: frameCount 1 uses rows 0 and 1, while frameCount -1 uses rows 1 and 0.
      int i_start = i_renderer.frameCount < 0 ? 1 : 0;
      int i_count = i_renderer.frameCount;
      int i_elementstart = i_rootStates[i_start].sortIndex;
      int i_elementend = i_rootStates[i_start + i_count].sortIndex;

      IDataElement i_data = i_renderer.plotContext.dataSource.getElement();
      double d_seriesmin = 0.0D;
      // The series maximum is the value at the end element's own length index. The minimum is
      // fixed at 0, so the ratio reduces to size divided by maximum.
      double d_seriesmax = i_data.getValueAt(i_elementend, i_data.getLength(i_elementend));

      int i = 0;
      // The loop ends at the end of row 0, at an end marker, or once the renderer reports the
      // current item as inside the element range.
      while (i < io_points[0].length && !io_points[0][i].isItemsEndMarker())
      {
         ElementAttributes states1 = i_renderer.findItem(i_rootStates[i_start], io_points[i_start][i].index);
         // The value comes from the value row and becomes 0 when hidden, which gives the smallest
         // radius of 1.
         double d_size = ChartDateValue.zeroIfHidden(io_points[i_start + i_count][i].ratio);
         // The diagonal of the item's bounds is truncated to an int, so 300 by 400 bounds give
         // 500.
         int i_diagonal = (int) MathHelper.sqrt((double) states1.bounds.getWidth() * states1.bounds.getWidth() + (double) states1.bounds.getHeight() * states1.bounds.getHeight());
         // Worked example with size 50, maximum 200, diagonal 500 and maximumBubbleSize 20. The
         // ratio is 0.25 and the radius is (int)(0.25 * 50) + 1 = 13. With UseArea the ratio
         // becomes 0.5 and the radius 26.
         double d_ratio = (d_size - d_seriesmin) / (d_seriesmax - d_seriesmin);
         // With UseArea the radius follows the square root of the ratio, so the area grows with the value.
         if (this.useArea)
            d_ratio = MathHelper.sqrt(d_ratio);

         // radius grows with the value's share of the series maximum and the plot diagonal
         int i_radius = (int) (d_ratio * (this.maximumBubbleSize * i_diagonal / 200.0D)) + 1;
         Point3D point3d = new Point3D();
         point3d.x = io_points[i_start][i].left;
         point3d.y = io_points[i_start][i].bottom;
         // The depth is the item's order plus half its point count, using integer division.
         point3d.z = io_points[i_start][i].order + io_points[i_start][i].pointCount / 2;
         // The scroll position is set for this item before either drawing path runs.
         i_renderer.setScrollPos(i_elementstart, io_points[i_start][i].index);

         // The template path is taken only when not dragging, a data template is available and
         // item flag 256 is clear. Otherwise the 3D engine draws the bubble.
         if (!i_renderer.isDragging && this.getDataTemplate() != null && !i_renderer.hasItemFlag(256))
         {
            DataTemplate template = this.getDataTemplate();

            // The square is centred on the point with side 2 * radius, so a radius of 13 gives a
            // 26 by 26 box.
            RectangleF bounds = new RectangleF(point3d.x - i_radius, point3d.y - i_radius, i_radius * 2, i_radius * 2);
            if (i_radius > 0)
            {
               // Each template node is filled from the item's states and a clone of the row 0
               // item, so the template does not receive the live item.
               Enumerator iterator = ((Enumerable) template.getNodes()).getEnumerator();

               while (iterator.moveNext().mValue)
               {
                  LogicalNode expression = (LogicalNode) (Object) iterator.getCurrent();
                  LogicalItemUtils.fillProperty(template, expression, i_renderer, states1, io_points[0][i].cloneItem());
               }

               // Opacity stays full unless the renderer's highlight index is 2, in which case it
               // drops to a quarter.
               float f = 1.0F;

               if (i_renderer.highlightIndex == 2)
                  f = 0.25F;

               // The bounds are rounded to an integer rectangle and turned back into floats before
               // the template is drawn.
               template.draw(i_renderer.graphics, RectangleF.fromRectangle(bounds.toRectangle()), f, 2);
            }
         }
         else
         {
            // The engine is first given the brush, fill color and border effect, and then draws a
            // marker of the same radius at a copy of the point.
            Brush brush = i_renderer.getItemBrush(states1);
            Pen pen = i_renderer.getItemPen(states1);
            i_renderer.engine3D.drawBrushColor(i_renderer.graphics, brush, states1.fillColor.getColor(), states1.borderEffect);
            i_renderer.engine3D.drawMarker(i_renderer.graphics, point3d.cloneValue(), i_radius, brush, pen);
         }

         if (!i_renderer.isInside(i_elementstart, io_points[i_start][i].index))
            i++;
         else
            break;

      }

   }

   public boolean buildLegend(Chart i_chart, int i_repeat, HighlightEventArgs2 i_args)
   {
      return false;
   }

   /**
    * The enumerator starts in state -2, so the first getEnumerator call on the creating thread
    * returns this same object. i_compact is stored as the reversed flag.
    */
   public com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItem> getLegendItems(boolean i_compact, boolean i_visibleonly, boolean i_showhidden)
   {
      Bubble.LegendItemEnumerator enumerator = new Bubble.LegendItemEnumerator(-2);
      enumerator.owner = this;
      enumerator.reversed = i_compact;
      enumerator.visibleOnly = i_visibleonly;
      enumerator.showHidden = i_showhidden;
      return enumerator;
   }

   /**
    * Measures the legend title of each visible series attribute at stride getItemCount and keeps
    * the largest width and largest height. The returned Size carries them in that order, and is 0
    * by 0 when nothing is visible.
    */
   public Size measureLabels(ILegendItemCollection.LegendMeasureArgs io_args)
   {
      io_args.size.assign(Size.Empty);
      io_args.visible = true;
      int i_maxheight = 0;
      int i_maxwidth = 0;

      int i_repeat = ((IGalleryType) this).getItemCount(0);

      // The host must be a Chart here; there is no null check.
      SeriesAttributesCollection seriesAttrs = ((Chart) this.ambient).getSeriesAttributes();
      for (int i = 0; i < seriesAttrs.getCount(); i += i_repeat)
      {
         if (!((SeriesAttributes) seriesAttrs.getItem(i)).isVisible())
            continue;

         String label = ((ILegendItem) seriesAttrs.getItem(i)).getLegendTitle();
         Size size = io_args.graphics.measureString(label, io_args.font, 0, false).getBounds().getSize();
         if (size.getWidth() > i_maxheight)
            i_maxheight = size.getWidth();

         if (size.getHeight() > i_maxwidth)
            i_maxwidth = size.getHeight();
      }

      return new Size(i_maxheight, i_maxwidth);
   }

   public void setAmbient(IAmbient i_ambient)
   {
      this.ambient = i_ambient;
   }

   private PropertyManager properties;
   private boolean useArea;

   /**
    * Builds a one-slot state holding templateValue under index 1 when it implements
    * IPropertyManagerContainer, or null otherwise. Load, save, visit and insert use it to reach
    * the template's own properties.
    */
   private PropertyManager.PropertyState buildPersistState()
   {
      PropertyManager.PropertyState state1 = new PropertyManager.PropertyState(1);
      state1.add(this.templateValue instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) this.templateValue : null, 1);
      return state1;
   }

   /**
    * Reads each property only when shouldRead allows its index. When reader style bit 1 is clear,
    * a property that was not read is reset to its default. UseArea is read only from version 27
    * on.
    */
   private void readProperties(IPersistReader i_reader)
   {
      boolean flag = false;

      if (flag)
         return;

      this.properties.beginRead(i_reader);
      boolean flag1 = (i_reader.getStyle() & 2) != 0;
      boolean flag2 = (i_reader.getStyle() & 1) == 0;
      boolean flag3 = false;
      if (this.properties.shouldRead(i_reader, 0))
      {
         // A read that fails leaves the field unchanged; 0 is just the holder's initial value.
         IPersistReader.IntProperty propertyInt1 = new IPersistReader.IntProperty("MaximumBubbleSize", 0);
         flag3 = i_reader.read(propertyInt1);
         int i = propertyInt1.value;
         if (flag3)
            this.maximumBubbleSize = (Integer) this.properties.validateValue(Integer.valueOf(i), 0);

      }

      // Example: with style 0 and no MaximumBubbleSize entry, the size resets to 20 and the host
      // is notified.
      if (flag2 && !flag3)
         this.resetMaximumBubbleSize();

      boolean flag4 = false;
      if (this.properties.shouldRead(i_reader, 1))
      {
         // The holder is seeded with the current template, and its loaded flag reports whether a
         // value was actually read.
         IPersistReader.ObjectProperty objectProperty1 = new IPersistReader.ObjectProperty("Template", this.templateValue, Type.of(VectorBubbleValue.class), flag4);
         com.belnevo.sfxnet.System.Object obj = i_reader.read(objectProperty1);
         flag4 = objectProperty1.loaded;
         VectorBubbleValue value = (VectorBubbleValue) obj;

         if (flag4)
            this.templateValue = (VectorBubbleValue) this.properties.validateValue(value, 1);
      }

      // A missing Template is reset to preset 1 through resetValue under index 1.
      if (flag2 && !flag4)
         this.templateValue = (VectorBubbleValue) this.properties.resetValue(1, VectorBubbleValue.ofPreset(1));
      // The cache is cleared whether or not anything was read, so a template that was read is
      // rebuilt on next use.
      this.dataTemplate = null;

      // Streams older than version 27 leave useArea at its current value.
      if (i_reader.getVersion() >= 27)
      {
         boolean flag5 = false;
         if (this.properties.shouldRead(i_reader, 2))
         {
            IPersistReader.BooleanProperty boolProperty1 = new IPersistReader.BooleanProperty("UseArea", false);
            flag5 = i_reader.read(boolProperty1);
            boolean flag6 = boolProperty1.value;

            if (flag5)
               this.useArea = (Boolean) this.properties.validateValue(Boolean.valueOf(flag6), 2);

         }

         if (flag2 && !flag5)
            this.resetUseArea();

      }
   }

   /**
    * Restores the nested template's properties from this manager through the one-slot persist
    * state.
    */
   private void loadProperties()
   {
      this.buildPersistState().restore(this.properties);
   }

   /**
    * Does nothing while no host is attached.
    */
   private void invalidate()
   {
      if (this.ambient != null)
         this.ambient.setActiveIndex(16777248);

   }

   /**
    * Stores the nested template's properties into this manager through the one-slot persist state.
    */
   private void saveProperties()
   {
      this.buildPersistState().store(this.properties);
   }

   /**
    * Index 0 is reset with the default 20 and then the host is notified.
    */
   public void resetMaximumBubbleSize()
   {
      this.maximumBubbleSize = (Integer) this.properties.resetValue(0, Integer.valueOf(20));
      this.invalidate();
   }

   /**
    * Index 2 is reset with the default false and then the host is notified.
    */
   public void resetUseArea()
   {
      this.useArea = (Boolean) this.properties.resetValue(2, Boolean.valueOf(false));
      this.invalidate();
   }

   /**
    * Visits this node at its own level and clears both flags. It then visits the nested template
    * one level deeper at index 0 and takes back the batch visit's modified and complete results as
    * changed and dirty.
    */
   private void applyPropertyState(Bubble.PropertyState io_propertyNode)
   {
      this.properties.visit(io_propertyNode.node, io_propertyNode.level, io_propertyNode.index);
      io_propertyNode.dirty = false;
      io_propertyNode.changed = io_propertyNode.dirty;
      PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.properties, io_propertyNode.node, io_propertyNode.level + 1, 0, io_propertyNode.wasSet, io_propertyNode.changed, io_propertyNode.dirty);
      this.buildPersistState().visit(visit);
      io_propertyNode.changed = visit.modified;
      io_propertyNode.dirty = visit.complete;
   }

   /**
    * Inserts this item at i_level, then inserts the nested template at i_level + 1, index 0.
    */
   private void applyItemState(ChartItem i_item, int i_level, int i_index, boolean i_force)
   {
      this.properties.insert(i_item, i_level, i_index);
      this.buildPersistState().insert(this.properties, i_item, i_level + 1, 0, i_force);
   }

   /**
    * Each property is written only when shouldWrite allows its index. The names match those
    * readProperties looks for.
    */
   private void writeProperties(IPersistWriter i_writer)
   {
      boolean flag = false;

      if (flag)
         return;

      this.properties.beginWrite(i_writer);
      boolean flag1 = (i_writer.getStyle() & 2) != 0;

      if (this.properties.shouldWrite(i_writer, 0))
         i_writer.writeInt("MaximumBubbleSize", this.maximumBubbleSize);

      if (this.properties.shouldWrite(i_writer, 1))
         i_writer.writeObject("Template", this.templateValue, Type.of(VectorBubbleValue.class));

      if (this.properties.shouldWrite(i_writer, 2))
         i_writer.writeBoolean("UseArea", this.useArea);

   }

   private boolean isMaximumSizeSet()
   {
      return this.properties.isSet(0);
   }

   private boolean isUseAreaSet()
   {
      return this.properties.isSet(2);
   }

   public void read(IPersistReader i_reader)
   {
      this.readProperties(i_reader);
   }

   public void write(IPersistWriter i_writer)
   {
      this.writeProperties(i_writer);
   }

   public void onLoad()
   {
      this.loadProperties();
   }

   public void onSave()
   {
      this.saveProperties();
   }

   /**
    * Replaces the manager with a new one, without the register call the constructor makes.
    */
   public void initValueFields()
   {
      this.properties = new PropertyManager();
   }

   /**
    * Moves the arguments into a PropertyState, applies it, and copies the changed and dirty
    * results back into io_args.
    */
   public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs io_args)
   {
      Bubble.PropertyState state = new Bubble.PropertyState(io_args.node, io_args.level, io_args.index, io_args.recursive, io_args.modified, io_args.complete);
      this.applyPropertyState(state);
      io_args.modified = state.changed;
      io_args.complete = state.dirty;
   }

   public void loadData(ChartItem i_item, int i_level, int i_index, boolean i_force)
   {
      this.applyItemState(i_item, i_level, i_index, i_force);
   }

   @Override
   public String ToString()
   {
      return "Bubble";
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
   {
      super._shallowCopyFrom((Bubble) source);
      this.ambient = ((Bubble) source).ambient;
      this.dataTemplate = ((Bubble) source).dataTemplate;
      this.maximumBubbleSize = ((Bubble) source).maximumBubbleSize;
      this.templateValue = ((Bubble) source).templateValue;
      this.useArea = ((Bubble) source).useArea;
      this.properties.copyFrom(((Bubble) source).properties);
      return this;
   }

   @Override
   public void _initializeValueTypeFields()
   {
      super._initializeValueTypeFields();
      this.initValueFields();
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms_8();
   }

   /**
    * The position of each name is its property index (0, 1, 2) as used in the literal index
    * arguments throughout this class.
    */
   private static String[] propertyNames = null;

   static
   {
      Bubble.propertyNames = new String[]{"MaximumBubbleSize", "Template", "UseArea"};
   }

   /**
    * Names for the property indices 0 to 2 that match propertyNames.
    */
   static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
   {

      public static final int VALUE_MAXIMUM_SIZE = 0;
      public static final int VALUE_TEMPLATE = 1;
      public static final int VALUE_USE_AREA = 2;

      private PropertyIndex()
      {
      }

      public static Assembly GetAssembly()
      {
         return new PelvoRix_WebForms_8();
      }
   }

   /**
    * Acts as both the enumerable and its enumerator. State -2 means a fresh enumerable, 0 ready to
    * start, 1 just yielded an item, and -1 running or finished.
    */
   static final class LegendItemEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItem>, com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<ILegendItem>, Disposable
   {

      private int state;
      private ILegendItem current;
      public boolean visibleOnly;
      public boolean showHidden;
      public boolean reversed;
      public Bubble owner;
      private int personalizeStamp;
      public int index;
      public int step;
      public SeriesAttributesCollection series;
      public boolean visibleOnlyCopy;
      public boolean showHiddenCopy;
      public boolean inverted;

      public ILegendItem getCurrentItem()
      {
         return this.current;
      }

      public ILegendItem getCurrent()
      {
         return this.current;
      }

      /**
       * Reuses this object only on its creating thread and only while it is still in state -2.
       * Otherwise it makes a new enumerator in state 0 with the same owner. In both cases the
       * filter flags are copied into the enumerator's own fields.
       */
      public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<ILegendItem> getTypedEnumerator()
      {
         Bubble.LegendItemEnumerator enumerator = null;
         if (ThreadInfo.current().getId() == this.personalizeStamp && this.state == -2)
         {
            this.state = 0;
            enumerator = this;
         }
         else
         {
            enumerator = new Bubble.LegendItemEnumerator(0);
            enumerator.owner = this.owner;
         }

         enumerator.inverted = this.reversed;
         enumerator.visibleOnlyCopy = this.visibleOnly;
         enumerator.showHiddenCopy = this.showHidden;
         return enumerator;
      }

      public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<ILegendItem> getEnumerator()
      {
         return this.getTypedEnumerator();
      }

      /**
       * State 0 loads the stride, the owner's series attributes and index 0. State 1 resumes by
       * advancing the index by the stride. Hidden entries are skipped. Example with stride 2, five
       * entries and entry 2 hidden: it yields entries 0 and 4, then returns false, and keeps
       * returning false because the state stays -1.
       */
      public boolean moveNext()
      {
         boolean flag;
         switch (this.state)
         {
            case 0:
               this.state = -1;
               this.step = ((IGalleryType) this.owner).getItemCount(0);
               this.series = ((Chart) this.owner.ambient).getSeriesAttributes();
               this.index = 0;
               flag = true;
               break;
            case 1:
               this.state = -1;
               flag = false;
               break;
            default:
               return false;
         }
         while (true)
         {
            if (flag)
            {
               if (this.index < this.series.getCount())
               {
                  if (!((SeriesAttributes) this.series.getItem(this.index)).isVisible())
                  {
                     flag = false;
                     continue;
                  }
                  this.current = (ILegendItem) this.series.getItem(this.index);
                  this.state = 1;
                  return true;
               }
               break;
            }
            this.index += this.step;
            flag = true;
         }
         return false;
      }

      /**
       * Restarting is not supported; a new enumerator has to be obtained instead.
       */
      public void reset()
      {
         throw new NotSupportedException();
      }

      public void dispose()
      {
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
      {
         super._shallowCopyFrom((LegendItemEnumerator) source);
         this.state = ((LegendItemEnumerator) source).state;
         this.current = ((LegendItemEnumerator) source).current;
         this.visibleOnly = ((LegendItemEnumerator) source).visibleOnly;
         this.showHidden = ((LegendItemEnumerator) source).showHidden;
         this.reversed = ((LegendItemEnumerator) source).reversed;
         this.owner = ((LegendItemEnumerator) source).owner;
         this.personalizeStamp = ((LegendItemEnumerator) source).personalizeStamp;
         this.index = ((LegendItemEnumerator) source).index;
         this.step = ((LegendItemEnumerator) source).step;
         this.series = ((LegendItemEnumerator) source).series;
         this.visibleOnlyCopy = ((LegendItemEnumerator) source).visibleOnlyCopy;
         this.showHiddenCopy = ((LegendItemEnumerator) source).showHiddenCopy;
         this.inverted = ((LegendItemEnumerator) source).inverted;
         return this;
      }

      public Object getTypedCurrent()
      {
         return this.getCurrentItem();
      }

      /**
       * Records the creating thread's id, which getTypedEnumerator compares before it reuses this
       * instance.
       */
      public LegendItemEnumerator(int i_state)
      {
         this.state = 0;
         this.current = null;
         this.visibleOnly = false;
         this.showHidden = false;
         this.reversed = false;
         this.owner = null;
         this.personalizeStamp = 0;
         this.index = 0;
         this.step = 0;
         this.series = null;
         this.visibleOnlyCopy = false;
         this.showHiddenCopy = false;
         this.inverted = false;
         this.state = i_state;
         this.personalizeStamp = ThreadInfo.current().getId();
      }
   }

   /**
    * Carries the node, level, index and result flags between applyProperties and
    * applyPropertyState.
    */
   static class PropertyState
   {

      private PropertyState(DataItem i_node, int i_level, int i_index, boolean i_wasSet, boolean i_changed, boolean i_dirty)
      {
         this.node = null;
         this.level = 0;
         this.index = 0;
         this.wasSet = false;
         this.changed = false;
         this.dirty = false;
         this.node = i_node;
         this.level = i_level;
         this.index = i_index;
         this.wasSet = i_wasSet;
         this.changed = i_changed;
         this.dirty = i_dirty;
      }

      public boolean isChanged()
      {
         return this.changed;
      }

      public boolean isDirty()
      {
         return this.dirty;
      }

      public DataItem node;
      public int level;
      public int index;
      public boolean wasSet;
      public boolean changed;
      public boolean dirty;
   }
}
