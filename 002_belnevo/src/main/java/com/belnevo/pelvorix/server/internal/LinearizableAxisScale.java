/*
 * Maps axis values to pixel positions linearly in inverseTransform space through a pixels-per-unit
 * factor that drawScale recomputes from the scale range and the radius. toPosition and
 * getLabelPosition undo each other and both measure from the scale end, so both depend on the
 * factor left by the latest drawScale call. Until that call the factor is 1. A property manager
 * with no properties of its own takes part in each persistence and property-level pass, chained to
 * ScaleSection.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;

public abstract class LinearizableAxisScale extends ScaleSection implements IPropertyManagerContainer {

   /**
    * Pixels per transformed unit. When inverseTransform leaves values unchanged, scale start 100,
    * end 0 and radius 400 give 400 / (100 - 0) = 4.
    */
   private double pixelsPerUnit = 0;

   // class constants
   private static final double DEFAULT_SPACING = 40;
   // instance variables
   private PropertyManager propertyManager = new PropertyManager();

   // class constructor
   static {
      propertyNames = null;

      propertyNames = new String[] {};
   }

   // constructors
   public LinearizableAxisScale() {
      super();
      propertyManager.initialize(LinearizableAxisScale.propertyNames, new int[] {});
      // Starting at 1 keeps positions equal to raw transformed distances until the first
      // drawScale.
      setPixelsPerUnit(1);
   }

   public LinearizableAxisScale(IAmbient owner) {
      super(owner);
      propertyManager.initialize(LinearizableAxisScale.propertyNames, new int[] {});
      setPixelsPerUnit(1);
   }

   // protected properties
   protected double getPixelsPerUnit() {
      return pixelsPerUnit;
   }

   private void setPixelsPerUnit(double p) {
      pixelsPerUnit = p;
   }

   // public methods
   @Override
   public void drawScale(ChartElementBase element, double start, double end, int radius) {
      // pixels per unit from the transformed scale range; 1 when the value is invalid or the range is empty
      setPixelsPerUnit(!Axis.isValidValue(start) || (super.getScaleStart() == super.getScaleEnd()) ? 1
              : (radius / (inverseTransform(super.getScaleStart()) - inverseTransform(super.getScaleEnd()))));
   }

   // private property
   private PropertyManager.PropertyState getPropertyGroup() {
      return null;
   }

   // protected methods
   @Override
   protected void readProperties(IPersistReader pageReader) {
      // The base reads its properties first, then this class's manager begins on the same reader.
      super.readProperties(pageReader);

      {
         {
            propertyManager.beginRead(pageReader);
         }
      }
   }

   @Override
   protected void clearFlags() {
      {
         super.clearFlags();
         // clearFlags resets the manager while resetFlagState clears it; the two calls are not
         // interchangeable.
         propertyManager.reset();
      }
   }

   @Override
   public double getLabelPosition(int index) {
      // Reverses toPosition: at 4 pixels per unit with scale end 0, index 100 gives 100 / 4 + 0 =
      // 25, which transformValue maps back to an axis value.
      return transformValue((index / getPixelsPerUnit()) + inverseTransform(super.getScaleEnd()));
   }

   @Override
   protected void resetFlagState() {
      {
         super.resetFlagState();
         propertyManager.clear();
      }
   }

   @Override
   protected void saveState(StateHolder state) {
      {
         {
            // Visits this manager at the given level, then passes the base a state one level
            // deeper at index 0, and ORs the base's flags with this manager's before returning.
            propertyManager.visit(state.state, state.level, state.index);

            StateHolder childState = new StateHolder(state.state, state.level + 1, 0, state.modified, state.valueSet, state.flagSet);
            super.saveState(childState);
            state.valueSet = childState.valueSet;
            state.flagSet = childState.flagSet;

            state.valueSet = propertyManager.isValueSet() || state.valueSet;
            state.flagSet = propertyManager.isFlagSet() || state.flagSet;
         }
      }
   }

   /**
    * Runs restoreState, so on a LinearAxisScale the subclass inserts its manager first and this
    * class follows at the next index.
    */
   public void loadData(ChartItem item, int level, int index, boolean recursive) { restoreState(item, level, index, recursive); }

   @Override
   protected void restoreState(ChartItem others, int propertyIndex, int intendedOpacity, boolean depth) {
      {
         propertyManager.insert(others, propertyIndex, intendedOpacity);

         // Each class in the chain takes one property index, which keeps restore aligned with the
         // levels saveState visits.
         super.restoreState(others, propertyIndex + 1, 0, depth);
      }
   }

   @Override
   protected void writeProperties(IPersistWriter pageWriter) {
      super.writeProperties(pageWriter);

      {
         {
            propertyManager.beginWrite(pageWriter);
         }
      }
   }

   @Override
   public int toPosition(double value) {
      // The offset from the scale end in transformed units is multiplied by pixels per unit, and
      // 0.5 is added before the int cast. An offset of 25 at 4 pixels per unit gives 100.5, which
      // becomes 100. Negative offsets truncate toward zero, so -2.7 + 0.5 = -2.2 becomes -2.
      return (int)((inverseTransform(value) - inverseTransform(super.getScaleEnd())) * getPixelsPerUnit() + 0.5);
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
      super._shallowCopyFrom((LinearizableAxisScale)obj);

      // The factor from the source's last drawScale carries over, so the copy maps positions the
      // same way before it is drawn itself.
      pixelsPerUnit = ((LinearizableAxisScale)obj).pixelsPerUnit;

      propertyManager.copyFrom(((LinearizableAxisScale)obj).propertyManager);

      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();

      initPropertyManager();
   }

   @Override
   public void initPropertyManager() {
      // Replaces the manager with a new instance; _shallowCopyFrom then copies the source's state
      // into it.
      propertyManager = new PropertyManager();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   // class variables
   private static String[] propertyNames;

   // private classes
   static final class AssemblyHolder extends com.belnevo.sfxnet.System.Object {

      private AssemblyHolder() {
         super();
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

}
