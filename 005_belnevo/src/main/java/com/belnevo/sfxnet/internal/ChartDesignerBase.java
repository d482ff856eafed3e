package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A web forms control designer (.NET ControlDesigner). No Visual Studio design surface runs here, so
 * this is a plain stand-in: it keeps what a design host would give it (the component, the view
 * flags, the bounds of its view) and what it would give the page (the tag prefixes and controls the
 * root designer records), renders its design-time HTML from the control itself, and tells the
 * component's site of changes through the site's ComponentChangeService when the site offers one.
 */
public class ChartDesignerBase extends com.belnevo.sfxnet.System.Object
{
	private IComponent component = null;
	private int viewFlags = 0;
	private RootDesigner rootDesigner = new RootDesigner();
	private DesignerView view = new DesignerView();
	private java.util.List<com.belnevo.sfxnet.System.Object> associatedComponents = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();

	/** The component this designer designs (.NET Initialize). */
	public void attachChart(IComponent component)
	{
		this.component = component;
	}

	public IComponent getComponent()
	{
		return component;
	}

	/** The control shown in the design view: the component itself. */
	public IComponent getViewControl()
	{
		return component;
	}

	/** The smart-tag lists of the base designer: none. */
	public DesignerActionListCollection getActionLists()
	{
		return new DesignerActionListCollection();
	}

	/** Adds the base designer's design-time properties to the grid's set: it has none of its own. */
	protected void saveState(IDictionary properties)
	{
	}

	/** Sets or clears view flags (.NET ViewFlags, e.g. 1 for custom paint). */
	public void setViewFlags(int flags, boolean value)
	{
		viewFlags = value ? (viewFlags | flags) : (viewFlags & ~flags);
	}

	public int getViewFlags()
	{
		return viewFlags;
	}

	public RootDesigner getRootDesigner()
	{
		return rootDesigner;
	}

	public DesignerView getView()
	{
		return view;
	}

	/** The control's markup as the page would get it, or "" when the component is no control. */
	public java.lang.String getDesignTimeHtml()
	{
		if (!(component instanceof ControlBase))
			return "";
		java.io.StringWriter text = new java.io.StringWriter();
		HtmlTextWriter writer = new HtmlTextWriter(WriterAdapter.fromWriter(text));
		((ControlBase) component).render(writer);
		writer.flush();
		return text.toString();
	}

	/** Renders the design-time HTML again into the view. */
	public void updateDesignTimeHtml()
	{
		view.setDesignTimeHtml(getDesignTimeHtml());
	}

	/** A component changed on the surface (.NET OnComponentChanged): the view is rendered again. */
	public void handleDesignEvent(com.belnevo.sfxnet.System.Object sender, DesignEventArgs e)
	{
		updateDesignTimeHtml();
	}

	/** The view is shown again: its HTML is rendered again. */
	protected void onRefresh()
	{
		updateDesignTimeHtml();
	}

	/** Tells the site's change service that a member of the component changed. */
	public void raiseComponentChanged(MemberDescriptor member, com.belnevo.sfxnet.System.Object oldValue, com.belnevo.sfxnet.System.Object newValue)
	{
		ComponentChangeService service = component != null && component.getSite() instanceof ServiceContainer ? (ComponentChangeService) ((ServiceContainer) component.getSite()).getService(Type.typeOf(ComponentChangeService.class)) : null;
		if (service != null)
			service.onComponentChanged((com.belnevo.sfxnet.System.Object) component, member, oldValue, newValue);
	}

	/** The components designed together with this one (.NET AssociatedComponents). */
	public Enumerable getPrimaryElements()
	{
		return () -> new CollectionEnumerator(associatedComponents);
	}

	/** The controls the root designer has put on the page. */
	public Enumerable getSecondaryElements()
	{
		return () -> new CollectionEnumerator(rootDesigner.controls);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		ChartDesignerBase other = (ChartDesignerBase) source;
		component = other.component;
		viewFlags = other.viewFlags;
		rootDesigner = other.rootDesigner;
		view = other.view;
		associatedComponents = other.associatedComponents;
		return this;
	}

	/** The page's designer: with no page on a surface here it has no component. */
	public static class RootDesigner extends com.belnevo.sfxnet.System.Object
	{
		private final ReferenceManager referenceManager = new ReferenceManager();
		final java.util.List<com.belnevo.sfxnet.System.Object> controls = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();

		public IComponent getComponent()
		{
			return null;
		}

		public ReferenceManager getReferenceManager()
		{
			return referenceManager;
		}

		/** Puts a control on the page next to another (position as .NET ControlLocation). */
		public void addControlToDocument(ChartComponent control, ChartComponent reference, int position)
		{
			int at = reference == null ? -1 : controls.indexOf(reference);
			if (at < 0)
				controls.add(control);
			else
				controls.add(position == 0 ? at : at + 1, control);
		}
	}

	/** The page's register directives: the types whose tag prefix the page knows. */
	public static class ReferenceManager extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.Set<Type> registered = new java.util.LinkedHashSet<Type>();

		public void registerTagPrefix(Type type)
		{
			registered.add(type);
		}

		public boolean isRegistered(Type type)
		{
			return registered.contains(type);
		}
	}

	/** The design view of the control: its bounds on the surface and the HTML it shows. */
	public static class DesignerView extends com.belnevo.sfxnet.System.Object
	{
		private Rectangle bounds = new Rectangle();
		private java.lang.String designTimeHtml = "";

		public Rectangle getBounds()
		{
			return bounds;
		}

		public void setBounds(Rectangle value)
		{
			bounds = value;
		}

		public java.lang.String getDesignTimeHtml()
		{
			return designTimeHtml;
		}

		public void setDesignTimeHtml(java.lang.String value)
		{
			designTimeHtml = value;
		}
	}
}
