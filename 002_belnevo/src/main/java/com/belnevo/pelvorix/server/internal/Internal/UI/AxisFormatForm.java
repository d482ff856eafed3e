/*
 * Runs the drop-down form that edits an axis's value format, and provides static helpers that
 * write the chosen settings back onto an axis. bindData stores the ScaleSection. refreshControls
 * then fills every control from the axis's ValueFormat code and culture, and updateVisibility
 * shows only the controls that apply to that code. Date settings travel as one semicolon-joined
 * custom format with five parts: buildCustomFormat builds it and parseCustomFormat splits it back
 * into the month, quarter, year and interval controls. applyAxisFormat goes the other way, writing
 * the code, culture, custom format or decimals, and negative pattern onto the axis. Drop-downs are
 * selected by index into cached lists, so each list's order decides which stored format each
 * position means.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.TimeSpanFormat;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class AxisFormatForm extends DropDownMenuForm
{
  /**
   * Carries the full semicolon-joined format and its five parts. parseCustomFormat writes the
   * fields directly, and the getters read them back after parsing.
   */
  static class FormatParts
  {
    /**
     * Private, but the enclosing form can still call it because it is a nested class;
     * initDateFormat passes nulls for the five parts so that unparsed parts stay null.
     */
    private FormatParts(String fullFormat, String dateFormat, String monthFormat, String yearFormat, String quarterFormat, String yearIntervalsFormat)
    {
      this.fullFormat = fullFormat;
      this.dateFormat = dateFormat;
      this.monthFormat = monthFormat;
      this.yearFormat = yearFormat;
      this.quarterFormat = quarterFormat;
      this.yearIntervalsFormat = yearIntervalsFormat;
    }

    public String fullFormat = null;
    public String dateFormat = null;
    public String monthFormat = null;
    public String yearFormat = null;
    public String quarterFormat = null;
    public String yearIntervalsFormat = null;

    public String getDate()
    {
      return this.dateFormat;
    }

    public String getMonth()
    {
      return this.monthFormat;
    }

    public String getYear()
    {
      return this.yearFormat;
    }

    public String getQuarter()
    {
      return this.quarterFormat;
    }

    public String getYearInterval()
    {
      return this.yearIntervalsFormat;
    }
  }

  @Override
  protected Type getLogicType()
  {
    return Type.fromClass(AxisFormatPanelLogic.class);
  }

  @Override
  protected PanelControl getCssStyle()
  {
    return this.panel;
  }

  /**
   * These five predicates split the axis format codes into disjoint groups: 5 and 6, then 0 to 2,
   * then 3 and 4, then 7 and 8, then 9. Each one rereads the axis, so the result follows any code
   * change made since the last call.
   */
  private boolean isDateAxis()
  {
    return (getAxis().getDataFormat().getFormatCode() == 5) || (getAxis().getDataFormat().getFormatCode() == 6);
  }

  private boolean isNumberAxis()
  {
    return (getAxis().getDataFormat().getFormatCode() == 2) || (getAxis().getDataFormat().getFormatCode() == 0) || (getAxis().getDataFormat().getFormatCode() == 1);
  }

  private boolean isPercentOrScientific()
  {
    return (getAxis().getDataFormat().getFormatCode() == 3) || (getAxis().getDataFormat().getFormatCode() == 4);
  }

  private boolean isTimeAxis()
  {
    return (getAxis().getDataFormat().getFormatCode() == 7) || (getAxis().getDataFormat().getFormatCode() == 8);
  }

  private boolean isTimeSpanAxis()
  {
    return getAxis().getDataFormat().getFormatCode() == 9;
  }

  /**
   * Precondition: bindData must already have stored a ScaleSection in data. Any other object makes
   * the cast throw, and a null makes the call throw.
   */
  private Axis getAxis()
  {
    return ((ScaleSection)this.data).getAxis();
  }

  /**
   * The int parameter is written into the culture's negative pattern, not into a decimal count.
   * Example: code 2, useSymbol true, pattern 0 and symbol "$". The group separator takes the
   * currency group separator, the currency negative pattern becomes 0, and the currency symbol
   * becomes "$" if it differed.
   */
  private static void applyFormat(Axis axis, boolean useSymbol, String symbol, int decimalPlaces, DataField dataField)
  {
    // The field, when present, gets the axis culture, so its rendering uses the same number format
    // edited below.
    if (dataField != null) {
      dataField.setCulture(axis.getDataFormat().getCulture());
    }
    NumberFormatInfo numberFormat = axis.getDataFormat().getCulture().getNumberFormat();
    // useSymbol controls the number group separator, not the symbol. initNumberFormat later reads
    // a non-empty separator back as the "use separator" check.
    numberFormat.setNumberGroupSeparator(useSymbol ? numberFormat.getCurrencyGroupSeparator() : "");
    // Only code 2 uses the currency pattern and symbol; every other code changes just the number
    // negative pattern. A null symbol leaves the current currency symbol unchanged.
    if (axis.getDataFormat().getFormatCode() == 2)
    {
      if (numberFormat.getCurrencyNegativePattern() != decimalPlaces)
        numberFormat.setCurrencyNegativePattern(decimalPlaces);
      if ((symbol != null) && (!com.belnevo.sfxnet.System.String.isEqual(numberFormat.getCurrencySymbol().toString(), symbol)))
        numberFormat.setCurrencySymbol(symbol);
    }
    else {
      if (numberFormat.getNumberNegativePattern() != decimalPlaces)
        numberFormat.setNumberNegativePattern(decimalPlaces);
    }
    // Turning visibility off and back on always leaves the axis visible, whatever its state was
    // before.
    axis.setVisible(false);
    axis.setVisible(true);
  }

  /**
   * Writes a user's choices onto the axis. The order matters: the code is set first because the
   * Date/Time check and applyFormat both read it back, and the culture is replaced before
   * applyFormat edits it and before the data field copies it. Date and time codes store
   * customFormat; all other codes store decimalPlaces instead.
   */
  public static void applyAxisFormat(Axis axis, Chart chart, int formatCode, String customFormat, int decimalPlaces, boolean useSymbol, boolean useParentheses, String symbol)
  {
    if (axis.getDataFormat().getFormatCode() != formatCode)
      axis.getDataFormat().setFormatCode(formatCode);
    if (formatCode == 2)
    {
      int currencyFormatCode = 2;
    }
    // The axis receives a clone of the chart culture, and applyFormat then edits the number format
    // reached through the axis culture.
    axis.getDataFormat().setCulture((CultureInfo)chart.getCulture().Clone());
    // The decision uses the name of the code's enum member. Only the members named "Date" or
    // "Time" keep a custom format; every other code records a decimal count instead.
    if ((com.belnevo.sfxnet.System.String.isEqual(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatCode()).ToString(), "Date")) || (com.belnevo.sfxnet.System.String.isEqual(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatCode()).ToString(), "Time")))
    {
      if (!com.belnevo.sfxnet.System.String.isEqual(axis.getDataFormat().getCustomFormat(), customFormat))
        axis.getDataFormat().setCustomFormat(customFormat);
    }
    else if (axis.getDataFormat().getDecimals() != decimalPlaces)
    {
      axis.getDataFormat().setDecimals(decimalPlaces);
    }
    AxisX axisX = axis instanceof AxisX ? (AxisX)axis : null;
    DataField localDataField = null;
    if (axisX != null)
    {
      // Only an AxisX has fields. Its primary field is used first, and the secondary one is used
      // when no primary field exists.
      localDataField = axisX.getFields().getPrimaryField() == null ? axisX.getFields().getSecondaryField() : axisX.getFields().getPrimaryField();

      // The format string is derived from the ValueFormat set above, so the field only changes
      // when that derived string differs from what the field already holds.
      if ((localDataField != null) && (!com.belnevo.sfxnet.System.String.isEqual(localDataField.getFormat(), axis.getDataFormat().getFormatString())))
      {
        localDataField.setFormat(axis.getDataFormat().getFormatString());
      }
    }

    // Pattern 0 shows negatives in parentheses, 1 with a leading minus sign
    applyFormat(axis, useSymbol, symbol, useParentheses ? 0 : 1, localDataField);
  }

  /**
   * Builds the symbol list only once, on the first call, and fills the currency drop-down at that
   * point. Later calls leave both the list and the items as they are.
   */
  private void initCurrencySymbols()
  {
    if (this.currencySymbols == null)
    {
      this.currencySymbols = new java.util.ArrayList<String>();
      CultureInfo[] arrayOfCultureInfo = CultureInfo.getCultures(2);
      // The current culture's symbol is added first, so it becomes the first entry after "None".
      this.currencySymbols.add(CultureInfo.getCurrentCulture().getNumberFormat().getCurrencySymbol().toString());

      for (CultureInfo localCultureInfo : arrayOfCultureInfo)
      {
        // Neutral cultures are skipped, and a symbol is added only if it is not already present,
        // so the list holds each symbol once.
        if ((!localCultureInfo.isNeutralCulture().mValue) && (!this.currencySymbols.contains(localCultureInfo.getNumberFormat().getCurrencySymbol().toString())))
          this.currencySymbols.add(localCultureInfo.getNumberFormat().getCurrencySymbol().toString());
      }
      this.currencyDropDown.getItems().Clear();
      List localList = this.currencyDropDown.getItems();
      // The leading "None" item has a null value. fillNumberFormats reads a null selection as "no
      // symbol".
      DropDownItem localDropDownItem = new DropDownItem();
      localDropDownItem.setText("None");
      localDropDownItem.setValue(null);
      localList.add(localDropDownItem);
      IEnumerator localEnumerator = IEnumerator.fromIterable(this.currencySymbols);
      while (localEnumerator.moveNext())
      {
        String str = (String)localEnumerator.getCurrent();

        List localList2 = this.currencyDropDown.getItems();
        DropDownItem localDropDownItem2 = new DropDownItem();
        localDropDownItem2.setText(str);
        // Each symbol item uses the symbol as both text and value, so initCurrencySymbol can
        // select an item by its symbol.
        localDropDownItem2.setValue(com.belnevo.sfxnet.System.String.box(str));
        localList2.add(localDropDownItem2);
      }
    }
  }

  /**
   * The five lists are loaded lazily and kept in fields, but the drop-downs are refilled on every
   * call. parseCustomFormat depends on these lists being loaded before it runs.
   */
  private void initDropDowns()
  {
    if (this.dateFormats == null)
      this.dateFormats = getDateFormats();
    if (this.monthFormats == null)
      this.monthFormats = getMonthFormats();
    if (this.quarterFormats == null)
      this.quarterFormats = getQuarterFormats();
    if (this.yearFormats == null)
      this.yearFormats = getYearFormats();
    if (this.yearPrefixFormats == null)
      this.yearPrefixFormats = getYearPrefixFormats();
    fillDropDown(this.dateFormatDropDown, this.dateFormats);
    fillDropDown(this.monthDropDown, this.monthFormats);
    fillDropDown(this.quarterDropDown, this.quarterFormats);
    // The year drop-down uses the prefix list and the year-interval drop-down uses the other year
    // list. parseCustomFormat matches each part against the same list, so the indices line up.
    fillDropDown(this.yearDropDown, this.yearPrefixFormats);
    fillDropDown(this.yearIntervalDropDown, this.yearFormats);
  }

  /**
   * Fills the shared format drop-down with two sample numbers built from the current currency,
   * separator and decimal settings. Index 0 is the parenthesised form and index 1 the minus form,
   * and initNumberFormat selects between them by that position.
   */
  private void fillNumberFormats()
  {
    // The decimal count and the separator check are read from the controls as they are right now,
    // so those controls must hold their values before this call.
    String[] arrayOfString = buildNumberPatterns(getAxis(), com.belnevo.sfxnet.System.Object.op_Inequality(this.currencyDropDown.getSelectedValue(), null) ? com.belnevo.sfxnet.System.String.unbox(this.currencyDropDown.getSelectedValue()) : null, this.useSeparatorCheck.getChecked(), (int)this.decimalPlaces.getValue());

    this.dateFormatDropDown.getItems().Clear();

    for (String str : arrayOfString)
    {
      List localList = this.dateFormatDropDown.getItems();
      DropDownItem localDropDownItem = new DropDownItem();
      localDropDownItem.setValue(com.belnevo.sfxnet.System.String.box(str));
      localDropDownItem.setText(str);
      // Text and value are the same sample string.
      localList.add(localDropDownItem);
    }
  }

  // Each item shows a sample value rendered with the format and keeps the format itself as value
  private void fillDropDown(DisplayUnitsDropDown paramDisplayUnitsDropDown, java.util.List<String> paramList)
  {
    // The time is captured once, so every item in the list previews the same moment.
    DateTime localDateTime = DateTime.getNow().copy();
    paramDisplayUnitsDropDown.getItems().Clear();
    // Timespan formats preview this fixed span, built from 1, 2, 3, 4 and 5, instead of a date.
    TimeSpan localTimeSpan = new TimeSpan(1, 2, 3, 4, 5);

    IEnumerator localEnumerator = IEnumerator.fromEnumerator(new com.belnevo.sfxnet.internal.ListEnumerator<String>(paramList));
    while (localEnumerator.moveNext())
    {
      String str1 = (String)localEnumerator.getCurrent();
      // Only the preview replaces the quarter placeholder. For example, "Q{q}" becomes "Q1" and is
      // rendered through the composite "{0:Q1}", while the item value keeps "Q{q}".
      String str2 = com.belnevo.sfxnet.System.String.replace(str1, "{q}", "1");
      String text;

      if (getAxis().getDataFormat().getFormatCode() != 9)
        text = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.String.concat("{0:", str2, "}"), new com.belnevo.sfxnet.System.Object[] { localDateTime.copy() });
      else {
        // Code 9 is rendered with the timespan formatter and the axis culture's date-time settings
        // instead of composite date formatting.
        text = TimeSpanFormat.format(localTimeSpan.copy(), str2, getAxis().getDataFormat().getCulture().getDateTimeFormat());
      }

      List localList = paramDisplayUnitsDropDown.getItems();
      DropDownItem localDropDownItem = new DropDownItem();
      localDropDownItem.setText(text);
      localDropDownItem.setValue(com.belnevo.sfxnet.System.String.box(str1));
      localList.add(localDropDownItem);
    }
  }

  /**
   * Code 8 puts its time choices in timeDropDown, because the shared drop-down holds its date
   * part. Every other code puts the time list into the shared drop-down.
   */
  private void initTimeFormats()
  {
    if (this.timeFormats == null)
      this.timeFormats = getTimeFormats();
    if (getAxis().getDataFormat().getFormatCode() != 8)
      fillDropDown(this.dateFormatDropDown, this.timeFormats);
    else
      fillDropDown(this.timeDropDown, this.timeFormats);
  }

  /**
   * Turns a format name from the format drop-down into a code. When the boolean is true,
   * "DateValueFormat" maps to 5 and "Time" to 7. When it is false, a date format equal to the
   * first date entry gives 6 and any other gives 5. For example, ("DateValueFormat", "d", false)
   * gives 6, while "D" or a value not in the list gives 5. Any other name is parsed as a member of
   * AxisFormat.Underlying, ignoring case.
   */
  public static int toFormatCode(String paramString1, String paramString2, boolean paramBoolean)
  {
    int i = 0;
    if (paramBoolean) {
      if (com.belnevo.sfxnet.System.String.isEqual(paramString1, "DateValueFormat"))
        i = 5;
      else if (com.belnevo.sfxnet.System.String.isEqual(paramString1, "Time"))
        i = 7;
      else
        i = AxisFormat.Underlying.valueFromObject((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(AxisFormat.Underlying.class), paramString1, true));
    }
    else if (com.belnevo.sfxnet.System.String.isEqual(paramString1, "DateValueFormat"))
      i = getDateFormats().indexOf(paramString2) == 0 ? 6 : 5;
    else if (com.belnevo.sfxnet.System.String.isEqual(paramString1, "Time"))
    {
      getTimeFormats();
      i = 7;
    }
    else
    {
      i = AxisFormat.Underlying.valueFromObject((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(AxisFormat.Underlying.class), paramString1, true));
    }

    return i;
  }

  // Builds "date;month;year;quarter;yearInterval"
  public static String buildCustomFormat(String dateFormat, String monthFormat, String yearFormat, String quarterFormat, String yearIntervalsFormat)
  {
    Object localObject = null;
    // An empty or null date part produces null, not a format string.
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(dateFormat))
      return (String)localObject;
    ScriptBuilder localScriptBuilder = new ScriptBuilder();
    localScriptBuilder.append(dateFormat);
    // Each missing part falls back to the part before it. Example: date "d", month "", year " yy",
    // quarter null and interval null give "d;d; yy;d;d". The year part has no fallback.
    String monthPart = com.belnevo.sfxnet.System.String.isNullOrEmpty(monthFormat) ? dateFormat : monthFormat;
    localScriptBuilder.appendFormat(";{0}", com.belnevo.sfxnet.System.String.box(monthPart));
    localScriptBuilder.appendFormat(";{0}", com.belnevo.sfxnet.System.String.box(yearFormat));
    String quarterPart = com.belnevo.sfxnet.System.String.isNullOrEmpty(quarterFormat) ? monthPart : quarterFormat;
    localScriptBuilder.appendFormat(";{0}", com.belnevo.sfxnet.System.String.box(quarterPart));
    localScriptBuilder.appendFormat(";{0}", com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.isNullOrEmpty(yearIntervalsFormat) ? quarterPart : yearIntervalsFormat));
    return localScriptBuilder.ToString();
  }

  /**
   * Returns a fresh list on each call. Positions matter: toFormatCode treats index 0 specially,
   * and initDateFormat's defaults use index 0 for code 5 and index 1 for code 8.
   */
  public static java.util.List<String> getDateFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add("d");
    localList.add("D");
    localList.add("M");
    localList.add("Y");
    return localList;
  }

  /**
   * Returns the value that initFormatDropDown gave to the matching item. For codes 0 to 4 this is
   * the enum member name. Code 8 gives "DateTime", 5 and 6 give "DateValueFormat", and 7 gives
   * "Time".
   */
  private String getFormatName(ValueFormat paramValueFormat)
  {
    String localObject = null;
    if ((isNumberAxis()) || (isPercentOrScientific()))
      localObject = AxisFormat.Underlying.fromValue(paramValueFormat.getFormatCode()).ToString();
    else if (paramValueFormat.getFormatCode() == 8)
      localObject = "DateTime";
    else if (isDateAxis())
      localObject = "DateValueFormat";
    else if (isTimeAxis())
      localObject = "Time";
    else
      localObject = "timespan";
    return localObject;
  }

  /**
   * Positions match the month drop-down's indices, which parseCustomFormat uses when selecting.
   */
  public static java.util.List<String> getMonthFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add("MM");
    localList.add("MMM");
    localList.add("MMMM");
    return localList;
  }

  /**
   * Returns the parenthesised sample first and the minus sample second. The symbol is included
   * only for code 2.
   */
  private static String[] buildNumberPatterns(Axis axis, String currencySymbol, boolean useSeparator, int decimalPlaces)
  {
    String str1 = (axis.getDataFormat().getFormatCode() == 2) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(currencySymbol)) ? currencySymbol : "";

    // Example: symbol "$", separator on, 2 decimals. The pattern is "N2", and 1234.1234 renders as
    // "1,234.12" in an en-US style culture, giving "($1,234.12)" and "-$1,234.12". With the
    // separator off, the pattern is "F2" instead.
    String str2 = com.belnevo.sfxnet.System.String.format("{0}{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(useSeparator ? "N" : "F"), Int32.box(decimalPlaces) });
    String str3 = com.belnevo.sfxnet.System.Double.box(1234.1234D).format(str2);
    return new String[] { com.belnevo.sfxnet.System.String.format("({0}{1})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(str3) }), com.belnevo.sfxnet.System.String.format("-{0}{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(str3) }) };
  }

  /**
   * The "{q}" placeholder is replaced with "1" only for previews in fillDropDown; the stored
   * format keeps the placeholder.
   */
  public static java.util.List<String> getQuarterFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add("Q{q}");
    localList.add("Q#{q}");
    return localList;
  }

  /**
   * initTimespanFormat falls back to index 0 when the stored custom format is not in this list.
   */
  public static java.util.List<String> getTimespanFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add("");
    localList.add("g");
    localList.add("d'.'h'.'m'.'s':'fff");
    localList.add("dd'.'hh'.'mm'.'ss':'fff");
    localList.add("d'.'h'.'m'.'s':'fff");
    localList.add("dd':'hh':'mm':'ss':'fff");
    return localList;
  }

  /**
   * initTimeFormat selects with indexOf, which returns the first matching position.
   */
  public static java.util.List<String> getTimeFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add("h:mm:ss tt");
    localList.add("hh:mm");
    localList.add("h:mm tt");
    localList.add("hh:mm:ss");
    localList.add("h:mm:ss tt");
    localList.add("mm:ss.f");
    return localList;
  }

  /**
   * The year drop-down uses this list. It differs from getYearFormats only in the third entry.
   */
  public static java.util.List<String> getYearPrefixFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add(" `yy");
    localList.add(" yy");
    localList.add(" yyyy");
    return localList;
  }

  /**
   * The year-interval drop-down uses this list, and yearIntervalsCheck is checked only when the
   * stored interval part appears in it.
   */
  public static java.util.List<String> getYearFormats()
  {
    java.util.List<String> localList = new java.util.ArrayList<String>();
    localList.add(" `yy");
    localList.add(" yy");
    localList.add("yyyy");
    return localList;
  }

  /**
   * Fills every control from the axis format. The format drop-down comes first. The currency items
   * are built before initCurrencySymbol selects one, and the decimal count is set before
   * initNumberFormat reads it. Code 8 loads the time list before initDateFormat refills the shared
   * drop-down with date formats. Codes 3 and 4 fill no per-format list.
   */
  private void populateControls()
  {
    ValueFormat localValueFormat = getAxis().getDataFormat();
    com.belnevo.sfxnet.System.Enum.getValues(Type.fromClass(AxisFormat.Underlying.class));
    initFormatDropDown(localValueFormat);
    initCurrencySymbols();
    initCurrencySymbol();
    initDecimals();

    switch (localValueFormat.getFormatCode())
    {
    case 0:
    case 1:
    case 2:
      initNumberFormat();
      break;
    case 5:
    case 6:
      initDateFormat();
      break;
    case 7:
      initTimeFormat();
      break;
    case 8:
      initTimeFormat();
      initDateFormat();
      break;
    case 9:
      initTimespanFormat();
    }
  }

  /**
   * Selects the item whose value equals the axis culture's currency symbol; initCurrencySymbols
   * makes each item's value the symbol itself.
   */
  private void initCurrencySymbol() {
    this.currencyDropDown.setSelectedValue(com.belnevo.sfxnet.System.String.box(getAxis().getDataFormat().getCulture().getNumberFormat().getCurrencySymbol().toString()));
  }

  /**
   * Selects the date controls from the stored custom format. If none is stored, code 5 or 8 builds
   * and parses a default, and code 6 resets every control to its default position.
   */
  private void initDateFormat()
  {
    // This loads the lists that parseCustomFormat relies on, and it refills the shared drop-down
    // with date formats.
    initDropDowns();
    this.dateFormatDropDown.setSelectedIndex(0);
    String str1 = getAxis().getDataFormat().getCustomFormat();
    // A date-time format holds the date part and the time part separated by a space
    String[] arrayOfString = getAxis().getDataFormat().getFormatCode() == 8 ? com.belnevo.sfxnet.System.String.splitWithLimit(str1, new String[] { " " }, 2, 1) : new String[] { str1 };

    Object localObject1 = null;
    Object localObject2 = null;
    Object localObject3 = null;
    Object localObject4 = null;
    Object localObject5 = null;

    // The first part is either the whole custom format or, for code 8, the date part before the
    // space.
    if ((arrayOfString.length >= 1) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(arrayOfString[0])))
    {
      FormatParts localFormatParts = new FormatParts(arrayOfString[0], (String)localObject1, (String)localObject2, (String)localObject3, (String)localObject4, (String)localObject5);

      parseCustomFormat(localFormatParts);
      localObject1 = localFormatParts.getDate();
      localObject2 = localFormatParts.getMonth();
      localObject3 = localFormatParts.getYear();
      localObject4 = localFormatParts.getQuarter();
      localObject5 = localFormatParts.getYearInterval();

      // Of the codes that reach this method (5, 6 and 8), only 8 passes isTimeAxis, so only
      // date-time formats select the time part here.
      if ((isTimeAxis()) && (arrayOfString.length > 1) && (this.timeFormats.contains(arrayOfString[1])))
        this.timeDropDown.setSelectedIndex(this.timeFormats.indexOf(arrayOfString[1]));
    }
    else if ((getAxis().getDataFormat().getFormatCode() == 5) || (getAxis().getDataFormat().getFormatCode() == 8))
    {
      // For code 5 the default is "d;MMM; `yy;Q{q};yyyy"; for code 8 it is "D;MMMM;
      // `yy;Q{q};yyyy". Parsing either one checks all three interval boxes.
      String str2 = getAxis().getDataFormat().getFormatCode() == 5 ? (String)this.dateFormats.get(0) : (String)this.dateFormats.get(1);
      String str3 = getAxis().getDataFormat().getFormatCode() == 5 ? "MMM" : "MMMM";
      String str4 = com.belnevo.sfxnet.System.String.format("{0};{1};{2};{3};{4}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str2), com.belnevo.sfxnet.System.String.box(str3), com.belnevo.sfxnet.System.String.box(" `yy"), com.belnevo.sfxnet.System.String.box("Q{q}"), com.belnevo.sfxnet.System.String.box("yyyy") });

      FormatParts localFormatParts = new FormatParts(str4, (String)localObject1, (String)localObject2, (String)localObject3, (String)localObject4, (String)localObject5);

      parseCustomFormat(localFormatParts);
      localObject1 = localFormatParts.getDate();
      localObject2 = localFormatParts.getMonth();
      localObject3 = localFormatParts.getYear();
      localObject4 = localFormatParts.getQuarter();
      localObject5 = localFormatParts.getYearInterval();
    }
    else {
      // Only code 6 reaches this branch, so the shared drop-down ends up on index 1.
      this.dateFormatDropDown.setSelectedIndex(getAxis().getDataFormat().getFormatCode() == 5 ? 0 : 1);

      this.timeDropDown.setSelectedIndex(0);
      this.monthIntervalsCheck.setChecked(false);
      this.monthDropDown.setSelectedIndex(0);
      this.quarterIntervalsCheck.setChecked(false);
      this.quarterDropDown.setSelectedIndex(0);
      this.yearDropDown.setSelectedIndex(0);
      this.yearIntervalsCheck.setChecked(false);
      this.yearIntervalDropDown.setSelectedIndex(0);
    }
  }

  private void initDecimals()
  {
    ValueFormat localValueFormat = getAxis().getDataFormat();
    this.decimalPlaces.setValue(localValueFormat.getDecimals());
  }

  /**
   * The separator check is set from whether the culture's group separator is non-empty, which is
   * the setting that applyFormat writes from useSymbol.
   */
  private void initNumberFormat()
  {
    fillNumberFormats();
    boolean bool = !com.belnevo.sfxnet.System.String.isNullOrEmpty(getAxis().getDataFormat().getCulture().getNumberFormat().getNumberGroupSeparator().toString());
    this.useSeparatorCheck.setChecked(bool);
    // isDefaultNumberFormat is true for the parenthesised pattern, which fillNumberFormats places
    // at index 0.
    this.dateFormatDropDown.setSelectedIndex(isDefaultNumberFormat() ? 0 : 1);
  }

  /**
   * super.bindData must run first, because it supplies the data that getAxis casts.
   * refreshControls then fills the items before each drop-down is prepared.
   */
  @Override
  public void bindData(com.belnevo.sfxnet.System.Object data)
  {
    super.bindData(data);
    ((IClientScriptControl)this.decimalPlaces).setClientMode(1);
    refreshControls();
    this.currencyDropDown.prepare();
    this.formatDropDown.prepare();
    this.monthDropDown.prepare();
    this.dateFormatDropDown.prepare();
    this.quarterDropDown.prepare();
    this.timeDropDown.prepare();
    this.yearDropDown.prepare();
    this.yearIntervalDropDown.prepare();

    // The shared format drop-down gets a client mode only when the axis is an AxisX with a primary
    // or secondary field, the same fields applyAxisFormat copies the format string to.
    Axis localAxis = getAxis();
    AxisX localAxisX = localAxis instanceof AxisX ? (AxisX)localAxis : null;
    if ((localAxisX != null) && ((localAxisX.getFields().getSecondaryField() != null) || (localAxisX.getFields().getPrimaryField() != null)))
      this.dateFormatDropDown.setClientMode(1);
  }

  /**
   * Looks up the key in the ambient resource strings. initFormatDropDown uses it for both the
   * option texts and the options label.
   */
  private String localize(String key)
  {
    return super.getAmbient().getString(key);
  }

  /**
   * Each label takes its text from the ambient resource string with the matching key.
   */
  @Override
  protected void localizeLabels(IAmbient ambient)
  {
    this.decimalPlacesLabel.setText(ambient.getString("DecimalPlaces"));
    this.symbolLabel.setText(ambient.getString("Symbol"));
    this.yearFormatLabel.setText(ambient.getString("YearFormat"));
    this.formatLabel.setText(ambient.getString("Format"));
    this.timeOptionsLabel.setText(ambient.getString("TimeOptions"));
    this.useSeparatorCheck.setText(ambient.getString("UseSeparator"));
    this.optionsLabel.setText(ambient.getString("Options"));
    this.monthIntervalsCheck.setText(ambient.getString("MonthIntervals"));
    this.quarterIntervalsCheck.setText(ambient.getString("QuarterIntervals"));
    this.yearIntervalsCheck.setText(ambient.getString("YearIntervals"));
  }

  /**
   * Code 7 uses the shared drop-down and code 8 uses timeDropDown. Index 0 is selected unless the
   * whole custom format is an exact entry. For code 8, initDateFormat later selects the time part
   * from the split custom format.
   */
  private void initTimeFormat()
  {
    initTimeFormats();
    String str1 = getAxis().getDataFormat().getCustomFormat();

    DisplayUnitsDropDown localObject = getAxis().getDataFormat().getFormatCode() != 8 ? this.dateFormatDropDown : this.timeDropDown;
    localObject.setSelectedIndex(0);
    if ((!com.belnevo.sfxnet.System.String.isNullOrEmpty(str1)) && (this.timeFormats.contains(str1)))
      localObject.setSelectedIndex(this.timeFormats.indexOf(str1));
  }

  /**
   * The list is loaded once, but the drop-down is refilled on every call. A stored custom format
   * that is not in the list selects index 0.
   */
  private void initTimespanFormat()
  {
    if (this.timespanFormats == null)
      this.timespanFormats = getTimespanFormats();
    fillDropDown(this.dateFormatDropDown, this.timespanFormats);
    this.dateFormatDropDown.setSelectedIndex(this.timespanFormats.contains(getAxis().getDataFormat().getCustomFormat()) ? this.timespanFormats.indexOf(getAxis().getDataFormat().getCustomFormat()) : 0);
  }

  /**
   * populateControls must run before updateVisibility, because the visibility and enabled rules
   * read the interval check boxes that populateControls sets.
   */
  private void refreshControls()
  {
    populateControls();
    updateVisibility();
  }

  /**
   * Number codes (0 to 4) offer five format names and date and time codes (5 to 8) offer three.
   * Any other code leaves the array null, and the format drop-down is hidden.
   */
  private void initFormatDropDown(ValueFormat valueFormat)
  {
    String[] localObject = null;

    if ((isNumberAxis()) || (isPercentOrScientific()))
      localObject = new String[] { "None", "Number", "Currency", "Percentage", "Scientific" };
    else if ((isDateAxis()) || (isTimeAxis()))
      localObject = new String[] { "DateValueFormat", "Time", "DateTime" };

    // Each label key is tested in order. Codes 5 and 6 and code 8 get "dateFormat", code 7 gets
    // "timeFormat", codes 0 to 2 get "negativeFormat", and anything not matched earlier gets
    // "timespanFormat".
    this.optionsLabel.setText(isDateAxis() ? localize("dateFormat") : valueFormat.getFormatCode() == 8 ? localize("dateFormat") : isTimeAxis() ? localize("timeFormat") : isNumberAxis() ? localize("negativeFormat") : localize("timespanFormat"));

    // The selection is cleared before the items are removed, so it never refers to an item that no
    // longer exists.
    this.formatDropDown.setSelectedValue(null);
    this.formatDropDown.getItems().Clear();

    if (localObject != null)
    {
      this.formatDropDown.getContainer().setVisible(true);
      for (String str : localObject)
      {
        List localList = this.formatDropDown.getItems();
        DropDownItem localDropDownItem = new DropDownItem();
        // Each item shows localized text but keeps the raw name as its value, and that raw name is
        // what getFormatName returns for selection.
        localDropDownItem.setText(localize(str));
        localDropDownItem.setValue(com.belnevo.sfxnet.System.String.box(str));
        localList.add(localDropDownItem);
      }
      this.formatDropDown.setSelectedValue(com.belnevo.sfxnet.System.String.box(getFormatName(valueFormat)));
    }
    else {
      this.formatDropDown.getContainer().setVisible(false);
    }
  }

  // True when negative values are shown in parentheses
  private boolean isDefaultNumberFormat()
  {
    // Code 2 tests the currency negative pattern against four values; codes 0 and 1 test whether
    // the number negative pattern is 0. Any other code gives false.
    NumberFormatInfo numberFormat = getAxis().getDataFormat().getCulture().getNumberFormat();
    boolean localObject;
    if (getAxis().getDataFormat().getFormatCode() == 2)
      localObject = (numberFormat.getCurrencyNegativePattern() == 0) || (numberFormat.getCurrencyNegativePattern() == 4) || (numberFormat.getCurrencyNegativePattern() == 14) || (numberFormat.getCurrencyNegativePattern() == 15);
    else
      localObject = (isNumberAxis()) && (numberFormat.getNumberNegativePattern() == 0);
    return localObject;
  }

  /**
   * Splits parts.fullFormat on ";" and sets the date-interval controls from the result. The lists
   * must be loaded first, by initDropDowns, or the contains calls throw on a null list.
   */
  private void parseCustomFormat(FormatParts parts)
  {
    String[] arrayOfString = com.belnevo.sfxnet.System.String.split(parts.fullFormat, new String[] { ";" }, 1);

    // Only an exact five-part string fills every field. Anything else sets just the date part, and
    // the other fields keep the values the caller passed in.
    if (arrayOfString.length == 5)
    {
      parts.dateFormat = arrayOfString[0];
      parts.monthFormat = arrayOfString[1];
      parts.yearFormat = arrayOfString[2];
      parts.quarterFormat = arrayOfString[3];
      parts.yearIntervalsFormat = arrayOfString[4];
    }
    else {
      parts.dateFormat = arrayOfString[0];
    }

    // Each interval box is checked only when its part is non-empty and appears in its list. A null
    // part matches nothing and leaves the box unchecked.
    this.monthIntervalsCheck.setChecked((!com.belnevo.sfxnet.System.String.isNullOrEmpty(parts.monthFormat)) && (this.monthFormats.contains(parts.monthFormat)));
    this.quarterIntervalsCheck.setChecked((!com.belnevo.sfxnet.System.String.isNullOrEmpty(parts.quarterFormat)) && (this.quarterFormats.contains(parts.quarterFormat)));
    this.yearIntervalsCheck.setChecked((!com.belnevo.sfxnet.System.String.isNullOrEmpty(parts.yearIntervalsFormat)) && (this.yearFormats.contains(parts.yearIntervalsFormat)));

    // Any part not found in its list selects index 0. Example: "d;MMM; `yy;Q{q};yyyy" selects date
    // 0, month 1, year 0, quarter 0 and year interval 2.
    this.dateFormatDropDown.setSelectedIndex(this.dateFormats.contains(parts.dateFormat) ? this.dateFormats.indexOf(parts.dateFormat) : 0);
    this.monthDropDown.setSelectedIndex(this.monthFormats.contains(parts.monthFormat) ? this.monthFormats.indexOf(parts.monthFormat) : 0);
    this.yearIntervalDropDown.setSelectedIndex(this.yearFormats.contains(parts.yearIntervalsFormat) ? this.yearFormats.indexOf(parts.yearIntervalsFormat) : 0);
    this.quarterDropDown.setSelectedIndex(this.quarterFormats.contains(parts.quarterFormat) ? this.quarterFormats.indexOf(parts.quarterFormat) : 0);
    this.yearDropDown.setSelectedIndex(this.yearPrefixFormats.contains(parts.yearFormat) ? this.yearPrefixFormats.indexOf(parts.yearFormat) : 0);
  }

  /**
   * Shows and enables controls from the current code and the check boxes. It must run after the
   * controls are filled, because it reads check-box state.
   */
  private void updateVisibility()
  {
    int i = getAxis().getDataFormat().getFormatCode();
    this.timeDropDown.getContainer().setVisible(i == 8);
    // The shared drop-down appears for codes 1 to 2 and 5 to 9; code 0 hides it.
    this.dateFormatDropDown.getContainer().setVisible(((isNumberAxis()) || (isTimeAxis()) || (isDateAxis()) || (isTimeSpanAxis())) && (i != 0));

    // Only code 1 passes both tests, so the separator check appears for code 1 alone.
    this.useSeparatorCheck.getContainer().setVisible((isNumberAxis()) && (i != 2) && (i != 0));
    this.decimalPlaces.getContainer().setVisible((isNumberAxis()) || (isPercentOrScientific()));
    this.currencyDropDown.getContainer().setVisible(i == 2);
    // Year intervals appear only for codes 5 and 6, and only when the axis is vertical or the
    // chart's Y values have a data range.
    this.yearIntervalDropDown.getContainer().setVisible((isDateAxis()) && ((getAxis().isVerticalAxis()) || (super.getChart().getDataValues().getYValues().hasDataRange())));

    // Each of these three copies the previous control's visibility, so all four interval
    // drop-downs appear together or not at all.
    this.quarterDropDown.getContainer().setVisible(this.yearIntervalDropDown.getContainer().isVisible());
    this.yearDropDown.getContainer().setVisible(this.quarterDropDown.getContainer().isVisible());
    this.monthDropDown.getContainer().setVisible(this.yearDropDown.getContainer().isVisible());
    // The year drop-down stays enabled while either the month box or the quarter box is checked;
    // every other drop-down follows its own box.
    this.yearDropDown.setEnabled(this.monthIntervalsCheck.getChecked() || this.quarterIntervalsCheck.getChecked());
    this.monthDropDown.setEnabled(this.monthIntervalsCheck.getChecked());
    this.quarterDropDown.setEnabled(this.quarterIntervalsCheck.getChecked());
    this.yearIntervalDropDown.setEnabled(this.yearIntervalsCheck.getChecked());
  }

  protected HtmlDivControl htmlDivControl1 = null;
  protected HtmlDivControl htmlDivControl2 = null;
  protected HtmlDivControl htmlDivControl3 = null;
  protected HtmlDivControl htmlDivControl4 = null;
  protected HtmlDivControl htmlDivControl5 = null;
  protected HtmlDivControl htmlDivControl6 = null;
  protected HtmlDivControl htmlDivControl7 = null;
  protected HtmlDivControl htmlDivControl8 = null;
  protected HtmlDivControl htmlDivControl9 = null;
  protected PanelControl panel = null;

  /**
   * Format lists are cached on first use and reused after that; the static getters build a new
   * list on every call.
   */
  private java.util.List<String> currencySymbols = null;
  protected DisplayUnitsDropDown currencyDropDown = null;
  private java.util.List<String> dateFormats = null;
  protected NumericUpDown decimalPlaces = null;
  protected DisplayUnitsDropDown formatDropDown = null;
  protected LabelControl decimalPlacesLabel = null;
  protected LabelControl formatLabel = null;
  protected LabelControl symbolLabel = null;
  protected LabelControl timeOptionsLabel = null;
  protected LabelControl yearFormatLabel = null;
  private java.util.List<String> monthFormats = null;
  protected CheckBox monthIntervalsCheck = null;
  protected DisplayUnitsDropDown monthDropDown = null;
  protected DisplayUnitsDropDown dateFormatDropDown = null;
  protected LabelControl optionsLabel = null;
  private java.util.List<String> quarterFormats = null;
  protected CheckBox quarterIntervalsCheck = null;
  protected DisplayUnitsDropDown quarterDropDown = null;
  protected CheckBox useSeparatorCheck = null;
  private java.util.List<String> timeFormats = null;
  protected DisplayUnitsDropDown timeDropDown = null;
  private java.util.List<String> timespanFormats = null;
  protected DisplayUnitsDropDown yearDropDown = null;
  private java.util.List<String> yearFormats = null;
  protected CheckBox yearIntervalsCheck = null;
  protected DisplayUnitsDropDown yearIntervalDropDown = null;
  private java.util.List<String> yearPrefixFormats = null;
  protected HtmlDivControl htmlDivControl10 = null;

  /**
   * Copies references, not values: after the copy, both forms share the same controls and cached
   * lists. A source of any other type makes the cast throw.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((AxisFormatForm)source);
    this.htmlDivControl1 = ((AxisFormatForm)source).htmlDivControl1;
    this.htmlDivControl2 = ((AxisFormatForm)source).htmlDivControl2;
    this.htmlDivControl3 = ((AxisFormatForm)source).htmlDivControl3;
    this.htmlDivControl4 = ((AxisFormatForm)source).htmlDivControl4;
    this.htmlDivControl5 = ((AxisFormatForm)source).htmlDivControl5;
    this.htmlDivControl6 = ((AxisFormatForm)source).htmlDivControl6;
    this.htmlDivControl7 = ((AxisFormatForm)source).htmlDivControl7;
    this.htmlDivControl8 = ((AxisFormatForm)source).htmlDivControl8;
    this.htmlDivControl9 = ((AxisFormatForm)source).htmlDivControl9;
    this.panel = ((AxisFormatForm)source).panel;
    this.currencySymbols = ((AxisFormatForm)source).currencySymbols;
    this.currencyDropDown = ((AxisFormatForm)source).currencyDropDown;
    this.dateFormats = ((AxisFormatForm)source).dateFormats;
    this.decimalPlaces = ((AxisFormatForm)source).decimalPlaces;
    this.formatDropDown = ((AxisFormatForm)source).formatDropDown;
    this.decimalPlacesLabel = ((AxisFormatForm)source).decimalPlacesLabel;
    this.formatLabel = ((AxisFormatForm)source).formatLabel;
    this.symbolLabel = ((AxisFormatForm)source).symbolLabel;
    this.timeOptionsLabel = ((AxisFormatForm)source).timeOptionsLabel;
    this.yearFormatLabel = ((AxisFormatForm)source).yearFormatLabel;
    this.monthFormats = ((AxisFormatForm)source).monthFormats;
    this.monthIntervalsCheck = ((AxisFormatForm)source).monthIntervalsCheck;
    this.monthDropDown = ((AxisFormatForm)source).monthDropDown;
    this.dateFormatDropDown = ((AxisFormatForm)source).dateFormatDropDown;
    this.optionsLabel = ((AxisFormatForm)source).optionsLabel;
    this.quarterFormats = ((AxisFormatForm)source).quarterFormats;
    this.quarterIntervalsCheck = ((AxisFormatForm)source).quarterIntervalsCheck;
    this.quarterDropDown = ((AxisFormatForm)source).quarterDropDown;
    this.useSeparatorCheck = ((AxisFormatForm)source).useSeparatorCheck;
    this.timeFormats = ((AxisFormatForm)source).timeFormats;
    this.timeDropDown = ((AxisFormatForm)source).timeDropDown;
    this.timespanFormats = ((AxisFormatForm)source).timespanFormats;
    this.yearDropDown = ((AxisFormatForm)source).yearDropDown;
    this.yearFormats = ((AxisFormatForm)source).yearFormats;
    this.yearIntervalsCheck = ((AxisFormatForm)source).yearIntervalsCheck;
    this.yearIntervalDropDown = ((AxisFormatForm)source).yearIntervalDropDown;
    this.yearPrefixFormats = ((AxisFormatForm)source).yearPrefixFormats;
    this.htmlDivControl10 = ((AxisFormatForm)source).htmlDivControl10;
    return this;
  }

  /**
   * Each call returns a new PelvoRix_WebForms_8 instance.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
