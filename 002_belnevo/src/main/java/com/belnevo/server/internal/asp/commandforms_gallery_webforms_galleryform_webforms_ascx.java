/*
 * Builds the control tree of a gallery form on top of GalleryForm. The tree is a 241px-wide
 * content panel holding a top panel with a 2D/3D radio pair, followed by two three-column image
 * lists, one per mode. FrameworkInitialize runs base initialization and then renderControls. From
 * there createContentPanel calls createTopPanel, which calls create2D3DRadiosPanel, which calls
 * both radio factories, so the tree is built depth-first in the order children are added. Every
 * factory records its control in an inherited field before setting it up.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.ImageListControl;
import com.belnevo.pelvorix.server.internal.Internal.UI.GalleryForm;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_gallery_webforms_galleryform_webforms_ascx extends GalleryForm
{
	private static boolean initialized2 = false;

	public commandforms_gallery_webforms_galleryform_webforms_ascx()
	{
		super.setVirtualPath("~/CommandForms/Gallery/WebForms/GalleryForm.WebForms.ascx");
		if (!commandforms_gallery_webforms_galleryform_webforms_ascx.initialized2)
		{
			commandforms_gallery_webforms_galleryform_webforms_ascx.initialized2 = true;
		}
	}
	
	protected PageContext2 getContextState()
	{
		return getContext().getState();
	}
	protected WebFormsContext getContextRequest()
	{
		// The double cast through Object compiles between unrelated types but throws
		// ClassCastException at runtime if the request is not a WebFormsContext.
		return (WebFormsContext) (Object) getContext().getRequest();
	}
	private PanelControl create2D3DRadiosPanel()
	{
		PanelControl panel = new PanelControl();
		// The radios panel goes into notVisibleItem rather than a radio-named field, so any code
		// reading that field gets this panel.
		this.notVisibleItem = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_2D3DRadiosPanel");
		panel.addChild(new LiteralText("\r\n\t\t\t\t"));
		panel.addChild(this.create2DRadio());
		panel.addChild(new LiteralText("\r\n\t\t\t\t"));
		panel.addChild(this.create3DRadio());
		panel.addChild(new LiteralText("\r\n\t\t\t"));
		return panel;
	}
	private PanelControl createContentPanel()
	{
		PanelControl panel = new PanelControl();
		this.rootPanel = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_contentPanel");
		((StyledControl) panel).setAttribute("Style", "width: 241px;");
		panel.addChild(new LiteralText("\r\n\t<div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n\t\t"));
		// Children appear in the order added: the top panel with the radios, then the 2D list,
		// then the 3D list, separated by literal whitespace inside the wrapper div.
		panel.addChild(this.createTopPanel());
		panel.addChild(new LiteralText("\r\n\t\t"));
		panel.addChild(this.createImageList2D());
		panel.addChild(new LiteralText("\r\n\t\t"));
		panel.addChild(this.createImageList3D());
		panel.addChild(new LiteralText("\r\n\t</div>\r\n"));
		return panel;
	}
	private ImageListControl createImageList2D()
	{
		ImageListControl imageList = new ImageListControl();
		this.twoDImageList = imageList;
	
		imageList.setTemplateControl(this.getTemplateControl());
		imageList.setID("m_imageList2D");
		// Both lists arrange images in three columns; nine images, for example, fill three rows of
		// three.
		imageList.setColumnCount(3);
		return imageList;
	}
	private ImageListControl createImageList3D()
	{
		ImageListControl imageList = new ImageListControl();
		this.threeDImageList = imageList;
	
		imageList.setTemplateControl(this.getTemplateControl());
		imageList.setID("m_imageList3D");
		imageList.setColumnCount(3);
		return imageList;
	}
	private RadioButton create2DRadio()
	{
		RadioButton button = new RadioButton();
		this.radio2D = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_radio2D");
		button.setText("2D");
		// 2D starts checked and 3D does not, so a fresh form opens with 2D selected. Both buttons
		// carry group name D, which binds them into one mutually exclusive pair.
		button.setChecked(true);
		button.setGroupName("D");
		return button;
	}
	private RadioButton create3DRadio()
	{
		RadioButton button = new RadioButton();
		this.radio3D = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_radio3D");
		button.setText("3D");
		button.setGroupName("D");
		return button;
	}
	private PanelControl createTopPanel()
	{
		PanelControl panel = new PanelControl();
		this.topPanel = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_topPanel");
		panel.addChild(new LiteralText("\r\n\t\t\t"));
		panel.addChild(this.create2D3DRadiosPanel());
		panel.addChild(new LiteralText("\r\n\t\t"));
		return panel;
	}
	private void renderControls(commandforms_gallery_webforms_galleryform_webforms_ascx form)
	{
		((ControlContainer) form).addChild(this.createContentPanel());
		((ControlContainer) form).addChild(new LiteralText("\r\n"));
	}
	@Override
	protected void FrameworkInitialize()
	{
		// The base class initializes before renderControls adds the content panel and a trailing
		// line break.
		super.FrameworkInitialize();
		this.renderControls(this);
	}
	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_8_Lib on every call, typed as Assembly.
		return new PelvoRix_WebForms_8_Lib();
	}
}
