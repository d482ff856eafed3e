/*
 * Linear-axis tick logic: it widens a value span to round bounds, picks a tick interval and a
 * weight, and places the first tick. Several overrides wrap their arguments in the state objects
 * that other AxisStepper methods take, make the call, then copy the changed fields back, so
 * results pass only through those objects. The stored step, read through getStep and set in
 * computeStart(AxisRangeInfo), is used by computeStart(StartState) and snap.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class LinearAxisStepper extends AxisStepper implements IAxisStepper {
    public LinearAxisStepper(Axis axis, IDataElement series, int transform) {
        super(axis, series, transform);
    }

    /**
     * Returns the decimal count that intervals are rounded to. Format code 4 adds two. Code 3
     * subtracts one less than the digit count of the larger absolute bound of the first scale
     * section. Other codes leave it unchanged. Example: bounds -20 and 5000 give ceil(log10 5000)
     * - 1 = 3, so 2 decimals become -1.
     */
    private int adjustDecimals(int formatCode, int decimals) {
        if (formatCode == 4)
            decimals += 2;
        else if (formatCode == 3) {
            decimals -= (int) (MathHelper.ceil(MathHelper.log10(MathHelper.max(
                    MathHelper.abs(AxisValue.toDouble(((ScaleSection) getAxis().getScales().getItem(0)).getMinimumValue())),
                    MathHelper.abs(AxisValue.toDouble(((ScaleSection) getAxis().getScales().getItem(0)).getMaximumValue()))))) - 1.0);
        }
        return decimals;
    }

    @Override
    public void applySpan(Span span) {
        boolean fixedMin = false;
        Range fakeSpan = new Range(span.min, span.max);
        // The base call works on a Range copy, reports whether the minimum is fixed and may move
        // both bounds, so they are copied back before the width is measured.
        fixedMin = super.applySpan(fakeSpan);
        span.min = fakeSpan.min;
        span.max = fakeSpan.max;
        double minAdjusted = span.max - span.min;

        // A zero-width span is left as the base call set it, which also keeps log10 away from
        // zero.
        if (minAdjusted != 0.0D) {
            // Starts at the power of ten at or above the width and tries finer powers until the
            // rounded span is within 10% of the original width. Example: 0.3..9.8 (width 9.5)
            // gives 0..10 at once, since 10 <= 10.45. 3..47 passes through 0..100 and 0..50 before
            // 3..47 is accepted.
            int exp = (int) MathUtil.ceilTolerant(MathHelper.log10(minAdjusted));
            double min = span.min;
            double max = span.max;
            double minimum = min;
            double maximum = max;
            do {
                double l = MathHelper.pow(10.0D, exp);
                maximum = MathUtil.ceilTolerant(span.max / l) * l;
                // A fixed minimum stays where it is unless it lies below the axis baseline.
                if ((!fixedMin) || (span.min < getAxis().getBaseline()))
                    minimum = MathUtil.floorTolerant(span.min / l) * l;
                exp--;
            } while (maximum - minimum > 1.1D * minAdjusted);
            span.min = minimum;
            span.max = maximum;
        }
    }

    @Override
    public double computeStep(StepContext context) {
        RangeState state = new RangeState(context.min, context.maxValue, context.step, context.scale, context.inverted, context.padding);
        // The context goes to the applyTick overload that takes a RangeState, and the two values
        // that call may change are copied back into the context.
        double value = applyTick(state);
        context.inverted = state.isFirst;
        context.padding = state.ratio;
        return value;
    }

    @Override
    protected double computeStart(StartState state) {
        StartState copy = new StartState(state.min, state.scale, state.isFirst, state.ratio);
        super.computeStart(copy);
        state.isFirst = copy.isFirst;
        state.ratio = copy.ratio;

        // If the scale's inverse transform changes the minimum, the first tick is 0. Otherwise the
        // minimum is rounded up to a step multiple: min 13 with step 5 gives ceil(2.6) * 5 = 15.
        double value = state.scale.inverseTransform(state.min);
        double start;
        if (state.min != value) {
            start = 0.0D;
        } else {
            start = MathHelper.ceil(value / getStep()) * getStep();
        }
        return start;
    }

    public String formatValue(double value, ValueFormat format) {
        return format.formatNumber(value);
    }

    @Override
    public double computeStart(AxisRangeInfo info) {
        // The scale turns the current step and the resolved start into the step actually used. It
        // reports whether it clipped or extended, and those results replace the two request flags
        // in info.
        info.autoRange = true;
        info.includeZero = (isAutoStep());
        ScaleSection.ScaleResult result = new ScaleSection.ScaleResult(getStep(), super.resolveValue(info.start), info.includeZero, info.autoRange);
        double step = getScale().getScaledValue(result);
        info.includeZero = result.clipped;
        info.autoRange = result.extended;
        setStep(step);

        // The step computation then runs with the new step, and its start is written back to info.
        StepState stepState = new StepState(false, getStep(), info.start, -1.0D);
        double value = super.computeStep(stepState);
        info.start = stepState.start;
        double ratio = stepState.ratio;
        return value;
    }

    @Override
    protected double snap(double value) {
        // The next tick position is one stored step above value.
        return value + getStep();
    }

    @Override
    public void applyTick(TickInfo tick) {
        // Decimals come from the data format only on a vertical axis; any other axis rounds to
        // whole numbers.
        int formatCode = getAxis().getDataFormat().getFormatCode();
        int decimals = 0;
        if (getAxis().isVerticalAxis()) {
            decimals = adjustDecimals(formatCode, getAxis().getDataFormat().getDecimals());
        }

        double minDecimals = 0.5D;
        // Sets the starting rounding unit. Position 100 gives floor(2 - 0.5) = 1, so the unit is
        // 10. Position 500 gives floor(2.2) = 2, so the unit is 100.
        int exp = (int) MathUtil.floorTolerant(MathHelper.log10(tick.position) - minDecimals);
        double decimalFact = MathHelper.pow(10.0D, exp);
        double decimalMult = MathHelper.pow(10.0D, decimals);

        // Use a finer rounding unit until the rounded interval is close enough to the requested one.
        double interval;
        // Example: position 100 with 13 requested. Unit 10 gives 20, and 20 - 13 = 7 is within 0.1
        // * 100, so 20 is kept. When the break fires, interval keeps the value from the previous
        // unit while decimalFact has already shrunk.
        for (interval = MathUtil.ceilTolerant(tick.interval / decimalFact) * decimalFact;
             interval - tick.interval > 0.1D * tick.position;
             interval = MathUtil.ceilTolerant(tick.interval / decimalFact) * decimalFact) {
            decimalFact /= 10.0D;
            if (decimalFact <= MathHelper.pow(10.0D, -(double) decimals))
                break;
        }

        // With flag 0x200000 a weight is derived from the interval; otherwise it is 0.
        if ((getAxis().getFlags() & 0x200000L) != 0L) {
            if (interval >= 2.0D * tick.interval) {
                tick.weight = (interval / 10.0D);
            } else {
                tick.weight = (interval);
                // k is the interval in units of decimalFact, and a k of 1 is read as 10 of the
                // next finer unit. Examples with unit 10: interval 20 gives k 2 and weight 10.
                // Interval 80 gives k 8 and weight 20. Interval 10 gives k 10, unit 1 and weight
                // 2.
                int k = (int) MathUtil.ceilTolerant(interval / decimalFact);
                if (k == 1) {
                    k = 10;
                    decimalFact /= 10.0D;
                }
                if (k <= 5)
                    tick.weight = 1.0D;
                else if ((k == 6) || (k == 8) || (k == 10))
                    tick.weight = 2.0D;
                else if (k == 7)
                    tick.weight = 7.0D;
                else if (k == 9) {
                    tick.weight = 3.0D;
                }
                tick.weight *= decimalFact;
            }
        } else {
            tick.weight = (0.0D);
        }
        // With flag 0x4000000, an interval at least twice the request is halved. This happens only
        // when, in scale units, it exceeds 2 / 10^decimals, so the half still exceeds one
        // displayed decimal step.
        if (((getAxis().getFlags() & 0x4000000L) != 0L) && (interval >= tick.interval * 2.0D)
                && (interval / getAxis().getScaleUnit() > 2.0D / decimalMult)) {
            interval /= 2.0D;
        }

        // Rounds up to the displayed decimals. If that exceeds the position, the unrounded
        // interval is kept; otherwise the weight is rounded up the same way.
        tick.interval = (MathUtil.ceilTolerant(interval * decimalMult) / decimalMult);

        // Example for the rounding above: 0.25 at 1 decimal becomes 0.3, which is kept only if
        // position is at least 0.3.
        if (tick.interval > tick.position) {
            tick.interval = interval;
        } else {
            tick.weight = (MathUtil.ceilTolerant(tick.weight * decimalMult) / decimalMult);
        }
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
