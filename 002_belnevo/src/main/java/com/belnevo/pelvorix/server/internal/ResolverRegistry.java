/*
 * Calls Resolver.init for twenty chart types from a static initializer, which the JVM runs once
 * per class loader when this class is first initialized. Eighteen of those types come from the
 * server package and two from its fromapi subpackage.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.fromapi.DockableBarItemContext;
import com.belnevo.pelvorix.server.internal.fromapi.PointAttributesUIObject;

public class ResolverRegistry
{
	static
	{
		com.belnevo.pelvorix.server.Axis.Resolver.init();
		com.belnevo.pelvorix.server.AxisScale.Resolver.init();
		com.belnevo.pelvorix.server.AxisSection.Resolver.init();
		com.belnevo.pelvorix.server.AxisX.Resolver.init();
		com.belnevo.pelvorix.server.AxisY.Resolver.init();
		com.belnevo.pelvorix.server.ConditionalAttributes.Resolver.init();
		com.belnevo.pelvorix.server.CustomGridLine.Resolver.init();
		com.belnevo.pelvorix.server.DataGrid.Resolver.init();
		DockableBarItemContext.Resolver.init();
		com.belnevo.pelvorix.server.GlobalAttributes.Resolver.init();
		com.belnevo.pelvorix.server.LegendBox.Resolver.init();
		com.belnevo.pelvorix.server.LinearAxisScale.Resolver.init();
		com.belnevo.pelvorix.server.LinearizableAxisScale.Resolver.init();
		com.belnevo.pelvorix.server.LogarithmicAxisScale.Resolver.init();
		com.belnevo.pelvorix.server.Pane.Resolver.init();
		com.belnevo.pelvorix.server.PointAttributes.Resolver.init();
		PointAttributesUIObject.Resolver.init();
		com.belnevo.pelvorix.server.SeriesAttributes.Resolver.init();
		com.belnevo.pelvorix.server.Title.Resolver.init();
		com.belnevo.pelvorix.server.TitleDockable.Resolver.init();
	};

	/**
	 * The body is empty; only the first call has an effect, through class initialization.
	 */
	public static void init()
	{
	}
;
}
