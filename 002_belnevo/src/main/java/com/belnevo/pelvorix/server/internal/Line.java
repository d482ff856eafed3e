package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

/// <summary>
/// Attributes for line drawing.
/// </summary>
public class Line extends BaseAdornment implements IRequiresAmbient, IPersistable, IPropertyManagerContainer, ChangeListener {

   // class constants
   private static final int NO_SERIES_INDEX = -1;

   // instance variables
   private IAmbient ambient = null;
   private Color color = new Color();
   private int defaultWidth = 0;
   private int ambientColorIndex = 0;
   private int endCap = 0;
   private int seriesIndex = 0;
   private int startCap = 0;
   private int style = 0;
   private int width = 0;
   private PropertyManager propertyManager = new PropertyManager();

   // class constructor
   static {
      propertyNames = null;

      // The order of these names must match the PropertyIndex constants (Width 0 through
      // SeriesIndex 5). The manager is initialized with this array and then addressed by index.
      propertyNames = new String[] {"Width", "Color", "Style", "StartCap", "EndCap", "SeriesIndex"};
   }

   // constructors
   public Line() {
      super();
      propertyManager.initialize(Line.propertyNames, new int[] {});
      // This constructor leaves ambient null, so setAmbient must supply one before the Color
      // default is computed, because get_Color_b__0 dereferences it. Width stays 0 here, while
      // resetWidth would restore 1.
      seriesIndex = NO_SERIES_INDEX;
      defaultWidth = 1;
   }

   public Line(int ambientColorIndex) {
      this(ambientColorIndex, 1);
   }

   public Line(int ambientColorIndex, int defaultWidth) {
      // This chains with a null ambient and then overrides the default width of 1 set there, so
      // resetWidth later restores this value instead.
      this(null, ambientColorIndex);
      this.defaultWidth = defaultWidth;
      width = defaultWidth;
   }

   /**
    * The dummy parameter is never read. This overload takes a series index, while the two-argument
    * one takes an ambient colour index.
    */
   public Line(IAmbient owner, int seriesIndex, int dummy) {
      super();
      propertyManager.initialize(Line.propertyNames, new int[] {});
      // The field holds the sentinel before setSeriesIndex routes the real value through the
      // property manager. setSeriesIndex raises no change notification, and ambient is assigned
      // only afterwards.
      this.seriesIndex = NO_SERIES_INDEX;
      setSeriesIndex(seriesIndex);
      ambient = owner;
      defaultWidth = 1;
      width = defaultWidth;
   }

   public Line(IAmbient owner, int ambientColorIndex) {
      super();
      propertyManager.initialize(Line.propertyNames, new int[] {});
      seriesIndex = NO_SERIES_INDEX;
      ambient = owner;
      defaultWidth = 1;
      width = defaultWidth;
      this.ambientColorIndex = ambientColorIndex;
   }

   // public properties
   /// <summary>
   /// Gets the ambient object that will be queried for color information.
   /// </summary>
   public IAmbient getAmbient() {
      return ambient;
   }

   /// <summary>
   /// Gets or sets the Color of the Line.
   /// </summary>
   public Color getColor() {
      // The default getter is found by the name "get_Color_b__0", so that method must keep its
      // name and stay public. A copy of the field is passed, not the field itself.
      return (Color)(propertyManager.getValue(color.copy(), PropertyIndex.Color, new PropertyManager.ValueGetter(this, "get_Color_b__0")));
   }

   /// <summary>
   /// Gets or sets the Color of the Line.
   /// </summary>
   public void setColor(Color value) {
      {
         // The incoming colour is copied and the result assigned into the existing field, so later
         // changes to value do not reach this Line. A null value fails at value.copy().
         color.assign((Color)(propertyManager.setValue(value.copy(), PropertyIndex.Color)));
         notifyChanged();
      }
   }

   /// <summary>
   /// Gets the default stroke style of the line.
   /// </summary>
   protected int defaultStyle() {
      // Subclasses may override this; resetStyle uses it as the Style reset value.
      return getLineMode();
   }

   /// <summary>
   /// Gets the line cap used for the ending point of the line.
   /// </summary>
   public int getEndCap() {
      return endCap;
   }

   /// <summary>
   /// Sets the line cap used for the ending point of the line.
   /// </summary>
   public void setEndCap(int value) {
      {
         endCap = (Integer)(propertyManager.setValue(value, PropertyIndex.EndCap));
         notifyChanged();
      }
   }

