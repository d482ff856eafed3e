/*
 * Chooses date-based tick steps for an axis, snaps tick positions to calendar boundaries and
 * formats tick labels. applyTick scales a raw interval and picks a step and minor step from the
 * descending table through selectStep. computeStart then classifies that step as year, month,
 * quarter, half-month or week, resets label state, chooses a label format and moves the start to a
 * calendar boundary. snap walks from one tick to the next using the same classification, and
 * formatValue renders labels with the chosen format. computeStart must run before snap and
 * formatValue, because both read the flags and formats it sets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DateTimeAxisStepper
  extends AxisStepperBase
  implements IAxisStepper
{
  public static final String ApostropheYearFormat = " `yy";
  public static final String FullMonthFormat = "MMMM";
  public static final String QuarterLabelFormat = "Q{q}";
  public static final String ShortMonthFormat = "MMM";
  public static final String YearFormat = "yyyy";
  private boolean halfMonthStep = false;
  /**
   * Year of the last month-step label. It is reset to -1 by computeStart so that the first label
   * of each year gets the suffix, which happens once per year only when labels are formatted in
   * ascending order.
   */
  private int lastYear = 0;
  private String activeFormat = null;
  private String formatSuffix = null;
  private boolean monthStep = false;
  private boolean quarterStep = false;
  /**
   * Rows are ordered by falling threshold, as selectStep requires. For example, a candidate of 1E9
   * skips the first five rows and matches threshold 6.048E8, giving step 1.296E9 and minor step
   * 6.048E8; computeStart then treats that step as a half-month step.
   */
  private static AxisStepperBase.StepEntry[] stepTable = null;
  
  static
  {
    // threshold, step and minor step, in milliseconds
    stepTable = new AxisStepperBase.StepEntry[] {
      new AxisStepperBase.StepEntry(1.5552E10D, 3.1536E10D, 2.592E9D), 
      new AxisStepperBase.StepEntry(7.776E9D, 1.5552E10D, 2.592E9D), 
      new AxisStepperBase.StepEntry(5.184E9D, 7.776E9D, 2.592E9D), 
      new AxisStepperBase.StepEntry(2.592E9D, 5.184E9D, 1.296E9D), 
      new AxisStepperBase.StepEntry(1.2096E9D, 2.592E9D, 6.048E8D), 
      new AxisStepperBase.StepEntry(6.048E8D, 1.296E9D, 6.048E8D), 
      new AxisStepperBase.StepEntry(8.64E7D, 6.048E8D, 8.64E7D), 
      new AxisStepperBase.StepEntry(4.32E7D, 8.64E7D, 8.64E7D), 
      new AxisStepperBase.StepEntry(2.16E7D, 4.32E7D, 3.6E6D), 
      new AxisStepperBase.StepEntry(1.08E7D, 2.16E7D, 3.6E6D), 
      new AxisStepperBase.StepEntry(7.2E6D, 1.08E7D, 3.6E6D), 
      new AxisStepperBase.StepEntry(3.6E6D, 7.2E6D, 3.6E6D), 
      new AxisStepperBase.StepEntry(1.8E6D, 3.6E6D, 900000.0D), 
      new AxisStepperBase.StepEntry(900000.0D, 1.8E6D, 300000.0D), 
      new AxisStepperBase.StepEntry(600000.0D, 900000.0D, 300000.0D), 
      new AxisStepperBase.StepEntry(300000.0D, 600000.0D, 300000.0D), 
      new AxisStepperBase.StepEntry(60000.0D, 300000.0D, 60000.0D), 
      new AxisStepperBase.StepEntry(30000.0D, 60000.0D, 15000.0D), 
      new AxisStepperBase.StepEntry(15000.0D, 30000.0D, 5000.0D), 
      new AxisStepperBase.StepEntry(10000.0D, 15000.0D, 5000.0D), 
      new AxisStepperBase.StepEntry(5000.0D, 10000.0D, 5000.0D), 
      new AxisStepperBase.StepEntry(1000.0D, 5000.0D, 1000.0D), 
      new AxisStepperBase.StepEntry(500.0D, 1000.0D, 1000.0D) };
  }
  
  public DateTimeAxisStepper(Axis axis, IDataElement element, int pane)
  {
    super(axis, element, pane);
  }
  
  private boolean alignToMonthEnd = false;
  private boolean weekStep = false;
  private boolean yearStep = false;
  
  @Override
  protected AxisStepperBase.StepEntry[] getStepTable()
  {
    return stepTable;
  }
  
  public void applySpan(IAxisStepper.Span span) {}
  
  public double computeStep(IAxisStepper.StepContext context)
  {
    // Copies the context into a RangeState, runs the range form of applyTick on it, and writes the
    // resulting isFirst and ratio back into the context's inverted and padding fields.
    AxisStepper.RangeState range = new AxisStepper.RangeState(context.min, context.maxValue, context.step, context.scale, context.inverted, context.padding);
    double result = applyTick(range);
    context.inverted = range.isFirst;
    context.padding = range.ratio;
    return result;
  }
  
  @Override
  protected double computeStart(AxisStepper.StartState start)
  {
    // The base start is computed on a copy, and only its isFirst and ratio are copied back to the
    // caller.
    AxisStepper.StartState startState = new AxisStepper.StartState(start.min, start.scale, start.isFirst, start.ratio);
    super.computeStart(startState);
    start.isFirst = startState.isFirst;
    start.ratio = startState.ratio;
    
    boolean useAscending = false;
    
    this.halfMonthStep = (this.quarterStep = alignToMonthEnd = this.weekStep = this.yearStep = this.monthStep = false);
    this.lastYear = -1;
    
    // classify the step: years, whole months, half months or weeks
    if (super.getStep() >= 3.1536E10D)
    {
      this.yearStep = true;
      useAscending = super.getStep() < 6.3072E10D;
    }
    else
    {
      // A step that is an exact multiple of 2.592E9 is a month step of inc months per tick:
      // 2.592E9 gives 1, 5.184E9 gives 2 and 7.776E9 gives 3, which is a quarter. Only 1 and 3 set
      // useAscending. A step that matches nothing, such as 8.64E7, leaves every flag false, and
      // snap then adds it as a plain number.
      int inc = (int)(super.getStep() / 2.592E9D);
      if (inc * 2.592E9D == super.getStep())
      {
        this.monthStep = true;
        if (inc == 3)
        {
          this.quarterStep = true;
          useAscending = true;
        }
        else
        {
          useAscending = inc == 1;
        }
      }
      else if (super.getStep() == 1.296E9D)
      {
        this.halfMonthStep = true;
      }
      else if (super.getStep() == 6.048E8D)
      {
        this.weekStep = true;
      }
    }
    
    this.formatSuffix = null;
    this.activeFormat = this.formatSuffix;
    
    // Without axis flag 0x400000 the method returns 0, alignToMonthEnd stays false and both
    // formats stay null, so labels fall back to number formatting.
    if ((super.getAxis().getFlags() & 0x400000) == 0L)
    {
      return 0.0D;
    }
    
    if (((super.getAxis().getFlags() & 0x800000) != 0L) && (useAscending))
    {
      start.isFirst = true;
    }
    
    this.alignToMonthEnd = true;
    
    // Formats are chosen only when isFirst is set; otherwise activeFormat stays null and
    // formatValue prints plain numbers.
    if (start.isFirst)
    {
      this.activeFormat = super.getAxis().getDataFormat().getCustomFormat();
      this.formatSuffix = null;
      String[] parts; if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.activeFormat))
      {
        // A custom format with a single part applies to every step, with an empty suffix. With
        // several ';' parts, for example a;b;c;d;e, month steps use b, quarter steps d, year steps
        // e and all others a, while month and quarter steps take c as the year suffix. Missing
        // parts leave null, which the defaults below fill.
        parts = com.belnevo.sfxnet.System.String.split(this.activeFormat, new char[] { ';' });
        if (parts.length == 1)
        {
          this.formatSuffix = "";
          this.activeFormat = parts[0];
        }
        else if (this.monthStep)
        {
          if (this.quarterStep)
          {
            this.activeFormat = (parts.length >= 4 ? parts[3] : null);
          }
          else
          {
            this.activeFormat = (parts.length >= 2 ? parts[1] : null);
          }
          this.formatSuffix = (parts.length >= 3 ? parts[2] : null);
        }
        else if (this.yearStep)
        {
          this.activeFormat = (parts.length >= 5 ? parts[4] : null);
        }
        else
        {
          this.activeFormat = parts[0];
        }
      }
      
      if (this.formatSuffix == null)
      {
        this.formatSuffix = " `yy";
      }
      
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.activeFormat))
      {
        if (this.monthStep)
        {
          if (this.quarterStep)
          {
            this.activeFormat = "Q{q}";
          }
          else
          {
            this.activeFormat = (super.getAxis().getDataFormat().getFormatCode() == 6 ? "MMMM" : "MMM");
          }
        }
        else if (this.yearStep)
        {
          this.activeFormat = "yyyy";
        }
        else
        {
          this.activeFormat = null;
        }
      }
    }
    
    // Ratio is computed only when the caller supplied one and the step is not automatic; it counts
    // whole steps from the scale minimum to the snapped start.
    boolean useRatio = (start.ratio != -1.0D) && (!super.isAutoStep());
    DateTime date = ChartDateValue.toDateTime(start.min).copy();
    DateTime scale = useRatio ? ChartDateValue.toDateTime(start.scale.getMinimum()) : DateTime.MinValue;
    scale = scale.copy();
    
    if (this.monthStep)
    {
      if (this.quarterStep)
      {
        // Rounds the month up to the end of its quarter: month 5 gives (5+2)/3*3 = 6, so the date
        // moves to the last day of June.
        int q = (date.getMonth().mValue + 2) / 3 * 3;
        date.setDate(date.getYear().mValue, q, DateTime.getDaysInMonth(date.getYear().mValue, q));
        if (useRatio)
        {
          // Months from the scale minimum to the start, divided by 3 with integer division.
          start.ratio = ((date.getYear().mValue - scale.getYear().mValue) * 12 + (date.getMonth().mValue - scale.getMonth().mValue)) / 3;
        }
      }
      else
      {
        int daysInMonth = DateTime.getDaysInMonth(date.getYear().mValue, date.getMonth().mValue);
        if (date.getDay().mValue != daysInMonth)
        {
          date.setDate(date.getYear().mValue, date.getMonth().mValue, daysInMonth);
        }
        
        if (useRatio)
        {
          start.ratio = ((date.getYear().mValue - scale.getYear().mValue) * 12 + (date.getMonth().mValue - scale.getMonth().mValue));
        }
      }
    }
    else if (this.halfMonthStep)
    {
      // Days 16 and later move to the month's last day, and days 1 to 15 move to the 15th; the
      // ratio is whole days from the scale minimum divided by 15.
      if (date.getDay().mValue > 15)
      {
        date.setDate(date.getYear().mValue, date.getMonth().mValue, DateTime.getDaysInMonth(date.getYear().mValue, date.getMonth().mValue));
      }
      else
      {
        date.setDate(date.getYear().mValue, date.getMonth().mValue, 15);
      }
      
      if (useRatio)
      {
        start.ratio = (DateTime.subtract(date.copy(), scale.copy()).getDays().mValue / 15);
      }
    }
    else if (this.weekStep)
    {
      // Moves forward by 7 minus the day-of-week number, so a day numbered 0 moves a full 7 days
      // and no date stays where it is.
      date.assign(date.addDays(7 - date.getDayOfWeek().mValue));
      if (useRatio)
      {
        start.ratio = (DateTime.subtract(date.copy(), scale.copy()).getDays().mValue / 7);
      }
    }
    else if (this.yearStep)
    {
      date.setDate(date.getYear().mValue, 12, DateTime.getDaysInMonth(date.getYear().mValue, 12));
      if (useRatio)
      {
        start.ratio = (date.getYear().mValue - scale.getYear().mValue - (date.getMonth().mValue - scale.getMonth().mValue < 0 ? -1 : 0));
      }
    }
    else
    {
      date.assign(ChartDateValue.toDateTime(MathHelper.floor(start.min / super.getStep()) * super.getStep()));
      if (useRatio)
      {
        start.ratio = ((ChartDateValue.fromDateTime(date.copy()) - start.scale.getMinimum()) / super.getStep());
      }
    }
    return ChartDateValue.fromDateTime(date.copy());
  }
  
  public String formatValue(double value, ValueFormat format)
  {
    if (this.activeFormat == null)
    {
      return format.formatNumber(value);
    }
    
    DateTime date = ChartDateValue.toDateTime(value).copy();
    int year = date.getYear().mValue;
    CultureInfo info = format.getCulture();
    
    String fmt;
    if (this.quarterStep)
    {
      // Quarter number from the month: month 8 gives (8-1)/3+1 = 3, which replaces {q} in the
      // format.
      int q = (date.getMonth().mValue - 1) / 3 + 1;
      fmt = com.belnevo.sfxnet.System.String.replace(this.activeFormat, "{q}", Int32.valueOf(q).toString(info));
    }
    else
    {
      fmt = this.activeFormat;
    }
    
    // The suffix is added only when the year changes between consecutive month-step labels, so
    // formatValue keeps state and its output depends on call order.
    if ((this.monthStep) && (this.lastYear != year))
    {
      this.lastYear = year;
      fmt = com.belnevo.sfxnet.System.String.concat((Object) fmt, (Object) this.formatSuffix);
    }
    
    return date.format(fmt, info);
  }
  
  /**
   * When start is not below max, returns 1.0 without snapping and resolves the offset only for
   * automatic steps. Otherwise it resolves the start, finds the next tick with snap, and passes
   * the distance to that tick into the base step computation; the base state's start becomes the
   * new offset.
   */
  public double computeStart(IAxisStepper.AxisRangeInfo range)
  {
    range.autoRange = true;
    range.includeZero = super.isAutoStep();
    
    if (range.start >= range.max)
    {
      if (super.isAutoStep())
      {
        range.offset = super.resolveValue(range.start);
      }
      return 1.0D;
    }
    
    range.start = super.resolveValue(range.start);
    
    double start = snap(range.start);
    
    AxisStepper.StepState state = new AxisStepper.StepState(false, start - range.start, range.offset, -1.0D);
    
    double step = super.computeStep(state);
    range.offset = state.start;
    double padding = state.ratio;
    return step;
  }
  
  // Returns the tick value one step after the given value.
  @Override
  protected double snap(double value)
  {
    DateTime date = ChartDateValue.toDateTime(value).copy();
    
    if (this.monthStep)
    {
      // Month steps add the whole-month count; with alignToMonthEnd set, Feb 28 plus one month
      // gives Mar 28, which is then pushed to Mar 31.
      date.assign(date.addMonths((int)(super.getStep() / 2.592E9D)));
      if (this.alignToMonthEnd)
      {
        int daysInMonth = DateTime.getDaysInMonth(date.getYear().mValue, date.getMonth().mValue);
        if (date.getDay().mValue < daysInMonth)
        {
          date.assign(date.addDays(daysInMonth - date.getDay().mValue));
        }
      }
    }
    else if (this.yearStep)
    {
      date.assign(date.addYears((int)(super.getStep() / 3.1536E10D)));
    }
    else
    {
      // Week steps and unclassified steps advance by adding the step as a number.
      if (!this.halfMonthStep)
      {
        return value + super.getStep();
      }
      
      int daysInMonth = DateTime.getDaysInMonth(date.getYear().mValue, date.getMonth().mValue);
      // Half-month ticks alternate between the 15th and the month's last day: Jan 15 goes to Jan
      // 31, Jan 31 goes to Feb 15, and days 1 to 14 go to the 15th.
      if (date.getDay().mValue >= 15)
      {
        if (date.getDay().mValue == daysInMonth)
        {
          date.setDate(date.getYear().mValue, date.getMonth().mValue, 15);
          date.assign(date.addMonths(1));
        }
        else
        {
          date.setDate(date.getYear().mValue, date.getMonth().mValue, daysInMonth);
        }
      }
      else
      {
        date.setDate(date.getYear().mValue, date.getMonth().mValue, 15);
      }
    }
    return ChartDateValue.fromDateTime(date.copy());
  }
  
  public void applyTick(IAxisStepper.TickInfo tick)
  {
    int formatCode = super.getAxis().getDataFormat().getFormatCode();
    
    // Automatic intervals are scaled here: by 60000 for format code 7 and by 8.64E7 for any other
    // code.
    if (super.isAutoStep())
    {
      if (formatCode == 7)
      {
        tick.interval *= 60000.0D;
      }
      else
      {
        tick.interval *= 8.64E7D;
      }
    }
    
    // Format codes 7 and 8, or intervals of at least 8.64E7 (NaN also passes this test), go
    // through the table with limit 3.1536E10 and ratio 10. For example, an automatic interval of 2
    // with another code becomes 1.728E8, matches threshold 8.64E7 and gives step 6.048E8 with
    // minor step 8.64E7. Shorter intervals are raised to 8.64E7, with an equal minor step.
    if ((formatCode == 7) || 
      (formatCode == 8) || 
      !(tick.interval < 8.64E7D))
    {
      AxisStepperBase.StepResult result = new AxisStepperBase.StepResult(tick.interval, tick.weight, 3.1536E10D, 10.0D);
      super.selectStep(result);
      tick.interval = result.value;
      tick.weight = result.interval;
    }
    else
    {
      tick.interval = 8.64E7D;
      tick.weight = tick.interval;
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rightObj)
  {
    // Copies every step flag and the label state, so the copy snaps and formats exactly as the
    // source would next.
    super._shallowCopyFrom((DateTimeAxisStepper)rightObj);
    this.halfMonthStep = ((DateTimeAxisStepper)rightObj).halfMonthStep;
    this.lastYear = ((DateTimeAxisStepper)rightObj).lastYear;
    this.activeFormat = ((DateTimeAxisStepper)rightObj).activeFormat;
    this.formatSuffix = ((DateTimeAxisStepper)rightObj).formatSuffix;
    this.monthStep = ((DateTimeAxisStepper)rightObj).monthStep;
    this.quarterStep = ((DateTimeAxisStepper)rightObj).quarterStep;
    this.alignToMonthEnd = ((DateTimeAxisStepper)rightObj).alignToMonthEnd;
    this.weekStep = ((DateTimeAxisStepper)rightObj).weekStep;
    this.yearStep = ((DateTimeAxisStepper)rightObj).yearStep;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
