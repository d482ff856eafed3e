/*
 * Declares the contract for an axis step strategy, plus four small mutable carrier types that feed
 * its methods: Span goes to applySpan, StepContext to computeStep, AxisRangeInfo to computeStart
 * and TickInfo to applyTick. Each carrier only stores its constructor arguments in public fields,
 * and a few getters read those same fields back. None of the carriers validates its input. The
 * nested AsObject helper exposes the assembly object for the interface.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IAxisStepper {

    public static class AsObject {
        /**
         * Builds a new PelvoRix_WebForms_8 on every call, so two calls never return the same
         * instance.
         */
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    public static class Span {
        public double min = 0;
        public double max = 0;

        /**
         * Stores the bounds exactly as given; nothing checks that min is not above max, so a
         * reversed pair such as (10, 2) is kept as is.
         */
        public Span(double min, double max) {
            this.min = min;
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }
    }

    public static class StepContext {
        public double min = 0;
        public double maxValue = 0;
        public double step = 0;
        public ScaleSection scale = null;
        public boolean inverted = false;
        public double padding = 0;

        /**
         * Only isInverted and getPadding have getters, so min, maxValue, step and scale must be
         * read through the public fields; scale is stored even when null.
         */
        public StepContext(double min, double maxValue, double step, ScaleSection scale, boolean inverted, double padding) {
            this.min = min;
            this.maxValue = maxValue;
            this.step = step;
            this.scale = scale;
            this.inverted = inverted;
            this.padding = padding;
        }

        public boolean isInverted() {
            return inverted;
        }

        public double getPadding() {
            return padding;
        }
    }

    public static class AxisRangeInfo {
        public double start = 0;
        public double max = 0;
        public boolean includeZero = false;
        public boolean autoRange = false;
        public double offset = 0;

        public AxisRangeInfo(double start, double max, boolean includeZero, boolean autoRange, double offset) {
            this.start = start;
            this.max = max;
            this.includeZero = includeZero;
            this.autoRange = autoRange;
            this.offset = offset;
        }

        public boolean isIncludeZero() {
            return includeZero;
        }

        public boolean isAutoRange() {
            return autoRange;
        }

        public double getOffset() {
            return offset;
        }
    }

    public static class TickInfo {
        public double position = 0;
        public double interval = 0;
        public double weight = 0;

        public TickInfo(double position, double interval, double weight) {
            this.position = position;
            this.interval = interval;
            this.weight = weight;
        }

        public double getInterval() {
            return interval;
        }

        public double getWeight() {
            return weight;
        }
    }

    boolean isAutoStep();

    void applySpan(Span span);

    double computeStep(StepContext info);

    double computeStart(AxisRangeInfo info);

    String formatValue(double value, ValueFormat format);

    void applyTick(TickInfo info);
}
