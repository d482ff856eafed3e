package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandStyles;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.SubCommandCollection;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.ToolBarItem;
import com.belnevo.pelvorix.server.internal.CommandTable;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.CommandEventArgs;
import com.belnevo.pelvorix.server.internal.CommandBase;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.UpdatableToolBar;
import com.belnevo.pelvorix.server.internal.CommandEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.Layout;
import com.belnevo.sfxnet.internal.ResourceManager;

public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{
	private static class CommandArgs
	{
		public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
		public GalleryOptions context = null;
		public com.belnevo.sfxnet.System.String label = null;

		public com.belnevo.sfxnet.System.String[] labels = null;

		private CommandArgs(com.belnevo.sfxnet.System.Boolean enabled, GalleryOptions context,
			com.belnevo.sfxnet.System.String label, com.belnevo.sfxnet.System.String[] labels)
		{
			this.enabled.assign(enabled);
			this.context = context;
			this.label = label;
			this.labels = labels;
		}
	}

	private Map map						= null;
	
	private MapElementCollection elements			= null;
	private MapElement selectedElement	= null;

	private Int32 maxDetailLevel		= new Int32(0);

	private com.belnevo.sfxnet.System.Boolean zoomed			= new com.belnevo.sfxnet.System.Boolean(false);
	private Offset borderStyle		= new Offset();
	private com.belnevo.sfxnet.System.Double scaleY			= new com.belnevo.sfxnet.System.Double(0.0);

	// TO SAVE STATE CHANGES
	private Offset defaultState						= new Offset();

	// TOUCH AND MOUSE BUTTONS
	private MapButton horizontalBars	= null;
	private MapButton rightBuffer		= null;

	private MapScrollHandler currentLayer = null;
	private MapScrollHandler detailLayer = null;

	private com.belnevo.sfxnet.System.Boolean enabledFlag						= new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean drillDownPending				= new com.belnevo.sfxnet.System.Boolean(false);

	private com.belnevo.sfxnet.System.String selectedName							= null;
	private Stack drillDownStack						= null;

	private com.belnevo.sfxnet.System.Boolean dirty			= new com.belnevo.sfxnet.System.Boolean(false);

	private CommandCollection commands	= null;
	private Int32 commandBase				= new Int32(0);
	private Layout currentLayout		= null;

	private static final Int32 commandCount = new Int32(7);
	// indexed by command id minus commandBase
	private Command[] backupCommands = null;

	private static com.belnevo.sfxnet.System.String qualifyName(com.belnevo.sfxnet.System.String name)
	{
		// For example, "StringTable" becomes the namespace of Map followed by ".StringTable".
		return com.belnevo.sfxnet.System.String.concat(Type.typeOf(Map.class).getNamespace(),
			new com.belnevo.sfxnet.System.String("."), name);
	}
	
	private static ResourceManager createLoader(com.belnevo.sfxnet.System.String name, Type assemblyType)
	{
		return new ResourceManager(qualifyName(name), Assembly.getExecutingAssembly(), assemblyType);
	}

	private Layout loadResource(com.belnevo.sfxnet.System.String key, Type assemblyType)
	{
		return createLoader(key, assemblyType).getResourceSet(getDefaultCulture(),
			new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
	}

	// loads the string table on first use
	private void ensureStringTable()
	{
		// The table is loaded once and reused for every later lookup.
		if(Layout.opEquality(currentLayout, (Layout) null).mValue)
		{
			currentLayout = loadResource(new com.belnevo.sfxnet.System.String("StringTable"), (Type) null);
		}
	}

	public com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String key)
	{
		// On first use the string table is loaded with the default culture.
		if(Layout.opEquality(currentLayout, (Layout) null).mValue)
		{
			ensureStringTable();
		}

		return currentLayout.getString(key);
	}

	private Layout imageTable = null;
	private Bitmap loadImage(com.belnevo.sfxnet.System.String resourceName)
	{
		// Images are loaded once with the invariant culture, so they do not vary by language.
		if(Layout.opEquality(imageTable, (Layout) null).mValue)
		{
			ResourceManager loader = createLoader(new com.belnevo.sfxnet.System.String("Images"), (Type) null);

			imageTable = loader.getResourceSet(CultureInfo.getInvariantCulture(),
				new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
		}

		return (Bitmap)imageTable.getObject(resourceName);
	}

	// -1 while no command ids are reserved
	public Int32 applyRepaintFlags(MapCommandId.Underlying value)
	{
		// For example, a commandBase of 500 and a value of 3 give 503.
		Int32 shift = new Int32(0);
		if(Int32.opEquality(commandBase, new Int32(0)).mValue)
		{
			return Int32.opUnaryNegation(new Int32(1));
		}
		else
		{
			shift = Int32.opAddition(commandBase, MapCommandId.Underlying.toInt32(value));
		}

		return shift;
	}

	private Command createFromSpec(CommandInfo info)
	{
		info.flag = new com.belnevo.sfxnet.System.Boolean(true);
		
		// The extended info carries the same id, text, style, image index and visibility, with
		// enabled set to true.
		ExtendedCommandInfo extendedInfo = new ExtendedCommandInfo(info.item, info.flag, info.index, info.text, info.style,
		info.order, info.visible, new com.belnevo.sfxnet.System.Boolean(true));
		Command extended = findOrCreateCommand(extendedInfo);

		// The creation result is copied back so callers read it from info.flag.
		info.flag.assign(extendedInfo.flag);
		return extended;
	}

	// flag is set when the command had to be created
	private Command findOrCreateCommand(ExtendedCommandInfo info)
	{
		// On return, flag is true only when no command with this id was found and a new one was
		// made.
		info.flag = new com.belnevo.sfxnet.System.Boolean(false);

		Command extended = null;
		for(Command command : backupCommands)
		{
			if(Command.opInequality(command, (Command) null).mValue)
			{
				if(Int32.opEquality(command.getCommandId(), info.index).mValue)
				{
					extended = command;
					break;
				}
			}
		}
		if(Command.opEquality(extended, (Command) null).mValue)
		{
			info.flag = new com.belnevo.sfxnet.System.Boolean(true);

			extended = new Command(info.index.copy());
			extended.setText(info.text);
			extended.setStyle(info.style);
			extended.setImageIndex(info.order);
			extended.setVisible(info.visible);
			extended.setEnabled(info.selected);
			// The slot is the id minus commandBase, so ids commandBase..commandBase+6 map to slots
			// 0..6 of the commandCount block.
			backupCommands[Int32.opSubtraction(info.index, commandBase).mValue] = extended;
		}
	    // The command is added to the collection whether it was found in backupCommands or newly
	    // created.
	    commands.Add(extended);
		return extended;
	}

	public com.belnevo.sfxnet.System.Boolean initCommands(CommandCollection commandCollection)
	{
		// Commands are set up only for a non-null collection, and only while the map is null or
		// not active.
		if(!CommandCollection.opEquality(commandCollection, (CommandCollection) null).mValue
			&& !new com.belnevo.sfxnet.System.Boolean(Map.opInequality(map, (Map) null).mValue && map.isActive().mValue).mValue)
		{
			CommandTable commandTable = commandCollection;
			// The prior update state is restored at the end, so nested beginUpdate/endUpdate pairs
			// stay balanced.
			com.belnevo.sfxnet.System.Boolean previousState = commandTable.beginUpdate().copy();

			// reserve a block of command ids; the map commands are offsets into it
			commandBase.assign(commandTable.reserveIds(commandCount.copy()));

			this.commands = commandCollection;

			// Each createFromSpec call reports through commandInfo.flag whether the command was
			// newly created. Only the last value, for the group command, decides the group's sub
			// commands.
			com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);

			CommandInfo commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(1)),
			localize(new com.belnevo.sfxnet.System.String("drill_down")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(2)),
			localize(new com.belnevo.sfxnet.System.String("cancel_drill_down")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			// Id layout relative to commandBase: +0 zoom, +1 drill down, +2 cancel drill down, +3
			// detail level, +4 less detail, +5 more detail, +6 group. Every lookup, removal and
			// handler in this class depends on these offsets.
			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(0)),
			localize(new com.belnevo.sfxnet.System.String("zoom")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(3)),
			localize(new com.belnevo.sfxnet.System.String("det_level")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			Command customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);
			Command detLevelCommand = customCommand;

			Int32 imageIndex = this.commands.addImage(loadImage(new com.belnevo.sfxnet.System.String("res.cfxmapsup_vs.png"))).copy();
			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(4)),
			localize(new com.belnevo.sfxnet.System.String("less_det")),
			CommandStyles.None.mUnderlyingValue,
			imageIndex,
			new com.belnevo.sfxnet.System.Boolean(false));
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			CommandBase lessDetCommand = customCommand;

			imageIndex.assign(this.commands.addImage(loadImage(new com.belnevo.sfxnet.System.String("res.cfxmapsdown_vs.png"))));
			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(5)),
			localize(new com.belnevo.sfxnet.System.String("more_det")),
			CommandStyles.None.mUnderlyingValue,
			imageIndex,
			new com.belnevo.sfxnet.System.Boolean(false));
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			CommandBase moreDetCommand = customCommand;

			// The image key matches the image resource name without its "res." prefix and ".png"
			// extension. Map's type is given as the type to resolve it against.
			lessDetCommand.setImageKey(new com.belnevo.sfxnet.System.String("cfxmapsup_vs"));
			lessDetCommand.setImageType(Type.typeOf(Map.class));

			moreDetCommand.setImageKey(new com.belnevo.sfxnet.System.String("cfxmapsdown_vs"));
			moreDetCommand.setImageType(Type.typeOf(Map.class));

			// less/more detail become sub commands of the detail level command
			if(Command.opInequality(detLevelCommand, (Command) null).mValue && flag.mValue)
			{
				detLevelCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(4)).copy());
				detLevelCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(5)).copy());
			}

			// group command holding the map commands
			commandInfo = new CommandInfo(commandTable,flag,
				Int32.opAddition(commandBase, new Int32(6)),
				null,
				CommandStyles.None.mUnderlyingValue,
				Int32.opUnaryNegation(new Int32(1)),
				new com.belnevo.sfxnet.System.Boolean(false));
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			Command groupCommand = customCommand;
			// The -1 entries act as separators between groups of sub commands, as on the toolbar.
			if(Command.opInequality(groupCommand, (Command) null).mValue && flag.mValue)
			{
				groupCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(1)).copy());
				groupCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(2)).copy());
				groupCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(0)).copy());
				groupCommand.getSubCommands().Add(Int32.opUnaryNegation(new Int32(1)).copy());
				groupCommand.getSubCommands().Add(Int32.opAddition(commandBase, new Int32(3)).copy());
				groupCommand.getSubCommands().Add(Int32.opUnaryNegation(new Int32(1)).copy());

				groupCommand.getSubCommands().Add(new Int32(29466));
				groupCommand.getSubCommands().Add(new Int32(29465));
				groupCommand.getSubCommands().Add(new Int32(29468));
				groupCommand.getSubCommands().Add(new Int32(29469));
			}

			commandTable.endUpdate(previousState);
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	private void removeCommand(SubCommandCollection commands, Command command)
	{
		// Nothing happens for a null command or for an id not in the collection.
		if(Command.opEquality(command, (Command) null).mValue)
		{
			return;
		}

		Int32 item = commands.indexOf(command.getCommandId().copy()).copy();
		if(Int32.opEquality(item, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			return;
		}
		commands.removeAt(item.copy());
	}

	private void resetCommands()
	{
		// Nothing is removed while no collection was ever set or while the map is active.
		if(CommandCollection.opEquality(this.commands, (CommandCollection) null).mValue || map.isActive().mValue)
		{
			return;
		}
		else
		{
			CommandTable commandTable = this.commands;
			commandTable.beginUpdate().copy();
			commandTable.remove(Int32.opAddition(commandBase, new Int32(1)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(2)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(3)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(4)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(5)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(0)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(6)).copy());
			commandTable.endUpdate(new com.belnevo.sfxnet.System.Boolean(false));
			// After the reset applyRepaintFlags returns -1 until initCommands reserves ids again.
			commandBase = new Int32(0);
		}
	}

	private com.belnevo.sfxnet.System.Boolean removeToolBarItems()
	{
		ToolBar bar = map.getChart().getToolBar();
		com.belnevo.sfxnet.System.Boolean previousState = ((UpdatableToolBar) bar).beginUpdate().copy();

		Int32 drillLess = Int32.opUnaryNegation(new Int32(1)).copy();
		Int32 drillMore = Int32.opUnaryNegation(new Int32(1)).copy();

		// The count is read once, before any removal, so the scan covers the bar as it was at
		// entry.
		Int32 itemCount = bar.getCount().copy();
		for(Int32 itemIndex = new Int32(0); Int32.opLessThan(itemIndex, itemCount).mValue; Int32.increment(itemIndex))
		{
			if(Int32.opEquality(bar.getItemToolBarItem(itemIndex.copy()).getCommandId(),
				Int32.opAddition(commandBase, new Int32(4))).mValue)
			{
				drillLess.assign(itemIndex);
			}

			if(Int32.opEquality(bar.getItemToolBarItem(itemIndex.copy()).getCommandId(),
				Int32.opAddition(commandBase, new Int32(5))).mValue)
			{
				drillMore.assign(itemIndex);
			}

			// The scan stops as soon as both buttons are found.
			if(Int32.opInequality(drillMore, Int32.opUnaryNegation(new Int32(1))).mValue
				&& Int32.opInequality(drillLess, Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				break;
			}
		}

		// An index of 0 is treated the same as not found, so a button at position 0 stays.
		if(Int32.opGreaterThan(drillMore, new Int32(0)).mValue)
		{
			bar.removeAt(drillMore.copy());

			// items after the removed one shift left
			if(Int32.opLessThan(drillMore, drillLess).mValue)
			{
				Int32.preDecrement(drillLess);
			}
		}

		if(Int32.opGreaterThan(drillLess, new Int32(0)).mValue)
		{
			// also remove the separator in front of the button
			if(Int32.opEquality(bar.getItemToolBarItem(Int32.opSubtraction(drillLess, new Int32(1)).copy()).getCommandId(),
				Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				// preDecrement removes the separator at k-1 and leaves drillLess pointing at k-1,
				// which is where the less button lands after the shift.
				bar.removeAt(Int32.preDecrement(drillLess).copy());
			}

			bar.removeAt(drillLess.copy());
		}

		((UpdatableToolBar) bar).endUpdate(previousState);
		// Returns the update state the bar had before this call.
		return previousState;
	}

	private void addToolBarItems()
	{
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(Chart.opEquality(map.getChart(), (Chart) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			// The handler is registered only when the map and chart exist and the map is not
			// active. removeDetailItem unregisters it under the same conditions.
			map.getChart().addInternalCommandHandler(new CommandEventHandler(this,
				new com.belnevo.sfxnet.System.String("OnInternalCommand")));
		}

		ToolBar holder = map.getChart().getToolBar();
		UpdatableToolBar innerHolder = holder instanceof UpdatableToolBar ? (UpdatableToolBar) holder : null;

		com.belnevo.sfxnet.System.Boolean previousState = innerHolder.beginUpdate().copy();
		
		// Items are inserted only when the bar was not already in an update. The handler above is
		// registered regardless.
		if(com.belnevo.sfxnet.System.Boolean.not(previousState).mValue)
		{
			ToolBar toolBar = map.getChart().getToolBar();

			// append a separator followed by the less/more detail buttons
			Int32 itemId = toolBar.getCount().copy();
			toolBar.insert(itemId.copy(), new ToolBarItem(Int32.opUnaryNegation(new Int32(1)).copy()));
			toolBar.insert(Int32.opAddition(itemId, new Int32(1)).copy(), new ToolBarItem(Int32.opAddition(commandBase, new Int32(4)).copy()));
			toolBar.insert(Int32.opAddition(itemId, new Int32(2)).copy(), new ToolBarItem(Int32.opAddition(commandBase, new Int32(5)).copy()));

			innerHolder.endUpdate(previousState);

			// Runs after endUpdate so the new buttons exist before their enabled state is set.
			syncCommandState();
		}
	}

	public void OnInternalCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args)
	{
		if(Int32.opEquality(args.getCommandId(), Int32.opAddition(commandBase, new Int32(4))).mValue)
		{
			decrementIndex();
		}
		else if(Int32.opEquality(args.getCommandId(), Int32.opAddition(commandBase, new Int32(5))).mValue)
		{
			incrementIndex();
		}
		else if(Int32.opEquality(args.getCommandId(), new Int32(29554)).mValue)
		{
			zoomed = new com.belnevo.sfxnet.System.Boolean(false);
		}
		else if(Int32.opEquality(args.getCommandId(), new Int32(29448)).mValue)
		{
			// The reset applies only once the chart reports ready. A pending drill down keeps the
			// saved border state and selection handling instead of returning to the unzoomed
			// default.
			if(map.getChart().isReady().mValue)
			{
				elements.reset();

				selectedElement = null;
				if(com.belnevo.sfxnet.System.Boolean.not(drillDownPending).mValue)
				{
					zoomed = new com.belnevo.sfxnet.System.Boolean(false);
					// The vertical scale returns to 1.0 together with the zoom flag.
					scaleY = new com.belnevo.sfxnet.System.Double(1.0);

					borderStyle.assign(Offset.Empty);
				}
				else
				{
					borderStyle.assign(defaultState);

					resetSelectionState();
				}
			}
		}
	}

	// enables the less/more detail commands while there is a detail level
	private void syncCommandState()
	{
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			CommandTable commandTable =
				this.commands instanceof CommandTable ? this.commands : null;
			if(com.belnevo.sfxnet.System.Object.opInequality(commandTable, (CommandTable) null).mValue)
			{
				Command asCommand = null;
				Int32 commandIndex = commandTable.indexOf(Int32.opAddition(commandBase, new Int32(4)).copy()).copy();
				if(Int32.opGreaterThanOrEqual(commandIndex, new Int32(0)).mValue)
				{
					asCommand = commandTable.getItem(commandIndex.copy());
					if(Command.opInequality(asCommand, (Command) null).mValue)
					{
						// Enabled only while maxDetailLevel is greater than zero. A command
						// missing from the table (indexOf below 0) is skipped.
						asCommand.setEnabled(Int32.opGreaterThan(maxDetailLevel, new Int32(0)));
					}
				}

				commandIndex.assign(commandTable.indexOf(Int32.opAddition(commandBase, new Int32(5)).copy()));
				if(Int32.opGreaterThanOrEqual(commandIndex, new Int32(0)).mValue)
				{
					asCommand = commandTable.getItem(commandIndex.copy());
					if(Command.opInequality(asCommand, (Command) null).mValue)
					{
						asCommand.setEnabled(Int32.opGreaterThan(maxDetailLevel, new Int32(0)));
					}
				}
			}
		}
	}

	// without detail levels drilling is disabled
	private void updateDrillState()
	{
		// Only a max detail level of 0 changes anything. The commands at getRenderOrder() plus 1
		// and plus 2 are disabled, and ids not present in the table are skipped.
		if(Int32.opEquality(maxDetailLevel, new Int32(0)).mValue)
		{
			CommandTable commands = map.getChart().getCommands();
			Command commandType = null;
			Int32 index = commands.indexOf(Int32.opAddition(getRenderOrder(), new Int32(1)).copy()).copy();
			if(Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue)
			{
				commands.getItem(index.copy()).setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
			}
			index.assign(commands.indexOf(Int32.opAddition(getRenderOrder(), new Int32(2)).copy()));
			if(Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue)
			{
				commandType = commands.getItem(index.copy());
				if(Command.opInequality(commandType, (Command) null).mValue)
				{
					commandType.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
				}
			}
		}
	}

	private void removeDetailItem()
	{
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(Chart.opEquality(map.getChart(), (Chart) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			map.getChart().removeInternalCommandHandler(new CommandEventHandler(this,
				new com.belnevo.sfxnet.System.String("OnInternalCommand")));
		}

		ToolBar holder = map.getChart().getToolBar();
		com.belnevo.sfxnet.System.Boolean previousState = ((UpdatableToolBar) holder).beginUpdate().copy();
		
		Int32 drillLess = Int32.opUnaryNegation(new Int32(1)).copy();

		Int32 total = holder.getCount().copy();
		for(Int32 index = new Int32(0); Int32.opLessThan(index, total).mValue; Int32.increment(index))
		{
			if(Int32.opEquality(holder.getItemToolBarItem(index.copy()).getCommandId(),
				Int32.opAddition(commandBase, new Int32(4))).mValue)
			{
				drillLess.assign(index);
				break;
			}
		}

		// removes the separator, the less and the more detail buttons
		if(Int32.opGreaterThan(drillLess, new Int32(0)).mValue)
		{
			if(Int32.opEquality(holder.getItemToolBarItem(Int32.opSubtraction(drillLess, new Int32(1)).copy()).getCommandId(),
				Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				// With the separator present, postDecrement removes the less button at its old
				// index k and leaves drillLess at k-1. The separator now sits at k-1 and the more
				// button at k, so the next two removals at k-1 take both. Without the separator,
				// the less button goes at k, the more button shifts onto k, and both removals take
				// it and what follows.
				holder.removeAt(Int32.postDecrement(drillLess).copy());
			}

			holder.removeAt(drillLess.copy());
			holder.removeAt(drillLess.copy());
		}

		((UpdatableToolBar) holder).endUpdate(previousState);
	}

}