   /// <summary>
   /// Gets the index of the series whose color the ambient supplies.
   /// </summary>
   private int getSeriesIndex() {
      return seriesIndex;
   }

   /// <summary>
   /// Sets the index of the series whose color the ambient supplies.
   /// </summary>
   private void setSeriesIndex(int value) {
      // 5 is PropertyIndex.SeriesIndex. Unlike the public setters, this raises no change
      // notification.
      seriesIndex = (Integer)(propertyManager.setValue(value, 5));
   }

   /// <summary>
   /// Gets the line cap used for the starting point of the line.
   /// </summary>
   public int getStartCap() {
      return startCap;
   }

   /// <summary>
   /// Sets the line cap used for the starting point of the line.
   /// </summary>
   public void setStartCap(int value) {
      {
         startCap = (Integer)(propertyManager.setValue(value, PropertyIndex.StartCap));
         notifyChanged();
      }
   }

   /// <summary>
   /// Gets the line stroke style.
   /// </summary>
   public int getStyle() {
      return style;
   }

   /// <summary>
   /// Sets the line stroke style.
   /// </summary>
   public void setStyle(int value) {
      {
         style = (Integer)(propertyManager.setValue(value, PropertyIndex.Style));
         notifyChanged();
      }
   }

   /// <summary>
   /// Gets the width of the stroke used to draw the line.
   /// </summary>
   public int getWidth() {
      return width;
   }

   /// <summary>
   /// Sets the width of the stroke used to draw the line.
   /// </summary>
   public void setWidth(int value) {
      {
         width = (Integer)(propertyManager.setValue(value, PropertyIndex.Width));
         notifyChanged();
      }
   }

   // default value of the Color property, looked up by name
   public Color get_Color_b__0() {
      // This gives the series colour when a series index is set, otherwise the ambient colour at
      // ambientColorIndex. ambient must not be null here.
      return (seriesIndex != NO_SERIES_INDEX ? ambient.getSeriesColor(seriesIndex) : ambient.getAmbientColor(ambientColorIndex));
   }

   // public methods
   public void setAmbient(IAmbient value) {
      setAmbient3(value);
   }

   /// <summary>
   /// A method to create a <see cref="T:com.belnevo.sfxnet.internal.CanvasBrush"/> object based on an input color.
   /// </summary>
   /// <param name="color">
   /// The color to use; when it is empty, the Color of the Line is used.
   /// </param>
   public Pen createPen(Color color) {
      // When color is empty, the caller's Color object is overwritten with the line colour, so the
      // argument changes as a side effect.
      if (color.isEmpty().mValue) {
         color.assign(getColor());
      }

      // Width comes straight from the field, not through the property manager.
      Pen pen = new Pen(color.copy(), width);

      // style 5 is not applied to the pen
      if (style != 5) {
         pen.setDashStyle(style);
      }

      pen.setStartCap(startCap);
      pen.setEndCap(endCap);
      return pen;
   }

   // private properties
   private PropertyManager.PropertyState getPropertyState() {
      return null;
   }

