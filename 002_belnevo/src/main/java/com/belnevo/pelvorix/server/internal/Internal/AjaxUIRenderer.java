/*
 * Collects registered commands and flattens them into a dictionary of client-side CommandItem
 * records keyed by integer, which is handed to ChartCommandQueue for the page. addCommand records
 * each command in registeredCommands (first ID wins) and returns a CommandRenderer hot spot only
 * for visible commands. renderBefore sends every registered command through
 * CommandRenderer.addCommandItems. renderAfter applies a state-bit predicate, so only matching
 * commands, and matching sub commands with their whole trees, are queued.
 * CommandRenderer.addCommandItem recurses through sub command lists, using getOrCreateItem and
 * resolveItem to choose each item's key, and the pendingParentItem field to place a child in its
 * parent's menu slot. setRenderState captures the page context and, when the initialize script is
 * not yet registered, emits the font list script; renderAfter falls back to the panel's page
 * context if none was captured.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartCommandQueue;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.ButtonBehavior;
import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.Ajax.MenuInfo;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.ISubCommandList;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.server.internal.HotSpotSource;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.ClientScriptManager;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.Page;

/**
 * Per-request state is clientId, renderedCommands and fullRender, set through setCommandState;
 * registeredCommands persists across renders of the same instance.
 */
public class AjaxUIRenderer extends com.belnevo.sfxnet.System.Object implements IUIRenderer {

