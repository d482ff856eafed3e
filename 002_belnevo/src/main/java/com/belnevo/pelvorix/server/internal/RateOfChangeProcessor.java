/*
 * Fills the study's series with the rate of change of the source data. Each result is written back
 * into the source values at the study's series index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;

/** 
 This processor calculates Rate of Change study.
 <p/>*/
public class RateOfChangeProcessor  extends StudyProcessorBase
{
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	
	public RateOfChangeProcessor(SeriesStudy study)
	{
		super(study);
	}


	@Override
	public void applyStudy(SeriesStudy study)
	{
		IData dataSource;
		dataSource = study.getCalculatorData().getSourceData();
		int seriesIndex;
		seriesIndex = study.getSeriesIndex();
		for (int pointIndex = 0; pointIndex < dataSource.getPoints(); pointIndex++)
		{
			// The first point has no predecessor, so it is set to 0.0. Each later point gets the
			// percent change from the point before it; for example, point 3 uses points 2 and 3.
			if (pointIndex == 0)
			{
				dataSource.getValues().setValue(seriesIndex, pointIndex, 0.0);
			}
			else
			{
				double pcDifferent;
				pcDifferent = study.getCalculatorData().getPercentChange(pointIndex - 1, pointIndex);
				dataSource.getValues().setValue(seriesIndex, pointIndex, pcDifferent);
			}
		}
	}
}
