package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

/** 
 Defines a collection of statistical studies.

StudiesCollection represents a collection of statistical studies.

@see Statistics
@see Study
@see StudyType
@see StudyCustom
@see StudyFormula
@see StudyTest
*/
public final class StudiesCollection extends CollectionBase
{
	/// @cond internal
	private Statistics statistics = (Statistics)null;
	/// @endcond

	/// @cond internal
	public StudiesCollection()
	{
	}
	/// @endcond
	
	/// @cond internal
	public StudiesCollection(Statistics cal)
	{
		// Items already in the list are not attached here; attachAll does that.
		this.statistics = cal;
	}
	/// @endcond
		
	/**
	 Gets the study at specified index.
	 @param index Index of study to get.
	 @return The study at specified index.
	*/
	public Study getItemStudy(Int32 index)
	{
		return (Study)getList().getItemObject(index.copy());
	}

	/// @cond internal
	public void disposeAll()
	{
		Enumerator en = ((Enumerable)getList()).getEnumerator();
		try
		{
			while (Boolean.equalTo(en.moveNext(), new Boolean(true)).mValue)
			{
				((Study)en.getCurrent()).bindCalculator();
			}
		}
		finally
		{
		}
	}
	/// @endcond

	/// @cond internal
	public void detachAll()
	{
		Enumerator en = ((Enumerable)getList()).getEnumerator();
		try
		{
			while (Boolean.equalTo(en.moveNext(), new Boolean(true)).mValue)
			{
				((Study)en.getCurrent()).refresh();
			}
		}
		finally
		{
		}
	}
	/// @endcond

	/// @cond internal
	public void attachAll(com.belnevo.pelvorix.server.internal.Statistical.Statistics cal)
	{
		// The owner is stored before the loop so studies inserted later attach to the same owner.
		this.statistics = cal;
		Enumerator en = ((Enumerable)getList()).getEnumerator();
		try
		{
			while (Boolean.equalTo(en.moveNext(), new Boolean(true)).mValue)
			{
				((Study)en.getCurrent()).attach(cal);
			}
		}
		finally
		{
		}
	}
	/// @endcond

	/// @cond internal
	@Override
	protected void onInsert(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
		super.onInsert(index.copy(), value);
		// Values that are not a Study are stored but never attached.
		Study st = value instanceof Study ? (com.belnevo.pelvorix.server.internal.Statistical.Study)(value) : (com.belnevo.pelvorix.server.internal.Statistical.Study)null;
		// attach receives the current owner, which is null when none has been set.
		if (Study.notEqual(st, (Study)null).mValue)
		{
			((Study)st).attach(this.statistics);
		}
		// A repaint is requested only when an owner exists.
		if (Statistics.notEqual(this.statistics, (Statistics)null).mValue)
		{
			this.statistics.requestRepaint();
		}
	}
	/// @endcond

	/// @cond internal
	@Override
	protected void onRemove(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
		// refresh runs before the base onRemove hook.
		Study st = value instanceof Study ? (com.belnevo.pelvorix.server.internal.Statistical.Study)(value) : (com.belnevo.pelvorix.server.internal.Statistical.Study)null;
		if (Study.notEqual(st, (Study)null).mValue)
		{
			((Study)st).refresh();
		}
		super.onRemove(index.copy(), value);
		if (Statistics.notEqual(this.statistics, (Statistics)null).mValue)
		{
			this.statistics.requestRepaint();
		}
	}
	/// @endcond

	/// @cond internal
	@Override
	protected void onClear()
	{
		super.onClear();
		// detachAll runs after the base onClear hook and visits whatever the list holds at that
		// point.
		this.detachAll();
		if (Statistics.notEqual(this.statistics, (Statistics)null).mValue)
		{
			// The legend box is marked dirty only when there is an owner and that owner has a
			// legend box.
			if (this.statistics.hasLegendBox().mValue)
			{
				this.statistics.getLegendBox().setDirty(new Boolean(true));
			}
		}
		if (Statistics.notEqual(this.statistics, (Statistics)null).mValue)
		{
			this.statistics.requestRepaint();
		}
	}
	/// @endcond

	/**
	 Adds a statistical study to the studies collection.

	@param st Statistical study to add.

	@see Study
	@see StudyType
	*/
	public void Add(Study st)
	{
		// A study whose id is -1 is skipped without error. As a result, the add methods can return
		// a study that is not in the collection.
		if (Int32.notEqualTo(st.getId(), Int32.negate(new Int32(1))).mValue)
		{
			getList().add(st);
		}
	}

	/**
	 Creates a custom statistical study and adds it to the studies collection.

	@param name Name assigned to the new custom study.
	@return Returns the newly created statistical study.

	@see StudyCustom
	*/
	public StudyCustom addCustomStudy(String name)
	{
		// Custom studies created here always get id 0.
		StudyCustom st = new StudyCustom(new Int32(0), name);
		this.Add(st);
		return (StudyCustom)st;
	}

