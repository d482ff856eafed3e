/*
 * Chooses tick steps and start values for a time axis measured in milliseconds. The shared step
 * table lists candidate steps from 12 hours down to half a second, and the base class reads it
 * through getStepTable. computeStart rounds the first tick down to a multiple of the current step,
 * and applyTick runs the base step selection with a one-day value. computeStep and
 * computeStart(AxisRangeInfo) copy their inputs into the base class's state objects, call the base
 * class and write the chosen results back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

final public class TimeAxisStepper extends AxisStepperBase implements IAxisStepper {

    /**
     * The table is shared by all instances. It is built once in the static block and returned
     * without a copy, so any change to it affects every axis.
     */
    private static StepEntry[] stepTable;

    public TimeAxisStepper(Axis ownerAxis, IDataElement dataAdapter, int i)
    {
        super(ownerAxis, dataAdapter, i);
    }

    @Override
    protected StepEntry[] getStepTable()
    {
        return TimeAxisStepper.stepTable;
    }

    public void applySpan(Span span)
    {
        /* Nothing to apply for this stepper. */
    }

    public double computeStep(StepContext state)
    {
        AxisStepperBase.RangeState state2 = new AxisStepperBase.RangeState(state.min, state.maxValue,
                state.step, state.scale, state.inverted, state.padding);
        // This call takes a RangeState, so it goes to an inherited overload and not to
        // applyTick(TickInfo) below. Its outputs are copied back because state2 is a separate
        // object.
        double num = this.applyTick(state2);
        state.inverted = state2.isFirst;
        state.padding = state2.ratio;
        return num;
    }

    @Override
    protected double computeStart(AxisStepperBase.StartState state)
    {
        // Rounds down to a multiple of the step. With min 5,400,000 (1.5 h) and a step of
        // 3,600,000 (1 h), floor(1.5) is 1, so the start is 3,600,000 before the round trip
        // through a time span.
        return ChartDateValue.fromTimeSpan((ChartDateValue.toTimeSpan(MathHelper.floor(state.min / super.getStep()) * super.getStep())).copy());
    }

    public String formatValue(double value, ValueFormat format)
    {
        return format.formatNumber(value);
    }

    public double computeStart(AxisRangeInfo info)
    {
        info.autoRange = true;
        info.includeZero = super.isAutoStep();
        info.start = super.resolveValue(info.start);

        double snapped = this.snap(info.start);

        // Because snap adds one step, the difference passed in here equals the current step.
        AxisStepperBase.StepState stepState = new AxisStepperBase.StepState(false, snapped - info.start, info.offset, -1.0);

        double start = super.computeStep(stepState);
        info.offset = stepState.start;

        double ratio = stepState.ratio;

        return start;
    }

    @Override
    protected double snap(double value)
    {
        // Moves the value forward by one full step. For example, 1,000 with a step of 5,000 gives
        // 6,000.
        return value + super.getStep();
    }

    public void applyTick(TickInfo tick)
    {
        // 24 * 3600 * 1000 is 86,400,000 ms, which is one day. Afterward, result.value becomes the
        // new interval and result.interval becomes the new weight.
        AxisStepperBase.StepResult result = new AxisStepperBase.StepResult(tick.interval, tick.weight, 24.0 * 3600.0 * 1000.0, 10.0);

        super.selectStep(result);

        tick.interval = result.value;
        tick.weight = result.interval;
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }

    static {
        stepTable = null;

        // The entries run from the largest step to the smallest. Each entry's second value equals
        // the first value of the entry above it, and the top entry's second value is one day.
        stepTable = new StepEntry[] {
                /* 12 hours */ new StepEntry(12.0 * 60.0 * 60.0 * 1000.0, 24.0 * 60.0 * 60.0 * 1000.0, 24.0 * 60.0 * 60.0 * 1000.0),
                /* 6 hours */  new StepEntry(6.0 * 60.0 * 60.0 * 1000.0, 12.0 * 60.0 * 60.0 * 1000.0, 60.0 * 60.0 * 1000.0),
                /* 3 hours */  new StepEntry(3.0 * 60.0 * 60.0 * 1000.0, 6.0 * 60.0 * 60.0 * 1000.0, 60.0 * 60.0 * 1000.0),
                /* 2 hours */  new StepEntry(2.0 * 60.0 * 60.0 * 1000.0, 3.0 * 60.0 * 60.0 * 1000.0, 60.0 * 60.0 * 1000.0),
                /* 1 hour */   new StepEntry(1.0 * 60.0 * 60.0 * 1000.0, 2.0 * 60.0 * 60.0 * 1000.0, 60.0 * 60.0 * 1000.0),
                /* 30 min */   new StepEntry(30.0 * 60.0 * 1000.0, 1.0 * 60.0 * 60.0 * 1000.0, 15.0 * 60.0 * 1000.0),
                /* 15 min */   new StepEntry(15.0 * 60.0 * 1000.0, 30.0 * 60.0 * 1000.0, 5.0 * 60.0 * 1000.0),
                /* 10 min */   new StepEntry(10.0 * 60.0 * 1000.0, 15.0 * 60.0 * 1000.0, 5.0 * 60.0 * 1000.0),
                /* 5 min */    new StepEntry(5.0 * 60.0 * 1000.0, 10.0 * 60.0 * 1000.0, 5.0 * 60.0 * 1000.0),
                /* 1 min */    new StepEntry(1.0 * 60.0 * 1000.0, 5.0 * 60.0 * 1000.0, 1.0 * 60.0 * 1000.0),
                /* 30 sec */   new StepEntry(30.0 * 1000.0, 1.0 * 60.0 * 1000.0, 15.0 * 1000.0),
                /* 15 sec */   new StepEntry(15.0 * 1000.0, 30.0 * 1000.0, 5.0 * 1000.0),
                /* 10 sec */   new StepEntry(10.0 * 1000.0, 15.0 * 1000.0, 5.0 * 1000.0),
                /* 5 sec */    new StepEntry(5.0 * 1000.0, 10.0 * 1000.0, 5.0 * 1000.0),
                /* 1 sec */    new StepEntry(1.0 * 1000.0, 5.0 * 1000.0, 1.0 * 1000.0),
                /* 0.5 sec */  new StepEntry(0.5 * 1000.0, 1.0 * 1000.0, 1.0 * 1000.0)};
    }

}
