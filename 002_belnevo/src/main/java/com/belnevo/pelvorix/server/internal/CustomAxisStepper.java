package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Axis stepper that places major ticks at distances taken from a sequence of custom steps.
 * Span, tick and formatting work is delegated to an inner stepper.
 */
public final class CustomAxisStepper extends AxisStepper implements IAxisStepper
{

   private double[] stepOffsets = (double [])null;

    private IAxisStepper innerStepper = (IAxisStepper)null;

    private int stepIndex = 0;

    private double[] steps = (double [])null;

    private boolean cyclic = false;

    private double origin = 0D;

    private double lastOffset = 0D;

    private double totalStep = 0D;


    public CustomAxisStepper (Axis axis, double[] steps, IAxisStepper innerStepper)
    {
        super(axis, null, 0);
        this.steps = (double[])steps;
        this.totalStep = 0D;
        int i = 0;
        // stepOffsets[i] holds the sum of all steps before index i
        this.stepOffsets = new double[steps.length];
            // Example: steps {1, 2, 5} give stepOffsets {0, 1, 3} and totalStep 8, the length of
            // one full cycle.
            for (int stepPosition = 0; stepPosition < steps.length; stepPosition++)
                {
                    double s = steps[stepPosition];
                    // i always equals stepPosition, so each offset is the previous offset plus the
                    // preceding step.
                    this.stepOffsets[i] = i == 0 ? 0D : this.stepOffsets
                            [i - 1] + steps[i - 1];
                        i++;
                    this.totalStep += s;
                }
        this.innerStepper = (IAxisStepper)innerStepper;
        
        // with more than two steps, a negative last step stops the sequence from wrapping around
        if (this.steps.length > 2)
        	{
        		this.cyclic = steps[steps.length - 1] >= 0D;
        	}
        else
        	{
        		// With one or two steps the sequence always wraps, whatever the sign of the last
        		// step.
        		this.cyclic = true;
        	}
    }


   /**
    * Lets the inner stepper adjust the minimum and maximum of the span.
    * @param span minimum and maximum values of the axis; updated in place.
    */

    @Override
    public void applySpan (Span span)
    {
        // The inner stepper works on a copy, and only min and max are written back.
        Span s1 = new Span(span.min, span.max);
        this.innerStepper.applySpan(s1);
        span.min = s1.min;
        span.max = s1.max;
    }


   /**
    * Computes the distance to the first major tick. When custom steps are set, the step sequence is
    * positioned relative to the origin and the step index is advanced for the following ticks;
    * otherwise the inner stepper does the work.
    * @param context collection of input/output parameters for this method.
    * @return distance to the first major tick
    */

    @Override
    public double computeStep (StepContext context)
    {
        double r = 0D;
        // The axis maximum becomes the origin from which step cycles are counted; formatValue
        // measures values from it too.
        this.origin = context.maxValue;
        if (this.steps != null)
            {
                // The inner stepper sees the origin as its maximum. Its step result is discarded;
                // only inverted and padding are taken back.
                StepContext ctx = new StepContext(context.min,
                        this.origin, context.step, context.scale,
                        context.inverted, context.padding);
                this.innerStepper.computeStep(ctx);
                context.inverted = ctx.inverted;
                context.padding = ctx.padding;
                // Offset between the origin and its rounded value, subtracted from the distance
                // returned below.
                this.lastOffset = MathHelper.round(this.origin) - this.origin;
                // Start at the beginning of the cycle containing d and add steps until the sum
                // passes d. Example: steps {1, 2, 5} and d = 19 give k = 2.375, and stepSum goes
                // 16, 17, 19, 24, so stepIndex ends at 2 and the step is 5.
                double d = context.min - context.maxValue;
                double k = d / this.totalStep;
                double stepSum = MathHelper.floor(k) * this.totalStep;
                this.stepIndex = 0;
                    context.step = this.steps[this.stepIndex];
                stepSum += context.step;
                    // When totalStep is positive, floor(k) * totalStep <= d < floor(k) * totalStep
                    // + totalStep, so the sum passes d by the last index at the latest.
                    while (stepSum <= d)
                        {
                            this.stepIndex++;
                                context.step = this.steps[this.stepIndex];
                            stepSum += context.step;
                        }
                context.step = stepSum - d;
                // A padding of -1 is kept as is. Any other padding becomes the absolute tick
                // count: 2 * 3 + 2 = 8 in the example above.
                if (context.padding != -1D)
                    {
                        context.padding = MathHelper.floor(k) * this.steps.length + this.stepIndex;
                    }
                // Advance for the next tick. A cyclic sequence wraps to 0; otherwise the index
                // stops at the second-to-last step.
                if (this.cyclic)
                {
                		this.stepIndex = (this.stepIndex + 1) % this.steps.length;
                }
			else
				{
					this.stepIndex = MathHelper.min(this.stepIndex + 1, this.steps.length - 2);
				}
                r = context.step - this.lastOffset;
            }
        else
            {
                StepContext ctx = new StepContext(context.min,
                        this.origin, context.step, context.scale,
                        context.inverted, context.padding);
                r = this.innerStepper.computeStep(ctx);
                context.inverted = ctx.inverted;
                context.padding = ctx.padding;
            }
        return r;
    }


