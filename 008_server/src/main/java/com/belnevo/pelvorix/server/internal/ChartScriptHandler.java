/*
 * Prepares client-side resources and menu markup for a chart on a page. addStyle takes the chart's
 * page context and, unless the font-dialog startup script is already registered, adds a stylesheet
 * link to the page header and registers a font-name array plus the font dialog script. While an
 * image is written, writeImage sets the key prefix and collecting mode, resolveContent builds a
 * ToolbarMenuRenderer per menu item, and addLink turns command links into queued items. writeBody
 * then emits the collected icons and renders the queued items. addStyle must set the page before
 * writeBody runs, and writeImage must set keyPrefix before the other calls use it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.HtmlLink;
import com.belnevo.sfxnet.internal.ClientScriptManager;

public class ChartScriptHandler extends com.belnevo.sfxnet.System.Object implements ContentRenderer
{
	/**
	 * Renderers kept by resolveContent, but only while collecting is true; writeBody writes the
	 * icon HTML of each one.
	 */
	private com.belnevo.sfxnet.System.Collections.Generic.List<ToolbarMenuRenderer> linkItems = null;
	/**
	 * Menu items queued by startSection, with no duplicates; writeBody renders each of them
	 * through renderItem.
	 */
	private com.belnevo.sfxnet.System.Collections.Generic.List<MenuItem> pendingItems = null;
	/**
	 * One list is passed to every ToolbarMenuRenderer created here, and writeImage clears it at
	 * the start of each image.
	 */
	private com.belnevo.sfxnet.System.Collections.Generic.List<MenuItem> items = null;

	private CommandHost commands = null;
	private String keyPrefix = null;
	/**
	 * True when writeImage was told the image is not a separate file; only then does
	 * resolveContent keep the renderers it builds.
	 */
	private boolean collecting = false;
	private com.belnevo.sfxnet.internal.Page context = null;
	/**
	 * addStyle sets this from the registered-script check, so it is true only when the font dialog
	 * was already registered before that call.
	 */
	private boolean fontDialogLoaded = false;

	public ChartScriptHandler( CommandHost commands )
	{
		this.commands = commands;
		linkItems = new com.belnevo.sfxnet.System.Collections.Generic.List<ToolbarMenuRenderer>();
		items = new com.belnevo.sfxnet.System.Collections.Generic.List<MenuItem>();
		pendingItems = new com.belnevo.sfxnet.System.Collections.Generic.List<MenuItem>();
	}

	public boolean hasContent()
	{
		return fontDialogLoaded;
	}

	public void addStyle( com.belnevo.sfxnet.internal.ChartComponent chart )
	{
		this.context = chart.getPageContext();

		// Without a page there is no header or script manager to register with, so nothing is
		// added and fontDialogLoaded keeps its earlier value.
		if ( context == null )
			return;

		// The startup-script key also serves as a guard: when it is already registered, the
		// stylesheet and font script are not added again.
		fontDialogLoaded = ( context.getClientScript().isScriptRegistered( Type.fromClass( ChartScriptHandler.class ), "IntializeFontDialog" ) );

		if ( fontDialogLoaded )
			return;

		addStyleSheet();
		registerFontDialog( chart );
	}

	private void addStyleSheet()
	{
		// With no page header the link has nowhere to go, so only the stylesheet is skipped;
		// addStyle still registers the font script.
		if ( context == null || context.getHeader() == null )
			return;

		// The string that renderScript returns for the stylesheet resource becomes the link's
		// href.
		String icShearedScript = ClientScriptHelper.renderScript( context, "scripts.chartfxstyles.css" );

		HtmlLink cssLink = new HtmlLink();
		cssLink.setHref( icShearedScript );

		cssLink.getAttributes().add( "rel", "stylesheet" );
		cssLink.getAttributes().add( "type", "text/css" );

		context.getHeader().getControls().Add( cssLink );
	}

	private void registerFontDialog( ChartComponent chart )
	{
		// The first pass only counts fonts that pass both style checks. The count decides whether
		// a trailing comma has to be removed below.
		int fontCount = 0;
		for ( FontFamily font : FontFamily.getFamilies() )
			if ( font.isStyleAvailable( 7 ) && font.isStyleAvailable( 0 ) )
				fontCount++;

		com.belnevo.sfxnet.internal.TextBuilder strb = new com.belnevo.sfxnet.internal.TextBuilder();
		for ( FontFamily font : FontFamily.getFamilies() )
		{
			if ( font.isStyleAvailable( 7 ) && font.isStyleAvailable( 0 ) )
			{
				// Each qualifying font name is written quoted and followed by a comma. For
				// example, fonts A, B and C give "A","B","C", before the comma is trimmed.
				strb.append(
						com.belnevo.sfxnet.System.String.format( CultureInfo.getInvariantCulture(), "\"{0}\",", new com.belnevo.sfxnet.System.Object[] { ( font
								.getName() ) } ) );
			}
		}

		// drop the trailing comma
		if ( fontCount > 0 )
			strb.setLength( strb.getLength().mValue - 1 );
		// The trimmed text, such as "A","B","C", becomes the client array SFX_fontNameArray. When
		// no font qualifies, the text is empty.
		ScriptManagerProxy.registerArrayDeclaration( chart, "SFX_fontNameArray", strb.asString().mValue );

		// setLength(0) empties the builder so it can be reused for the second script.
		strb.setLength( 0 );
		strb.append(
				com.belnevo.sfxnet.System.String.format( CultureInfo.getInvariantCulture(), "var SFX_fontDialog='{0}';\n", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String
						.valueOf( ClientScriptHelper.renderScript(
								context,
								"scripts.FontDialog.htm" ) ) } ) );

		// This registers the script under the same type and key that addStyle checks, so later
		// checks find the font dialog registered.
		ScriptManagerProxy.registerStartupScript( chart, Type.fromClass( ChartScriptHandler.class ), "IntializeFontDialog", strb.asString().mValue, true );
	}

	private void renderItem( HtmlWriter writer, MenuItem item )
	{
		// context must already have been set by addStyle with a non-null page.
		ClientScriptManager renderer = context.getClientScript();

		// Each queued item is rendered with no parent element, at level 1 of writeMenu.
		ToolbarMenuRenderer menu = new ToolbarMenuRenderer( keyPrefix, item, null, renderer, items );
		menu.writeMenu( writer, 1 );
	}

	public void writeImage( Canvas writer, ImageSettings config, String key, boolean toolbar, boolean separateFile )
	{
		keyPrefix = key;
		// When separateFile is true, resolveContent returns its renderers without keeping them.
		collecting = !separateFile;

		if ( toolbar )
		{
			// For a toolbar, a transparent rectangle the size of the whole image is drawn while a
			// CommandLink for command 29474 is active. The active object is then cleared so the
			// link covers only that rectangle.
			writer.setActiveObject(
					new CommandLink( key, commands.getItemCommand( 29474 ),
							null ) );

			writer.fillRectangle( StockBrushes.getTransparent(), 0, 0, config.getWidth(), config.getHeight() );
			writer.setActiveObject( null );
		}

		// Only the shared item list is cleared here; linkItems and pendingItems keep whatever
		// earlier calls added.
		items.Clear();
	}

	public void endSection( HtmlWriter writer )
	{
	}

	public void addLink( LinkEntry entry )
	{
		// An entry with no content is left unchanged.
		if ( entry.content == null )
			return;

		int idx = entry.content.getCommandIndex();
		// A command index of -1 leaves the entry as it is.
		if ( idx != -1 )
		{
			Command button = commands.getButtonCommand( idx );

			// Item 2 of the new CommandLink is cast to a Link and replaces entry.link.
			Link link = ( Link )new CommandLink( keyPrefix, button, entry.content ).getItem( 2 );

			// Mouse-over and mouse-out handlers on the old link are copied to the new link; null
			// handlers are not copied.
			if ( entry.link != null )
			{
				if ( entry.link.getOnMouseOver() != null )
					link.setOnMouseOver( entry.link.getOnMouseOver() );
				if ( entry.link.getOnMouseOut() != null )
					link.setOnMouseOut( entry.link.getOnMouseOut() );
			}

			entry.link = link;
			// Queuing the button command makes writeBody render a menu for it.
			startSection( button );
		}
	}

	public void writeBody( HtmlWriter writer )
	{
		// Icons of every collected renderer are written first, then each queued item is rendered,
		// both in list order.
		com.belnevo.sfxnet.internal.Enumerator linkEnumerator = ( ( com.belnevo.sfxnet.internal.ICollection )linkItems ).getEnumerator();
		while ( linkEnumerator.moveNext().mValue )
			( ( ToolbarMenuRenderer )linkEnumerator.getCurrent() ).writeIconHtml( writer );

		com.belnevo.sfxnet.internal.Enumerator itemEnumerator = ( ( com.belnevo.sfxnet.internal.ICollection )pendingItems ).getEnumerator();
		while ( itemEnumerator.moveNext().mValue )
			renderItem( writer, ( MenuItem )itemEnumerator.getCurrent() );
	}

	public ChartElement3 resolveContent( MenuItem content, ChartElement3 parent, com.belnevo.sfxnet.System.Drawing.Rectangle writer )
	{
		// When no page has been set, the renderer gets a null script manager instead of failing
		// here.
		ClientScriptManager cache = context != null ? context.getClientScript() : null;
		ToolbarMenuRenderer menu = new ToolbarMenuRenderer( keyPrefix, content, parent, writer,
				cache, items );

		// contains stops an equal renderer from being added twice; what counts as equal is up to
		// ToolbarMenuRenderer.
		if ( collecting && !linkItems.contains( menu ).mValue )
			linkItems.Add( menu );

		return menu;
	}

	public void startSection( MenuItem command )
	{
		// A command that is queued more than once is kept only once, so writeBody renders it a
		// single time.
		if ( !pendingItems.contains( command ).mValue )
			pendingItems.Add( command );
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		// The fields are assigned by reference, so after this call both handlers share the same
		// lists, command host and page.
		super.copyFrom( ( ChartScriptHandler )obj );

		linkItems = ( ( ChartScriptHandler )obj ).linkItems;
		pendingItems = ( ( ChartScriptHandler )obj ).pendingItems;
		items = ( ( ChartScriptHandler )obj ).items;
		commands = ( ( ChartScriptHandler )obj ).commands;
		keyPrefix = ( ( ChartScriptHandler )obj ).keyPrefix;
		collecting = ( ( ChartScriptHandler )obj ).collecting;
		context = ( ( ChartScriptHandler )obj ).context;
		fontDialogLoaded = ( ( ChartScriptHandler )obj ).fontDialogLoaded;
		return this;
	}
}
