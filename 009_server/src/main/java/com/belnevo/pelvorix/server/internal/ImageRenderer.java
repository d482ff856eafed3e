/*
 * Declares the contract for rendering a chart: setting the model, creating elements within a
 * layout, writing a header and footer, rendering the image, and collecting element-link pairs and
 * event components. Implementations also report through isBusy whether they are busy.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Component;
import com.belnevo.sfxnet.internal.Bounds;

/// <summary>
/// Manages the rendering process for the chart.
/// </summary>
public interface ImageRenderer
{
	/**
	 * Nested holder for the assembly lookup; each call returns a new PelvoRix_WebForms assembly
	 * object.
	 */
	class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	}

	public Boolean isBusy();

	public ChartElement3 createElement( IChartCommandState model, ChartElement3 parent, Bounds layout );

	public void setModel( IChartCommandState model );

	public void writeHeader( MessageSink writer );

	public void renderImage( GraphicsContext target, ImageSettings settings, String source, Boolean dynamicMenu, Boolean showStatus );

	public void writeFooter( MessageSink writer );

	public void addPair( ContextPair pair );

	public void addEvent( Component eventLink );

	/// <summary>
	/// Pairs an axis element with its link.
	/// </summary>
	public class ContextPair
	{
		/**
		 * Both fields are public and set only by the constructor; the pair just holds the two
		 * references.
		 */
		public ChartElement3 element = (ChartElement3) null;
		public Link link = (Link) null;

		public ContextPair( ChartElement3 element, Link link )
		{
			this.element = element;
			this.link = link;
		}
	}
}
