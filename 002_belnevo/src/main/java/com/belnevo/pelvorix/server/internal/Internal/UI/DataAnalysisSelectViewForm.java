/*
 * Provides a drop-down form that lists a chart's data analysis views in an editable checked list
 * box with a save button, along with the server-side handler for its postbacks. When bound, the
 * form fills the list box from the chart's view collection and adds the save button to the menu
 * items. On render it emits a script that creates a client postback button from the chart ID,
 * button ID, logic key and list box ID. On postback the nested logic class decodes the list box
 * state, then either renames a view or streams the checked views as a file download. It then
 * writes the list box state back in encoded form.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class DataAnalysisSelectViewForm extends com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm
{
	/**
	 * Handles this form's postbacks. The form names it through getLogicType, and the base class
	 * encodes its type name into the logic key that the client script sends back.
	 */
	static final class DataAnalysisSelectViewLogic extends com.belnevo.sfxnet.System.Object implements com.belnevo.server.internal.Internal.IGuiActionLogic
	{
		public DataAnalysisSelectViewLogic()
		{
		}
		/**
		 * Delegates straight to processAction, so both entry points behave identically.
		 */
		public void execute(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState> states, com.belnevo.server.internal.ActionContext context) { processAction(states, context); }

		public void processAction(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState>body, com.belnevo.server.internal.ActionContext context)
		{
			// The action's control must be a Chart, or this cast throws.
			com.belnevo.pelvorix.server.internal.Chart chart = (com.belnevo.pelvorix.server.internal.Chart) context.getControl();
			com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState listControlState = (com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState)body.get("m_listBoxViews");
			com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState buttonState = (com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState)body.get("m_buttonSaveSelected");
			com.belnevo.sfxnet.internal.ScriptEncoder scriptSerializer = new com.belnevo.sfxnet.internal.ScriptEncoder();
			// The list box value is an encoded dictionary; it is decoded here, may be changed in
			// place below, and is encoded again at the end.
			com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, Object>listBoxViewsState = (com.belnevo.sfxnet.System.Collections.Generic.Dictionary)scriptSerializer.deserialize(listControlState.value, com.belnevo.sfxnet.System.Collections.Generic.Dictionary.class);
			// The index is turned into text and then parsed as an int; a stored index of 3 becomes
			// "3" and then 3.
			int index = com.belnevo.sfxnet.System.Int32.Parse(((com.belnevo.sfxnet.System.Object)listBoxViewsState.get("index")).ToString());
			// A change posted by the list box is handled first; the save branch runs only when the
			// list box did not originate the postback and the button did.
			if (listControlState.originator)
			{
				// rename the edited view unless the new name is already taken
				if (listBoxViewsState.hasKey("value"))
				{
					String name = ((com.belnevo.sfxnet.System.Object)listBoxViewsState.get("value")).ToString();
					// A name the collection already contains is not applied; renaming view 2 to
					// the name view 0 already has leaves view 2 unchanged.
					if (chart.getDataAnalysisViews().containsId(name) == false)
					{
						((com.belnevo.pelvorix.server.internal.DataAnalysisView)chart.getDataAnalysisViews().g(index)).setName(name);
					}
					else
					{
						name = ((com.belnevo.pelvorix.server.internal.DataAnalysisView)chart.getDataAnalysisViews().g(index)).getName();
					}
				}
			}
			else if (buttonState.originator)
			{
				// send the checked views to the browser as a file download
				com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection viewCollection = new com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection(null);
				// checkedList holds the list positions of the checked entries; if it is empty,
				// nothing is saved and the response is not touched.
				com.belnevo.sfxnet.System.Collections.ArrayList checkedListBox = (com.belnevo.sfxnet.System.Collections.ArrayList)listBoxViewsState.get("checkedList");
				if (checkedListBox.getCount().mValue > 0)
				{
					for (com.belnevo.sfxnet.internal.Enumerator iterator = ((com.belnevo.sfxnet.internal.Enumerable)checkedListBox).v(); iterator.D(); )
					{
						// Each checked entry is unboxed to an int position in the chart's view
						// collection; checkedList [0, 2] adds the first and third views in that
						// order.
						int i = com.belnevo.sfxnet.System.Int32.unbox((com.belnevo.sfxnet.System.Object)iterator.F());
						viewCollection.add(chart.getDataAnalysisViews().g(i));
					}
					com.belnevo.sfxnet.System.Byte[] bViews = null;
					try
					{
						com.belnevo.sfxnet.internal.MemoryStream stream = new com.belnevo.sfxnet.internal.MemoryStream();
						try
						{
							// Saving into an in-memory stream first gives the exact byte count
							// used for Content-Length; the finally block disposes the stream even
							// when saving fails.
							viewCollection.saveTo(0, stream);
							bViews = stream.toArray();
						}
						finally
						{
							stream.dispose();
						}
					}
					catch (java.lang.Exception e)
					{
						throw e;
					}
					// The response is cleared before the attachment name views.vw, the length, the
					// content type and the bytes are written to it.
					chart.palette().getResponse().Clear();
					chart.palette().getResponse().y("Content-Disposition", "attachment; filename=views.vw");
					chart.palette().getResponse().y("Content-Length", com.belnevo.sfxnet.System.Int32.box(bViews.length).ToString());
					chart.palette().getResponse().setContentType("application/octet-stream");
					chart.palette().getResponse().binaryWrite(bViews);
					chart.palette().getResponse().end();
					chart.palette().getResponse().end();
				}
			}
			// On every branch that gets here, the possibly renamed state is encoded back into the
			// list control's value.
			listControlState.value = scriptSerializer.serialize(listBoxViewsState);
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
	}
	
	
	// declare control fields
	protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button saveCheckedButton = null;
	/**
	 * The panel returned by getCssStyle: the base render sets its CSS class, and writeScript
	 * checks whether it is visible.
	 */
	protected com.belnevo.sfxnet.internal.PanelControl cssStyle = null;
	protected com.belnevo.sfxnet.internal.LabelControl captionLabel = null;
	/**
	 * Bound to the chart's view collection in registerControls; its ID goes into the client script
	 * so the postback can carry its state.
	 */
	protected com.belnevo.server.internal.Data.Internal.EditableCheckedListBox viewsListBox = null;
	protected com.belnevo.sfxnet.internal.PanelControl contentStyle = null;
	
	@Override
	protected com.belnevo.sfxnet.internal.PanelControl getCssStyle()
	{
		return this.cssStyle;
	}
	@Override
	protected com.belnevo.sfxnet.System.Type getLogicType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(DataAnalysisSelectViewLogic.class);
	}
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object para)
	{
		// The base call stores the data and localizes the labels before the controls are
		// registered, so the button already has its caption when it joins the menu items.
		super.bindData(para);
		this.registerControls();
	}
	@Override
	protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
	{
		this.captionLabel.setText(com.belnevo.sfxnet.System.String.concatJava((Object) (ambient.getString("AvailableViews")), (Object) ":"));
		this.saveCheckedButton.setText(ambient.getString("Save Checked"));
	}
	private void registerControls()
	{
		// Adding the button to the menu items makes the base writeScript include it in the menu
		// script.
		super.getMenuItems().Add(this.saveCheckedButton);
		this.viewsListBox.setDataSource(super.getChart().getDataAnalysisViews());
		this.viewsListBox.dataBind();
	}
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		// The base render writes the menu script first; this override then writes a second script
		// block that creates the client postback button.
		super.render(writer);
		if (super.isDesignMode() != true)
		{
			writer.addAttribute(35, "text/javascript");
			writer.renderBeginTag(73);
			// The script assigns a variable named from the button's client ID plus "Button"; a
			// client ID of "c1_btn" gives "c1_btnButton". The value 2 is passed through unchanged.
			writer.write(com.belnevo.sfxnet.System.String.Format("{0}Button = PelvoRix.Ajax.PostBackButton.create('{0}','{1}','{2}','{3}',{4},'{5}');", new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.String.box(this.saveCheckedButton.getClientId()),
				com.belnevo.sfxnet.System.String.box(super.getChart().getID()),
				com.belnevo.sfxnet.System.String.box(this.saveCheckedButton.getID()),
				com.belnevo.sfxnet.System.String.box(super.getLogicKey()),
				com.belnevo.sfxnet.System.Int32.box(2),
				com.belnevo.sfxnet.System.String.box(this.viewsListBox.getID())
			}));
			writer.renderEndTag();
		}
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Base state is copied first, then the control references, so both forms share the same
		// control objects.
		super._shallowCopyFrom((com.belnevo.pelvorix.server.internal.Internal.UI.DataAnalysisSelectViewForm) source);
		
		saveCheckedButton = ((DataAnalysisSelectViewForm) source).saveCheckedButton;
		cssStyle = ((DataAnalysisSelectViewForm) source).cssStyle;
		captionLabel = ((DataAnalysisSelectViewForm) source).captionLabel;
		viewsListBox = ((DataAnalysisSelectViewForm) source).viewsListBox;
		contentStyle = ((DataAnalysisSelectViewForm) source).contentStyle;
		
		return this;
	}
	
	public DataAnalysisSelectViewForm()
	{
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