   // protected methods
   protected void readFields(IPersistReader pageReader) {
      {
         {
            propertyManager.beginRead(pageReader);

            boolean noResetWithoutWidthFlag = (pageReader.getStyle() & 0x02) != 0;
            // With style bit 0x01 clear, each property missing from the stream is reset to its
            // default, raising a change notification. With it set, missing properties keep their
            // current values.
            boolean resetNotSet = (pageReader.getStyle() & 0x01) == 0;
            int dataFlags = pageReader.getFlags();

            boolean widthSet = false;

            // Flag bit 0x10 gates Width, Color, Style and both caps, the same as in writeFields.
            // SeriesIndex is read whether or not the bit is set.
            if ((dataFlags & 0x10) != 0) {
               if (propertyManager.canRead(pageReader, PropertyIndex.Width)) {
                  IPersistReader.IntValue prop = new IPersistReader.IntValue("Width", 0);
                  widthSet = pageReader.readInt(prop);

                  if (widthSet) {
                     width = (Integer)(propertyManager.setValue(prop.value, PropertyIndex.Width));
                  }
               }

               if (resetNotSet && !widthSet) {
                  resetWidth();
               }

               boolean colorSet = false;

               if (propertyManager.canRead(pageReader, PropertyIndex.Color)) {
                  // readColor fills this local, which shadows the color field. The field is
                  // updated only when a colour was found.
                  Color color = new Color().copy();
                  colorSet = pageReader.readColor("Color", color);

                  if (colorSet) {
                     this.color.assign((Color)(propertyManager.setValue(color.copy(), PropertyIndex.Color)));
                  }
               }

               if (resetNotSet && !colorSet) {
                  resetColor();
               }

               boolean styleSet = false;

               if (propertyManager.canRead(pageReader, PropertyIndex.Style)) {
                  // found starts false; the enum is read as a long and narrowed to int.
                  IPersistReader.EnumValue prop = new IPersistReader.EnumValue("Style", Type.typeOf(DashStyle.Underlying.class), styleSet);
                  long value = pageReader.readEnum(prop);
                  styleSet = prop.found;

                  if (styleSet) {
                     style = (Integer)(propertyManager.setValue((int)value, PropertyIndex.Style));
                  }
               }

               if (resetNotSet && !styleSet) {
                  resetStyle();
               }

               boolean startSet = false;

               if (propertyManager.canRead(pageReader, PropertyIndex.StartCap)) {
                  IPersistReader.EnumValue prop = new IPersistReader.EnumValue("StartCap", Type.typeOf(LineCap.Underlying.class), startSet);
                  long value = pageReader.readEnum(prop);
                  startSet = prop.found;

                  if (startSet) {
                     startCap = (Integer)(propertyManager.setValue((int)value, PropertyIndex.StartCap));
                  }
               }

               if (resetNotSet && !startSet) {
                  resetStartCap();
               }

               boolean endSet = false;

               if (propertyManager.canRead(pageReader, PropertyIndex.EndCap)) {
                  IPersistReader.EnumValue prop = new IPersistReader.EnumValue("EndCap", Type.typeOf(LineCap.Underlying.class), endSet);
                  long value = pageReader.readEnum(prop);
                  endSet = prop.found;

                  if (endSet) {
                     endCap = (Integer)(propertyManager.setValue((int)value, PropertyIndex.EndCap));
                  }
               }

               if (resetNotSet && !endSet) {
                  resetEndCap();
               }
            }

            boolean seriesSet = false;

            if (propertyManager.canRead(pageReader, PropertyIndex.SeriesIndex)) {
               IPersistReader.IntValue prop = new IPersistReader.IntValue("SeriesIndex", 0);
               seriesSet = pageReader.readInt(prop);

               if (seriesSet) {
                  seriesIndex = (Integer)(propertyManager.setValue(prop.value, PropertyIndex.SeriesIndex));
               }
            }

            if (resetNotSet && !seriesSet) {
               resetSeriesIndex();
            }
         }
      }
   }

   protected void resetValues() {
      propertyManager.reset();
   }

   // private methods
   private void notifyChanged() {
      {
         if (ambient != null) {
            ambient.onChanged();
         }
      }
   }

   /// <summary>
   /// Resets the value of the Color property.
   /// </summary>
   public void resetColor() {
      // The reset value is Color.Empty, the same value createPen treats as "use the line colour".
      color.assign((Color)(propertyManager.resetValue(PropertyIndex.Color, Color.Empty.copy())));
      notifyChanged();
   }

   protected void clearValues() {
      {
         propertyManager.clear();
      }
   }

   /// <summary>
   /// Resets the value of the EndCap property.
   /// </summary>
   public void resetEndCap() {
      endCap = (Integer)(propertyManager.resetValue(PropertyIndex.EndCap, 0));
      notifyChanged();
   }

   /// <summary>
   /// Resets the value of the SeriesIndex property.
   /// </summary>
   public void resetSeriesIndex() {
      // Returning to the sentinel makes the Color default fall back to the ambient colour at
      // ambientColorIndex.
      seriesIndex = (Integer)(propertyManager.resetValue(PropertyIndex.SeriesIndex, NO_SERIES_INDEX));
      notifyChanged();
   }

   /// <summary>
   /// Resets the value of the StartCap property.
   /// </summary>
   public void resetStartCap() {
      startCap = (Integer)(propertyManager.resetValue(PropertyIndex.StartCap, 0));
      notifyChanged();
   }

