/*
 * Rounds axis ranges and tick spacing to round values and walks the ticks, for linear axes and for
 * log axes (a non-zero getLogBase). Axis style bits pick the options: 0x2000 keeps zero in range,
 * 0x200000 enables minor steps, 0x4000000 allows halving the major step, 0x400000 aligns the first
 * tick, and 0x100000 makes log maxima inclusive. computeFirstStep sets the inherited scaleFactor
 * from the interval height, computeOffset reads it and may grow it, and computeStep advances a
 * position by it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathUtil;

public class AxisScaling
extends DataStepper
implements AxisScale
{
    public AxisScaling(Axis axis, DoubleData value, int lbScale)
    {
        super(axis, value, lbScale);
    }

    public void adjustRange(Range range)
    {
        // With the 0x2000 bit, a log axis starts at 0 and a linear range is widened to include
        // zero, so a positive min of 3 becomes 0.
        boolean locked = (axis.getStyle() & 0x2000) != 0;
        double lb = axis.getLogBase();
        if (lb != 0)
        {   // log axis
            if (locked)
                range.min = 0;
            else
                range.min = MathUtil.pow(lb, ArcMath.floor(axis.toLogValue(range.min)));
            range.max = MathUtil.pow(lb, ArcMath.ceiling(axis.toLogValue(range.max)));
            return;
        }

        if (locked)
        {
            if (range.min > 0)
                range.min = 0;
            if (range.max < 0)
                range.max = 0;
        }

        double range_height = MathUtil.abs(range.max - range.min);
        if (range_height != 0)
        {
            // Starts at the decade of the span and rounds outward to that factor, shrinking the
            // factor tenfold until the rounded span is within 110% of the original. For 1..19
            // (span 18), factor 10 gives 0..20, and 20 > 19.8, so factor 1 keeps 1..19; 3..97
            // gives 0..100 at once. A locked range rounds only max, and a zero span is left as is.
            int lexp = (int)ArcMath.floor(MathUtil.log10(range_height));
            double new_min = range.min, new_max = range.max;
            do
            {
                double factor = MathUtil.pow(10.0, lexp);
                new_max = ArcMath.ceiling(range.max / factor) * factor;
                if (!locked)
                    new_min = ArcMath.floor(range.min / factor) * factor;
                --lexp;
            }
            while (MathUtil.abs(new_max - new_min) > range_height * 1.1); // allow +10% offset
            range.min = new_min;
            range.max = new_max;
        }
    }

    public void setSpacing(Spacing spacing)
    {
        int decimals = adjustDecimals(axis.getFormat().getFormatType(), axis.getFormat().getDecimals());
        // The major step is height rounded up to a multiple of 10^floor(log10(before) - 0.5). With
        // before 50 the magnitude is 10, so height 11 gives 20, an overshoot of 9 over 10% of
        // before; the magnitude then drops to 1 for next 11, unless 1 is not above 10^-decimals.
        double step_magnitude = MathUtil.pow(10.0, (int)ArcMath.floor(MathUtil.log10(spacing.before) - 0.5));
        double data_unit = MathUtil.pow(10.0, decimals);
        double next = ArcMath.ceiling(spacing.height / step_magnitude) * step_magnitude;
        if (next - spacing.height > spacing.before * 0.1)
        {
            step_magnitude /= 10.0;
            if (step_magnitude > MathUtil.pow(10.0, -decimals))
                next = ArcMath.ceiling(spacing.height / step_magnitude) * step_magnitude;
            else
                step_magnitude *= 10.0;
        }

        if ((axis.getStyle() & 0x200000) != 0)
        {
          if (next >= spacing.height * 2)
          {
              spacing.after = next / 10.0;
          }
          else
          {   // minor step from the leading digit of the major step
              int step_factor = (int)ArcMath.floor(next / step_magnitude);
              if (step_factor == 1)
              {
                  step_factor = 10;
                  step_magnitude /= 10.0;
              }
              // Factors of 2 or less and 3 to 5 give a minor step of 1, factors 6, 8 and 10 give
              // 2, 7 gives 7 and 9 gives 3, all in units of step_magnitude. A factor above 10
              // keeps the previous spacing.after. For example, next 30 with magnitude 10 gives a
              // minor step of 10.
              switch (step_factor)
              {
                  default:
                      if (step_factor > 5)
                          break;
                  case 5: case 4: case 3:
                      spacing.after = 1;
                      break;
                  case 10: case 8: case 6:
                      spacing.after = 2;
                      break;
                  case 7:
                      spacing.after = 7;
                      break;
                  case 9:
                      spacing.after = 3;
                      break;
              }
              spacing.after *= step_magnitude;
          }
        }
        else
          spacing.after = 0;

        if ((axis.getStyle() & 0x4000000) != 0)
        {
            if (next >= spacing.height * 2)
            {
                double expected = 2 / data_unit;
                if (next > expected)
                    next /= 2;
            }
        }

        // Both results round up to the axis decimals: with 2 decimals, an after of 0.123 becomes
        // 0.13.
        spacing.height = ArcMath.ceiling(next * data_unit) / data_unit;
        spacing.after = ArcMath.ceiling(spacing.after * data_unit) / data_unit;
    }

    public double computeFirstStep(Interval interval)
    {
        resetCursor();
        scaleFactor = MathUtil.abs(interval.height);
        interval.min = seekTo(interval.min, interval.step);
        boolean lefty = (axis.getStyle() & 0x400000) != 0;
        if (lefty)
        {
            double lb = axis.getLogBase();
            if (lb == 0)
            {
                double start = MathUtil.ceiling(interval.min / scaleFactor) * scaleFactor;
                final StepResult result = new StepResult(true, start - interval.min, start);
                double offset = nextStep(result);
                return offset;
            }
            else
            {
                scaleFactor *= MathUtil.pow(lb, interval.min - interval.step);
            }
        }
        return  0;
    }

    public double computeOffset(Extent extent)
    {
        extent.maxInclusive = true;
        extent.minInclusive = isDataAvailable();
        extent.low = resolveValue(extent.low);
        double lb = axis.getLogBase();
        if (lb != 0)
        {
            // Moves to the next power when low exceeds (base + 1/base - 1) times the factor. With
            // base 10 and factor 1, any low above 9.1 makes the factor 10.
            if (extent.low + scaleFactor > scaleFactor * lb + scaleFactor / lb)
            {
                scaleFactor *= lb;
                extent.maxInclusive = true;
            }
            else
            {
                extent.maxInclusive = (extent.low == scaleFactor || (axis.getStyle() & 0x100000) != 0);
            }
        }
        else
            extent.maxInclusive = true;
        StepResult result = new StepResult(false, scaleFactor, extent.padding);
        double offset = nextStep(result);
        extent.padding = result.position;
        return offset;
    }

    @Override
    protected double computeStep(double position)
    {
        return position + scaleFactor;
    }

    public String format(double value, ValueFormat format)
    {
        return format.formatValue(value);
    }

    private int adjustDecimals(int format, int decimals)
    {
        // Format 4 adds two decimals. Format 3 subtracts ceil(log10(distance)) - 1, where distance
        // is the larger absolute bound, so 5000 removes 3 and a zero distance changes nothing.
        // Other formats keep decimals.
        if (format == 4)
        {
            decimals += 2;
        }
        else if (format == 3)
        {
            double distance = MathUtil.max(MathUtil.abs(axis.getMin()), MathUtil.abs(axis.getMax()));
            if (distance != 0)
                decimals -= (int)(MathUtil.ceiling(MathUtil.log10(distance)) - 1);
        }
        return decimals;
    }

    // AxisScale's names for adjustRange and computeFirstStep.
    public void nextStep(Range range) { adjustRange(range); }
    public double computeStep(Interval interval) { return computeFirstStep(interval); }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
