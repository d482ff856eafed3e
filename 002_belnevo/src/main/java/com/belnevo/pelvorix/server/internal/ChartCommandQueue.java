/*
 * Collects the Ajax commands and init scripts of all charts on a page and writes them to the
 * client once, when the last chart renders. Four entries in Page.getItems() hold this state: a
 * command dictionary keyed by command id, a list of init scripts, a chart count under QTY_KEY, and
 * a count of earlier render calls under CHART_REND_REQ_KEY. Each getter creates its entry on first
 * read. The counting only works when incrementQty has run once per chart before the renderCommands
 * calls, so that exactly one renderCommands call finds the counts equal and emits the startup
 * scripts.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer;
import com.belnevo.server.internal.CommandConverter;
import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.CommandList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.ScriptConverter;
import com.belnevo.sfxnet.internal.ScriptEncoder;
import com.belnevo.sfxnet.internal.ClientScriptManager;
import com.belnevo.sfxnet.internal.Page;

public final class ChartCommandQueue extends com.belnevo.sfxnet.System.Object
{
    public static final String COMMANDS_TO_RENDER_KEY = "PelvoRixCommandsToRender";
    public static final String CHART_INIT_SCRIPTS_KEY = "PelvoRixChartInitScripts";
    public static final String QTY_KEY = "PelvoRixQty";
    public static final String CHART_REND_REQ_KEY = "ChartRendReq";
    
    /**
     * Stores an empty list on first use so callers can append to the returned list in place;
     * renderCommands later joins its entries with the platform newline.
     */
    public static List<String> getChartInitScripts(final Page urlEncoderFactory) {
        if (com.belnevo.sfxnet.System.Object.op_Equality(urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_INIT_SCRIPTS_KEY)), null)) {
            urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_INIT_SCRIPTS_KEY), new List<String>());
        }
        return (List<String>)urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_INIT_SCRIPTS_KEY));
    }
    
    /**
     * Returns the number of charts counted for this page, storing a boxed 0 first if nothing was
     * stored yet.
     */
    public static int getQty(final Page urlEncoderFactory) {
        if (com.belnevo.sfxnet.System.Object.op_Equality(urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.QTY_KEY)), null)) {
            urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.QTY_KEY), Int32.box(0));
        }
        return Int32.unbox((com.belnevo.sfxnet.System.Object)urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.QTY_KEY)));
    }
    
    /**
     * Counts the renderCommands calls that did not emit the scripts; this counter is read and
     * advanced only inside this class.
     */
    private static int getRendReq(final Page urlEncoderFactory) {
        if (com.belnevo.sfxnet.System.Object.op_Equality(urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_REND_REQ_KEY)), null)) {
            urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_REND_REQ_KEY), Int32.box(0));
        }
        return Int32.unbox((com.belnevo.sfxnet.System.Object)urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_REND_REQ_KEY)));
    }
    
    /**
     * Unlike the other getters, this one accepts a null page and returns null for it; otherwise it
     * returns the page's shared dictionary, created empty on first use.
     */
    public static Dictionary<Integer, CommandItem> getCommandsToRender(final Page urlEncoderFactory) {
        Dictionary<Integer, CommandItem> dictionary = null;
        if (urlEncoderFactory != null) {
            if (com.belnevo.sfxnet.System.Object.op_Equality(urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.COMMANDS_TO_RENDER_KEY)), null)) {
                urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.COMMANDS_TO_RENDER_KEY), new Dictionary<Integer, CommandItem>());
            }
            dictionary = (Dictionary<Integer, CommandItem>)urlEncoderFactory.getItems().get(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.COMMANDS_TO_RENDER_KEY));
        }
        return dictionary;
    }
    
    /**
     * Reads the count, with getQty creating the entry if it is absent, then writes back one more;
     * for example, a stored 2 becomes 3.
     */
    public static void incrementQty(final Page urlEncoderFactory) {
        urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.QTY_KEY), Int32.box(getQty(urlEncoderFactory) + 1));
    }
    
    private static void incrementRendReq(final Page urlEncoderFactory) {
        urlEncoderFactory.getItems().set(com.belnevo.sfxnet.System.String.valueOf(ChartCommandQueue.CHART_REND_REQ_KEY), Int32.box(getRendReq(urlEncoderFactory) + 1));
    }
    
    /**
     * Merges commands into the page dictionary by id; a null page makes this a no-op.
     */
    public static void addCommands(final Page urlEncoderFactory, final Dictionary.ValueCollection<CommandItem> valueCollection) {
        if (urlEncoderFactory != null) {
            final Dictionary<Integer, CommandItem> commandsToRender = getCommandsToRender(urlEncoderFactory);
            try {
                final IEnumerator enumerator = IEnumerator.fromEnumerator(valueCollection.getEnumerator());
                while (enumerator.moveNext()) {
                    final CommandItem commandItem = (CommandItem)enumerator.getCurrent();
                    // A command whose id is already present is skipped, so the first item added
                    // for an id is kept and any later item with that id is dropped, even if its
                    // content differs.
                    if (!commandsToRender.containsKey(commandItem.getid()).mValue) {
                        commandsToRender.add(commandItem.getid(), commandItem);
                    }
                }
            }
            finally {}
        }
    }
    
    public static void renderCommands(final Page urlEncoderFactory) {
        // These two registrations run on every call, not only on the final one, so each chart's
        // render registers the callback handler and the image servlet again.
        ChartCallbackHandler.register();
        ChartCommandImageHandler.registerServlet();
        // The client side of the commands and forms (PelvoRix.Ajax), shipped beside WebResourceManager
        urlEncoderFactory.getClientScript().registerClientScriptResource(Type.typeOf(com.belnevo.server.internal.Internal.WebResourceManager.class), "Ajax.ClientScript.js");
        // Only the last chart counted in this request writes the collected commands and init scripts
        if (getRendReq(urlEncoderFactory) + 1 == getQty(urlEncoderFactory)) {
            // Only the dictionary values are copied into the list, in the dictionary's enumeration
            // order, so that they can be serialized.
            final List list = new List();
            try {
                final IEnumerator enumerator = IEnumerator.fromEnumerator(getCommandsToRender(urlEncoderFactory).getEnumerator());
                while (enumerator.moveNext()) {
                    list.add(((KeyValueEntry<Integer, CommandItem>)enumerator.getCurrent()).getValue());
                }
            }
            finally {}
            final ScriptBuilder scriptBuilder = new ScriptBuilder();
            // Starts a client line declaring cfx_commands, which gets either the serialized
            // CommandList or null below.
            scriptBuilder.appendFormat("\nvar {0} = ", com.belnevo.sfxnet.System.String.valueOf("cfx_commands"));
            if (list.getCount().mValue > 0) {
                final CommandList list2 = new CommandList();
                list2.setcommands((CommandItem[])list.toArray());
                // The image handler address is the command image servlet's URL resolved against
                // this page.
                list2.setimageHandler(urlEncoderFactory.resolveUrl(ChartCommandImageHandler.getInstance().getServletUrl()));
                final ScriptEncoder scriptEncoder = new ScriptEncoder();
                // The encoder's only added converter is CommandConverter, and it is set before
                // serialize writes into the same builder that holds the variable declaration.
                scriptEncoder.setConverters(Array.fromArray(new ScriptConverter[] { new CommandConverter() }));
                scriptEncoder.serialize(list2, scriptBuilder);
            }
            else {
                // With no commands collected, the client still receives the cfx_commands
                // declaration, set to null.
                scriptBuilder.append("null");
            }
            scriptBuilder.append(";\n");
            // The command script and the init scripts are registered as two separate startup
            // scripts, both keyed by the AjaxUIRenderer type, with the keys InitializeCommands and
            // ChartInitScript.
            urlEncoderFactory.getClientScript().registerStartupScript(Type.typeOf(AjaxUIRenderer.class), "InitializeCommands", scriptBuilder.ToString(), true);
            // Each init script becomes one line of the output; with no scripts the joined text is
            // empty.
            final String initScript = com.belnevo.sfxnet.System.String.join(Environment.getNewLine(), (String[])getChartInitScripts(urlEncoderFactory).toArray());
            urlEncoderFactory.getClientScript().registerStartupScript(Type.typeOf(AjaxUIRenderer.class), "ChartInitScript", initScript, true);
            // Returning here leaves the render counter unchanged, so after the final call the
            // counter stays one below the chart count.
            return;
        }
        // Example: with three counted charts, the first two calls compute 0+1 and 1+1, neither
        // equals 3, so the counter advances to 1 and then 2; the third call computes 2+1 == 3 and
        // emits. If no chart was counted, the count is 0, the test never holds and nothing is
        // emitted.
        incrementRendReq(urlEncoderFactory);
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
