/*
 * Wires a chart's command collection to its behaviour: it registers the command table and the
 * sub-menu builders, routes command events to the chart, and refreshes the enabled, checked and
 * visible state of commands. attach has to run first so that chart and ambient are set;
 * initCommands then builds the collection for ids 29440 to 30207 and installs one context object
 * per dynamic menu, each reached by method name through CommandRequest. A command event enters
 * OnCommandEvent, passes through tryHandleCommand, then goes either to the event's own context or
 * to the id switch, and ends at the chart's undo provider. updateCommandStates reads chart flags
 * and the point descriptor to set command states, using updateAxisCommands for the six axis
 * commands of each axis.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDockableBar;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.server.internal.Command;
import com.belnevo.server.internal.CommandCollection;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.server.internal.CommandFactory;
import com.belnevo.server.internal.CommandHandlerAdapter;
import com.belnevo.server.internal.CommandRequest;
import com.belnevo.server.internal.MenuBuildContext;
import com.belnevo.server.internal.MenuPopulator;
import com.belnevo.server.internal.Data.CountDataField;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.ImageDataField;
import com.belnevo.server.internal.Data.Internal.FieldFiltering;
import com.belnevo.server.internal.Data.Internal.FilterConditionCollection;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.IReversibleOperationProvider;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceSource;

public class CommandsUI extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Resource name loaded by initCommands and handed to the command collection as its resource
	 * source.
	 */
	public final static String TOOLS_COMMANDS_NAME = "Tools.Commands";

	/**
	 * Same object as chart, set in attach, but reached through IAmbient for layout info, the point
	 * descriptor and series border colours.
	 */
	private IAmbient ambient = null;
	private Chart chart = null;

	/**
	 * Degrees added to a 3D angle by each press of the rotate commands 29496 and 29497.
	 */
	private static final int AngleStep = 15;

	/**
	 * Same value as the literal 16 passed to ICommandCollection.initialize in initCommands.
	 */
	public static final int CommandCount = 16;

	public static final int extraCommandId = 29951;
	public static final int toolsCommandId = 29952;

	// Time ranges (in days) offered by the time range commands
	private double[] rangeDays = null;

	public CommandsUI()
	{
		// Index i of this table is the commandValue of time range command 29536 and the offset 96
		// + i checked in updateCommandStates; 0 means no range, and e.g. value 3 gives 30 days =
		// 2,592,000,000 ms.
		this.rangeDays = new double[]{0.0, 1.0, 7.0, 30.0, 90.0, 365.0};
	}

	static class CommandInputState
	{
		public CommandEventArgs commandEvent = null;
		public boolean handled = false;

		private CommandInputState(CommandEventArgs commandEvent, boolean handled)
		{
			this.commandEvent = commandEvent;
			this.handled = handled;
		}

		public boolean isHandled()
		{
			return this.handled;
		}
	}

	/**
	 * Returns false, so both angle-rotation cases in the switch take the increasing branch.
	 */
	private boolean isReversed()
	{
		return false;
	}

	/**
	 * Converts an absolute command id to the collection's zero-based offset from the base id
	 * 29440, e.g. 29546 becomes 106; all cc.getCommand calls with small literals use this offset
	 * form.
	 */
	private ICommand getCommand(int id)
	{
		return ((ICommandCollection)this.chart.getCommandCollection()).getCommand(id - 29440);
	}

	/**
	 * Binds newField to the X axis that the action bar targets and places it among the
	 * transformer's group fields, returning true only when the group list is left unchanged. The
	 * action bar's target must be an AxisX, or the cast throws.
	 */
	public boolean tryAssignField(DataField oldField, DataField newField)
	{
		boolean result = true;
		IDataAnalysisTransformer transformer = null;
		transformer = this.chart.getDataSource().getTransformer();
		// A field that is already grouped is left alone, and false is returned without touching
		// the axis binding.
		if (transformer.getGroupFields().contains(newField))
		{
			result = false;
		}
		else
		{
			// A grouped oldField is removed and its position kept for newField; e.g. groups [A,
			// B], oldField B, newField C removes B, keeps index 1 and later inserts C there,
			// giving [A, C].
			int index = transformer.getGroupFields().indexOf(oldField);
			if (oldField != null && index != -1)
			{
				transformer.getGroupFields().remove(oldField);
				result = false;
			}
			else
			{
				// With no grouped oldField, newField would go at the end of the group list.
				index = transformer.getGroupFields().getCount();
			}
			((AxisX)this.chart.getActionBar().getTarget()).getBindings().setField(newField);
			// Grouping needs a groupable field plus either remaining group fields or default usage
			// 1 in its chart settings; the field is taken out of the pivot list before it is
			// inserted into the group list.
			if (newField.canGroup() && (transformer.getGroupFields().getCount() > 0 || DataFieldUtils.getChartSettings(newField).getDefaultUsage() == 1))
			{
				transformer.getPivotFields().remove(newField);
				transformer.getGroupFields().insert(index, newField);
				result = false;
			}
			else
			{
				// Otherwise every pivot field is dropped, and the result stays true unless
				// oldField was removed above.
				transformer.getPivotFields().Clear();
			}
		}
		return result;
	}

	private static void resetState(CommandInputState state)
	{
	}

	/**
	 * Every other instance method reads chart or ambient, so this has to run first. The handler
	 * finds its target by the string "OnCommandEvent", so the method name and this string have to
	 * change together.
	 */
	public void attach(Chart chart)
	{
		this.chart = chart;
		this.ambient = chart;
		((ICommandCollection)this.chart.getCommandCollection()).setHandler(new CommandHandlerAdapter(this, "OnCommandEvent"));
	}

	public static void initCommands(Chart chart, boolean initUi, boolean refresh)
	{
		// The factory has to exist before the collection is initialised, and the collection is
		// initialised before any getItemCommand lookup below.
		ensureCommandFactory();
		ResourceSource res = chart.loadResource(TOOLS_COMMANDS_NAME, null);
		chart.initUI(initUi);
		CommandCollection cc = chart.getCommandCollection();
		((ICommandCollection)cc).initialize(res, 16, 29440, 30207, 29952);
		chart.setActiveItem(983040);
		cc.getItemCommand(29442).setScript("print");
		cc.getItemCommand(29443).setScript("printDialog");
		cc.getItemCommand(29461).setScript("copyBitmap");
		cc.getItemCommand(29462).setVisible(false);
		initSortMenu(chart);
		// One builder serves two menus: 29595 edits the having filters (isWhere false) and 29603
		// the where filters (isWhere true).
		initFilteringMenu(chart, 29595, false);
		initFilteringMenu(chart, 29603, true);
		initYAxisMenu(chart);
		initXAxisMenu(chart);
		initPivotGroupMenu(chart);
		initViewsMenu(chart);
	}

	/**
	 * Installs a CommandFactory only when none is set, so an existing factory is kept and repeated
	 * calls change nothing.
	 */
	public static void ensureCommandFactory()
	{
		if (CommandCollection.getFactory() == null)
		{
			CommandCollection.setFactory(new CommandFactory());
		}
	}

	/**
	 * Each menu initialiser creates a context holding the chart and its command and registers the
	 * context's fill method by name, but only when the command has no handler yet; on a second
	 * initCommands the first context stays and the new one is dropped.
	 */
	private static void initViewsMenu(Chart chart)
	{
		CommandsUI.ViewsMenuContext context = new CommandsUI.ViewsMenuContext();
		context.chart = chart;
		context.viewsCommand = context.chart.getCommandCollection().getItemCommand(29547);
		if (context.viewsCommand.getHandler() == null)
		{
			// CommandRequest locates the method by this string, so it has to match the fill
			// method's name in ViewsMenuContext exactly.
			context.viewsCommand.setHandler(new CommandRequest(context, "InitFillDataAnalysisViewsDelegate_b__7"));
		}
	}

	/**
	 * id selects which filter menu command is hooked, and where decides whether its menu edits
	 * where or having filters.
	 */
	private static void initFilteringMenu(Chart chart, int id, boolean where)
	{
		CommandsUI.FilteringMenuContext context = new CommandsUI.FilteringMenuContext();
		context.chart = chart;
		context.isWhere = where;
		Command command = context.chart.getCommandCollection().getItemCommand(id);
		if (command.getHandler() == null)
		{
			command.setHandler(new CommandRequest(context, "InitFillFilteringSubItemsDelegate_b__0"));
		}
	}

	/**
	 * Pivot (29543) and group (29544) share one context, so both fill methods see the same chart
	 * and each resets its own command's selected index.
	 */
	private static void initPivotGroupMenu(Chart chart)
	{
		CommandsUI.PivotMenuContext context = new CommandsUI.PivotMenuContext();
		context.chart = chart;
		context.pivotCommand = context.chart.getCommandCollection().getItemCommand(29543);
		if (context.pivotCommand.getHandler() == null)
		{
			context.pivotCommand.setHandler(new CommandRequest(context, "InitFillPivotingAndGroupingSubItemsDelegate_b__13"));
		}
		context.groupCommand = context.chart.getCommandCollection().getItemCommand(29544);
		if (context.groupCommand.getHandler() == null)
		{
			context.groupCommand.setHandler(new CommandRequest(context, "InitFillPivotingAndGroupingSubItemsDelegate_b__14"));
		}
	}

	private static void initSortMenu(Chart chart)
	{
		CommandsUI.SortMenuContext context = new CommandsUI.SortMenuContext();
		context.chart = chart;
		context.sortCommand = context.chart.getCommandCollection().getItemCommand(29585);
		if (context.sortCommand.getHandler() == null)
		{
			context.sortCommand.setHandler(new CommandRequest(context, "InitFillSortingSubItemsDelegate_b__10"));
		}
	}

	/**
	 * Hooks command 29602, whose menu lists fields for the X axis the user hit.
	 */
	private static void initXAxisMenu(Chart chart)
	{
		CommandsUI.XAxisMenuContext context = new CommandsUI.XAxisMenuContext();
		context.chart = chart;
		context.xAxisCommand = context.chart.getCommandCollection().getItemCommand(29602);
		if (context.xAxisCommand.getHandler() == null)
		{
			context.xAxisCommand.setHandler(new CommandRequest(context, "InitFillXAxisFieldsSubItemsDelegate_b__d"));
		}
	}

	/**
	 * Hooks command 29601, whose menu lists numeric fields for the Y axis.
	 */
	private static void initYAxisMenu(Chart chart)
	{
		CommandsUI.YAxisMenuContext context = new CommandsUI.YAxisMenuContext();
		context.chart = chart;
		context.yAxisCommand = context.chart.getCommandCollection().getItemCommand(29601);
		if (context.yAxisCommand.getHandler() == null)
		{
			context.yAxisCommand.setHandler(new CommandRequest(context, "InitFillYAxisFieldsSubItemsDelegate_b__a"));
		}
	}

	/**
	 * Entry point bound in attach. tryHandleCommand runs first; only when it returns false does
	 * the event continue, either to the event's own context or to the id switch in the other
	 * overload, and the resulting handled flag decides the undo step.
	 */
	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEventArgs e)
	{
		ICommandContext context = e.context;
		CommandsUI.CommandEventState state = new CommandsUI.CommandEventState(e, false);
		boolean handled = this.tryHandleCommand(state);
		// True for mode 0 and false for any other mode; it seeds the handled flag of the next
		// stage, so the switch reports handled unless a case clears it.
		boolean forwarded = state.handled;
		if (!handled)
		{
			boolean forwarded2;
			// An event whose context is the chart's extra state is treated as having no context
			// and goes straight to the switch.
			if (context != null && context != this.chart.getExtraState())
			{
				// forwarded is cleared before the context runs; a context that sets it back to
				// true makes the switch run as well, starting from the context's handled result.
				e.forwarded = false;
				ICommandContext.CommandEvent ce = new ICommandContext.CommandEvent(sender, e, forwarded);
				context.execute(ce);
				forwarded2 = ce.handled;
				if (e.forwarded)
				{
					CommandsUI.SenderCommandState s5 = new CommandsUI.SenderCommandState(sender, e, forwarded2);
					this.OnCommandEvent(s5);
					forwarded2 = s5.handled;
				}
			}
			else
			{
				CommandsUI.SenderCommandState s4 = new CommandsUI.SenderCommandState(sender, e, forwarded);
				this.OnCommandEvent(s4);
				forwarded2 = s4.handled;
			}

			IReversibleOperationProvider undoable = this.chart;
			// A handled command is passed by name to tryUndo only when layout flag 32 is set;
			// commands that end unhandled, including undo and redo which clear handled, only call
			// canUndo.
			if (forwarded2 && (this.ambient.getLayoutInfo().flags & 32) != 0)
			{
				undoable.tryUndo(this.chart.getCommandCollection().getItemCommand(e.commandId).getName());
			}
			else
			{
				undoable.canUndo();
			}
		}
	}

	/**
	 * Handles a command by its absolute id. Most cases toggle or set one chart property and leave
	 * handled as it came in, ids without a case fall to the end and report unhandled, and the
	 * cases that clear handled skip the tryUndo step in the caller.
	 */
	public void OnCommandEvent(CommandsUI.SenderCommandState s)
	{
		int commandId = s.commandEvent.commandId;
		int commandValue = s.commandEvent.commandValue;
		switch (commandId)
		{
			case 29445:
			this.chart.getAttributes3D().setEnabled(!this.chart.getAttributes3D().isEnabled());
			return;

			case 29447:
			this.chart.getAttributes3D().setCluster(!this.chart.getAttributes3D().isCluster());
			return;

			case 29448:
			this.chart.setZoom(!this.chart.isZoomed());
			return;

			case 29453:
			this.chart.getDataGrid().setVisible(!this.chart.getDataGrid().isVisible());
			return;

			case 29454:
			this.chart.getDockableToolBar().setVisible(!this.chart.getDockableToolBar().isVisible());
			this.chart.getUndoRedo().canUndo();
			return;

			case 29455:
			this.chart.getToolBar().setVisible(!this.chart.getToolBar().isVisible());
			return;

			case 29456:
			this.chart.getLegendBox().setVisible(!this.chart.getLegendBox().isVisible());
			return;

			case 29466:
			this.chart.getGlobalAttributes().getPointDescriptor().setVisible(!this.chart.getGlobalAttributes().getPointDescriptor().isVisible());
			return;

			case 29468:
			if (s.commandEvent.mode == 0)
			{
				// commandValue selects the series border colour through the ambient, and only mode
				// 0 applies it.
				this.chart.setBorderColor(this.ambient.getSeriesBorderColor(commandValue));
			}
			return;

			case 29481:
			// commandValue is stored directly as the format flags; updateCommandStates later
			// checks offset 41 plus this value, which is id 29481 plus the value.
			this.chart.setFormatFlags(commandValue);
			return;

			case 29485:
			this.chart.getGlobalAttributes().setFillMode(commandValue);
			return;

			case 29491:
			// Applies personalization and reruns data analysis, then clears handled so no undo
			// step is taken.
			this.chart.getPersonalizeAttributes().setAllowed(true);
			this.chart.getPersonalizeAttributes().apply();
			this.chart.updateDataAnalysis();
			s.handled = false;
			return;

			case 29492:
			this.chart.getPersonalizeAttributes().reset();
			s.handled = false;
			return;

			case 29493:
			this.chart.getPersonalizeAttributes().clear();
			this.chart.updateDataAnalysis();
			s.handled = false;
			return;

			case 29494:
			this.chart.setAntialiasing(!this.chart.isAntialiasingSet());
			return;

			case 29496:
			{
				// isReversed is false, so the Y angle grows by 15 on each press, e.g. 30 becomes
				// 45; no wrap is applied here.
				int index = this.chart.getAttributes3D().getAngleY();
				int newValue;
				if (this.isReversed())
				{
					newValue = index - AngleStep;
				}
				else
				{
					newValue = index + AngleStep;
				}
				this.chart.getAttributes3D().setAngleY(newValue);
				return;
			}

			case 29497:
			{
				// The X angle steps by 15 but skips the range between 90 and 270: going up, 90
				// jumps to 270 (75, 90, 270, 285), and going down, 270 jumps back to 90.
				int index = this.chart.getAttributes3D().getAngleX();
				int newValue;
				if (this.isReversed())
				{
					newValue = (index == 270) ? 90 : (index - AngleStep);
				}
				else
				{
					newValue = (index == 90) ? 270 : (index + AngleStep);
				}
				this.chart.getAttributes3D().setAngleX(newValue);
				return;
			}

			case 29498:
			this.chart.getAttributes3D().setRotated(!this.chart.getAttributes3D().isRotated());
			return;

			case 29500:
			case 29501:
			case 29502:
			case 29503:
			case 29504:
			case 29505:
			{
				// Commands 29500 to 29505 go to the Y axis acting as a command context, and its
				// handled result becomes this event's.
				ICommandContext.CommandEvent ce = new ICommandContext.CommandEvent(s.sender, s.commandEvent, s.handled);
				((ICommandContext)this.chart.getAxisY()).execute(ce);
				s.handled = ce.handled;
				return;
			}

			case 29506:
			case 29507:
			case 29508:
			case 29509:
			case 29510:
			case 29511:
			{
				// Map the X axis commands onto the matching Y axis command ids
				s.commandEvent.commandId = commandId - 29506 + 29500;
				// The id rewrite above changes the caller's event as well, so the undo name read
				// afterwards belongs to the matching Y command, e.g. 29508 is recorded under
				// 29502.
				ICommandContext.CommandEvent ce = new ICommandContext.CommandEvent(s.sender, s.commandEvent, s.handled);
				((ICommandContext)this.chart.getAxisX()).execute(ce);
				s.handled = ce.handled;
				return;
			}

			case 29531:
			this.chart.setZoom(false);
			return;

			case 29532:
			this.chart.zoomByPercent(150);
			return;

			case 29533:
			this.chart.zoomByPercent(200);
			return;

			case 29534:
			this.chart.zoomByPercent(400);
			return;

			case 29536:
			// commandValue 0 clears the range; any other value indexes rangeDays and is turned
			// into milliseconds, e.g. 2 gives 7 × 86,400,000 = 604,800,000. commandValue has to
			// lie in 0 to 5, the table's indexes.
			if (commandValue != 0)
			{
				this.chart.getTimeRange().setRange(ChartDateValue.of(this.rangeDays[commandValue] * 86400000.0));
			}
			else
			{
				this.chart.getTimeRange().reset();
			}
			return;

			case 29545:
			// Drill-down is delegated to the event's context when there is one; without a context
			// nothing happens and handled keeps its incoming value.
			if (s.commandEvent.context != null)
			{
				ICommandContext.CommandEvent ce2 = new ICommandContext.CommandEvent(s.sender, s.commandEvent, s.handled);
				s.commandEvent.context.execute(ce2);
				s.handled = ce2.handled;
			}
			return;

			case 29546:
			s.handled = false;
			this.chart.handleDataAnalysisSelection();
			return;

			case 29581:
			this.chart.getUndoRedo().undo();
			s.handled = false;
			return;

			case 29582:
			this.chart.getUndoRedo().redo();
			s.handled = false;
			return;

			// The sort command does nothing here because its menu is filled by SortMenuContext;
			// handled keeps its incoming value.
			case 29585:
			return;

			case 29598:
			((Chart)this.ambient).getTitleDockables().add(new TitleDockable(Chart.getLocalizedString("NewTitle")));
			return;
		}
		// Ids without a case end here and are reported unhandled.
		s.handled = false;
	}

	/**
	 * Offers the command to the chart's own listeners and returns true when they consume it;
	 * s.handled starts true and is cleared only for a non-zero mode. For mode 0 the chart is made
	 * ready unless the command style has bit 16384. Ids below 29440 then raise an action event
	 * that always counts as handled, ids from 29440 to 30207 raise a data event that counts only
	 * if its args report handled, and larger ids return false.
	 */
	public boolean tryHandleCommand(CommandsUI.CommandEventState s)
	{
		boolean result = false;
		s.handled = true;
		if (s.commandEvent.mode != 0)
		{
			s.handled = false;
			result = false;
		}
		else
		{
			if ((((ICommand)this.chart.getCommandCollection().getItemCommand(s.commandEvent.commandId)).getStyle() & 16384) == 0)
			{
				this.chart.ensureReady();
			}
			if (s.commandEvent.commandId <= 30207)
			{
				// The event's context is passed as the hit element only when it implements
				// IHitTestElement, otherwise null.
				HitTestEventArgs hitArgs = new HitTestEventArgs(s.commandEvent.commandId, s.commandEvent.commandValue, ((IHitTestElement)((s.commandEvent.context instanceof IHitTestElement) ? (s.commandEvent.context) : null)));
				if (s.commandEvent.commandId < 29440)
				{
					this.chart.raiseActionEvent(hitArgs);
					result = true;
				}
				else
				{
					this.chart.raiseDataEvent(hitArgs);
					if (hitArgs.isHandled())
					{
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Turns newField into a pivot field. oldField leaves the pivot list, and if newField was
	 * grouped it also leaves the group list and the first X axis bound to it is removed. The
	 * default axis setting and every series that used that axis are then pointed at
	 * chart.getAxisX(), read after the removal. newField is appended to the pivot list on every
	 * path.
	 */
	public void moveField(DataField oldField, DataField newField)
	{
		if (oldField != null)
		{
			this.chart.getDataSource().getTransformer().getPivotFields().remove(oldField);
		}
		if (this.chart.getDataSource().getTransformer().getGroupFields().contains(newField))
		{
			this.chart.getDataSource().getTransformer().getGroupFields().remove(newField);
			AxisX existing = null;
			IEnumerator axes = ((IEnumerable)this.chart.getAxesX()).getEnumerator();
			while (axes.moveNext())
			{
				AxisX temp = (AxisX)axes.getCurrent();
				if (temp.getBindings().getField() == newField)
				{
					existing = temp;
					break;
				}
			}
			this.chart.getAxesX().removeItem(existing);
			AxisX axis = this.chart.getAxisX();
			if (existing == this.chart.getGlobalAttributes().getAxisSettings().defaultAxis)
			{
				this.chart.getGlobalAttributes().getAxisSettings().defaultAxis = axis;
			}
			IEnumerator series = ((IEnumerable)this.chart.getSeriesAttributes()).getEnumerator();
			while (series.moveNext())
			{
				SeriesAttributes sa = (SeriesAttributes)series.getCurrent();
				if (existing == sa.getAxisX())
				{
					sa.setAxisX(axis);
				}
			}
		}
		this.chart.getDataSource().getTransformer().getPivotFields().add(newField);
	}

	/**
	 * Sets six consecutive commands for one axis, from 29500 for Y or 29506 for X, the same blocks
	 * the switch forwards to the axes. They reflect the major grid, the minor grid, axis
	 * visibility, flag bit 1 clear, a nonzero label angle and flag bit 4, and each is enabled only
	 * when point descriptor flag 4096 is set. id takes firstId before the increment, so the
	 * offsets run 60 to 65 for Y and 66 to 71 for X.
	 */
	public void updateAxisCommands(ICommandCollection cc, boolean y)
	{
		Axis axis = null;
		int firstId;
		if (y)
		{
			axis = this.chart.getAxisY();
			firstId = 29500;
		}
		else
		{
			axis = this.chart.getAxisX();
			firstId = 29506;
		}
		boolean allowScroll = (this.ambient.getPointDescriptor().flags & 4096L) != 0L;
		int id = firstId++;
		ICommand cmd = cc.getCommand(id - 29440);
		cmd.setChecked(axis.getGrids().getMajorGrid().isVisible());
		cmd.setEnabled(allowScroll);
		id = firstId++;
		cmd = cc.getCommand(id - 29440);
		cmd.setChecked(axis.getGrids().isMinorGridVisible());
		cmd.setEnabled(allowScroll);
		id = firstId++;
		cmd = cc.getCommand(id - 29440);
		cmd.setChecked(axis.isVisible());
		cmd.setEnabled(allowScroll);
		id = firstId++;
		cmd = cc.getCommand(id - 29440);
		cmd.setChecked((axis.getFlags() & 1L) == 0L);
		cmd.setEnabled(allowScroll);
		id = firstId++;
		cmd = cc.getCommand(id - 29440);
		cmd.setChecked(axis.getLabelAngle() != 0);
		cmd.setEnabled(allowScroll);
		id = firstId++;
		cmd = cc.getCommand(id - 29440);
		cmd.setChecked((axis.getFlags() & 4L) != 0L);
		cmd.setEnabled(allowScroll);
		// Offset 132 (id 29572) is set the same way on both calls and shows only when chart flags
		// 2 and 2048 are both set.
		cc.getCommand(132).setVisible(this.chart.hasFlag(2) && this.chart.hasFlag(2048));
	}

	/**
	 * Refreshes command states for the groups selected in flags and does nothing when
	 * ShouldSerializeCommands is false. Bit 65536 covers the general block, 524288 the axis and
	 * time range block, 262144 the 3D block, and the zoom block runs for either 65536 or 262144
	 * because 327680 is their sum. The menu and series commands after these blocks are refreshed
	 * on every call. Small literals passed to cc.getCommand are offsets from 29440, e.g. 54 is
	 * 29494.
	 */
	public void updateCommandStates(int flags)
	{
		if (this.chart.ShouldSerializeCommands())
		{
			ICommandCollection cc = this.chart.getCommandCollection();
			boolean allowScroll = (this.ambient.getPointDescriptor().flags & 4096L) != 0L;
			if ((flags & 65536) != 0)
			{
				cc.getCommand(25).setEnabled(this.chart.hasFlag(128));
				boolean hasDesigner = this.chart.hasFlag(1024);
				cc.getCommand(17).setEnabled(hasDesigner);
				boolean hasSeries = this.chart.hasFlag(256);
				cc.getCommand(2).setEnabled(hasSeries);
				cc.getCommand(3).setEnabled(hasSeries);
				cc.getCommand(81).setEnabled(hasSeries);
				cc.getCommand(4).setEnabled(hasSeries);
				// Only the entry matching the current value is checked; other entries of the group
				// are not cleared here.
				cc.getCommand(41 + this.chart.getFormatFlags()).setChecked(true);
				cc.getCommand(45 + this.ambient.getPointDescriptor().styleIndex).setChecked(true);
				cc.getCommand(54).setChecked(this.chart.isAntialiasingSet());
				cc.getCommand(59).setEnabled(allowScroll);
				cc.getCommand(72).setEnabled(allowScroll);
				cc.getCommand(26).setChecked(this.ambient.getPointDescriptor().visibilitySettings.visible);
				boolean bar = this.chart.hasFlag(64);
				cc.getCommand(158).setVisible(bar);
				cc.getCommand(75).setVisible(bar);
				cc.getCommand(74).setVisible(bar);
				cc.getCommand(135).setVisible(bar);
				cc.getCommand(36).setVisible(bar);
				cc.getCommand(10).setVisible(bar);
				// A bar is checked only when its ShouldSerialize test passes; otherwise null goes
				// to setDockableChecked.
				IDockableBar dockable = this.chart.ShouldSerializeToolBar() ? (IDockableBar)(this.chart.getDockableToolBar()) : null;
				CommandsUI.setDockableChecked(cc, dockable, 29454);
				dockable = this.chart.ShouldSerializeMenuBar() ? (IDockableBar)(this.chart.getToolBar()) : null;
				CommandsUI.setDockableChecked(cc, dockable, 29455);
				dockable = this.chart.ShouldSerializeDataGrid() ? (IDockableBar)(this.chart.getDataGrid()) : null;
				CommandsUI.setDockableChecked(cc, dockable, 29453);
				dockable = this.chart.ShouldSerializeLegendBox() ? (IDockableBar)(this.chart.getLegendBox()) : null;
				CommandsUI.setDockableChecked(cc, dockable, 29456);
				// Offset 10 is enabled with flag 64 only when there is no title yet or the first
				// title has no text.
				cc.getCommand(10).setEnabled(this.chart.hasFlag(64) && (this.chart.getTitleDockables().getCount() == 0 || !((TitleDockable)this.chart.getTitleDockables().getItem(0)).hasText()));
				cc.getCommand(74).setState(6);
				cc.getCommand(75).setState(6);
				cc.getCommand(141).setEnabled(this.chart.getUndoRedo().hasUndo());
				cc.getCommand(142).setEnabled(this.chart.getUndoRedo().hasRedo());
				cc.getCommand(88).setText("");
				cc.getCommand(89).setText("");
			}
			if ((flags & 524288) != 0)
			{
				this.updateAxisCommands(cc, true);
				this.updateAxisCommands(cc, false);
				// The time range entry checked is the first one whose span in ms reaches the
				// current range; e.g. a 10-day range (864,000,000 ms) first fits 30 days at index
				// 3, which checks offset 99. A range above 365 days matches nothing and leaves
				// index 0.
				if (this.chart.getAxisX().getDataFormat().isDateFormat())
				{
					double timeRange = ChartDateValue.toDouble(this.chart.getTimeRange().getRange());
					int index = 0;
					for (int i = 0; i < this.rangeDays.length; i++)
					{
						if (this.rangeDays[i] * 86400000.0 >= timeRange)
						{
							index = i;
							break;
						}
					}
					cc.getCommand(96 + index).setChecked(true);
					cc.getCommand(95).setChecked(true);
				}
			}
			if ((flags & 262144) != 0)
			{
				boolean checked = this.chart.getAttributes3D().isEnabled();
				ICommand cmd = cc.getCommand(5);
				cmd.setChecked(checked);
				cmd.setEnabled((this.ambient.getPointDescriptor().flags & 8192L) == 0L && this.chart.hasFlag(16));
				// Rotation needs 3D on, chart flag 512 and both point descriptor bits 8192 and
				// 16384 (24576) clear; offsets 56 and 57 also need rotation itself to be on.
				boolean has3DRot = checked && this.chart.hasFlag(512) && (this.ambient.getPointDescriptor().flags & 24576L) == 0L;
				cmd = cc.getCommand(58);
				cmd.setEnabled(has3DRot);
				cmd.setChecked(this.chart.getAttributes3D().isRotated());
				has3DRot = (this.chart.getAttributes3D().isRotated() && has3DRot);
				cc.getCommand(57).setEnabled(has3DRot);
				cc.getCommand(56).setEnabled(has3DRot);
				cmd = cc.getCommand(7);
				cmd.setChecked(this.chart.getAttributes3D().isCluster());
				// Clustering needs 3D on and point descriptor bits 8 and 8388608 clear.
				cmd.setEnabled(checked && (this.ambient.getPointDescriptor().flags & 8388616L) == 0L);
			}
			if ((flags & 327680) != 0)
			{
				ICommand cmd = cc.getCommand(8);
				// Zoom stays disabled while the 3D view is rotated, and otherwise needs point
				// descriptor flag 4096 or 33554432.
				cmd.setEnabled((allowScroll || (this.ambient.getPointDescriptor().flags & 33554432L) != 0L) && !this.chart.getAttributes3D().isRotated());
				cmd.setChecked(this.chart.isZoomed());
			}
			// From here each dynamic menu command is shown according to the chart's matching has
			// test, and display mode 7 is applied on every refresh.
			this.getCommand(29546).setVisible(this.chart.hasViews());
			this.getCommand(29545).setVisible(this.chart.hasDrillDown());
			ICommand cmd = this.getCommand(29603);
			cmd.setVisible(this.chart.hasFilters());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29595);
			cmd.setVisible(this.chart.hasCountableFields());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29585);
			cmd.setVisible(this.chart.hasUncheckedFields());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29544);
			cmd.setVisible(this.chart.hasGroupFields());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29543);
			cmd.setVisible(this.chart.hasUnmappedFields());
			cmd.setDisplayMode(7);
			// Offset 27 is left untouched when there are no series attributes; otherwise it needs
			// at least one series and chart flag 4.
			if (this.chart.getSeriesAttributes() != null)
			{
				this.getCommand(29467).setEnabled(this.chart.getSeriesAttributes().getCount() > 0 && this.chart.hasFlag(4));
			}
			this.getCommand(29542).setEnabled((this.chart.getGlobalAttributes().getGalleryType().getGalleryFlags(this.chart.getGlobalAttributes().getGalleryCode()) & 8192L) == 0L && (this.chart.hasFlag(16) || this.chart.hasFlag(512)));
			cmd = this.getCommand(29601);
			cmd.setVisible(this.chart.hasVisibleFieldsWithData());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29602);
			cmd.setVisible(this.chart.hasVisibleNonImageFields());
			cmd.setDisplayMode(7);
			cmd = this.getCommand(29547);
			cmd.setVisible((this.chart.getDataSource()).isLoaded() || this.chart.getDataAnalysisViews().getCount() > 0);
			cmd.setDisplayMode(7);
			// The action bar refresh comes last, after every state above has been set.
			this.chart.getActionBar().refresh();
		}
	}

	/**
	 * Converts the absolute id to an offset, checks the command when ToolBarCommands reports the
	 * bar open, and returns that same result.
	 */
	public static boolean setDockableChecked(ICommandCollection collection, IDockableBar bar, int id)
	{
		ICommand cmd = collection.getCommand(id - 29440);
		boolean visible = ToolBarCommands.isBarOpen(bar);
		cmd.setChecked(visible);
		return visible;
	}

	/**
	 * Copies the field references, so the copy shares the chart, the ambient and the same
	 * rangeDays array with the source.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
	{
		super._shallowCopyFrom((CommandsUI)_from);
		this.rangeDays = ((CommandsUI)_from).rangeDays;
		this.ambient = ((CommandsUI)_from).ambient;
		this.chart = ((CommandsUI)_from).chart;
		return this;
	}

	/**
	 * Holds the chart and command 29547 for the views menu; CommandRequest calls its fill method
	 * by name.
	 */
	public static final class ViewsMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public Command viewsCommand = null;

		public void InitFillDataAnalysisViewsDelegate_b__7(MenuBuildContext menu)
		{
			// Command 29604 shows only with a default view and 29568 only when any view exists;
			// both are set before populate runs.
			this.chart.getCommandCollection().getItemCommand(29604).setVisible(this.chart.getDataAnalysisViews().getDefaultView() != null);
			this.chart.getCommandCollection().getItemCommand(29568).setVisible(this.chart.getDataAnalysisViews().getCount() > 0);
			// Fixed sub-items of the views command are added first and all of them are made
			// clickable; the view list follows below.
			MenuPopulator.populate(this.chart.getCommandCollection(), this.viewsCommand, menu.getItems(), null, false, null, null);
			IEnumerator items = ((IEnumerable)menu.getItems()).getEnumerator();
			while (items.moveNext())
			{
				((IContextMenuItem)items.getCurrent()).setClickable(true);
			}
			// With views present, a header item is added and then one item per view, carrying the
			// view's index in the views collection.
			if (this.chart.getDataAnalysisViews().getCount() != 0)
			{
				DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
				menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("AvailableViews"), true, -2, extra));
				for (int index = 0; index < this.chart.getDataAnalysisViews().getCount(); index++)
				{
					DataAnalysisView view = (DataAnalysisView)this.chart.getDataAnalysisViews().getItem(index);
					menu.getItems().add(new DataAnalysisViewMenuItem(view, index, extra));
				}
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.ViewsMenuContext)_from);
			this.chart = ((CommandsUI.ViewsMenuContext)_from).chart;
			this.viewsCommand = ((CommandsUI.ViewsMenuContext)_from).viewsCommand;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class SortMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public Command sortCommand = null;

		/**
		 * Builds the sort menu only while the data source is active and leaves it empty otherwise.
		 * Sorted visible fields come first under a header, then a second header, then every
		 * sortable visible field not yet sorted; with no sort fields a single header precedes the
		 * candidates. Each item carries the field's index in the full field collection, not in the
		 * sort list.
		 */
		public void InitFillSortingSubItemsDelegate_b__10(MenuBuildContext menu)
		{
			if (this.chart.getDataSource().isActive())
			{
				DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
				DataFieldCollection fields = this.chart.getDataSource().getDataFields();
				DataFieldCollection sortFields = this.chart.getDataSource().getTransformer().getSortFields();
				if (sortFields.getCount() > 0)
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("SortingBy"), false, -2, extra));
					for (int index = 0; index < sortFields.getCount(); index++)
					{
						DataField field = (DataField)sortFields.getItem(index);
						if (field.isVisible())
						{
							int actualIndex = fields.indexOf(field);
							menu.getItems().add(new SortingFieldControl(field, actualIndex, extra));
						}
					}
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("SortAlsoBy"), true, -3, extra));
				}
				else
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("SortBy"), true, -4, extra));
				}
				for (int index = 0; index < fields.getCount(); index++)
				{
					DataField field = (DataField)fields.getItem(index);
					if (field.canSort() && field.isVisible() && !sortFields.contains(field))
					{
						menu.getItems().add(new SortingFieldControl(field, index, extra));
					}
				}
				// A selected index past the last field, e.g. 5 with only 4 fields, is reset to -1;
				// the other menu builders do the same for their commands.
				if (this.sortCommand.getSelectedItemIndex() > fields.getCount() - 1)
				{
					this.sortCommand.setSelectedItemIndex(-1);
				}
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.SortMenuContext)_from);
			this.chart = ((CommandsUI.SortMenuContext)_from).chart;
			this.sortCommand = ((CommandsUI.SortMenuContext)_from).sortCommand;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class YAxisMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public Command yAxisCommand = null;

		/**
		 * Lists numeric visible fields in two passes: first those that already have a series, then
		 * those without one, leaving out pivot fields while the data source is active. The two
		 * series tests are opposite, so a field appears at most once, and each item carries its
		 * index in the data field collection.
		 */
		public void InitFillYAxisFieldsSubItemsDelegate_b__a(MenuBuildContext menu)
		{
			DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
			DataFieldCollection fields = this.chart.getDataSource().getDataFields();
			for (int index = 0; index < fields.getCount(); index++)
			{
				DataField field = (DataField)fields.getItem(index);
				if (this.chart.findSeriesById(field.getID()) != null && field.isNumeric() && field.isVisible())
				{
					menu.getItems().add(new YAxisDataField(field, index, extra));
				}
			}
			for (int index = 0; index < fields.getCount(); index++)
			{
				DataField field = (DataField)fields.getItem(index);
				if (this.chart.findSeriesById(field.getID()) == null && field.isNumeric() && field.isVisible() && (!this.chart.getDataSource().isActive() || !this.chart.getDataSource().getTransformer().getPivotFields().contains(field)))
				{
					menu.getItems().add(new YAxisDataField(field, index, extra));
				}
			}
			if (this.yAxisCommand.getSelectedItemIndex() > fields.getCount() - 1)
			{
				this.yAxisCommand.setSelectedItemIndex(-1);
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.YAxisMenuContext)_from);
			this.chart = ((CommandsUI.YAxisMenuContext)_from).chart;
			this.yAxisCommand = ((CommandsUI.YAxisMenuContext)_from).yAxisCommand;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class XAxisMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public Command xAxisCommand = null;

		/**
		 * The hit value has to be an AxisScale or an AxisX, or the cast throws. Fields bound to
		 * that axis come first, then unbound fields with usage 1 or 4, where usage 0 is resolved
		 * through DataFieldMappingCollection with 2048. A field bound to another X axis appears in
		 * neither pass, and image fields are never listed.
		 */
		public void InitFillXAxisFieldsSubItemsDelegate_b__d(MenuBuildContext menu)
		{
			DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
			AxisX axis = null;
			if (menu.getHitValue() instanceof AxisScale)
			{
				axis = (AxisX)(((AxisScale)menu.getHitValue()).getAxis());
			}
			else
			{
				axis = (AxisX)menu.getHitValue();
			}
			DataFieldCollection fields = this.chart.getDataSource().getDataFields();
			for (int index = 0; index < fields.getCount(); index++)
			{
				DataField field = (DataField)fields.getItem(index);
				if (field.isVisible() && !(field instanceof ImageDataField) && this.chart.findAxisById(field.getID()) == axis)
				{
					menu.getItems().add(new XAxisDataField(field, index, extra));
				}
			}
			for (int index = 0; index < fields.getCount(); index++)
			{
				DataField field = (DataField)fields.getItem(index);
				int usage = DataFieldUtils.getChartSettings(field).getUsage();
				if (usage == 0)
				{
					usage = DataFieldMappingCollection.resolveUsage(field, 2048);
				}
				if (field.isVisible() && !(field instanceof ImageDataField) && this.chart.findAxisById(field.getID()) == null && (usage == 1 || usage == 4))
				{
					menu.getItems().add(new XAxisDataField(field, index, extra));
				}
			}
			if (this.xAxisCommand.getSelectedItemIndex() > fields.getCount() - 1)
			{
				this.xAxisCommand.setSelectedItemIndex(-1);
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.XAxisMenuContext)_from);
			this.chart = ((CommandsUI.XAxisMenuContext)_from).chart;
			this.xAxisCommand = ((CommandsUI.XAxisMenuContext)_from).xAxisCommand;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class PivotMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public Command groupCommand = null;
		public Command pivotCommand = null;

		/**
		 * Lists visible pivot fields that are neither grouped nor shown as a series, then a
		 * header, then fields that can pivot and are in neither list nor a series. The first
		 * header is added only while the menu is still empty, so it comes before the first listed
		 * pivot field, and whether anything was added picks PivotBy or PivotAlsoBy.
		 */
		public void InitFillPivotingAndGroupingSubItemsDelegate_b__13(MenuBuildContext menu)
		{
			if (this.chart.getDataSource().isActive())
			{
				DataFieldCollection fields = this.chart.getDataSource().getDataFields();
				DataFieldCollection pivotFields = this.chart.getDataSource().getTransformer().getPivotFields();
				DataFieldCollection groupFields = this.chart.getDataSource().getTransformer().getGroupFields();
				DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
				for (int index = 0; index < pivotFields.getCount(); index++)
				{
					DataField field = (DataField)pivotFields.getItem(index);
					if (field.isVisible() && !groupFields.contains(field) && this.chart.findSeriesById(field.getID()) == null)
					{
						if (menu.getItems().getCount() == 0)
						{
							menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("PivotingBy"), false, -2, extra));
						}
						int actualIndex = fields.indexOf(field);
						menu.getItems().add(new PivotingFieldControl(field, actualIndex, extra, true));
					}
				}
				if (menu.getItems().getCount() == 0)
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("PivotBy"), true, -3, extra));
				}
				else
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("PivotAlsoBy"), true, -4, extra));
				}
				for (int index = 0; index < fields.getCount(); index++)
				{
					DataField field = (DataField)fields.getItem(index);
					if (field.canPivot() && field.isVisible() && !pivotFields.contains(field) && !groupFields.contains(field) && this.chart.findSeriesById(field.getID()) == null)
					{
						menu.getItems().add(new PivotingFieldControl(field, index, extra, true));
					}
				}
				if (this.pivotCommand.getSelectedItemIndex() > fields.getCount() - 1)
				{
					this.pivotCommand.setSelectedItemIndex(-1);
				}
			}
		}

		/**
		 * Mirrors the pivot builder for group fields and excludes fields that are also pivots;
		 * series are not checked here, and items are built with false as the last argument instead
		 * of true.
		 */
		public void InitFillPivotingAndGroupingSubItemsDelegate_b__14(MenuBuildContext menu)
		{
			if (this.chart.getDataSource().isActive())
			{
				DataFieldCollection fields = this.chart.getDataSource().getDataFields();
				DataFieldCollection pivotFields = this.chart.getDataSource().getTransformer().getPivotFields();
				DataFieldCollection groupFields = this.chart.getDataSource().getTransformer().getGroupFields();
				DataFieldMenuItem.ChartContext extra = new DataFieldMenuItem.ChartContext(this.chart);
				for (int index = 0; index < groupFields.getCount(); index++)
				{
					DataField field = (DataField)groupFields.getItem(index);
					if (field.isVisible() && !pivotFields.contains(field))
					{
						if (menu.getItems().getCount() == 0)
						{
							menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("GroupingBy"), false, -2, extra));
						}
						int actualIndex = fields.indexOf(field);
						menu.getItems().add(new PivotingFieldControl(field, actualIndex, extra, false));
					}
				}
				if (menu.getItems().getCount() == 0)
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("GroupBy"), true, -3, extra));
				}
				else
				{
					menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("GroupAlsoBy"), true, -4, extra));
				}
				for (int index = 0; index < fields.getCount(); index++)
				{
					DataField field = (DataField)fields.getItem(index);
					if (field.canGroup() && field.isVisible() && !groupFields.contains(field) && !pivotFields.contains(field))
					{
						menu.getItems().add(new PivotingFieldControl(field, index, extra, false));
					}
				}
				if (this.groupCommand.getSelectedItemIndex() > fields.getCount() - 1)
				{
					this.groupCommand.setSelectedItemIndex(-1);
				}
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.PivotMenuContext)_from);
			this.chart = ((CommandsUI.PivotMenuContext)_from).chart;
			this.groupCommand = ((CommandsUI.PivotMenuContext)_from).groupCommand;
			this.pivotCommand = ((CommandsUI.PivotMenuContext)_from).pivotCommand;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * isWhere decides whether this menu edits the transformer's where filters or its having
	 * filters; one class backs both filter commands.
	 */
	public static final class FilteringMenuContext extends com.belnevo.sfxnet.System.Object
	{
		public Chart chart = null;
		public boolean isWhere = false;

		/**
		 * Made fresh on each menu build to carry that menu's condition collection back to the
		 * transformer when the collection raises its event.
		 */
		static final class FilterApplyContext extends com.belnevo.sfxnet.System.Object
		{
			public FilterApplyContext()
			{
			}

			public FilterConditionCollection filterConditions = null;
			public CommandsUI.FilteringMenuContext owner = null;
			public IDataAnalysisTransformer transformer = null;

			/**
			 * Writes the conditions to the where or having filters as the owner's isWhere selects,
			 * then updates the chart with flag set 1064992.
			 */
			public void InitFillFilteringSubItemsDelegate_b__1(com.belnevo.sfxnet.System.Object sender, EventArgs e)
			{
				if (this.owner.isWhere)
				{
					this.transformer.setWhereFilters(this.filterConditions);
				}
				else
				{
					this.transformer.setHavingFilters(this.filterConditions);
				}
				this.owner.chart.updateFlags(1064992);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
			{
				super._shallowCopyFrom((CommandsUI.FilteringMenuContext.FilterApplyContext)_from);
				this.filterConditions = ((CommandsUI.FilteringMenuContext.FilterApplyContext)_from).filterConditions;
				this.owner = ((CommandsUI.FilteringMenuContext.FilterApplyContext)_from).owner;
				this.transformer = ((CommandsUI.FilteringMenuContext.FilterApplyContext)_from).transformer;
				return this;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}


		/**
		 * Builds a condition set for the current fields from the where or having filters. The
		 * apply handler is subscribed only when forFields returns a different object, so edits in
		 * the menu are written back; when it returns the same object no handler is added.
		 */
		public void InitFillFilteringSubItemsDelegate_b__0(MenuBuildContext menu)
		{
			CommandsUI.FilteringMenuContext.FilterApplyContext context = new CommandsUI.FilteringMenuContext.FilterApplyContext();
			context.owner = this;
			DataFieldCollection fields = this.chart.getDataSource().getDataFields();
			context.transformer = this.chart.getDataSource().getTransformer();
			context.filterConditions = FilterConditionCollection.forFields((this.isWhere) ? (context.transformer.getWhereFilters()) : (context.transformer.getHavingFilters()), (IIndexableEnumerable_1)fields);
			if (context.filterConditions != ((this.isWhere) ? (context.transformer.getWhereFilters()) : (context.transformer.getHavingFilters())))
			{
				context.filterConditions.addHandler(new EventHandler(context, "InitFillFilteringSubItemsDelegate_b__1"));
			}
			DataFieldFilter.FilterContext extra = new DataFieldFilter.FilterContext(this.chart, context.filterConditions, this.isWhere);
			List tmpEnabled = new List();
			List tmpDisabled = new List();
			for (int index = 0; index < fields.getCount(); index++)
			{
				DataField field = (DataField)fields.getItem(index);
				// Filterable visible fields are listed; in having mode count fields are left out.
				if (field.canFilter() && field.isVisible() && (this.isWhere || !(field instanceof CountDataField)))
				{
					DataFieldFilter filter = new DataFieldFilter(field, index, extra);
					FieldFiltering condition = context.filterConditions.getFiltering(field);
					// A field counts as filtered when its condition is active or negated and holds
					// at least one condition; filtered fields are shown first under a header and
					// the rest after.
					if ((condition.isActive() || condition.isNegated()) && condition.getConditions().getCount() > 0)
					{
						tmpEnabled.add(filter);
					}
					else
					{
						tmpDisabled.add(filter);
					}
				}
			}
			if (tmpEnabled.getCount() > 0)
			{
				menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("FilteringBy"), false, -2, extra));
				IEnumerator enabled = ((IEnumerable)tmpEnabled).getEnumerator();
				while (enabled.moveNext())
				{
					DataFieldFilter filter = (DataFieldFilter)enabled.getCurrent();
					menu.getItems().add(filter);
				}
				menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("FilterAlsoBy"), true, -3, extra));
			}
			else
			{
				menu.getItems().add(new ContextMenuItem2(Chart.getLocalizedString("FilterBy"), true, -4, extra));
			}
			IEnumerator disabled = ((IEnumerable)tmpDisabled).getEnumerator();
			while (disabled.moveNext())
			{
				DataFieldFilter filter = (DataFieldFilter)disabled.getCurrent();
				menu.getItems().add(filter);
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
		{
			super._shallowCopyFrom((CommandsUI.FilteringMenuContext)_from);
			this.chart = ((CommandsUI.FilteringMenuContext)_from).chart;
			this.isWhere = ((CommandsUI.FilteringMenuContext)_from).isWhere;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Carries sender, event and the running handled flag into the switch overload, which clears
	 * handled for ids it has no case for.
	 */
	public static class SenderCommandState
	{
		public com.belnevo.sfxnet.System.Object sender = null;
		public CommandEventArgs commandEvent = null;
		public boolean handled = false;

		public SenderCommandState(com.belnevo.sfxnet.System.Object sender, CommandEventArgs commandEvent, boolean handled)
		{
			this.sender = sender;
			this.commandEvent = commandEvent;
			this.handled = handled;
		}

		public boolean isHandled()
		{
			return this.handled;
		}
	}

	/**
	 * Lets tryHandleCommand return its result while handing back the handled seed in this object.
	 */
	public static class CommandEventState
	{
		public CommandEventArgs commandEvent = null;
		public boolean handled = false;

		public CommandEventState(CommandEventArgs commandEvent, boolean handled)
		{
			this.commandEvent = commandEvent;
			this.handled = handled;
		}

		public boolean isHandled()
		{
			return this.handled;
		}
	}

	/**
	 * Each call constructs a new PelvoRix_WebForms_8.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
