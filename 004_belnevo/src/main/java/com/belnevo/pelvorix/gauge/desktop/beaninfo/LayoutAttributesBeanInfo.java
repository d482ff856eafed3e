/*
 * Supplies bean metadata for LayoutAttributes, listing four properties, three of which name an
 * editor class. The static block fills the shared record once when the class loads. The
 * constructor passes that record to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beaninfo.editor.ContentAlignmentPropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LayoutAttributes;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BaseGaugePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LayoutTargetPropertyEditor;

public class LayoutAttributesBeanInfo extends BeanInfoNoIcons {
  /**
   * One static record serves every instance, because the static block fills it only once.
   */
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = LayoutAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "LayoutAttributes_Description";
    beanInfoData.displayName = "LayoutAttributes_DisplayName";
    // alignment uses ContentAlignmentPropertyEditor from the shared com.belnevo.beaninfo.editor
    // package. relatedGauge is the only entry with a getter name string, and anchorPoint has no
    // editor.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("alignment", "LayoutAttributes_Alignment_DisplayName", "LayoutAttributes_Alignment_Description", false, false, null, null, ContentAlignmentPropertyEditor.class),
      new PropertyDescriptorData("anchorPoint", "LayoutAttributes_AnchorPoint_DisplayName", "LayoutAttributes_AnchorPoint_Description", false, false, null, null, null),
      new PropertyDescriptorData("relatedGauge", "LayoutAttributes_RelatedGauge_DisplayName", "LayoutAttributes_RelatedGauge_Description", false, false, "getRelatedGauge", null, BaseGaugePropertyEditor.class),
      new PropertyDescriptorData("target", "LayoutAttributes_Target_DisplayName", "LayoutAttributes_Target_Description", false, false, null, null, LayoutTargetPropertyEditor.class)
    };
    // The array is assigned only after all four entries are built.
    beanInfoData.propertiesData = propertiesData;
  }

  /**
   * Each new instance repeats the super call and loadResources against the same shared record.
   */
  public LayoutAttributesBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
