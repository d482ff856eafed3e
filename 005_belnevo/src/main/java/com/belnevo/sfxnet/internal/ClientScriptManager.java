package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scripts and hidden fields the controls of a page register while they render (.NET
 * ClientScriptManager), written out once for the whole page: the hidden fields, then the script
 * blocks, array declarations, script files and startup scripts, each in the order registered. A
 * script or field registered again under the same type and key (or name) keeps the first.
 */
public class ClientScriptManager extends com.belnevo.sfxnet.System.Object
{
	private final Page page;
	private final Map<String, String> hiddenFields = new LinkedHashMap<String, String>();
	private final Map<String, String> scriptBlocks = new LinkedHashMap<String, String>();
	private final Map<String, List<String>> arrays = new LinkedHashMap<String, List<String>>();
	private final Map<String, String> scriptFiles = new LinkedHashMap<String, String>();
	private final Map<String, String> startupScripts = new LinkedHashMap<String, String>();

	public ClientScriptManager(Page page)
	{
		this.page = page;
	}

	/**
	 * The script call that sends a client callback to the control (the page's WebForm_DoCallback):
	 * its unique id, then the argument and context expressions as given, no result or error
	 * function, and whether it runs asynchronously.
	 */
	public String getCallbackReference(CallbackOptions options)
	{
		return "WebForm_DoCallback('" + options.getControl().getUniqueId() + "'," + options.getArgument() + ",null," + options.getContext() + ",null," + options.isAsync() + ")";
	}

	/** The same call with the function that takes the result and the one that takes an error. */
	public String getCallbackReference(ControlBase control, String argument, String clientCallback, String context, String clientErrorCallback, boolean useAsync) { return "WebForm_DoCallback('" + control.getUniqueId() + "'," + argument + "," + clientCallback + "," + context + "," + clientErrorCallback + "," + useAsync + ")"; }

	/** The script call that posts the page back to the control with the argument (the page's __doPostBack). */
	public String getPostBackReference(ControlBase control, String argument) { return "__doPostBack('" + control.getUniqueId() + "','" + quoteScriptString(argument) + "')"; }

