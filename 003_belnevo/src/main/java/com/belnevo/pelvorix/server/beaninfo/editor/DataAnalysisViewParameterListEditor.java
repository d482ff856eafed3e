/*
 * Lets a list editor add DataAnalysisViewParameterOperand entries by handing it a new
 * default-constructed operand on each call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.server.DataAnalysisViewParameterOperand;

public class DataAnalysisViewParameterListEditor extends ListEditorSupport
{

  protected Object getNewCollectionItem()
  {
    DataAnalysisViewParameterOperand item = new DataAnalysisViewParameterOperand();
    return item;
  }

}
