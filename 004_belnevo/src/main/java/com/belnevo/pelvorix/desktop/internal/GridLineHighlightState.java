/*
 * Highlight state tied to one custom grid line. The constructor passes that line's axis, value and
 * highlight condition to the range-highlight base. The class answers grid-line highlight queries
 * itself and defers every other highlight type to the base. The default index and the highlight id
 * both come from the stored grid line, and assign and the serialization hooks copy or persist that
 * reference along with the base state.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.sfxnet.System.Int32;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GridLineHighlightState extends RangeHighlight
  implements HighlightSource, Serializable
{
  private CustomGridLine gridLine = (CustomGridLine)null;
  private static final long serialVersionUID = 1491423325L;

  public GridLineHighlightState(Chart chart, CustomGridLine gridLine)
  {
    // gridLine must be non-null, because the base constructor call dereferences it three times
    // before the field is assigned.
    super(chart, gridLine.getAxis(), gridLine.getValue(), gridLine.getHighlight().getCondition(), new com.belnevo.sfxnet.System.Boolean(false));

    this.gridLine = gridLine;
  }

  @Override
  protected Int32 getDefaultIndex()
  {
    return this.gridLine.getHighlight().getSeriesHighlight();
  }

  @Override
  public HighlightState.Underlying getHighlightState(com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType.Underlying type, com.belnevo.sfxnet.System.Object highlightId)
  {
    if (HighlightType.Underlying.areEqual(type, HighlightType.CustomGridLine.mUnderlyingValue).mValue) {
      // For a grid-line query, only the stored line is Highlighted and any other id is Dimmed. For
      // example, a query naming a different grid line returns Dimmed.
      return com.belnevo.sfxnet.System.Object.areEqual(highlightId, this.gridLine).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    }

    return super.getHighlightState(type.copy(), highlightId);
  }

  @Override
  public OwnedElement getHighlightId()
  {
    return new OwnedElement(this.gridLine);
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    super.assign((GridLineHighlightState)source);

    this.gridLine = ((GridLineHighlightState)source).gridLine;

    return this;
  }
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    int version = 0;
    stream.write(version);
    stream.writeObject(this.gridLine);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int version = stream.readByte();
    this.gridLine = ((CustomGridLine)stream.readObject());
  }
}