	/** The value with backslashes and apostrophes escaped so it can sit in a single-quoted script string. */
	private static String quoteScriptString(String value) { return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'"); }

	public void registerHiddenField(String name, String value)
	{
		hiddenFields.putIfAbsent(name, value);
	}

	public void registerClientScriptBlock(Type type, String key, String script, boolean addScriptTags)
	{
		scriptBlocks.putIfAbsent(key(type, key), addScriptTags ? scriptTag(script) : script);
	}

	public void registerStartupScript(Type type, String key, String script, boolean addScriptTags)
	{
		startupScripts.putIfAbsent(key(type, key), addScriptTags ? scriptTag(script) : script);
	}

	/** Whether a startup script is registered under the type and key. */
	public boolean isScriptRegistered(Type type, String key)
	{
		return startupScripts.containsKey(key(type, key));
	}

	/** Adds a value to the script array of that name, declared once with all its values. */
	public void registerArrayDeclaration(String arrayName, String arrayValue)
	{
		arrays.computeIfAbsent(arrayName, k -> new ArrayList<String>()).add(arrayValue);
	}

	/** A script file shipped as a resource beside the type (.NET RegisterClientScriptResource names a web resource). */
	public void registerClientScriptResource(Type type, String url)
	{
		registerScriptResource(type, url);
	}

	/** A script file shipped as a resource beside the type, served by ChartWebResourceServlet. */
	public void registerScriptResource(Type type, String resourceName)
	{
		String url = getWebResourceUrl(type, resourceName);
		scriptFiles.putIfAbsent(url, url);
	}

	/**
	 * The URL of a resource beside the type: the web resource servlet of the application, asked
	 * for "type name*resource name".
	 */
	public String getWebResourceUrl(Type type, String resourceName)
	{
		WebRequest request = page.getRequest();
		String path = request == null ? "" : request.getApplicationPath();
		return path + "/ChartWebResourceServlet?" + type.getFullName().mValue + "*" + resourceName;
	}

	public void renderHiddenFields(HtmlTextWriter writer)
	{
		for (Map.Entry<String, String> field : hiddenFields.entrySet())
		{
			writer.addAttribute("type", "hidden");
			writer.addAttribute("name", field.getKey());
			writer.addAttribute("id", field.getKey());
			writer.addAttribute("value", field.getValue());
			writer.renderBeginTag("input");
			writer.renderEndTag();
			writer.write("\n");
		}
	}

	public void renderScripts(HtmlTextWriter writer)
	{
		for (String block : scriptBlocks.values())
			writer.write(block);
		if (!arrays.isEmpty())
		{
			StringBuilder declarations = new StringBuilder();
			for (Map.Entry<String, List<String>> array : arrays.entrySet())
				declarations.append("var ").append(array.getKey()).append(" =  new Array(").append(String.join(", ", array.getValue())).append(");\n");
			writer.write(scriptTag(declarations.toString()));
		}
		for (String url : scriptFiles.values())
		{
			writer.addAttribute("src", url);
			writer.addAttribute("type", "text/javascript");
			writer.renderBeginTag("script");
			writer.renderEndTag();
			writer.write("\n");
		}
		for (String script : startupScripts.values())
			writer.write(script);
	}

	private static String key(Type type, String key)
	{
		return (type == null ? "" : type.getFullName().mValue) + "|" + key;
	}

	private static String scriptTag(String script)
	{
		return "\n<script type=\"text/javascript\">\n//<![CDATA[\n" + script + "//]]>\n</script>\n";
	}

	/** Short names taking runtime strings: I hidden field, a script block or resource URL or callback/postback reference, b startup script, c script resource, H array. */
	private static String unbox(com.belnevo.sfxnet.System.String v) { return v == null ? null : v.mValue; }
	private static com.belnevo.sfxnet.System.String box(String v) { return v == null ? null : new com.belnevo.sfxnet.System.String(v); }
	public void registerHiddenField(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String value) { registerHiddenField(unbox(name), unbox(value)); }
	public void registerClientScriptBlock(Type type, com.belnevo.sfxnet.System.String key, com.belnevo.sfxnet.System.String script, com.belnevo.sfxnet.System.Boolean addScriptTags) { registerClientScriptBlock(type, unbox(key), unbox(script), addScriptTags.mValue); }
	public void registerStartupScript(Type type, com.belnevo.sfxnet.System.String key, com.belnevo.sfxnet.System.String script, com.belnevo.sfxnet.System.Boolean addScriptTags) { registerStartupScript(type, unbox(key), unbox(script), addScriptTags.mValue); }
	public void registerClientScriptResource(Type type, com.belnevo.sfxnet.System.String url) { registerClientScriptResource(type, unbox(url)); }
	public void registerArrayDeclaration(com.belnevo.sfxnet.System.String arrayName, com.belnevo.sfxnet.System.String arrayValue) { registerArrayDeclaration(unbox(arrayName), unbox(arrayValue)); }
	public com.belnevo.sfxnet.System.String getWebResourceUrl(Type type, com.belnevo.sfxnet.System.String resourceName) { return box(getWebResourceUrl(type, unbox(resourceName))); }
	public com.belnevo.sfxnet.System.String getCallbackEventReference(ControlBase control, com.belnevo.sfxnet.System.String argument, com.belnevo.sfxnet.System.String clientCallback, com.belnevo.sfxnet.System.String context, com.belnevo.sfxnet.System.String clientErrorCallback, com.belnevo.sfxnet.System.Boolean useAsync) { return box(getCallbackReference(control, unbox(argument), unbox(clientCallback), unbox(context), unbox(clientErrorCallback), useAsync.mValue)); }
	public com.belnevo.sfxnet.System.String getPostBackReference(ControlBase control, com.belnevo.sfxnet.System.String argument) { return box(getPostBackReference(control, unbox(argument))); }
}