    /**
     * Wraps one command as a hot spot and command context. Its bounds become a single button
     * behavior, and its addCommandItem methods walk the command and its sub command tree into
     * CommandItem entries.
     */
    public static class CommandRenderer 
        extends com.belnevo.sfxnet.System.Object
        implements IHotSpotWithBehavior, ICommandContext, com.belnevo.server.internal.Internal.IHotSpot {

        /**
         * Mutable in/out record for resolveItem: parentId and childId are inputs, and key and
         * subCommandID are overwritten as results.
         */
        static class CommandLocation {
            public int parentId = 0;
            public int childId = 0;
            public int key = 0;
            public int subCommandID = 0;

            private CommandLocation(int parentId, int childId, int key, int commandID) {
                super();
                this.parentId = parentId;
                this.childId  = childId;
                this.key      = key;
                this.subCommandID = commandID;
            }

            public int getKey() {
                return key;
            }

            public int getSubCommandID() {
                return subCommandID;
            }
        }

        /**
         * Reflective delegate bound to a method taking one ICommand and returning boolean; invoke
         * checks the argument types before calling it.
         */
        public static class CommandPredicate extends MethodDelegate {
            protected CommandPredicate(CommandPredicate a) {
                super(a);
            }

            public CommandPredicate(Object obj, String method) {
                super(obj, method, new Class[]{
                    com.belnevo.server.internal.Internal.ICommand.class
                });
            }

            public CommandPredicate(String className, String methodName) {
                super(className, methodName, new Class[]{
                    com.belnevo.server.internal.Internal.ICommand.class
                });
            }

            public boolean invoke(Object... args) throws com.belnevo.sfxnet.internal.DelegateInvocationException {
                checkArguments(args);
                return invokeAsBoolean(args);
            }

            public com.belnevo.sfxnet.System.Object Clone() {
                return new CommandPredicate(this);
            }
        }

        private static CommandPredicate clickPredicate = null;
        private static CommandPredicate renderPredicate = null;

        private Rectangle bounds = new Rectangle();
        private ICommand command = null;
        private ICommandCollection commands = null;
        private AjaxUIRenderer renderer = null;
        private com.belnevo.server.internal.Internal.IHotSpot parentHotSpot = null;
        /**
         * Set by the parent immediately before each recursive addCommandItem call so the child can
         * reach the parent's CommandItem directly; addCommandItem reads and clears it on entry, so
         * it applies only to the very next call.
         */
        private CommandItem pendingParentItem = null;

        public CommandRenderer(ICommand theCommand, ICommandContext ctx, AjaxUIRenderer parent) {
            command = theCommand;
            commands = theCommand.getCommands();
            // Only a context that is itself a hot spot is kept; with any other context, including
            // null, getHotSpotKey and getHotSpotId return null.
            parentHotSpot = ctx instanceof com.belnevo.server.internal.Internal.IHotSpot ? (com.belnevo.server.internal.Internal.IHotSpot) ctx : null;
            renderer = parent;
        }

        public CommandRenderer(ICommand theCommand, ICommandContext ctx, Rectangle region, AjaxUIRenderer parent) {
            this(theCommand, ctx, parent);
            bounds.copyFrom(region);
        }

        public HotSpotSource getHotSpotSource() {
            return null;
        }

        /**
         * Always yields exactly one behavior, a button covering the renderer's bounds rectangle.
         */
        public AjaxBehavior[] getBehaviors() {
            List behaviors = new List();
            ButtonBehavior buttonBehavior = new ButtonBehavior();
            buttonBehavior.x = bounds.getX();
            buttonBehavior.y = bounds.getY();
            buttonBehavior.width = bounds.getWidth();
            buttonBehavior.height = bounds.getHeight();
            behaviors.add(buttonBehavior);
            return (AjaxBehavior[]) (AjaxBehavior[]) behaviors.toArray();
        }

        public String getHotSpotId() { return getHotSpotKey(); }

        public String getHotSpotKey() {
            return getParentKey();
        }

        public ILink getLink() {
            return null;
        }

        public String getTitle() {
            return command.getText();
        }

        /**
         * Recursive, so a chain of such single-child commands collapses to the first command that
         * breaks the rule: A (0x100, one sub B) to B (0x100, one sub C) to C resolves to C.
         */
        private ICommand resolveCommand(ICommand cmd) {
            ICommand result = null;
            // A style 0x100 command with a single sub command is replaced by that sub command
            if((256 & cmd.getStyle()) != 0 && cmd.getSubCommands().getCount() == 1) {
                result = resolveCommand(cmd.getCommands().getItemICommand(cmd.getSubCommands().getItemInt32(0)));
            } else {
                result = cmd;
            }
            return result;
        }

        /**
         * Starts the walk at this renderer's own command, with no parent, index -1 and an
         * always-true predicate, so the whole tree below it is added.
         */
        public void addCommandItems(Dictionary<Integer, CommandItem> items) {
            addCommandItem(items, null, command.getID(), -1, null, 
                                 new CommandPredicate("com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer$CommandRenderer","CreateJSCommands_b__2"));
        }

        /**
         * Adds or links the item for nID, then, only for a newly created item, builds its menu and
         * recurses into each sub command with i as its slot index. index and the parent's items
         * array are used only when parent is non-null.
         */
        public void addCommandItem(
            Dictionary<Integer, CommandItem> items, 
            ICommand                         parent, 
            int                              nID, 
            int                              index, 
            ISubCommandList                  subCommands, 
            CommandPredicate                 pred) {

            ICommand theCommand = null;
            // Read and cleared before anything else, so an early return on a false predicate
            // cannot leave a stale parent for a later call.
            CommandItem parentItem = pendingParentItem;
            pendingParentItem = null;

            // nID -1 means no command object, so the predicate is not consulted; a false predicate
            // returns before anything is added to items.
            if(nID != -1) {
                theCommand = commands.getItemICommand(nID);
                if(!pred.invoke(theCommand)) {
                    return;
                }
            }

            ICommandCollection cmdCollection = commands;
            int parentId = parent != null ? parent.getID() : -1;
            // Tested on the raw nID before getOrCreateItem inserts its entry; it decides whether
            // this call goes on to build the menu and descend.
            boolean create = !items.containsKey(Integer.valueOf(nID)).mValue;
            CommandItem cmd = getOrCreateItem(items, nID, parentId);
            if(theCommand != null) {
                cmd.setfixedMenuSize(theCommand.getFixedMenuSize());
            }
            if(parent != null) {
                // Prefers the item handed over by the caller and only looks the parent up by
                // parentId when none was set.
                CommandItem field = parentItem != null ? parentItem : items.getItem(parentId);
                // Writes the child's id into its slot in the parent's items array, which the
                // parent sized to its sub command count before recursing, so index stays in range.
                field.getmenuInfo().getitems()[index] = cmd.getid();
                // An existing item is only linked into this parent's menu; returning here keeps a
                // command shared by several menus from being rebuilt or walked again.
                if(!create) {
                    return;
                }
                ICommand cmdParent = null;
                if(nID != -1) {
                    cmdParent = parent.getCommands().getItemICommand(nID);
                    ICommand mc = cmdParent;
                    // Image comes from the entry in the parent's own command collection, not from
                    // theCommand.
                    if(cmdParent.getImageIndex() >= 0) {
                        cmd.setimage(cmdParent.getImage());
                    }
                    cmd.setmenuInfo(new MenuInfo());
                    cmd.getmenuInfo().setshowSubMenu((theCommand != null) && !com.belnevo.sfxnet.System.String.isNullOrEmpty(theCommand.getControlTypeName()) && !theCommand.hasMenuSubItems());
                }
            }
			// Menu data is built only for items this call created, and only when there is a real
			// command.
			if(create && nID != -1) {
				if (nID != -1) {
					ISubCommandList subList = theCommand.getSubCommands();
					cmd.setmenuInfo(new MenuInfo());
					cmd.getmenuInfo().setshowSubMenu((theCommand != null) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(theCommand.getControlTypeName())) && !theCommand.hasMenuSubItems());
					// Text is shown when style bit 0x10 is clear; that choice also decides the
					// column count below.
					cmd.getmenuInfo().setshowText((theCommand.getStyle() & 0x10) == 0);
					// A command without sub commands ends here as a leaf, with menuInfo set but no
					// items array.
					if(subList == null || subList.getCount() == 0) {
						return;
					}
					if(!cmd.getmenuInfo().getshowText()) {
						// Raises an event of type 1 through the collection so listeners can fill
						// in menuSize before columns are chosen.
						CommandEventArgs cr = new CommandEventArgs(nID, -1);
						cr.eventType = 1;
						cmdCollection.raiseEvent(cr);
						if(cr.menuSize.isEmpty()) {
							int itemCount = theCommand.getSubCommands().getCount();
							// With no size given, the menu is laid out as a near-square grid: 9
							// items give sqrt 3 and 3 columns, and 10 items give sqrt 3.16,
							// rounded up to 4.
							int iCols     = (int) MathHelper.ceiling(MathHelper.sqrt(itemCount));
							cmd.getmenuInfo().setcolumnCount(iCols);
						} else {
							// A supplied size sets the column count from its height.
							cmd.getmenuInfo().setcolumnCount(cr.menuSize.getHeight());
						}
					} else {
						// Text menus are always a single column.
						cmd.getmenuInfo().setcolumnCount(1);
					}

					int i = 0;
					// One slot per sub command; each recursive call fills slot i through the
					// parent link.
					cmd.getmenuInfo().setitems(new int[subList.getCount()]);
					com.belnevo.sfxnet.internal.Enumerator iterator = ((com.belnevo.sfxnet.internal.Enumerable) subList).getEnumerator();
					for(; iterator.moveNext().mValue; i++) {
						Object obj;
						int subCmdID = Int32.unbox((com.belnevo.sfxnet.System.Object) iterator.getCurrent());
						obj = commands.getItemICommand(subCmdID);
						int x = 0;
						int id = subCmdID;
						if(obj != null) {
							// Sub commands that resolve to a single inner command are added under
							// that command's ID; IDs with no command pass through unchanged.
							id = resolveCommand((ICommand) obj).getID();
						}
						// Hands this item to the recursive call, which consumes it on entry.
						pendingParentItem = cmd;
						addCommandItem(items, theCommand, id, i, subList, new CommandPredicate("com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer$CommandRenderer","CreateJSCommands_b__4"));
					}
				}
			}
        }

