/*
 * Builds the client-side markup and script strings for one command's toolbar icon and its
 * drop-down menus. createLink produces the icon's click and hover handlers. renderHoverIcon writes
 * the hover div and then calls renderMenu, which writes a table of items and renders nested menus
 * through fresh renderers. Each item's click handler comes from buildMenuScript, which picks a
 * script call from whether the target has sub-items, where it was opened from and how deep it is
 * nested. Child renderers share the owner id, parent control, image resolver and command list, and
 * that shared list keeps any menu from being written twice.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ll;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Acts as a chart element with fixed answers for hit type, tag, priority and hit testing. Its real
 * work is in getString, createLink and the render methods.
 */
public class CommandMenuRenderer extends com.belnevo.sfxnet.System.Object implements ChartElement3
{
    /**
     * The command being rendered. Equality, hash code and every script and markup value are
     * derived from it.
     */
    private IChartCommandState command = (IChartCommandState) null;
    /**
     * Menu host taken from the command's style at construction. resolveIconPath uses it to look up
     * item commands by id.
     */
    private MenuHost visitedMenus = (MenuHost) null;
    /**
     * Icon bounds that are passed as x, y, width and height into the toolbar and hover scripts. An
     * empty value selects the absolute-position toolbar script instead.
     */
    private com.belnevo.sfxnet.internal.Bounds iconStyle = new com.belnevo.sfxnet.internal.Bounds();
    private com.belnevo.sfxnet.System.String ownerId = (com.belnevo.sfxnet.System.String) null;
    /**
     * When null, leaf items send a plain SFX_SendCommand. Otherwise they send
     * SFX_SendCommandContext with a context id derived from this control.
     */
    private ChartElement3 parentControl = (ChartElement3) null;
    private com.belnevo.sfxnet.internal.hs imageResolver = (com.belnevo.sfxnet.internal.hs) null;
    /**
     * Shared by this renderer and every child it creates. renderMenu adds each command it writes
     * here and skips commands already present, so it may be null to disable that check.
     */
    private List<IChartCommandState> commandList = (List<IChartCommandState>) null;

    /**
     * Takes the menu host from command.getStyle(), so command must be non-null. iconStyle keeps
     * its default empty Bounds, which makes toolbar clicks use the absolute-position script.
     */
    public CommandMenuRenderer(com.belnevo.sfxnet.System.String ownerId, IChartCommandState command, ChartElement3 parentControl, com.belnevo.sfxnet.internal.hs imageResolver, List<IChartCommandState> commandList)
    {
        this.command = command;
        this.visitedMenus = this.command.getStyle();
        this.ownerId = ownerId;
        this.parentControl = parentControl;
        this.imageResolver = imageResolver;
        this.commandList = commandList;
    }

    public CommandMenuRenderer(com.belnevo.sfxnet.System.String ownerId, IChartCommandState command, ChartElement3 parentControl, com.belnevo.sfxnet.internal.Bounds iconStyle, com.belnevo.sfxnet.internal.hs imageResolver, List<IChartCommandState> commandList)
    {
        // The chained constructor sets every other field first. The bounds are then applied
        // through set on this instance's own Bounds object, so the field does not hold the
        // caller's reference.
        this(ownerId, command, parentControl, imageResolver, commandList);
        this.iconStyle.set(iconStyle);
    }

