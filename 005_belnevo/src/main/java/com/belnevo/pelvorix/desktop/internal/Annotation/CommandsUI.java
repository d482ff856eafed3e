/*
 * Builds and drives the annotation toolbar and command set for a chart, and turns command events
 * into actions on the annotation list. The constructor fills a CommandCollection, hands it to a
 * hidden ToolBar and hooks the draw, measure and command handlers on that collection. attach puts
 * the toolbar on a ChangeNotifier chart and detach takes it off again. addCommand adds a toggle
 * command to a chart's collection, and detach removes it. Command clicks pass through OnCommand
 * and handleCommand to the Annotations object. refreshCommands then recomputes each command's
 * enabled, checked and selected state from the current selection, the last picked annotation type
 * and the chart's palette.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Command;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.CommandStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.ToolBar;
import com.belnevo.pelvorix.desktop.internal.ObjectDataInvoker;
import com.belnevo.pelvorix.desktop.internal.CommandHandler;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.HitTestable;
import com.belnevo.pelvorix.desktop.internal.DrawItemEventArgs;
import com.belnevo.pelvorix.desktop.internal.ChartTextFormatter;
import com.belnevo.pelvorix.desktop.internal.CommandEventArgs;
import com.belnevo.pelvorix.desktop.internal.BoundEventInvoker;
import com.belnevo.pelvorix.desktop.internal.TextMeasureEventArgs;
import com.belnevo.sfxnet.internal.DrawItemHandler;
import com.belnevo.pelvorix.desktop.internal.CancelableIndexEventArgs;
import com.belnevo.pelvorix.desktop.internal.CommandItem2;
import com.belnevo.pelvorix.desktop.internal.MethodInvoker2;
import com.belnevo.pelvorix.desktop.internal.BarElement;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.pelvorix.desktop.internal.StreamHolder;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ValidationException;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.TextState;
import com.belnevo.sfxnet.internal.OpenFileDialog;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Clipboard;
import com.belnevo.sfxnet.internal.ClipboardException;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CommandsUI extends com.belnevo.sfxnet.System.Object implements Serializable
{
  /**
   * Created hidden by initialize; serialize may replace it with the instance the
   * PersistenceContext returns.
   */
  private ToolBar toolBar = (ToolBar) null;
  /**
   * The same collection is handed to the toolbar through setSelection and carries the OnCommand,
   * OnDrawItem and OnMeasureItem handlers; dispose releases it.
   */
  private CommandCollection commands = (CommandCollection) null;
  private Annotations annotations = (Annotations) null;
  /**
   * Null until attach and set back to null by detach; refreshCommands and the dialog cases check
   * it first, while drawColorItem and showPopupMenu use it directly and so need an attached chart.
   */
  private ChangeNotifier chart = (ChangeNotifier) null;
  /**
   * Id of the toolbar toggle command that addCommand adds to a chart's collection; 0 means none
   * has been added, which makes attach skip syncing its checked state.
   */
  private Int32 commandId = new Int32(0);
  /**
   * Position i matches command id 25856 + i: OnCommand's 25856 case indexes it by args.size, and
   * refreshCommands looks the current annotation type up in it to check the matching command.
   */
  private Type[] targetTypes = (Type[]) null;


  public CommandsUI(Annotations annotations)
  {
    // Slot 0 is null, so choice 0 of command 25856 sets annotationType to null; slots 1 to 8 hold
    // the eight annotation classes.
    this.targetTypes = new Type[] { null, Type.typeOf(AnnotationRectangle.class), Type.typeOf(AnnotationCircle.class), Type.typeOf(AnnotationArrow.class), Type.typeOf(AnnotationArc.class), Type.typeOf(AnnotationPicture.class), Type.typeOf(AnnotationText.class), Type.typeOf(AnnotationBalloon.class), Type.typeOf(AnnotationPolygon.class) };

    this.annotations = annotations;

    // Runs before any chart is attached, so loadCommands receives no ChartTextFormatter.
    initialize();

    // Stays 0 until addCommand assigns a real id.
    this.commandId = new Int32(0);
  }

  public ToolBar getToolBar()
  {
    return this.toolBar;
  }

  public CommandCollection getCommands()
  {
    return this.commands;
  }

  /**
   * Exchanges the toolbar with the store, then rewires it only when visible is false and a toolbar
   * came back. If the returned toolbar is hidden, its own collection becomes this.commands, and
   * the handlers and labels are set up again unless the store keeps old values and the collection
   * object is unchanged. Its item list is always rebuilt in that case.
   */
  public void serialize(com.belnevo.sfxnet.System.Boolean visible, PersistenceContext store)
  {
    this.toolBar = ((ToolBar)store.exchange(new com.belnevo.sfxnet.System.String("ToolBar"), this.toolBar, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue));

    if ((com.belnevo.sfxnet.System.Boolean.not(visible).mValue) && (ToolBar.refNotEquals(this.toolBar, (ToolBar) null).mValue))
    {
      if (com.belnevo.sfxnet.System.Boolean.not(this.toolBar.isVisible()).mValue)
      {
        CommandCollection oldCommands = this.commands;

        this.commands = this.toolBar.getCommandCollection();

        // Example: with KeepOldValues set and the store returning the same collection object, both
        // tests fail and initCommands is skipped, so the handlers are not added a second time.
        if ((CommandCollection.refNotEquals(this.commands, (CommandCollection) null).mValue) && (new com.belnevo.sfxnet.System.Boolean(PersFlags.Underlying.isEqual(PersFlags.Underlying.and(store.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue || CommandCollection.refNotEquals(oldCommands, this.commands).mValue)).mValue)
        {
          initCommands();
        }

        initToolBarItems();
      }

      // Hooks OnToolBarVisibleChanged on whatever toolbar the store returned, so showing that
      // toolbar enables the annotations.
      this.toolBar.addHandler(new BarElement.VisibleChangedHandler(this, new com.belnevo.sfxnet.System.String("OnToolBarVisibleChanged")));
    }
  }

  /**
   * Detaches first so the chart no longer holds the toolbar or the toggle sub-command, then
   * releases the command collection.
   */
  public void dispose()
  {
    detach();

    if (CommandCollection.refNotEquals(this.commands, (CommandCollection) null).mValue)
      this.commands.dispose();
  }

  /**
   * Order matters: the commands are filled before the toolbar is bound to them and given its item
   * list. The toolbar is hidden before the visible-change handler is added, so this first hide
   * never reaches OnToolBarVisibleChanged.
   */
  private void initialize()
  {
    this.commands = new CommandCollection();

    initCommands();

    this.toolBar = new ToolBar();

    this.toolBar.setSelection(this.commands);

    initToolBarItems();

    this.toolBar.setVisible(new com.belnevo.sfxnet.System.Boolean(false));

    this.toolBar.addHandler(new BarElement.VisibleChangedHandler(this, new com.belnevo.sfxnet.System.String("OnToolBarVisibleChanged")));
  }

  /**
   * Reacts only to the toolbar becoming visible. Hiding it leaves the annotations' enabled state
   * as it was.
   */
  public void OnToolBarVisibleChanged(com.belnevo.sfxnet.System.Object sender, BarElement.VisibleChangedNativeEvent e)
  {
    if (this.toolBar.getVisible().mValue)
      this.annotations.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));
  }

  /**
   * Routes command events to OnCommand and loads the "Commands" resource set for labelling. The
   * chart is passed as formatter only when it is a ChartTextFormatter; during construction chart
   * is still null, so null is passed.
   */
  private void initCommands()
  {
    this.commands.addChangeHandler(new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnCommand")));

    ResourceSet resources = this.annotations.loadResource(new com.belnevo.sfxnet.System.String("Commands"), (Type) null);

    CommandCollection commandList = this.commands;

    commandList.drawLabels(resources, new Int32(16), new Int32(25856), new Int32(26112), new Int32(26111), (this.chart instanceof ChartTextFormatter) ? (ChartTextFormatter)this.chart : (ChartTextFormatter) null);

    // Draw events go to OnDrawItem; the save handler is bound to OnMeasureItem, which sets the
    // minimum width of the two line combo items.
    commandList.addDrawHandler(new ObjectDataInvoker(this, new com.belnevo.sfxnet.System.String("OnDrawItem")));
    commandList.addSaveHandler(new BoundEventInvoker(this, new com.belnevo.sfxnet.System.String("OnMeasureItem")));

    commandList.setSelected(new com.belnevo.sfxnet.System.Boolean(false));
  }

  /**
   * Gives the toolbar its ordered list of command ids; 25867 does not appear in it.
   */
  private void initToolBarItems()
  {
    // -1 marks a separator
    Int32[] items = { new Int32(25856), new Int32(25857), new Int32(25858), new Int32(25859), new Int32(25860), new Int32(25861), new Int32(25862), new Int32(25863), new Int32(25864), Int32.negate(new Int32(1)), new Int32(25865), new Int32(25866), Int32.negate(new Int32(1)), new Int32(25868), new Int32(25869), Int32.negate(new Int32(1)), new Int32(25870), new Int32(25871), Int32.negate(new Int32(1)), new Int32(25872), new Int32(25873), Int32.negate(new Int32(1)), new Int32(25874), new Int32(25875), new Int32(25876), new Int32(25877) };

    this.toolBar.setIndices(items);
  }

  /**
   * Asks the given collection for a fresh id with measureItem(1) and builds a two-state command
   * with no picture (-1), labelled with the "Toolbar" string and checked to match the toolbar's
   * visibility. The command is listed under the sub-commands of command 29478, and its clicks
   * reach OnChartCommand. detach undoes all of this.
   */
  public void addCommand(CommandCollection collection)
  {
    CommandCollection commandList = collection;

    this.commandId.set(commandList.measureItem(new Int32(1)));

    Command command = new Command(this.commandId);

    collection.Add(command);

    command.setText(this.annotations.getString(new com.belnevo.sfxnet.System.String("Toolbar")));
    command.setStyles(CommandStyles.TwoState.mUnderlyingValue);
    command.setPictureIndex(Int32.negate(new Int32(1)));
    command.setChecked(this.toolBar.getVisible());

    collection.getItemCommand(new Int32(29478)).getSubCommands().Add(this.commandId);

    commandList.addChangeHandler(new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnChartCommand")));
  }

  /**
   * When setVisibleFlag(true) returns true, the toolbar gets a ChangeClient event before the chart
   * is stored. The toolbar is then added to the chart, and the toggle command is synced only when
   * addCommand has run. Finally all command states are refreshed against the new chart.
   */
  public void attach(ChangeNotifier chart)
  {
    if (this.commands.setVisibleFlag(new com.belnevo.sfxnet.System.Boolean(true)).mValue)
    {
      this.toolBar.handleEvent(BarEvent.ChangeClient.mUnderlyingValue, (com.belnevo.sfxnet.System.Object) null);
    }

    this.chart = chart;

    this.chart.addToolBar(this.toolBar, new com.belnevo.sfxnet.System.Boolean(false));

    if (Int32.isNotEqual(this.commandId, new Int32(0)).mValue)
      chart.getCommands().getItemCommand(this.commandId).setChecked(this.toolBar.getVisible());

    refreshCommands();
  }

  /**
   * Returns at once when nothing is attached. The chart collection's enabled flag is saved, forced
   * to true while the toggle sub-command is removed, and restored afterwards. The sub-command's
   * index is looked up by commandId, and a negative result means it is not there, so nothing is
   * removed.
   */
  public void detach()
  {
    if ((com.belnevo.sfxnet.System.Object.refEquals(this.chart, (ChangeNotifier) null).mValue))
    {
      return;
    }

    CommandCollection collection = this.chart.getCommands();

    CommandCollection commandList = collection;

    com.belnevo.sfxnet.System.Boolean locked = commandList.isEnabled().copy();

    commandList.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));

    Command parentCommand = collection.getItemCommand(new Int32(29478));

    Int32 index = parentCommand.getSubCommands().getItemAt(this.commandId).copy();

    if (Int32.isGreaterOrEqual(index, new Int32(0)).mValue)
      parentCommand.getSubCommands().removeItem(index);

    this.chart.removeToolBar(this.toolBar);

    commandList.setEnabled(locked);

    // Clearing chart makes refreshCommands skip palette lookups and makes the dialogs open without
    // an owner control.
    this.chart = null;

    commandList.removeChangeHandler(new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnChartCommand")));

    // Back to 0, so a later attach will not sync a toggle command that no longer exists.
    this.commandId = new Int32(0);
  }

  /**
   * Only a click on the toggle command flips the toolbar. Making it visible then reaches
   * OnToolBarVisibleChanged.
   */
  public void OnChartCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args)
  {
    if ((CommandEventNotify.Underlying.isEqual(args.notify, CommandEventNotify.Click.mUnderlyingValue).mValue) && (Int32.isEqual(args.position, this.commandId).mValue))
      this.toolBar.setVisible(com.belnevo.sfxnet.System.Boolean.not(this.toolBar.getVisible()));
  }

  // Returns whether the command should go on to be processed here
  private com.belnevo.sfxnet.System.Boolean handleCommand(CommandEventArgs args)
  {
    // Events that are not clicks always pass. For a click the reported id is position plus size
    // when size is positive, e.g. position 25856 with size 3 gives 25859. At or above 25856
    // listeners may cancel through raiseSelectionChanged; below that, raiseSelectionCleared runs
    // and the command is stopped.
    if ((CommandEventNotify.Underlying.isNotEqual(args.notify, CommandEventNotify.Click.mUnderlyingValue).mValue))
      return new com.belnevo.sfxnet.System.Boolean(true);

    Int32 id = args.position.copy();

    if (Int32.isGreater(args.size, new Int32(0)).mValue)
      id = Int32.add(id, args.size);

    CancelableIndexEventArgs commandArgs = new CancelableIndexEventArgs(id);

    if (Int32.isGreaterOrEqual(args.position, new Int32(25856)).mValue)
    {
      this.annotations.raiseSelectionChanged(commandArgs);

      if (commandArgs.cancelRequested.mValue)
        return new com.belnevo.sfxnet.System.Boolean(false);

      return new com.belnevo.sfxnet.System.Boolean(true);
    }

    this.annotations.raiseSelectionCleared(commandArgs);

    return new com.belnevo.sfxnet.System.Boolean(false);
  }
  public void OnCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args)
  {
    // A null sender skips handleCommand, so a direct call with no sender always runs the action;
    // with a sender, a false result from handleCommand stops it.
    if ((com.belnevo.sfxnet.System.Object.refNotEquals(sender, (com.belnevo.sfxnet.System.Object) null).mValue) && (com.belnevo.sfxnet.System.Boolean.not(handleCommand(args)).mValue))
    {
      return;
    }
  
    switch (AnnCommandID.Underlying.fromInt(args.position).mValue)
    {
      case 25856:
      
        // args.size must lie in 0..8 to index targetTypes; e.g. size 2 selects AnnotationCircle.
        this.annotations.getAnnotationList().annotationType = this.targetTypes[args.size.mValue];
      
        break;
      case 25865:
      case 25866:

        // Notify 0 applies the chosen palette index; the flag is true for 25865 and false for
        // 25866, so one handler serves both colour commands. Notify 1 does nothing here.
        switch (args.notify.mValue)
        {
          case 0:
          
            this.annotations.getAnnotationList().setColorFromIndex(args.size, Int32.isEqual(args.position, new Int32(25865)).copy());

            break;
          case 1:
           
            break;
        }

        break;
      case 25867:
       
        // Serializes the selection, then clears it and returns to the default mode before the
        // commands are refreshed.
        this.annotations.getAnnotationList().serializeSelection();
        this.annotations.getAnnotationList().deselectAll();

        this.annotations.raiseDefaultMode();

        refreshCommands();

        break;
      case 25868:
   
        // After serializing, refreshCommandState re-reads the clipboard so 25869 reflects the new
        // content.
        this.annotations.getAnnotationList().serializeSelection();

        refreshCommands();
        refreshCommandState();

        break;
      case 25869:
     
        // Pastes only when refreshCommandState allows it. That call also updates the enabled state
        // of 25869.
        if (refreshCommandState().mValue)
        {
          // Restores the serialized selection, then repaints and refreshes the commands.
          this.annotations.getAnnotationList().restoreSelection();
          this.annotations.raiseRepaint();

          refreshCommands();
        }

        break;
      case 25870:
    
        this.annotations.getAnnotationList().bringSelectionToFront();

        break;
      case 25871:
    
        this.annotations.getAnnotationList().sendSelectionToBack();

        break;
      case 25872:
       
        this.annotations.getAnnotationList().groupSelected();

        this.annotations.raiseRepaint();
        refreshCommands();

        break;
      case 25873:
       
        this.annotations.getAnnotationList().ungroupSelected();
        this.annotations.raiseRepaint();
        refreshCommands();

        break;
      case 25874:
     
        // setUpdating(true) and setUpdating(false) bracket each bulk change to the selection here
        // and in the next three cases; -1 is passed as the index argument.
        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

        this.annotations.getAnnotationList().selection.setFlag(new com.belnevo.sfxnet.System.Boolean(false), Int32.negate(new Int32(1)));

        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));

        break;
      case 25875:
    
        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

        this.annotations.getAnnotationList().selection.setFlag(new com.belnevo.sfxnet.System.Boolean(true), Int32.negate(new Int32(1)));

        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));

        break;
      case 25876:
      
        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

        this.annotations.getAnnotationList().selection.setLayout(new com.belnevo.sfxnet.System.Boolean(true), PointD.EMPTY.copy());

        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));

        break;
      case 25877:
      
        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

        this.annotations.getAnnotationList().selection.setLayout(new com.belnevo.sfxnet.System.Boolean(false), PointD.EMPTY.copy());

        this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));

        break;
      case 25879:
      
        // The sub-choice index becomes the attach mode, matching refreshCommands, which checks
        // 25879 plus the current mode.
        this.annotations.getAnnotationList().selection.setAttachMode(AttachMode.Underlying.fromInt(Int32.add(new Int32(0), args.size)));

        break;
      case 25882:
      
        // Reads the command's own enabled state: when enabled, Enable is set to Modify only,
        // otherwise to Modify|Move. refreshCommands then checks 25882 when no selected object
        // keeps Move.
        EnableAttrEnum.Underlying enable = ((this.commands.getItemCommand(new Int32(25882)).isEnabled().mValue) ? EnableAttrEnum.Modify.mUnderlyingValue : EnableAttrEnum.Underlying.or(EnableAttrEnum.Modify.mUnderlyingValue, EnableAttrEnum.Move.mUnderlyingValue)).copy();

        this.annotations.getAnnotationList().selection.setAttribute(StdAttr.Enable.mUnderlyingValue, new Int32(0), enable.copy());

        refreshCommands();

        break;
      case 25883:
       
        this.annotations.getAnnotationList().deselectAll();
        this.annotations.raiseDefaultMode();

        refreshCommands();

        break;
      case 25885:
       
        switch (args.notify.mValue)
        {
          case 0:
          
            // Notify 0 stores width as index + 1, so choice 0 means width 1; refreshCommands maps
            // it back with width − 1. Notify 1 answers with a size of 5 by 1.
            this.annotations.getAnnotationList().selection.setAttribute(StdAttr.BorderWidth.mUnderlyingValue, new Int32(0), Int32.add(args.size, new Int32(1)));

            this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

            break;
          case 1:
          
            args.state = new Size(new Int32(5), new Int32(1));

            break;
        }

        break;
      case 25886:
     
        switch (args.notify.mValue)
        {
          case 0:
       
            // The choice index converts straight to a DashStyle, the reverse of the toInt32 lookup
            // in refreshCommands.
            this.annotations.getAnnotationList().selection.setAttribute(StdAttr.BorderStyle.mUnderlyingValue, new Int32(0), DashStyle.Underlying.fromInt32(args.size).copy());

            this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));

            break;
          case 1:
          
            args.state = new Size(new Int32(5), new Int32(1));

            break;
        }

        break;
      case 25887:
      
        try
        {
          AnnotationText text = (AnnotationText) null;

          // Uses the first selected object; refreshCommands enables 25887 for a single selection
          // only when that object is AnnotationText. A ValidationException from this block is
          // caught and the command ends quietly.
          text = (AnnotationText)this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0));

          TextState dialog = new TextState();

          dialog.setVisible(new com.belnevo.sfxnet.System.Boolean(true));
          dialog.setTextColor(text.getTextColor());
          dialog.setFont(text.getFont());

          // Font and colour are applied only when the dialog returns OK.
          if ((DialogResult.Underlying.isEqual(dialog.showDialog(this.chart == null ? null : this.chart.getControl()), DialogResult.OK.mUnderlyingValue)).mValue)
          {
            text.setFont(dialog.getFont());
            text.setTextColor(dialog.getColor());

            text.normalizeAttach();
          }
        }
        catch (ValidationException textException)
        {   }
        break;
      case 25888:
     
        try
        {
          AnnotationPicture picture = (AnnotationPicture) null;

          picture = (AnnotationPicture)this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0));

          OpenFileDialog dialog = new OpenFileDialog();

          // The file filter comes from the "PictureFilter" string resource.
          dialog.setFilter(this.annotations.getString(new com.belnevo.sfxnet.System.String("PictureFilter")));

          if ((DialogResult.Underlying.isEqual(dialog.showDialog(this.chart == null ? null : this.chart.getControl()), DialogResult.OK.mUnderlyingValue)).mValue)
          {
            // normalizeAttach runs before and after the image is replaced. updateBounds runs only
            // in Original image mode, so other modes keep the current bounds.
            picture.normalizeAttach();

            picture.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromFile(dialog.getFileName()));

            if (((AnnImageMode.Underlying.isEqual(picture.getImageMode(), AnnImageMode.Original.mUnderlyingValue)).mValue))
              picture.updateBounds();

            picture.normalizeAttach();
          }
        }
        catch (ValidationException pictureException)
        { }

        break;
      default:
        break;
    }
  }

  public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, TextMeasureEventArgs measureArgs)
  {
    // The command id arrives through getWidth; only the two line combos, 25885 and 25886, get a
    // minimum width of 90, and all other ids are left as they are.
    AnnCommandID.Underlying id = AnnCommandID.Underlying.fromInt(measureArgs.getWidth()).copy();

    switch (id.mValue)
    {
      case 25885:
      case 25886:
    
        measureArgs.setMinSize(new Int32(90));

        break;
    }
  }

  public void OnDrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemEventArgs drawArgs)
  {
    // The command id arrives through getClipIndex. Colour combos are drawn as swatches and line
    // combos as sample strokes; other ids get no custom drawing.
    AnnCommandID.Underlying id = AnnCommandID.Underlying.fromInt(drawArgs.getClipIndex()).copy();
    switch (id.mValue)
    {
      case 25865:
      case 25866:
      
        drawColorItem(drawArgs, id.copy());

        break;
      case 25885:
      case 25886:
       
        drawLineItem(drawArgs, id.copy());

        break;
    }
  }

  public void drawColorItem(DrawItemEventArgs drawArgs, AnnCommandID.Underlying id)
  {
    // The swatch colour comes from the chart palette at the column index, with negative indexes
    // using entry 0. The box is first made square by setting width to height. In the combo edit
    // field it is offset and shortened; in list rows it shrinks by 3 on every side. A black
    // outline is drawn over the fill.
    Bounds bounds = drawArgs.getPadding().copy();

    Int32 index = drawArgs.getColumnIndex().copy();

    Color color = this.chart.getColors()[(Int32.isLess(index, new Int32(0)).mValue ? new Int32(0) : index).mValue].copy();

    bounds.setWidth(bounds.getHeight());

    if ((DrawItemCmdState.Underlying.isNotEqual(DrawItemCmdState.Underlying.and(drawArgs.getCommandState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue))
    {
      bounds.setX(Int32.add(bounds.getLeft(), new Int32(2)));
      bounds.setHeight(Int32.subtract(bounds.getBottom(), new Int32(5)));

      bounds.setWidth(Int32.subtract(bounds.getWidth(), new Int32(4)));
      bounds.setY(new Int32(5));
    }
    else
    {
      bounds.inflate(Int32.negate(new Int32(3)), Int32.negate(new Int32(3)));
    }

    Brush brush = new SolidBrush(color.copy());

    drawArgs.getCanvas().fillRectangle(brush, bounds.toRectangleF());
    drawArgs.getCanvas().drawRectangle(new Pen(Color.getBlack().copy()), bounds.toRectangleF());

    brush.dispose();
  }

  public void drawLineItem(DrawItemEventArgs drawArgs, AnnCommandID.Underlying id)
  {
    // A negative column index draws nothing.
    if (Int32.isLess(drawArgs.getColumnIndex(), new Int32(0)).mValue)
      return;

    Bounds bounds = drawArgs.getPadding().copy();

    if ((DrawItemCmdState.Underlying.isNotEqual(DrawItemCmdState.Underlying.and(drawArgs.getCommandState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue))
    {
      bounds.setWidth(bounds.getHeight());
    }

    Pen stroke = (Pen) null;

    // For the width command the pen is index + 1 wide, e.g. index 2 gives 3. The style command
    // uses a 2-wide pen dashed by the index.
    if (AnnCommandID.Underlying.isEqual(id, AnnCommandID.BorderWidth.mUnderlyingValue).mValue)
      stroke = new Pen(Color.getBlack().copy(), Single.fromInt32(Int32.add(drawArgs.getColumnIndex(), new Int32(1))));
    else
    {
      stroke = new Pen(Color.getBlack().copy(), new Single(2.0F));
      stroke.setDashStyle(DashStyle.Underlying.fromInt32(drawArgs.getColumnIndex()));
    }

    // Vertical midpoint, e.g. top 4 and bottom 20 give 12; the line stops 2 pixels short of each
    // side.
    Int32 middle = Int32.divide(Int32.add(bounds.getTop(), bounds.getBottom()), new Int32(2));

    drawArgs.getCanvas().drawLine(stroke, Int32.add(bounds.getLeft(), new Int32(2)).getValue(), middle.getValue(), Int32.subtract(bounds.getRight(), new Int32(2)).getValue(), middle.getValue());

    stroke.dispose();
  }

  private com.belnevo.sfxnet.System.Boolean refreshCommandState()
  {
    // Starts false, so a null data object leaves paste disabled. The returned value is what lets
    // OnCommand's 25869 case restore the selection.
    com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    try
    {
      // Paste (25869) is enabled only if the clipboard can be read and holds a StreamHolder. A
      // ClipboardException leaves it disabled.
      if (com.belnevo.sfxnet.System.Object.refNotEquals(Clipboard.getDataObject(), null).mValue)
      {
        enabled.set(Clipboard.getDataObject().getDataPresent(Type.typeOf(StreamHolder.class)));
      }
    }
    catch (ClipboardException exception)
    {
     
    }

    this.commands.getItemCommand(new Int32(25869)).setEnabledState(enabled);
    return enabled;
  }

  /**
   * Public entry point that runs the same full refresh.
   */
  public void updateState() { refreshCommands(); }

  public void refreshCommands()
  {
    com.belnevo.sfxnet.System.Boolean selected = new com.belnevo.sfxnet.System.Boolean(false);
    com.belnevo.sfxnet.System.Boolean multiple = new com.belnevo.sfxnet.System.Boolean(false);
    com.belnevo.sfxnet.System.Boolean attached = new com.belnevo.sfxnet.System.Boolean(false);

    // Checks the type command for the last chosen annotation type, e.g. AnnotationArrow at slot 3
    // checks 25859. Other type commands are not unchecked here.
    Int32 typeIndex = ((IList) Array.asList((Object)this.targetTypes)).indexOf(this.annotations.getAnnotationList().annotationType);

    if (Int32.isGreaterOrEqual(typeIndex, new Int32(0)).mValue)
      this.commands.getItemCommand(Int32.add(new Int32(25856), typeIndex)).setChecked(new com.belnevo.sfxnet.System.Boolean(true));

    // Starts as Modify|Move and is ANDed with each selected object's Enable attribute, so a bit
    // survives only if every selected object has it. With no enumeration it stays Modify|Move.
    EnableAttrEnum.Underlying enableMask = EnableAttrEnum.Underlying.or(EnableAttrEnum.Modify.mUnderlyingValue, EnableAttrEnum.Move.mUnderlyingValue).copy();

    // selected takes the isSelectionEmpty() result; while true, the loop turns it false as soon as
    // one object lacks Modify.
    selected.set(this.annotations.getAnnotationList().isSelectionEmpty());

    if (selected.mValue)
      try
      {
        Enumerator enumerator = ((Enumerable) this.annotations.getAnnotationList().selection).getEnumerator();

        while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
          EnableAttrEnum.Underlying objectEnable = ((EnableAttrEnum.Underlying)((AnnotationObject)enumerator.getCurrent()).getAttribute(StdAttr.Enable.mUnderlyingValue, new Int32(0))).copy();

          enableMask = EnableAttrEnum.Underlying.and(enableMask, objectEnable);

          if ((EnableAttrEnum.Underlying.isEqual(EnableAttrEnum.Underlying.and(objectEnable, EnableAttrEnum.Modify.mUnderlyingValue), new EnableAttrEnum.Underlying(0)).mValue))
            selected = new com.belnevo.sfxnet.System.Boolean(false);
        }
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }

    // Every id from 25870 to 25881 and from 25883 to 25888 follows selected; 25882 is outside both
    // ranges.
    Int32 id = new Int32(25870);

    while (Int32.isLessOrEqual(id, new Int32(25881)).mValue)
    {
      this.commands.getItemCommand(id).setEnabledState(selected);

      Int32.increment(id);
    }

    Int32 id2 = new Int32(25883);

    while (Int32.isLessOrEqual(id2, new Int32(25888)).mValue)
    {
      this.commands.getItemCommand(id2).setEnabledState(selected);

      Int32.increment(id2);
    }

    this.commands.getItemCommand(new Int32(25883)).setEnabledState(selected);
    this.commands.getItemCommand(new Int32(25867)).setEnabledState(selected);
    this.commands.getItemCommand(new Int32(25868)).setEnabledState(selected);

    // Colour commands follow the Modify bit of the mask. When selected is false the loop never
    // ran, so they stay enabled.
    com.belnevo.sfxnet.System.Boolean colorsEnabled = EnableAttrEnum.Underlying.isNotEqual(EnableAttrEnum.Underlying.and(enableMask, EnableAttrEnum.Modify.mUnderlyingValue), new EnableAttrEnum.Underlying(0)).copy();
    this.commands.getItemCommand(new Int32(25865)).setEnabledState(colorsEnabled);
    this.commands.getItemCommand(new Int32(25866)).setEnabledState(colorsEnabled);

    multiple.set(this.annotations.getAnnotationList().isGroupSelected());

    // Skipped only when selected and multiple are both true. Otherwise the colours come from the
    // first selected object, or from the list defaults, and the matching palette entries are
    // selected when a chart is attached. Colours not in the palette (index −1) change nothing.
    if ((com.belnevo.sfxnet.System.Boolean.not(selected).mValue) || (com.belnevo.sfxnet.System.Boolean.not(multiple).mValue))
    {
      Color fillColor = new Color();

      Color borderColor = new Color();
      if ((selected.mValue))
      {
        AnnotationObject annotation = this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0));

        fillColor.set(annotation.getColor());
        borderColor.set(annotation.getBorder().getColor());
      }
      else
      {
        fillColor.set(this.annotations.getAnnotationList().fillColor);
        borderColor.set(this.annotations.getAnnotationList().borderColor);
      }

      if ((com.belnevo.sfxnet.System.Object.refNotEquals(this.chart, (ChangeNotifier) null).mValue))
      {
        Color[] colors = this.chart.getColors();

        Int32 colorIndex = Array.indexOfElement(colors, fillColor.copy());

        if ((Int32.isGreaterOrEqual(colorIndex, new Int32(0)).mValue))
          this.commands.getItemCommand(new Int32(25865)).getSubCommands().setSelectedIndex(colorIndex);

        colorIndex.set(Array.indexOfElement(colors, borderColor.copy()));

        if ((Int32.isGreaterOrEqual(colorIndex, new Int32(0)).mValue))
          this.commands.getItemCommand(new Int32(25866)).getSubCommands().setSelectedIndex(colorIndex);
      }

    }

    // Past this point every update needs selected to be true.
    if (com.belnevo.sfxnet.System.Boolean.not(selected).mValue)
      return;

    attached.set(this.annotations.getAnnotationList().isSingleSelectionActive());

    // Group follows multiple and ungroup follows attached; 25882 is checked when the mask has lost
    // Move.
    this.commands.getItemCommand(new Int32(25872)).setEnabledState(multiple);
    this.commands.getItemCommand(new Int32(25873)).setEnabledState(attached);

    this.commands.getItemCommand(new Int32(25872)).setChecked(attached);
    this.commands.getItemCommand(new Int32(25882)).setChecked(EnableAttrEnum.Underlying.isEqual(EnableAttrEnum.Underlying.and(enableMask, EnableAttrEnum.Move.mUnderlyingValue), new EnableAttrEnum.Underlying(0)));

    if ((com.belnevo.sfxnet.System.Boolean.not(multiple).mValue))
    {
      // For a single selection the first object drives the attach, border and dialog commands,
      // e.g. attach mode 2 checks 25881 and border width 1 selects entry 0.
      AnnotationObject annotation = this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0));

      Int32 attachIndex = AttachMode.Underlying.toInt(annotation.getAttachMode());

      this.commands.getItemCommand(Int32.add(new Int32(25879), attachIndex)).setChecked(new com.belnevo.sfxnet.System.Boolean(true));

      this.commands.getItemCommand(new Int32(25885)).getSubCommands().setSelectedIndex(Int32.subtract(annotation.getBorder().getWidth(), new Int32(1)));
      this.commands.getItemCommand(new Int32(25886)).getSubCommands().setSelectedIndex(DashStyle.Underlying.toInt32(annotation.getBorder().getDashStyle()));

      // These overwrite the loop's enabled state, so the text and picture dialogs are offered only
      // for the matching annotation class.
      this.commands.getItemCommand(new Int32(25887)).setEnabledState(new com.belnevo.sfxnet.System.Boolean(annotation instanceof AnnotationText));
      this.commands.getItemCommand(new Int32(25888)).setEnabledState(new com.belnevo.sfxnet.System.Boolean(annotation instanceof AnnotationPicture));
    }

    this.commands.addPoint((com.belnevo.sfxnet.System.Object) null, Int32.negate(new Int32(1)), Int32.negate(new Int32(1)), Int32.negate(new Int32(1)), Int32.negate(new Int32(1)));
  }

  public void showPopupMenu(PointD point, TrackPopMenuEnum.Underlying trackMenuFlags)
  {
    // Refreshes states first. The count passed is the distance from FirstCommand to Object, and
    // the chart must be attached because its control hosts the menu.
    refreshCommands();

    Int32 count = Int32.subtract(AnnCommandID.Underlying.toInt(AnnCommandID.Object.mUnderlyingValue), AnnCommandID.Underlying.toInt(AnnCommandID.FirstCommand.mUnderlyingValue));

    this.commands.insertItem((CommandItem2) null, count, this.chart.getControl(), point.copy(), (MethodInvoker2) null, new CommandMenuFlags.Underlying(0), (HitTestable) null);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    // Takes over the other instance's references, so both then share one toolbar, collection,
    // annotations object, chart and type table. commandId is set through this object's own Int32.
    super.copyFrom((CommandsUI)object);

    this.toolBar = ((CommandsUI)object).toolBar;
    this.commands = ((CommandsUI)object).commands;
    this.annotations = ((CommandsUI)object).annotations;
    this.chart = ((CommandsUI)object).chart;
    this.commandId.set(((CommandsUI)object).commandId);
    this.targetTypes = ((CommandsUI)object).targetTypes;

    return this;
  }

  public void reset()
  {
    // Base fields reset first, then this class's own.
    super.resetFields();
    resetFields();
  }

  public void resetFields()
  {
    // Only commandId is reset; the references are kept.
    this.commandId = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return (Assembly) new PelvoRix_WinForms_Annotation();
  }



  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // Writes a leading 0 byte and then the fields in a fixed order; readObject must read them back
    // in exactly this order.
    stream.write(0);
    stream.writeObject(this.toolBar);

    stream.writeObject(this.commands);

    stream.writeObject(this.annotations);

    stream.writeObject(this.chart);

    stream.writeObject(this.commandId);

    stream.writeObject(this.targetTypes);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int version = 0;
    // Reads and discards the leading byte written by writeObject.
    stream.readByte();

    // Resets commandId before the stream overwrites the fields.
    resetFields();

    this.toolBar = ((ToolBar)stream.readObject());

    this.commands = ((CommandCollection)stream.readObject());

    this.annotations = ((Annotations)stream.readObject());

    this.chart = ((ChangeNotifier)stream.readObject());

    this.commandId = ((Int32)stream.readObject());

    this.targetTypes = ((Type[])(Type[])stream.readObject());
  }

  private static final long serialVersionUID = -1146240382L;
}
