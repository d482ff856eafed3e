/*
 * Pins down the exact HTML and JSON the web-forms runtime writes. Each rendering test builds
 * controls directly, renders them through an HtmlTextWriter over a CultureWriter and compares the
 * whole text, so a change in attribute order, spacing or escaping fails it. The page test also
 * fixes what the page writes inside its form: hidden fields, then controls, then script resources,
 * then startup scripts. The last two tests check path handling in ResourceLocator and the edge
 * rule of RectangleConverter.contains.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

import org.junit.jupiter.api.Test;

class WebFormsTest
{
	/** A form built as the compiled markup builds it renders the declared tree; ids are prefixed by the form's. */
	@Test
	void formRendersDeclaredControls()
	{
		FormControl form = new FormControl()
		{
			@Override
			protected void FrameworkInitialize()
			{
				PanelControl panel = new PanelControl();
				panel.setID("m_panel");
				// Unit type 1 is pixels, so the expected style opens with width:87px; the width
				// comes before the declarations from the Style attribute.
				panel.setWidth(new Unit(87.0D, 1));
				((StyledControl) panel).setAttribute("Style", "position: absolute; left: 4px;");
				LabelControl label = new LabelControl();
				// The ampersand is expected unescaped inside the span, so label text is written as
				// given.
				label.setText("Sorting & Order");
				((ControlContainer) panel).addParsedSubObject(new LiteralText("\n"));
				((ControlContainer) panel).addParsedSubObject(label);
				((ControlContainer) this).addParsedSubObject(panel);
			}
		};
		// The panel's id is expected as m_form_m_panel: the form's id, an underscore, then the
		// child's own id.
		form.setID("m_form");
		CultureWriter text = new CultureWriter();
		form.render(new HtmlTextWriter(text));
		assertEquals("<div id=\"m_form_m_panel\" style=\"width:87px;position:absolute;left:4px;\">\n<span>Sorting & Order</span></div>",
			text.getStringBuilder().toString());
	}

	/** Rows and cells go inside the table; a style set by its .NET number is written by name. */
	@Test
	void tableRendersRowsAndNumberedStyles()
	{
		TableControl table = new TableControl();
		table.setCellSpacing(0);
		TableRow row = new TableRow();
		TableCell cell = new TableCell();
		cell.setText("x");
		// Style number 13 is expected as width, and the index attribute is written before the
		// style attribute.
		cell.getStyle().add(13, "15px");
		cell.getAttributes().add("index", "2");
		row.getCells().add(cell);
		table.getRows().add(row);
		CultureWriter text = new CultureWriter();
		table.render(new HtmlTextWriter(text));
		assertEquals("<table cellspacing=\"0\"><tr><td index=\"2\" style=\"width:15px;\">x</td></tr></table>", text.toString());
	}

	/** The page writes its form around the hidden fields, its controls and the scripts, each registered once. */
	@Test
	void pageWritesFormFieldsControlsAndScripts()
	{
		Page page = new Page(null);
		HtmlForm form = new HtmlForm();
		form.setID("form1");
		form.getAttributes().put("method", "post");
		page.setForm(form);
		LabelControl label = new LabelControl();
		label.setText("chart");
		page.getControls().Add(label);
		com.belnevo.sfxnet.System.Type type = com.belnevo.sfxnet.System.Type.typeOf(WebFormsTest.class);
		page.getClientScript().registerHiddenField("__EVENTTARGET", "");
		// A second hidden field under the same name is dropped: the expected value stays empty.
		page.getClientScript().registerHiddenField("__EVENTTARGET", "x");
		page.getClientScript().registerStartupScript(type, "init", "go();", false);
		// Same type and key "init", so only go(); is expected; the first registration wins.
		page.getClientScript().registerStartupScript(type, "init", "again();", false);
		// The expected URL joins the type's full name and the resource name with an asterisk after
		// the servlet path.
		page.getClientScript().registerScriptResource(type, "scripts.a.js");
		CultureWriter text = new CultureWriter();
		page.render(new HtmlTextWriter(text));
		assertEquals("<form id=\"form1\" method=\"post\"><input type=\"hidden\" name=\"__EVENTTARGET\" id=\"__EVENTTARGET\" value=\"\" />\n"
			+ "<span>chart</span><script src=\"/ChartWebResourceServlet?com.belnevo.sfxnet.internal.WebFormsTest*scripts.a.js\" type=\"text/javascript\"></script>\ngo();</form>",
			text.toString());
	}

	/** Tags and attributes named by .NET's numbers; an empty element gets no end tag. */
	@Test
	void numberedTagsAndEmptyElements()
	{
		CultureWriter text = new CultureWriter();
		HtmlTextWriter writer = new HtmlTextWriter(text);
		// Attribute 35 and tag 73 are expected to come out as type and script.
		writer.addAttribute(35, "text/javascript");
		writer.renderBeginTag(73);
		// write does not encode, so the quotes stay raw inside the script.
		writer.write("var a = \"x\";");
		writer.renderEndTag();
		// Attribute values are encoded: the quote becomes &quot;.
		writer.addAttribute("value", "a\"b");
		writer.renderBeginTag("input");
		writer.renderEndTag();
		assertEquals("<script type=\"text/javascript\">var a = \"x\";</script><input value=\"a&quot;b\" />", text.toString());
	}

	enum Action { None, Add, Remove }

	/**
	 * Fields are expected in the JSON in declaration order: action, ids, index.
	 */
	public static class State
	{
		public Action action;
		public String[] ids;
		public int index;
	}

	/** A form's state goes to the browser as JSON and comes back field by field; enums travel as numbers. */
	@Test
	void scriptEncoderRoundTripsState()
	{
		State state = new State();
		state.action = Action.Remove;
		state.ids = new String[] { "a<b", "c\"d" };
		state.index = 3;
		ScriptEncoder encoder = new ScriptEncoder();
		String json = encoder.serialize(state);
		assertEquals("{\"action\":2,\"ids\":[\"a\\u003cb\",\"c\\\"d\"],\"index\":3}", json);
		State back = (State) encoder.deserialize(json, State.class);
		assertEquals(Action.Remove, back.action);
		assertEquals("c\"d", back.ids[1]);
		// Reading into the Dictionary class gives one entry per JSON member, here one.
		com.belnevo.sfxnet.System.Collections.Generic.Dictionary<?, ?> values =
			(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<?, ?>) encoder.deserialize("{\"n\": 1}", com.belnevo.sfxnet.System.Collections.Generic.Dictionary.class);
		assertEquals(1, values.getCount().mValue);
		// A member with no value is malformed and must raise ArgumentException.
		assertThrows(ArgumentException.class, () -> encoder.deserialize("{\"n\": }", State.class));
	}

	@Test
	void locatorTakesAbsolutePathsOnly()
	{
		assertEquals("file:/maps/world.svg", new ResourceLocator(new com.belnevo.sfxnet.System.String("/maps/world.svg")).toString());
		// A drive path has its backslashes turned into slashes and gains a leading slash.
		assertEquals("file:/C:/maps/world.svg", new ResourceLocator(new com.belnevo.sfxnet.System.String("C:\\maps\\world.svg")).toString());
		// A bare name with no root is refused.
		assertThrows(LocatorFormatException.class, () -> new ResourceLocator(new com.belnevo.sfxnet.System.String("world.svg")));
	}

	@Test
	void rectangleContainsExcludesFarEdges()
	{
		RectangleConverter r = new RectangleConverter(new Single(0f), new Single(0f), new Single(10f), new Single(5f));
		assertEquals(true, r.contains(new PointF(0f, 0f)).mValue);
		// x = 10 is x plus width, the far edge, so the point counts as outside.
		assertEquals(false, r.contains(new PointF(10f, 2f)).mValue);
		assertEquals(true, new RectangleConverter().isEmpty().mValue);
	}
}
