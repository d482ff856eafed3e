/*
 * Property page that edits one chart axis's gridlines, tick marks, interlacing, scale range, label
 * format, log scale and label angle. The controls are built only once, the first time the handle
 * is created, and are then filled from the axis by loadFromAxis. While the page is open, edits go
 * to a private grid color and to a clone of the axis label format, and the combo previews and text
 * boxes draw from these copies. applyChanges writes every control's state back to the axis and
 * asks the chart to repaint. Scale text is scaled by the axis scale unit both ways, and "Auto" or
 * an empty box stands for an unset bound.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.UI;

import com.belnevo.pelvorix.desktop.internal.AllowChanges;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Axis;
import com.belnevo.pelvorix.desktop.internal.AxisFormat;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.CommandComboImage;
import com.belnevo.pelvorix.desktop.internal.CommandId;
import com.belnevo.pelvorix.desktop.internal.GridLine;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.TickMark;
import com.belnevo.pelvorix.desktop.internal.ValueFormat;
import com.belnevo.pelvorix.desktop.internal.PropertyBehavior;
import com.belnevo.pelvorix.desktop.internal.CommandCallback;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.ResourceAccessor;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.CheckStateKind;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.DrawMode;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Label;
import com.belnevo.sfxnet.internal.DrawItemArgs;
import com.belnevo.sfxnet.internal.ObjectAttacher;
import com.belnevo.sfxnet.internal.InputFormatException;
import com.belnevo.sfxnet.internal.NamedDrawItemHandler;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.NamedEventHandler;
import com.belnevo.sfxnet.internal.SystemBrushSet;
import com.belnevo.sfxnet.internal.UpDownControl;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.CheckBoxControl;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.ComboBoxControl;
import com.belnevo.sfxnet.internal.GroupControl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AxisPage extends PropertyBehavior implements Serializable
{
   /**
    * Resource set passed to the constructor; buildControls wraps it in a ResourceAccessor to
    * create each localized control.
    */
   private ResourceSet owner = (ResourceSet) null;
   private Chart chart = (Chart) null;
   private ChartContext chartRoot = (ChartContext) null;
   private Axis axis = (Axis) null;
   private GroupControl gridlinesGroup = (GroupControl) null;
   private Label tickmarkLabel = (Label) null;
   private Label gridColorLabel = (Label) null;
   private Label gridStyleLabel = (Label) null;
   private Label gridWeightLabel = (Label) null;
   private CommandComboImage gridColorCombo = (CommandComboImage) null;
   private ComboBoxControl tickmarkCombo = (ComboBoxControl) null;
   private ComboBoxControl gridStyleCombo = (ComboBoxControl) null;
   private ComboBoxControl gridWeightCombo = (ComboBoxControl) null;
   private CheckBoxControl gridlinesCheck = (CheckBoxControl) null;
   private ObjectAttacher stepText = (ObjectAttacher) null;
   private Label stepLabel = (Label) null;
   private Label minLabel = (Label) null;
   private ObjectAttacher minText = (ObjectAttacher) null;
   private Label maxLabel = (Label) null;
   private ObjectAttacher maxText = (ObjectAttacher) null;
   private Label decimalsLabel = (Label) null;
   private UpDownControl decimalsUpDown = (UpDownControl) null;
   private Label formatLabel = (Label) null;
   private ComboBoxControl formatCombo = (ComboBoxControl) null;
   private CheckBoxControl interlacedCheck = (CheckBoxControl) null;
   private CheckBoxControl twoLevelsCheck = (CheckBoxControl) null;
   private ComboBoxControl labelAngleCombo = (ComboBoxControl) null;
   private Label labelAngleLabel = (Label) null;
   private CheckBoxControl logCheck = (CheckBoxControl) null;
   private CommandComboImage interlacedColorCombo = (CommandComboImage) null;
   private GroupControl labelsGroup = (GroupControl) null;
   private Label interlacedColorLabel = (Label) null;
   private GroupControl scaleGroup = (GroupControl) null;
   /**
    * Highlight-tinted brush for selected items in the owner-drawn combos; created once in
    * buildControls and disposed with the handle.
    */
   private Brush interlacedBrush = (Brush) null;
   /**
    * Working grid color: loaded from the major gridline, changed by the grid color combo, used to
    * draw the style and weight previews, and written to the axis only in applyChanges.
    */
   private Color gridColor = new Color();
   /**
    * Clone of the axis label format that the decimals and format controls edit; it also supplies
    * the culture and date mode for parsing and showing the scale boxes.
    */
   private ValueFormat valueFormat = (ValueFormat) null;
   private final static long serialVersionUID = 451080256L;

   public AxisPage(ResourceSet owner)
   {
      this.owner = owner;
   }

   /**
    * Takes the edited element as the axis if it is an Axis and otherwise falls back to the chart's
    * Y axis, then sets the page title to the localized "YAxis" or "XAxis" according to whether
    * that axis is vertical.
    */
   @Override
   public void initialize(com.belnevo.sfxnet.System.Object obj, CommandCallback element,
                 PropertyFrame frame)
   {
      chart = (Chart) obj;
      chartRoot = chart;
      Axis ax = (element instanceof Axis) ? (Axis) element : (Axis) null;
      if(Axis.notEqual(ax, (Axis) null).mValue)
         axis = ax;
      else
         axis = chart.getAxisY();
      setText(chartRoot.localize(axis.isVertical().mValue ? new String("YAxis"):new String("XAxis")));
   }

   @Override
   public Boolean isValid()
   {
      return new Boolean(true);
   }

   /**
    * Builds the controls lazily, and only while the page has no child controls, so creating the
    * handle again does not add a second set.
    */
   @Override
   protected void onHandleCreated(EventArgs e)
   {
      if(isEnabled().mValue && Int32.equal(getControls().getCount(), new Int32(0)).mValue)
         buildControls();
   }

   /**
    * Frees the selection brush that buildControls created when the handle goes away.
    */
   @Override
   protected void onHandleDestroyed(EventArgs e)
   {
      super.onHandleDestroyed(e);
      if(Brush.notEqual(interlacedBrush, (Brush) null).mValue)
         interlacedBrush.dispose();
   }

   /**
    * Creates every label, combo, text box and check box from localized resources and places them
    * in three groups. It fills the combos, switches them to owner drawing, hooks up the handlers
    * and then loads values from the axis. Layout is suspended for the whole build, and
    * loadFromAxis runs after the handlers are attached, so each value set during loading is drawn
    * through them.
    */
   private void buildControls()
   {
      ResourceAccessor ru = new ResourceAccessor(owner, Type.typeOf(AxisPage.class));
      CommandCollection cmds = chart.getCommands();
      suspendLayout();
      tickmarkLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                       new String("lbTickmark"));
      gridColorLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                        new String("lbGridColor"));
      gridStyleLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                        new String("lbGridStyle"));
      gridWeightLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                         new String("lbGridWeight"));
      tickmarkCombo = PropertyFrame.createComboBox(ru.getResourceSet(),
                                     new String("cbTickmark"));
      // The command range given to the color combo is the distance of ColorCombo from
      // FirstPredefined; the starting color is the major gridline's current ARGB.
      gridColorCombo = PropertyFrame.createCommandComboImage(ru.getResourceSet(),
                                        new String("cbGridColor"),
                                        cmds,
                                        Int32.subtract(CommandId.Underlying.toInt32(CommandId.ColorCombo.mUnderlyingValue),
                                       CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(),
                                       axis.getGrids().getMajor().getColor().toArgb().copy());
      gridStyleCombo = PropertyFrame.createComboBox(ru.getResourceSet(),
                                      new String("cbGridStyle"));
      gridWeightCombo = PropertyFrame.createComboBox(ru.getResourceSet(),
                                       new String("cbGridWeight"));
      gridlinesCheck = PropertyFrame.createCheckBox(ru.getResourceSet(),
                                        new String("checkGridlines"));
      interlacedCheck = PropertyFrame.createCheckBox(ru.getResourceSet(),
                                         new String("checkInterlaced"));
      interlacedColorLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                        new String("lbInterlacedColor"));
      interlacedColorCombo = PropertyFrame.createCommandComboImage(ru.getResourceSet(),
                                              new String("cbInterlacedColor"),
                                              cmds,
                                              Int32.subtract(CommandId.Underlying.toInt32(CommandId.ColorCombo.mUnderlyingValue),
                                              CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(),
                                              axis.getGrids().getInterlacedColor().toArgb().copy());
      gridlinesGroup = PropertyFrame.createGroup(ru.getResourceSet(),
                                        new String("groupGridlines"),
                                        new RuntimeContext[] { gridlinesCheck,
                                                              tickmarkLabel,
                                                              tickmarkCombo,
                                                              gridColorLabel,
                                                              gridColorCombo,
                                                              gridStyleLabel,
                                                              gridStyleCombo,
                                                              gridWeightLabel,
                                                              gridWeightCombo,
                                                              interlacedCheck,
                                                              interlacedColorLabel,
                                                              interlacedColorCombo });
      stepLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                   new String("lbStep"));
      minLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                   new String("lbMin"));
      maxLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                   new String("lbMax"));
      formatLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                      new String("lbFormat"));
      decimalsLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                       new String("lbDecimals"));
      stepText = PropertyFrame.createTextBox(ru.getResourceSet(),
                                  new String("textStep"));
      minText = PropertyFrame.createTextBox(ru.getResourceSet(),
                                  new String("textMin"));
      maxText = PropertyFrame.createTextBox(ru.getResourceSet(),
                                  new String("textMax"));
      decimalsUpDown = PropertyFrame.createUpDown(ru.getResourceSet(),
                                   new String("udDecimals"));
      formatCombo = PropertyFrame.createComboBox(ru.getResourceSet(),
                                   new String("cbFormat"));
      logCheck = PropertyFrame.createCheckBox(ru.getResourceSet(),
                                   new String("checkLog"));
      scaleGroup = PropertyFrame.createGroup(ru.getResourceSet(),
                                    new String("groupScale"),
                                    new RuntimeContext[] { stepLabel,
                                                          stepText,
                                                          minLabel,
                                                          minText,
                                                          maxLabel,
                                                          maxText,
                                                          decimalsLabel,
                                                          decimalsUpDown,
                                                          formatLabel,
                                                          formatCombo,
                                                          logCheck });

      twoLevelsCheck = PropertyFrame.createCheckBox(ru.getResourceSet(),
                                        new String("check2Levels"));
      labelAngleCombo = PropertyFrame.createComboBox(ru.getResourceSet(),
                                     new String("cbLabelAngle"));
      labelAngleLabel = PropertyFrame.createLabel(ru.getResourceSet(),
                                        new String("lbLabelAngle"));
      labelsGroup = PropertyFrame.createGroup(ru.getResourceSet(),
                                        new String("groupLabels"),
                                        new RuntimeContext[] { twoLevelsCheck,
                                        labelAngleLabel,
                                        labelAngleCombo });

      ChartDrawingHelper.appendEnumValues(gridStyleCombo, Type.typeOf(DashStyle.Underlying.class));
      // the last dash style entry is not offered
      gridStyleCombo.getItems().removeAt(Int32.subtract(gridStyleCombo.getItems().getCount(), new Int32(1)).copy());
      // Grid weight items start at 1, so item index i stands for width i + 1; loadFromAxis and
      // applyChanges both rely on this offset.
      ChartDrawingHelper.appendIntRange(gridWeightCombo, new Int32(1), new Int32(5));
      ChartDrawingHelper.appendEnumValues(tickmarkCombo, Type.typeOf(TickMark.Underlying.class));
      // The label angle combo gets formatted entries whose indexes map to 0, 90 and 45 degrees in
      // loadFromAxis and applyChanges.
      ChartDrawingHelper.appendFormattedStrings(labelAngleCombo, chart, new String("Label{0}"), new Int32(3));
      gridStyleCombo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
      gridWeightCombo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
      formatCombo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
      labelAngleCombo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
      tickmarkCombo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
      gridStyleCombo.addDrawItem(new NamedDrawItemHandler(this, new String("cbGridStyle_DrawItem")));
      gridWeightCombo.addDrawItem(new NamedDrawItemHandler(this, new String("cbGridWeight_DrawItem")));
      formatCombo.addDrawItem(new NamedDrawItemHandler(this, new String("cbFormat_DrawItem")));
      formatCombo.addSelectedIndexChanged(new NamedEventHandler(this, new String("cbFormat_SelectedIndexChanged")));
      labelAngleCombo.addDrawItem(new NamedDrawItemHandler(this, new String("cbLabelAngle_DrawItem")));
      tickmarkCombo.addDrawItem(new NamedDrawItemHandler(this, new String("cbTickmark_DrawItem")));
      gridColorCombo.addSelectionChangeCommitted(new NamedEventHandler(this, new String("cbGridColor_SelectionChangeCommitted")));
      interlacedCheck.addCheckedChanged(new NamedEventHandler(this, new String("checkInterlaced_CheckedChanged")));
      decimalsUpDown.addValueChanged(new NamedEventHandler(this, new String("udDecimals_ValueChanged")));
      // Builds the selection brush from the system highlight color with alpha 0x40, so selected
      // items show a translucent highlight.
      if(Brush.equal(interlacedBrush, (Brush) null).mValue)
         interlacedBrush = new SolidBrush(Color.fromArgb(new Int32(0x40), Int32.fromByte(SystemColors.getHighlight().getR().copy()),
                                                  Int32.fromByte(SystemColors.getHighlight().getG().copy()),
                                                  Int32.fromByte(SystemColors.getHighlight().getB().copy())).copy());
      getControls().addRange(new RuntimeContext[] { gridlinesGroup,
                                               scaleGroup,
                                               labelsGroup });
      loadFromAxis();
      resumeLayout(new Boolean(false));
   }

   /**
    * Writes the page state to the axis. The grid and interlaced colors are assigned only when they
    * differ. For the interlaced color, a negative combo index means a custom color is taken from
    * the combo; otherwise the palette color at that index is combined with the axis's current
    * interlaced alpha. Scale bounds go through applyScaleRange, and the repaint request combines
    * command refresh, full invalidation and layout recalculation.
    */
   @Override
   public void applyChanges()
   {
      if(Color.notEqual(gridColor.copy(), axis.getGrids().getMajor().getColor().copy()).mValue)
         axis.getGrids().getMajor().setColor(gridColor);
      Int32 interlacedCmdId = interlacedColorCombo.getSelectedIndex().copy();
      Color interlacedColor = (Int32.lessThan(interlacedCmdId,
                                    new Int32(0)).mValue ? Color.fromArgb(interlacedColorCombo.getRows().copy()):Color.fromArgb(
                                    Int32.fromByte(axis.getGrids().getInterlacedColor().getA().copy()),chartRoot.getColorAt(interlacedCmdId.copy()).copy())).copy();
      if(Color.notEqual(interlacedColor.copy(), axis.getGrids().getInterlacedColor().copy()).mValue)
         axis.getGrids().setInterlacedColor(interlacedColor);
      GridLine gl = axis.getGrids().getMajor();
      gl.setTickMark(TickMark.Underlying.fromInt32(tickmarkCombo.getSelectedIndex()));
      gl.setDashStyle(DashStyle.Underlying.fromInt32(gridStyleCombo.getSelectedIndex()));
      // Reverses the index offset used in loadFromAxis: a width of 3 is shown at index 2 and
      // written back as 2 + 1 = 3.
      gl.setWidth(Int32.fromInt16(Int16.fromInt32(Int32.add(gridWeightCombo.getSelectedIndex(), new Int32(1)))));
      gl.setVisible(gridlinesCheck.isChecked());
      axis.getGrids().setInterlaced(interlacedCheck.isChecked());
      axis.setTwoLevels(twoLevelsCheck.isChecked());
      ValueFormat format = axis.getLabelsFormat();
      // Decimals and format come from the edited clone, not from the controls, because the clone
      // already holds every change the handlers made.
      format.setDecimals(valueFormat.getDecimals());
      format.setAxisFormat(valueFormat.getFormat());
      applyScaleRange();
      // an indeterminate check box leaves the log base unchanged
      if(CheckStateKind.Value.notEqual(logCheck.getCheckState(), CheckStateKind.Indeterminate.mUnderlyingValue).mValue)
         axis.setLogBase(Double.fromInt32(CheckStateKind.Value.equal(logCheck.getCheckState(), CheckStateKind.Checked.mUnderlyingValue).mValue ?
                             new Int32(10):new Int32(0)));
      // Index 0 gives 0 degrees, index 1 gives 90, and any other index gives 45.
      Int32 labelAngleIdx = labelAngleCombo.getSelectedIndex().copy();
      axis.setLabelAngle(Int16.fromInt32(
         Int32.equal(labelAngleIdx, new Int32(0)).mValue ? new Int32(0):
         Int32.equal(labelAngleIdx, new Int32(1)).mValue ? new Int32(90):new Int32(45)));
      chart.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.CommandsAll.mUnderlyingValue,
                                                              RepaintFlags.InvalidateAll.mUnderlyingValue),
         RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
   }

   /**
    * Copies the axis state into the controls and into the working copies. Items for the format
    * combo are added here rather than in buildControls because date formats and numeric formats
    * offer different ranges. It also enables the step, min, max and log controls according to what
    * the chart allows to change.
    */
   private void loadFromAxis()
   {
      GridLine gl = axis.getGrids().getMajor();
      gridColor.set(gl.getColor());
      tickmarkCombo.setSelectedIndex(TickMark.Underlying.toInt32(gl.getTickMark()));
      gridStyleCombo.setSelectedIndex(DashStyle.Underlying.toInt32(gl.getDashStyle()));
      gridWeightCombo.setSelectedIndex(
         Int32.subtract(gl.getWidth(), new Int32(1)));
      gridlinesCheck.setChecked(gl.getVisible());
      interlacedCheck.setChecked(axis.getGrids().getInterlaced());
      twoLevelsCheck.setChecked(axis.isTwoLevels());
      // Takes a clone so that the format and decimals handlers can change the format without
      // touching the axis before applyChanges.
      valueFormat = axis.getLabelsFormat().cloneFormat();
      ValueFormat format = axis.getLabelsFormat();
      Boolean dateFormat = format.isDateFormat().copy();
      if(dateFormat.mValue)
         ChartDrawingHelper.appendIntRange(formatCombo, new Int32(5), new Int32(8));
      else
         ChartDrawingHelper.appendIntRange(formatCombo, new Int32(0), new Int32(4));
      // The handler is detached while the index is set and attached again afterwards, so loading
      // the initial selection does not run changeFormat on text boxes that are still empty.
      formatCombo.removeSelectedIndexChanged(new NamedEventHandler(this, new String("cbFormat_SelectedIndexChanged")));
      // For date formats the combo index is the format's offset from Date, matching the date item
      // range added above; numeric formats use their value as the index directly.
      formatCombo.setSelectedIndex(dateFormat.mValue ? Int32.subtract(AxisFormat.Underlying.toInt32(format.getFormat()), AxisFormat.Underlying.toInt32(AxisFormat.Date.mUnderlyingValue)) : AxisFormat.Underlying.toInt32(format.getFormat()));
      formatCombo.addSelectedIndexChanged(new NamedEventHandler(this, new String("cbFormat_SelectedIndexChanged")));
      updateRangeHints();
      // The decimals box is disabled for date formats.
      decimalsUpDown.setEnabled(com.belnevo.sfxnet.System.Boolean.not(dateFormat));
      decimalsUpDown.setValue(Decimal.fromInt32(format.getDecimals()));
      logCheck.setEnabled(chart.isChangeAllowed(AllowChanges.LogarithmicScale.mUnderlyingValue.copy()));
      // Base 0 shows Unchecked and base 10 shows Checked; any other base, such as 2, shows
      // Indeterminate and turns on three-state mode so that the box can keep that value.
      logCheck.setCheckState(Double.equal(axis.getLogBase(), new Double(0.0)).mValue ? CheckStateKind.Unchecked.mUnderlyingValue:
         Double.equal(axis.getLogBase(), new Double(10.0)).mValue ? CheckStateKind.Checked.mUnderlyingValue:CheckStateKind.Indeterminate.mUnderlyingValue);
      logCheck.setThreeState(CheckStateKind.Value.equal(logCheck.getCheckState(), CheckStateKind.Indeterminate.mUnderlyingValue));
      // An angle of 0 selects index 0 and 90 selects index 1; any other angle, such as 30, selects
      // index 2 and is written back as 45 by applyChanges.
      Int32 labelAngleIdx = Int32.fromInt16(axis.getLabelAngle()).copy();
      labelAngleCombo.setSelectedIndex(Int32.equal(labelAngleIdx, new Int32(0)).mValue ? new Int32(0):
         Int32.equal(labelAngleIdx, new Int32(90)).mValue ? new Int32(1):new Int32(2));
      Boolean canChange = new Boolean(false);
      stepText.setEnabled(chart.isChangeAllowed(AllowChanges.AxisStep.mUnderlyingValue.copy()));
      canChange.set(chart.isChangeAllowed(AllowChanges.AxisScale.mUnderlyingValue.copy()));
      minText.setEnabled(canChange);
      maxText.setEnabled(canChange);
      updateInterlacedEnabled();
   }

   /**
    * Parses the three scale boxes and writes each bound to the axis only if parsing replaced its
    * sentinel, so boxes that are empty, set to "Auto" or hold text that does not parse leave that
    * axis value unchanged. The first sentinel value goes to setMin and the second to setMax,
    * matching the min and max text boxes in parseRangeInputs.
    */
   private void applyScaleRange()
   {
      Double maxVal = ChartDrawingHelper.PositiveMaxBoxed.copy();
      Double minimum = ChartDrawingHelper.NegativeMaxBoxed.copy();
      Double step = new Double(0.0D);
      // The bounds holder starts out sharing these Double objects, so the set calls in
      // parseRangeInputs write into them; copying back from the holder also picks up a step object
      // that parseRangeInputs replaced.
      AxisBounds bounds = new AxisBounds(maxVal, minimum, step);
      parseRangeInputs(bounds);
      maxVal.set(bounds.min);
      minimum.set(bounds.max);
      step.set(bounds.step);
      if(Double.notEqual(step, ChartDrawingHelper.PositiveMaxBoxed).mValue)
         axis.setStep(step);
      if(Double.notEqual(maxVal, ChartDrawingHelper.PositiveMaxBoxed).mValue)
         axis.setMin(maxVal);
      if(Double.notEqual(minimum, ChartDrawingHelper.NegativeMaxBoxed).mValue)
         axis.setMax(minimum);
   }

   /**
    * Reads the step, min and max boxes and multiplies each parsed value by the axis scale unit
    * before storing it in the bounds holder. Text that is empty or matches the localized "Auto"
    * (case-insensitive, in the format's culture) is skipped. A parse failure is caught for that
    * box alone, so a bad min box does not stop the max box from being read. Example: with a scale
    * unit of 1000, typing 5 stores 5000.
    */
   private void parseRangeInputs(AxisBounds bounds)
   {
      String autoText = chartRoot.localize(new String("Auto"));
      Double tol = axis.getScaleUnit().copy();
      try
      {
         String stepStr = stepText.getText();
         // Date step text is parsed as a TimeSpan in days when the format includes time; otherwise
         // it is parsed as a whole number. Numeric step text goes through the format's own parser.
         if(Int32.notEqual(stepStr.getLength(), new Int32(0)).mValue && Int32.notEqual(String.compare(stepStr, autoText, new Boolean(true), valueFormat.getCulture()), new Int32(0)).mValue)
            if(valueFormat.isDateFormat().mValue)
               bounds.step.set(Double.multiply(valueFormat.isDateTimeOrTime().mValue ? TimeSpan.parse(stepStr).getTotalDays():Double.fromInt32(Int32.parse(stepStr, valueFormat.getCulture())),tol));
            else
               bounds.step.set(Double.multiply(valueFormat.parseDouble(stepStr),tol));
         else
            bounds.step = new Double(0.0D);
      }
      catch(InputFormatException ex)
      {
      }
      try
      {
         String minStr = minText.getText();
         if(Int32.notEqual(minStr.getLength(), new Int32(0)).mValue && Int32.notEqual(String.compare(minStr, autoText,
                                                                                new Boolean(true),
                                                                                valueFormat.getCulture()),
                                                           new Int32(0)).mValue)
            bounds.min.set(Double.multiply(valueFormat.parseDouble(minStr),tol));
      }
      catch(InputFormatException ex)
      {
      }
      try
      {
         String maxStr = maxText.getText();
         if(Int32.notEqual(maxStr.getLength(), new Int32(0)).mValue && Int32.notEqual(String.compare(maxStr, autoText,
                                                                                new Boolean(true),
                                                                                valueFormat.getCulture()),
                                                           new Int32(0)).mValue)
            bounds.max.set(Double.multiply(valueFormat.parseDouble(maxStr),tol));
      }
      catch(InputFormatException ex)
      {
      }
   }

   /**
    * When the axis scales automatically, both bounds are replaced with their sentinels so that the
    * min and max boxes show "Auto" instead of the computed range.
    */
   private void updateRangeHints()
   {
      Double autoMax = (axis.isAutoScale().mValue ? ChartDrawingHelper.PositiveMaxBoxed:axis.getMin()).copy();
      Double autoMin = (axis.isAutoScale().mValue ? ChartDrawingHelper.NegativeMaxBoxed:axis.getMax()).copy();
      Double autoStep = axis.getStep().copy();
      updateTextBoxes(autoMax.copy(), autoMin.copy(), autoStep.copy());
   }

   /**
    * Fills the three scale boxes. Each value is divided by the scale unit in formatValue, and
    * "Auto" is shown for a sentinel bound or for a step of 0 or less. Non-date steps are shown as
    * their absolute value.
    */
   private void updateTextBoxes(Double maxVal, Double minimum, Double step)
   {
      if(valueFormat.isDateFormat().mValue)
      {
         if(Double.lessThanOrEqual(step, new Double(0.0D)).mValue)
            stepText.setText(formatValue(new Double(0.0D), new Boolean(true), (ValueFormat) null));
         else if(valueFormat.isDateTimeOrTime().mValue)
            // days to 100-nanosecond ticks
            stepText.setText(new TimeSpan(
               Int64.fromDouble(Double.multiply(Double.multiply(Double.multiply(step, new Double(24.0D)), new Double(3600.0D)), new Double(10000000.0D)).copy())).asString());
         else
            stepText.setText(new com.belnevo.sfxnet.System.String(Int32.fromDouble(step).toString(chart.getCulture())));
      }
      else
         stepText.setText(formatValue(IntOps.abs(step.copy()).copy(),
            Double.lessThanOrEqual(step, new Double(0.0D)).copy(), valueFormat));
      minText.setText(formatValue(maxVal.copy(), Double.equal(maxVal,
                                                                   ChartDrawingHelper.PositiveMaxBoxed).copy(), valueFormat));
      maxText.setText(formatValue(minimum.copy(), Double.equal(minimum,
                                                                   ChartDrawingHelper.NegativeMaxBoxed).copy(), valueFormat));
   }

   /**
    * Changes the working format while keeping the user's entries. The boxes are parsed with the
    * old format first, then the format changes, then the same values are shown again in the new
    * format. If the format changed first, text written for the old format could fail to parse or
    * parse to a different value.
    */
   private void changeFormat(AxisFormat.Underlying fmtId)
   {
      Double maxVal = ChartDrawingHelper.PositiveMaxBoxed.copy();
      Double minimum = ChartDrawingHelper.NegativeMaxBoxed.copy();
      Double step = new Double(0.0D);
      AxisBounds bounds = new AxisBounds(maxVal, minimum, step);
      parseRangeInputs(bounds);
      maxVal.set(bounds.min);
      minimum.set(bounds.max);
      step.set(bounds.step);
      valueFormat.setAxisFormat(fmtId);
      updateTextBoxes(maxVal.copy(), minimum.copy(), step.copy());
   }

   /**
    * The interlaced color can only be chosen while interlacing is checked.
    */
   private void updateInterlacedEnabled()
   {
      interlacedColorCombo.setEnabled(interlacedCheck.isChecked());
   }

   /**
    * Returns localized "Auto" when nullable is true; otherwise shows value divided by the axis
    * scale unit, so 5000 with a unit of 1000 is shown as 5.
    */
   private String formatValue(Double value, Boolean nullable,
                                        ValueFormat format)
   {
      return nullable.mValue ? chartRoot.localize(new String("Auto")):
         format.format(Double.divide(value, axis.getScaleUnit()).copy());
   }

   /**
    * Paints an owner-drawn item's background: the highlight brush if the control is enabled and
    * the item is selected, the window brush if it is enabled and not selected, and the control
    * brush if the control is disabled.
    */
   private void fillItemBackground(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      e.getGraphics().fillRectangle(((RuntimeContext) sender).isControlEnabled().mValue ?
                                       (com.belnevo.sfxnet.internal.DrawItemStateKind.Value.notEqual(com.belnevo.sfxnet.internal.DrawItemStateKind.Value.and(
                                                                       e.getState(),
                                                                       com.belnevo.sfxnet.internal.DrawItemStateKind.Selected.mUnderlyingValue),
                                                                       new com.belnevo.sfxnet.internal.DrawItemStateKind.Value(0)).mValue ? interlacedBrush:
                  SystemBrushSet.getWindow()):SystemBrushSet.getControl(),
                                    e.getBounds().copy());
   }

   /**
    * Previews each dash style as a 2-pixel line in the working grid color, with the item index
    * used as the dash style value. The line runs through the vertical middle of the item, inset 2
    * pixels on each side; bounds from 10 to 26 give y = 18.
    */
   public void cbGridStyle_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      fillItemBackground(sender, e);
      Pen gridPen = new Pen(gridColor.copy(), new Single(2.0F));
      gridPen.setDashStyle(DashStyle.Underlying.fromInt32(e.getIndex()));
      Int32 penOffsetY = Int32.divide(Int32.add(e.getBounds().getTop(), e.getBounds().getBottom()), new Int32(2)).copy();
      e.getGraphics().drawLine(gridPen, Int32.add(e.getBounds().getLeft(), new Int32(2)).copy(), penOffsetY.copy(),
                                Int32.subtract(e.getBounds().getRight(), new Int32(2)).copy(), penOffsetY.copy());
      gridPen.dispose();
   }

   /**
    * Previews each weight as a line whose pen width is the item index plus 1, matching the weight
    * offset used when loading and applying.
    */
   public void cbGridWeight_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      fillItemBackground(sender, e);
      Pen gridPen = new Pen(gridColor.copy(), Single.fromInt32(Int32.add(e.getIndex(), new Int32(1)).copy()));
      Int32 penOffsetY = Int32.divide(Int32.add(e.getBounds().getTop(), e.getBounds().getBottom()), new Int32(2)).copy();
      e.getGraphics().drawLine(gridPen, Int32.add(e.getBounds().getLeft(), new Int32(2)).copy(), penOffsetY.copy(),
                                Int32.subtract(e.getBounds().getRight(), new Int32(2)).copy(), penOffsetY.copy());
      gridPen.dispose();
   }

   /**
    * Updates the working grid color from the combo: a negative index takes the custom color from
    * the combo, and otherwise the palette color at that index keeps the current alpha. Both
    * preview combos are then invalidated so they redraw in the new color.
    */
   public void cbGridColor_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs e)
   {
      Int32 cmdId = gridColorCombo.getSelectedIndex().copy();
      gridColor.set(Int32.lessThan(cmdId, new Int32(0)).mValue ? Color.fromArgb(gridColorCombo.getRows().copy()):Color.fromArgb(
                                    Int32.fromByte(gridColor.getA().copy()),chartRoot.getColorAt(cmdId.copy()).copy()));
      gridWeightCombo.invalidate();
      gridStyleCombo.invalidate();
   }

   /**
    * Draws each format item as its localized enum name, centered in the item bounds.
    */
   public void cbFormat_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      fillItemBackground(sender, e);
      StringFormat gds = new StringFormat();
      gds.setAlignment(StringAlignment.Center.mUnderlyingValue);
      AxisFormat.Underlying item = ((AxisFormat.Underlying) formatCombo.getItems().getItemObject(e.getIndex().copy())).copy();
      e.getGraphics().drawString(chartRoot.localize(item.toNetString()), e.getFont(),
                                          SystemBrushSet.getWindowText(), RectF.fromRect(e.getBounds().copy()).copy(), gds);
   }

   /**
    * Label angle items are drawn as they are stored, without localization.
    */
   public void cbLabelAngle_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      fillItemBackground(sender, e);
      StringFormat gds = new StringFormat();
      gds.setAlignment(StringAlignment.Center.mUnderlyingValue);
      e.getGraphics().drawString(labelAngleCombo.getItems().getItemObject(e.getIndex().copy()).toNetString(),
                                          e.getFont(), SystemBrushSet.getWindowText(), RectF.fromRect(e.getBounds().copy()).copy(), gds);
   }

   public void cbTickmark_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
   {
      fillItemBackground(sender, e);
      StringFormat gds = new StringFormat();
      gds.setAlignment(StringAlignment.Center.mUnderlyingValue);
      e.getGraphics().drawString(chartRoot.localize(tickmarkCombo.getItems().getItemObject(e.getIndex().copy()).toNetString()),
                                          e.getFont(), SystemBrushSet.getWindowText(), RectF.fromRect(e.getBounds().copy()).copy(), gds);
   }

   public void checkInterlaced_CheckedChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
   {
      updateInterlacedEnabled();
   }

   /**
    * Stores the new decimals in the working format and then reapplies the same format, which
    * reformats the scale boxes with the new precision.
    */
   public void udDecimals_ValueChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
   {
      valueFormat.setDecimals(Int32.fromInt16(decimalsUpDown.getValue().copy().toInt16(chart.getCulture())));
      changeFormat(valueFormat.getFormat().copy());
   }

   /**
    * The selected item object, not its index, gives the format, since date and numeric formats
    * occupy different item ranges.
    */
   public void cbFormat_SelectedIndexChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
   {
      changeFormat(((AxisFormat.Underlying) formatCombo.getItems().getItemObject(formatCombo.getSelectedIndex().copy())).copy());
   }

   /**
    * Copies the control and object references from another page, so both pages then share the same
    * controls, axis and working format. The grid color is the one field copied by value, through
    * set.
    */
   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
   {
      super.copyFrom((AxisPage)obj);
      owner = (((AxisPage) obj).owner);
      chart = (((AxisPage) obj).chart);
      chartRoot = (((AxisPage) obj).chartRoot);
      axis = (((AxisPage) obj).axis);
      gridlinesGroup = (((AxisPage) obj).gridlinesGroup);
      tickmarkLabel = (((AxisPage) obj).tickmarkLabel);
      gridColorLabel = (((AxisPage) obj).gridColorLabel);
      gridStyleLabel = (((AxisPage) obj).gridStyleLabel);
      gridWeightLabel = (((AxisPage) obj).gridWeightLabel);
      gridColorCombo = (((AxisPage) obj).gridColorCombo);
      tickmarkCombo = (((AxisPage) obj).tickmarkCombo);
      gridStyleCombo = (((AxisPage) obj).gridStyleCombo);
      gridWeightCombo = (((AxisPage) obj).gridWeightCombo);
      gridlinesCheck = (((AxisPage) obj).gridlinesCheck);
      stepText = (((AxisPage) obj).stepText);
      stepLabel = (((AxisPage) obj).stepLabel);
      minText = (((AxisPage) obj).minText);
      minLabel = (((AxisPage) obj).minLabel);
      maxLabel = (((AxisPage) obj).maxLabel);
      maxText = (((AxisPage) obj).maxText);
      decimalsLabel = (((AxisPage) obj).decimalsLabel);
      decimalsUpDown = (((AxisPage) obj).decimalsUpDown);
      formatLabel = (((AxisPage) obj).formatLabel);
      formatCombo = (((AxisPage) obj).formatCombo);
      interlacedCheck = (((AxisPage) obj).interlacedCheck);
      twoLevelsCheck = (((AxisPage) obj).twoLevelsCheck);
      labelAngleCombo = (((AxisPage) obj).labelAngleCombo);
      labelAngleLabel = (((AxisPage) obj).labelAngleLabel);
      logCheck = (((AxisPage) obj).logCheck);
      interlacedColorCombo = (((AxisPage) obj).interlacedColorCombo);
      labelsGroup = (((AxisPage) obj).labelsGroup);
      interlacedColorLabel = (((AxisPage) obj).interlacedColorLabel);
      scaleGroup = (((AxisPage) obj).scaleGroup);
      interlacedBrush = (((AxisPage) obj).interlacedBrush);
      gridColor.set(((AxisPage) obj).gridColor);
      valueFormat = (((AxisPage) obj).valueFormat);
      return this;
   }

   /**
    * Holder that lets parseRangeInputs hand back three values at once; its fields may share Double
    * objects with the caller.
    */
   private static class AxisBounds
   {
      public Double min = new Double(0.0D);
      public Double max = new Double(0.0D);
      public Double step = new Double(0.0D);

      private AxisBounds(Double minIn, Double maxIn, Double stepIn)
      {
         min = minIn;
         max = maxIn;
         step = stepIn;
      }
   }

   /**
    * Writes a leading zero byte and then the fields in a fixed order; readObject has to read them
    * back in exactly this order. The chart references are not written, so initialize is what
    * supplies them.
    */
   private void writeObject(ObjectOutputStream outputStream) throws IOException
   {
      outputStream.write(0);
      outputStream.writeObject(owner);
      outputStream.writeObject(axis);
      outputStream.writeObject(gridlinesGroup);
      outputStream.writeObject(tickmarkLabel);
      outputStream.writeObject(gridColorLabel);
      outputStream.writeObject(gridStyleLabel);
      outputStream.writeObject(gridWeightLabel);
      outputStream.writeObject(gridColorCombo);
      outputStream.writeObject(tickmarkCombo);
      outputStream.writeObject(gridStyleCombo);
      outputStream.writeObject(gridWeightCombo);
      outputStream.writeObject(gridlinesCheck);
      outputStream.writeObject(stepText);
      outputStream.writeObject(stepLabel);
      outputStream.writeObject(minLabel);
      outputStream.writeObject(minText);
      outputStream.writeObject(maxLabel);
      outputStream.writeObject(maxText);
      outputStream.writeObject(decimalsLabel);
      outputStream.writeObject(decimalsUpDown);
      outputStream.writeObject(formatLabel);
      outputStream.writeObject(formatCombo);
      outputStream.writeObject(interlacedCheck);
      outputStream.writeObject(twoLevelsCheck);
      outputStream.writeObject(labelAngleCombo);
      outputStream.writeObject(labelAngleLabel);
      outputStream.writeObject(logCheck);
      outputStream.writeObject(interlacedColorCombo);
      outputStream.writeObject(labelsGroup);
      outputStream.writeObject(interlacedColorLabel);
      outputStream.writeObject(scaleGroup);
      outputStream.writeObject(interlacedBrush);
      outputStream.writeObject(gridColor);
      outputStream.writeObject(valueFormat);
   }

   /**
    * Reads the leading byte first, then the fields in the order writeObject wrote them. The grid
    * color is reset and then replaced by the stored color.
    */
   private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException
   {
      int rev = 0;
      rev = inputStream.readByte();
      resetColor();
      owner = (ResourceSet)inputStream.readObject();
      axis = (Axis)inputStream.readObject();
      gridlinesGroup = (GroupControl)inputStream.readObject();
      tickmarkLabel = (Label)inputStream.readObject();
      gridColorLabel = (Label)inputStream.readObject();
      gridStyleLabel = (Label)inputStream.readObject();
      gridWeightLabel = (Label)inputStream.readObject();
      gridColorCombo = (CommandComboImage)inputStream.readObject();
      tickmarkCombo = (ComboBoxControl)inputStream.readObject();
      gridStyleCombo = (ComboBoxControl)inputStream.readObject();
      gridWeightCombo = (ComboBoxControl)inputStream.readObject();
      gridlinesCheck = (CheckBoxControl)inputStream.readObject();
      stepText = (ObjectAttacher)inputStream.readObject();
      stepLabel = (Label)inputStream.readObject();
      minLabel = (Label)inputStream.readObject();
      minText = (ObjectAttacher)inputStream.readObject();
      maxLabel = (Label)inputStream.readObject();
      maxText = (ObjectAttacher)inputStream.readObject();
      decimalsLabel = (Label)inputStream.readObject();
      decimalsUpDown = (UpDownControl)inputStream.readObject();
      formatLabel = (Label)inputStream.readObject();
      formatCombo = (ComboBoxControl)inputStream.readObject();
      interlacedCheck = (CheckBoxControl)inputStream.readObject();
      twoLevelsCheck = (CheckBoxControl)inputStream.readObject();
      labelAngleCombo = (ComboBoxControl)inputStream.readObject();
      labelAngleLabel = (Label)inputStream.readObject();
      logCheck = (CheckBoxControl)inputStream.readObject();
      interlacedColorCombo = (CommandComboImage)inputStream.readObject();
      labelsGroup = (GroupControl)inputStream.readObject();
      interlacedColorLabel = (Label)inputStream.readObject();
      scaleGroup = (GroupControl)inputStream.readObject();
      interlacedBrush = (Brush)inputStream.readObject();
      gridColor = (Color)inputStream.readObject();
      valueFormat = (ValueFormat)inputStream.readObject();
   }

   /**
    * Runs the base initialization and then gives the page a fresh grid color object.
    */
   @Override
   public void initialize()
   {
      super.initialize();
      resetColor();
   }
   
   public void resetColor()
   {
      // A new Color object replaces the old one instead of changing it, so an object that still
      // holds the old color is not affected.
      gridColor = new Color();  
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WinForms();
   }
}
