/*
 * Highlights one CustomGridLine on a chart. The constructor hands the line's axis, its value as a
 * Double, its highlight settings and false to HighlightFilter. findState marks that exact line
 * Highlighted and any other custom grid line Dimmed, and leaves other highlight types to the base
 * class. getHighlightInfo reports the line wrapped in a LayerContainer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CustomGridLineHighlight extends HighlightFilter implements HighlightSource
{
  private CustomGridLine gridLine = (CustomGridLine) null;

  public CustomGridLineHighlight( final Chart chart, CustomGridLine gridLine )
  {
    // gridLine must be non-null, because its axis, value and attributes are read here before the
    // field is set.
    super( chart, gridLine.getAxis(), new com.belnevo.sfxnet.System.Double( gridLine.getValue() ), gridLine.getHighlightAttributes().getSettings(), new com.belnevo.sfxnet.System.Boolean( false ) );
    this.gridLine = gridLine;
  }

  @Override
  protected Int32 getBaseIndex()
  {
    // The base index comes from the grid line's own highlight attributes, not from the base
    // class's settings.
    return this.gridLine.getHighlightAttributes().getIndex();
  }

  @Override
  public HighlightState.Underlying findState( final HighlightType.Underlying underlying, final com.belnevo.sfxnet.System.Object Object )
  {
    // Only the CustomGridLine type is decided here. Passing the line itself gives Highlighted, and
    // passing any other object gives Dimmed.
    if ( HighlightType.Underlying.areEqual( underlying, HighlightType.CustomGridLine.mUnderlyingValue ).mValue )
      return com.belnevo.sfxnet.System.Object.equal( Object, this.gridLine ).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    else
      return super.findState( (HighlightType.Underlying)underlying.copy(), Object );
  }

  @Override
  public LayerContainer getHighlightInfo()
  {
    return new LayerContainer( this.gridLine );
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Object)
  {
    super.assign( (CustomGridLineHighlight) Object );
    this.gridLine = ((CustomGridLineHighlight) Object).gridLine;
    return (com.belnevo.sfxnet.System.Object) this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