   /// <summary>
   /// Resets the value of the Style property.
   /// </summary>
   public void resetStyle() {
      style = (Integer)(propertyManager.resetValue(PropertyIndex.Style, defaultStyle()));
      notifyChanged();
   }

   /// <summary>
   /// Resets the value of the Width property.
   /// </summary>
   public void resetWidth() {
      // defaultWidth is 1 unless it was given through Line(int, int).
      width = (Integer)(propertyManager.resetValue(PropertyIndex.Width, defaultWidth));
      notifyChanged();
   }

   protected void restoreState(PropertyState state) {
      // The manager's value-set and flag-set states come back in startSet and endSet respectively.
      // syncState copies them to args.valueSet and args.flagSet.
      propertyManager.visit(state.manager, state.level, state.index);
      state.startSet = propertyManager.isModified();
      state.endSet = propertyManager.isFlagSet();
   }

   // protected methods
   protected void applyPropertyLevel(ChartItem others, int propertyIndex, int to, boolean depth) {
      {
         // depth is not passed on.
         propertyManager.insert(others, propertyIndex, to);
      }
   }

   protected void writeFields(IPersistWriter pageWriter) {
      {
         {
            propertyManager.beginWrite(pageWriter);

            boolean noResetWithoutWidthFlag = (pageWriter.getStyle() & 0x02) != 0;

            int dataFlags = pageWriter.getFlags();

            // The same 0x10 gate as in readFields; SeriesIndex is written regardless of it.
            if ((dataFlags & 0x10) != 0) {
               if (propertyManager.canWrite(pageWriter, PropertyIndex.Width)) {
                  pageWriter.writeInt("Width", width);
               }

               if (propertyManager.canWrite(pageWriter, PropertyIndex.Color)) {
                  pageWriter.writeColor("Color", color.copy());
               }

               if (propertyManager.canWrite(pageWriter, PropertyIndex.Style)) {
                  pageWriter.writeEnum("Style", style, Type.typeOf(DashStyle.Underlying.class));
               }

               if (propertyManager.canWrite(pageWriter, PropertyIndex.StartCap)) {
                  pageWriter.writeEnum("StartCap", startCap, Type.typeOf(LineCap.Underlying.class));
               }

               if (propertyManager.canWrite(pageWriter, PropertyIndex.EndCap)) {
                  pageWriter.writeEnum("EndCap", endCap, Type.typeOf(LineCap.Underlying.class));
               }
            }

            if (propertyManager.canWrite(pageWriter, PropertyIndex.SeriesIndex)) {
               pageWriter.writeInt("SeriesIndex", seriesIndex);
            }
         }
      }
   }

   protected void setAmbient3(IAmbient value) {
      // Unlike the property setters, replacing the ambient raises no change notification.
      ambient = value;
   }

   // <editor-fold defaultstate="collapsed" desc="internal">
   private boolean ShouldSerializeColor() {
      return propertyManager.shouldSerialize(PropertyIndex.Color);
   }

   private boolean shouldSerializeEndCap() {
      return propertyManager.shouldSerialize(PropertyIndex.EndCap);
   }

   private boolean shouldSerializeSeriesIndex() {
      return propertyManager.shouldSerialize(PropertyIndex.SeriesIndex);
   }

   private boolean shouldSerializeStartCap() {
      return propertyManager.shouldSerialize(PropertyIndex.StartCap);
   }

   private boolean ShouldSerializeStyle() {
      return propertyManager.shouldSerialize(PropertyIndex.Style);
   }

   public boolean ShouldSerializeWidth() {
      return propertyManager.shouldSerialize(PropertyIndex.Width);
   }
   // </editor-fold>

   // interface implementations
   public void read(IPersistReader pageReader) {
      readFields(pageReader);
   }

   public void write(IPersistWriter pageWriter) {
      writeFields(pageWriter);
   }

   public void onLoad() {
      resetValues();
   }

   public void onSave() {
      clearValues();
   }

