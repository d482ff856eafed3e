package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Sent before the chart zooms to the rectangle the user dragged (Chart.zoomTo). A handler that
 * sets handled stops the zoom.
 */
public final class UserZoomingArgs extends EventArgs
{
	private int x1 = 0;
	private int y1 = 0;
	private int x2 = 0;
	private int y2 = 0;
	private boolean handled = false;

	public UserZoomingArgs( int x1, int y1, int x2, int y2 )
		{
			super();
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
		}

	public int getX1()
		{
			return this.x1;
		}

	public int getY1()
		{
			return this.y1;
		}

	public int getX2()
		{
			return this.x2;
		}

	public int getY2()
		{
			return this.y2;
		}

	public boolean isHandled()
		{
			return this.handled;
		}

	public void setHandled( boolean value )
		{
			this.handled = value;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
}
