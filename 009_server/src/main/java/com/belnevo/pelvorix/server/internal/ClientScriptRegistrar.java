/*
 * Registers the chart's client script, the SFX_Callback and SFX_PostBack wrapper functions and a
 * hidden state field through ScriptManagerBridge, and reads that field back from the posted form.
 * Web resource URLs and the chart script resource are resolved against a type that
 * getDhtmlDummyType loads by name and caches in a static field. The SFX_Callback(...) and
 * SFX_PostBack(...) calls that buildCallbackCall produces only reach defined functions if
 * registerCallbackScripts has run for the page.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ClientScriptManager;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.Page;

public final class ClientScriptRegistrar extends Object
{
  /**
   * Placeholder given to the script manager in place of the click argument, so
   * registerCallbackFunction can find it in the generated script and swap in the clickId
   * parameter.
   */
  private static final String PARAM_MARKER = new String("####param####");
  /**
   * Null until getDhtmlDummyType first runs, after which it holds the resolved type for later
   * calls.
   */
  private static Type dhtmlDummyType = (Type)null;

  private static Type getDhtmlDummyType()
  {
    if (Type.equal(dhtmlDummyType, (Type)null).mValue)
    {
      dhtmlDummyType = Assembly.f(new String("PelvoRix.WebForms.Dhtml")).getTypeByName(new String("com.belnevo.pelvorix.server.internal.Dhtml.Dummy"));
    }

    return dhtmlDummyType;
  }

  public static String resolveUrl(Page page, String url)
  {
    return resolveUrlFor(page.getScriptManager(), url);
  }

  public static String resolveUrlFor(ClientScriptManager resolver, String url)
  {
    return resolveUrlIn(resolver, url, getDhtmlDummyType());
  }

  public static String resolveUrlIn(ClientScriptManager resolver, String url, Type scriptType)
  {
    // A null scriptType falls back to the cached type, so resolveUrlIn with null gives the same
    // URL as resolveUrlFor.
    return resolver.getWebResourceUrl(Type.notEqual(scriptType, (Type)null).mValue ? scriptType : getDhtmlDummyType(), url);
  }

  public static void registerClientScript(ChartComponent context)
  {
    ScriptManagerBridge.registerClientScriptResource(context, getDhtmlDummyType(), new String("scripts.chartfxclient.js"));
  }

  public static void registerCallbackScripts(ChartComponent context)
  {
    Page page = context.getPageContext();

    // Without a page there is no script manager, so nothing is registered.
    if (Page.equal(page, (Page)null).mValue)
    {
      return;
    }

    // The marker goes in already wrapped in single quotes, which is the exact text
    // registerCallbackFunction later replaces.
    String callback = page.getScriptManager().getCallbackEventReference(context, new String("'####param####'"), new String("SFX_OnCallbackReady"), new String("chartId"), new String("SFX_OnCallbackError"), new com.belnevo.sfxnet.System.Boolean(true));

    registerCallbackFunction(new String("SFX_Callback"), callback, context);

    String postBack = page.getScriptManager().getPostBackReference(context, PARAM_MARKER);

    registerCallbackFunction(new String("SFX_PostBack"), postBack, context);
  }

  // Wraps the generated call in a JavaScript function taking (chartId, clickId).
  private static void registerCallbackFunction(String name, String call, ChartComponent context) {
    // For client id Chart1, every 'Chart1' becomes chartId and every '####param####' becomes
    // clickId, so the call uses the wrapper function's parameters.
    String decoratedCall = call.replace2(String.concat3(new String("'"), context.getClientIdValue(), new String("'")), new String("chartId")).replace2(new String("'####param####'"), new String("clickId"));

    // The doubled brace in the first format yields one literal brace: for SFX_Callback the block
    // is "function SFX_Callback (chartId, clickId) {", the call plus a semicolon, then "}".
    String[] parts = new String[3]; parts[0] = String.b(CultureInfo.getDefault(), new String("function {0} (chartId, clickId) {{\n"), new Object[] { name }); parts[1] = String.b(CultureInfo.getDefault(), new String("{0};\n"), new Object[] { decoratedCall }); parts[2] = new String("}\n"); String script = String.concatStrings(parts);

    // Each block is keyed by its function name under this class's type.
    ScriptManagerBridge.registerClientScriptBlock(context, Type.fromClass(ClientScriptRegistrar.class), name, script, new com.belnevo.sfxnet.System.Boolean(true));
  }

  public static String buildCallbackCall(String chartId, String clickId, com.belnevo.sfxnet.System.Boolean useCallback)
  {
    if (useCallback.mValue)
    {
      // For chartId Chart1 and clickId 3 this yields SFX_Callback('Chart1','3').
      return String.b(CultureInfo.getDefault(), new String("SFX_Callback('{0}','{1}')"), new Object[] { chartId, clickId });
    }

    return String.b(CultureInfo.getDefault(), new String("SFX_PostBack('{0}','{1}')"), new Object[] { chartId, clickId });
  }

  public static void registerViewStateField(ChartComponent context, String value)
  {
    ScriptManagerBridge.registerHiddenField(context, getViewStateKey(context.getClientIdValue()), value);
  }

  public static String getViewStateValue(ChartComponent context)
  {
    if (Page.notEqual(context.getPageContext(), (Page)null).mValue)
    {
      // Uses the same key registerViewStateField writes, so the value comes back from the next
      // post.
      return String.wrap(context.getPageContext().getRequest().getForm().get(getViewStateKey(context.getClientIdValue()).mValue));
    }

    return (String)null;
  }

  private static String getViewStateKey(String value)
  {
    // Client id Chart1 gives the key __Chart1_VIEWSTATE.
    return String.b(CultureInfo.getDefault(), new String("__{0}_VIEWSTATE"), new Object[] { value });
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
