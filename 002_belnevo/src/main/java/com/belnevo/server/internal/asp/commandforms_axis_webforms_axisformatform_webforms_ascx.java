/*
 * Builds the fixed control tree of an axis format form: a 273 by 219 panel holding ten stacked
 * rows, each pairing a label or check box with a drop-down or a numeric up-down, except the last
 * row, which holds a single check box. FrameworkInitialize runs the base initialization and then
 * buildContent, which appends the container from createContainer. That method calls one row
 * builder per row in display order, and each row builder calls its leaf factories. Every factory
 * stores its control in a field of the base form before returning it, so after initialization
 * those fields reference the exact instances in the tree. Literal HTML strings between the
 * appended controls open and close the positioning divs.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.AxisFormatForm;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * Generated from:
 *   ~/CommandForms/Axis/WebForms/AxisFormatForm.WebForms.ascx
 */
public class commandforms_axis_webforms_axisformatform_webforms_ascx extends AxisFormatForm {

    /**
     * Static, so one flag is shared by every instance of this form; the first constructor call
     * sets it to true and later constructions find it already set.
     */
    private static boolean initialized = false;

    public commandforms_axis_webforms_axisformatform_webforms_ascx() {
        // Records the markup path this class was built from, the same path named in the class
        // comment.
        super.setVirtualPath("~/CommandForms/Axis/WebForms/AxisFormatForm.WebForms.ascx");
        if (!initialized) {
            initialized = true;
        }
    }

    protected PageContext2 getContextState() {
        return getContext().getContextState();
    }

    protected WebFormsContext getContextRoot() {
        // Casting through Object lets the compiler accept the cast whatever the declared return
        // type is; if the root is not a WebFormsContext at run time, a ClassCastException is
        // thrown here.
        return (WebFormsContext)(Object)getContext().getContextRoot();
    }

    /**
     * All row builders share this layout: a relatively positioned 273 by 34 div with a first slot
     * at top 13, left 9 and a second slot at top 8, left 119. With a 119-wide editor in the second
     * slot, the row content ends at 119 + 119 = 238, inside the 273 row width.
     */
    private HtmlDivControl createOptionsRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        // Div1 through Div9 are kept in htmlDivControl1 through htmlDivControl9; the format row
        // built by createFormatPanel uses htmlDivControl10 with the ID panel1.
        this.htmlDivControl1 = control;
        control.setID("Div1");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        // Unlike the labels, check boxes, drop-downs and the outer panel, the row divs get no
        // applyStyleSheetSkin call; their size comes only from the inline style attribute set
        // above.
        ControlContainer controlContainer = (ControlContainer)control;
        // This literal opens the first slot's div, and the next literal closes it and opens the
        // second, so the controls must be appended between exactly these strings in this order.
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createOptionsLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        // The options combo box is kept in the field dateFormatDropDown.
        controlContainer.addParsedSubObject(this.createOptionsComboBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>            \r\n    "));
        return control;
    }

