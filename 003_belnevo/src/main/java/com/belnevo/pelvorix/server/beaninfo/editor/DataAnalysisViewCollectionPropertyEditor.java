/*
 * Edits a DataAnalysisViewCollection as a list and writes it back as Java source. New entries come
 * from getNewCollectionItem. The static builder embeds each element in its serialized form.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.server.DataAnalysisView;
import com.belnevo.pelvorix.server.DataAnalysisViewCollection;

public class DataAnalysisViewCollectionPropertyEditor extends ListEditorSupport
{

  protected Object getNewCollectionItem()
  {
    DataAnalysisView item = new DataAnalysisView();
    return item;
  }

  public String getJavaInitializationString()
  {
    DataAnalysisViewCollection collection = (DataAnalysisViewCollection)this.getValue();
    return buildInitializationString(collection);
  }

  public static final String buildInitializationString(DataAnalysisViewCollection collection)
  {
    if (collection == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataAnalysisViewCollection(");
		java.util.Iterator it = collection.iterator();
		while (it.hasNext())
		{
		  Object item = it.next();
    	// Each element is cast to Serializable, so a non-serializable element throws here.
    	// Whatever text saveObject returns is pasted verbatim as the loadObject argument.
    	sb.append("(com.belnevo.pelvorix.server.DataAnalysisView)com.belnevo.Serializer.loadObject(" + com.belnevo.Serializer.saveObject((java.io.Serializable)item) + ")");
    	// The separator goes only between elements: two items give "(A,\nB)", and an empty
    	// collection gives "()".
    	if (it.hasNext()) {
    	  sb.append(",\n");
    	}
		}
    sb.append(")");
    return sb.toString();
  }

}
