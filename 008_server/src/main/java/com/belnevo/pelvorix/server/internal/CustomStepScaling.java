package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Steps an axis through its custom steps in turn: steps {1, 2, 5} put the ticks 1, 2 and 5 apart,
 * then 1, 2 and 5 again. With more than two steps a negative last step ends the cycle, and the
 * ticks then keep the second-to-last step. Range rounding, spacing and formatting are
 * AxisScaling's; custom steps take no data stepping.
 */
public class CustomStepScaling extends AxisScaling
{
    private double[] steps;
    private int stepIndex;
    private boolean cyclic;

    public CustomStepScaling(Axis axis, double[] steps)
    {
        super(axis, null, 0);
        this.steps = steps;
        this.cyclic = steps.length <= 2 || steps[steps.length - 1] >= 0;
    }

    /** The first tick starts the cycle of steps again. */
    @Override
    public double computeFirstStep(Interval interval)
    {
        this.stepIndex = 0;
        return super.computeFirstStep(interval);
    }

    /** The distance to the next tick is the current custom step; the index then moves on. */
    @Override
    public double computeOffset(Extent extent)
    {
        super.computeOffset(extent);
        double step = this.steps[this.stepIndex];
        this.stepIndex = this.cyclic ? (this.stepIndex + 1) % this.steps.length : Math.min(this.stepIndex + 1, this.steps.length - 2);
        return step;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