        /**
         * Two renderers are equal when they wrap the same command reference; GetHashCode uses the
         * same command, keeping the pair consistent.
         */
        @Override
        public boolean Equals(com.belnevo.sfxnet.System.Object o) {
            boolean result = false;
            CommandRenderer ctx = o instanceof CommandRenderer ? (CommandRenderer) o : null;
            if(ctx != null) {
                result = ctx.command == command;
            }
            return result;
        }

        /**
         * Accepts every command; passed for the root of addCommandItems.
         */
        public static boolean CreateJSCommands_b__2(com.belnevo.server.internal.Internal.ICommand theCommand) {
            return true;
        }

        /**
         * Accepts every command; passed for each sub command during recursion.
         */
        public static boolean CreateJSCommands_b__4(com.belnevo.server.internal.Internal.ICommand theCommand) {
            return true;
        }

        // Sub command items get negative keys so they never collide with plain command IDs
        private int makeSubKey(int parent, int subCommand) {
            // Example: parent 12 and sub command 3 give -(1200 + 3) = -1203.
            return -(parent * 100 + subCommand);
        }

        /**
         * Chooses the dictionary key and command number for an item from the style bits of the two
         * commands, returning the command whose data should fill a new item, or null for none.
         */
        private ICommand resolveItem(CommandLocation location) {
            ICommand parentCmd = commands.getItemICommand(location.parentId);
            ICommand childCmd  = commands.getItemICommand(location.childId);
            // Both outputs start at -1, so a path that does not set subCommandID leaves it at -1.
            location.key = -1;
            location.subCommandID = -1;
            ICommand rslt = null;
            if(childCmd != null) {
                // Style bit 0x80 on childCmd gives a negative composite key and returns null, so
                // the new item gets an id and command number but no script, text or flags.
                if((128 & childCmd.getStyle()) != 0) {
                    location.key = makeSubKey(location.childId, location.parentId);
                    location.subCommandID = location.childId;
                    return rslt;
                }

                // Style bit 0x08 keeps parentId as the key but records childId as the command
                // number.
                if((8 & childCmd.getStyle()) != 0) {
                    location.key = location.parentId;
                    location.subCommandID = location.childId;
                    return parentCmd;
                }

                // Mask 6 matches when either bit 0x02 or bit 0x04 is set on parentCmd; the
                // collection then reports a result and a sub item.
                if(parentCmd != null && (6 & parentCmd.getStyle()) != 0) {
                    ICommandCollection.SubItemLookup command = new ICommandCollection.SubItemLookup(parentCmd, 0);
                    int result = commands.lookupSubItem(command);
                    int subItem = command.subItem;
                    // A nonzero sub item yields a negative composite key; zero uses the looked-up
                    // result itself as the key.
                    if(subItem != 0) {
                        location.key = makeSubKey(result, subItem);
                        location.subCommandID = result;
                        return parentCmd;
                    } else {
                        location.key = result;
                        return parentCmd;
                    }
                }
            }
            // Fallback when no style rule applies: the item is keyed by parentId.
            location.key = location.parentId;
            return parentCmd;
        }

