/*
 * Builds the control tree of a section and grid line data form on top of SectionGridLineDataForm.
 * createContentPanel writes a fixed 210 by 208 panel whose inner HTML places every control in its
 * own absolutely positioned div. It calls one factory per control between literal HTML fragments.
 * Two radio buttons in group A head two blocks: under Fixed sit From and To text boxes, and under
 * Series Dependent sit a series dropdown and From and To calculation dropdowns. Each factory
 * stores its control in an inherited field before configuring it, and FrameworkInitialize attaches
 * the finished panel after base initialization.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.SectionGridLineDataForm;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx extends SectionGridLineDataForm
{
	private static boolean initialized = false;

	public commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx()
	{
		super.setVirtualPath("~/CommandForms/GridlinesAndSections/WebForms/SectionGridLineDataForm.WebForms.ascx");
		if (!commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx.initialized)
		{
			commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx.initialized = true;
		}
	}
	
	protected PageContext2 getContextState()
	{
		return getContext().getState();
	}
	protected WebFormsContext getContextRequest()
	{
		// Casting through Object compiles between unrelated types, but a request that is not a
		// WebFormsContext throws ClassCastException here.
		return (WebFormsContext) (Object) getContext().getRequest();
	}
	private LabelControl createFromLabel()
	{
		LabelControl label = new LabelControl();
		this.sectionFromLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		// Labels get plain IDs label1 to label5, unlike the m_-prefixed inputs, so code finding
		// them by ID must use exactly these strings.
		label.setID("label1");
		label.setText("From:");
		return label;
	}
	private LabelControl createToLabel()
	{
		LabelControl label = new LabelControl();
		this.sectionToLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		label.setID("label2");
		label.setText("To:");
		return label;
	}
	private LabelControl createSeriesLabel()
	{
		LabelControl label = new LabelControl();
		this.seriesLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		label.setID("label3");
		label.setText("Series:");
		return label;
	}
	private LabelControl createSecondFromLabel()
	{
		LabelControl label = new LabelControl();
		// The second From and To labels go into gridFromLabel and gridToLabel, and the first pair
		// into sectionFromLabel and sectionToLabel. This keeps the two pairs separately reachable
		// although their texts match.
		this.gridFromLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		label.setID("label4");
		label.setText("From:");
		return label;
	}
	private LabelControl createSecondToLabel()
	{
		LabelControl label = new LabelControl();
		this.gridToLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		label.setID("label5");
		label.setText("To:");
		return label;
	}
	private PanelControl createContentPanel()
	{
		PanelControl panel = new PanelControl();
		this.menuContent = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_contentPanel");
		((StyledControl) panel).setAttribute("Style", "width: 210px; height: 208px;");
		// Each row is a div with absolute top and left offsets inside the relative wrapper. Radios
		// sit at left 7, labels indent to left 24, and inputs start at left 87, so a 100-wide
		// input ends at 187, inside the panel's 210 width.
		panel.addChild(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        <div style=\"position: absolute; top: 7px; left: 7px; Height: 17px; Width: 50px;\">\r\n            "));
		panel.addChild(this.createUseValueRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 30px; left: 24px; Height: 13px; Width: 33px;\">\r\n            "));
		panel.addChild(this.createFromLabel());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 30px; left: 87px; Height: 20px; Width: 100px;\">\r\n            "));
		panel.addChild(this.createFromValueTextBox());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 60px; left: 24px; Height: 13px; Width: 23px;\">\r\n            "));
		panel.addChild(this.createToLabel());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 57px; left: 87px; Height: 20px; Width: 100px;\">\r\n            "));
		panel.addChild(this.createToValueTextBox());
		// The series block starts at top 83: the To text box row begins at 57 and is 20 high,
		// ending at 77, which leaves a gap of 6 before the second radio.
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 83px; left: 7px; Height: 17px; Width: 110px;\">\r\n            "));
		panel.addChild(this.createSeriesLinkRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 109px; left: 24px; Height: 13px; Width: 39px;\">\r\n            "));
		panel.addChild(this.createSeriesLabel());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 106px; left: 87px; Height: 21px; Width: 100px;\">\r\n            "));
		panel.addChild(this.createSeriesDropdown());
		// The calculation rows repeat the From/To spacing of the fixed block: labels at 136 and
		// 163, dropdowns 3 higher at 133 and 160, 27 apart.
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 136px; left: 24px; Height: 13px; Width: 33px;\">\r\n            "));
		panel.addChild(this.createSecondFromLabel());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 133px; left: 87px; Height: 21px; Width: 100px;\">\r\n            "));
		panel.addChild(this.createFromCalculationDropdown());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 163px; left: 24px; Height: 13px; Width: 23px;\">\r\n            "));
		panel.addChild(this.createSecondToLabel());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 160px; left: 87px; Height: 20px; Width: 100px;\">\r\n            "));
		panel.addChild(this.createToCalculationDropdown());
		// Closes the last row div and the wrapper div, so the literal fragments must stay balanced
		// with the ones opened above.
		panel.addChild(new LiteralText("\r\n        </div>\r\n    </div>\r\n"));
		return panel;
	}
	private DropDownList createFromCalculationDropdown()
	{
		DropDownList list = new DropDownList();
		// Stored in sectionFromList although it sits in the series dependent block; the
		// calculation dropdowns share the section prefix with the fixed-block text boxes.
		this.sectionFromList = list;
	
		list.setTemplateControl(this.getTemplateControl());
		list.setID("m_fromCalculationDropdown");
		// Inputs are all sized 100 by 20 in the same unit type, matching the 100 width of their
		// holding divs; this dropdown's div is 21 high.
		list.setHeight(new Unit(20.0, 1));
		list.setWidth(new Unit(100.0, 1));
		return list;
	}
	private TextBox createFromValueTextBox()
	{
		TextBox box = new TextBox();
		this.sectionFromBox = box;
	
		box.setTemplateControl(this.getTemplateControl());
		box.setID("m_fromValueTextBox");
		box.setHeight(new Unit(20.0, 1));
		box.setWidth(new Unit(100.0, 1));
		return box;
	}
	private DropDownList createSeriesDropdown()
	{
		DropDownList list = new DropDownList();
		this.seriesList = list;
	
		list.setTemplateControl(this.getTemplateControl());
		list.setID("m_seriesDropdown");
		list.setHeight(new Unit(20.0, 1));
		list.setWidth(new Unit(100.0, 1));
		return list;
	}
	private RadioButton createSeriesLinkRadio()
	{
		RadioButton button = new RadioButton();
		this.seriesDependentRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_seriesLinkRadio");
		button.setText("Series Dependent");
		// Series Dependent and Fixed both use group name A, so they form one pair. Neither is set
		// checked here, so this code preselects no mode.
		button.setGroupName("A");
		return button;
	}
	private DropDownList createToCalculationDropdown()
	{
		DropDownList list = new DropDownList();
		this.sectionToList = list;
	
		list.setTemplateControl(this.getTemplateControl());
		list.setID("m_toCalculationDropdown");
		list.setHeight(new Unit(20.0, 1));
		list.setWidth(new Unit(100.0, 1));
		return list;
	}
	private TextBox createToValueTextBox()
	{
		TextBox box = new TextBox();
		this.sectionToBox = box;
	
		box.setTemplateControl(this.getTemplateControl());
		box.setID("m_toValueTextBox");
		box.setHeight(new Unit(20.0, 1));
		box.setWidth(new Unit(100.0, 1));
		return box;
	}
	private RadioButton createUseValueRadio()
	{
		RadioButton button = new RadioButton();
		this.fixedRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_useValueRadio");
		button.setText("Fixed");
		button.setGroupName("A");
		return button;
	}
	private void renderControls(commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx form)
	{
		((ControlContainer) form).addChild(this.createContentPanel());
		((ControlContainer) form).addChild(new LiteralText("\r\n\r\n"));
	}
	@Override
	protected void FrameworkInitialize()
	{
		super.FrameworkInitialize();
		// Base initialization runs first, then renderControls appends the content panel and a
		// trailing blank line.
		this.renderControls(this);
	}
	public static Assembly GetAssembly()
	{
		// Returns a fresh PelvoRix_WebForms_8_Lib on each call, typed as Assembly.
		return new PelvoRix_WebForms_8_Lib();
	}
}
