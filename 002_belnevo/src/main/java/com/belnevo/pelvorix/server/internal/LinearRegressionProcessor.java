/*
 * Overwrites a study's series with values predicted by the calculator's regression and draws them
 * as a single line series.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LinearRegressionProcessor extends StudyProcessorBase {

   public LinearRegressionProcessor(SeriesStudy study) {
      super(study);
      ((IStudyProcessor) this).setGalleryType(new com.belnevo.pelvorix.server.internal.Galleries.Line(true));
   }

   @Override
   public int getSeriesCount() {
      return 1;
   }

   @Override
   public void applyStudy(SeriesStudy study) {
      IData data = study.getCalculatorData().getSourceData();
      for (int i = 0; i < data.getPoints(); i++) {
         // Point i gets predict(x), where x is its X value when X values hold data and otherwise i
         // itself; without X values, point 3 gets predict(3).
         data.getValues().setValue(study.getSeriesIndex(), i, study.getCalculatorData().predict(data.getXValues().hasData() ? data.getXValues().getValue(study.getSeriesIndex(), i) : i));
      }
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }
}
