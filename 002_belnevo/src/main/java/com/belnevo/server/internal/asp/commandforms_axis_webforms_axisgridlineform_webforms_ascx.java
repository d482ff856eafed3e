/*
 * Builds the control tree for an axis gridlines form. The tree is a fixed-size panel holding a
 * presets scroll panel, then side-by-side major and minor gridline sections (each with a color
 * picker, style and width dropdowns and their captions), then an interlaced-color row.
 * FrameworkInitialize runs the base initialization and then attachContainer, which adds the panel
 * returned by buildContainer to the form. buildContainer reaches every other build method through
 * the section builders, so that one call builds the whole tree. Each build method creates one
 * control, stores it in an inherited field and sets its ID; the server controls also take the
 * page's stylesheet skin and, for most, an explicit width. LiteralText pieces between the controls
 * carry the HTML that positions them, and since a tag opens in one piece and closes in a later
 * one, the order of the addParsedSubObject calls fixes both the rendered order and the nesting of
 * the markup.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.ImageScrollPanel;
import com.belnevo.pelvorix.server.internal.Internal.UI.AxisGridlinesForm;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_axis_webforms_axisgridlineform_webforms_ascx
extends AxisGridlinesForm
{
    private static boolean initialized = false;

    public commandforms_axis_webforms_axisgridlineform_webforms_ascx()
    {
        // Each new instance records the virtual path of the AxisGridLineForm markup it stands for.
        super.setVirtualPath("~/CommandForms/Axis/WebForms/AxisGridLineForm.WebForms.ascx");
        if (!initialized)
            initialized = true;
    }

    protected PageContext2 getContextBridge()
    {
        return getContext().getPageContext();
    }

    protected WebFormsContext getContextRoot()
    {
        // The cast throws ClassCastException if the application instance is not a WebFormsContext.
        return (WebFormsContext)getContext().getApplicationInstance();
    }

    /**
     * Root of the tree. Its height is the sum of the three stacked sections: presets row 76 +
     * gridlines container 116 + interlaced row 39 = 231. Its width of 273 matches the styled width
     * of the presets and interlaced rows.
     */
    private PanelControl buildContainer()
    {
        PanelControl panel = new PanelControl();
        this.panelHost = panel;
        // The skin is applied first, so the ID, width and height set below are written after
        // whatever the skin applies.
        panel.applyStyleSheetSkin(getPage());
        panel.setID("m_container");
        panel.setWidth(new Unit(273.0D, 1));
        panel.setHeight(new Unit(231.0D, 1));
        ControlContainer container = panel;
        // This opening div is closed only by the literal added last, so the three sections added
        // between them end up inside it in top-to-bottom order.
        container.addParsedSubObject(new LiteralText("\r\n                <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"width: 100%; height: 100%;\">\r\n                    "));
        container.addParsedSubObject(buildPresetsPanel());
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(buildGridlinesContainer());
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(buildPanel4());
        container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n            "));
        return panel;
    }

    /**
     * Holds the major and minor sections side by side. Its 116px height equals theirs, and their
     * widths, 136 + 136 = 272, fit inside the 273 root width, so the left and right floats stay on
     * one row.
     */
    private HtmlDivControl buildGridlinesContainer()
    {
        HtmlDivControl div = new HtmlDivControl("div");
        this.gridlinesVisibilityPanel = div;
        div.setID("m_gridlinesContainer");
        ((StyledControl)div).setAttribute("style", "height:116px;");
        ControlContainer container = div;
        // The whitespace literals between children carry only line breaks and indentation, which
        // keeps the emitted HTML laid out like the markup.
        container.addParsedSubObject(new LiteralText("\r\n                        "));
        container.addParsedSubObject(buildMajorPanel());
        container.addParsedSubObject(new LiteralText("\r\n                        "));
        container.addParsedSubObject(buildMinorPanel());
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        return div;
    }

    /**
     * Placed in the interlaced-color row by buildPanel4, inside a wrapper div positioned at left
     * 102.
     */
    private ColorPickerButton buildInterlacedColorPicker()
    {
        ColorPickerButton picker = new ColorPickerButton();
        this.interlacedColorPicker = picker;
        picker.applyStyleSheetSkin(getPage());
        picker.setID("m_interlacedColorPicker");
        picker.setWidth(new Unit(89.0D, 1));
        return picker;
    }

    /**
     * Like every label builder here, the caption is added as a LiteralText child of the label
     * rather than set as a property, and the label gets no explicit size.
     */
    private LabelControl buildLabelInterlacedColor()
    {
        LabelControl label = new LabelControl();
        this.interlacedLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelInterlacedColor");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Interlaced Color:"));
        return label;
    }

    /**
     * Heading of the major section, placed at the top of panel2 above the three caption and
     * control rows.
     */
    private LabelControl buildLabelMajor()
    {
        LabelControl label = new LabelControl();
        this.majorLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMajor");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Major Gridlines"));
        return label;
    }

    /**
     * The caption for the color row of the major section; the style and width captions below
     * follow the same pattern.
     */
    private LabelControl buildLabelMajorColor()
    {
        LabelControl label = new LabelControl();
        this.majorColorLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMajorColor");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Color:"));
        return label;
    }

    private LabelControl buildLabelMajorStyle()
    {
        LabelControl label = new LabelControl();
        this.majorStyleLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMajorStyle");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Style:"));
        return label;
    }

    private LabelControl buildLabelMajorWidth()
    {
        LabelControl label = new LabelControl();
        this.majorWidthLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMajorWidth");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Width:"));
        return label;
    }

    private LabelControl buildLabelMinor()
    {
        LabelControl label = new LabelControl();
        this.minorLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMinor");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Minor Gridlines"));
        return label;
    }

    private LabelControl buildLabelMinorColor()
    {
        LabelControl label = new LabelControl();
        this.minorColorLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMinorColor");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Color:"));
        return label;
    }

    private LabelControl buildLabelMinorStyle()
    {
        LabelControl label = new LabelControl();
        this.minorStyleLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMinorStyle");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Style:"));
        return label;
    }

    private LabelControl buildLabelMinorWidth()
    {
        LabelControl label = new LabelControl();
        this.minorWidthLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelMinorWidth");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Width:"));
        return label;
    }

    /**
     * The width of 78 matches the 78px wrapper div that each picker and dropdown sits in within
     * the major and minor sections.
     */
    private ColorPickerButton buildMajorColorPicker()
    {
        ColorPickerButton picker = new ColorPickerButton();
        this.majorColorPicker = picker;
        picker.applyStyleSheetSkin(getPage());
        picker.setID("m_majorColorPicker");
        picker.setWidth(new Unit(78.0D, 1));
        return picker;
    }

    /**
     * The same dropdown type serves both line style and line width; the builders differ only in
     * the ID and field they use.
     */
    private DisplayUnitsDropDown buildMajorLineStyleDropdown()
    {
        DisplayUnitsDropDown dropdown = new DisplayUnitsDropDown();
        this.majorStyleDropdown = dropdown;
        dropdown.applyStyleSheetSkin(getPage());
        dropdown.setID("m_majorLineStyleDropdown");
        dropdown.setWidth(new Unit(78.0D, 1));
        return dropdown;
    }

    private DisplayUnitsDropDown buildMajorLineWidthDropdown()
    {
        DisplayUnitsDropDown dropdown = new DisplayUnitsDropDown();
        this.majorWidthDropdown = dropdown;
        dropdown.applyStyleSheetSkin(getPage());
        dropdown.setID("m_majorLineWidthDropdown");
        dropdown.setWidth(new Unit(78.0D, 1));
        return dropdown;
    }

    /**
     * Mirrors buildMajorColorPicker with its own field and ID, so the two sections keep separate
     * controls.
     */
    private ColorPickerButton buildMinorColorPicker()
    {
        ColorPickerButton picker = new ColorPickerButton();
        this.minorColorPicker = picker;
        picker.applyStyleSheetSkin(getPage());
        picker.setID("m_minorColorPicker");
        picker.setWidth(new Unit(78.0D, 1));
        return picker;
    }

    private DisplayUnitsDropDown buildMinorLineStyleDropdown()
    {
        DisplayUnitsDropDown dropdown = new DisplayUnitsDropDown();
        this.minorStyleDropdown = dropdown;
        dropdown.applyStyleSheetSkin(getPage());
        dropdown.setID("m_minorLineStyleDropdown");
        dropdown.setWidth(new Unit(78.0D, 1));
        return dropdown;
    }

    private DisplayUnitsDropDown buildMinorLineWidthDropdown()
    {
        DisplayUnitsDropDown dropdown = new DisplayUnitsDropDown();
        this.minorWidthDropdown = dropdown;
        dropdown.applyStyleSheetSkin(getPage());
        dropdown.setID("m_minorLineWidthDropdown");
        dropdown.setWidth(new Unit(78.0D, 1));
        return dropdown;
    }

    /**
     * Its width of 238 equals the wrapper div in buildPresetsPanel. That div starts at left 16, so
     * 16 + 238 = 254 leaves 19px free on the right of the 273px row.
     */
    private ImageScrollPanel buildPresetsScrollPanel()
    {
        ImageScrollPanel scrollPanel = new ImageScrollPanel();
        this.presetsPanel = scrollPanel;
        scrollPanel.applyStyleSheetSkin(getPage());
        scrollPanel.setID("m_presetsScrollPanel");
        scrollPanel.setWidth(new Unit(238.0D, 1));
        return scrollPanel;
    }

    /**
     * Top row, 76px high. Because the outer div is position: relative, the absolutely placed box
     * at left 16, top 13 is offset from this row and not from the page. That box is 56px high, so
     * 13 + 56 = 69 stays inside the 76px row.
     */
    private HtmlDivControl buildPresetsPanel()
    {
        HtmlDivControl div = new HtmlDivControl("div");
        this.interlacedCheck = div;
        div.setID("panel1");
        ((StyledControl)div).setAttribute("style", "width: 273px; height: 76px; position: relative;");
        ControlContainer container = div;
        // This literal opens the wrapper div, and the literal after the scroll panel closes it.
        // Both must stay around that one child.
        container.addParsedSubObject(new LiteralText("\r\n                        <div style=\"position: absolute; left: 16px; top: 13px; width: 238px; height: 56px;\">\r\n                            "));
        container.addParsedSubObject(buildPresetsScrollPanel());
        container.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                    "));
        return div;
    }

    /**
     * Left half of the gridlines area, with the captions in a column at left 9 and the controls in
     * a column at left 49. Each 23px control box is centred on its 13px caption: color 29 + 11.5 =
     * 40.5 = 34 + 6.5, style 58 + 11.5 = 69.5 = 63 + 6.5, width 87 + 11.5 = 98.5 = 92 + 6.5.
     * Changing one top without the other breaks that alignment.
     */
    private HtmlDivControl buildMajorPanel()
    {
        HtmlDivControl div = new HtmlDivControl("div");
        this.majorGridlinesCheck = div;
        div.setID("panel2");
        ((StyledControl)div).setAttribute("style", "float: left; display: inline; width: 136px;\r\n                            height: 116px; position: relative;");
        ControlContainer container = div;
        // Each literal closes the previous wrapper div and opens the next one, so each builder
        // call between two literals lands in exactly one positioned box.
        container.addParsedSubObject(new LiteralText("\r\n                            <div style=\"top: 6px; left: 9px; position: absolute; width: 76px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMajor());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 34px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMajorColor());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 63px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMajorStyle());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 92px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMajorWidth());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 29px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMajorColorPicker());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 58px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMajorLineStyleDropdown());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 87px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMajorLineWidthDropdown());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                        "));
        return div;
    }

    /**
     * Same layout as buildMajorPanel but floated right, with identical offsets so the two sections
     * line up row by row across the 273px width.
     */
    private HtmlDivControl buildMinorPanel()
    {
        HtmlDivControl div = new HtmlDivControl("div");
        this.minorGridlinesCheck = div;
        div.setID("panel3");
        ((StyledControl)div).setAttribute("style", "float: right; display: inline; width: 136px;\r\n                            height: 116px; position: relative;");
        ControlContainer container = div;
        container.addParsedSubObject(new LiteralText("\r\n                            <div style=\"top: 6px; left: 9px; position: absolute; width: 76px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMinor());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 34px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMinorColor());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 63px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMinorStyle());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 92px; left: 9px; position: absolute; width: 34px; height: 13px;\">\r\n                                "));
        container.addParsedSubObject(buildLabelMinorWidth());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 29px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMinorColorPicker());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 58px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMinorLineStyleDropdown());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                            <div style=\"top: 87px; left: 49px; position: absolute; width: 78px; height: 23px;\">\r\n                                "));
        container.addParsedSubObject(buildMinorLineWidthDropdown());
        container.addParsedSubObject(new LiteralText("\r\n                            </div>\r\n                        "));
        return div;
    }

    /**
     * Bottom row, 39px high, holding the interlaced-color caption at left 9 and its picker at left
     * 102.
     */
    private HtmlDivControl buildPanel4()
    {
        HtmlDivControl div = new HtmlDivControl("div");
        this.minorLabelsCheck = div;
        div.setID("panel4");
        ((StyledControl)div).setAttribute("style", "width: 273px; height: 39px; position: relative;");
        ControlContainer container = div;
        container.addParsedSubObject(new LiteralText("\r\n                        <div style=\"top: 12px; left: 9px; position: absolute; width: 76px; height: 13px;\">\r\n                            "));
        container.addParsedSubObject(buildLabelInterlacedColor());
        container.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"top: 6px; left: 102px; position: absolute; width: 78px; height: 23px;\">\r\n                            "));
        container.addParsedSubObject(buildInterlacedColorPicker());
        container.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                    "));
        return div;
    }

    /**
     * Called only from FrameworkInitialize with this form, so the root panel becomes a direct
     * child of the form.
     */
    private void attachContainer(commandforms_axis_webforms_axisgridlineform_webforms_ascx form)
    {
        ControlContainer container = form;
        container.addParsedSubObject(buildContainer());
    }

    @Override
    protected void FrameworkInitialize()
    {
        // Once attachContainer returns, every inherited control field set by the builders refers
        // to a control in the form's tree.
        super.FrameworkInitialize();
        attachContainer(this);
    }

    /**
     * Returns a new PelvoRix_WebForms_8_Lib on each call. Nothing is cached.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8_Lib();
    }
}
