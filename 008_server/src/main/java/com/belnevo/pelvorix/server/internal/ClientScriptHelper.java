/*
 * Connects a chart component to its page's client script. It resolves web resource URLs against
 * the Dummy type of the Dhtml assembly and registers the client script resource. It wraps the
 * page's callback and postback references in the JavaScript functions SFX_Callback and
 * SFX_PostBack, and buildCallbackCall writes calls to them, so it relies on registerCallbacks
 * having defined them. It also writes and reads the chart's view state through a hidden form
 * field. The Dummy type is loaded on first use and kept in one static field for all callers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.ClientScriptManager;

public final class ClientScriptHelper extends com.belnevo.sfxnet.System.Object {

    private static final String PARAM_TOKEN = "####param####";
    private static Type chartType = null;

    private static Type getDummyType() {
        // Loaded once and cached; if getType returns null, the load is tried again on the next
        // call.
        if (chartType == null) {
            Assembly asm = Assembly.load("PelvoRix.WebForms.Dhtml");
            chartType = asm.getType("com.belnevo.pelvorix.server.internal.Dhtml.Dummy");
        }

        return chartType;
    }

    public static String renderScript(Page page, String script) {
        ClientScriptManager host = page.getClientScript();
        return renderScriptFor(host, script);
    }

    public static String renderScriptFor(ClientScriptManager host, String script) {
        return renderScriptWith(host, script, getDummyType());
    }

    public static String renderScriptWith(ClientScriptManager host, String script, Type type) {
        // A null type falls back to the Dummy type, so callers may pass null to use the default
        // resource assembly.
        if (type == null) {
            type = getDummyType();
        }

        return host.getWebResourceUrl(type, script);
    }

    public static void registerClientScript(ChartComponent chart) {
        ScriptManagerProxy.registerClientScriptResource(chart, getDummyType(), "scripts.chartfxclient.js");
    }

    public static void registerCallbacks(ChartComponent chart) {
        Page page = chart.getPage();
        // Without a page nothing is registered, and neither SFX_Callback nor SFX_PostBack is
        // defined.
        if (page == null) {
            return;
        }

        // The quoted placeholder stands in for the click argument, so registerScript can later
        // swap it for the clickId parameter.
        String script = page.getClientScript().getCallbackReference(chart, "'####param####'", "SFX_OnCallbackReady", "chartId", "SFX_OnCallbackError", true);
        registerScript("SFX_Callback", script, chart);
        script = page.getClientScript().getPostBackReference(chart, "####param####");
        registerScript("SFX_PostBack", script, chart);
    }

    private static void registerScript(String scriptName, String script, ChartComponent chart) {
        // The client id in single quotes becomes chartId, and the quoted placeholder becomes
        // clickId. For example, a reference holding 'Chart1' and '####param####' turns into one
        // using chartId and clickId; the placeholder is replaced only where it appears in single
        // quotes.
        script = com.belnevo.sfxnet.System.String.replace(script,
                com.belnevo.sfxnet.System.String.concat("'", chart.getClientId(), "'"), "chartId");
        script = com.belnevo.sfxnet.System.String.replace(script, "'####param####'", "clickId");

        String[] parts = new String[3];
        // The doubled brace writes a single literal brace through format. The result is "function
        // SFX_Callback (chartId, clickId) {", then the reference and a semicolon, then the closing
        // brace.
        parts[0] = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "function {0} (chartId, clickId) {{\n",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(scriptName)});
        parts[1] = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0};\n",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(script)});
        parts[2] = "}\n";

        ScriptManagerProxy.registerClientScriptBlock(chart, Type.fromClass(ClientScriptHelper.class), scriptName,
                com.belnevo.sfxnet.System.String.concatAll(parts), true);
    }

    /**
     * For example, ("zoom", "2", true) gives SFX_Callback('zoom','2'), and with false it gives
     * SFX_PostBack('zoom','2'); the text is inserted as given.
     */
    public static String buildCallbackCall(String command, String params, boolean useCallback) {
        String call = null;
        if (useCallback) {
            call = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_Callback('{0}','{1}')",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(command),
                    com.belnevo.sfxnet.System.String.toObject(params)});
        } else {
            call = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "SFX_PostBack('{0}','{1}')",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(command),
                    com.belnevo.sfxnet.System.String.toObject(params)});
        }

        return call;
    }

    public static void registerViewState(ChartComponent chart, String state) {
        // The hidden field is named "__" + client id + "_VIEWSTATE", for example
        // __Chart1_VIEWSTATE. getViewState reads the posted form value under the same name.
        String token = viewStateKey(chart.getClientId());
        ScriptManagerProxy.registerHiddenField(chart, token, state);
    }

    public static String getViewState(ChartComponent chart) {
        // Returns null when the chart has no page; otherwise the value comes from the request form
        // under the view-state key.
        return chart.getPage() != null
                ? chart.getPage().getRequest().getForm().get(viewStateKey(chart.getClientId()))
                : null;
    }

    private static String viewStateKey(String id) {
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "__{0}_VIEWSTATE",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(id)});
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
