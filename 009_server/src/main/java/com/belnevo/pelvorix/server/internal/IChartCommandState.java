/*
 * Declares the state a chart command exposes: its CommandStates and CommandStyles values, label,
 * text, tooltip, width, maximum value, visibility, enabled flag and value type, each with a getter
 * and a setter. Index, position, selection and the state tag have getters only, so this interface
 * gives callers no way to change them.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public interface IChartCommandState  {
  CommandStates.Underlying getCommandState();
  void setCommandState(CommandStates.Underlying value);
  CommandStyles.Underlying getCommandStyle();
  void setCommandStyle(CommandStyles.Underlying value);
  Int32List getStateTag();
  Int32 getMaxValue();
  void setMaxValue(Int32 value);
  String getLabel();
  void setLabel(String value);
  Int32 getIndex();
  Int32 getPosition();
  Boolean isVisible();
  void setVisible(Boolean value);
  Boolean isEnabled();
  void setEnabled(Boolean value);
  MenuHost getStyle();
  Int32 getWidth();
  void setWidth(Int32 value);
  String getText();
  void setText(String value);
  Boolean isSelected();
  String getTooltip();
  void setTooltip(String value);
  /**
   * The Type here can be replaced at any time through setValueType.
   */
  Type getValueType();
  void setValueType(Type value);
  /**
   * Reports the PelvoRix_WebForms assembly as the owner of this interface type.
   */
  static class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }
}
