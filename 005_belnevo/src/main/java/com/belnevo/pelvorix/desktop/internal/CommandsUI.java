/*
 * Keeps a chart's predefined toolbar and menu commands in step with the chart, and carries out
 * what those commands ask for. attach stores the chart, which is also used through its
 * ChartContext view, and binds the command collection's change, measure and draw callbacks by
 * method name to OnCommandEvent, OnMeasureItem and OnDrawItem; every other instance method
 * dereferences the chart, so attach has to run first. refreshCommands reads chart state and sets
 * checked and enabled flags on items, each found by its command id less CommandId.FirstPredefined.
 * A command event goes from OnCommandEvent through handleCommandEvent, which may pass it to chart
 * events, and then to the command's own target or to the id switch; ids the switch does not list
 * fall through to dispatchCommand, which handles files, printing and the clipboard. Apart from the
 * chart and context, the only state kept between calls is the timeSpans table and the resetPending
 * flag.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BaseException;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.sfxnet.internal.OpenFileDialog;
import com.belnevo.sfxnet.internal.PrintFailure;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.SaveFileDialog;
import com.belnevo.sfxnet.internal.SecurityException;
import com.belnevo.sfxnet.internal.StockBrushes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable, but the custom writeObject and readObject carry only timeSpans and resetPending,
 * so a deserialized instance has no chart until attach is called again.
 */