    @Override
    public HitType.Underlying getHitType()
    {
        return HitType.Background.mUnderlyingValue;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getTag() { return (com.belnevo.sfxnet.System.Object) null; }

    /**
     * Kind 0 yields the command label and kind 1 the formatted selector string. Every other kind
     * yields null.
     */
    @Override
    public com.belnevo.sfxnet.System.String getString(UIString.Underlying kind)
    {
        switch (kind.mValue)
        {
            case 0:
                return this.command.getLabel();

            case 1:
                return CommandStringFormatter.formatSelector(this.command);

            default:
                return (com.belnevo.sfxnet.System.String) null;
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object createLink(UIValue.Underlying kind)
    {
        // Only kind 2 produces a link. Every other kind, and kind 2 for a disabled command,
        // returns null.
        switch (kind.mValue)
        {
            case 2:
            {
                // True when the Disabled bit is set in the command state. A disabled command gets
                // no link at all rather than an inert one.
                com.belnevo.sfxnet.System.Boolean isIconMenuDisabled = CommandStates.Underlying.isNotEqual(CommandStates.Underlying.bitwiseAnd(this.command.getCommandState(), CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).copyBoolean();
                Link link = (Link) null;

                if (com.belnevo.sfxnet.System.Boolean.negate(isIconMenuDisabled).mValue)
                {
                    link = new Link(this, this.command.getStyle().getFormatter(), new com.belnevo.sfxnet.System.Boolean(false));
                    // Uses the toolbar branch of buildMenuScript at level 0 and not as a list
                    // item. A target with sub-items therefore opens a toolbar menu, and a leaf
                    // target sends its command.
                    link.setOnClick(this.buildMenuScript(new com.belnevo.sfxnet.System.Boolean(true), new Int32(0), new com.belnevo.sfxnet.System.Boolean(false)));
                    // The url is cleared so that only the onclick script acts on a click.
                    link.setUrl((com.belnevo.sfxnet.System.String) null);
                    // Hover arguments are the owner id, the command index and the four icon
                    // bounds. For example, bounds (10, 5, 24, 24) on index 7 give
                    // SFX_ShowIconOver('owner','7',10,5,24,24,false,this).
                    link.setOnMouseOver(com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_ShowIconOver('{0}','{1}',{2},{3},{4},{5},false,this)"), new com.belnevo.sfxnet.System.Object[]
                    {
                        this.ownerId, this.command.getIndex(), this.iconStyle.getX(), this.iconStyle.getY(), this.iconStyle.getWidth(), this.iconStyle.height()
                    }));
                }

                return link;
            }

            default:
                return (com.belnevo.sfxnet.System.Object) null;
        }
    }

    /**
     * Fixed priority of -1.
     */
    @Override
    public Int32 getPriority() { return Int32.opUnaryNegation(new Int32(1)); }

    /**
     * Commands are not handled here; the generated client scripts do the work.
     */
    @Override
    public void handleCommand(ChartElement3.CommandArgs args)
    {
    }

    /**
     * Always reports a miss, so this element never claims a point.
     */
    @Override
    public com.belnevo.sfxnet.System.Boolean hitTest(Int32 x, Int32 y) { return new com.belnevo.sfxnet.System.Boolean(false); }

    /**
     * Resolves single-entry smart lists first, then picks one of seven script forms. List items
     * and targets without sub-items get a command call. Targets with sub-items get a toolbar menu,
     * a submenu or a context menu depending on fromToolbar and level.
     */
    private com.belnevo.sfxnet.System.String buildMenuScript(com.belnevo.sfxnet.System.Boolean fromToolbar, Int32 level, com.belnevo.sfxnet.System.Boolean isListItem)
    {
        // All branches below use the resolved target's index, text and selection, not the wrapped
        // command's.
        IChartCommandState commandScript = this.resolveTarget(this.command);

        if (com.belnevo.sfxnet.System.Boolean.negate(isListItem).mValue && hasSubItems(commandScript).mValue)
        {
            // Only createLink passes true here. Renderers created for menu items pass false and
            // reach the level test instead.
            if (fromToolbar.mValue)
            {
                // With no icon bounds known, the script takes the position and size from the
                // clicked element's own style.
                if (this.iconStyle.isEmpty().mValue)
                {
                    return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_ShowToolbarMenuAbsolute('{0}',this.style.left,this.style.top,this.style.width,this.style.height)"), new com.belnevo.sfxnet.System.Object[]
                    {
                        commandScript.getIndex()
                    });
                }
                else
                {
                    return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_ShowToolbarMenu('{0}','{1}',{2},{3},{4},{5},false)"), new com.belnevo.sfxnet.System.Object[]
                    {
                        this.ownerId, commandScript.getIndex(), this.iconStyle.getX(), this.iconStyle.getY(), this.iconStyle.getWidth(), this.iconStyle.height()
                    });
                }
            }
            else if (Int32.greater(level, new Int32(1)).mValue)
            {
                return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_ShowSubMenu('{0}',this)"), new com.belnevo.sfxnet.System.Object[]
                {
                    commandScript.getIndex()
                });
            }
            else
            {
                return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_ShowContextMenu('{0}','{1}',{2},false)"), new com.belnevo.sfxnet.System.Object[]
                {
                    commandScript.getIndex(), this.iconStyle.getX(), this.iconStyle.getY()
                });
            }
        }
        else
        {
            // When this String.x check of the text against null holds, the item sends its command.
            // Otherwise the text is treated as a script function name.
            if (com.belnevo.sfxnet.System.String.x(commandScript.getText(), (com.belnevo.sfxnet.System.String) null).mValue)
            {
                if (com.belnevo.sfxnet.System.Object.equal(this.parentControl, (ChartElement3) null).mValue)
                {
                    return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_SendCommand('{0}',{1})"), new com.belnevo.sfxnet.System.Object[]
                    {
                        CommandStringFormatter.formatSelector(commandScript), commandScript.isSelected().mValue ? new com.belnevo.sfxnet.System.String("true") : new com.belnevo.sfxnet.System.String("false")
                    });
                }
                else
                {
                    return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("SFX_SendCommandContext('{0}','{1}',{2})"), new com.belnevo.sfxnet.System.Object[]
                    {
                        CommandStringFormatter.formatSelector(commandScript), Link.getContextId(this.parentControl, commandScript.getStyle().getFormatter()), commandScript.isSelected().mValue ? new com.belnevo.sfxnet.System.String("true") : new com.belnevo.sfxnet.System.String("false")
                    });
                }
            }
            else
            {
                // Calls the text as a function with the index as a quoted argument. For example,
                // text F and index 12 give F('12').
                return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("{0}('{1}')"), new com.belnevo.sfxnet.System.Object[]
                {
                    commandScript.getText(), commandScript.getIndex()
                });
            }
        }
    }

    /**
     * Builds a throwaway renderer for the item so its script is computed from the item's own
     * command and menu host. It shares this renderer's owner, parent control, resolver and command
     * list.
     */
    private com.belnevo.sfxnet.System.String renderSubMenuScript(IChartCommandState subCommand, Int32 level, com.belnevo.sfxnet.System.Boolean isListItem)
    {
        CommandMenuRenderer subMenuRenderer = new CommandMenuRenderer(this.ownerId, subCommand, this.parentControl, this.imageResolver, this.commandList);
        return subMenuRenderer.buildMenuScript(new com.belnevo.sfxnet.System.Boolean(false), level.copy(), isListItem.copyBoolean());
    }

    /**
     * Carries the id into resolveIconPath and brings the resolved type and image flag back out,
     * standing in for output parameters.
     */
    private static class ItemLookup
    {
        public Int32 commandId = new Int32(0);
        public Type itemType = (Type) null;
        public com.belnevo.sfxnet.System.Boolean isImage = new com.belnevo.sfxnet.System.Boolean(false);

        private ItemLookup(Int32 commandId, Type itemType, com.belnevo.sfxnet.System.Boolean isImage)
        {
            this.commandId.assign(commandId);
            this.itemType = itemType;
            this.isImage = isImage;
        }
    }

    /**
     * The flag set on lookup decides whether callers pass the result through the image resolver.
     * Ids in range yield a resource name, while other ids yield a finished user-command path.
     */
    private com.belnevo.sfxnet.System.String resolveIconPath(ItemLookup lookup)
    {
        // Reset first so that every branch without a matching item command reports a null type.
        lookup.itemType = (Type) null;

        // Ids in this range use bundled images; any other id is a user command image.
        if (Int32.greaterOrEqual(lookup.commandId, new Int32(29440)).mValue && Int32.lessOrEqual(lookup.commandId, new Int32(30207)).mValue)
        {
            lookup.isImage = new com.belnevo.sfxnet.System.Boolean(true);

            if (this.visitedMenus.hasItemCommand(lookup.commandId.copy()).mValue)
            {
                IChartCommandState item = this.visitedMenus.getItemCommand(lookup.commandId.copy());
                lookup.itemType = item.getValueType();
                // The resource name is the item type's full name, then .res., then the item's
                // tooltip text.
                return com.belnevo.sfxnet.System.String.concat3(lookup.itemType.getFullName(), new com.belnevo.sfxnet.System.String(".res."), item.getTooltip());
            }
            else
            {
                return com.belnevo.sfxnet.System.String.concatObjects((com.belnevo.sfxnet.System.Object) new com.belnevo.sfxnet.System.String("img."), (com.belnevo.sfxnet.System.Object) CommandId.Underlying.fromValue(lookup.commandId).getName());
            }
        }
        else
        {
            lookup.isImage = new com.belnevo.sfxnet.System.Boolean(false);
            // For example, id 5 gives the resource root followed by /UserCommands/5.png. The id is
            // formatted with the default culture.
            return com.belnevo.sfxnet.System.String.a(ServerConfig.getResourceRoot(), new com.belnevo.sfxnet.System.String("/UserCommands/"), lookup.commandId.a((com.belnevo.sfxnet.internal.IFormatProvider) CultureInfo.getDefault()), new com.belnevo.sfxnet.System.String(".png"));
        }
    }

    /**
     * Out-of-range ids return their user-command path unchanged. Image ids get .png appended and
     * are resolved through imageResolver against the item type found, if any.
     */
    private com.belnevo.sfxnet.System.String getIconUrl(Int32 commandId)
    {
        Type iconType = (Type) null;
        com.belnevo.sfxnet.System.Boolean isImage = new com.belnevo.sfxnet.System.Boolean(false);
        ItemLookup item = new ItemLookup(commandId, iconType, isImage);
        com.belnevo.sfxnet.System.String iconSource = this.resolveIconPath(item);
        iconType = item.itemType;
        // The flag is copied back into the local, so the branch below reads the value
        // resolveIconPath chose.
        isImage.setBool(item.isImage);
        com.belnevo.sfxnet.System.String target = iconSource;

        if (isImage.mValue)
        {
            target = ClientScriptRegistrar.resolveUrlIn(this.imageResolver, com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("{0}.png"), new com.belnevo.sfxnet.System.Object[]
            {
                target
            }), iconType);
        }

        return target;
    }

    /**
     * Same resolution as getIconUrl, but the item id is appended to the name before .png. For
     * example, source S and item 3 resolve S-3.png.
     */
    private com.belnevo.sfxnet.System.String getIconUrlWithState(Int32 commandId, Int32 itemId)
    {
        Type iconType = (Type) null;
        com.belnevo.sfxnet.System.Boolean isImage = new com.belnevo.sfxnet.System.Boolean(false);
        ItemLookup item = new ItemLookup(commandId, iconType, isImage);
        com.belnevo.sfxnet.System.String iconSource = this.resolveIconPath(item);
        iconType = item.itemType;
        isImage.setBool(item.isImage);
        com.belnevo.sfxnet.System.String target = iconSource;

        if (isImage.mValue)
        {
            target = ClientScriptRegistrar.resolveUrlIn(this.imageResolver, com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("{0}-{1}.png"), new com.belnevo.sfxnet.System.Object[]
            {
                target, itemId
            }), iconType);
        }

        return target;
    }

    /**
     * Prefixes img. to the name before resolving. The arrow image is therefore requested as
     * img.arrow.png.
     */
    private com.belnevo.sfxnet.System.String getImageUrl(com.belnevo.sfxnet.System.String name) 
    { 
        return ClientScriptRegistrar.resolveUrlFor(this.imageResolver, com.belnevo.sfxnet.System.String.concatObjects((com.belnevo.sfxnet.System.Object) new com.belnevo.sfxnet.System.String("img."), (com.belnevo.sfxnet.System.Object) name)); 
    }

    /**
     * True only when the state tag is non-null and has a non-zero count. A null tag counts as no
     * sub-items, not as an error.
     */
    private static com.belnevo.sfxnet.System.Boolean hasSubItems(IChartCommandState command)
    {
        return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(command.getStateTag(), (Int32List) null).mValue && Int32.notEqual(command.getStateTag().getCount(), new Int32(0)).mValue);
    }

    private IChartCommandState resolveTarget(IChartCommandState command)
    {
        // A smart list with a single entry stands for that entry.
        if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.bitwiseAnd(command.getCommandStyle(), CommandStyles.SmartList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && Int32.equal(command.getStateTag().getCount(), new Int32(1)).mValue)
        {
            // The recursion continues through each single entry that is itself a one-entry smart
            // list. It stops at the first command that is not one.
            return this.resolveTarget(command.getStyle().getItemCommand(command.getStateTag().getItemInt32(new Int32(0)).copy()));
        }
        else
        {
            return command;
        }
    }

    /**
     * Clears the icon bounds before writing, so scripts built afterwards see empty bounds. It then
     * writes the hover div and, if there are sub-items, the first-level menu.
     */
    public void renderHoverIcon(MarkupWriter writer)
    {
        this.iconStyle.set(Bounds.Empty);
        Int32 index = this.command.getIndex().copy();

        // Only selector commands that are not virtual lists swap in a selected entry's id for the
        // icon.
        if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && CommandStyles.Underlying.isEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
            // The state tag's capacity is read as the selected position, which renderMenu stores
            // while iterating. A negative value leaves the command's own index in place.
            Int32 selector = this.command.getStateTag().getCapacity().copy();

            if (Int32.greaterOrEqual(selector, new Int32(0)).mValue)
            {
                index.assign(this.command.getStateTag().getItemInt32(selector.copy()));
            }
        }

        // The div id is keyed by the command's own index, even when the icon index was replaced by
        // a selected entry.
        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("<div id=\"SFXdiv-{0}\" onmouseout=\"SFX_HideIconOver()\" class=\"SFXIconHover\" oncontextmenu=\"return false\">"), new com.belnevo.sfxnet.System.Object[]
        {
            this.command.getIndex()
        });

        // Icon commands show an image unless marked text-only. Otherwise the label is shown,
        // except for owner-drawn commands, which get an empty div.
        if (Int32.greaterOrEqual(this.command.getMaxValue(), new Int32(0)).mValue && CommandStyles.Underlying.isEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.ShowTextOnly.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
            writer.logWarningFormat(new com.belnevo.sfxnet.System.String("<img src=\"{0}\" border=\"0\" class=\"SFXIconHoverImg\"/>"), new com.belnevo.sfxnet.System.Object[]
            {
                this.getIconUrl(index.copy())
            });
        }
        else if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
            writer.logWarningFormat(new com.belnevo.sfxnet.System.String("<p>{0}</p>"), new com.belnevo.sfxnet.System.Object[]
            {
                this.command.getLabel()
            });
        }

        writer.logWarning(new com.belnevo.sfxnet.System.String("</div>"));

        if (hasSubItems(this.command).mValue)
        {
            // Sub-items start at level 1, so their item scripts are built at level 2 and open
            // submenus.
            this.renderMenu(writer, new Int32(1));
        }
    }

    /**
     * Renders another command's menu through a new renderer that shares this renderer's context
     * and command list.
     */
    public void renderSubMenu(IChartCommandState commandSub, MarkupWriter writer, Int32 level)
    {
        CommandMenuRenderer subMenuRenderer = new CommandMenuRenderer(this.ownerId, commandSub, this.parentControl, this.imageResolver, this.commandList);
        subMenuRenderer.renderMenu(writer, level.copy());
    }

    /**
     * Writes this command's menu div and item table. For a menu of item commands, it then writes
     * the nested menus of any item that has sub-items, one level deeper, after this div closes
     * rather than inside it.
     */
    public void renderMenu(MarkupWriter writer, Int32 level)
    {
        // Each menu is written only once per list of rendered commands.
        if (List.notEqual(this.commandList, (List<IChartCommandState>) null).mValue)
        {
            if (this.commandList.hasItem(this.command).mValue)
            {
                return;
            }
            else
            {
                this.commandList.Add(this.command);
            }
        }

        // The menu host that answers sizing, layout and image queries and supplies item commands
        // by id.
        MenuHost menu = this.command.getStyle();
        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("<!-- Menu {0} -->"), new com.belnevo.sfxnet.System.Object[]
        {
            this.command.getLabel()
        });
        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("<div id=\"SFXdiv-menu{0}\" class=\"SFXMenuDiv\" oncontextmenu=\"return false;\">"), new com.belnevo.sfxnet.System.Object[]
        {
            this.command.getIndex()
        });
        Int32 itemIndex = new Int32(0);
        com.belnevo.sfxnet.System.String trText = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String imgText = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String linkScript = (com.belnevo.sfxnet.System.String) null;
        Int32 itemStep = new Int32(1);
        com.belnevo.sfxnet.System.Boolean useTable = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.String iconSource = (com.belnevo.sfxnet.System.String) null;
        // Cell width and row height both default to 20. Owner-drawn menus replace them with values
        // from the host.
        Int32 tdHeight = new Int32(20);
        Int32 tdHeightPx = new Int32(20);

        if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
            // The host fills the size values in these args. Each value is reduced by 2; for
            // example, 24 gives 22.
            ChartFontEventArgs sizeArgs = new ChartFontEventArgs((com.belnevo.sfxnet.internal.ChartGraphics) null, (Font) null, this.command.getIndex().mValue, 0);
            menu.setHandler(sizeArgs);
            tdHeight.assign(Int32.opSubtraction(new Int32(sizeArgs.getHitIndex()), new Int32(2)));
            tdHeightPx.assign(Int32.opSubtraction(new Int32(sizeArgs.getHitSubIndex()), new Int32(2)));
        }

        com.belnevo.sfxnet.System.String tableCss;
        com.belnevo.sfxnet.System.String tdCss;
        com.belnevo.sfxnet.System.String tdCssHover;
        com.belnevo.sfxnet.System.Boolean showText;
        com.belnevo.sfxnet.System.String tdWidth;

        // Image-preferring menus lay out icons in a grid with no text. The host may supply the
        // column count.
        if (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.bitwiseAnd(this.command.getCommandStyle(), CommandStyles.PreferImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
            CommandClickArgs valueArgs = new CommandClickArgs(this.command.getIndex().copy(), Int32.opUnaryNegation(new Int32(1)).copy());
            valueArgs.notifyState.assign(CommandEventNotify.GetSelectorLayout.mUnderlyingValue);
            menu.setEventHandler(valueArgs);

            if (valueArgs.eventData.isEmpty().mValue)
            {
                // With no layout from the host, the columns are the ceiling of the square root of
                // the item count. For example, 9 items give 3 columns and 10 items give 4.
                itemStep.assign(Int32.valueOf(MathHelper.ceiling(MathHelper.sqrt(com.belnevo.sfxnet.System.Double.fromInt(this.command.getStateTag().getCount().copy().copy())).cloneDouble())));
            }
            else
            {
                itemStep.assign(valueArgs.eventData.getHeight());
            }

            tableCss = new com.belnevo.sfxnet.System.String("SFXMenuNoText");
            tdCss = new com.belnevo.sfxnet.System.String("SFXMenuTdNoText");
            tdCssHover = new com.belnevo.sfxnet.System.String("SFXMenuTdNoTextOver");
            showText = new com.belnevo.sfxnet.System.Boolean(false);
            // In grid mode each cell is as wide as the row height, so cells come out square.
            tdWidth = tdHeight.a((com.belnevo.sfxnet.internal.IFormatProvider) CultureInfo.getDefault());
        }
        else
        {
            tableCss = new com.belnevo.sfxnet.System.String("SFXMenu");
            tdCss = new com.belnevo.sfxnet.System.String("SFXMenuTd");
            tdCssHover = new com.belnevo.sfxnet.System.String("SFXMenuTdOver");
            showText = new com.belnevo.sfxnet.System.Boolean(true);
            tdWidth = new com.belnevo.sfxnet.System.String("100%");
        }

        writer.logWarningFormat(new com.belnevo.sfxnet.System.String(" <table cellspacing=\"0\" cellpadding=\"0\" class=\"{0}\">"), new com.belnevo.sfxnet.System.Object[]
        {
            tableCss
        });
        Int32List item = this.command.getStateTag();
        // A positive limit means the entries are states of this command itself, not ids of other
        // commands. This choice decides the image source and click script for every item.
        com.belnevo.sfxnet.System.Boolean hasItems = Int32.greater(item.getLimit(), new Int32(0)).copyBoolean();
        ItemImageArgs args = new ItemImageArgs();
        Int32 commandId = new Int32(0);

        try
        {
            // Walks the state tag with the enumerator from q, reading each entry through cF while
            // cD returns true.
            com.belnevo.sfxnet.internal.gj enumProcessor = ((ll) item).q();

            while (com.belnevo.sfxnet.System.Boolean.equal(enumProcessor.cD(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                Int32 index = (Int32) enumProcessor.cF();

                // An id of -1 marks a separator row.
                if (Int32.notEqual(index, Int32.opUnaryNegation(new Int32(1))).mValue)
                {
                    IChartCommandState commandScript = (IChartCommandState) null;
                    com.belnevo.sfxnet.System.String tdWidthCss = (com.belnevo.sfxnet.System.String) null;
                    com.belnevo.sfxnet.System.String imgSource = (com.belnevo.sfxnet.System.String) null;

                    if (hasItems.mValue)
                    {
                        commandScript = this.command;
                        // Stores the loop position in the state tag. renderHoverIcon later reads
                        // it back through getCapacity as the selected position.
                        item.setCapacity(commandId);
                        // For a state entry, the script is built from this command with isListItem
                        // set, so it always takes the command-sending branch.
                        tdWidthCss = this.renderSubMenuScript(commandScript, Int32.opAddition(level, new Int32(1)).copy(), new com.belnevo.sfxnet.System.Boolean(true));
                        args.setImageFormat((com.belnevo.sfxnet.System.String) null);
                        args.setCommandId(this.command.getIndex());
                        args.setItemId(index);
                        // The host may supply an image format and image name for this state
                        // through args, which are reset above before each query.
                        menu.queryItemImage(args);
                        com.belnevo.sfxnet.System.String label = args.getImageFormat();

                        if (com.belnevo.sfxnet.System.String.x(label, (com.belnevo.sfxnet.System.String) null).mValue)
                        {
                            imgSource = com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("<img src=\"{0}\"/>"), new com.belnevo.sfxnet.System.Object[]
                            {
                                this.getIconUrlWithState(this.command.getIndex().copy(), index.copy())
                            });
                        }
                        else
                        {
                            // The host's format is used as the markup template, with the resolved
                            // image URL as its {0} argument.
                            imgSource = com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), label, new com.belnevo.sfxnet.System.Object[]
                            {
                                this.getImageUrl(args.getImageName())
                            });
                        }
                    }
                    else
                    {
                        // Here the entry is an id that the menu host resolves to its own command.
                        commandScript = menu.getItemCommand(index.copy());
                        tdWidthCss = this.renderSubMenuScript(commandScript, Int32.opAddition(level, new Int32(1)).copy(), new com.belnevo.sfxnet.System.Boolean(false));

                        // A negative max value means the item has no icon, and imgSource stays
                        // null.
                        if (Int32.greaterOrEqual(commandScript.getMaxValue(), new Int32(0)).mValue)
                        {
                            imgSource = com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("<img src=\"{0}\"/>"), new com.belnevo.sfxnet.System.Object[]
                            {
                                this.getIconUrl(index.copy())
                            });
                        }
                    }

                    IChartCommandState resolvedCommand = this.resolveTarget(commandScript);

                    // Opens a row whenever itemIndex is a multiple of itemStep. With itemStep 3,
                    // itemIndex values 0, 3 and 6 each open a row.
                    if (Int32.equal(Int32.modulo(itemIndex, itemStep), new Int32(0)).mValue)
                    {
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("  <tr height=\"{0}\">"), new com.belnevo.sfxnet.System.Object[]
                        {
                            tdHeightPx
                        });
                    }

                    com.belnevo.sfxnet.System.String tableTrCss = new com.belnevo.sfxnet.System.String("SFXMenuRow");

                    // A title row gets no click handler. Its inner table uses the title row class
                    // instead of SFXMenuRow.
                    if (CommandStates.Underlying.isNotEqual(CommandStates.Underlying.bitwiseAnd(resolvedCommand.getCommandState(), CommandStates.MenuTitle.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
                    {
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("   <td width=\"{0}\" class=\"SFXMenuTitle\">"), new com.belnevo.sfxnet.System.Object[]
                        {
                            tdWidth
                        });
                        tableTrCss = new com.belnevo.sfxnet.System.String("SFXMenuRowTitle");
                    }
                    else if (com.belnevo.sfxnet.System.Boolean.negate(hasItems).mValue && hasSubItems(resolvedCommand).mValue)
                    {
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("   <td width=\"{0}\" class=\"{1}\" onclick=\"{3}\" onmouseover=\"this.className='{2}';{3}\" onmouseout=\"this.className='{1}'\">"), new com.belnevo.sfxnet.System.Object[]
                        {
                            tdWidth, tdCss, tdCssHover, tdWidthCss
                        });
                    }
                    else if (resolvedCommand.isEnabled().mValue)
                    {
                        // The hover handler passes this menu's index to
                        // SFX_HideThirdLevelMenuDelayed before highlighting the cell.
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("   <td width=\"{0}\" class=\"{1}\" onclick=\"{2}\" onmouseover=\"SFX_HideThirdLevelMenuDelayed('{4}');this.className='{3}'\" onmouseout=\"this.className='{1}'\">"), new com.belnevo.sfxnet.System.Object[]
                        {
                            tdWidth, tdCss, tdWidthCss, tdCssHover, this.command.getIndex()
                        });
                    }
                    else
                    {
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("   <td width=\"{0}\" class=\"SFXMenuTdDisabled\" onmouseover=\"this.className='SFXMenuTdOverDisabled'\" onmouseout=\"this.className='SFXMenuTdDisabled'\">"), new com.belnevo.sfxnet.System.Object[]
                        {
                            tdWidth
                        });
                    }

                    // Text menus wrap each item in the four-column row layout. Image grids write
                    // only the image markup, which may be null.
                    if (showText.mValue)
                    {
                        this.renderMenuRowLayout(writer, imgSource, resolvedCommand.getLabel(), hasSubItems(resolvedCommand).copyBoolean(), tableTrCss);
                    }
                    else
                    {
                        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("    {0}"), new com.belnevo.sfxnet.System.Object[]
                        {
                            imgSource
                        });
                    }

                    writer.logWarning(new com.belnevo.sfxnet.System.String("   </td>"));
                    Int32.at(itemIndex);

                    // The row closes when itemIndex is again a multiple of itemStep after the call
                    // to at.
                    if (Int32.equal(Int32.modulo(itemIndex, itemStep), new Int32(0)).mValue)
                    {
                        writer.logWarning(new com.belnevo.sfxnet.System.String("  </tr>"));
                    }
                }
                else
                {
                    // Separator rows are written as their own full row and are not counted by
                    // itemIndex.
                    writer.logWarning(new com.belnevo.sfxnet.System.String("  <tr height=\"1\">"));
                    writer.logWarning(new com.belnevo.sfxnet.System.String("   <td class=\"SFXMenuTdSeparator\"/>"));
                    writer.logWarning(new com.belnevo.sfxnet.System.String("  </tr>"));
                }

                Int32.at(commandId);
            }
        }
        catch (Throwable local)
        {
            throw local;
        }
        
        writer.logWarning(new com.belnevo.sfxnet.System.String(" </table>"));
        writer.logWarning(new com.belnevo.sfxnet.System.String("</div>"));

        if (com.belnevo.sfxnet.System.Boolean.negate(hasItems).mValue)
        {
            try
            {
                com.belnevo.sfxnet.internal.gj enumProcessor = ((ll) item).q();

                while (com.belnevo.sfxnet.System.Boolean.equal(enumProcessor.cD(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
                {
                    Int32 index = (Int32) enumProcessor.cF();

                    // Negative entries, including the -1 separators, have no command to look up
                    // and are skipped.
                    if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
                    {
                        // The item is resolved before the sub-item check, so a one-entry smart
                        // list's target supplies the nested menu.
                        IChartCommandState commandValue = this.resolveTarget(menu.getItemCommand(index.copy()));

                        if (hasSubItems(commandValue).mValue)
                        {
                            this.renderSubMenu(commandValue, writer, Int32.opAddition(level, new Int32(1)).copy());
                        }
                    }
                }
            }
            catch (Throwable local)
            {
                throw local;
            }
        }
    }

    /**
     * Writes one menu row as a four-column table: a 24-wide icon cell that stays empty when image
     * is null, a 10-wide spacer, the label, and a 30-wide cell that holds an arrow image when the
     * row has sub-items.
     */
    private void renderMenuRowLayout(MarkupWriter writer, com.belnevo.sfxnet.System.String image, com.belnevo.sfxnet.System.String label, com.belnevo.sfxnet.System.Boolean subItems, com.belnevo.sfxnet.System.String divCss)
    {
        writer.logWarningFormat(new com.belnevo.sfxnet.System.String("    <table cellpadding=\"0\" cellspacing=\"0\" class=\"{0}\">"), new com.belnevo.sfxnet.System.Object[]
        {
            divCss
        });
        writer.logWarning(new com.belnevo.sfxnet.System.String("     <tr>"));
        writer.logWarning(new com.belnevo.sfxnet.System.String("      <td width=\"24\" class=\"SFXMenuTdHeader\">"));

        if (com.belnevo.sfxnet.System.String.notEqual(image, (com.belnevo.sfxnet.System.String) null).mValue)
        {
            writer.logWarningFormat(new com.belnevo.sfxnet.System.String("        {0}"), new com.belnevo.sfxnet.System.Object[]
            {
                image
            });
        }

        writer.logWarning(new com.belnevo.sfxnet.System.String("      </td>"));
        writer.logWarning(new com.belnevo.sfxnet.System.String("      <td width=\"10\"/>"));
        writer.logMessage(new com.belnevo.sfxnet.System.String("      <td>"));
        // The label goes through logMessage on its own, between the cell's opening and closing
        // tags.
        writer.logMessage(label);
        writer.logWarning(new com.belnevo.sfxnet.System.String("</td>"));
        writer.logMessage(new com.belnevo.sfxnet.System.String("      <td width=\"30\" align=\"right\">"));

        if (subItems.mValue)
        {
            writer.logFormat(new com.belnevo.sfxnet.System.String("<img src=\"{0}\"/>"), new com.belnevo.sfxnet.System.Object[]
            {
                this.getImageUrl(new com.belnevo.sfxnet.System.String("arrow.png"))
            });
        }

        writer.logWarning(new com.belnevo.sfxnet.System.String("</td>"));
        writer.logWarning(new com.belnevo.sfxnet.System.String("     </tr>"));
        writer.logWarning(new com.belnevo.sfxnet.System.String("    </table>"));
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean m(com.belnevo.sfxnet.System.Object other)
    {
        CommandMenuRenderer top = other instanceof CommandMenuRenderer ? (CommandMenuRenderer)other : (CommandMenuRenderer)null;
        return notEqual(top, (CommandMenuRenderer)null).mValue ? com.belnevo.sfxnet.System.Object.equal(top.command, this.command) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    @Override
    public Int32 netHashCode() { return ((com.belnevo.sfxnet.System.Object) this.command).netHashCode(); }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((CommandMenuRenderer) source);
        this.command = ((CommandMenuRenderer) source).command;
        this.visitedMenus = ((CommandMenuRenderer) source).visitedMenus;
        this.iconStyle.set(((CommandMenuRenderer) source).iconStyle);
        this.ownerId = ((CommandMenuRenderer) source).ownerId;
        this.parentControl = ((CommandMenuRenderer) source).parentControl;
        this.imageResolver = ((CommandMenuRenderer) source).imageResolver;
        this.commandList = ((CommandMenuRenderer) source).commandList;
        return (com.belnevo.sfxnet.System.Object) this;
    }

    @Override
    public void reinitializeFields()
    {
        // A fresh Bounds replaces the field after the base reset, so this instance does not keep
        // the previous bounds object.
        super.reinitializeFields();
        this.iconStyle = new com.belnevo.sfxnet.internal.Bounds();
    }

    /**
     * Returns a new PelvoRix_WebForms instance on every call.
     */
    public static Assembly GetAssembly() { return (Assembly) (new PelvoRix_WebForms()); }
}
