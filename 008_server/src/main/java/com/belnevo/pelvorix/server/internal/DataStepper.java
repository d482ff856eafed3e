/*
 * Steps a value across an axis in fixed increments and, when a valid DoubleData source is present,
 * counts how many data items each step covers. seekTo places the cursor and the start value. Each
 * nextStep call then moves currentValue on by one step and consumes the items up to it, writing
 * where the step began into the StepResult and where it ended into lastValue, which resolveValue
 * returns. Subclasses supply computeStep, which moves past gaps where the next item lies beyond
 * the current step. Without data, nextStep, seekTo and resolveValue return the step size or their
 * input unchanged.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class DataStepper extends com.belnevo.sfxnet.System.Object {

    protected double scaleFactor;
    protected Axis axis;
    private DoubleData dataSource;
    private double lastValue;
    private int cursor;
    private double currentValue;
    private boolean hasData;
    private int count;

    public DataStepper(Axis axis, DoubleData source, int count) {
        this.scaleFactor = 0.0;
        this.axis = null;
        this.dataSource = null;
        this.lastValue = 0.0;
        this.cursor = 0;
        this.currentValue = 0.0;
        this.hasData = false;
        this.count = 0;
        // dataSource must be assigned before resetCursor, which reads it to decide hasData.
        this.dataSource = source;
        this.axis = axis;
        this.count = count;
        this.resetCursor();
    }

    /**
     * nextStep calls this repeatedly on currentValue until it reaches a read item, so it must
     * eventually return a value at or past that item, or the loop does not end.
     */
    protected abstract double computeStep(double demand);

    public boolean isDataAvailable() {
        return this.hasData;
    }

    // Without data the step size is returned; otherwise the number of data items the step covers.
    protected double nextStep(StepResult level) {
        if (!this.hasData) {
            return level.stepSize;
        }

        int cachedCount = this.count;
        // Once every item is used, the step reports currentValue as its position, counts nothing
        // and returns the step size.
        if (this.cursor >= cachedCount) {
            level.position = this.currentValue;
            this.lastValue = level.position;
            return level.stepSize;
        }

        double step = level.stepSize;
        double consumed = this.currentValue;
        int stepsTaken = 0;
        level.position = this.currentValue;
        this.currentValue += step;
        // Example: a step of 2 gives a tolerance of 0.000002, so an item at 2.000001 still counts
        // as inside a limit of 2.
        double tolerance = step / 1000000.0;

        double readValue;
        boolean exhausted = false;
        // Example: items 0, 1, 2, 5 with cursor 0, currentValue 0 and step 2. The limit becomes 2,
        // and items 0, 1 and 2 are counted. Item 5 lies beyond the limit with three already taken,
        // so the loop stops. The cursor moves to 3, lastValue is 2, and 3 is returned (2 when
        // countInclusive).
        while (true) {
            readValue = this.dataSource.getItemDouble(this.cursor + stepsTaken);
            if (!DataValues.isEmpty(readValue)) {
                consumed = readValue;
                if (readValue > this.currentValue + tolerance) {
                    if (stepsTaken != 0) {
                        break;
                    }

                    // If the first item of this step already lies beyond the limit, the limit is
                    // moved on with computeStep until it reaches the item, so the step still
                    // covers at least that item.
                    while (readValue > this.currentValue + tolerance) {
                        this.currentValue = this.computeStep(this.currentValue);
                    }
                }
            }

            ++stepsTaken;
            if (this.cursor + stepsTaken >= cachedCount) {
                exhausted = true;
                break;
            }
        }

        // Reaching the last item ends the walk. If the last value read differs from the limit by
        // more than the tolerance, one more item is counted; otherwise the cursor moves one
        // further. Either way, currentValue becomes the last non-empty value read, or the start
        // value if none was read.
        if (exhausted) {
            if (com.belnevo.sfxnet.internal.MathUtil.abs(consumed - this.currentValue) > tolerance) {
                ++stepsTaken;
            } else {
                ++this.cursor;
            }

            this.currentValue = consumed;
        }

        this.cursor += stepsTaken;
        this.lastValue = this.currentValue;
        // countInclusive makes the result one less than the items taken.
        return level.countInclusive ? stepsTaken - 1 : stepsTaken;
    }

    /**
     * hasData is true only when a source is present and reports itself valid; the cursor goes back
     * to the first item.
     */
    protected void resetCursor() {
        this.cursor = 0;
        this.hasData = (this.dataSource != null && this.dataSource.isValid());
    }

    protected double seekTo(double rounded, double step) {
        if (this.hasData) {
            // The integer part of rounded minus step is used as the item index; for example, 5.0
            // and 2.0 start at item 3, and empty items after it are skipped.
            this.cursor = (int) (rounded - step);
            this.currentValue = this.dataSource.getItemDouble(this.cursor);

            int maxCount = this.count;
            // If only empty items remain, data stepping is switched off, scaleFactor becomes 1.0
            // and the axis minimum is returned instead of an item value.
            while (DataValues.isEmpty(this.currentValue)) {
                ++this.cursor;
                if (this.cursor >= maxCount) {
                    this.hasData = false;
                    this.scaleFactor = 1.0;
                    return this.axis.getMin();
                }

                this.currentValue = this.dataSource.getItemDouble(this.cursor);
            }

            return this.currentValue;
        }

        return rounded;
    }

    /**
     * With data, the end of the last nextStep is returned in place of the given value.
     */
    protected double resolveValue(double value) {
        if (this.hasData) {
            return this.lastValue;
        }

        return value;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((DataStepper) clone);
        DataStepper wrapper = (DataStepper) clone;
        this.scaleFactor = wrapper.scaleFactor;
        this.axis = wrapper.axis;
        this.dataSource = wrapper.dataSource;
        this.lastValue = wrapper.lastValue;
        this.cursor = wrapper.cursor;
        this.currentValue = wrapper.currentValue;
        this.hasData = wrapper.hasData;
        this.count = wrapper.count;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }


    /**
     * Carries one step's input and output: the step size and the inclusive switch go in, and
     * nextStep writes the start value into position.
     */
    protected static class StepResult {

        public boolean countInclusive;
        public double stepSize;
        public double position;

        protected StepResult(boolean countInclusive, double stepSize, double position) {
            this.countInclusive = false;
            this.stepSize = 0.0;
            this.position = 0.0;
            this.countInclusive = countInclusive;
            this.stepSize = stepSize;
            this.position = position;
        }
    }

}