public class CommandsUI extends com.belnevo.sfxnet.System.Object
  implements Serializable
{
  /**
   * Null until attach sets it; copyFrom shares the same reference with the source.
   */
  private Chart chart = null;
  /**
   * Same object as chart, held under its ChartContext type for gallery info, layout, palette
   * colors and localized strings.
   */
  private ChartContext context = null;
  public static final CommandId.Underlying RESERVED_COMMAND_END = new CommandId.Underlying(29951);
  /**
   * One past RESERVED_COMMAND_END: 29951 + 1 = 29952.
   */
  public static final CommandId.Underlying USER_COMMAND_START = new CommandId.Underlying(29952);
  private static final int ROTATION_STEP = 15;
  /**
   * Degrees added or subtracted by the two rotation cases (29519 and 29520) on each click; held as
   * an Int32 so it can go straight into Int32.add and Int32.subtract.
   */
  private static final Int32 ROTATION_STEP_VALUE = new Int32(15);
  /**
   * Ordered compaction spans. A position in this array is both the sub-command that the compact
   * case (29559) receives and the offset from item 119 that refreshCommands checks; entry 0 stands
   * for no compaction, which the switch handles with clearCompact instead of a lookup.
   */
  private Double[] timeSpans = null;
  /**
   * Read by the next click in handleCommandEvent, which ends the chart's selection and then clears
   * the flag; copyFrom copies its value and resetState replaces it.
   */
  public Boolean resetPending = new Boolean(false);
  private static final long serialVersionUID = -728749951L;
  
  public CommandsUI()
  {
    // The order matters: refreshCommands matches the current zoom against these values to choose
    // which item from 119 on is checked, so reordering them changes which menu item appears
    // selected.
    this.timeSpans = new Double[] { new Double(0.0D), new Double(1.0D), new Double(7.0D), new Double(30.0D), new Double(90.0D), new Double(365.0D) };
  }
  
  // True while the modifier key that reverses the rotation direction is held down.
  private Boolean isModifierPressed()
  {
    // Masks the current modifier keys with the Shift bit; any nonzero result counts, so Shift held
    // together with other modifiers still reverses the rotation.
    return ConversionHelper.Underlying.isNotEqual(ConversionHelper.Underlying.and(RuntimeContext.modifierKeys(), ConversionHelper.Shift.mUnderlyingValue), new ConversionHelper.Underlying(0));
  }
  
  /**
   * Must run before any other instance method, since chart and context stay null until here. The
   * handlers are bound by method-name strings, so renaming OnCommandEvent, OnMeasureItem or
   * OnDrawItem means changing these strings too.
   */
  public void attach(Chart paramChart)
  {
    this.chart = paramChart;
    this.context = paramChart;
    CommandCollection commands = this.chart.getCommands();
    commands.addChangeHandler(new MethodInvoker2(this, new String("OnCommandEvent")));
    // The measure callback is attached through addSaveHandler; OnMeasureItem receives the command
    // id in the event's width.
    commands.addSaveHandler(new BoundEventInvoker(this, new String("OnMeasureItem")));
    registerDrawItem(commands);
  }
  
  /**
   * Refreshes six consecutive commands, starting at AxisGrid for the Y axis or at AxisXGrid for
   * the X axis, in this order: major grid, minor grid, axis visible, labels shown, interlaced
   * grid, two-level labels. Six is also the width of each axis case group in
   * OnCommandEvent(CommandEventArgs), so the id layout and these steps must stay aligned.
   */
  public void updateAxisGridCommands(CommandCollection commands, Boolean isAxisY)
  {
    Axis axis = null;
    CommandId.Underlying id = new CommandId.Underlying();
    Axis targetAxis;
    if (isAxisY.mValue)
    {
      targetAxis = this.chart.getAxisY();
      id.set(CommandId.AxisGrid.mUnderlyingValue);
    }
    else
    {
      targetAxis = this.chart.axisX();
      id.set(CommandId.AxisXGrid.mUnderlyingValue);
    }
    Boolean swapped = isAxisY.copy();
    if (this.context.getLayout().horizontal.mValue) {
      swapped.set(Boolean.not(swapped));
    }
    Command localCommand = null;
    // Computed once, because all six items share it: they are enabled only when the current
    // gallery has the Axis property, whatever the axis itself shows.
    Boolean enabled = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    // The collection is indexed by position, so each item is found as its id minus
    // CommandId.FirstPredefined; id is then incremented to reach the next item in the run.
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    localCommand.setCheckedState(targetAxis.getGrids().getMajor().getVisible());
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    localCommand.setCheckedState(targetAxis.getGrids().getMinor().getVisible());
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    localCommand.setCheckedState(targetAxis.isVisible());
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    // Checked when HideText is clear, so the item means that labels are visible; a style with
    // HideText set leaves it unchecked.
    localCommand.setCheckedState(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(targetAxis.getStyle(), AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)));
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    localCommand.setCheckedState(targetAxis.getGrids().getInterlaced());
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
    localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    // This test is the reverse of the label test above: the item is checked only when Show2Levels
    // is set.
    localCommand.setCheckedState(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(targetAxis.getStyle(), AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)));
    localCommand.setEnabledState(enabled);
    CommandId.Underlying.increment(id);
  }
  
  /**
   * Checks the item for id when element is non-null and visible, and returns that result. Callers
   * pass null for an element the chart says it would not serialize, which leaves the item
   * unchecked without reading the element at all.
   */
  public static Boolean updateCommandState(CommandCollection commands, BarElement element, CommandId.Underlying id)
  {
    Command localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
    Boolean visible = new Boolean(BarElement.notEqual(element, null).mValue && element.getVisible().mValue);
    localCommand.setCheckedState(visible);
    return visible;
  }
  
  /**
   * Each RepaintFlags bit selects one group of items, so callers can pass only the groups whose
   * chart state changed; the zoom item is refreshed when either CommandsOther or Commands3D is
   * set. Nothing at all is refreshed while the chart reports that its commands would not be
   * serialized.
   */
  public void refreshCommands(RepaintFlags.Underlying flags)
  {
    if (Boolean.not(this.chart.ShouldSerializeCommands()).mValue) {
      return;
    }
    CommandCollection commandCollection = this.chart.getCommands();
    Command localCommand = null;
    CommandCollection commands = commandCollection;
    if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsGallery.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
    {
      // Galleries below Chart.defaultGallery sit in a fixed run of items: gallery g maps to item g
      // - 1 + 41, so gallery 1 is item 41. The 41 equals 29481, the gallery base id in the switch,
      // less 29440, the lowest id dispatchCommand handles.
      Gallery.Underlying gallery = this.context.galleryInfo().gallery.copy();
      Command galleryCommand;
      if (Gallery.Underlying.lessThan(gallery, Chart.defaultGallery).mValue)
      {
        galleryCommand = commands.itemAt(Int32.add(Int32.subtract(Gallery.Underlying.toInt32(gallery), new Int32(1)), new Int32(41)));
      }
      else
      {
        // Any other gallery is looked up by its value; findItemIndex returning -1 means there is
        // no such item, and then nothing is checked.
        Int32 index = commands.findItemIndex(Gallery.Underlying.toInt32(this.context.galleryInfo().gallery.copy())).copy();
        galleryCommand = Int32.isNotEqual(index, Int32.negate(new Int32(1))).mValue ? commands.itemAt(index.copy()) : null;
      }
      if (Command.isNotEqual(galleryCommand, (Command) null).mValue) {
        galleryCommand.setCheckedState(new Boolean(true));
      }
    }
    // Evaluated outside the flag blocks because both the CommandsOther block and the zoom block at
    // the end use it.
    Boolean axisEnabled = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsOther.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
    {
      Boolean allowed = new Boolean(false);
      // Font follows the Fonts permission; the items after it reuse allowed as a holder, first for
      // Clipboard and then for Print.
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Font.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(this.chart.isAllowed(AllowChanges.Fonts.mUnderlyingValue.copy()));
      allowed.set(this.chart.isAllowed(AllowChanges.Clipboard.mUnderlyingValue.copy()));
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.ExportClipboard.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(allowed);
      // One Print permission enables all four print items: Print, PrintDialog, PrintPreview and
      // PageSetup.
      allowed.set(this.chart.isAllowed(AllowChanges.Print.mUnderlyingValue.copy()));
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Print.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(allowed);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.PrintDialog.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(allowed);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.PrintPreview.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(allowed);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.PageSetup.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(allowed);
      // Radio-style groups at fixed item offsets: 61, 64 and 68 equal the switch ids 29501, 29504
      // and 29508 less 29440. The current Stacked, AxesStyle or FillMode value is added, so
      // AxesStyle 2 checks item 66.
      commands.itemAt(Int32.add(new Int32(61), Stacked.Underlying.toInt32(this.chart.allSeries().getStacked())).copy()).setCheckedState(new Boolean(true));
      commands.itemAt(Int32.add(new Int32(64), AxesStyle.Underlying.toInt32(this.chart.getAxesStyle())).copy()).setCheckedState(new Boolean(true));
      commands.itemAt(Int32.add(new Int32(68), FillMode.Underlying.toInt32(this.context.galleryInfo().fillMode)).copy()).setCheckedState(new Boolean(true));
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Antialiasing.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setCheckedState(this.chart.isSmoothText());
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.AxesSettings.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(axisEnabled);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.AxesOptionsDialog.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(axisEnabled);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.PointLabels.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setCheckedState(this.context.galleryInfo().pointLabels.visible);
      // When ShouldSerializeToolBar or one of its siblings returns false, null is passed and the
      // matching item shows as unchecked.
      updateCommandState(commands, this.chart.ShouldSerializeToolBar().mValue ? this.chart.toolBarElement() : null, CommandId.ToolBar.mUnderlyingValue.copy());
      updateCommandState(commands, this.chart.ShouldSerializeMenuBar().mValue ? this.chart.menuBarElement() : null, CommandId.MenuBar.mUnderlyingValue.copy());
      updateCommandState(commands, this.chart.ShouldSerializeDataGrid().mValue ? this.chart.dataGridElement() : null, CommandId.DataGrid.mUnderlyingValue.copy());
      updateCommandState(commands, this.chart.ShouldSerializeLegendBox().mValue ? this.chart.legendBoxElement() : null, CommandId.LegendBox.mUnderlyingValue.copy());
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.RestoreDefaults.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(this.chart.personalization().getEnableRestore());
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.SavePersonalized.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(this.chart.personalization().getEnableLoadSave());
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.LoadPersonalized.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(this.chart.personalization().getEnableLoadSave());
      // EditTitle stays enabled while there is no title yet, because the title case (29450) in
      // dispatchCommand adds one; once titles exist, the first one must not be locked.
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.EditTitle.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(new Boolean(this.chart.isAllowed(AllowChanges.Titles.mUnderlyingValue.copy()).mValue && new Boolean(Int32.isEqual(this.chart.titleCollection().getCount(), new Int32(0)).mValue || Boolean.not(this.chart.titleCollection().getItemTitleDockable(new Int32(0)).lockedState()).mValue).mValue));
      ((Command)commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.AxesYAxisTitle.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy())).setStates(CommandStates.Underlying.or(CommandStates.Disabled.mUnderlyingValue, CommandStates.MenuTitle.mUnderlyingValue));
      ((Command)commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.AxesXAxisTitle.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy())).setStates(CommandStates.Underlying.or(CommandStates.Disabled.mUnderlyingValue, CommandStates.MenuTitle.mUnderlyingValue));
    }
    // Refreshes both axes. Then, only when the X labels use a date format, it checks the time-span
    // item that matches the current zoom.
    if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsAxis.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
    {
      updateAxisGridCommands(commands, new Boolean(true));
      updateAxisGridCommands(commands, new Boolean(false));
      if (this.chart.axisX().labelFormat().isDateFormat().mValue)
      {
        Double span = this.chart.getDataValues().getZoom().copy();
        Int32 selected = new Int32(0);
        Int32 index = new Int32(0);
        // Scans timeSpans for an exact match with the zoom value; with no match, selected stays 0
        // and the first item, 119, is checked. Zoom 30.0 matches index 3 and checks item 122.
        while (Int32.lessThan(index, new Int32(this.timeSpans.length)).mValue)
        {
          if (Double.isEqual(this.timeSpans[index.mValue], span).mValue)
          {
            selected.set(index);
            break;
          }
          Int32.increment(index);
        }
        commands.itemAt(Int32.add(new Int32(119), selected).copy()).setCheckedState(new Boolean(true));
      }
    }
    if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.and(flags, RepaintFlags.Commands3D.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
    {
      // Show3D is checked from the 3D flag. It is enabled only when the gallery allows 3D (No3D
      // clear) and View3D changes are allowed.
      Boolean is3D = this.chart.view3D().getEnabled().copy();
      localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Show3D.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
      localCommand.setCheckedState(is3D);
      localCommand.setEnabledState(new Boolean(GalleryProp.Underlying.isEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.No3D.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && this.chart.isAllowed(AllowChanges.View3D.mUnderlyingValue.copy()).mValue));
      // Rotation needs 3D turned on, the Rotate permission, and neither No3DView nor No3D in the
      // gallery; RotateX and RotateY also need the view to be rotated already.
      Boolean rotatable = new Boolean(is3D.mValue && this.chart.isAllowed(AllowChanges.Rotate.mUnderlyingValue.copy()).mValue && GalleryProp.Underlying.isEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.Underlying.or(GalleryProp.No3DView.mUnderlyingValue, GalleryProp.No3D.mUnderlyingValue)), new GalleryProp.Underlying(0L)).mValue).copy();
      localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.View3D.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
      localCommand.setEnabledState(rotatable);
      localCommand.setCheckedState(this.chart.view3D().getRotated());
      Boolean rotateEnabled = new Boolean(this.chart.view3D().getRotated().mValue && rotatable.mValue);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.RotateX.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(rotateEnabled);
      commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.RotateY.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy()).setEnabledState(rotateEnabled);
      localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Cluster.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
      localCommand.setCheckedState(this.chart.view3D().getCluster());
      // Cluster can be toggled only in 3D, and only when the gallery neither forbids nor forces
      // clustering.
      localCommand.setEnabledState(new Boolean(is3D.mValue && GalleryProp.Underlying.isEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.Underlying.or(GalleryProp.NoCluster.mUnderlyingValue, GalleryProp.MustCluster.mUnderlyingValue)), new GalleryProp.Underlying(0L)).mValue));
    }
    if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.and(flags, RepaintFlags.Underlying.or(RepaintFlags.CommandsOther.mUnderlyingValue, RepaintFlags.Commands3D.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue)
    {
      localCommand = commands.itemAt(Int32.subtract(CommandId.Underlying.toInt32(CommandId.Zoom.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
      // Zoom is available for axis galleries or galleries with ForcesZoom, and never while the 3D
      // view is rotated; its checked state mirrors the chart's paused layout.
      localCommand.setEnabledState(new Boolean(new Boolean(axisEnabled.mValue || GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(this.context.galleryInfo().galleryProps, GalleryProp.ForcesZoom.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue).mValue && Boolean.not(this.chart.view3D().getRotated()).mValue));
      localCommand.setCheckedState(this.chart.getLayoutPaused());
    }
  }
  
  /**
   * Returns true when the event is fully dealt with and the caller must stop; false lets
   * OnCommandEvent route it further. handled travels back through args because this method
   * replaces the Boolean object instead of setting its value.
   */
  public Boolean handleCommandEvent(HandleArgs args)
  {
    args.handled = new Boolean(true);
    // Notifications other than clicks report unhandled and return false, so they still reach the
    // target or the id switch.
    if (CommandEventNotify.Underlying.isNotEqual(args.eventArgs.notify, CommandEventNotify.Click.mUnderlyingValue).mValue)
    {
      args.handled = new Boolean(false);
      return new Boolean(false);
    }
    // Any click ends a selection the chart started (startSelection) before the command runs.
    if (this.resetPending.mValue)
    {
      this.chart.endSelection(new Boolean(false));
      this.resetPending = new Boolean(false);
    }
    // Ids up to 30207 are first offered to chart listeners through a HitEventArgs2; higher ids
    // skip that step and go straight to endCommand.
    if (Int32.lessOrEqual(args.eventArgs.commandId, new Int32(30207)).mValue)
    {
      HitEventArgs2 invocation = new HitEventArgs2(args.eventArgs.commandId.copy(), args.eventArgs.subCommand.copy(), (HitTarget)args.eventArgs.target);
      // Ids below the predefined range belong to user-defined commands.
      if (!Int32.greaterOrEqual(args.eventArgs.commandId, new Int32(29440)).mValue)
      {
        // These ids stop here, so none of the routing in OnCommandEvent runs for them.
        this.chart.raiseKeyUp(invocation);
        return new Boolean(true);
      }
      this.chart.raiseKeyDown(invocation);
      // A listener claims the command by marking the invocation selected; otherwise endCommand
      // runs, and returning false sends the click on to the normal handlers.
      if (invocation.isSelected().mValue) {
        return new Boolean(true);
      }
    }
    this.chart.endCommand();
    return new Boolean(false);
  }
  
  /**
   * Entry point for a command event. handleCommandEvent runs first; the event then goes to its own
   * target or to the id switch, and raiseMouseDown fires if the result is still handled. Toggling
   * 3D (29445) leaves handled true and fires it, while Print (29442) clears handled in
   * dispatchCommand, so nothing fires.
   */
  public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEvent commandEvent)
  {
    CommandTarget target = commandEvent.target;
    Boolean handled = new Boolean(false);
    HandleArgs handleArgs = new HandleArgs(commandEvent, handled);
    Boolean done = handleCommandEvent(handleArgs).copy();
    // handleCommandEvent may have replaced the Boolean in the holder, so its value is copied into
    // the local that every later step shares.
    handled.set(handleArgs.handled);
    if (done.mValue) {
      return;
    }
    // A target other than the chart's default gets the event first. forward is cleared beforehand
    // so that the id switch runs afterwards only if the target asks for it.
    if (com.belnevo.sfxnet.System.Object.isNotEqual(target, (CommandTarget) null).mValue && com.belnevo.sfxnet.System.Object.isNotEqual(target, this.chart.defaultTarget()).mValue)
    {
      commandEvent.forward = new Boolean(false);
      CommandTarget.CommandArgs targetArgs = new CommandTarget.CommandArgs(sender, commandEvent, handled);
      target.handleCommand(targetArgs);
      handled.set(targetArgs.handled);
      if (commandEvent.forward.mValue)
      {
        CommandEventArgs eventArgs = new CommandEventArgs(sender, commandEvent, handled);
        OnCommandEvent(eventArgs);
        handled.set(eventArgs.handled);
      }
    }
    else
    {
      // When the target is the default one, or there is none, the event goes straight to the id
      // switch.
      CommandEventArgs eventArgs = new CommandEventArgs(sender, commandEvent, handled);
      OnCommandEvent(eventArgs);
      handled.set(eventArgs.handled);
    }
    if (handled.mValue) {
      this.chart.raiseMouseDown(new ChartEventArgs());
    }
  }
  
  /**
   * The command collection's Command event, whose args carry the command id as position and the
   * sub-command as size: handled as a CommandEvent, and what a handler answers (the item count in
   * the sub-command, the selector layout in the item info) goes back into the collection's args.
   */
  public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.desktop.internal.CommandEventArgs e)
  {
    // A target that is not a CommandTarget becomes null, which routes the event to the id switch.
    CommandEvent commandEvent = new CommandEvent(e.position, e.size, e.notify, (e.target instanceof CommandTarget) ? (CommandTarget) e.target : (CommandTarget) null);
    OnCommandEvent(sender, commandEvent);
    e.size.assign(commandEvent.subCommand);
    e.state.set(commandEvent.itemInfo);
  }

  public void OnCommandEvent(CommandEventArgs args)
  {
    // For list commands the sub-command carries the position of the chosen item; for the radio
    // groups it carries the enum value.
    CommandId.Underlying id = CommandId.Underlying.fromInt32(args.eventArgs.commandId).copy();
    Int32 index = args.eventArgs.subCommand.copy();
    switch (id.mValue)
    {
    // Plain toggles flip the matching chart setting; these cases act on every notification that
    // reaches them, not only on clicks.
    case 29445: 
      this.chart.view3D().setEnabled(Boolean.not(this.chart.view3D().getEnabled()));
      break;
    case 29447: 
      this.chart.view3D().setCluster(Boolean.not(this.chart.view3D().getCluster()));
      break;
    case 29448: 
      this.chart.setLayoutPaused(Boolean.not(this.chart.getLayoutPaused()));
      break;
    case 29453: 
      this.chart.dataGridElement().setVisible(Boolean.not(this.chart.dataGridElement().getVisible()));
      break;
    case 29454: 
      this.chart.toolBarElement().setVisible(Boolean.not(this.chart.toolBarElement().getVisible()));
      break;
    case 29455: 
      this.chart.menuBarElement().setVisible(Boolean.not(this.chart.menuBarElement().getVisible()));
      break;
    case 29456: 
      this.chart.legendBoxElement().setVisible(Boolean.not(this.chart.legendBoxElement().getVisible()));
      break;
    case 29466: 
      this.chart.allSeries().getPointLabels().setVisible(Boolean.not(this.chart.allSeries().getPointLabels().getVisible()));
      break;
    case 29467: 
      // Only a click applies the gallery chosen by the sub-command; other notifications change
      // nothing.
      if (CommandEventNotify.Underlying.isEqual(args.eventArgs.notify, CommandEventNotify.Click.mUnderlyingValue).mValue) {
        this.chart.setCommandGallery(Int32.negate(new Int32(1)).copy(), index.copy());
      }
      break;
    case 29468: 
      switch (args.eventArgs.notify.mValue)
      {
      // Notify value 0 sets the back color to the palette color at the sub-command's position;
      // every other value is ignored.
      case 0: 
        this.chart.setBackColor(this.context.getColorAt(index.copy()));
        break;
      default: 
        break;
      }
      break;
    case 29481: 
      // The gallery id is rebuilt from the sub-command: position 0 gives 29481 and position 3
      // gives 29484.
      this.chart.setCommandGallery(Int32.negate(new Int32(1)).copy(), Int32.add(new Int32(29481), index).copy());
      break;
    case 29501: 
      // The sub-command is the enum value itself, so 1 sets Stacked value 1; refreshCommands then
      // checks the matching item at offset 61, 64 or 68.
      this.chart.allSeries().setStacked(Stacked.Underlying.fromInt32(Int32.add(new Int32(0), index)));
      break;
    case 29504: 
      this.chart.setAxesStyle(AxesStyle.Underlying.fromInt32(Int32.add(new Int32(0), index)));
      break;
    case 29508: 
      this.chart.allSeries().setFillMode(FillMode.Underlying.fromInt32(Int32.add(new Int32(0), index)));
      break;
    case 29514: 
      this.chart.personalization().loadFromStream();
      break;
    case 29515: 
      this.chart.personalization().saveFile();
      // Saving reports unhandled, so no chart event is raised afterwards.
      args.handled = new Boolean(false);
      break;
    case 29516: 
      this.chart.personalization().loadFile();
      break;
    case 29517: 
      this.chart.setSmoothText(Boolean.not(this.chart.isSmoothText()));
      break;
    case 29518: 
      // Palette list. Notify 0 picks the palette at the sub-command's position; 1 passes the
      // palette count and 1 to setSize on the item info; 2 reports the palette count in the
      // sub-command, which the collection-args overload copies back into its size.
      String[] paletteNames = this.chart.getPalettes();
      switch (args.eventArgs.notify.mValue)
      {
      case 0: 
        this.chart.setPaletteName(paletteNames[index.mValue]);
        break;
      case 1: 
        args.eventArgs.itemInfo.setSize(new Int32(paletteNames.length).copy(), new Int32(1));
        break;
      case 2: 
        args.eventArgs.subCommand.set(new Int32(paletteNames.length));
        break;
      default: 
        break;
      }
      break;
    case 29519: 
      // Y rotation has no wrap: 30 becomes 45, or 15 with Shift held.
      Int32 angleY = this.chart.view3D().getAngleY().copy();
      Int32 newAngleY;
      if (isModifierPressed().mValue) {
        newAngleY = Int32.subtract(angleY, ROTATION_STEP_VALUE);
      } else {
        newAngleY = Int32.add(angleY, ROTATION_STEP_VALUE);
      }
      this.chart.view3D().setAngleY(newAngleY);
      break;
    case 29520: 
      Int32 angleX = this.chart.view3D().getAngleX().copy();
      Int32 newAngleX;
      // The angle wraps between 90 and 270 degrees.
      if (isModifierPressed().mValue)
      {
        // Traced: from 75 a click gives 90, the next click jumps to 270, then 285; with Shift, 285
        // goes to 270, then jumps to 90, then 75.
        if (Int32.isEqual(angleX, new Int32(270)).mValue) {
          newAngleX = new Int32(90);
        } else {
          newAngleX = Int32.subtract(angleX, ROTATION_STEP_VALUE);
        }
      }
      else if (Int32.isEqual(angleX, new Int32(90)).mValue) {
        newAngleX = new Int32(270);
      } else {
        newAngleX = Int32.add(angleX, ROTATION_STEP_VALUE);
      }
      this.chart.view3D().setAngleX(newAngleX);
      break;
    case 29521: 
      this.chart.view3D().setRotated(Boolean.not(this.chart.view3D().getRotated()));
      break;
    case 29523: 
    case 29524: 
    case 29525: 
    case 29526: 
    case 29527: 
    case 29528: 
      // The six Y-axis items are passed unchanged to the Y axis as its own CommandTarget, and its
      // handled result is copied back.
      CommandTarget.CommandArgs axisYArgs = new CommandTarget.CommandArgs(args.sender, args.eventArgs, args.handled);
      ((CommandTarget)this.chart.getAxisY()).handleCommand(axisYArgs);
      args.handled.set(axisYArgs.handled);
      break;
    case 29529: 
    case 29530: 
    case 29531: 
    case 29532: 
    case 29533: 
    case 29534: 
      // Map the X axis command onto the matching axis grid command before forwarding it.
      args.eventArgs.commandId.set(CommandId.Underlying.toInt32(CommandId.Underlying.add(CommandId.Underlying.fromInt32(Int32.subtract(CommandId.Underlying.toInt32(id), CommandId.Underlying.toInt32(CommandId.AxisXGrid.mUnderlyingValue))), CommandId.AxisGrid.mUnderlyingValue)));
      // The id was rewritten inside the shared event object, so the X axis receives the Y-axis id
      // for the same position; the third X item, for example, arrives as AxisGrid + 2.
      CommandTarget.CommandArgs axisXArgs = new CommandTarget.CommandArgs(args.sender, args.eventArgs, args.handled);
      ((CommandTarget)this.chart.axisX()).handleCommand(axisXArgs);
      args.handled.set(axisXArgs.handled);
      break;
    case 29554: 
      // This case resumes layout instead of toggling it.
      this.chart.setLayoutPaused(new Boolean(false));
      break;
    case 29555: 
      this.chart.setZoom(new Int32(150));
      break;
    case 29556: 
      this.chart.setZoom(new Int32(200));
      break;
    case 29557: 
      this.chart.setZoom(new Int32(400));
      break;
    // Sub-command 0 clears compaction; any other position compacts by that timeSpans entry, so 2
    // compacts by 7.0. Positions must stay below the table's six entries.
    case 29559: 
      if (Int32.isNotEqual(index, new Int32(0)).mValue)
      {
        this.chart.getDataValues().setCompactedBy(this.timeSpans[index.mValue].copy());
        break;
      }
      this.chart.getDataValues().clearCompact();
      break;
    default: 
      // Ids not listed in this switch go to dispatchCommand, which shares the same handled holder
      // and copies its result back.
      DispatchArgs dispatchArgs = new DispatchArgs(args.eventArgs, args.handled);
      dispatchCommand(dispatchArgs);
      args.handled.set(dispatchArgs.handled);
      break;
    }
  }
  
  /**
   * Registered through addSaveHandler in attach. The event's width carries the command id, and
   * only the palette list (29518) gets sizes: 90 as the minimum and 20 as the maximum, both passed
   * through RenderState.scaleToDpi.
   */
  public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, TextMeasureEventArgs measureEvent)
  {
    switch (CommandId.Underlying.fromInt32(measureEvent.getWidth()).copy().mValue)
    {
    case 29518: 
      measureEvent.setMinSize(RenderState.scaleToDpi(new Int32(90)));
      measureEvent.setMaxSize(RenderState.scaleToDpi(new Int32(20)));
      break;
    default: 
      break;
    }
  }
  
  private void registerDrawItem(CommandCollection commands)
  {
    // Binds OnDrawItem by name, so that method's name must match this string.
    commands.addDrawHandler(new ObjectDataInvoker(this, new String("OnDrawItem")));
  }
  
  /**
   * Commands that print, export, copy or open a dialog set handled to false before they act, so no
   * chart event follows them. Import, page setup, font and property-frame page 2 can leave handled
   * true.
   */
  private void dispatchCommand(DispatchArgs args)
  {
    switch (CommandId.Underlying.fromInt32(args.eventArgs.commandId).mValue)
    {
    case 29440: 
      importData();
      break;
    case 29441: 
      args.handled = new Boolean(false);
      exportData();
      break;
    case 29442: 
      args.handled = new Boolean(false);
      try
      {
        // A SecurityException from printing is reported as a missing permission, and a
        // PrintFailure shows its own description.
        this.chart.printer().print();
      }
      catch (SecurityException securityViolation)
      {
        onNoPermission(securityViolation);
      }
      catch (PrintFailure printFailure)
      {
        this.chart.showMessage(printFailure.description(), (String) null);
      }
      break;
    case 29443: 
      args.handled = new Boolean(false);
      try
      {
        this.chart.printer().printPreview();
      }
      catch (SecurityException securityViolation)
      {
        onNoPermission(securityViolation);
      }
      break;
    // Page setup keeps handled true and reports only a PrintFailure.
    case 29444: 
      try
      {
        this.chart.printer().pageSetup();
      }
      catch (PrintFailure printFailure)
      {
        this.chart.showMessage(printFailure.description(), (String) null);
      }
      break;
    case 29446: 
    case 29449: 
      args.handled = new Boolean(false);
      // Both ids open the property frame at page 0.
      this.chart.showPropertyFrame((com.belnevo.sfxnet.System.Object) null, new Int32(0));
      break;
    case 29450: 
      args.handled = new Boolean(false);
      // An empty title collection first gets a new TitleDockable, so editing always has a first
      // title to start on.
      if (Int32.isEqual(this.chart.titleCollection().getCount(), new Int32(0)).mValue) {
        this.chart.titleCollection().Add(new TitleDockable());
      }
      this.chart.titleCollection().getItemTitleDockable(new Int32(0)).startEditing();
      break;
    case 29461: 
      args.handled = new Boolean(false);
      try
      {
        this.chart.copyToClipboard(FileFormat.Bitmap.mUnderlyingValue.copy());
      }
      catch (SecurityException securityViolation)
      {
        onNoPermission(securityViolation);
      }
      break;
    case 29462: 
      args.handled = new Boolean(false);
      try
      {
        this.chart.copyToClipboard(FileFormat.Metafile.mUnderlyingValue.copy());
      }
      catch (SecurityException metafileViolation)
      {
        // Fall back to a bitmap when the metafile cannot be copied.
        args.handled = new Boolean(false);
        try
        {
          this.chart.copyToClipboard(FileFormat.Bitmap.mUnderlyingValue.copy());
        }
        catch (SecurityException bitmapViolation)
        {
          // The permission message appears only when the bitmap fallback is refused as well.
          onNoPermission(bitmapViolation);
        }
      }
      break;
    case 29463: 
      args.handled = new Boolean(false);
      try
      {
        this.chart.copyToClipboard(FileFormat.Text.mUnderlyingValue.copy());
      }
      catch (SecurityException securityViolation)
      {
        onNoPermission(securityViolation);
      }
      break;
    case 29465: 
      // The font step goes through a holder; its ownedFlag becomes handled, and the chart then
      // receives the font that ensureFontCopy returns.
      ChartDrawingHelper.FontHolder fontHolder = new ChartDrawingHelper.FontHolder(this.chart.getFont(), args.handled);
      Font font = ChartDrawingHelper.ensureFontCopy(fontHolder);
      args.handled.set(fontHolder.ownedFlag);
      this.chart.setFont(font);
      break;
    case 29535: 
      // Opens page 2 of the property frame; handled turns false only when showPropertyFrame
      // returns false.
      if (Boolean.not(this.chart.showPropertyFrame((com.belnevo.sfxnet.System.Object) null, new Int32(2))).mValue) {
        args.handled = new Boolean(false);
      }
      break;
    case 29544: 
      args.handled = new Boolean(false);
      try
      {
        this.chart.printer().printWithDialog();
      }
      catch (PrintFailure printFailure)
      {
        this.chart.showMessage(printFailure.description(), (String) null);
      }
      break;
    default: 
      break;
    }
  }
  
  public void onNoPermission(BaseException exception)
  {
    // The exception's own details are not shown; the user sees only the localized NoPermission
    // text.
    this.chart.showMessage(this.context.localized(new String("NoPermission")), (String) null);
  }
  
  public void OnDrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemEventArgs drawEvent)
  {
    // Draw events carry the command id in the clip index. The four color commands get a swatch,
    // the palette list gets a named frame, and other ids draw nothing here.
    CommandId.Underlying id = CommandId.Underlying.fromInt32(drawEvent.getClipIndex()).copy();
    switch (id.mValue)
    {
    case 29459: 
    case 29468: 
    case 29469: 
    case 29512: 
      drawColorItem(drawEvent, id.copy());
      break;
    case 29518: 
      drawTextItem(drawEvent);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Draws a filled, framed swatch for the color at the item's column position; a negative position
   * uses color 0 unless it is replaced below. Items other than ColorCombo are squared to their
   * height before the box is shrunk by a DPI-scaled inset of 3.
   */
  public void drawColorItem(DrawItemEventArgs drawEvent, CommandId.Underlying id)
  {
    Bounds bounds = drawEvent.getPadding().copy();
    Int32 index = drawEvent.getColumnIndex().copy();
    Color color = this.context.getColorAt((Int32.lessThan(index, new Int32(0)).mValue ? new Int32(0) : index).copy()).copy();
    CommandTarget rootTarget = this.chart.defaultTarget().rootTarget();
    if (CommandId.Underlying.isNotEqual(id, CommandId.ColorCombo.mUnderlyingValue).mValue) {
      bounds.setWidth(bounds.height());
    }
    Int32 inset = Int32.negate(RenderState.scaleToDpi(new Int32(3))).copy();
    bounds.inflate(inset.copy(), inset.copy());
    if (DrawItemCmdState.Underlying.isEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.Disabled.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue)
    {
      // While an item is drawn in a combo box's edit area, Color and TextColor show the root
      // target's current default and text colors, and any other item with a negative position
      // shows the ARGB color packed in its row index.
      if (DrawItemCmdState.Underlying.isNotEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue) {
        if (CommandId.Underlying.isEqual(id, CommandId.Color.mUnderlyingValue).mValue) {
          color.set((Color)rootTarget.uiValue(UIValue.DefaultColor.mUnderlyingValue.copy()));
        } else if (CommandId.Underlying.isEqual(id, CommandId.TextColor.mUnderlyingValue).mValue) {
          color.set((Color)rootTarget.uiValue(UIValue.TextColor.mUnderlyingValue.copy()));
        } else if (Int32.lessThan(index, new Int32(0)).mValue) {
          color.set(Color.fromArgb(drawEvent.getRowIndex().copy()));
        }
      }
    }
    else {
      // Disabled items show the disabled color, whatever their position.
      color.set(Color.disabledColor());
    }
    Brush initialBrush = null;
    Brush frameBrush;
    // Enabled items get a new frame brush in the frame color, and disabled items use the stock
    // disabled brush.
    if (DrawItemCmdState.Underlying.isEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.Disabled.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue) {
      frameBrush = new SolidBrush(IPersistable.frameColor().copy());
    } else {
      frameBrush = StockBrushes.disabledBrush();
    }
    SolidBrush fillBrush = new SolidBrush(color.copy());
    drawEvent.getCanvas().fillRectangle(fillBrush, bounds.toRectangleF());
    drawEvent.getCanvas().drawRectangle(new Pen(frameBrush), bounds.toRectangleF());
    // Only the brush created here is disposed; the stock one is shared.
    if (DrawItemCmdState.Underlying.isEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.Disabled.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue) {
      frameBrush.dispose();
    }
    fillBrush.dispose();
  }
  
  public void drawTextItem(DrawItemEventArgs drawEvent)
  {
    // Nothing is drawn in the combo box's edit area. List entries draw the palette named at the
    // column position, highlighted when selected.
    if (DrawItemCmdState.Underlying.isNotEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue) {
      return;
    }
    ChartDrawingHelper.drawPaletteFrame(drawEvent.getCanvas(), drawEvent.getPadding().copy(), this.chart.getPalettes()[drawEvent.getColumnIndex().mValue], DrawItemCmdState.Underlying.isNotEqual(DrawItemCmdState.Underlying.and(drawEvent.getCommandState(), DrawItemCmdState.Selected.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).copy());
  }
  
  /**
   * The dialog's filter index is 1-based and selects from formats, so 1 reads Binary, 2 Text and 3
   * Xml; the localized ImportFilter text must list its entries in that order.
   */
  public void importData()
  {
    OpenFileDialog dialog = new OpenFileDialog();
    dialog.setFilter(this.context.localized(new String("ImportFilter")));
    if (DialogResult.Underlying.isEqual(dialog.showDialog(this.chart), DialogResult.OK.mUnderlyingValue).mValue)
    {
      FileFormat.Underlying[] formats = { FileFormat.Binary.mUnderlyingValue, FileFormat.Text.mUnderlyingValue, FileFormat.Xml.mUnderlyingValue };
      DataStream stream = dialog.openStream();
      try
      {
        this.chart.readFormat(formats[Int32.subtract(dialog.getFilterIndex(), new Int32(1)).mValue].copy(), stream);
      }
      catch (BaseException exception)
      {
        // A BaseException during the read shows the localized ErrRead text with the error's
        // description, and the stream is closed after either a read or a reported error.
        this.chart.showMessage(this.context.localized(new String("ErrRead")), exception.description());
      }
      stream.close();
    }
  }
  
  /**
   * Uses the same scheme as importData with two more formats: filter 4 exports Bitmap and 5
   * exports Metafile, and a failure shows ErrWrite.
   */
  public void exportData()
  {
    SaveFileDialog dialog = new SaveFileDialog();
    dialog.setFilter(this.context.localized(new String("ExportFilter")));
    if (DialogResult.Underlying.isEqual(dialog.showDialog(this.chart), DialogResult.OK.mUnderlyingValue).mValue)
    {
      FileFormat.Underlying[] formats = { FileFormat.Binary.mUnderlyingValue, FileFormat.Text.mUnderlyingValue, FileFormat.Xml.mUnderlyingValue, FileFormat.Bitmap.mUnderlyingValue, FileFormat.Metafile.mUnderlyingValue };
      DataStream stream = dialog.openStream();
      try
      {
        this.chart.exportTo(formats[Int32.subtract(dialog.getFilterIndex(), new Int32(1)).mValue].copy(), stream);
      }
      catch (BaseException exception)
      {
        this.chart.showMessage(this.context.localized(new String("ErrWrite")), exception.description());
      }
      stream.close();
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // chart, context and the timeSpans array are shared with source, not duplicated; only the
    // value of resetPending is copied into this instance's own Boolean.
    super.copyFrom((CommandsUI)source);
    this.chart = ((CommandsUI)source).chart;
    this.context = ((CommandsUI)source).context;
    this.timeSpans = ((CommandsUI)source).timeSpans;
    this.resetPending.set(((CommandsUI)source).resetPending);
    return this;
  }
  
  @Override
  public void resetFields()
  {
    // Base fields are reset first, then this class's own state.
    super.resetFields();
    resetState();
  }
  
  public void resetState()
  {
    // Replaces the Boolean object instead of setting its value, so a holder that still refers to
    // the old object keeps the old value.
    this.resetPending = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Written as a zero marker byte, then timeSpans, then resetPending; readObject consumes them in
   * the same order, so both methods must change together. chart and context are not written.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.write(0);
    stream.writeObject(this.timeSpans);
    stream.writeObject(this.resetPending);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    // The marker byte is read and discarded. resetState runs before the fields are read, so the
    // instance starts from its reset state.
    stream.readByte();
    resetState();
    this.timeSpans = ((Double[])stream.readObject());
    this.resetPending = ((Boolean)stream.readObject());
  }
  
  /**
   * Mutable carrier: handleCommandEvent may replace handled with a new Boolean, and the caller
   * reads it back from here.
   */
  public static class HandleArgs
  {
    public CommandEvent eventArgs = null;
    public Boolean handled = new Boolean(false);
    
    public HandleArgs(CommandEvent eventArgs, Boolean handled)
    {
      this.eventArgs = eventArgs;
      this.handled = handled;
    }
  }
  
  /**
   * Carrier for the id switch: sender and event go in, and case code may replace handled with a
   * new Boolean, which callers copy back.
   */
  public static class CommandEventArgs
  {
    public com.belnevo.sfxnet.System.Object sender = null;
    public CommandEvent eventArgs = null;
    public Boolean handled = new Boolean(false);
    
    public CommandEventArgs(com.belnevo.sfxnet.System.Object sender, CommandEvent eventArgs, Boolean handled)
    {
      this.sender = sender;
      this.eventArgs = eventArgs;
      this.handled = handled;
    }
  }
  
  /**
   * The same kind of carrier for dispatchCommand, whose handled result the switch's default case
   * copies back.
   */
  private static class DispatchArgs
  {
    public CommandEvent eventArgs = null;
    public Boolean handled = new Boolean(false);
    
    private DispatchArgs(CommandEvent eventArgs, Boolean handled)
    {
      this.eventArgs = eventArgs;
      this.handled = handled;
    }
  }
}
