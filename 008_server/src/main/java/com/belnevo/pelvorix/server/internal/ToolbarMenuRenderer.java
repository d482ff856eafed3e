/*
 * Renders one menu command as HTML for a web toolbar or context menu and builds the client-side
 * script strings that open its menus or send it to the server. writeIconHtml emits the icon hover
 * div and, when the command has sub-commands, calls writeMenu. writeMenu writes a table of the
 * sub-commands and then recurses through writeSubmenu, creating a new renderer per nested menu
 * that shares clientId, context, imageBase and the openMenus list. The shared openMenus list is
 * what keeps a menu from being written twice in one pass. bounds supplies the coordinates in the
 * show-menu scripts; writeIconHtml resets it to empty.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ClientScriptManager;
import com.belnevo.sfxnet.internal.WebContext;

public class ToolbarMenuRenderer extends com.belnevo.sfxnet.System.Object implements ChartElement3
{
  /**
   * The command this renderer draws; every script and ID in the output is derived from it or its
   * host.
   */
  private MenuItem command;
  /**
   * Host of the command, captured at construction; resolveIcon looks up gallery commands in it.
   */
  private CommandHost commands;
  /**
   * Owned rectangle: the constructors and assign fill it from other rectangles instead of keeping
   * the caller's object.
   */
  private Rectangle bounds;
  private java.lang.String clientId;
  /**
   * When null, click scripts use SFX_SendCommand without a context key.
   */
  private ChartElement3 context;
  private ClientScriptManager imageBase;
  /**
   * Shared by all renderers in one recursive render; null turns off the duplicate-menu check in
   * writeMenu.
   */
  private List<MenuItem> openMenus;

  /**
   * Delegates first so bounds exists, then fills it from the given rectangle.
   */
  public ToolbarMenuRenderer(java.lang.String clientId, MenuItem command, ChartElement3 context, Rectangle bounds, ClientScriptManager imageBase, List<MenuItem> openMenus)
  {
    this(clientId, command, context, imageBase, openMenus);
    this.bounds.copyFrom(bounds);
  }

  /**
   * The command must not be null, because its host is read here.
   */
  public ToolbarMenuRenderer(String clientId, MenuItem command, ChartElement3 context, ClientScriptManager imageBase, List<MenuItem> openMenus)
  {
    this.command = null;
    this.commands = null;
    this.bounds = new Rectangle();
    this.clientId = null;
    this.context = null;
    this.imageBase = null;
    this.openMenus = null;

    this.command = command;
    this.commands = command.getCommandHost();
    this.clientId = clientId;
    this.context = context;
    this.imageBase = imageBase;
    this.openMenus = openMenus;
  }

  public int getItemType()
  {
    return 1;
  }

  public com.belnevo.sfxnet.System.Object getOwner()
  {
    return null;
  }

  /**
   * Token 0 yields the command text and token 1 its target key; any other token yields null.
   */
  public String getContent(int token)
  {
    switch (token)
    {
    case 0:
      return this.command.getText();
    case 1:
      return CommandFormatter.buildTargetKey(this.command);
    }
    return null;
  }

  /** ChartElement3's name for createLinkForItem: item 2 is the link a map area of the command carries. */
  public com.belnevo.sfxnet.System.Object getItemData(int token) { return createLinkForItem(token); }

  /**
   * Only token 2 yields a link, and none when command state bit 0x2 is set. For client "tb",
   * command ID 7 and bounds (10,20,16,16), the hover script is
   * SFX_ShowIconOver('tb','7',10,20,16,16,false,this).
   */
  public com.belnevo.sfxnet.System.Object createLinkForItem(int token)
  {
    switch (token)
    {
    case 2:
      if ((this.command.getState() & 0x2) != 0)
        return null;

      Link hlink = new Link(this, this.command.getCommandHost().getModel(), false);
      hlink.setOnClick(buildClickScript(true, 0, false));
      hlink.setUrl(null);

      hlink.setOnMouseOver(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_ShowIconOver('{0}','{1}',{2},{3},{4},{5},false,this)", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(this.clientId), Int32.box(this.command.getID()), Int32.box(this.bounds.getX()), Int32.box(this.bounds.getY()), Int32.box(this.bounds.getWidth()), Int32.box(this.bounds.getHeight()) }));

      return hlink;
    }
    return null;
  }
  /**
   * Chooses the script for the resolved command. A command without sub-items, or any command when
   * forceCommand is set, is sent to the server or to its own script function. A command with
   * sub-items opens a menu: a toolbar menu when isToolbar is set, a sub-menu below level 2, and
   * otherwise a context menu at the bounds' x and y.
   */
  private String buildClickScript(boolean isToolbar, int level, boolean forceCommand) {
    // Single-child pass-through wrappers are resolved first, so the script targets the command
    // actually shown.
    MenuItem cmd = getTopLevelCommand(this.command);

    // List-style menus pass forceCommand true, so clicking an entry sends the command even though
    // it owns sub-commands.
    boolean dropDown = (hasSubItems(cmd)) && (!forceCommand);
    String key;
    if (!dropDown) {
      if (cmd.getScript() == null) {
        if (this.context == null) {
          return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_SendCommand('{0}',{1})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(CommandFormatter.buildTargetKey(cmd)), com.belnevo.sfxnet.System.String.wrap(cmd.isDefault() ? "true" : "false") });
        }

        // With a context, its key travels along so the server can tell which element the command
        // applies to.
        key = Link.buildKey(this.context, cmd.getCommandHost().getModel());

        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_SendCommandContext('{0}','{1}',{2})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(CommandFormatter.buildTargetKey(cmd)), com.belnevo.sfxnet.System.String.wrap(key), com.belnevo.sfxnet.System.String.wrap(cmd.isDefault() ? "true" : "false") });
      }

      // A command with its own script calls that function with its ID, e.g. script "doIt" and ID
      // 12 give doIt('12').
      return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}('{1}')", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(cmd.getScript()), Int32.box(cmd.getID()) });
    }

    if (isToolbar) {
      // Empty bounds means no stored position, so the script takes the position from the clicked
      // element's style.
      if (this.bounds.isEmpty()) {
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_ShowToolbarMenuAbsolute('{0}',this.style.left,this.style.top,this.style.width,this.style.height)", new com.belnevo.sfxnet.System.Object[] { Int32.box(cmd.getID()) });
      }

      return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_ShowToolbarMenu('{0}','{1}',{2},{3},{4},{5},false)", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(this.clientId), Int32.box(cmd.getID()), Int32.box(this.bounds.getX()), Int32.box(this.bounds.getY()), Int32.box(this.bounds.getWidth()), Int32.box(this.bounds.getHeight()) });
    }

    // writeMenu passes level + 1 for its entries, so entries of the top menu (level 1) get level 2
    // and open with SFX_ShowSubMenu anchored to the clicked element.
    if (level > 1) {
      return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_ShowSubMenu('{0}',this)", new com.belnevo.sfxnet.System.Object[] { Int32.box(cmd.getID()) });
    }

    return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_ShowContextMenu('{0}','{1}',{2},false)", new com.belnevo.sfxnet.System.Object[] { Int32.box(cmd.getID()), Int32.box(this.bounds.getX()), Int32.box(this.bounds.getY()) });
  }

  /**
   * No default index, no command handling and no hit area: the renderer only produces HTML and
   * scripts.
   */
  public int getDefaultIndex()
  {
    return -1;
  }

  public void handleCommand(ChartElement3.CommandArgs ia) {
  }

  public boolean hitTest(int x, int y) {
    return false;
  }
  /**
   * A throwaway renderer for the entry computes the script against that entry, with empty bounds
   * and the shared context and openMenus.
   */
  private String buildSubmenuScript(MenuItem item, int level, boolean first) {
    ToolbarMenuRenderer render = new ToolbarMenuRenderer(this.clientId, item, this.context, this.imageBase, this.openMenus);
    return render.buildClickScript(false, level, first);
  }

  /**
   * IDs 29440 through 30207 are taken as built-in images. For a command that names its resource type (a gallery
   * extension's item), commandType is set and the name is returned without an extension. Other IDs map to "<appPath>/UserCommands/<id>.png". For
   * example, app path "/app" and ID 5 give "/app/UserCommands/5.png".
   */
  private String resolveIcon(ImageInfo imageInfo) {
    // commandType stays null unless the host has a typed command for a built-in ID.
    imageInfo.commandType = null;
    if ((imageInfo.commandId >= 29440) && (imageInfo.commandId <= 30207)) {
      imageInfo.hasImage = true;
      // For a gallery command the resource name is its type's namespace, ".res." and its tooltip,
      // e.g. namespace "a.b" and tooltip "Zoom" give "a.b.res.Zoom".
      if (this.commands.containsId(imageInfo.commandId) && this.commands.getItemCommand(imageInfo.commandId).getType() != null) {
        Command cmd = this.commands.getItemCommand(imageInfo.commandId);
        imageInfo.commandType = cmd.getType();
        return com.belnevo.sfxnet.System.String.concat(imageInfo.commandType.getNamespace(), ".res.", cmd.getTooltip());
      }

      return com.belnevo.sfxnet.System.String.concat("img.", CommandId.Underlying.fromInt(imageInfo.commandId).getName2());
    }

    imageInfo.hasImage = false;
    String baseUrl = WebContext.getCurrent().getRequest().getApplicationPath();
    // A root application path "/" becomes empty so the URL does not start with "//"; ID 5 then
    // gives "/UserCommands/5.png".
    if (com.belnevo.sfxnet.System.String.areEqual(baseUrl, "/").mValue) {
      baseUrl = com.belnevo.sfxnet.System.String.EMPTY.mValue;
    }
    return com.belnevo.sfxnet.System.String.concat(baseUrl, "/UserCommands/", Int32.box(imageInfo.commandId).toString(CultureInfo.getInvariantCulture()), ".png");
  }

  /**
   * Built-in images get ".png" appended and are resolved through imageBase with the command type;
   * user-command URLs are returned as built.
   */
  private String getIconUrl(int id) {
    ImageInfo imageInfo = new ImageInfo(id, null, false);
    String baseUrl = resolveIcon(imageInfo);
    Type t = imageInfo.commandType;
    if (imageInfo.hasImage)
      return ClientScriptHelper.renderScriptWith(this.imageBase, com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}.png", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(baseUrl) }), t);

    return baseUrl;
  }

  /**
   * Like getIconUrl but for one entry of a list command: base name "img.X" and entry 3 give
   * "img.X-3.png" before resolution.
   */
  private String getItemIconUrl(int id, int no)
  {
    ImageInfo imageInfo = new ImageInfo(id, null, false);
    String baseUrl = resolveIcon(imageInfo);
    Type t = imageInfo.commandType;
    if (imageInfo.hasImage)
      return ClientScriptHelper.renderScriptWith(this.imageBase, com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}-{1}.png", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(baseUrl), Int32.box(no) }), t);

    return baseUrl;
  }

  /**
   * Prefixes "img." and resolves the name through imageBase with no command type.
   */
  private String getImageUrl(String name)
  {
    String baseUrl = com.belnevo.sfxnet.System.String.concat("img.", name);
    return ClientScriptHelper.renderScriptFor(this.imageBase, baseUrl);
  }

  /**
   * A null sub-command list and an empty one both count as having no sub-items.
   */
  private static boolean hasSubItems(MenuItem cmd) {
    return (cmd.getSubCommands() != null) && (cmd.getSubCommands().getCount() != 0);
  }

  /**
   * With style bit 0x100 and exactly one sub-command, the wrapper is skipped in favour of that
   * child, recursively: A (0x100, one child B) with B plain resolves to B. A sub-command list is
   * expected whenever bit 0x100 is set.
   */
  private MenuItem getTopLevelCommand(MenuItem cmd)
  {
    if (((cmd.getStyle() & 0x100) != 0) && (cmd.getSubCommands().getCount() == 1)) {
      CommandHost cb = cmd.getCommandHost();
      MenuItem sub = cb.getItemCommand(cmd.getSubCommands().getItemInt32(0));
      return getTopLevelCommand(sub);
    }

    return cmd;
  }

  public void writeIconHtml(HtmlWriter writer)
  {
    // Clearing bounds means later hover and click scripts from this renderer carry zero
    // coordinates or the absolute-position form.
    this.bounds.copyFrom(Rectangle.EMPTY);

    int id = this.command.getID();
    // With bit 0x8 set and 0x80 clear, the icon follows the selected sub-command. Selected index 2
    // uses the ID stored at position 2, and a negative index keeps the command's own ID; the div
    // ID always uses the command's own ID.
    if ((this.command.getStyle() & 0x8) != 0) {
      if ((this.command.getStyle() & 0x80) == 0) {
        int sid = this.command.getSubCommands().getSelectedIndex();
        if (sid >= 0) {
          id = this.command.getSubCommands().getItemInt32(sid);
        }
      }
    }

    writer.writeLineFormat("<div id=\"SFXdiv-{0}\" onmouseout=\"SFX_HideIconOver()\" class=\"SFXIconHover\" oncontextmenu=\"return false\">", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.command.getID()) });
    // The image is shown when there is an image index and bit 0x200 is clear. Otherwise the text
    // is shown unless bit 0x20 is set; with both conditions failing the div stays empty.
    if ((this.command.getImageIndex() >= 0) && ((this.command.getStyle() & 0x200) == 0)) {
      writer.writeLineFormat("<img src=\"{0}\" border=\"0\" class=\"SFXIconHoverImg\"/>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(getIconUrl(id)) });
    }
    else if ((this.command.getStyle() & 0x20) == 0) {
      writer.writeLineFormat("<p>{0}</p>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(this.command.getText()) });
    }
    writer.writeLine("</div>");

    // The top menu is written at level 1.
    if (hasSubItems(this.command))
      writeMenu(writer, 1);
  }

  public void writeSubmenu(MenuItem command, HtmlWriter writer, int level)
  {
    ToolbarMenuRenderer render = new ToolbarMenuRenderer(this.clientId, command, this.context, this.imageBase, this.openMenus);
    render.writeMenu(writer, level);
  }

  /**
   * Marks the command in openMenus before writing, so a command reached again through another
   * path, or through a cycle of sub-commands, returns at once.
   */
  public void writeMenu(HtmlWriter writer, int level) {
    if (this.openMenus != null) {
      if (this.openMenus.contains(this.command).mValue) return;
      this.openMenus.Add(this.command);
    }
    CommandHost parent = this.command.getCommandHost();

    writer.writeLineFormat("<!-- Menu {0} -->", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(this.command.getText()) });
    writer.writeLineFormat("<div id=\"SFXdiv-menu{0}\" class=\"SFXMenuDiv\" oncontextmenu=\"return false;\">", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.command.getID()) });

    // One column means every entry gets its own table row.
    int columns = 1;

    int withText = 0;
    String tdClass = null;
    String trHoverClass = null;
    String trClass = null;
    // row is the cell width for icon-only menus and itemHeight the row height, both 20 by default.
    // With bit 0x20 the host fills the event args through addSeries, and each value is reduced by
    // 2, so 24 becomes 22.
    int row = 20;
    int itemHeight = 20;
    if ((this.command.getStyle() & 0x20) != 0) {
      ChartFontEventArgs fea = new ChartFontEventArgs(null, null, this.command.getID(), 0);
      parent.addSeries(fea);
      row = fea.getHitIndex() - 2;
      itemHeight = fea.getHitSubIndex() - 2;
    }
    String trWidth;
    // Bit 0x10 selects an icon-only grid whose column count the host may set through addAxis.
    if ((this.command.getStyle() & 0x10) != 0) {
      ImageItemArgs ia = new ImageItemArgs(this.command.getID(), -1);
      ia.kind = 1;
      parent.addAxis(ia);

      // For example, 10 sub-commands give ceil(sqrt(10)) = 4 columns.
      if (ia.layout.isEmpty()) {
        // no layout given: arrange the items in a square grid
        columns = (int)MathUtil.ceiling(MathUtil.sqrt(this.command.getSubCommands().getCount()));
      }
      else
      {
        columns = ia.layout.getWidth();
      }

      tdClass = "SFXMenuNoText";
      trHoverClass = "SFXMenuTdNoText";
      trClass = "SFXMenuTdNoTextOver";
      withText = 0;
      // Icon-only cells get a fixed width such as "20", while text menus use full-width cells.
      trWidth = Int32.box(row).toString(CultureInfo.getInvariantCulture());
    }
    else {
      tdClass = "SFXMenu";
      trHoverClass = "SFXMenuTd";
      trClass = "SFXMenuTdOver";
      withText = 1;
      trWidth = "100%";
    }
    writer.writeLineFormat(" <table cellspacing=\"0\" cellpadding=\"0\" class=\"{0}\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(tdClass) });

    CommandList list = this.command.getSubCommands();
    // In a list-style menu every entry is a choice of this command itself rather than the ID of
    // another command.
    boolean isList = list.getListStyle() > 0;

    int nCol = 0;
    ItemImage ia = new ItemImage();
    int index = 0;

    // index counts every entry, separators included, and feeds setSelectedIndex; nCol counts only
    // drawn cells and drives row breaks.
    Enumerator items = ((Enumerable) list).getEnumerator();
    while (items.moveNext().mValue)
    {
      int item = Int32.unbox(items.getCurrent());
      // A -1 entry becomes a one-pixel separator row and does not advance nCol.
      if (item == -1) {
        writer.writeLine("  <tr height=\"1\">");
        writer.writeLine("   <td class=\"SFXMenuTdSeparator\"/>");
        writer.writeLine("  </tr>");
      } else {
        String imgSrc = null;
        MenuItem menuItem;
        String script;
        if (isList)
        {
          menuItem = this.command;
          // The entry is selected before the script is built, and the list keeps the last index
          // set here.
          list.setSelectedIndex(index);

          script = buildSubmenuScript(menuItem, level + 1, true);

          // The reused args are cleared each round so the host can supply an HTML format through
          // addMarker. With none, the entry's own icon URL is used; otherwise the format receives
          // the URL of the image the host named.
          ia.setHtmlFormat(null);
          ia.setIndex(this.command.getID());
          ia.setSubIndex(item);

          parent.addMarker(ia);

          String format = ia.getHtmlFormat();
          if (format == null) {
            imgSrc = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "<img src=\"{0}\"/>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(getItemIconUrl(this.command.getID(), item)) });
          }
          else
          {
            imgSrc = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), format, new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(getImageUrl(ia.getImageName())) });
          }
        }
        else {
          // In a normal menu each entry is a command ID looked up in the host.
          menuItem = this.command.getCommandHost().getItemCommand(item);
          script = buildSubmenuScript(menuItem, level + 1, false);

          if (menuItem.getImageIndex() >= 0) {
            imgSrc = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "<img src=\"{0}\"/>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(getIconUrl(item)) });
          }
        }

        // Cells use the resolved command, so a pass-through wrapper shows its single child's text,
        // state and sub-items.
        MenuItem realItem = getTopLevelCommand(menuItem);

        // A row opens every columns cells: with 3 columns, cells 0, 3 and 6 open rows and cells 2,
        // 5 and 8 close them.
        if (nCol % columns == 0) {
          writer.writeLineFormat("  <tr height=\"{0}\">", new com.belnevo.sfxnet.System.Object[] { Int32.box(itemHeight) });
        }

        String rowClass = "SFXMenuRow";

        // State bit 0x4 makes the cell a title with no click or hover handlers.
        if ((realItem.getState() & 0x4) != 0) {
          writer.writeLineFormat("   <td width=\"{0}\" class=\"SFXMenuTitle\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(trWidth) });
          rowClass = "SFXMenuRowTitle";
        }
        else if ((isList) || (!hasSubItems(realItem))) {
          if (realItem.isEnabled()) {
            writer.writeLineFormat("   <td width=\"{0}\" class=\"{1}\" onclick=\"{2}\" onmouseover=\"SFX_HideThirdLevelMenuDelayed('{4}');this.className='{3}'\" onmouseout=\"this.className='{1}'\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(trWidth), com.belnevo.sfxnet.System.String.wrap(trHoverClass), com.belnevo.sfxnet.System.String.wrap(script), com.belnevo.sfxnet.System.String.wrap(trClass), Int32.box(this.command.getID()) });
          }
          else
            writer.writeLineFormat("   <td width=\"{0}\" class=\"SFXMenuTdDisabled\" onmouseover=\"this.className='SFXMenuTdOverDisabled'\" onmouseout=\"this.className='SFXMenuTdDisabled'\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(trWidth) });
        }
        else
        {
          // Entries with sub-menus run the script on both click and mouse-over, so hovering opens
          // the sub-menu.
          writer.writeLineFormat("   <td width=\"{0}\" class=\"{1}\" onclick=\"{3}\" onmouseover=\"this.className='{2}';{3}\" onmouseout=\"this.className='{1}'\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(trWidth), com.belnevo.sfxnet.System.String.wrap(trHoverClass), com.belnevo.sfxnet.System.String.wrap(trClass), com.belnevo.sfxnet.System.String.wrap(script) });
        }

        if (withText != 0) {
          writeMenuItem(writer, imgSrc, realItem.getText(), hasSubItems(realItem), rowClass);
        }
        else {
          writer.writeLineFormat("    {0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(imgSrc) });
        }

        writer.writeLine("   </td>");

        ++nCol;
        if (nCol % columns == 0)
          writer.writeLine("  </tr>");
      }
      ++index;
    }
    writer.writeLine(" </table>");
    writer.writeLine("</div>");

    // Nested menus are written after this menu's div closes, as siblings rather than inside it.
    // List-style menus have none, separator entries are skipped, and each nested menu is written
    // at level + 1.
    if (!isList) {
      Enumerator subItems = ((Enumerable) list).getEnumerator();
      while (subItems.moveNext().mValue) {
        int item = Int32.unbox(subItems.getCurrent());
        if (item >= 0) {
          MenuItem subitem = parent.getItemCommand(item);
          subitem = getTopLevelCommand(subitem);
          if (hasSubItems(subitem))
            writeSubmenu(subitem, writer, level + 1);
        }
      }
    }
  }

  /**
   * Lays one entry out as four cells: a 24-pixel icon cell, a 10-pixel gap, the text, and a
   * 30-pixel right-aligned arrow cell shown only for entries with sub-menus.
   */
  private void writeMenuItem(HtmlWriter writer, String content, java.lang.String text, boolean isSubmenu, String tdClass) {
    writer.writeLineFormat("    <table cellpadding=\"0\" cellspacing=\"0\" class=\"{0}\">", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(tdClass) });
    writer.writeLine("     <tr>");

    writer.writeLine("      <td width=\"24\" class=\"SFXMenuTdHeader\">");
    if (content != null) {
      writer.writeLineFormat("        {0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(content) });
    }
    writer.writeLine("      </td>");
    writer.writeLine("      <td width=\"10\"/>");
    writer.write("      <td>");

    writer.write(text);
    writer.writeLine("</td>");

    writer.write("      <td width=\"30\" align=\"right\">");
    if (isSubmenu) {
      writer.writeFormat("<img src=\"{0}\"/>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(getImageUrl("arrow.png")) });
    }
    writer.writeLine("</td>");

    writer.writeLine("     </tr>");
    writer.writeLine("    </table>");
  }

  /**
   * Two renderers match only when they hold the very same command object.
   */
  @Override
  public boolean isSameCommand(com.belnevo.sfxnet.System.Object other)
  {
    ToolbarMenuRenderer toolbarMenuRender = (ToolbarMenuRenderer)((other instanceof ToolbarMenuRenderer) ? other : null);
    if (toolbarMenuRender != null) {
      return toolbarMenuRender.command == this.command;
    }

    return false;
  }

  /**
   * The hash comes from the command, matching isSameCommand's test.
   */
  @Override
  public int getCommandHash() {
    return ((com.belnevo.sfxnet.System.Object) this.command).getCommandHash();
  }

  /**
   * Copies every field from another renderer; bounds is filled in place and openMenus is shared,
   * not copied. Passing anything other than a ToolbarMenuRenderer makes the cast throw.
   */
  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object other)
  {
    super.assign((ToolbarMenuRenderer)other);

    this.command = ((ToolbarMenuRenderer)other).command;
    this.commands = ((ToolbarMenuRenderer)other).commands;

    this.bounds.copyFrom(((ToolbarMenuRenderer)other).bounds);
    this.clientId = ((ToolbarMenuRenderer)other).clientId;
    this.context = ((ToolbarMenuRenderer)other).context;
    this.imageBase = ((ToolbarMenuRenderer)other).imageBase;
    this.openMenus = ((ToolbarMenuRenderer)other).openMenus;

    return this;
  }
  /**
   * Resetting gives this renderer a new empty rectangle in place of the old one.
   */
  @Override
  public void resetFields() {
    super.resetFields();

    initBounds();
  }

  public void initBounds() {
    this.bounds = new Rectangle();
  }

  public static Assembly GetAssembly() {
    Assembly assembly = new PelvoRix_WebForms();
    return assembly;
  }
  /**
   * In/out holder for resolveIcon: commandId goes in, while commandType and hasImage come back set
   * by it.
   */
  private static class ImageInfo {
    public int commandId;
    public Type commandType;
    public boolean hasImage;

    private ImageInfo(int id, Type type, boolean hasImage) {
      this.commandId = 0;
      this.commandType = null;
      this.hasImage = false;

      this.commandId = id;
      this.commandType = type;
      this.hasImage = hasImage;
    }
  }
}