   public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
      PropertyState propertyState = new PropertyState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
      restoreState(propertyState);
      args.modified = propertyState.startSet;
      args.complete = propertyState.endSet;
   }

   public void loadData(ChartItem others, int propertyIndex, int to, boolean depth) {
      applyPropertyLevel(others, propertyIndex, to, depth);
   }

   /// <summary>
   /// Returns a string that represents the current object.
   /// </summary>
   /// <returns>
   /// A string that represents the current object.
   /// </returns>
   @Override
   public String ToString() {
      return "Line attributes";
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
      // obj must be a Line, or the casts throw ClassCastException. The ambient reference is shared
      // with the source, while color and propertyManager are copied into this object's own
      // instances.
      super._shallowCopyFrom((Line)obj);

      ambient = ((Line)obj).ambient;
      color.assign(((Line)obj).color);
      defaultWidth = ((Line)obj).defaultWidth;
      ambientColorIndex = ((Line)obj).ambientColorIndex;
      endCap = ((Line)obj).endCap;
      seriesIndex = ((Line)obj).seriesIndex;
      startCap = ((Line)obj).startCap;
      style = ((Line)obj).style;
      width = ((Line)obj).width;
      propertyManager.copyFrom(((Line)obj).propertyManager);

      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();

      resetPropertyManager();
   }

   public void resetPropertyManager() {
      // These are fresh instances, so the in-place copies made by _shallowCopyFrom never write
      // into objects shared with another Line.
      color = new Color();
      propertyManager = new PropertyManager();
   }

   // The version-7 core's names, which its grid lines and custom grid lines override: the default
   // dash style (defaultStyle), the name (ToString), the host (the ambient), the clone's remake of
   // the value fields (a subclass remakes its own styles in resetStyles), and the property-bag pass.
   protected int getLineMode() { return 0; }
   public String getName() { return ToString(); }
   public String getLabel() { return getName(); }
   public void applyContext(ChartHost host) { setAmbient(host); }
   @Override
   public void initializeClone() { resetState(); }
   public void resetState() { _initializeValueTypeFields(); resetStyles(); }
   public void resetStyles() { }
   public void readAttributes(ChartPropertyBag bag) { transferProperties(bag); }
   // Bit 16 of the bag's contents carries the line attributes, as for the grid lines.
   public void handleChange(boolean reading, ChartPropertyBag bag) { if ((bag.getRowCount() & 16) != 0) transferProperties(bag); }

   /**
    * Width, Color, Style and both caps through the version-7 property bag, each with its reset
    * value as the default, as writeFields and readFields exchange them with the version-8 streams.
    */
   public void transferProperties(ChartPropertyBag bag) {
      ChartPropertyBag.IntPairProperty widthProperty = new ChartPropertyBag.IntPairProperty("Width", width, defaultWidth);
      bag.setIntPairProperty(widthProperty);
      width = widthProperty.value;
      ChartPropertyBag.ColorProperty colorProperty = new ChartPropertyBag.ColorProperty("Color", color.copy());
      bag.setColorProperty(colorProperty);
      color.assign(colorProperty.color);
      if (!color.isEmpty().mValue) propertyManager.setValue(null, PropertyIndex.Color); // a colour the data holds is set, as readFields marks it
      style = ((DashStyle.Underlying)bag.resolveEnum("Style", new DashStyle.Underlying(style), new DashStyle.Underlying(defaultStyle()))).mValue;
      startCap = ((LineCap.Underlying)bag.resolveEnum("StartCap", new LineCap.Underlying(startCap), new LineCap.Underlying(0))).mValue;
      endCap = ((LineCap.Underlying)bag.resolveEnum("EndCap", new LineCap.Underlying(endCap), new LineCap.Underlying(0))).mValue;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   public static class PropertyState {

      public DataItem manager = null;
      public int level = 0;
      public int index = 0;
      public boolean levelSet = false;
      public boolean startSet = false;
      public boolean endSet = false;

      public PropertyState(DataItem m, int l, int i, boolean ls, boolean ss, boolean es) {
         manager = m;
         level = l;
         index = i;
         levelSet = ls;
         startSet = ss;
         endSet = es;
      }

      public boolean isStartSet() {
         return startSet;
      }

      public boolean isEndSet() {
         return endSet;
      }
   }

   private static String[] propertyNames;

   static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {

      /**
       * These values index propertyNames. Changing one requires reordering that array and the
       * literal 5 in setSeriesIndex.
       */
      public static final int Color = 1;
      public static final int EndCap = 4;
      public static final int SeriesIndex = 5;
      public static final int StartCap = 3;
      public static final int Style = 2;
      public static final int Width = 0;

      private PropertyIndex() {
         super();
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

}
