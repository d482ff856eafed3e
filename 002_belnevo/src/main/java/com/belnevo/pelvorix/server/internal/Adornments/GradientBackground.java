/*
 * Paints a background with a gradient brush built from a list of colors, optional blend positions
 * and factors, a gradient type code, an angle and an effect-area percentage. The type, angle and
 * effect-area setters store each value through a PropertyManager slot (Type 0 through Factor 5)
 * and then ask the attached host, if any, to update its state. Painting runs through createBrush,
 * which picks the target area from the layout bounds or the paint rectangle, builds a multi-color
 * or two-color blend, and makes a linear, angled or radial brush. paintWithFlags fills with that
 * brush, while createBackgroundBrush returns it and passes back the radial overlay brush in its
 * args. readProperties and writeProperties use the same six names, and a property that is not read
 * is reset to its default unless the reader style's lowest bit is set.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentElement;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBackgroundAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.PathGradientBrush;

/**
 * Property ids are positions in propertyNames and must match the indexes passed to
 * propertyManager's setValue, resetValue, isModified, shouldRead and shouldWrite calls; the Type,
 * Angle and EffectArea setters store the value returned by setValue, not the argument itself.
 */
public class GradientBackground extends BaseAdornment implements IBackgroundAdornment, IAdornment, AdornmentElement, IBackgroundAdornmentPainter, IPersistable, IPropertyManagerContainer, Disposable {
   private float angle = 0.0F;
   /**
    * Gradient stops in order: index 0 is the start color and the last index the end color; with
    * more than two entries createBrush blends all of them through a ColorBlend.
    */
   private ColorCollection colors = null;
   /**
    * Percentage that places the middle point of the default two-color blend; the value 100 turns
    * that default off.
    */
   private int effectArea = 0;
   /**
    * Stays null until getFactorList or a read supplies a list; while null, createBrush derives the
    * factors from effectArea.
    */
   private TraceableCollection<Float> factors = null;
   private IAdornmentHost host = null;
   /**
    * Follows the same lazy rule as factors; when its count equals the color count it also supplies
    * the stops of a multi-color blend.
    */
   private TraceableCollection<Float> positions = null;
   /**
    * Set by layout; while it is empty, createBrush paints across the paint rectangle instead.
    */
   private Rectangle bounds = new Rectangle();
   /**
    * A GradientType code from 0 to 5; createBrush builds no brush for any other value.
    */
   private int type = 0;
   private PropertyManager propertyManager = new PropertyManager();
   private static final float defaultAngle = 45.0F;
   private static final int defaultEffectArea = 20;
   private static String[] propertyNames = null;

   static {
      // The position of each name is its property id, 0 for Type through 5 for Factor, matching
      // PropertyIds.
      propertyNames = new String[]{"Type", "Angle", "EffectArea", "Colors", "Position", "Factor"};
   }

   public GradientBackground() {
      // Type 1 is Vertical, the same default that resetType restores.
      this(1);
   }

   public GradientBackground(int type) {
      this.propertyManager.register(propertyNames, new int[0]);
      this.colors = new ColorCollection();
      // Only type passes through the manager here; angle and effectArea take the defaults 45 and
      // 20 directly, the same values resetAngle and resetEffectArea use.
      this.type = (Integer)this.propertyManager.setValue(type, 0);
      this.angle = 45.0F;
      this.effectArea = 20;
   }

   public float getAngle() {
      return this.angle;
   }

   public void setAngle(float angle) {
      // Any float is accepted; the host is asked to update only once one is attached.
      this.angle = (Float)this.propertyManager.setValue(angle, 1);
      if (this.host != null) {
         this.host.updateState(false, false);
      }

   }

   public Color getColor() {
      return this.colors.getFirstColor();
   }

   public void setColor(Color color) {
      this.colors.setLastColor(color);
   }

   public int getFlags() {
      return 0;
   }

   public IAdornmentHost getHost() {
      return this.host;
   }

   public void setHost(IAdornmentHost host) {
      this.host = host;
      // The color collection keeps its own host reference, so both are set together;
      // readProperties sets it again when a reset replaces the collection.
      this.colors.host = host;
   }

