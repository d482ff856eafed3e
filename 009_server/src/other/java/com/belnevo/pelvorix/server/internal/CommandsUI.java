/*
 * Keeps a chart's predefined menu commands in step with the chart's state and carries out the
 * commands picked from them. attach must run first: it stores the chart in both chart fields and
 * registers handlers on the chart's command collection by method name, and every other instance
 * method reads those fields. updateCommands takes a bitmask of repaint flags and, for each flagged
 * group, finds commands by their id minus FirstPredefined and sets their checked and enabled
 * states. Events enter through the two-argument OnCommandEvent, pass through handleCommandEvent,
 * and then go to the owning element or to the id switch in the one-argument OnCommandEvent. A
 * shared Boolean carries the handled flag back and decides whether endCommandUpdate runs.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class CommandsUI extends com.belnevo.sfxnet.System.Object {
    /**
     * Both chart fields receive the same chart in attach. __ChartBase is used for the series
     * collection, the axis collection and back colors, and __Chart for everything else. Both stay
     * null until attach runs, so calling updateCommands or any handler earlier fails on the first
     * dereference.
     */
    private Chart __Chart = (Chart) null;
    private ChartModel __ChartBase = (ChartModel) null;

    public static final CommandId.Underlying __IMinCommand = new CommandId.Underlying(29951);
    public static final CommandId.Underlying __IMaxCommand = new CommandId.Underlying(29952);

    /**
     * Degrees added to, or when isReversedRotation is true taken from, the X or Y angle by one
     * rotate command. For example, an X angle of 30 becomes 45.
     */
    private static final int __rotationStep = 15;
    private static final Int32 __rotationStepInt = new Int32(__rotationStep);

    /**
     * Selectable time span values. A value's position in this array is the command index that both
     * updateCommands and the 29559 handler use, so the entries must keep their order.
     */
    private com.belnevo.sfxnet.System.Double[] __timeSpans = (com.belnevo.sfxnet.System.Double[]) null;

    public CommandsUI() {
        // Index 0 holds 0.0. The 29559 handler never reads that entry and resets the span instead,
        // and updateCommands falls back to index 0 when the current span matches no entry.
        __timeSpans = new com.belnevo.sfxnet.System.Double[]{
                new com.belnevo.sfxnet.System.Double(0.0), 
                new com.belnevo.sfxnet.System.Double(1.0), 
                new com.belnevo.sfxnet.System.Double(7.0), 
                new com.belnevo.sfxnet.System.Double(30.0), 
                new com.belnevo.sfxnet.System.Double(90.0), 
                new com.belnevo.sfxnet.System.Double(365.0)};
    }

    /**
     * Always returns false. As a result the rotate handlers take the adding branch, and the Y
     * angle jumps from 90 to 270.
     */
    private com.belnevo.sfxnet.System.Boolean isReversedRotation() {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Must be called before any other instance method. It binds three handlers to the chart's
     * command collection, each named by a string that has to match a public method of this class:
     * OnCommandEvent for command events, OnMeasureItem for item sizing and, through
     * registerRenderHandler, OnRenderItem for item drawing.
     */
    public void attach(Chart chart) {
        this.__Chart = chart;
        this.__ChartBase = chart;

        MenuHost menuHost = this.__Chart.getCommandCollection();

        menuHost.addFrame(new KeyInvoker(this, new com.belnevo.sfxnet.System.String("OnCommandEvent")));
        menuHost.addTrigger(new ReflectiveInvoker(this, new com.belnevo.sfxnet.System.String("OnMeasureItem")));
        this.registerRenderHandler(menuHost);
    }

    /**
     * Refreshes the six grid and label commands of the first Y axis or the first X axis. The Y and
     * X sets differ only in their starting id, so one body serves both.
     */
    public void addAxisCommands(MenuHost commandHost, com.belnevo.sfxnet.System.Boolean yAxis) {
        Axis axis = (Axis) null;
        CommandId.Underlying logicalIndex = new CommandId.Underlying();

        // the six axis commands use consecutive ids starting at AxisGrid or AxisXGrid
        if (yAxis.mValue) {
            axis = this.__Chart.getFirstAxisY();
            logicalIndex.setValue(CommandId.AxisGrid.mUnderlyingValue);
        } else {
            axis = this.__Chart.getFirstAxisX();
            logicalIndex.setValue(CommandId.AxisXGrid.mUnderlyingValue);
        }

        com.belnevo.sfxnet.System.Boolean showStart = yAxis.copy();

        if (this.__ChartBase.getAxisCollection().inverted.mValue) {
            showStart.set(com.belnevo.sfxnet.System.Boolean.not(showStart));
        }

        // All six commands share one enabled state. It is on only when the series gallery
        // properties include the Axis bit.
        com.belnevo.sfxnet.System.Boolean enabled = GalleryProp.Underlying.notEqual(
                GalleryProp.Underlying.and(this.__ChartBase.getSeriesCollection().galleryProps,
                        GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();

        Command command = (Command) null;

        // Each lookup turns the logical id into a collection index by subtracting FirstPredefined.
        // The increment after each block moves to the next id, so the six blocks must keep this
        // order to match commands to checks.
        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        command.setChecked(axis.getGrids().getMajorGrid().isVisible());
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);

        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        command.setChecked(axis.getGrids().isMinorGridVisible());
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);

        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        command.setChecked(axis.isHidden2());
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);

        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        // Checked when the HideText style bit is clear. This is the opposite sense to the
        // Show2Levels check below, which is checked when its bit is set.
        command.setChecked(AxisStyles.Underlying.equal(
                AxisStyles.Underlying.and(axis.getStyles(), AxisStyles.HideText.mUnderlyingValue), 
                new AxisStyles.Underlying(0)));
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);

        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        // Checked for any label layout value above zero. Zero and negative values leave it
        // unchecked.
        command.setChecked(Int32.greaterThan(Int32.valueOf(axis.getLabelLayout()), new Int32(0)));
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);

        command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        command.setChecked(AxisStyles.Underlying.notEqual(
                AxisStyles.Underlying.and(axis.getStyles(), AxisStyles.Show2Levels.mUnderlyingValue), 
                new AxisStyles.Underlying(0)));
        command.setEnabled(enabled);
        CommandId.Underlying.increment(logicalIndex);
    }

    /**
     * Sets a panel command's checked state from ChartCommands.isVisible and returns that same
     * state. updateCommands passes null for a panel whose ShouldSerialize check fails, so the
     * result then depends on how isVisible treats null.
     */
    public static com.belnevo.sfxnet.System.Boolean addCommand(MenuHost commandHost, DockablePanel panel, CommandId.Underlying logicalIndex) {
        Command command = commandHost.findCommand(Int32.subtract(
                CommandId.Underlying.toInt32(logicalIndex), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
        com.belnevo.sfxnet.System.Boolean visible = ChartCommands.isVisible(panel).copy();

        command.setChecked(visible);

        return visible;
    }

    /**
     * Each RepaintFlags bit set in flags refreshes one group of commands: gallery, other, axis or
     * 3D. Several bits can be set in one call, and the zoom command is refreshed when either the
     * other bit or the 3D bit is set. Nothing changes when ShouldSerializeCommands is false.
     */
    public void updateCommands(RepaintFlags.Underlying flags) {
        if (com.belnevo.sfxnet.System.Boolean.not(this.__Chart.ShouldSerializeCommands()).mValue) {
            return;
        }

        MenuHost commandHost = this.__Chart.getCommandCollection();
        MenuHost topMenu = commandHost;
        Command command = (Command) null;

        if (RepaintFlags.Underlying.notEqual(
                RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsGallery.mUnderlyingValue), 
                new RepaintFlags.Underlying(0)).mValue) {
            // A built-in gallery maps to its command through ChartCommands. A custom gallery is
            // searched by item depth instead.
            Gallery.Underlying galleryType = this.__ChartBase.getSeriesCollection().gallery.copy();

            if (Gallery.Underlying.notEqual(galleryType, Chart.customGallery).mValue) {
                command = ChartCommands.getGalleryCommand(topMenu, galleryType.copy());
            } else {
                Int32 cmdIndex = topMenu.getItemDepth(
                        Gallery.Underlying.toInt32(this.__ChartBase.getSeriesCollection().gallery.copy())).copy();

                // An item depth of -1 means no command was found. In that case command stays null,
                // and the null check below skips checking anything.
                if (Int32.greaterThan(cmdIndex, Int32.negate(new Int32(1))).mValue) {
                    command = topMenu.findCommand(cmdIndex.copy());
                } else {
                    command = (Command) null;
                }
            }

            if (Command.notEqual(command, (Command) null).mValue) {
                command.setChecked(new com.belnevo.sfxnet.System.Boolean(true));
            }
        }

        // Computed once outside the flagged sections, because both the other section and the zoom
        // section read it.
        com.belnevo.sfxnet.System.Boolean enabled = GalleryProp.Underlying.notEqual(
                GalleryProp.Underlying.and(this.__ChartBase.getSeriesCollection().galleryProps,
                        GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();

        if (RepaintFlags.Underlying.notEqual(
                RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsOther.mUnderlyingValue), 
                new RepaintFlags.Underlying(0)).mValue) {
            // Reused for two permissions: first Clipboard for the export command, then Print.
            com.belnevo.sfxnet.System.Boolean allowCmd = new com.belnevo.sfxnet.System.Boolean(false);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Font.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(this.__Chart.isChangeAllowed(AllowChanges.Fonts.mUnderlyingValue.copy()));

            allowCmd.set(this.__Chart.isChangeAllowed(AllowChanges.Clipboard.mUnderlyingValue.copy()));

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.ExportClipboard.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(allowCmd);

            // The single Print permission enables or disables Print, PrintDialog, PrintPreview and
            // PageSetup together.
            allowCmd.set(this.__Chart.isChangeAllowed(AllowChanges.Print.mUnderlyingValue.copy()));

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Print.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(allowCmd);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.PrintDialog.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(allowCmd);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.PrintPreview.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(allowCmd);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.PageSetup.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setEnabled(allowCmd);

            // The command index is the offset 61 plus the current stacked value, so a stacked
            // value of 2 checks the command at index 63. Only the current value's command is set
            // checked here.
            command = topMenu.findCommand(Int32.add(new Int32(61), 
                    Stacked.Underlying.toInt32(this.__Chart.getGlobalAttributes().getStacked())).copy());
            command.setChecked(new com.belnevo.sfxnet.System.Boolean(true));

            // Same scheme as the stacked group, with offset 64 and the current axes style value.
            command = topMenu.findCommand(Int32.add(new Int32(64), 
                    AxesStyle.Underlying.toInt32(this.__Chart.getAxesStyle())).copy());
            command.setChecked(new com.belnevo.sfxnet.System.Boolean(true));

            // Same scheme again, with offset 68 and the series collection's fill mode value.
            command = topMenu.findCommand(Int32.add(new Int32(68), 
                    FillMode.Underlying.toInt32(this.__ChartBase.getSeriesCollection().fillMode)).copy());
            command.setChecked(new com.belnevo.sfxnet.System.Boolean(true));

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Antialiasing.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setChecked(this.__Chart.usesTextSmoothing());

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.AxesSettings.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setEnabled(enabled);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.AxesOptionsDialog.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setEnabled(enabled);

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.PointLabels.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setChecked(this.__ChartBase.getSeriesCollection().pointLabels.visible);

            // A panel is passed only when its ShouldSerialize check succeeds, and null is passed
            // otherwise. The returned visibility is not used here.
            addCommand(topMenu, this.__Chart.ShouldSerializeToolBar().mValue ? this.__Chart.getToolBar() : (ToolBar) null, CommandId.ToolBar.mUnderlyingValue.copy());
            addCommand(topMenu, this.__Chart.ShouldSerializeMenuBar().mValue ? this.__Chart.getSecondaryToolBar() : (ToolBar) null, CommandId.MenuBar.mUnderlyingValue.copy());
            addCommand(topMenu, this.__Chart.ShouldSerializeDataGrid().mValue ? this.__Chart.getDataGrid() : (DataGrid) null, CommandId.DataGrid.mUnderlyingValue.copy());
            addCommand(topMenu, this.__Chart.ShouldSerializeLegendBox().mValue ? this.__Chart.getLegendBox() : (LegendBox) null, CommandId.LegendBox.mUnderlyingValue.copy());

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.EditTitle.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            // Enabled only when title changes are allowed and either there are no titles or the
            // first title is not docked. The short-circuiting || reads title 0 only when the count
            // is non-zero.
            command.setEnabled(
                    new com.belnevo.sfxnet.System.Boolean(
                            this.__Chart.isChangeAllowed(AllowChanges.Titles.mUnderlyingValue.copy()).mValue
                            && new com.belnevo.sfxnet.System.Boolean(
                                    Int32.equal(this.__Chart.getTitles().getCount(), new Int32(0)).mValue || 
                                    com.belnevo.sfxnet.System.Boolean.not(
                                            this.__Chart.getTitles().getItemTitleDockable(new Int32(0)).
                                            isDocked()).mValue).mValue));

            // Both axis title entries are set to Disabled combined with MenuTitle on every
            // refresh, whatever the chart state. The cast requires the command to be a
            // StatefulCommand.
            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.AxesYAxisTitle.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            ((StatefulCommand) command).setCommandState(
                    CommandStates.Underlying.or(CommandStates.Disabled.mUnderlyingValue, 
                            CommandStates.MenuTitle.mUnderlyingValue));

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.AxesXAxisTitle.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            ((StatefulCommand) command).setCommandState(
                    CommandStates.Underlying.or(CommandStates.Disabled.mUnderlyingValue, 
                            CommandStates.MenuTitle.mUnderlyingValue));
        }

        if (RepaintFlags.Underlying.notEqual(
                RepaintFlags.Underlying.and(flags, RepaintFlags.CommandsAxis.mUnderlyingValue), 
                new RepaintFlags.Underlying(0)).mValue) {
            // Refreshes the Y axis set, then the X axis set.
            this.addAxisCommands(topMenu, new com.belnevo.sfxnet.System.Boolean(true));
            this.addAxisCommands(topMenu, new com.belnevo.sfxnet.System.Boolean(false));
            // The time span check runs only when the first X axis formats its values as dates and
            // times.
            if (this.__Chart.getFirstAxisX().getValueFormat2().isDateTime().mValue) {
                com.belnevo.sfxnet.System.Double span = this.__Chart.getDataValues().getTimeSpan().copy();
                Int32 spanIdx = new Int32(0);

                // Finds the first entry exactly equal to the current span. For example, a span of
                // 30.0 stops the loop at index 3, while a span matching no entry leaves spanIdx at
                // 0.
                for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(this.__timeSpans.length)).mValue; Int32.increment(i)) {
                    if (com.belnevo.sfxnet.System.Double.equal(this.__timeSpans[i.mValue], span).mValue) {
                        spanIdx.set(i);

                        break;
                    }
                }

                // The command index is 119 plus the matched position, so the 30.0 example checks
                // the command at index 122.
                command = topMenu.findCommand(Int32.add(new Int32(119), spanIdx).copy());
                command.setChecked(new com.belnevo.sfxnet.System.Boolean(true));
            }
        }

        if (RepaintFlags.Underlying.notEqual(
                RepaintFlags.Underlying.and(flags, RepaintFlags.Commands3D.mUnderlyingValue), 
                new RepaintFlags.Underlying(0)).mValue) {
            // Read once, because Show3D, View3D and Cluster all depend on it.
            com.belnevo.sfxnet.System.Boolean is3D = this.__Chart.getAttributes3D().is3D().copy();

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Show3D.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

            command.setChecked(is3D);

            // Show3D is enabled when the gallery lacks the No3D bit and 3D changes are allowed.
            // This check does not depend on whether 3D is currently on.
            command.setEnabled(
                    new com.belnevo.sfxnet.System.Boolean(
                            GalleryProp.Underlying.equal(
                                GalleryProp.Underlying.and(
                                this.__ChartBase.getSeriesCollection().galleryProps, 
                                GalleryProp.No3D.mUnderlyingValue), 
                            new GalleryProp.Underlying(0L)).mValue
                            && this.__Chart.isChangeAllowed(AllowChanges.View3D.mUnderlyingValue.copy()).mValue));
            
            // Rotation needs 3D turned on, the Rotate permission, and neither No3DView nor No3D in
            // the gallery properties.
            com.belnevo.sfxnet.System.Boolean rotateEnabled = new com.belnevo.sfxnet.System.Boolean(
                    is3D.mValue
                    && this.__Chart.isChangeAllowed(AllowChanges.Rotate.mUnderlyingValue.copy()).mValue
                    && GalleryProp.Underlying.equal(
                            GalleryProp.Underlying.and(
                            this.__ChartBase.getSeriesCollection().galleryProps, 
                            GalleryProp.Underlying.or(GalleryProp.No3DView.mUnderlyingValue, GalleryProp.No3D.mUnderlyingValue)), 
                            new GalleryProp.Underlying(0L)).mValue).copy();

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.View3D.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setEnabled(rotateEnabled);
            command.setChecked(this.__Chart.getAttributes3D().isView3D());

            // RotateX and RotateY are enabled only when view 3D is already on and rotation is
            // allowed.
            com.belnevo.sfxnet.System.Boolean rotateAxesEnabled = new com.belnevo.sfxnet.System.Boolean(
                    this.__Chart.getAttributes3D().isView3D().mValue
                    && rotateEnabled.mValue);
            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.RotateX.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setEnabled(rotateAxesEnabled);
            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.RotateY.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setEnabled(rotateAxesEnabled);
            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Cluster.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            command.setChecked(this.__Chart.getAttributes3D().isCluster());
            // Cluster can be toggled only in 3D and only when the gallery neither forbids nor
            // forces clustering, which means neither NoCluster nor MustCluster is set.
            command.setEnabled(
                    new com.belnevo.sfxnet.System.Boolean(
                            is3D.mValue && 
                            GalleryProp.Underlying.equal(
                                    GalleryProp.Underlying.and(
                                    this.__ChartBase.getSeriesCollection().galleryProps, 
                                    GalleryProp.Underlying.or(GalleryProp.NoCluster.mUnderlyingValue, GalleryProp.MustCluster.mUnderlyingValue)), 
                                    new GalleryProp.Underlying(0L)).mValue));
        }

        if (RepaintFlags.Underlying.notEqual(
                RepaintFlags.Underlying.and(flags, RepaintFlags.Underlying.or(RepaintFlags.CommandsOther.mUnderlyingValue, RepaintFlags.Commands3D.mUnderlyingValue)), 
                new RepaintFlags.Underlying(0)).mValue) {

            command = topMenu.findCommand(Int32.subtract(
                    CommandId.Underlying.toInt32(CommandId.Zoom.mUnderlyingValue), 
                    CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());
            // Zoom is enabled when the gallery has axes or forces zoom, and view 3D is off. Its
            // checked state mirrors isCommandsVisible, which the 29448 handler toggles.
            command.setEnabled(
                    new com.belnevo.sfxnet.System.Boolean(
                            new com.belnevo.sfxnet.System.Boolean(
                                    enabled.mValue || 
                                    GalleryProp.Underlying.notEqual(
                                            GalleryProp.Underlying.and(
                                                    this.__ChartBase.getSeriesCollection().galleryProps, 
                                                    GalleryProp.ForcesZoom.mUnderlyingValue), 
                                            new GalleryProp.Underlying(0L)).mValue
                                ).mValue
                            && com.belnevo.sfxnet.System.Boolean.not(
                                    this.__Chart.getAttributes3D().isView3D()).mValue));
            command.setChecked(this.__Chart.isCommandsVisible());
        }
    }

    /**
     * Returns true when the event was fully dealt with here, and the caller then stops. It returns
     * false for non-click events, with handled cleared, and for clicks that still need dispatch.
     * In that second case handled is true and beginCommandUpdate has been called.
     */
    public com.belnevo.sfxnet.System.Boolean handleCommandEvent(CommandsUI.CommandEventState state) {
        state.handled = new com.belnevo.sfxnet.System.Boolean(true);

        // Non-click notifications skip both the raise calls and beginCommandUpdate, but the caller
        // still dispatches them. That is how the palette command's size and count requests reach
        // the id switch.
        if (CommandEventNotify.Underlying.notEqual(state.event.notifyState, CommandEventNotify.Click.mUnderlyingValue).mValue) {
            state.handled = new com.belnevo.sfxnet.System.Boolean(false);

            return new com.belnevo.sfxnet.System.Boolean(false);
        }

        // Ids up to 30207 are first raised to listeners. Ids above 30207 go straight to
        // beginCommandUpdate without being raised.
        if (Int32.lessThanOrEqual(state.event.firstValue, new Int32(30207)).mValue) {
            CommandInvocation e = new CommandInvocation(state.event.firstValue.copy(), state.event.lastValue.copy(), state.event.chart);

            // Ids below 29440 are raised as user commands, and the method returns true without a
            // handled check. Ids from 29440 to 30207 are raised as commands, and they continue
            // only if no listener marked them handled.
            if (!Int32.greaterThanOrEqual(state.event.firstValue, new Int32(29440)).mValue) {
                this.__Chart.raiseUserCommand(e);

                return new com.belnevo.sfxnet.System.Boolean(true);
            }

            this.__Chart.raiseCommand(e);
            if (e.isHandled().mValue) {
                return new com.belnevo.sfxnet.System.Boolean(true);
            }
        }

        // Starts an update that the caller closes with endCommandUpdate when the handled flag is
        // still true after dispatch.
        this.__Chart.beginCommandUpdate();

        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Entry point bound by name in attach. It runs handleCommandEvent, then hands the event to the
     * element it belongs to or to the id switch, and closes the command update if the handled flag
     * survives.
     */
    public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandClickArgs ec) {
        AxisElement axis = ec.chart;
        // This one Boolean object is shared by the argument objects built below. Handlers that
        // call set on it change the result seen here, while handlers that assign a new Boolean to
        // their handled field leave it untouched until the value is copied back.
        com.belnevo.sfxnet.System.Boolean dummy = new com.belnevo.sfxnet.System.Boolean(false);

        CommandsUI.CommandEventState e = new CommandsUI.CommandEventState(ec, dummy);

        com.belnevo.sfxnet.System.Boolean result = this.handleCommandEvent(e).copy();

        // handleCommandEvent assigns a new Boolean to state.handled rather than changing dummy, so
        // its value has to be copied back explicitly.
        dummy.set(e.handled);

        // A true result returns before dispatch and without calling endCommandUpdate.
        if (result.mValue) {
            return;
        }

        // commands that belong to another element are offered to it first
        if (com.belnevo.sfxnet.System.Object.notEqual(axis, (AxisElement) null).mValue && com.belnevo.sfxnet.System.Object.notEqual((com.belnevo.sfxnet.System.Object) axis, this.__Chart.getMainElement()).mValue) {
            // Cleared before the element runs. The id switch also runs only if the element sets
            // ec.handled to true again.
            ec.handled = new com.belnevo.sfxnet.System.Boolean(false);

            AxisElement.CommandArgs eCA = new AxisElement.CommandArgs(sender, ec, dummy);

            axis.handleCommand(eCA);

            dummy.set(eCA.handled);

            if (ec.handled.mValue) {
                CommandsUI.CommandEventArgs eCUI = new CommandsUI.CommandEventArgs(sender, ec, dummy);

                this.OnCommandEvent(eCUI);

                dummy.set(eCUI.handled);
            }
        } else {
            CommandsUI.CommandEventArgs eCUI = new CommandsUI.CommandEventArgs(sender, ec, dummy);

            this.OnCommandEvent(eCUI);

            dummy.set(eCUI.handled);
        }

        // Only a handled flag that is still true closes the update. For clicks it starts true, so
        // it stays true unless a handler clears it, as the 29515 save command does.
        if (dummy.mValue) {
            this.__Chart.endCommandUpdate();
        }
    }

    /**
     * Dispatches by the event's first value. The last value is the item index within a multi-item
     * command such as palette, color, stacked, axes style, fill mode or time span.
     */
    public void OnCommandEvent(CommandsUI.CommandEventArgs e) {
        CommandId.Underlying logicalIndex = CommandId.Underlying.fromInt32(e.event.firstValue).copy();
        Int32 commandIndex = e.event.lastValue.copy();
        switch (logicalIndex.mValue) {
            case 29445:
                this.__Chart.getAttributes3D().set3D(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getAttributes3D().is3D()));

                break;
            case 29447:
                this.__Chart.getAttributes3D().setCluster(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getAttributes3D().isCluster()));

                break;
            case 29448:
                this.__Chart.setZoom(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.isCommandsVisible()));

                break;
            case 29453:
                this.__Chart.getDataGrid().setVisible(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getDataGrid().isVisible()));

                break;
            case 29454:
                this.__Chart.getToolBar().setVisible(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getToolBar().isVisible()));

                break;
            case 29455:
                this.__Chart.getSecondaryToolBar().setVisible(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getSecondaryToolBar().isVisible()));

                break;
            case 29456:
                this.__Chart.getLegendBox().setVisible(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getLegendBox().isVisible()));

                break;
            case 29466:
                this.__Chart.getGlobalAttributes().getPointLabels().setVisible(
                        com.belnevo.sfxnet.System.Boolean.not(
                                this.__Chart.getGlobalAttributes().getPointLabels().isVisible()));

                break;
            case 29467:
                // Applied only on a click, because non-click notifications also reach this switch.
                if (CommandEventNotify.Underlying.equal(e.event.notifyState, CommandEventNotify.Click.mUnderlyingValue).mValue) {

                    this.__Chart.applySeriesCommand(Int32.negate(new Int32(1)).copy(), commandIndex.copy());
                }

                break;
            case 29468:
                // Only notifyState 0 changes the back color. Other notifications for this id do
                // nothing.
                switch (e.event.notifyState.mValue) {
                    case 0:
                        this.__Chart.setBackColor(this.__ChartBase.getBackColor(commandIndex.copy()));

                        break;
                }

                break;
            case 29481:
                // The series command id is 29481 plus the item index, so item 3 applies command
                // 29484.
                this.__Chart.applySeriesCommand(Int32.negate(new Int32(1)).copy(), Int32.add(new Int32(29481), commandIndex).copy());

                break;
            case 29501:
                // Adding 0 maps the item index directly to the enum value. Item 2 sets stacked
                // value 2, and the axes style and fill mode cases work the same way.
                this.__Chart.getGlobalAttributes().setStacked(
                        Stacked.Underlying.fromInt32(Int32.add(new Int32(0), commandIndex)));

                break;
            case 29504:
                this.__Chart.setAxesStyle(
                        AxesStyle.Underlying.fromInt32(Int32.add(new Int32(0), commandIndex)));

                break;
            case 29508:
                this.__Chart.getGlobalAttributes().setFillMode(
                        FillMode.Underlying.fromInt32(Int32.add(new Int32(0), commandIndex)));

                break;
            case 29514:
                this.__Chart.getPersonalizeAttributes().restore();

                break;
            case 29515:
                this.__Chart.getPersonalizeAttributes().save();
                // Assigns a new false Boolean instead of calling set, so dummy receives false
                // after the copy-back, and endCommandUpdate is skipped for save.
                e.handled = new com.belnevo.sfxnet.System.Boolean(false);

                break;
            case 29516:
                this.__Chart.getPersonalizeAttributes().reset();

                break;
            case 29517:
                this.__Chart.setTextSmoothing(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.usesTextSmoothing()));

                break;
            case 29518:
                com.belnevo.sfxnet.System.String[] arr = ((RenderResult) this.__Chart).getNames();

                // notifyState 0 applies the palette at the item index. State 1 sizes the item data
                // to the number of names by 1. State 2 reports the number of names through
                // lastValue.
                switch (e.event.notifyState.mValue) {
                    case 0:
                        this.__Chart.setPaletteName(arr[commandIndex.mValue]);

                        break;
                    case 1:
                        e.event.eventData.setSize(new Int32(arr.length).copy(), new Int32(1));

                        break;
                    case 2:
                        e.event.lastValue.set(new Int32(arr.length));

                        break;
                }

                break;
            case 29519:
                Int32 rotX = this.__Chart.getAttributes3D().getAngleX().copy();

                // With isReversedRotation false, the X angle always grows by 15 and is not wrapped
                // here.
                if (this.isReversedRotation().mValue) {
                    rotX = Int32.subtract(rotX, __rotationStepInt);
                } else {
                    rotX = Int32.add(rotX, __rotationStepInt);
                }

                this.__Chart.getAttributes3D().setAngleX(rotX);

                break;
            case 29520:
                Int32 rotY = this.__Chart.getAttributes3D().getAngleY().copy();

                // Stepping the Y angle skips the range between 90 and 270 in both directions.
                // Going forward, 75 becomes 90, 90 becomes 270, and 270 becomes 285.
                if (this.isReversedRotation().mValue) {
                    if (Int32.equal(rotY, new Int32(270)).mValue) {
                        rotY = new Int32(90);
                    } else {
                        rotY = Int32.subtract(rotY, __rotationStepInt);
                    }
                } else {
                    if (Int32.equal(rotY, new Int32(90)).mValue) {
                        rotY = new Int32(270);
                    } else {
                        rotY = Int32.add(rotY, __rotationStepInt);
                    }
                }

                this.__Chart.getAttributes3D().setAngleY(rotY);

                break;
            case 29521:
                this.__Chart.getAttributes3D().setView3D(com.belnevo.sfxnet.System.Boolean.not(this.__Chart.getAttributes3D().isView3D()));

                break;
            case 29523:
            case 29524:
            case 29525:
            case 29526:
            case 29527:
            case 29528:
                // The Y axis command ids are passed to the first Y axis unchanged. The axis's
                // handled result is written back into the shared flag.
                AxisElement.CommandArgs ea = new AxisElement.CommandArgs(e.sender, e.event, e.handled);

                ((AxisElement) this.__Chart.getFirstAxisY()).handleCommand(ea);
                e.handled.set(ea.handled);

                break;
            case 29529:
            case 29530:
            case 29531:
            case 29532:
            case 29533:
            case 29534:
                // the axis handles ids of the AxisGrid range, so shift the X axis ids into it
                CommandId.Underlying axisCmd = CommandId.Underlying.add(
                        CommandId.Underlying.fromInt32(
                                Int32.subtract(
                                        CommandId.Underlying.toInt32(logicalIndex), 
                                        CommandId.Underlying.toInt32(CommandId.AxisXGrid.mUnderlyingValue))), 
                        CommandId.AxisGrid.mUnderlyingValue);

                // Writes the rebased id into the shared event, so anything reading firstValue
                // after this point sees the Y-range id. For example, AxisXGrid plus 2 becomes
                // AxisGrid plus 2.
                e.event.firstValue.set(CommandId.Underlying.toInt32(axisCmd));
                ea = new AxisElement.CommandArgs(e.sender, e.event, e.handled);

                ((AxisElement) this.__Chart.getFirstAxisX()).handleCommand(ea);
                e.handled.set(ea.handled);

                break;
            case 29554:
                this.__Chart.setZoom(new com.belnevo.sfxnet.System.Boolean(false));

                break;
            case 29555:
                // Each of the three zoom scale commands sets a fixed scale of 150, 200 or 400, and
                // 29554 turns zoom off.
                this.__Chart.setZoomScale(new Int32(150));

                break;
            case 29556:
                this.__Chart.setZoomScale(new Int32(200));

                break;
            case 29557:
                this.__Chart.setZoomScale(new Int32(400));

                break;
            case 29559:
                // An item index above zero selects that entry of the time span table, so index 3
                // sets 30.0. Index 0 resets the span instead. The index must lie within the
                // table's six entries.
                if (Int32.greaterThan(commandIndex, new Int32(0)).mValue) {
                    this.__Chart.getDataValues().setTimeSpan(this.__timeSpans[commandIndex.mValue].copy());
                } else {
                    this.__Chart.getDataValues().resetTimeSpan();
                }

                break;
        }
    }

    /**
     * Bound by name in attach. Only the palette command's items get a size here, 90 by 20 passed
     * through ChartLayoutBase.scale, and other ids keep whatever size they had.
     */
    public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, ItemMeasure e) {
        CommandId.Underlying commandId = CommandId.Underlying.fromInt32(e.getCommandId()).copy();

        switch (commandId.mValue) {
            case 29518:
                e.setWidth(ChartLayoutBase.scale(new Int32(90)));
                e.setHeight(ChartLayoutBase.scale(new Int32(20)));

                break;
        }
    }

    /**
     * Binds OnRenderItem by name as an observer of the command collection.
     */
    private void registerRenderHandler(MenuHost commands) {
        ElementEventHandler elih = new ElementEventHandler(this, new com.belnevo.sfxnet.System.String("OnRenderItem"));

        commands.addObserver(elih);
    }

    private static void noopHandler(CommandsUI.CommandEventHolder holder) {
    }

    /**
     * Bound by name through registerRenderHandler. For the four color command ids it draws each
     * item as a table cell filled with the back color at the item's index.
     */
    public void OnRenderItem(com.belnevo.sfxnet.System.Object sender, HitEventArgs e) {
        CommandId.Underlying logicalIndex = CommandId.Underlying.fromInt32(e.getCommandId()).copy();

        switch (logicalIndex.mValue) {
            case 29459:
            case 29468:
            case 29469:
            case 29512:
                // A negative index is clamped to 0, so that the back color lookup always gets a
                // non-negative position.
                Int32 colorIdx = Int32.lessThan(e.getIndex(), new Int32(0)).mValue ? new Int32(0) : e.getIndex();
                Color c = this.__ChartBase.getBackColor(colorIdx.copy()).copy();

                // Masking with 16777215 drops the alpha byte, and {0:x6} writes the rest as six
                // lowercase hex digits. For example, ARGB 0xFF336699 gives #336699. The doubled
                // braces produce a literal {0} in the image source.
                e.setTitle(
                        com.belnevo.sfxnet.System.String.format(
                            CultureInfo.getInvariantCulture(), 
                            new com.belnevo.sfxnet.System.String("<table width=\"100%\" height=\"100%\"><tr><td bgcolor=\"#{0:x6}\" class=\"SFXTdColorCell\"><img src=\"{{0}}\"/></td></tr></table>"), 
                            new com.belnevo.sfxnet.System.Object[]{Int32.and(c.toArgb(), new Int32(16777215))}));
                // The description is set to the fixed string spacer.gif.
                e.setDescription(new com.belnevo.sfxnet.System.String("spacer.gif"));

                break;
        }
    }

    /**
     * Copies by reference: both instances then point at the same chart and share the same time
     * span array.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object r) {
        super.copyFrom((CommandsUI) r);

        this.__Chart = ((CommandsUI) r).__Chart;
        this.__ChartBase = ((CommandsUI) r).__ChartBase;

        this.__timeSpans = ((CommandsUI) r).__timeSpans;
        return this;
    }

    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
    	return new PelvoRix_WebForms();
    }

    /**
     * Carries a command event into handleCommandEvent. handled starts as the caller's Boolean, but
     * handleCommandEvent replaces it with a new object, which is why the caller copies the value
     * back.
     */
    public static class CommandEventState {

        public CommandClickArgs event = (CommandClickArgs) null;
        public com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);

        public CommandEventState(CommandClickArgs args, com.belnevo.sfxnet.System.Boolean rehandled) {
            this.event = args;
            this.handled = rehandled;
        }
    }

    /**
     * Carries a command event into the one-argument OnCommandEvent. handled is the caller's shared
     * Boolean, so handlers that call set on it report back directly.
     */
    public static class CommandEventArgs {

        public com.belnevo.sfxnet.System.Object sender = (com.belnevo.sfxnet.System.Object) null;
        public CommandClickArgs event = (CommandClickArgs) null;
        public com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);

        public CommandEventArgs(com.belnevo.sfxnet.System.Object s, CommandClickArgs e, com.belnevo.sfxnet.System.Boolean rehandled) {
            this.sender = s;
            this.event = e;
            this.handled = rehandled;
        }
    }

    private static class CommandEventHolder {

        public CommandClickArgs event = (CommandClickArgs) null;
        public com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);

        private CommandEventHolder(CommandClickArgs args, com.belnevo.sfxnet.System.Boolean rehandled) {
            this.event = args;
            this.handled = rehandled;
        }
    }
}
