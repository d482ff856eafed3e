/*
 * Models one statistics study shown in a chart legend: a numeric id packs the study kind and its
 * index within that kind, and the id drives the title lookup, the value calculation and the
 * formatting. A study is created through one of the static factories and linked with attach, which
 * takes the shared calculator through bindCalculator. After that, getSeriesName works a value out
 * through calculateValue and formats it with formatValue. Setters store their new value and then
 * call invalidate, which marks the legend box and the repaint listener for redraw. serialize moves
 * every field through a PropertyStore under a fixed key.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;

public class Study extends Object implements Copyable, IStatisticsPainter
{
  protected Statistics getStatistics()
  {
    return fStatistics;
  }
  /**
   * Null until attach is called; getTitle, invalidate, calculateValue and bindCalculator all check
   * it first.
   */
  private Statistics fStatistics = (Statistics) null;
  
  protected CalculatorMulti getCalculator()
  {
    return fCalculator;
  }
  /**
   * Taken from the attached statistics in bindCalculator and shared with it, so a copy made
   * through copyFrom uses the same calculator instance.
   */
  private CalculatorMulti fCalculator = (CalculatorMulti) null;
  protected CalculatorMulti getCalculators() { return fCalculator; }
  protected CalculatorMulti getMultiCalculator() { return fCalculator; }
  
  
  protected Int32 getSeriesCount()
  {
    return fSeriesCount;
  }
  /**
   * Number of values the study shows: the calculator's series count for per-series kinds,
   * otherwise 1; it is set only by bindCalculator and copyFrom.
   */
  private Int32 fSeriesCount = new Int32(0);
  
  private Int32 fDecimals = new Int32(0);
  /**
   * NaN means no fixed value, and calculateValue then works the value out; any other number is
   * returned as it stands.
   */
  private Double value = new Double(0.0);
  
  // ID
  private Int32 id = new Int32(0);
  
  // TEXT
  private String text = (String) null;
  
  // INDENTED
  private Boolean indented = new Boolean(false);
  
  // BOLD
  private Boolean bold = new Boolean(false);
  
  // A study id is its study type times the modulus plus the index within that type.
  public final static int CODE_MODULUS = 100;
  public final static Int32 CodeModulus = new Int32(100);
  
  
  /**
   * Defaults: indented true, 4 decimals, no fixed value, and id 500, which is kind 5 with index 0
   * under the id scheme.
   */
  public Study()
  {
    this.indented = new Boolean(true);
    this.fDecimals = new Int32(4);
    this.fSeriesCount = new Int32(0);
    this.value.set(Double.NaN);
    this.id.set(Int32.multiply(new Int32(5), CodeModulus));
  }
  
  public Study(Int32 id)
  {
    this();
    // The given id replaces the default of 500 as it stands, without being combined with a kind.
    this.id.set(id);
  }
  
  public Study(StudyType.Underlying kind, Int32 id)
  {
    this();
    // Packs kind and index into one id, for example kind 2 with index 21 gives 2 * 100 + 21 = 221.
    this.id.set(Int32.add(Int32.multiply(StudyType.Underlying.toInt32(kind), CodeModulus), id));
  }
  
  public Boolean isEnabled()
  {
    return new Boolean(false);
  }
  
  public Boolean isSelected()
  {
    return new Boolean(false);
  }
  
  public void setExpanded(Boolean value)
  {
  }
  
  public Color getBorderColor()
  {
    return Color.Empty;
  }
  
  public String getTitle()
  {
    // The title is read once from the statistics string table, keyed by the id's display string,
    // and then cached in text, so a study that is not yet attached returns null and tries again
    // later.
    if(String.equal(this.text, (String) null).mValue && Statistics.notEqual(this.fStatistics, (Statistics) null).mValue)
      this.text = fStatistics.getString(this.id.toDisplayString());
    return this.text;
  }
  
  public void setText(String value)
  {
    this.text = value;
    // The text is shown in the legend, so it has to be redrawn.
    this.invalidate();
  }
  
  public Boolean isLabelVisible()
  {
    return this.indented;
  }
  
  public void setLabelVisible(Boolean value)
  {
    this.indented.set(value);
    this.invalidate();
  }
  
  public Boolean isOutlined()
  {
    return this.bold;
  }
  
  public void setOutlined(Boolean value)
  {
    this.bold.set(value);
    this.invalidate();
  }
  
  public Int32 getDecimals()
  {
    return this.fDecimals;
  }
  
  public void setDecimals(Int32 value)
  {
    this.fDecimals.set(value);
    this.invalidate();
  }
  
  public Double getValue()
  {
    return this.value;
  }
  
  public void setValue(Double value)
  {
    this.value.set(value);
    this.refreshValue();
  }
  
  public Int32 getId()
  {
    return this.id;
  }
  
  public Int32 getTypeId()
  {
    return this.id;
  }
  
  public void setId(Int32 value)
  {
    this.id.set(value);
  }
  
  public Boolean isCustom()
  {
    // Integer division drops the index part of the id, for example 221 / 100 gives kind 2, and
    // that kind is compared with the first custom kind.
    return StudyType.Underlying.greaterOrEqual(StudyType.Underlying.fromInt32(Int32.divide(this.id, CodeModulus)).copy(), StudyType.Custom.mUnderlyingValue);
  }
  
  public void serialize(Boolean store, PropertyStore propertyStore)
  {
    this.serializeFields(store.copy(), propertyStore);
  }
  
  protected void serializeFields(Boolean store, PropertyStore propertyStore)
  {
    // Each property carries the current value and, for most keys, a default; after the exchange
    // the field is read back from the property, so the same code serves both loading and storing.
    PropertyStore.StringProperty stringProperty = new PropertyStore.StringProperty(new String("Text"), this.text);
    propertyStore.exchange(stringProperty).copy();
    this.text = stringProperty.value;
    // An id that is missing from the store falls back to -1.
    PropertyStore.IntParameter intParameter1 = new PropertyStore.IntParameter(new String("Id"), this.id, Int32.negate(new Int32(1)));
    propertyStore.exchange(intParameter1).copy();
    this.id.set(intParameter1.value);
    PropertyStore.BoolParameter boolParameter1 = new PropertyStore.BoolParameter(new String("Indented"), this.indented, new Boolean(true));
    propertyStore.exchange(boolParameter1).copy();
    this.indented.set(boolParameter1.value);
    PropertyStore.BoolParameter boolParameter2 = new PropertyStore.BoolParameter(new String("Bold"), this.bold, new Boolean(false));
    propertyStore.exchange(boolParameter2).copy();
    this.bold.set(boolParameter2.value);
    PropertyStore.IntParameter intParameter2 = new PropertyStore.IntParameter(new String("Decimals"), this.fDecimals, new Int32(4));
    propertyStore.exchange(intParameter2).copy();
    this.fDecimals.set(intParameter2.value);
    // The fixed value only exists in stores of version 2 or later, so loading from an older store
    // leaves the current value in place.
    if(Int32.greaterOrEqual(propertyStore.getVersion(), new Int32(2)).mValue)
    {
      PropertyStore.DoubleProperty doubleProperty = new PropertyStore.DoubleProperty(new String("Value"), this.value, Double.NaN);
      propertyStore.exchange(doubleProperty).copy();
      this.value.set(doubleProperty.value);
    }
  }
  
  /**
   * Maps an analysis code to the study subclass that draws it: codes 11, 12 and 34 to 36 give
   * stripes, codes 4 to 6, 37 and 38 give constant lines, and the rest have their own classes or
   * fall back to a plain Study of kind Analysis.
   */
  public static Study createFromAnalysis(Analysis.Underlying index)
  {
    switch(index.mValue)
    {
      case 32:
        return new StudyErrorBars();
      case 30:
        return new StudyLinearRegression();
      case 33:
        return new StudyLowess();
      case 44:
        return new StudyPolynomialRegression();
      case 31:
        return new StudyZScores();
      case 11:
        // The stripe gets the packed kind and index along with which side it fills; codes 11 and
        // 12 differ only in that side.
        return new StudyStripe(StudyType.Analysis.mUnderlyingValue.copy(), Analysis.Underlying.toInt32(index.copy()), StripeType.Under.mUnderlyingValue.copy());
      case 12:
        return new StudyStripe(StudyType.Analysis.mUnderlyingValue.copy(), Analysis.Underlying.toInt32(index.copy()), StripeType.Over.mUnderlyingValue.copy());
      case 34:
      case 35:
      case 36:
        return new StudyStripe(StudyType.Analysis.mUnderlyingValue.copy(), Analysis.Underlying.toInt32(index.copy()), StripeType.Middle.mUnderlyingValue.copy());
      case 4:
      case 5:
      case 6:
      case 37:
      case 38:
        return new StudyConstant(StudyType.Analysis.mUnderlyingValue.copy(), Analysis.Underlying.toInt32(index.copy()));
      default:
        return new Study(StudyType.Analysis.mUnderlyingValue.copy(), Analysis.Underlying.toInt32(index.copy()));
    }
  }
  
  public static Study createFromAnalysisMulti(AnalysisMulti.Underlying index)
  {
    switch(index.mValue)
    {
      case 21:
        return new StudyConstant(StudyType.AnalysisMulti.mUnderlyingValue.copy(), AnalysisMulti.Underlying.toInt32(index.copy()));
      default:
        return new Study(StudyType.AnalysisMulti.mUnderlyingValue.copy(), AnalysisMulti.Underlying.toInt32(index.copy()));
    }
  }
  
  public static StudyTest createFromTest(Test.Underlying index)
  {
    return new StudyTest(StudyType.Test.mUnderlyingValue.copy(), Test.Underlying.toInt32(index.copy()));
  }
  
  public static StudyTest createFromTestMulti(TestMulti.Underlying index)
  {
    return new StudyTest(StudyType.TestMulti.mUnderlyingValue.copy(), TestMulti.Underlying.toInt32(index.copy()));
  }
  
  public static StudyFormula createFromDistribution(DistributionFormula.Underlying index)
  {
    return new StudyDistribution(index.copy());
  }
  
  protected void invalidate()
  {
    // A study that is not attached has nothing to redraw.
    if(Statistics.equal(this.fStatistics, (Statistics) null).mValue)
      return;
    if(this.fStatistics.hasLegendBox().mValue)
      this.fStatistics.getLegendBox().invalidate();
    if(Object.notEqual(this.fStatistics.getRepaintListener(), (ChartHost) null).mValue)
      ((ChartHost) this.fStatistics.getRepaintListener()).invalidate();
  }
  
  protected Double calculateValue(Int32 series)
  {
    // A fixed value set by the user wins over the calculated one.
    if(Boolean.not(Double.isNaN(this.value.copy())).mValue)
      return this.value;
    // NaN is returned when there is nothing to compute from: no statistics attached, or a
    // calculator with no series.
    if(Statistics.equal(this.fStatistics, (Statistics) null).mValue || Int32.equal(this.fCalculator.getCount(), new Int32(0)).mValue)
      return Double.NaN;
    // A request for all series (-1) is narrowed to series 0 when there is exactly one series, so
    // per-series kinds can still give a value.
    if(Int32.equal(series, Int32.negate(new Int32(1))).mValue && Int32.equal(this.fCalculator.getCount(), new Int32(1)).mValue)
      series = new Int32(0);
    StudyType.Underlying kind = StudyType.Underlying.fromInt32(Int32.divide(this.id, CodeModulus)).copy();
    // The remainder is the index within the kind, for example id 221 gives index 21.
    Int32 type = Int32.remainder(this.id, CodeModulus).copy();
    switch(kind.mValue)
    {
      case 0:
        // Per-series kind 0 needs a real series index, so a request for all series on several
        // series gives NaN.
        if(Int32.notEqual(series, Int32.negate(new Int32(1))).mValue)
          return this.fCalculator.getItemCalculator(series.copy()).calculate(Analysis.Underlying.fromInt32(type.copy()));
        else
          return Double.NaN;
      case 2:
        // Kind 2 is computed once over all series together, so the series index is ignored.
        return this.fCalculator.calculate(AnalysisMulti.Underlying.fromInt32(type.copy()));
      default:
        return Double.NaN;
    }
  }
  
  public void attach(Statistics statistics)
  {
    this.fStatistics = statistics;
    // The calculator is only bound once the statistics belongs to a chart; otherwise the study
    // stays unbound until bindCalculator is called again.
    if(Statistics.notEqual(this.fStatistics, (Statistics) null).mValue && Chart.notEqual(this.fStatistics.getChart(), (Chart) null).mValue)
    {
      this.fStatistics.updateCommandState();
      this.bindCalculator();
    }
  }
  
  public void refresh()
  {
    this.invalidate();
  }
  
  public void bindCalculator()
  {
    if(Statistics.notEqual(this.fStatistics, (Statistics) null).mValue)
    {
      this.fCalculator = this.fStatistics.getCalculator();
      StudyType.Underlying kind = StudyType.Underlying.fromInt32(Int32.divide(this.id, CodeModulus)).copy();
      // Per-series study types get one value per series, the others a single value.
      this.fSeriesCount.set(new Boolean(StudyType.Underlying.equal(kind, StudyType.Analysis.mUnderlyingValue).mValue || StudyType.Underlying.equal(kind, StudyType.Test.mUnderlyingValue).mValue).mValue ? this.fCalculator.getCount() : new Int32(1));
      if(this.fStatistics.hasLegendBox().mValue)
        this.fStatistics.getLegendBox().setDirty(new Boolean(true));
      this.refreshValue();
    }
  }
  
  protected void refreshValue()
  {
    this.invalidate();
  }
  
  protected String formatValue(Double value)
  {
    // With no value, built-in kinds return null, while custom kinds return a string of fDecimals
    // spaces, for example 4 spaces for 4 decimals, so they keep a fixed width.
    if(Double.isNaN(value.copy()).mValue)
      return StudyType.Underlying.lessThan(StudyType.Underlying.fromInt32(Int32.divide(this.id, CodeModulus)).copy(), StudyType.Custom.mUnderlyingValue).mValue ? (String) null : new String(new Char(' '), this.fDecimals.copy());
    else
      return value.format(String.concat(new String("N"), this.fDecimals.copy()), Statistics.notEqual(this.fStatistics, (Statistics) null).mValue ? this.fStatistics.getEffectiveCulture() : CultureInfo.getCurrentCulture());
  }
  
  /**
   * The name is the formatted value for the given series index, where -1 means all series.
   */
  public String getSeriesName(Int32 zIndex)
  {
    return this.formatValue(this.calculateValue(zIndex.copy()).copy());
  }
  
  /**
   * A plain study draws nothing on the chart, before or after the series; subclasses override
   * these.
   */
  public Boolean PaintBefore(Canvas paintArgs, Bounds paintHelper, Boolean xAxisPaint, Int32 a, Int32 b)
  {
    return new Boolean(false);
  }
  
  public Boolean PaintAfter(Canvas paintArgs, Bounds paintHelper, Boolean xAxisPaint, Int32 a, Int32 b)
  {
    return new Boolean(false);
  }
  
  @Override
  public String toStringValue() { return toDisplayString(); }

  public String toDisplayString()
  {
    return this.getTitle();
  }
  
  public Boolean ShouldSerializeText()
  {
    return String.notEqual(this.text, (String) null);
  }
  
  @Override
  public Object copyFrom(Object copyOf)
  {
    // The statistics and calculator references are shared with the source, while the boxed value
    // fields get the source's values written into their own instances.
    super.copyFrom((Study) copyOf);
    this.fStatistics = ((Study) copyOf).fStatistics;
    this.id.set(((Study) copyOf).id);
    this.text = ((Study) copyOf).text;
    this.indented.set(((Study) copyOf).indented);
    this.bold.set(((Study) copyOf).bold);
    this.fCalculator = ((Study) copyOf).fCalculator;
    this.fSeriesCount.set(((Study) copyOf).fSeriesCount);
    this.fDecimals.set(((Study) copyOf).fDecimals);
    this.value.set(((Study) copyOf).value);
    return this;
  }
  
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    this.resetFields();
  }
  
  public void resetFields()
  {
    // Each field is replaced with a fresh default instance rather than set, so objects handed out
    // earlier by the getters keep their old values; text, statistics and calculator are left as
    // they are.
    this.id = new Int32();
    this.indented = new Boolean();
    this.bold = new Boolean();
    this.fSeriesCount = new Int32();
    this.fDecimals = new Int32();
    this.value = new Double();
  }
  
  public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }
  public com.belnevo.sfxnet.System.String netToString() { return toNetString(); }

  public static Assembly GetAssembly()
  {
    // Returns a new assembly object for this module on each call.
    return new PelvoRix_WebForms_Statistical();
  }
}