   // An empty start color falls back to the host's default color.
   public Color getColorFromResolved() {
      // getFirstColor gives Empty for an empty list, so a list with no entries also resolves to
      // host.colorAt(1).
      Color color = this.colors.getFirstColor().copy();
      Color result = new Color();
      if (color.isEmpty().mValue && this.host != null) {
         result.copyFrom(this.host.colorAt(1));
      } else {
         result.copyFrom(color);
      }

      return result;
   }

   public void setColorFromValue(Color color) {
      this.colors.setFirstColor(color);
      if (this.host != null) {
         this.host.updateState(false, false);
      }

   }

   public ColorCollection getColorList() {
      return this.colors;
   }

   // An empty end color falls back to the host's default color.
   public Color getColorToResolved() {
      // getLastColor gives Empty for a list with fewer than two entries, so a lone start color
      // leaves the end resolving to host.colorAt(0).
      Color color = this.colors.getLastColor().copy();
      Color result = new Color();
      if (color.isEmpty().mValue && this.host != null) {
         result.copyFrom(this.host.colorAt(0));
      } else {
         result.copyFrom(color);
      }

      return result;
   }

   /**
    * Besides the state update, the new end color is also pushed to the host as its back color.
    */
   public void setColorTo(Color color) {
      this.colors.setLastColor(color);
      if (this.host != null) {
         this.host.updateState(false, false);
         this.host.setBackColor(color.copy());
      }

   }

   /**
    * Property-style names that delegate to the resolving getters, the notifying start-color setter
    * and the collection getter above.
    */
   public Color getColorFrom() { return getColorFromResolved(); }

   public void setColorFrom(Color color) { setColorFromValue(color); }

   public Color getColorTo() { return getColorToResolved(); }

   public ColorCollection getColors() { return getColorList(); }

   public int getEffectArea() {
      return this.effectArea;
   }

   // The effect area is clamped to 0..100.
   public void setEffectArea(int effectArea) {
      // For example, 150 is stored as 100 and -5 as 0; the field keeps whatever setValue returns
      // for slot 2.
      this.effectArea = (Integer)this.propertyManager.setValue(MathHelper.max(MathHelper.min(effectArea, 100), 0), 2);
      if (this.host != null) {
         this.host.updateState(false, false);
      }

   }

   public TraceableCollection<Float> getFactorList() {
      // Once created, even an empty list replaces the effect-area default factors in createBrush,
      // where a Blend is built only if the factor count matches the position count.
      if (this.factors == null) {
         this.factors = new TraceableCollection();
      }

      return this.factors;
   }

   public TraceableCollection<Float> getPositionList() {
      // Creating this list has the same effect on the default positions; with three or more colors
      // it is used only when its count equals the color count.
      if (this.positions == null) {
         this.positions = new TraceableCollection();
      }

      return this.positions;
   }

   public int getType() {
      return this.type;
   }

   public void setType(int type) {
      this.type = (Integer)this.propertyManager.setValue(type, 0);
      if (this.host != null) {
         this.host.updateState(false, false);
      }

   }

