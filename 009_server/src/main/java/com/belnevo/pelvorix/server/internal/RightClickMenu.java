package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/// <summary>
/// Represents the axis element to generate the context menu link.
/// </summary>
public class RightClickMenu extends Object implements ChartElement3
{
	private String label = (String) null;
	private IChartCommandState chartModel = (IChartCommandState) null;
	private ChartElement3 parentNode = (ChartElement3) null;
	/// <summary>
	/// Initializes a new instance of the RightClickMenu class.
	/// </summary>
	public RightClickMenu( String label, IChartCommandState model, ChartElement3 parent )
	{
		chartModel = model;
		this.label = label;
		parentNode = parent;
	}
	/// <summary>
	/// Gets the type of this hit test item.
	/// </summary>
	public HitType.Underlying getHitType()
	{
		// Always reported as a background hit.
		return HitType.Background.mUnderlyingValue;
	}
	/// <summary>
	/// Gets the value of the axis element.
	/// </summary>
	public Object getValue()
	{
		return (Object) null;
	}
	/// <summary>
	/// Obtains the text specified by the type parameter.
	/// </summary>
	/// <param name="type">The type of text information.</param>
	/// <returns>A String representing the information specified by the type parameter.</returns>
	public String getText( UIString.Underlying type )
	{
		return (String) null;
	}
	/// <summary>
	/// Obtains the content specified by the type parameter.
	/// </summary>
	/// <param name="type">An UIValue enumeration to indicate the data to be returned.</param>
	/// <returns>A UIValue defined by the type parameter.</returns>
	public Object getContent( UIValue.Underlying type )
	{
		// Only type value 2 produces content, a link wired to the right-click menu script. Every
		// other type returns null.
		switch ( type.mValue )
		{
			case 2:
			{
				Link link = new Link( parentNode, chartModel.getStyle().getName(), new Boolean( false ).mValue );
				// The invariant culture keeps the index free of locale formatting. For example,
				// label "m1", index 3 and event key "k" give
				// SFX_SetRightClickMenu(event,'m1','3','k').
				link.setOnMouseDown( String.format( CultureInfo.getInvariantCulture(), new String( "SFX_SetRightClickMenu(event,'{0}','{1}','{2}')" ), new Object[] { label, chartModel.getIndex(), link.getEventKey() } ).mValue );
				// Returning false suppresses the browser's own context menu.
				link.setOnContextMenu( new String( "return false;" ).mValue );
				return link;
			}
		}
		return (Object) null;
	}
	/// <summary>
	/// Gets the priority of the axis element as compared against other elements.
	/// </summary>
	public Int32 getPriority()
	{
		// Priority is -1, which ranks below any element with a non-negative priority.
		return Int32.negate( new Int32( 1 ) );
	}

	/**
	 * Commands are ignored.
	 */
	public void handleCommand( ChartElement3.CommandArgs args )
	{
	}
	/// <summary>
	/// Determines whether the specified point hits the axis element.
	/// </summary>
	/// <param name="x">The x coordinate of the given point.</param>
	/// <param name="y">The y coordinate of the given point.</param>
	/// <returns>Always false.</returns>
	public Boolean isHit( Int32 x, Int32 y )
	{
		// Never hit by a point, so this element only supplies its link and is never chosen by
		// position.
		return new Boolean( false );
	}

	@Override
	public Object copyFrom( Object obj )
	{
		super.copyFrom( (RightClickMenu) obj );
		this.label = ((RightClickMenu) obj).label;
		this.chartModel = ((RightClickMenu) obj).chartModel;
		this.parentNode = ((RightClickMenu) obj).parentNode;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
