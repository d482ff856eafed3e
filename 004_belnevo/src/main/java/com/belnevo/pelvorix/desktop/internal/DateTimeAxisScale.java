/*
 * Chooses calendar-based tick steps and label patterns for a chart axis whose values are day
 * counts, converted to and from DateTime through AttributeUtils. addRange rounds a raw step either
 * to whole years or to a row of the static step table. measureSample then reads a step as factor,
 * sets one calendar mode (year, month with optional quarter, half month or week), picks label
 * patterns and finds the end of the period holding the first value. step walks from tick to tick
 * in that mode, and formatValue renders each tick, so both depend on state that measureSample
 * leaves behind. copyFrom and the custom serialization carry the mode flags and formats.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntMath;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * measureSample must run before step and formatValue, because both read the factor and the mode
 * fields it sets.
 */
public class DateTimeAxisScale extends AxisStepper
  implements ValueMapper, Serializable
{
  /**
   * Set true by measureSample only once the AutoFirstLabel style check passes; while true, step
   * moves month ticks to their month's last day.
   */
  private Boolean stepAdjusted = new Boolean(false);
  /**
   * measureSample leaves at most one of monthMode, yearMode, halfMonthMode and weekMode true, and
   * sets quarterMode only together with monthMode.
   */
  private Boolean monthMode = new Boolean(false);
  private Boolean yearMode = new Boolean(false);
  private Boolean halfMonthMode = new Boolean(false);
  private Boolean weekMode = new Boolean(false);
  private Boolean quarterMode = new Boolean(false);
  /**
   * Year of the last month label that got the year suffix; measureSample sets it to -1.
   */
  private Int32 lastFormatIndex = new Int32(0);
  /**
   * Date pattern for tick labels; null makes formatValue fall back to the numeric format.
   */
  private String labelFormat = (String)null;
  /**
   * Pattern appended to labelFormat on month labels, taken from the third custom-format part or
   * defaulted to " `yy".
   */
  private String secondaryFormat = (String)null;
  /**
   * Built once by the static block and shared by all instances; rows are ordered by descending
   * threshold.
   */
  private static Double[][] stepTable = (Double[][])null;
  private static final long serialVersionUID = 1296748205L;

  /**
   * Fractions are days: 1/24 is an hour, 1/(24*60) a minute and 1/(24*60*60) a second, so the rows
   * run from one-year steps down to one-second steps for spans above half a second.
   */
  static
  {
    // Each row, in days: {threshold, step, minor step}
    stepTable = new Double[][] {
      { new Double(180.0), new Double(365.0), new Double(30.0) },
      { new Double(90.0), new Double(180.0), new Double(30.0) },
      { new Double(60.0), new Double(90.0), new Double(30.0) },
      { new Double(30.0), new Double(60.0), new Double(15.0) },
      { new Double(14.0), new Double(30.0), new Double(7.0) },
      { new Double(7.0), new Double(15.0), new Double(7.0) },
      { new Double(1.0), new Double(7.0), new Double(1.0) },
      { new Double(0.5), new Double(1.0), new Double(1.0) },
      { Double.divide(new Double(6.0), new Double(24.0)), new Double(0.5),
        Double.divide(new Double(1.0), new Double(24.0)) },
      { Double.divide(new Double(3.0), new Double(24.0)),
        Double.divide(new Double(6.0), new Double(24.0)),
        Double.divide(new Double(1.0), new Double(24.0)) },
      { Double.divide(new Double(2.0), new Double(24.0)),
        Double.divide(new Double(3.0), new Double(24.0)),
        Double.divide(new Double(1.0), new Double(24.0)) },
      { Double.divide(new Double(1.0), new Double(24.0)),
        Double.divide(new Double(2.0), new Double(24.0)),
        Double.divide(new Double(1.0), new Double(24.0)) },
      { Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(2.0))),
        Double.divide(new Double(1.0), new Double(24.0)),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(4.0))) },
      { Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(4.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(2.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(6.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(4.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(12.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(6.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(60.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(12.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(60.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(2.0))),
        Double.divide(new Double(1.0), Double.multiply(new Double(24.0), new Double(60.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(4.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(4.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(2.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(6.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(4.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(12.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(6.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(12.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(60.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(12.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(60.0))) },
      { Double.divide(new Double(1.0), Double.multiply(Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(60.0)), new Double(2.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(60.0))),
        Double.divide(new Double(1.0), Double.multiply(Double.multiply(new Double(24.0), new Double(60.0)), new Double(60.0))) }
    };
  }

  public DateTimeAxisScale(Axis axis, IDataGrid grid, Int32 index)
  {
    super(axis, grid, index);
  }

  public void addPoint(ValueMapper.PointPair point)
  {
  }

  public void addRange(ValueMapper.Range range)
  {
    // Rounding down to whole years keeps year ticks in step with the whole-year additions made by
    // step: a raw step of 800 gives 2 years, so 730.
    if (Double.isGreater(range.step, new Double(365.0)).mValue)
    {
      // Example: step 4000 gives 10 years, so step becomes 3650 and minorStep 1 * 365. Under 10
      // years the step is floor(< 1) = 0.
      Double years = IntMath.floor(Double.divide(range.step, new Double(365.0)).copy()).copy();
      range.step.assign(Double.multiply(years, new Double(365.0)));
      range.minorStep.assign(Double.multiply(IntMath.floor(Double.divide(years, new Double(10.0)).copy()), new Double(365.0)));
      return;
    }
    Double step = new Double(0.0);
    Double minorStep = new Double(0.0);

    // The label format decides whether steps under one day are allowed.
    AxisFormat.Underlying format = this.axis.getLabelsFormat().getFormat();

    // Date-only formats never step below one day
    if (!new Boolean(AxisFormat.Underlying.isNotEqual(format, AxisFormat.Time.mUnderlyingValue).mValue
        && AxisFormat.Underlying.isNotEqual(format, AxisFormat.DateTime.mUnderlyingValue).mValue).mValue
        || !Double.isLess(range.step, new Double(1.0)).mValue)
    {
      // The first row whose threshold lies strictly below the step wins: a step of 20 passes 180,
      // 90, 60 and 30, stops at 14 and takes step 30 with minor step 7, while exactly 180 falls to
      // the 90 row and gives 180. This scan runs for Time and DateTime formats at any size, and
      // for other formats only when the step is at least one day.
      Int32 rowCount = Int32.add(Array.wrap((Object) stepTable).getUpperBound(new Int32(0)), new Int32(1)).copy();
      Int32 row = new Int32(0);
      while (Int32.isLess(row, rowCount).mValue) {
        if (Double.isGreater(range.step, stepTable[row.mValue][0]).mValue) {
          step.assign(stepTable[row.mValue][1]);
          minorStep.assign(stepTable[row.mValue][2]);
          break;
        }
        Int32.increment(row);
      }
    }
    else
    {
      // A date-only format with a step under a day is forced to one whole day; the local step
      // stays 0, so the code below also sets the minor step to 1.
      range.step = new Double(1.0);
    }

    // A zero local step means no row matched, either because the raw step is at most half a second
    // or because the date-only branch ran; the raw step is kept and doubles as the minor step.
    if (Double.isEqual(step, new Double(0.0)).mValue) {
      range.minorStep.assign(range.step);
    } else {
      range.step.assign(step);
      // The table's minor step is used only when the axis style has the AutoMinorStep bit;
      // otherwise the minor step is set to 0.
      if (AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.axis.getStyle(), AxisStyles.AutoMinorStep.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
      {
        range.minorStep.assign(minorStep);
      }
      else
      {
        range.minorStep = new Double(0.0);
      }
    }
  }

  /**
   * Takes sample.scale as factor, derives the calendar mode and label patterns from it, computes
   * the first tick at the end of the period holding sample.value, and passes the gap to that tick
   * to the base addRange(StepState). When the AutoFirstLabel style bit is clear it returns 0
   * early, with both patterns null and stepAdjusted false.
   */
  public Double measureSample(ValueMapper.Sample sample)
  {
    Boolean centered = new Boolean(false);
    resetState();
    // The scale is kept as is, so a sub-day step such as 0.25 stays 0.25. The mode tests below compare exact
    // day counts such as 7, 15, 30 and 365, which match step values from the step table.
    this.factor.assign(sample.scale.copy());
    // seekValue runs before the flags are cleared; its result is the value the first tick is
    // computed from.
    sample.value.assign(seekValue(sample.value.copy(), sample.baseValue.copy()));
    // Clears all six mode flags through a chain of assign calls from one fresh false, then sets
    // lastFormatIndex to -1 so the first month label formatted afterwards gets the year suffix.
    this.quarterMode = new Boolean(false);
    this.stepAdjusted.assign(this.quarterMode);
    this.weekMode.assign(this.stepAdjusted);
    this.halfMonthMode.assign(this.weekMode);
    this.yearMode.assign(this.halfMonthMode);
    this.monthMode.assign(this.yearMode);
    this.lastFormatIndex.assign(Int32.negate(new Int32(1)));
    // Steps of 365 and above are year mode; only steps under 730 count as centered, so 365 is
    // centered and 730 is not.
    if (Double.isGreaterOrEqual(this.factor, new Double(365.0)).mValue)
    {
      this.yearMode = new Boolean(true);
      centered.assign(Double.isLess(this.factor, Double.fromInt32(Int32.multiply(new Int32(365), new Int32(2)))));
    }
    else
    {
      // An exact multiple of 30 is month mode: 30 is one month, 60 two, 90 a quarter, 180 six, and
      // only one month or a quarter is centered. The int conversion drops fractions, so 30.5 gives
      // 1 month but fails the equality test. Steps other than 15 and 7 that fail this test leave
      // every mode false and are stepped numerically.
      Int32 months = Int32.divide(Int32.fromDouble(this.factor), new Int32(30)).copy();
      if (Double.isEqual(Double.fromInt32(Int32.multiply(months, new Int32(30))), this.factor).mValue)
      {
        this.monthMode = new Boolean(true);

        if (Int32.isEqual(months, new Int32(3)).mValue) {
          this.quarterMode = new Boolean(true);
          centered = new Boolean(true);
        } else {
          centered.assign(Int32.isEqual(months, new Int32(1)));
        }
      }
      else if (Double.isEqual(this.factor, new Double(15.0)).mValue) {
        this.halfMonthMode = new Boolean(true);
      }
      else if (Double.isEqual(this.factor, new Double(7.0)).mValue) {
        this.weekMode = new Boolean(true);
      }
    }

    // Patterns are cleared before the early return, so a scale without AutoFirstLabel labels ticks
    // through formatValue's numeric fallback.
    this.secondaryFormat = (String)null;
    this.labelFormat = this.secondaryFormat;

    if (AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.axis.getStyle(), AxisStyles.AutoFirstLabel.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
      return new Double(0.0);
    }

    // Centering only turns sample.enabled on here; a sample that arrives enabled stays enabled and
    // also gets date patterns.
    if (AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.axis.getStyle(), AxisStyles.AutoCenter.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue
        && centered.mValue) {
      sample.enabled = new Boolean(true);
    }
    // Set only after the AutoFirstLabel check; step reads it to keep month ticks on month ends.
    this.stepAdjusted = new Boolean(true);

    if (sample.enabled.mValue)
    {
      // Custom format parts: default;month;year suffix;quarter;year
      this.labelFormat = this.axis.getLabelsFormat().getCustomFormat();
      this.secondaryFormat = (String)null;
      if (Boolean.not(String.isNullOrEmpty(this.labelFormat)).mValue) {
        // For example "d;MMM;' 'yy" gives label MMM and suffix ' 'yy in month mode, while in year
        // mode the missing fifth part leaves the label null, so the yyyy default below applies.
        String[] parts = this.labelFormat.split(new Char[] { new Char(';') });

        if (this.monthMode.mValue)
        {
          if (this.quarterMode.mValue) {
            this.labelFormat = Int32.isGreaterOrEqual(new Int32(parts.length), new Int32(4)).mValue ? parts[3] : (String)null;
          }
          else
          {
            this.labelFormat = Int32.isGreaterOrEqual(new Int32(parts.length), new Int32(2)).mValue ? parts[1] : (String)null;
          }

          this.secondaryFormat = Int32.isGreaterOrEqual(new Int32(parts.length), new Int32(3)).mValue ? parts[2] : (String)null;
        }
        else if (this.yearMode.mValue) {
          this.labelFormat = Int32.isGreaterOrEqual(new Int32(parts.length), new Int32(5)).mValue ? parts[4] : (String)null;
        }
        else
        {
          this.labelFormat = parts[0];
        }
      }

      // The suffix defaults in every mode, but formatValue appends it only in month mode.
      if (String.isEqual(this.secondaryFormat, (String)null).mValue)
      {
        this.secondaryFormat = new String(" `yy");
      }

      // Quarter labels use the {q} token that formatValue replaces with the quarter number; months
      // get MMMM for LongDate and MMM otherwise; half-month, week and numeric steps get no pattern
      // and are formatted as numbers.
      if (String.isEqual(this.labelFormat, (String)null).mValue || Int32.isEqual(this.labelFormat.length(), new Int32(0)).mValue)
      {
        if (this.monthMode.mValue)
        {
          if (this.quarterMode.mValue) {
            this.labelFormat = new String("Q{q}");
          }
          else {
            this.labelFormat = AxisFormat.Underlying.isEqual(this.axis.getLabelsFormat().getFormat(), AxisFormat.LongDate.mUnderlyingValue).mValue
                ? new String("MMMM") : new String("MMM");
          }
        }
        else if (this.yearMode.mValue) {
          this.labelFormat = new String("yyyy");
        }
        else {
          this.labelFormat = (String)null;
        }
      }
    }

    // The first tick is the end of the period containing sample.value in the current mode.
    DateTime time = AttributeUtils.toDateTime(sample.value.copy()).copy();
    if (this.monthMode.mValue)
    {
      // Integer division rounds the month up to a multiple of 3: month 5 gives (5+2)/3*3 = 6,
      // month 6 stays 6, month 7 gives 9.
      if (this.quarterMode.mValue) {
        // Last day of the quarter's last month
        Int32 quarterEndMonth = Int32.multiply(Int32.divide(Int32.add(time.getMonth(), new Int32(2)), new Int32(3)), new Int32(3)).copy();
        time.setDate(time.getYear().copy(), quarterEndMonth.copy(), DateTime.daysInMonth(time.getYear().copy(), quarterEndMonth.copy()).copy());
      }
      else
      {
        // Other month steps snap to the month's last day, the same place step puts month ticks
        // while stepAdjusted is set.
        Int32 lastDay = DateTime.daysInMonth(time.getYear().copy(), time.getMonth().copy()).copy();
        if (Int32.isNotEqual(time.getDay(), lastDay).mValue) {
          time.setDate(time.getYear().copy(), time.getMonth().copy(), lastDay.copy());
        }
      }
    }
    else if (this.halfMonthMode.mValue)
    {
      // Half-month ticks sit on the 15th and the month end: day 10 moves to the 15th, day 20 to
      // the last day, and the 15th stays put.
      if (Int32.isGreater(time.getDay(), new Int32(15)).mValue)
      {
        time.setDate(time.getYear().copy(), time.getMonth().copy(), DateTime.daysInMonth(time.getYear().copy(), time.getMonth().copy()).copy());
      }
      else
      {
        time.setDate(time.getYear().copy(), time.getMonth().copy(), new Int32(15));
      }
    }
    else if (this.weekMode.mValue) {
      // Adds 7 minus the day-of-week number, so a day numbered 2 moves 5 days ahead and a day
      // numbered 0 moves a full week.
      time.assign(time.addDays(Double.fromInt32(Int32.subtract(new Int32(7),
          time.getDayOfWeek().toInt32()).copy())));
    }
    else if (this.yearMode.mValue) {
      // Year ticks land on December 31 of the value's year.
      time.setDate(time.getYear().copy(), new Int32(12), DateTime.daysInMonth(time.getYear().copy(), new Int32(12)).copy());
    }
    else {
      // Other steps align down to a multiple of factor: value 100.3 with factor 0.25 gives
      // floor(401.2) = 401, so 100.25; unlike the calendar modes this can land before sample.value
      // and make the gap negative.
      time.assign(AttributeUtils.toDateTime(Double.multiply(IntMath.floor(Double.divide(sample.value, this.factor).copy()), this.factor).copy()));
    }

    Double limit = AttributeUtils.toDouble(time.copy()).copy();
    // The StepState carries the gap from sample.value to the first tick and the tick itself into
    // the base addRange overload, whose result is returned.
    AxisStepper.StepState state = new AxisStepper.StepState(new Boolean(true), Double.subtract(limit, sample.value), limit);
    Double result = addRange(state).copy();
    limit.assign(state.limit);
    return result;
  }

  /**
   * Marks the segment reversed and copies isValid() into inverted first. A segment with start >=
   * end returns 1 at once, storing the resolved start as length only when the scale is valid.
   * Otherwise the start is resolved, one step is taken from it, and the distance to that next tick
   * goes to the base addRange with the current length; the state's updated limit becomes the new
   * length.
   */
  public Double measureSegment(ValueMapper.Segment segment)
  {
    segment.reversed = new Boolean(true);
    segment.inverted.assign(isValid());
    if (Double.isGreaterOrEqual(segment.start, segment.end).mValue)
    {
      if (isValid().mValue) {
        segment.length.assign(resolveValue(segment.start.copy()));
      }
      return new Double(1.0);
    }
    segment.start.assign(resolveValue(segment.start.copy()));
    Double next = step(segment.start.copy()).copy();
    AxisStepper.StepState state = new AxisStepper.StepState(new Boolean(false), Double.subtract(next, segment.start), segment.length);
    Double result = addRange(state).copy();
    segment.length.assign(state.limit);
    return result;
  }

  /**
   * Advances one tick in the current mode. Month steps add factor/30 months and year steps
   * factor/365 years, so factor 90 adds 3 months; week and numeric steps simply add factor.
   */
  @Override
  protected Double step(Double value) {
    DateTime time = AttributeUtils.toDateTime(value.copy()).copy();
    if (this.monthMode.mValue) {
      time.assign(time.addMonths(Int32.fromDouble(Double.divide(this.factor, new Double(30.0)).copy())));
      // With stepAdjusted, a tick that lands before its month's end is pushed to that end, e.g.
      // day 28 in a 31-day month moves 3 days ahead, so ticks stay on month ends as month lengths
      // vary.
      if (this.stepAdjusted.mValue) {
        Int32 lastDay = DateTime.daysInMonth(time.getYear().copy(), time.getMonth().copy()).copy();
        if (Int32.isLess(time.getDay(), lastDay).mValue) {
          time.assign(time.addDays(Double.fromInt32(Int32.subtract(lastDay, time.getDay()).copy())));
        }
      }
    }
    else if (this.yearMode.mValue) {
      time.assign(time.addYears(Int32.fromDouble(Double.divide(this.factor, new Double(365.0)).copy())));
    }
    else
    {
      if (!this.halfMonthMode.mValue) {
        return Double.add(value, this.factor);
      }
      // Half-month steps alternate between the 15th and the month end: Jan 15 goes to Jan 31, Jan
      // 31 is reset to Jan 15 and then moved one month to Feb 15, days 16 up to the day before the
      // end go to the end, and earlier days go to the 15th.
      Int32 lastDay = DateTime.daysInMonth(time.getYear().copy(), time.getMonth().copy()).copy();
      if (Int32.isGreaterOrEqual(time.getDay(), new Int32(15)).mValue) {
        if (Int32.isEqual(time.getDay(), lastDay).mValue) {
          time.setDate(time.getYear().copy(), time.getMonth().copy(), new Int32(15));
          time.assign(time.addMonths(new Int32(1)));
        } else {
          time.setDate(time.getYear().copy(), time.getMonth().copy(), lastDay.copy());
        }
      }
      else {
        time.setDate(time.getYear().copy(), time.getMonth().copy(), new Int32(15));
      }
    }

    return AttributeUtils.toDouble(time.copy());
  }

  /**
   * Renders a tick as a DateTime with labelFormat and the format's culture; without a pattern it
   * uses the plain numeric format.
   */
  public String formatValue(Double value, ValueFormat format)
  {
    if (String.isEqual(this.labelFormat, (String)null).mValue) {
      return format.formatDouble(value.copy());
    }

    DateTime time = AttributeUtils.toDateTime(value.copy()).copy();
    Int32 year = time.getYear().copy();
    CultureInfo culture = format.getCulture();
    String pattern = (String)null;
    if (this.quarterMode.mValue) {
      // Quarter number from the month: month 8 gives (8-1)/3+1 = 3 and month 1 gives 1; it is
      // formatted with the culture and put in place of {q}.
      Int32 quarter = Int32.add(Int32.divide(Int32.subtract(time.getMonth(), new Int32(1)), new Int32(3)), new Int32(1)).copy();
      pattern = this.labelFormat.replace(new String("{q}"), quarter.format(culture));
    } else {
      pattern = this.labelFormat;
    }

    // The first label of each year also shows the year suffix
    if (this.monthMode.mValue && Int32.isNotEqual(this.lastFormatIndex, year).mValue) {
      // With ticks formatted in ascending order only the first tick of each new year gets
      // secondaryFormat; formatting out of order adds the suffix again at each change of year
      // between calls.
      this.lastFormatIndex.assign(year);
      return time.format2(String.concat(pattern, this.secondaryFormat), culture);
    }

    return time.format2(pattern, culture);
  }

  /**
   * The source must be a DateTimeAxisScale, or the cast throws. Flags and lastFormatIndex are
   * assigned into this instance's own objects, while the two pattern strings are taken by
   * reference.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((DateTimeAxisScale)source);
    this.stepAdjusted.assign(((DateTimeAxisScale)source).stepAdjusted);
    this.monthMode.assign(((DateTimeAxisScale)source).monthMode);
    this.yearMode.assign(((DateTimeAxisScale)source).yearMode);
    this.halfMonthMode.assign(((DateTimeAxisScale)source).halfMonthMode);
    this.weekMode.assign(((DateTimeAxisScale)source).weekMode);
    this.quarterMode.assign(((DateTimeAxisScale)source).quarterMode);
    this.lastFormatIndex.assign(((DateTimeAxisScale)source).lastFormatIndex);
    this.labelFormat = ((DateTimeAxisScale)source).labelFormat;
    this.secondaryFormat = ((DateTimeAxisScale)source).secondaryFormat;
    return this;
  }

  /**
   * Clears base state and gives the flags and lastFormatIndex new default objects; labelFormat and
   * secondaryFormat keep their values.
   */
  public void resetAll()
  {
    super.clear();
    initFields();
  }

  /**
   * readObject calls this before overwriting each field from the stream.
   */
  @Override
  public void initFields() {
    this.stepAdjusted = new Boolean();
    this.monthMode = new Boolean();
    this.yearMode = new Boolean();
    this.halfMonthMode = new Boolean();
    this.weekMode = new Boolean();
    this.quarterMode = new Boolean();
    this.lastFormatIndex = new Int32();
  }

  /**
   * Returns a new PelvoRix_WinForms typed as Assembly.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Writes one leading byte and then nine fields in a fixed order; readObject skips the same byte
   * and reads in exactly this order, so a field added here must be added there at the same
   * position.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.write(0);

    stream.writeObject(this.stepAdjusted);
    stream.writeObject(this.monthMode);
    stream.writeObject(this.yearMode);
    stream.writeObject(this.halfMonthMode);
    stream.writeObject(this.weekMode);
    stream.writeObject(this.quarterMode);
    stream.writeObject(this.lastFormatIndex);
    stream.writeObject(this.labelFormat);
    stream.writeObject(this.secondaryFormat);
  }

  /**
   * Reads the fields back in writeObject's order; each cast throws if the stream holds a different
   * type at that position, and stepTable is not in the stream because the static block builds it.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    int i = 0;
    stream.readByte();
    initFields();

    this.stepAdjusted = ((Boolean)stream.readObject());
    this.monthMode = ((Boolean)stream.readObject());
    this.yearMode = ((Boolean)stream.readObject());
    this.halfMonthMode = ((Boolean)stream.readObject());
    this.weekMode = ((Boolean)stream.readObject());
    this.quarterMode = ((Boolean)stream.readObject());
    this.lastFormatIndex = ((Int32)stream.readObject());
    this.labelFormat = ((String)stream.readObject());
    this.secondaryFormat = ((String)stream.readObject());
  }
}
