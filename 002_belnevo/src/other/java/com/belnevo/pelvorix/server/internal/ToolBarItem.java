/*
 * Holds one toolbar entry that refers to a command by id and resolves that id to a command object
 * through its owning toolbar's command collection. The raw id waits in commandId until a toolbar
 * is attached; getCommand, getCommandId, getStoredCommandId and setToolBar call ensureCommand,
 * which retries resolution while no command is held and the id is not -1. load and save persist
 * the id under the single property name CommandId through a PropertyManager, which also receives
 * the reset, apply and layout requests.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IToolBar;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class ToolBarItem extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
	/**
	 * A commandId of -1 means explicitly no command, and ensureCommand skips resolution for it.
	 */
	private ICommand command = null;
	private int commandId = 0;
	public Rectangle bounds = new Rectangle();
	private ToolBar toolBar = null;
	private PropertyManager propertyManager = new PropertyManager();
	static final class ToolBarItemDefaults extends com.belnevo.sfxnet.System.Object
	{
		public static final int NO_COMMAND = 0;

		private ToolBarItemDefaults()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	private static String[] persistNames = null;
	static
	{
		persistNames = new String[]
			{
				"CommandId"
			};
	}

	public ToolBarItem()
	{
		// Registers the single persisted name with index 0, the index readState later passes to
		// shouldRead.
		propertyManager.register( persistNames, new int[]
		{
			0
		} );
	}

	public ToolBarItem( int commandId )
	{
		propertyManager.register( persistNames, new int[]
		{
			0
		} );
		this.commandId = commandId;
	}

	public ToolBarItem( ToolBar toolBar )
	{
		propertyManager.register( persistNames, new int[]
		{
			0
		} );
		this.toolBar = toolBar;
	}

	public ToolBarItem( ToolBar toolBar, int commandId )
	{
		this( toolBar );
		setCommandId( commandId );
	}

	public ICommand getCommand()
	{
		ensureCommand();
		return command;
	}

	public int getCommandId()
	{
		ensureCommand();
		// Reports -1 whenever no command is resolved, including while no toolbar is attached, so
		// the stored raw id is not returned here; a resolved command's own getID is returned
		// instead.
		int id = 0;
		if( command == null )
			id = -1;
		else
			id = command.getID();
		return id;
	}

	public void setCommandId( int commandId )
	{
		// -1 clears both the stored id and any resolved command.
		if( commandId == -1 )
		{
			this.commandId = -1;
			this.command = null;
		}
		else
		{
			if( toolBar == null )
				this.commandId = commandId;
			else
			{
				// resolve the id against the toolbar's command collection
				ICommandCollection collection = ( ( IToolBar )toolBar ).getCommands();
				// On a match, commandId is replaced by the collection index, the command is
				// fetched at that index and the toolbar's container is invalidated; an id not in
				// the collection is kept unresolved so a later ensureCommand can retry it.
				int index = collection.indexOf( commandId );
				if( index != -1 )
				{
					this.commandId = index;
					this.command = collection.get( this.commandId );
					toolBar.getContainer().invalidate();
				}
				else
					this.commandId = commandId;
			}
		}
	}

	/**
	 * Unlike getCommandId, returns the stored field, which after a successful resolution holds the
	 * collection index rather than the id.
	 */
	public int getStoredCommandId()
	{
		ensureCommand();
		return commandId;
	}

	public ToolBar getToolBar()
	{
		return toolBar;
	}

	public void setToolBar( ToolBar value )
	{
		// Attaching a toolbar immediately tries to resolve a pending id against its commands.
		toolBar = value;
		ensureCommand();
	}

	private PropertyManager.PropertyState getLayoutState()
	{
		return null;
	}

	private void readState( IPersistReader pr )
	{
		this.propertyManager.read( pr );
		boolean nonPersistant = ( pr.getStyle() & 2 ) != 0;
		// When style bit 1 is clear, a CommandId that is absent or not to be read falls back to
		// NO_COMMAND, so the id becomes 0.
		boolean noDefaults = ( pr.getStyle() & 1 ) == 0;
		boolean anySet = false;
		if( propertyManager.shouldRead( pr, 0 ) )
		{
			IPersistReader.IntProperty commandIdRef = new IPersistReader.IntProperty( "CommandId", 0 );
			anySet = pr.read( commandIdRef );
			if( anySet )
				setCommandId( commandIdRef.value );
		}
		if( noDefaults && !anySet )
			setCommandId( ToolBarItemDefaults.NO_COMMAND );
	}

	private void ensureCommand()
	{
		// Calling setCommandId with the current id changes nothing while no toolbar is set or the
		// id is not in the collection, which is why this can run on every getter.
		if( command == null )
			if( commandId != -1 )
				setCommandId( commandId );
	}

	private void resetPropertyManager()
	{
		propertyManager.reset();
	}

	private void applyPropertyManager()
	{
		propertyManager.apply();
	}

	private void applyLayout( LayoutArgs args )
	{
		propertyManager.layoutNode( args.node, args.level, args.index );
		args.sizeValid = propertyManager.isSizeValid();
		args.positionValid = propertyManager.isPositionValid();
	}

	private void layoutItem( ChartItem item, int level, int index, boolean sized )
	{
		propertyManager.layoutItem( item, level, index );
	}

	private void writeState( IPersistWriter pw )
	{
		this.propertyManager.write( pw );
		boolean nonPersistant = ( pw.getStyle() & 2 ) != 0;
		// Writes the resolved command's id, or -1 when nothing resolves, not the raw stored field.
		pw.write( "CommandId", getCommandId() );
	}

	public void load( IPersistReader pr )
	{
		readState( pr );
	}

	public void save( IPersistWriter pw )
	{
		writeState( pw );
	}

	public void resetProperties()
	{
		resetPropertyManager();
	}

	public void applyProperties()
	{
		applyPropertyManager();
	}

	static class LayoutArgs
	{
		private LayoutArgs( DataItem node, int level, int index, boolean enabled, boolean sizeValid, boolean positionValid )
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.enabled = enabled;
			this.sizeValid = sizeValid;
			this.positionValid = positionValid;
		}

		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean enabled = false;
		public boolean sizeValid = false;
		public boolean positionValid = false;

		public boolean isSizeValid()
		{
			return sizeValid;
		}

		public boolean isPositionValid()
		{
			return positionValid;
		}
	}

	public void layout( IPropertyManagerContainer.PropertyManagerArgs pma )
	{
		// Results come back through pma: the validity flags set by applyLayout are copied onto it.
		LayoutArgs llArgs = new LayoutArgs( pma.node, pma.level, pma.index, pma.enabled, pma.sizeValid, pma.positionValid );
		applyLayout( llArgs );
		pma.sizeValid = llArgs.sizeValid;
		pma.positionValid = llArgs.positionValid;
	}

	public void arrange( ChartItem item, int level, int index, boolean sized )
	{
		layoutItem( item, level, index, sized );
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super._shallowCopyFrom( ( ToolBarItem )obj );
		// Command and toolbar references are shared with the source, while bounds and property
		// state are copied into this item's own objects.
		this.command = ( ( ToolBarItem )obj ).command;
		this.commandId = ( ( ToolBarItem )obj ).commandId;
		this.bounds.copyFrom( ( ( ToolBarItem )obj ).bounds );
		this.toolBar = ( ( ToolBarItem )obj ).toolBar;
		this.propertyManager.copyFrom( ( ( ToolBarItem )obj ).propertyManager );
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		resetFields();
	}

	public void resetFields()
	{
		// Gives the item fresh bounds and a fresh PropertyManager, discarding any earlier layout
		// and property state.
		this.bounds = new Rectangle();
		this.propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
