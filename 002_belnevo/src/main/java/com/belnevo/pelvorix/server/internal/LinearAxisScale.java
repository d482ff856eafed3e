/*
 * Computes major and minor tick steps for a linear axis. It also keeps a property manager that has
 * no properties of its own and takes part in the persistence and property-level passes of
 * LinearizableAxisScale. calculateSteps only acts when the base reports the step as automatic, and
 * it stores both results in the inherited step and minorStep fields as negated values. Each read,
 * write, save and restore override runs the base class's pass around this class's manager, so each
 * level of the hierarchy handles its own manager in turn.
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
import com.belnevo.sfxnet.internal.MathHelper;

public class LinearAxisScale extends LinearizableAxisScale implements IPropertyManagerContainer {

   private PropertyManager propertyManager = new PropertyManager();

   // class constructor
   static {
      propertyNames = null;

      propertyNames = new String[] {};
   }

   // constructors
   public LinearAxisScale() {
      super();
      propertyManager.initialize(LinearAxisScale.propertyNames, new int[] {});
   }

   public LinearAxisScale(IAmbient owner) {
      super(owner);
      propertyManager.initialize(LinearAxisScale.propertyNames, new int[] {});
   }

   // public methods
   @Override
   public void calculateSteps(double min, double max, double length, IAxisStepper stepper, boolean dateTime) {
      // A negative minor step is reset to zero here so the final check can replace it; a positive
      // one survives the whole calculation unchanged.
      if (minorStep <= 0) {
         minorStep = 0;
      }

      if (super.isStepAuto()) {
         double start = super.getScaleStart();
         double end = super.getScaleEnd();
         // The range is the smaller of the data span and the scale span; data 0..100 with scale
         // start 100 and end 0 gives min(100, 100) = 100.
         double range = MathHelper.min(max - min, start - end);

         // With no length or an empty range there is nothing to divide, so step becomes the
         // negated range (100 gives -100) and minorStep keeps its clamped value.
         if (length <= 0 || range == 0) {
            step = -range;
            return;
         }

         // number of steps, never less than one
         double steps = MathHelper.max(MathHelper.floor(length), 1);

         // the initial step is equal to the range divided by the number of steps
         double d = range / steps;
         // This local and the minorStep local below shadow the fields, which are written only
         // through this.
         double step = 0;

         // the step is bounded by the extent
         d = MathHelper.max(d, super.getExtent());
         // The minor step starts equal to the major step d, already raised to at least the base's
         // extent; a length of 5 over a range of 100 gives 100 / 5 = 20.
         double minorStep = d;

         if (stepper != null) {
            // there is an assigned axis stepper so tease out an alternative value for the step size
            IAxisStepper.TickInfo tickInfo = new IAxisStepper.TickInfo(range, d, minorStep);
            // The stepper may rewrite both values in TickInfo: interval becomes the major step and
            // weight the minor step.
            stepper.applyTick(tickInfo);
            d = tickInfo.interval;
            minorStep = tickInfo.weight;
         }

         if (d == 0) {
            // can't have zero step, bye bye to entire algorithm
            this.minorStep = -1;
            // Both fields end at -1, and the unit and label rounding below is skipped.
            this.step = this.minorStep;
            return;
         }

         step = d;

         // recalculate step to fall on a unitized axis
         if (super.getScaleUnit() != 1.0) {
            step = MathUtil.ceilTolerant(step / super.getScaleUnit()) * super.getScaleUnit();
         }

         // for date/time axes or a label value other than one, round both steps to the label value
         if (dateTime || AxisValue.notEqual(super.getLabelValue(), AxisValue.of(1.0))) {
            // On this path the minor step is rounded up to the label value and the major step is
            // set equal to it, so both steps come out identical.
            minorStep = MathUtil.ceilTolerant(step / AxisValue.toDouble(super.getLabelValue())) * AxisValue.toDouble(super.getLabelValue());
            step = minorStep;
         }

         // finally negate and save both step and minorStep
         this.step = -step;

         // the minor step is only replaced when it is not positive
         if (this.minorStep <= 0) {
            // With no stepper, a scale unit and label value of 1 and a range of 100 over length 5,
            // step ends at -20 and a zero minor step becomes -20.
            this.minorStep = -minorStep;
         }
      }
   }

   private PropertyManager.PropertyState getPropertyGroup() {
      return null;
   }

   @Override
   protected void readProperties(IPersistReader pageReader) {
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
         propertyManager.reset();
      }
   }

   @Override
   protected void resetFlagState() {
      {
         super.resetFlagState();
         propertyManager.clear();
      }
   }

   /**
    * Visits this manager at the given level and hands the base a state one level deeper at index
    * 0. The base's valueSet and flagSet are then ORed with this manager's, so a value or flag set
    * at any level is reported upward.
    */
   @Override
   protected void saveState(StateHolder state) {
      {
         {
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

   @Override
   protected void restoreState(ChartItem others, int propertyIndex, int intendedOpacity, boolean depth) {
      {
         // Mirrors saveState: this manager is inserted at propertyIndex, and the base continues at
         // propertyIndex + 1 with index 0.
         propertyManager.insert(others, propertyIndex, intendedOpacity);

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
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
      super._shallowCopyFrom((LinearAxisScale)obj);

      // Copies the source manager's state into the manager this object already holds, after the
      // base fields.
      propertyManager.copyFrom(((LinearAxisScale)obj).propertyManager);

      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();

      // Gives the object a new manager instance in place of the reference it held, before
      // _shallowCopyFrom fills it.
      initPropertyManager();
   }

   @Override
   public void initPropertyManager() {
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