    /**
     * Time options row: a plain label in the first slot and the time drop-down in the second.
     */
    private HtmlDivControl createTimeOptionsRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl2 = control;
        control.setID("Div2");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createTimeOptionsLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createTimeOptionsDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n     "));
        return control;
    }

    /**
     * Month interval row: the first slot holds a check box instead of a label, so the box's own
     * text serves as the row caption next to the month drop-down.
     */
    private HtmlDivControl createMonthIntervalRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl3 = control;
        control.setID("Div3");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createMonthIntervalCheckBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createMonthIntervalDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n     "));
        return control;
    }

    /**
     * Quarter interval row, laid out like the month row with a check box caption and the quarter
     * drop-down.
     */
    private HtmlDivControl createQuarterIntervalRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl4 = control;
        control.setID("Div4");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createQuarterIntervalCheckBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createQuarterIntervalDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>            \r\n    "));
        return control;
    }

    /**
     * Year format row: a plain label with the year format drop-down.
     */
    private HtmlDivControl createYearFormatRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl5 = control;
        control.setID("Div5");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createYearFormatLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createYearFormatDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n     "));
        return control;
    }

    /**
     * Year interval row: a check box caption with the drop-down kept in yearIntervalDropDown.
     */
    private HtmlDivControl createYearIntervalRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl6 = control;
        control.setID("Div6");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createYearIntervalCheckBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createYearIntervalDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>            \r\n    "));
        return control;
    }

    /**
     * Symbol row: the currency drop-down is 76 wide and 23 high, so its slot ends at 119 + 76 =
     * 195, narrower than the 119-wide editors in the other rows.
     */
    private HtmlDivControl createSymbolRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl7 = control;
        control.setID("Div7");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createSymbolLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createCurrencySymbolDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n    "));
        return control;
    }

    /**
     * Decimals row: the second slot holds a numeric up-down limited to 0 through 10 rather than a
     * drop-down.
     */
    private HtmlDivControl createDecimalsRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl8 = control;
        control.setID("Div8");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createDecimalPlacesLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createDecimalsNumericUpDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>         \r\n     "));
        return control;
    }

    /**
     * Thousands row: only the first slot is filled, so the closing literal ends one inner div
     * instead of two.
     */
    private HtmlDivControl createThousandsRow() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl9 = control;
        control.setID("Div9");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n       <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createThousandsCheckBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>            \r\n    "));
        return control;
    }

    /**
     * The container is 273 wide, the same width as each row div, and 219 high.
     */
    private PanelControl createContainer() {
        PanelControl control = new PanelControl();
        this.panel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_container");
        control.setWidth(new Unit(273D, 1));
        control.setHeight(new Unit(219D, 1));
        ControlContainer controlContainer = (ControlContainer)control;
        // The root div uses 100% width and height to fill the 273 by 219 panel; the last literal
        // appended by this method closes it.
        controlContainer.addParsedSubObject(new LiteralText(" \r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative; width:100%;height:100%;\">\r\n    "));
        // Rows are appended top to bottom in this order, format first and thousands last; because
        // each row div is relatively positioned, moving a call here moves that row on screen.
        controlContainer.addParsedSubObject(this.createFormatPanel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createOptionsRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createTimeOptionsRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createMonthIntervalRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createQuarterIntervalRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createYearFormatRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createYearIntervalRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createSymbolRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createDecimalsRow());
        controlContainer.addParsedSubObject(new LiteralText("\r\n    "));
        controlContainer.addParsedSubObject(this.createThousandsRow());
        // Closes the root div opened by the first literal; it must stay last so every row sits
        // inside it.
        controlContainer.addParsedSubObject(new LiteralText("\r\n     </div>\r\n"));
        return control;
    }

    /**
     * Kept in currencyDropDown; it is 76 by 23 units, while every other drop-down here is 119 by
     * 13.
     */
    private DisplayUnitsDropDown createCurrencySymbolDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.currencyDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(76D, 1));
        control.setHeight(new Unit(23D, 1));
        control.setID("m_currencySymbolDropDown");
        return control;
    }

    /**
     * Kept in decimalPlaces. The minimum 0 and maximum 10 bound the number of decimal places the
     * control offers.
     */
    private NumericUpDown createDecimalsNumericUpDown() {
        NumericUpDown control = new NumericUpDown();
        this.decimalPlaces = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_decimalsNumericUpDown");
        control.setMinimum(0D);
        control.setMaximum(10D);
        return control;
    }

    /**
     * Kept in formatDropDown, sized 119 by 13 like the other 119-wide drop-downs in the second
     * slot of each row.
     */
    private DisplayUnitsDropDown createFormatDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.formatDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_formatDropDown");
        return control;
    }

    /**
     * Label factories follow one pattern: store the control in its field, apply the page skin,
     * then set the ID and the caption text shown beside the row's editor.
     */
    private LabelControl createDecimalPlacesLabel() {
        LabelControl control = new LabelControl();
        this.decimalPlacesLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_labelDecimalPlaces");
        control.setText("Decimal places:");
        return control;
    }

    /**
     * Caption for the format row built by createFormatPanel.
     */
    private LabelControl createFormatLabel() {
        LabelControl control = new LabelControl();
        this.formatLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_labelFormat");
        control.setText("Format:");
        return control;
    }

    private LabelControl createSymbolLabel() {
        LabelControl control = new LabelControl();
        this.symbolLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_labelSymbol");
        control.setText("Symbol:");
        return control;
    }

    private LabelControl createTimeOptionsLabel() {
        LabelControl control = new LabelControl();
        this.timeOptionsLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_labelTimeOptions");
        control.setText("Time Options:");
        return control;
    }

    private LabelControl createYearFormatLabel() {
        LabelControl control = new LabelControl();
        this.yearFormatLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_labelYearFormat");
        control.setText("Year Format:");
        return control;
    }

    /**
     * Check box factories follow the label pattern, but the box's text doubles as the row caption,
     * so the same control both labels the row and carries a checked state.
     */
    private CheckBox createMonthIntervalCheckBox() {
        CheckBox control = new CheckBox();
        this.monthIntervalsCheck = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_monthIntervalCheckbox");
        control.setText("Month Intervals:");
        return control;
    }

    private DisplayUnitsDropDown createMonthIntervalDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.monthDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_monthIntervalDropdown");
        return control;
    }

    /**
     * Built as a DisplayUnitsDropDown with the ID m_optionsComboBox and stored in
     * dateFormatDropDown, so code that reads the options selection has to use that field name.
     */
    private DisplayUnitsDropDown createOptionsComboBox() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.dateFormatDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_optionsComboBox");
        return control;
    }

    private LabelControl createOptionsLabel() {
        LabelControl control = new LabelControl();
        this.optionsLabel = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_optionsLabel");
        control.setText("Options:");
        return control;
    }

    private CheckBox createQuarterIntervalCheckBox() {
        CheckBox control = new CheckBox();
        this.quarterIntervalsCheck = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_quarterIntervalCheckbox");
        control.setText("Quarter Intervals:");
        return control;
    }

    private DisplayUnitsDropDown createQuarterIntervalDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.quarterDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_quarterIntervalDropdown");
        return control;
    }

    /**
     * Kept in useSeparatorCheck; its text names the comma as the separator.
     */
    private CheckBox createThousandsCheckBox() {
        CheckBox control = new CheckBox();
        this.useSeparatorCheck = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_thousandsCheckBox");
        control.setText("Use 1000's separator (,)");
        return control;
    }

    /**
     * Kept in timeDropDown, with the same 119 by 13 size as the other slot editors.
     */
    private DisplayUnitsDropDown createTimeOptionsDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.timeDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_timeOptionsDropdown");
        return control;
    }

    /**
     * Kept in yearDropDown; the year interval drop-down below uses a separate field,
     * yearIntervalDropDown.
     */
    private DisplayUnitsDropDown createYearFormatDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.yearDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_yearFormatDropdown");
        return control;
    }

    private CheckBox createYearIntervalCheckBox() {
        CheckBox control = new CheckBox();
        this.yearIntervalsCheck = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_yearIntervalCheckbox");
        control.setText("Year Intervals:");
        return control;
    }

    private DisplayUnitsDropDown createYearIntervalDropDown() {
        DisplayUnitsDropDown control = new DisplayUnitsDropDown();
        this.yearIntervalDropDown = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setWidth(new Unit(119D, 1));
        control.setHeight(new Unit(13D, 1));
        control.setID("m_yearIntervalDropdown");
        return control;
    }

    /**
     * Builds the first row: same 273 by 34 layout as the others, holding the format label and the
     * format drop-down.
     */
    private HtmlDivControl createFormatPanel() {
        HtmlDivControl control = new HtmlDivControl("div");
        this.htmlDivControl10 = control;
        control.setID("panel1");
        ((StyledControl)control).setAttribute("style", "position:relative; width:273px;height:34px;");
        ControlContainer controlContainer = (ControlContainer)control;
        controlContainer.addParsedSubObject(new LiteralText(" \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createFormatLabel());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n        <div style=\"position:absolute; top:8px; left:119px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createFormatDropDown());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>        \r\n    "));
        return control;
    }

    /**
     * Called with this from FrameworkInitialize, so the container and a trailing line-break
     * literal become the form's own children.
     */
    private void buildContent(commandforms_axis_webforms_axisformatform_webforms_ascx viewFactory) {
        ((ControlContainer)viewFactory).addParsedSubObject(this.createContainer());
        ((ControlContainer)viewFactory).addParsedSubObject(new LiteralText("\r\n"));
    }

    @Override
    protected void FrameworkInitialize() {
        // The base initialization runs first, and only then is the control tree appended to this
        // form.
        super.FrameworkInitialize();
        this.buildContent(this);
    }

    /**
     * Each call returns a new library assembly object; no instance is cached.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8_Lib();
    }
}