   /**
    * Returns null when the chosen area has zero width or height, or when the type is outside 0..5;
    * otherwise it returns a new brush that the caller must dispose. context.overlayBrush is
    * cleared first and set again only for the radial type, so callers can read it after any call.
    */
   private Brush createBrush(PaintContext context) {
      context.overlayBrush = null;
      boolean needsOverlay = false;
      Rectangle area = new Rectangle();
      // Layout bounds, once assigned, take priority over the paint rectangle.
      if (this.bounds.isEmpty()) {
         area.copyFrom(context.clipRect);
      } else {
         area.copyFrom(this.bounds);
         // Without bit 512 in the settings flags, the bounds are moved into the paint rectangle's
         // coordinates and keep their size: bounds X 50 with clip X 10 and state location X 5
         // gives X 35. With 512 set and 4 clear, the clip rectangle is used; with both set, the
         // bounds stay as laid out.
         if ((context.painterState.flags & 512) == 0) {
            area.setX(this.bounds.getX() - (context.clipRect.getX() + context.options.location.getX()));
            area.setY(this.bounds.getY() - (context.clipRect.getY() + context.options.location.getY()));
         } else if ((context.painterState.flags & 4) == 0) {
            area.copyFrom(context.clipRect);
         }
      }

      Object unused = null;
      Brush result;
      // A zero-sized area skips all brush work and returns null, which paintWithFlags treats as
      // nothing to draw.
      if (area.getWidth() != 0 && area.getHeight() != 0) {
         Blend blend = null;
         ColorBlend colorBlend = null;
         // Three or more colors give a ColorBlend; two or fewer give at most a Blend over the
         // start and end colors.
         if (this.colors.getCount() > 2) {
            Color[] colorArray = Color.newArray(this.colors.getCount());
            this.colors.copyTo(colorArray, 0);
            float[] stops = null;
            int index;
            // Stored positions count only when there is one per color; otherwise the even spread
            // below is used.
            if (this.positions != null && this.positions.getCount() == colorArray.length) {
               stops = new float[this.positions.getCount()];
               for (index = 0; index < stops.length; index++) stops[index] = this.positions.getItem(index);
            } else {
               // Without matching positions the colors are spread evenly.
               stops = new float[colorArray.length];
               // For example, four colors give a step of 1/3 and stops 0, 0.333, 0.667 and 1.
               float step = 1.0F / (float)(stops.length - 1);

               for(index = 0; index < stops.length; ++index) {
                  stops[index] = (float)index * step;
               }

               // Pins the last stop to exactly 1.0 so that float rounding in index * step cannot
               // leave it just short.
               stops[stops.length - 1] = 1.0F;
            }

            colorBlend = new ColorBlend(colorArray.length);
            colorBlend.setColors(colorArray);
            colorBlend.setPositions(stops);
         } else {
            float[] blendPositions = null;
            float[] blendFactors = null;
            if (this.positions != null) {
               blendPositions = new float[this.positions.getCount()];
               for (int i = 0; i < blendPositions.length; i++) blendPositions[i] = this.positions.getItem(i);
            } else if (this.effectArea != 100) {
               // For example, effectArea 20 gives positions 0, 0.2 and 1.
               blendPositions = new float[]{0.0F, (float)this.effectArea / 100.0F, 1.0F};
            }

            if (this.factors != null) {
               blendFactors = new float[this.factors.getCount()];
               for (int i = 0; i < blendFactors.length; i++) blendFactors[i] = this.factors.getItem(i);
            } else if (this.effectArea != 100) {
               // With the default positions above, the factor rises from 0 to 1 across the first
               // effectArea percent and then holds at 1 to the end.
               blendFactors = new float[]{0.0F, 1.0F, 1.0F};
            }

            // A missing array or a count mismatch, such as custom factors against the three
            // default positions, leaves blend null, and the brush keeps its plain two-color ramp.
            if (blendFactors != null && blendPositions != null && blendFactors.length == blendPositions.length) {
               blend = new Blend(blendPositions.length);
               blend.setFactors(blendFactors);
               blend.setPositions(blendPositions);
            }
         }

         Object brush = null;
         // Both colors are resolved through the host fallbacks, so an unset start or end still
         // yields a color to paint with.
         Color colorFrom = this.getColorFromResolved().copy();
         Color colorTo = this.getColorToResolved().copy();
         if (this.type >= 0 && this.type <= 3) {
            // Maps the gradient type to the linear brush mode.
            byte mode = 0;
            // Types 0 and 1 keep their code as the mode, while 2 and 3 swap and become modes 3 and
            // 2.
            switch(this.type) {
            case 0:
               mode = 0;
               break;
            case 1:
               mode = 1;
               break;
            case 2:
               mode = 3;
               break;
            case 3:
               mode = 2;
            }

            LinearGradientBrush linearBrush = new LinearGradientBrush(area.toRectangleF(), colorFrom.copy(), colorTo.copy(), mode);
            // At most one of blend and colorBlend is non-null, because they are built in exclusive
            // branches above.
            if (blend != null) {
               linearBrush.setBlend(blend);
            } else if (colorBlend != null) {
               linearBrush.setColorBlend(colorBlend);
            }

            brush = linearBrush;
         } else if (this.type == 5) {
            // Only this type uses angle; the area and both colors are passed as they are for the
            // linear types.
            LinearGradientBrush angledBrush = new LinearGradientBrush(area.toRectangleF(), colorFrom.copy(), colorTo.copy(), this.angle, true);
            if (blend != null) {
               angledBrush.setBlend(blend);
            } else if (colorBlend != null) {
               angledBrush.setColorBlend(colorBlend);
            }

            brush = angledBrush;
         } else if (this.type == 4) {
            // The radial brush follows an ellipse inscribed in the area, with the end color at the
            // center and the start color as the surround color.
            GraphicsPath path = new GraphicsPath();
            path.addEllipse(area.toRectangleF());
            PathGradientBrush radialBrush = new PathGradientBrush(path);
            if (blend != null) {
               radialBrush.setBlend(blend);
            } else if (colorBlend != null) {
               radialBrush.setColorBlend(colorBlend);
            }

            brush = radialBrush;
            radialBrush.setSurroundColors(new Color[]{colorFrom});
            radialBrush.setCenterColor(colorTo);
            // The path is disposed once the brush has been built from it.
            path.dispose();
            needsOverlay = true;
         }

         // The radial type also paints a solid fill in the start color first.
         if (needsOverlay) {
            // The overlay gets its own resolved start color; paintWithFlags, or the caller of
            // createBackgroundBrush, disposes it.
            context.overlayBrush = new SolidBrush(this.getColorFromResolved().copy());
         }

         result = (Brush)brush;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Paints the overlay first so the gradient lands on top of it, clipping both to
    * settings.outline when present and to the rectangle otherwise, then disposes each brush. It
    * returns 1 whether or not anything was drawn, and it draws nothing, overlay included, when
    * createBrush returns null.
    */
   public int paintWithFlags(int flags, IGraphicsEx graphics, Rectangle rectangle, AdornmentState state, AdornmentSettings settings) {
      PaintContext context = new PaintContext(rectangle, state, settings, null);
      Brush brush = this.createBrush(context);
      Brush overlay = context.overlayBrush;
      if (brush != null) {
         if (overlay != null) {
            if (settings.outline != null) {
               graphics.fillPath(overlay, null, settings.outline);
            } else {
               graphics.fillRectangle(overlay, null, rectangle.toRectangleF());
            }

            overlay.dispose();
         }

         if (settings.outline != null) {
            graphics.fillPath(brush, null, settings.outline);
         } else {
            graphics.fillRectangle(brush, null, rectangle.toRectangleF());
         }

         brush.dispose();
      }

      return 1;
   }

   public void attachPlacement(IAdornment.AdornmentPlacement placement) {
      // Start and end are both set to zero for every placement.
      placement.start = placement.end = 0;
   }

   public void layout(int mode, Rectangle available, Rectangle assigned, int order) {
      // createBrush later offsets this rectangle by the paint position; an empty one makes it fall
      // back to the paint rectangle.
      this.bounds.copyFrom(assigned);
   }

   /** IBackgroundAdornmentPainter's name of createBackgroundBrush. */
   public Brush createBrush(IBackgroundAdornmentPainter.BackgroundPaintArgs args) { return createBackgroundBrush(args); }

   /**
    * Returns the gradient brush and replaces args.brush with the overlay brush, which is null for
    * non-radial types; both are left to the caller to dispose.
    */
   public Brush createBackgroundBrush(IBackgroundAdornmentPainter.BackgroundPaintArgs args) {
      PaintContext context = new PaintContext(args.bounds, args.context, args.state, args.brush);
      Brush brush = this.createBrush(context);
      args.brush = context.overlayBrush;
      return brush;
   }

   /** Brushes and paths are made and disposed within each paint, so nothing is held to release. */
   public void dispose() {
   }

   public void paint(IGraphicsEx graphics, Rectangle rectangle, Color color) {
      // A fresh state carries only the requested fill color, and fresh settings name this
      // adornment and the target graphics, before painting with flags 3.
      AdornmentState state = (new AdornmentState()).clone();
      state.fillColor.copyFrom(color);
      AdornmentSettings settings = (new AdornmentSettings()).duplicate();
      settings.startAdornment = this;
      settings.graphics = graphics;
      this.paintWithFlags(3, graphics, rectangle, state, settings);
   }

   private PropertyManager.PropertyState createPropertyList() {
      // Groups the three collection properties, ids 3 to 5, so that store, restore, visit and
      // insert handle them together; positions and factors are passed as they are, possibly null.
      PropertyManager.PropertyState list = new PropertyManager.PropertyState(3);
      list.add(this.colors, 3);
      list.add(this.positions, 4);
      list.add(this.factors, 5);
      return list;
   }

   protected void readProperties(IPersistReader reader) {
      if (false) {
         ;
      } else {
         this.propertyManager.beginRead(reader);
         // When the lowest style bit is clear, a property absent from the stream is reset to its
         // default; when it is set, absent properties keep their current values.
         boolean compactStyle = (reader.getStyle() & 2) != 0;
         boolean resetMissing = (reader.getStyle() & 1) == 0;
         boolean typeFound = false;
         if (this.propertyManager.shouldRead(reader, 0)) {
            // The found flag comes back through the args object rather than the return value, and
            // the read code is cast down to int.
            IPersistReader.EnumArgs typeArgs = new IPersistReader.EnumArgs("Type", Type.typeOf(GradientType.Underlying.class), typeFound);
            long typeValue = reader.readEnum(typeArgs);
            typeFound = typeArgs.found;
            int readType = (int)typeValue;
            if (typeFound) {
               this.type = (Integer)this.propertyManager.setValue(readType, 0);
            }
         }

         // Each property follows the same steps: read it if the manager allows, store it through
         // setValue when found, and reset it when resetMissing is true and it was not found.
         if (resetMissing && !typeFound) {
            this.resetType();
         }

         boolean angleFound = false;
         if (this.propertyManager.shouldRead(reader, 1)) {
            IPersistReader.FloatArgs angleArgs = new IPersistReader.FloatArgs("Angle", 0.0F);
            boolean angleRead = reader.readFloat(angleArgs);
            float readAngle = angleArgs.value;
            angleFound = angleRead;
            if (angleRead) {
               this.angle = (Float)this.propertyManager.setValue(readAngle, 1);
            }
         }

         if (resetMissing && !angleFound) {
            this.resetAngle();
         }

         boolean effectAreaFound = false;
         if (this.propertyManager.shouldRead(reader, 2)) {
            IPersistReader.IntArgs effectAreaArgs = new IPersistReader.IntArgs("EffectArea", 0);
            boolean effectAreaRead = reader.readInt(effectAreaArgs);
            int readEffectArea = effectAreaArgs.value;
            effectAreaFound = effectAreaRead;
            if (effectAreaRead) {
               this.effectArea = (Integer)this.propertyManager.setValue(readEffectArea, 2);
            }
         }

         if (resetMissing && !effectAreaFound) {
            this.resetEffectArea();
         }

         boolean colorsFound = false;
         if (this.propertyManager.shouldRead(reader, 3)) {
            // The current collection goes in with the args; the collection read back replaces
            // this.colors only when found.
            IPersistReader.CollectionArgs colorsArgs = new IPersistReader.CollectionArgs("Colors", this.colors, Type.typeOf(ColorCollection.class), Type.typeOf(Color.class), colorsFound);
            ICollection readCollection = reader.readCollection(colorsArgs);
            colorsFound = colorsArgs.found;
            ColorCollection readColors = (ColorCollection)readCollection;
            if (colorsFound) {
               this.colors = (ColorCollection)this.propertyManager.setValue(readColors, 3);
            }
         }

         if (resetMissing && !colorsFound) {
            // The reset collection is a new object, so the host reference is set on it again.
            this.colors = (ColorCollection)this.propertyManager.resetValue(3, new ColorCollection());
            this.colors.host = this.host;
         }

         boolean positionsFound = false;
         if (this.propertyManager.shouldRead(reader, 4)) {
            IPersistReader.CollectionArgs positionsArgs = new IPersistReader.CollectionArgs("Position", this.positions, Type.typeOf(TraceableCollection.class), Type.typeOf(Single.class), positionsFound);
            ICollection readCollection = reader.readCollection(positionsArgs);
            positionsFound = positionsArgs.found;
            TraceableCollection readPositions = (TraceableCollection)readCollection;
            if (positionsFound) {
               this.positions = (TraceableCollection)this.propertyManager.setValue(readPositions, 4);
            }
         }

         if (resetMissing && !positionsFound) {
            // A reset puts positions back to null, which restores the effect-area defaults in
            // createBrush; factors below works the same way.
            this.positions = (TraceableCollection)this.propertyManager.resetValue(4, null);
         }

         boolean factorsFound = false;
         if (this.propertyManager.shouldRead(reader, 5)) {
            IPersistReader.CollectionArgs factorsArgs = new IPersistReader.CollectionArgs("Factor", this.factors, Type.typeOf(TraceableCollection.class), Type.typeOf(Single.class), factorsFound);
            ICollection readCollection = reader.readCollection(factorsArgs);
            factorsFound = factorsArgs.found;
            TraceableCollection readFactors = (TraceableCollection)readCollection;
            if (factorsFound) {
               this.factors = (TraceableCollection)this.propertyManager.setValue(readFactors, 5);
            }
         }

         if (resetMissing && !factorsFound) {
            this.factors = (TraceableCollection)this.propertyManager.resetValue(5, null);
         }

      }
   }

   /**
    * Restores the three collection properties from the manager's stored state.
    */
   protected void applyPropertyDefaults() {
      PropertyManager.PropertyState list = this.createPropertyList();
      list.restore(this.propertyManager);
   }

   public void resetAngle() {
      this.angle = (Float)this.propertyManager.resetValue(1, 45.0F);
   }

   public void resetColorFrom() {
      // Clears the start color only if one exists; the Empty entry then resolves to
      // host.colorAt(1).
      if (this.colors.getCount() != 0) {
         this.colors.superSetItem(0, Color.Empty);
      }

   }

   public void resetColorTo() {
      int count = this.colors.getCount();
      // Needs at least two entries, so a lone color, which counts only as the start, is never
      // cleared.
      if (count > 1) {
         this.colors.superSetItem(count - 1, Color.Empty);
      }

   }

   protected void clearPropertyDefaults() {
      // Stores the three collection properties into the manager; applyPropertyDefaults reads them
      // back.
      PropertyManager.PropertyState list = this.createPropertyList();
      list.store(this.propertyManager);
   }

   public void resetEffectArea() {
      this.effectArea = (Integer)this.propertyManager.resetValue(2, 20);
   }

   public void resetType() {
      this.type = (Integer)this.propertyManager.resetValue(0, 1);
   }

   /**
    * Visits this object's own slots at the given level, then the collection properties one level
    * deeper, and copies the batch's modified and complete results back into skipped and wasSet.
    */
   protected void applyPropertyContext(PropertyContext context) {
      this.propertyManager.visit(context.state, context.level, context.index);
      // Both outputs are cleared before the batch runs, so they carry only this visit's results.
      context.skipped = context.wasSet = false;
      PropertyManager.PropertyState.PropertyBatchVisit batch = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, context.state, context.level + 1, 0, context.loaded, context.skipped, context.wasSet);
      this.createPropertyList().visit(batch);
      context.skipped = batch.modified;
      context.wasSet = batch.complete;
   }

   protected void applyPropertyChange(ChartItem item, int level, int index, boolean recursive) {
      // The change goes into this manager first, then to the collection properties at the next
      // level with the same recursive flag.
      this.propertyManager.insert(item, level, index);
      PropertyManager.PropertyState list = this.createPropertyList();
      list.insert(this.propertyManager, item, level + 1, 0, recursive);
   }

   protected void writeProperties(IPersistWriter writer) {
      if (false) {
         ;
      } else {
         // Writes each property only when the manager says it should, under the same names that
         // readProperties looks for.
         this.propertyManager.beginWrite(writer);
         boolean compactStyle = (writer.getStyle() & 2) != 0;
         if (this.propertyManager.shouldWrite(writer, 0)) {
            writer.writeEnum("Type", this.type, Type.typeOf(GradientType.Underlying.class));
         }

         if (this.propertyManager.shouldWrite(writer, 1)) {
            writer.writeFloat("Angle", this.angle);
         }

         if (this.propertyManager.shouldWrite(writer, 2)) {
            writer.writeInt("EffectArea", this.effectArea);
         }

         if (this.propertyManager.shouldWrite(writer, 3)) {
            writer.writeCollection("Colors", this.colors, Type.typeOf(ColorCollection.class), Type.typeOf(Color.class));
         }

         if (this.propertyManager.shouldWrite(writer, 4)) {
            writer.writeCollection("Position", this.positions, Type.typeOf(TraceableCollection.class), Type.typeOf(Single.class));
         }

         if (this.propertyManager.shouldWrite(writer, 5)) {
            writer.writeCollection("Factor", this.factors, Type.typeOf(TraceableCollection.class), Type.typeOf(Single.class));
         }

      }
   }

   private boolean hasAngle() {
      return this.propertyManager.isModified(1);
   }

   public boolean ShouldSerializeColorFrom() {
      // True only when a start color exists and is not Empty.
      return this.colors.getCount() != 0 && !((Color)this.colors.getItem(0)).isEmpty().mValue;
   }

   public boolean ShouldSerializeColorTo() {
      int count = this.colors.getCount();
      // Matches getLastColor: a single entry has no end color, so this is false with fewer than
      // two entries.
      return count > 1 && !((Color)this.colors.getItem(count - 1)).isEmpty().mValue;
   }

   private boolean hasEffectArea() {
      return this.propertyManager.isModified(2);
   }

   private boolean hasType() {
      return this.propertyManager.isModified(0);
   }

   public void read(IPersistReader reader) {
      this.readProperties(reader);
   }

   public void write(IPersistWriter writer) {
      this.writeProperties(writer);
   }

   public void loadPropertyDefaults() {
      this.applyPropertyDefaults();
   }

   public void savePropertyDefaults() {
      this.clearPropertyDefaults();
   }

   public void attachPropertyManager(IPropertyManagerContainer.PropertyManagerArgs args) {
      // args.recursive travels as loaded, args.modified as skipped and args.complete as wasSet;
      // the last two are copied back after the visit.
      GradientBackground.PropertyContext context = new GradientBackground.PropertyContext(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
      this.applyPropertyContext(context);
      args.modified = context.skipped;
      args.complete = context.wasSet;
   }

   public void onLoad() {
   }

   public void propagatePropertyChange(ChartItem item, int level, int index, boolean recursive) {
      this.applyPropertyChange(item, level, index, recursive);
   }

   /** IPropertyManagerContainer's names of savePropertyDefaults, attachPropertyManager and propagatePropertyChange. */
   public void onSave() { this.savePropertyDefaults(); }

   public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { this.attachPropertyManager(args); }

   public void loadData(ChartItem item, int level, int index, boolean recursive) { this.propagatePropertyChange(item, level, index, recursive); }

   @Override
   public String ToString() {
      return "Gradient";
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      // colors, factors, positions and host are shared by reference with the source, so later
      // edits to those lists show in both objects; bounds and the property manager are copied into
      // this object's own instances.
      super._shallowCopyFrom((GradientBackground)source);
      this.angle = ((GradientBackground)source).angle;
      this.colors = ((GradientBackground)source).colors;
      this.effectArea = ((GradientBackground)source).effectArea;
      this.factors = ((GradientBackground)source).factors;
      this.host = ((GradientBackground)source).host;
      this.positions = ((GradientBackground)source).positions;
      this.bounds.copyFrom(((GradientBackground)source).bounds);
      this.type = ((GradientBackground)source).type;
      this.propertyManager.copyFrom(((GradientBackground)source).propertyManager);
      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      // Gives this instance its own bounds and property manager objects.
      this.initFields();
   }

   public void initFields() {
      this.bounds = new Rectangle();
      this.propertyManager = new PropertyManager();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Adornments_8();
   }

   /**
    * Named forms of the ids that the code passes to propertyManager as plain numbers.
    */
   static final class PropertyIds extends com.belnevo.sfxnet.System.Object {
      public static final int Type = 0;
      public static final int Angle = 1;
      public static final int EffectArea = 2;
      public static final int Colors = 3;
      public static final int Position = 4;
      public static final int Factor = 5;

      private PropertyIds() {
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Adornments_8();
      }
   }

   /**
    * Color list whose first entry is the start color and whose last entry is the end color; host
    * is assigned from outside, by GradientBackground.setHost and on reset.
    */
   public static class ColorCollection extends TraceableCollection<Color> {
      public IAdornmentHost host = null;

      public Color getFirstColor() {
         Color color = new Color();
         // An empty list yields Empty, which the resolving getters treat as unset.
         if (super.getCount() > 0) {
            color.copyFrom((Color)super.getItems().getItem(0));
         } else {
            color.copyFrom(Color.Empty);
         }

         return color;
      }

      public void setFirstColor(Color color) {
         // On an empty list the color is added as the only entry; getLastColor still reports Empty
         // until a second entry is added.
         if (super.getCount() > 0) {
            super.getItems().setItem(0, color);
         } else {
            super.add(color.copy());
         }

      }

      public Color getLastColor() {
         Color color = new Color();
         if (super.getCount() > 1) {
            color.copyFrom((Color)super.getItems().getItem(super.getCount() - 1));
         } else {
            color.copyFrom(Color.Empty);
         }

         return color;
      }

      // With fewer than two colors an empty start color is added first when needed.
      public void setLastColor(Color color) {
         if (super.getCount() > 1) {
            super.getItems().setItem(super.getCount() - 1, color);
         } else {
            // An Empty start is inserted so the new color lands at index 1 and reads back as the
            // end: an empty list becomes Empty then color, and a one-color list keeps its start.
            if (super.getCount() == 0) {
               super.add(Color.Empty.copy());
            }

            super.add(color.copy());
         }

      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
         // The host reference is shared with the source.
         super._shallowCopyFrom((ColorCollection)source);
         this.host = ((ColorCollection)source).host;
         return this;
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Adornments_8();
      }
   }

   /**
    * Bundles the paint rectangle, state and settings for createBrush; overlayBrush is an output
    * that createBrush fills in.
    */
   static class PaintContext {
      public Rectangle clipRect;
      public AdornmentState options;
      public AdornmentSettings painterState;
      public Brush overlayBrush;

      private PaintContext(Rectangle rectangle, AdornmentState options, AdornmentSettings painterState, Brush overlayBrush) {
         this.clipRect = new Rectangle();
         this.options = new AdornmentState();
         this.painterState = new AdornmentSettings();
         this.overlayBrush = null;
         // The rectangle is copied into this object's own instance, while options, painterState
         // and overlayBrush keep the caller's references and replace the placeholders built just
         // above.
         this.clipRect.copyFrom(rectangle);
         this.options = options;
         this.painterState = painterState;
         this.overlayBrush = overlayBrush;
      }

      public Brush getBrush() {
         return this.overlayBrush;
      }
   }

   /**
    * Carries one property-manager visit's inputs, plus the two results, skipped and wasSet, that
    * applyPropertyContext writes back.
    */
   public static class PropertyContext {
      public DataItem state = null;
      public int level = 0;
      public int index = 0;
      public boolean loaded = false;
      public boolean skipped = false;
      public boolean wasSet = false;

      public PropertyContext(DataItem state, int level, int index, boolean loaded, boolean skipped, boolean wasSet) {
         this.state = state;
         this.level = level;
         this.index = index;
         this.loaded = loaded;
         this.skipped = skipped;
         this.wasSet = wasSet;
      }

      public boolean isLoaded() {
         return this.skipped;
      }

      public boolean isSkipped() {
         return this.wasSet;
      }
   }
}