   /**
    * Formats a value of the axis with the inner stepper. When custom steps are set and the value is not
    * a whole number of step cycles away from the origin, it is replaced by the value of the tick
    * two positions before the current step index.
    * @param value the value of the axis to format
    * @param format the format to use
    * @return the formatted value
    */

    @Override
    public String formatValue (double value, ValueFormat format)
    {
        if (this.steps != null)
            {
                double k = (value - this.origin) / this.totalStep;
                // True only when value lies a whole number of cycles from the origin; such values
                // are formatted unchanged.
                if (!com.belnevo.sfxnet.System.Double.valueEquals(com.belnevo.sfxnet.System.Double.valueOf(k),
                        com.belnevo.sfxnet.System.Double.valueOf(MathHelper.floor(k))).mValue)
                    {
                        double deltaSum = MathHelper.floor(k) * this.totalStep;
                        // Two positions back, wrapping from the end: with 3 steps, stepIndex 1
                        // gives idx 2 and stepIndex 0 gives idx 1.
                        int idx = this.stepIndex - 2;
                        if (idx < 0)
                            {
                                idx = ((idx % this.steps.length) + this.steps.length) % this.steps.length;
                            }
                        // End of step idx within cycle floor(k). With steps {1, 2, 5}, k = 2.4 and
                        // idx 1 this is 16 + 1 + 2 = 19.
                        deltaSum = deltaSum + this.steps[idx] + this.stepOffsets[idx];
                        value = deltaSum;
                    }
            }
        return this.innerStepper.formatValue(value, format);
    }


   /**
    * Computes the distance from the range start to the first tick. When custom steps are set, the
    * next custom step is used; otherwise the inner stepper does the work.
    * @param range collection of input/output parameters for this method
    * @return distance from the range start to the first tick
    */

    @Override
    public double computeStart (AxisRangeInfo range)
    {
        double r = 0D;
        // Both flags are forced on before either branch; the inner branch may overwrite them
        // afterwards.
        range.autoRange = true;
        range.includeZero = true;
        if (this.steps != null)
            {
                // snap also advances stepIndex, so this call uses up one custom step.
                r = this.snap(range.start) - range.start;
            }
        else
            {
                // Only includeZero, useAutoRange and offset are read back from the inner stepper's
                // copy.
                AxisRangeInfo newRange = new AxisRangeInfo(range.start, range.max, range.includeZero, range.autoRange, range.offset);
                r = this.innerStepper.computeStart(newRange);
                range.includeZero = newRange.includeZero;
                range.autoRange = newRange.autoRange;
                range.offset = newRange.offset;
            }
        return r;
    }


   /**
    * Returns the value one step after the given one. When custom steps are set, the current custom step
    * (keeping the sign of the current step) becomes the step and the step index is advanced.
    * @param value the value to advance from.
    * @return the value one step further.
    */

    @Override
    protected double snap (double value)
    {
        if (this.steps != null)
            {
                // The custom step takes the sign of the current step, so negative stepping stays
                // negative.
                super.setStep(super.getStep() < 0D ? -this.steps
                        [this.stepIndex] : this.steps[this.stepIndex]);
                if (this.cyclic)
                {
                	this.stepIndex = (this.stepIndex + 1) % this.steps.length;
                }
			else
				{
					this.stepIndex = MathHelper.min(this.stepIndex + 1, this.steps.length - 2);
				}
            }
        return value + super.getStep();
    }


   /**
    * Lets the inner stepper adjust the interval and weight of a tick.
    * @param tickInfo collection of input/output parameters for this method.
    */

    @Override
    public void applyTick (TickInfo tickInfo)
    {
        // position is passed in but never written back; only interval and weight are.
        TickInfo t = new TickInfo(tickInfo.position, tickInfo.interval,
                tickInfo.weight);
        this.innerStepper.applyTick(t);
        tickInfo.interval = t.interval;
        tickInfo.weight = t.weight;
    }


    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((CustomAxisStepper)source);
        // Arrays and the inner stepper are shared with the source, not copied, so a change to one
        // array shows in both instances.
        this.stepOffsets = ((CustomAxisStepper)source).stepOffsets;
        this.innerStepper = ((CustomAxisStepper)source).innerStepper;
        this.stepIndex = ((CustomAxisStepper)source).stepIndex;
        this.steps = ((CustomAxisStepper)source).steps;
        this.cyclic = ((CustomAxisStepper)source).cyclic;
        this.origin = ((CustomAxisStepper)source).origin;
        this.lastOffset = ((CustomAxisStepper)source).lastOffset;
        this.totalStep = ((CustomAxisStepper)source).totalStep;
        return this;
    }


public static Assembly GetAssembly()
{
    return new PelvoRix_WebForms_8();
}

    
}
