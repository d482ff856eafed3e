/*
 * Builds the fixed control tree of a small 3D options drop-down form: a 138 by 150 panel holding a
 * rotate control, with three check boxes labelled 3D, Cluster and Rotate laid over it.
 * FrameworkInitialize runs the base initialization and then buildContent, which appends the panel
 * from createContentPanel. That method calls the rotate-control and check-box factories in markup
 * order and splices literal HTML between them. Each factory stores its control in a field of the
 * base form and applies the page skin before setting its ID and text.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.DropDown3DOptionsForm;
import com.belnevo.pelvorix.server.internal.RotateControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * Generated from:
 *   ~/CommandForms/3DOptions/WebForms/3DOptionsForm.WebForms.ascx
 */
public class commandforms_3doptions_webforms_3doptionsform_webforms_ascx extends DropDown3DOptionsForm {

    /**
     * Static, so one flag is shared by every instance of this form; the first constructor call
     * sets it to true and later constructions find it already set.
     */
    private static boolean initialized = false;

    public commandforms_3doptions_webforms_3doptionsform_webforms_ascx() {
        // Records the markup path this class was built from, the same path named in the class
        // comment.
        super.setVirtualPath("~/CommandForms/3DOptions/WebForms/3DOptionsForm.WebForms.ascx");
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

    private CheckBox create3DCheckBox() {
        CheckBox control = new CheckBox();
        // The reference is stored in threeDCheckBox before the box is configured, so after
        // initialization the field holds the exact instance placed in the tree; the other
        // factories follow the same pattern.
        this.threeDCheckBox = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_checkBox3DEnabled");
        control.setText("3D");
        return control;
    }

    private CheckBox createClusterCheckBox() {
        CheckBox control = new CheckBox();
        this.clusterCheckBox = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_checkBoxCluster");
        control.setText("Cluster");
        return control;
    }

    private CheckBox createRotateCheckBox() {
        CheckBox control = new CheckBox();
        this.rotateCheckBox = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_checkBoxRotate");
        control.setText("Rotate");
        return control;
    }

    private PanelControl createContentPanel() {
        PanelControl control = new PanelControl();
        this.cssStyle = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_contentPanel");
        // The panel is sized 138 by 150 to match the 138px by 150px inner div in the markup below,
        // which holds the rotate control at left 0, top 0.
        control.setWidth(new Unit(138D, 1));
        control.setHeight(new Unit(150D, 1));
        ControlContainer controlContainer = (ControlContainer)control;
        // Each literal opens a positioning div that the next literal closes, so the appended
        // controls land inside the right div only while this append order is kept.
        controlContainer.addParsedSubObject(new LiteralText("\r\n    <div  class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative;width:100%;height:100%;\">\r\n        <div style=\"position:absolute;width:138px;height:150px;left:0px;top:0px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createRotateControl());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute;width:37px;height:17px;left:3px;top:3px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.create3DCheckBox());
        // Cluster box: left 82 plus width 55 ends at 137, inside the 138 panel width; the 3D box
        // sits at left 3, top 3 in the opposite corner.
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute;width:55px;height:17px;left:82px;top:3px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createClusterCheckBox());
        // Rotate box: top 130 plus height 17 ends at 147, inside the 150 panel height.
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute;width:60px;height:17px;left:3px;top:130px;\">\r\n            "));
        controlContainer.addParsedSubObject(this.createRotateCheckBox());
        controlContainer.addParsedSubObject(new LiteralText("\r\n        </div>\r\n            </div>\r\n"));
        return control;
    }

    private RotateControl createRotateControl() {
        RotateControl control = new RotateControl();
        this.rotateControl = control;
        control.applyStyleSheetSkin(this.getPage());
        control.setID("m_rotateControl");
        return control;
    }

    /**
     * Called with this from FrameworkInitialize, so the panel and a trailing line-break literal
     * become the form's own children.
     */
    private void buildContent(commandforms_3doptions_webforms_3doptionsform_webforms_ascx viewFactory) {
        ((ControlContainer)viewFactory).addParsedSubObject(this.createContentPanel());
        ((ControlContainer)viewFactory).addParsedSubObject(new LiteralText("\r\n\r\n"));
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