	/**
	 Adds the specified study group to the studies collection.

	@param type The studies of that type will be added to the collection.
	@see Study
	@see StudyType
	@see Analysis
	@see AnalysisMulti
	@see StudyTest
	*/
	public void Add(StudyGroup.Underlying type)
	{
		Study cst = (Study)null;
		// Requires an owning Statistics. Every group looks up its captions through statistics, so
		// with no owner this throws NullPointerException.
		switch (type.mValue)
		{
			// Each group starts with a custom study used as a caption, followed by its member
			// studies in display order.
			case 0:
			{
				this.addCustomStudy(this.statistics.getString(new String("ct")));
				this.addAnalysis(Analysis.Mean.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Range.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.StandardDeviation.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Variance.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.StandardError.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Skewness.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Kurtosis.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.ZScores.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.ErrorBars.mUnderlyingValue.copy());
				break;
			}
			case 1:
			{
				this.addCustomStudy(this.statistics.getString(new String("ct")));
				this.addAnalysis(Analysis.Median.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Range.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.LowerQuartile.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.UpperQuartile.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.IQR.mUnderlyingValue.copy());
				break;
			}
			case 2:
			{
				this.addCustomStudy(this.statistics.getString(new String("xy")));
				this.addAnalysis(Analysis.RegressionLine.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.PearsonCorrelationCoefficient.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.CoefficientOfDetermination.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.StandardErrorOfEstimate.mUnderlyingValue.copy());
				this.addTest(Test.RegressionFTest.mUnderlyingValue.copy());
				this.addTest(Test.RegressionTTest.mUnderlyingValue.copy());
				break;
			}
			case 3:
			{
				this.addCustomStudy(this.statistics.getString(new String("2p")));
				this.addTestMulti(TestMulti.FTestEqual.mUnderlyingValue.copy());
				this.addTestMulti(TestMulti.TTestMeans.mUnderlyingValue.copy());
				break;
			}
			case 4:
			{
				this.addCustomStudy(this.statistics.getString(new String("mp")));
				this.addTestMulti(TestMulti.FTestEqual.mUnderlyingValue.copy());
				this.addTestMulti(TestMulti.TTestMatched.mUnderlyingValue.copy());
				break;
			}
			case 5:
			{
				// The ANOVA group has three sub-captions, sos, dof and ms. Each is followed by its
				// own treatments, error and total rows, and the two F rows are added without
				// labels.
				this.addCustomStudy(this.statistics.getString(new String("anova")));
				this.addCustomStudy(this.statistics.getString(new String("sos")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaSSTR.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("treatments")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaSSE.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("error")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaSST.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("total")));
				this.addCustomStudy(this.statistics.getString(new String("dof")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaDFNumerator.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("treatments")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaDFDenominator.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("error")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaDFTotal.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("total")));
				this.addCustomStudy(this.statistics.getString(new String("ms")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaMSTR.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("treatments")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaMSE.mUnderlyingValue.copy())).setText(this.statistics.getString(new String("error")));
				((Study)this.addAnalysisMulti(AnalysisMulti.AnovaF.mUnderlyingValue.copy())).setLabelVisible(new Boolean(false));
				((Study)this.addTestMulti(TestMulti.AnovaF.mUnderlyingValue.copy())).setLabelVisible(new Boolean(false));
				break;
			}
			case 6:
			{
				this.addCustomStudy(this.statistics.getString(new String("spc")));
				this.addAnalysis(Analysis.Mean.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Sigma1.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Sigma2.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Sigma3.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Usl.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Lsl.mUnderlyingValue.copy());
				this.addAnalysis(Analysis.Cpk.mUnderlyingValue.copy());
				this.addTest(Test.Weco.mUnderlyingValue.copy());
				break;
			}
			// An unknown group value adds nothing.
			default:
			{
				break;
			}
		}
	}

	/**
	 Adds analysis of the specified type to the studies collection.

	@param analysis Analysis of the specified type is added.
	@return The newly added Analysis study.
	@see Analysis
	*/
	public Study addAnalysis(Analysis.Underlying analysis)
	{
		Study st = (com.belnevo.pelvorix.server.internal.Statistical.Study)Study.createFromAnalysis(analysis.copy());
		this.Add(st);
		return st;
	}

	/**
	 Adds analysis of the specified type to the studies collection.

	@param analysis Analysis of the specified type is added.
	@return The newly added AnalysisMulti study.
	@see AnalysisMulti
	*/
	public Study addAnalysisMulti(AnalysisMulti.Underlying analysis)
	{
		Study st = (com.belnevo.pelvorix.server.internal.Statistical.Study)Study.createFromAnalysisMulti(analysis.copy());
		this.Add(st);
		return st;
	}

