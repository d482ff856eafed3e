/*
 * Steps a chart axis whose ticks come from a label collection rather than numbers, mapping each
 * axis value to a label index and showing that label's text. When the axis has flag 256 set,
 * applyTick scans the labels and records whether any text repeats in consecutive entries. That
 * flag then makes computeStep and computeStart group equal labels into one step; until it is set,
 * both defer to the numeric AxisStepper logic. computeStep also stores the scale, the absolute
 * step and the origin that toLabelIndex reads, so value mapping depends on it having run.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class LabelAxisStepper extends AxisStepper implements IAxisStepper {
    private boolean hasRepeatedLabels = false;
    private ILabelCollection labels = null;
    /**
     * Taken from context.maxValue in computeStep and subtracted in toLabelIndex; it is 0 until
     * computeStep runs.
     */
    private double origin = 0.0D;

    public LabelAxisStepper(Axis axis, ILabelCollection labels) {
        super(axis, null, 0);
        this.labels = labels;
    }

    public void applySpan(IAxisStepper.Span span) {
        // Wraps the span in a Range so the base class can adjust it, then writes the adjusted
        // bounds back into the caller's span.
        AxisStepper.Range range = new AxisStepper.Range(span.min, span.max);

        super.applySpan(range);
        span.min = range.min;
        span.max = range.max;
    }

    @Override
    protected double computeStart(AxisStepper.StartState state) {
        // The base call works on a copy; only its isFirst and ratio results are carried back, and
        // the returned start is computed here instead.
        AxisStepper.StartState copy = new AxisStepper.StartState(state.min, state.scale, state.isFirst, state.ratio);

        super.computeStart(copy);
        state.isFirst = copy.isFirst;
        state.ratio = copy.ratio;
        double value = state.scale.transformValue(state.min);

        // If transforming min changes it, the start is 0; otherwise min is rounded up to the next
        // step multiple, e.g. min 7 with step 5 gives ceiling(1.4) * 5 = 10.
        return state.min != value ? 0.0D : MathHelper.ceiling(value / super.getStep()) * super.getStep();
    }

    public double computeStep(IAxisStepper.StepContext context) {
        super.setScale(context.scale);
        super.setStep(MathHelper.abs(context.step));
        this.origin = context.maxValue;

        if (this.hasRepeatedLabels) {
            // The offset moves min to a whole value, e.g. min 2.3 gives an offset of -0.3 so the
            // first label index comes from 2.0; if rounding went down by half a unit, ceiling is
            // used instead.
            double offset = MathHelper.round(context.min) - context.min;
            if (offset <= -0.5D) {
                offset = MathHelper.ceiling(context.min) - context.min;
            }

            context.inverted = true;
            int first = this.toLabelIndex(context.min + offset);
            int end = this.findLabelEnd(first);

            // A padding of -1 is passed through unchanged.
            if (context.padding != -1.0D) {
                int k = this.toLabelIndex(context.scale.getMinimum());

                // Count the label changes between the scale minimum and the end of the first label group.
                context.padding = 0.0D;

                while (k != end) {
                    if (com.belnevo.sfxnet.System.String.op_Inequality(this.labels.getLabelText(k), this.labels.getLabelText(k + 1))) {
                        context.padding += 1.0D;
                    }

                    ++k;
                }
            }

            // The step covers the whole group plus the offset, e.g. first 4 and end 6 with offset
            // 0 give 3.
            return (end - first + 1) + offset;
        } else {
            // Numeric path: inverted and padding go into the base class as isFirst and ratio and
            // come back the same way.
            AxisStepper.RangeState rangeState = new AxisStepper.RangeState(context.min, context.maxValue, context.step, context.scale, context.inverted, context.padding);

            double result = super.applyTick(rangeState);
            context.inverted = rangeState.isFirst;
            context.padding = rangeState.ratio;
            return result;
        }
    }

    /**
     * The format argument is ignored; the label text at the mapped index is what is shown.
     */
    public String formatValue(double value, ValueFormat format) {
        return this.labels.getLabelText(this.toLabelIndex(value));
    }

    /**
     * Maps an axis value to a label index using the scale unit, the step size and origin. Results
     * are rounded down with a tolerance.
     */
    private int toLabelIndex(double value) {
        // E.g. with scale unit 1, step value 1 and origin 0, the value 3.0 maps to index 3.
        return (int) MathUtil.floorTolerant((value * super.getScale().getScaleUnit() / AxisValue.toDouble(super.getScale().getStepValue()) - this.origin) / AxisValue.toDouble(super.getScale().getStepValue()));
    }

    // Returns the last index of the run of equal labels starting at the given index.
    private int findLabelEnd(int index) {
        // A null or empty label ends the run, so runs of blank labels are never merged.
        while (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.labels.getLabelText(index)) && com.belnevo.sfxnet.System.String.op_Equality(this.labels.getLabelText(index), this.labels.getLabelText(index + 1))) {
            ++index;
        }

        return index;
    }

    public double computeStart(IAxisStepper.AxisRangeInfo info) {
        // Always clears includeZero and sets autoRange, on both paths.
        info.includeZero = false;
        info.autoRange = true;
        if (this.hasRepeatedLabels) {
            int index = this.toLabelIndex(info.offset);

            // Distance from index to the end of the run that starts just after it, at least one
            // step; e.g. index 2 with the next run ending at 5 gives 3.
            return MathHelper.max(this.findLabelEnd(index + 1) - index, super.getStep());
        } else {
            return super.getStep();
        }
    }

    @Override
    protected double snap(double value) {
        // Snapping only advances by one step and does no rounding to a grid.
        return value + super.getStep();
    }

    public void applyTick(IAxisStepper.TickInfo tickInfo) {
        // Runs only when the axis flags include bit 256; otherwise tickInfo and hasRepeatedLabels
        // stay unchanged.
        if ((super.getAxis().getFlags() & 256L) != 0L) {
            // Measure the shortest and longest runs of equal consecutive labels.
            int minRun = Integer.MAX_VALUE;
            int maxRun = 0;
            int run = 1;
            String previous = this.labels.getLabelText(0);
            int count = this.labels.getCount();

            for (int index = 1; index < count; ++index) {
                if (com.belnevo.sfxnet.System.String.op_Inequality(previous, this.labels.getLabelText(index))) {
                    previous = this.labels.getLabelText(index);
                    if (run < minRun) {
                        minRun = run;
                    }

                    if (run > maxRun) {
                        maxRun = run;
                    }

                    run = 1;
                } else {
                    ++run;
                }
            }

            // The last run ends with the list rather than at a change, so it is measured here;
            // e.g. labels A, A, B give runs of 2 and 1, so minRun is 1 and maxRun is 2.
            if (run < minRun) {
                minRun = run;
            }

            if (run > maxRun) {
                maxRun = run;
            }

            // An interval no larger than the shortest run is reset to 1.
            if (tickInfo.interval <= minRun) {
                tickInfo.interval = 1.0D;
            }

            // True as soon as any run is longer than 1; A, A, B sets it.
            this.hasRepeatedLabels = maxRun > 1;
        }

    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        // Shares the label collection with the source and copies the repeated-labels flag and the
        // origin.
        super._shallowCopyFrom((LabelAxisStepper) object);
        LabelAxisStepper source = (LabelAxisStepper) object;

        this.hasRepeatedLabels = source.hasRepeatedLabels;
        this.labels = source.labels;
        this.origin = source.origin;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
