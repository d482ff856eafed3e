/*
 * Adds command menus to a rendered chart as an ImageRenderer and registers the page's client-side
 * font dialog support. addEvent takes the page context from a control and must run first, because
 * later calls read that context. Unless a check keyed by this type and IntializeFontDialog comes
 * back true, addEvent adds a stylesheet link and registers a font-name array and the dialog URL as
 * script. renderImage sets the baseUrl and collection flag that createElement and addPair use, and
 * createElement and addPair fill pageRenderers and pendingItems. writeHeader then walks both
 * lists, drawing hover icons first and menus after.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.bc;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.dx;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.FrameStyle;
import com.belnevo.sfxnet.internal.gj;
import com.belnevo.sfxnet.internal.hs;
import com.belnevo.sfxnet.internal.jq;
import com.belnevo.sfxnet.internal.ll;
import com.belnevo.sfxnet.internal.np;
import com.belnevo.sfxnet.internal.ns;

public class FontDialogHandler extends Object
  implements ImageRenderer
{
  /**
   * Renderers gathered by createElement while collection is enabled; writeHeader draws a hover
   * icon for each.
   */
  private List<CommandMenuRenderer> pageRenderers;
  /**
   * Commands queued by setModel, including those from addPair; writeHeader renders a menu for
   * each.
   */
  private List<IChartCommandState> pendingItems;
  /**
   * Passed to every CommandMenuRenderer created here; renderImage empties it at the end of each
   * call.
   */
  private List<IChartCommandState> collectedItems;
  private MenuHost commandProvider;
  private String baseUrl;
  /**
   * Inverse of the last collectDisabled argument given to renderImage; createElement adds to
   * pageRenderers only while it is true.
   */
  private Boolean collectEnabled;
  private np context;
  /**
   * Result of addEvent's check. When it is true, addEvent registers nothing, and isBusy hands out
   * this object itself.
   */
  private Boolean fontDialogInitialized;

  public FontDialogHandler(MenuHost commandProvider)
  {
    this.pageRenderers = ((List)null);

    this.pendingItems = ((List)null);

    this.collectedItems = ((List)null);

    this.commandProvider = ((MenuHost)null);

    this.baseUrl = ((String)null);

    this.collectEnabled = new Boolean(false);

    this.context = ((np)null);

    this.fontDialogInitialized = new Boolean(false);

    this.commandProvider = commandProvider;

    this.pageRenderers = new List();

    this.collectedItems = new List();

    this.pendingItems = new List();
  }

  public Boolean isBusy()
  {
    return this.fontDialogInitialized;
  }

  /**
   * Stops when the control yields no context. The check uses the same type and key under which
   * registerFontNames registers its startup script, so a true result skips both registrations.
   */
  public void addEvent(jq control)
  {
    this.context = control.iR();
    if (np.a(this.context, (np)null).mValue) return;

    this.fontDialogInitialized.setBool(this.context.lm().b(Type.fromClass(FontDialogHandler.class), new String("IntializeFontDialog")));

    if (this.fontDialogInitialized.mValue) return;

    registerStylesheet();
    registerFontNames(control);
  }

  private void registerStylesheet()
  {
    // Skips when there is no context or when the FrameStyle.Underlying test on context.ln() holds.
    // Otherwise the element gets the URL resolved for scripts.chartfxstyles.css plus rel and type
    // attributes marking it as a text/css stylesheet, and is added under context.ln().
    if ((np.a(this.context, (np)null).mValue) || (FrameStyle.Underlying(this.context.ln(), (FrameStyle)null).mValue)) return;

    String url = ClientScriptRegistrar.resolveUrl(this.context, new String("scripts.chartfxstyles.css"));

    bc stylesheetLink = new bc();

    stylesheetLink.q(url);
    stylesheetLink.bO().c(new String("rel"), new String("stylesheet"));

    stylesheetLink.bO().c(new String("type"), new String("text/css"));

    this.context.ln().iO().Add(stylesheetLink);
  }

  private void registerFontNames(jq control)
  {
    Int32 fontCount = new Int32(0);
    for (ns font : ns.lr())
    {
      if ((!font.m(FontStyle.Underlying.e(FontStyle.Underlying.e(FontStyle.Bold.mUnderlyingValue, FontStyle.Italic.mUnderlyingValue), FontStyle.Underline.mUnderlyingValue).M()).mValue) || (!font.m(FontStyle.Regular.mUnderlyingValue.toValue()).mValue)) {
        continue;
      }
      Int32.at(fontCount);
    }

    dx builder = new dx();
    // Only fonts that pass both m checks, one on the combined Bold, Italic and Underline style and
    // one on Regular, contribute an entry, built from the pattern '{0}', and font.cs().
    for (ns font : ns.lr())
    {
      if ((!font.m(FontStyle.Underlying.e(FontStyle.Underlying.e(FontStyle.Bold.mUnderlyingValue, FontStyle.Italic.mUnderlyingValue), FontStyle.Underline.mUnderlyingValue).M()).mValue) || (!font.m(FontStyle.Regular.mUnderlyingValue.toValue()).mValue)) {
        continue;
      }
      builder.G(String.b(CultureInfo.getDefault(), new String("'{0}',"), new Object[] { font.cs() }));
    }

    // drop the trailing comma
    builder.ae(Int32.opSubtraction(builder.o(), new Int32(1)));

    // The joined entries are registered as the array SFX_fontNameArray.
    ScriptManagerBridge.registerArrayDeclaration(control, new String("SFX_fontNameArray"), builder.toNetText());

    // The builder is reused after ae(0) for the startup script. That script sets SFX_fontDialog to
    // the URL resolved for scripts.FontDialog.htm and is registered under the IntializeFontDialog
    // key that addEvent checks.
    builder.ae(new Int32(0));

    builder.G(String.b(CultureInfo.getDefault(), new String("var SFX_fontDialog='{0}';\n"), new Object[] { ClientScriptRegistrar.resolveUrl(this.context, new String("scripts.FontDialog.htm")) }));

    ScriptManagerBridge.registerStartupScript(control, Type.fromClass(FontDialogHandler.class), new String("IntializeFontDialog"), builder.toNetText(), new Boolean(true));
  }

  /**
   * Renders one pending command with no parent element, passing 1 to renderMenu and sharing
   * collectedItems with the other renderers.
   */
  private void renderItem(MessageSink writer, IChartCommandState command)
  {
    CommandMenuRenderer renderer = new CommandMenuRenderer(this.baseUrl, command, (ChartElement3)null, this.context.lm(), this.collectedItems);

    renderer.renderMenu(writer, new Int32(1));
  }

  /**
   * Stores baseUrl and the collection flag for later createElement and addPair calls. With
   * includeChartMenu, the data context holds a menu for a fixed command id only while one
   * transparent rectangle at 0,0, sized from settings, is filled. It is then reset to null so
   * later drawing is not tagged with it.
   */
  public void renderImage(GraphicsContext graphics, ImageSettings settings, String baseUrl, Boolean includeChartMenu, Boolean collectDisabled)
  {
    this.baseUrl = baseUrl;

    this.collectEnabled.setBool(Boolean.negate(collectDisabled));

    if (includeChartMenu.mValue)
    {
      graphics.setDataContext(new RightClickMenu(this.baseUrl, this.commandProvider.getItemCommand(new Int32(29474)), (ChartElement3)null));

      graphics.fillRectangle(StockBrushes.transparent(), new Int32(0), new Int32(0), settings.aG().eI(), settings.aB().eI());

      graphics.setDataContext((Object)null);
    }
    // Runs whether or not the menu was drawn.
    this.collectedItems.Clear();
  }

  /**
   * Writes nothing; hover icons and menus are written by writeHeader.
   */
  public void writeFooter(MessageSink writer)
  {
  }

  /**
   * Ignores pairs with no element and elements whose command id is -1. Otherwise pair.link is
   * replaced by the link of a new menu for that command. Any non-null onMouseOver and onMouseOut
   * from the old link are carried over first so they survive the swap. The command is then queued
   * through setModel for writeHeader.
   */
  public void addPair(ImageRenderer.ContextPair pair)
  {
    if (Object.equal(pair.element, (ChartElement3)null).mValue)
    {
      return;
    }Int32 commandId = pair.element.getCommandId().eI();

    if (Int32.notEqual(commandId, Int32.opUnaryNegation(new Int32(1))).mValue)
    {
      Command command = this.commandProvider.findCommand(commandId.copy());
      RightClickMenu menu = new RightClickMenu(this.baseUrl, command, pair.element);

      Link link = (Link)menu.getContent(UIValue.Link.mUnderlyingValue.toUIValue());

      if (Link.notEqual(pair.link, (Link)null).mValue)
      {
        if (String.notEqual(pair.link.getOnMouseOver(), (String)null).mValue)
          link.setOnMouseOver(pair.link.getOnMouseOver());
        if (String.notEqual(pair.link.getOnMouseOut(), (String)null).mValue)
          link.setOnMouseOut(pair.link.getOnMouseOut());
      }
      pair.link = link;

      setModel((IChartCommandState)command);
    }
  }

  /**
   * Draws every collected hover icon before any pending menu, walking each list with its
   * enumerator until cD() stops returning true.
   */
  public void writeHeader(MessageSink writer)
  {
    for (gj enumerator = ((ll)this.pageRenderers).q(); Boolean.equal(enumerator.cD(), new Boolean(true)).mValue; )
      ((CommandMenuRenderer)enumerator.cF()).renderHoverIcon(writer);
    for (gj enumerator = ((ll)this.pendingItems).q(); Boolean.equal(enumerator.cD(), new Boolean(true)).mValue; )
      renderItem(writer, (IChartCommandState)enumerator.cF());
  }

  /**
   * Builds a CommandMenuRenderer from the command, parent and bounds. It passes context.lm() only
   * when the np.b test on the context passes, and null otherwise.
   */
  public ChartElement3 createElement(IChartCommandState command, ChartElement3 parent, Bounds bounds)
  {
    final hs scriptManager = np.b(this.context, (np)null).mValue ? this.context.lm() : (hs)null;

    CommandMenuRenderer renderer = new CommandMenuRenderer(this.baseUrl, command, parent, bounds.dF(), scriptManager, this.collectedItems);

    // The renderer is added to pageRenderers only while collection is enabled and the Boolean.q
    // test on hasItem passes; it is returned as the element either way.
    if ((this.collectEnabled.mValue) && (Boolean.q(this.pageRenderers.hasItem(renderer)).mValue))
    {
      this.pageRenderers.Add(renderer);
    }

    return renderer;
  }

  /**
   * Adds the command to pendingItems only when the Boolean.q test on hasItem passes; writeHeader
   * later renders a menu for each entry.
   */
  public void setModel(IChartCommandState command)
  {
    if (Boolean.q(this.pendingItems.hasItem(command)).mValue)
    {
      this.pendingItems.Add(command);
    }
  }

  /**
   * Shares the three lists with source rather than copying them, so items added through either
   * handler show in both. The two flags are copied by value into this instance's own Boolean
   * objects.
   */
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((FontDialogHandler)source);

    this.pageRenderers = ((FontDialogHandler)source).pageRenderers;

    this.pendingItems = ((FontDialogHandler)source).pendingItems;

    this.collectedItems = ((FontDialogHandler)source).collectedItems;

    this.commandProvider = ((FontDialogHandler)source).commandProvider;

    this.baseUrl = ((FontDialogHandler)source).baseUrl;

    this.collectEnabled.setBool(((FontDialogHandler)source).collectEnabled);

    this.context = ((FontDialogHandler)source).context;

    this.fontDialogInitialized.setBool(((FontDialogHandler)source).fontDialogInitialized);

    return this;
  }

  /**
   * Gives this instance fresh Boolean objects for both flags, which copyFrom and addEvent then
   * update in place through setBool.
   */
  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();

    this.collectEnabled = new Boolean();

    this.fontDialogInitialized = new Boolean();
  }

  /**
   * Creates a new PelvoRix_WebForms instance on each call and returns it as an Assembly.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