        /**
         * Returns the item for nID, creating and filling it on first sight. The location is built
         * with nID in parentId and parentId in childId, so in resolveItem parentCmd is this item's
         * own command and childCmd is its parent's.
         */
        private CommandItem getOrCreateItem(Dictionary<Integer, CommandItem> items, int nID, int parentId) {
            CommandLocation location = new CommandLocation(nID, parentId, 0, 0);
            ICommand cmd = resolveItem(location);

            int key = location.key;
            int subCommand = location.subCommandID;
            ICommand ic = cmd;

            CommandItem result = null;
            // Only a new key is filled from the command; an existing entry is returned untouched,
            // so the first call for a key decides its contents.
            if(!items.containsKey(key).mValue) {
                result =  new CommandItem();
                result.setid(key);
                result.setcommand(subCommand);
                items.add(key, result);

                if(ic != null) {
                    result.setscript(ic.getScript());

                    // Chooses 0 when a script is present; otherwise 2 for server-side commands, 1
                    // when style bit 0x2000 is set, and 3 in all other cases.
                    result.setexecutionMethod(com.belnevo.sfxnet.System.String.isNullOrEmpty(ic.getScript()) ?
                                               (ic.isServerSide() ? 2 : (8192 & ic.getStyle()) != 0 ? 1 : 3) : 0);

                    // An item is enabled only when its command is both visible and enabled.
                    result.setenabled(ic.isVisible() && ic.isEnabled());
                    result.setisChecked(ic.getChecked());
                    // Title flag comes from state bit 4.
                    result.setisTitle((ic.getState() & 4) != 0);
                    result.sethasMenuSubItems(ic.hasMenuSubItems());
                    if(ic.getImageIndex() >= 0) {
                        result.setimage(ic.getImage());
                    }
                    result.settext(ic.getText());
                }
            } else {
                result = items.getItem(key);
            }
            return result;
        }

