package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.internal.TextWriter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes HTML markup to a text writer (.NET System.Web.UI.HtmlTextWriter): attributes and style
 * attributes are gathered first, then renderBeginTag writes the opening tag with them,
 * renderEndTag closes the innermost open tag, and write puts text out as it is. Tags and attributes
 * are also named by the numbers of .NET's HtmlTextWriterTag and HtmlTextWriterAttribute (e.g. tag
 * 73 script, attribute 35 type).
 */
public class HtmlTextWriter extends TextWriter
{
	private static final String[] TAGS = { "", "a", "acronym", "address", "area", "b", "base", "basefont", "bdo",
		"bgsound", "big", "blockquote", "body", "br", "button", "caption", "center", "cite", "code", "col", "colgroup",
		"dd", "del", "dfn", "dir", "div", "dl", "dt", "em", "embed", "fieldset", "font", "form", "frame", "frameset",
		"h1", "h2", "h3", "h4", "h5", "h6", "head", "hr", "html", "i", "iframe", "img", "input", "ins", "isindex", "kbd",
		"label", "legend", "li", "link", "map", "marquee", "menu", "meta", "nobr", "noframes", "noscript", "object",
		"ol", "option", "p", "param", "pre", "q", "rt", "ruby", "s", "samp", "script", "select", "small", "span",
		"strike", "strong", "style", "sub", "sup", "table", "tbody", "td", "textarea", "tfoot", "th", "thead",
		"title", "tr", "tt", "u", "ul", "var", "wbr", "xml" };

	private static final String[] ATTRIBUTES = { "accesskey", "align", "alt", "background", "bgcolor", "border",
		"bordercolor", "cellpadding", "cellspacing", "checked", "class", "cols", "colspan", "disabled", "for", "height",
		"href", "id", "maxlength", "multiple", "name", "nowrap", "onchange", "onclick", "readonly", "rows", "rowspan",
		"rules", "selected", "size", "src", "style", "tabindex", "target", "title", "type", "valign", "value", "width",
		"wrap", "abbr", "autocomplete", "axis", "content", "coords", "_designerRegion", "dir", "headers", "longdesc",
		"rel", "scope", "shape", "usemap", "vcard_name" };

	/** Tags written as one empty element ("<br />") with no end tag. */
	private static final Set<String> EMPTY_TAGS = new HashSet<String>(Arrays.asList("area", "base", "basefont",
		"bgsound", "br", "col", "embed", "frame", "hr", "img", "input", "isindex", "link", "meta", "param", "wbr"));

	private final TextWriter writer;
	private final List<String[]> attributes = new ArrayList<String[]>();
	private final List<String[]> styles = new ArrayList<String[]>();
	private final Deque<String> openTags = new ArrayDeque<String>();

	public HtmlTextWriter(TextWriter writer)
	{
		this.writer = writer;
	}

	@Override
	public void write(String text)
	{
		if (text != null)
			writer.write(text);
	}

	@Override
	public void flush()
	{
		writer.flush();
	}

	// attributes

	public void addAttribute(String name, String value)
	{
		attributes.add(new String[] { name, value });
	}

	public void addAttribute(int attribute, String value)
	{
		addAttribute(ATTRIBUTES[attribute], value);
	}

	public void addStyleAttribute(String name, String value)
	{
		styles.add(new String[] { name, value });
	}

	// tags

	/**
	 * Writes the opening tag with the attributes and styles added since the last tag, and forgets
	 * them. An empty element (br, img, input, …) is closed at once.
	 */
	public void renderBeginTag(String tagName)
	{
		StringBuilder tag = new StringBuilder("<").append(tagName);
		for (String[] attribute : attributes)
		{
			tag.append(' ').append(attribute[0]);
			if (attribute[1] != null)
				tag.append("=\"").append(encodeAttribute(attribute[1])).append('"');
		}
		if (!styles.isEmpty())
		{
			tag.append(" style=\"");
			for (String[] style : styles)
				tag.append(style[0]).append(':').append(encodeAttribute(style[1])).append(';');
			tag.append('"');
		}
		attributes.clear();
		styles.clear();
		boolean empty = EMPTY_TAGS.contains(tagName.toLowerCase());
		tag.append(empty ? " />" : ">");
		write(tag.toString());
		openTags.push(empty ? "" : tagName);
	}

	public void renderBeginTag(int tag)
	{
		renderBeginTag(TAGS[tag]);
	}

	/**
	 * Closes the innermost tag opened by renderBeginTag; an empty element was already closed.
	 */
	public void renderEndTag()
	{
		String tagName = openTags.pop();
		if (tagName.length() != 0)
			write("</" + tagName + ">");
	}

	/** The value with &amp;, &quot; and &lt; escaped, as it stands between quotes in a tag. */
	static String encodeAttribute(String value)
	{
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
}