	/**
	 Adds statistical test of the specified type to the studies collection.

	@param test Statistical test of the specified type is added.
	@return The newly added statistical test study.
	@see Test
	*/
	public StudyTest addTest(Test.Underlying test)
	{
		StudyTest st = (com.belnevo.pelvorix.server.internal.Statistical.StudyTest)Study.createFromTest(test.copy());
		this.Add(st);
		return (StudyTest)st;
	}

	/**
	 Adds statistical test for multiple perspectives of one variable of the specified type to the studies collection.

	@param test Statistical test of the specified type is added.
	@return The newly added statistical test study.
	@see TestMulti
	*/
	public StudyTest addTestMulti(TestMulti.Underlying test)
	{
		StudyTest st = (com.belnevo.pelvorix.server.internal.Statistical.StudyTest)Study.createFromTestMulti(test.copy());
		this.Add(st);
		return (StudyTest)st;
	}

	/**
	 Adds the specified preset distribution formula to the studies collection.

	@param formula The formula to be added.
	@return The newly added distribution formula study.
	@see DistributionFormula
	*/
	public StudyFormula addFormula(DistributionFormula.Underlying formula)
	{
		StudyFormula st = (com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)Study.createFromDistribution(formula.copy());
		this.Add(st);
		return (StudyFormula)st;
	}

	/**
	 Inserts a statistical study at the specified index.

	@param index Index where the statistical study is placed.
	@param st Statistical study to place.
	*/
	public void setStudy(Int32 index, Study st)
	{
		// Inserts rather than replaces: the study at index and every study after it shift up by
		// one.
		getList().insert(index.copy(), st);
	}

	/**
	 Removes the specific statistical study.

	@param item Study to be removed.
	*/
	public void remove(Study item)
	{
		getList().asObject(item);
	}

	/**
	 Gets whether the specific study is contained in the collection.

	@param item Specific study to check.
	@return Boolean value indicating whether the study exists.
	*/
	public Boolean contains(Study item)
	{
		return getList().contains(item);
	}

	/**
	 Copies the specified statistical studies to the specified array starting at specified index.

	@param array The array where to copy the statistical studies.
	@param index Index of the first element to copy to.
	*/
	public void copyTo(Study[] array, Int32 index)
	{
		((ICollection)getList()).copyTo(Array.fromJavaArray((Object)array), index.copy());
	}

	/**
	 Gets the index of the specified study in the studies collection.

	@param item Study to locate in the studies collection.
	@return The index of the specified study in the studies collection.
	*/
	public Int32 indexOf(Study item)
	{
		return getList().indexOf(item);
	}

	/**
	 Retrieves the study of the given type and with the given Id.

	@param type The type of the study to retrieve.
	@param id The Id of the study to retrieve.
	@return The study of the given type and with the given Id or null if not found.
	*/
	public Study findStudy(StudyType.Underlying type, Int32 id)
	{
		// The stored id combines type and id as type times CodeModulus plus id. For example, with
		// CodeModulus at 100, type 3 and id 4 give 304.
		Int32 codeId = Int32.add(id, Int32.multiply(StudyType.Underlying.toInt32(type), Study.CodeModulus));
		return (Study)this.findStudyById(codeId.copy());
	}

	/**
	 Finds the study with the specified Id.

	@param id Study identifier.
	@return The study with the specified Id or null.
	*/
	public Study findStudyById(Int32 id)
	{
		Enumerator en = ((Enumerable)getList()).getEnumerator();
		try
		{
			// Returns the first match, so a later study with the same id is never found. Returns
			// null when nothing matches.
			while (Boolean.equalTo(en.moveNext(), new Boolean(true)).mValue)
			{
				Study st = (Study)en.getCurrent();
				if (Int32.equalTo(st.getId(), id).mValue)
				{
					return (Study)st;
				}
			}
		}
		finally
		{
		}
		return (Study)null;
	}

	/**
	 Adds the specified range of studies to the studies collection.

	@param studies Array of studies to be added.
	*/
	public void addAll(Study[] studies)
	{
		// Each element goes through Add, so studies with id -1 are skipped. A null array throws
		// NullPointerException.
		for (Study study : studies)
		{
			this.Add(study);
		}
	}
	/// @cond internal
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
	{
		// The owner reference is shared with the source, not copied. An argument that is not a
		// StudiesCollection throws ClassCastException.
		super.copyFrom((StudiesCollection)o);
		this.statistics = ((StudiesCollection)o).statistics;
		return this;
	}
	   
    public com.belnevo.sfxnet.System.String netToString() { return toNetString(); }

    public static Assembly GetAssembly()
    {
    	return (Assembly)(new PelvoRix_WebForms_Statistical());
    }
    /// @endcond
}