        @Override
        public int GetHashCode() {
            return ((com.belnevo.sfxnet.System.Object) command).GetHashCode();
        }

        /**
         * Renderers created with a null context, as in getCommandItems, renderBefore and
         * renderAfter, always report a null key here.
         */
        private String getParentKey() {
            String result = null;
            result = parentHotSpot != null ? parentHotSpot.getHotSpotId() : null;
            return result;
        }

        public int updateMenu(ICommandContext.MenuUpdate update) { return prepareMenuUpdate(update); }

        /**
         * Clears the title in the passed state and reports the wrapped command's ID.
         */
        public int prepareMenuUpdate(ICommandContext.MenuUpdate state) {
            state.title = "";
            return command.getID();
        }

        public void executeCommand(ICommandContext.CommandEvent e) { handleCommandEvent(e); }

        public void handleCommandEvent(ICommandContext.CommandEvent eventArgs) {
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom((CommandRenderer)value);
            bounds.copyFrom(((CommandRenderer)value).bounds);
            command = ((CommandRenderer)value).command;
            commands = ((CommandRenderer)value).commands;
            renderer = ((CommandRenderer)value).renderer;
            parentHotSpot = ((CommandRenderer)value).parentHotSpot;
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initializeBounds();
        }

        public void initializeBounds() {
            bounds = new Rectangle();
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Set by setCommandState and read through getClientId.
     */
    private String clientId                               = null;
    /**
     * Emptied on every setCommandState call.
     */
    private Dictionary<Integer, ICommand> renderedCommands = null;

    public static final String COMMANDS_KEY              = "cfx_commands";


    private static CommandRenderer.CommandPredicate predicateCache = null;
    private ICommandCollection commands            = null;
    /**
     * True only when setRenderState found the InitializeCommands script already registered;
     * isEnabled reports it.
     */
    private boolean commandsInitialized           = false;

    /**
     * Commands keyed by ID; a later command with an existing ID is ignored.
     */
    private Dictionary<Integer, ICommand> registeredCommands = null;
    /**
     * Once true it stays true, because setCommandState only ORs into it.
     */
    private boolean fullRender                            = false;
    private Page pageContext                  = null;

    public AjaxUIRenderer(ICommandCollection col) {
        this(col, false);
    }

    public AjaxUIRenderer(ICommandCollection col, boolean render) {
        commands         = col;
        registeredCommands     = new Dictionary<Integer, ICommand>();
        setRenderedCommands(new Dictionary<Integer, ICommand>());
        fullRender = render;
    }

    public boolean isEnabled() {
        return commandsInitialized;
    }

    public ClientScriptManager getHostContext() {
        return pageContext.getScriptManager();
    }

    public String getClientId() {
        return clientId;
    }

    private void setClientId(String id) {
        clientId = id;
    }

    public Dictionary<Integer, ICommand> getRenderedCommands() {
        return renderedCommands;
    }

    private void setRenderedCommands(Dictionary<Integer, ICommand> rendered) {
        renderedCommands = rendered;
    }

    /**
     * Inserts the command under its ID when that ID is absent; duplicates leave the dictionary
     * unchanged.
     */
    public void removeCommand(ICommand cmd) {
        if(!registeredCommands.containsKey(cmd.getID()).mValue) {
            registeredCommands.add(cmd.getID(), cmd);
        }
    }

    /**
     * Registers the command whether or not it is visible, but returns null for an invisible one,
     * so callers must allow a null context.
     */
    public ICommandContext addCommand(ICommand cmd, ICommandContext parent, Rectangle region) {
        
        removeCommand(cmd);
        
        CommandRenderer result = null;
        
        if(cmd.isVisible()) {
            result = new CommandRenderer(cmd, parent, region.copy(), this);
        }

        return result;
    }

    /**
     * A non-page request sets fullRender, and a later page request cannot clear it.
     */
    public void setCommandState(String clientId, boolean pageRequest) {
        setClientId(clientId);
        fullRender = (!pageRequest) || fullRender;
        getRenderedCommands().Clear();
    }

    public void renderCommands(HtmlTextWriter writer) {}

    /**
     * Builds a fresh dictionary from all registered commands on each call, the same way
     * renderBefore does but without queueing it.
     */
    public Dictionary<Integer, CommandItem> getCommandItems() {
        Dictionary<Integer,CommandItem> items = new Dictionary<Integer,CommandItem>();
        IEnumerator iterator = IEnumerator.fromEnumerator(registeredCommands.getValues().getEnumerator());
        for(; iterator.moveNext();) {
            CommandRenderer cr = new CommandRenderer((ICommand) iterator.getGenericCurrent(), null, this);
            cr.addCommandItems(items);
        }
        return items;
    }

    public void setRenderState(ClientPanel panel) {
        pageContext = panel.getPageContext();
        // commandsInitialized is assigned only when a page context exists; the font script is
        // registered only when the InitializeCommands script is not yet registered.
        if(pageContext != null && (commandsInitialized = getHostContext().isScriptRegistered(Type.fromClass(com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer.class), "InitializeCommands"))==false) {
            registerFontScripts(panel);
        }
    }

    /**
     * Queues the items for every registered command before the panel renders; the writer is not
     * used.
     */
    public void renderBefore(ClientPanel panel, HtmlTextWriter writer) {

        IEnumerator iterator;
        Dictionary<Integer,CommandItem> items = new Dictionary<Integer,CommandItem>();
        iterator = IEnumerator.fromEnumerator(registeredCommands.getValues().getEnumerator());
        for(; iterator.moveNext();) {
            CommandRenderer cr = new CommandRenderer((ICommand) iterator.getGenericCurrent(), null, this);
            cr.addCommandItems(items);
        }

        ChartCommandQueue.addCommands(panel.getPageContext(), items.getValues());
    }

    /**
     * Queues only commands, and sub commands, whose state matches the predicate, using a fresh
     * dictionary each time.
     */
    public void renderAfter(ClientPanel panel, HtmlTextWriter writer) {

        if(pageContext == null) {
            pageContext = panel.getPageContext();
        }

        // Without a page context nothing is queued.
        if(pageContext == null) {
            return;
        }

        Dictionary<Integer,CommandItem> items = new Dictionary<Integer,CommandItem>();
        CommandRenderer.CommandPredicate pred = new CommandRenderer.CommandPredicate("com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer", "RenderDirtyCommandList_b__0");
        IEnumerator iterator = IEnumerator.fromEnumerator(registeredCommands.getValues().getEnumerator());
        while(iterator.moveNext())  {
            ICommand cmd = (ICommand) iterator.getGenericCurrent();
            CommandRenderer cr = new CommandRenderer(cmd, null, this);
            // The top-level command is filtered by the state-bit predicate, but its sub commands
            // are still checked one by one below even when the parent is skipped.
            cr.addCommandItem(items, null, cmd.getID(), -1, null, pred);
            if(cmd.getSubCommands() != null) {
                com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) cmd.getSubCommands()).getEnumerator();
                for(; enumerator.moveNext().mValue;) {
                    int subCmdID = Int32.unbox((com.belnevo.sfxnet.System.Object) enumerator.getCurrent());
                    ICommand subCmd = cmd.getCommands().getItemICommand(subCmdID);
                    // A matching sub command is added with always-true predicates, so its entire
                    // subtree follows it.
                    if(subCmd != null && RenderDirtyCommandList_b__0(subCmd)) {
                        cr = new CommandRenderer(subCmd, null, this);
                        cr.addCommandItems(items);
                    }
                }
            }
        }
        ChartCommandQueue.addCommands(panel.getPageContext(), items.getValues());
    }

    // Matches commands whose state carries the dirty flag (0x80)
    public static boolean RenderDirtyCommandList_b__0(ICommand theCommand) {
        return (128 & theCommand.getState()) != 0;
    }

    /**
     * Builds a script that fills a client font name array and a font dialog URL, then registers it
     * as a startup script on the panel's page.
     */
    private void registerFontScripts(ClientPanel panel) {
        ScriptBuilder js = new ScriptBuilder();
        js.append("Data.Ajax.Globals.fontNameArray=[");

        try
        {
            FontFamily fontNames[] = FontFamily.getFamilies();
            for(int i = 0; i < fontNames.length; i++) {
                FontFamily thefont = fontNames[i];
                // A family is listed only when both style 7 and style 0 are available for it.
                if(thefont.isStyleAvailable(7) && thefont.isStyleAvailable(0)) {
                    js.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "\"{0}\",", new com.belnevo.sfxnet.System.Object[]  { thefont.getName() } ));
                }
            }
        } catch (InvalidResourceException ex) {
            // If listing fails, Arial is appended after any names already added, so the array is
            // never left without a fallback entry.
            js.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "\"{0}\",", new com.belnevo.sfxnet.System.Object[] {
                com.belnevo.sfxnet.System.String.wrap("Arial")
            }));
        }

        // drop the trailing comma
        js.setLength(js.getLength() - 1);
        js.append("];\n");
        js.append("Data.Ajax.Globals.fontDialogUrl='");
        // Relies on pageContext being set, which setRenderState checks before calling this method.
        js.append(pageContext.getScriptManager().
               getWebResourceUrl(Type.fromClass(WebResourceManager.class), "Ajax.FontDialog.htm"));
        js.append("';\n");
        
        // Registered under the key IntializeFontDialog, spelled as it stands; registering the same
        // key again on the page is keyed to the same entry.
        panel.getPage().getClientScript().registerStartupScript(Type.fromClass(AjaxUIRenderer.class), "IntializeFontDialog", js.ToString(), true);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom((AjaxUIRenderer)value);
        clientId = ((AjaxUIRenderer)value).clientId;
        renderedCommands = ((AjaxUIRenderer)value).renderedCommands;
        commands = ((AjaxUIRenderer)value).commands;
        commandsInitialized = ((AjaxUIRenderer)value).commandsInitialized;
        registeredCommands = ((AjaxUIRenderer)value).registeredCommands;
        fullRender = ((AjaxUIRenderer)value).fullRender;
        pageContext = ((AjaxUIRenderer)value).pageContext;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }


}
