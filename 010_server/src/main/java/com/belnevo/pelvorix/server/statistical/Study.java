/*
 * Wraps one internal statistical study and exposes its properties as Java getters and setters,
 * converting booleans, ints, doubles, strings and colors to and from the sfxnet types on each
 * call. Static createStudy overloads build an internal study from an analysis, test or formula
 * value and wrap it. The nested Resolver converts in both directions: on either side it checks the
 * specific study kinds first, so each is handled by that kind's own resolver, and falls back to
 * the plain Study wrapper. Both protected fields refer to the same internal object once the
 * adopting constructor has run.
 */
package com.belnevo.pelvorix.server.statistical;

/**
 * Study base class. Provides access to all common study properties.
 */
public class Study implements IStudy
{
    /**
     * Initializes a new instance of the Study class
     */
    public Study(StudyType studyType, int autoID)
    {
        // The type's underlying value and autoID go to the internal Study constructor, and the
        // result is adopted through the wrapping constructor, which fills both fields.
        this(new com.belnevo.pelvorix.server.internal.Statistical.Study(new com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying(StudyType.getUnderlyingValue(studyType)), com.belnevo.sfxnet.System.Int32.fromInteger(autoID)));
    }

    /**
     * Gets the interactive flag
     * @return the interactive flag
     */
    public boolean isInteractive()
    {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.isEnabled());
    }

    /** 
     * Gets and sets the visible state of a study
     * @return the visible state
     */
    public boolean isVisible()
    {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.isSelected());
    }

    public void setVisible(boolean value)
    {
        this.underlying.setExpanded(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets the color of a study
     * @return the color
     */
    public java.awt.Color getColor()
    {
        // Read-only here: the internal border color is converted to a java.awt.Color on each call.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.underlying.getBorderColor());
    }

    /**
     * Gets and sets the text of a study
     * @return A string instance
     */
    public String getText()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getTitle());
    }

    public void setText(String value)
    {
        this.underlying.setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

    /**
     * Gets and sets the indent mode
     * @return the indent mode
     */
    public boolean isIndented()
    {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.isLabelVisible());
    }

    public void setIndented(boolean value)
    {
        this.underlying.setLabelVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets and sets the bold state of the font
     * @return the bold state
     */
    public boolean isBold()
    {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.isOutlined());
    }

    public void setBold(boolean value)
    {
        this.underlying.setOutlined(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets and sets the number of decimal places that should be displayed when displaying a numeric value from the study.
     * @return An integer
     */
    public int getDecimals()
    {
        return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getDecimals());
    }

    public void setDecimals(int value)
    {
        // No range check happens here, so any int, negative included, reaches the internal
        // setDecimals unchanged.
        this.underlying.setDecimals(com.belnevo.sfxnet.System.Int32.fromInteger(value));
    }

    /**
     * Gets and sets the value of the study. A study can be moved on the chart by changing this property.
     * @return A double precision value
     */
    public double getValue()
    {
        return com.belnevo.sfxnet.System.Double.toDouble(this.underlying.getValue());
    }

    public void setValue(double value)
    {
        // The double is forwarded without clamping or validation, so NaN or infinities reach the
        // internal setValue as given.
        this.underlying.setValue(com.belnevo.sfxnet.System.Double.fromDouble(value));
    }

    /**
     * Gets the unique ID
     * @return an integer
     */
    public int getID()
    {
        // Read-only; this wrapper offers no way to change the id.
        return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getId());
    }

    /**
     * Creates a study for the specified Analysis
     */
    static public Study createStudy(Analysis analysis)
    {
        // Throws IllegalArgumentException when the Underlying type's opEquality against null
        // reports true, then builds an internal study through createFromAnalysis. Nothing in this
        // method adds the result to a StudiesCollection. The overloads below repeat the same
        // shape.
        if (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying.opEquality(analysis, (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying)null).mValue) throw new IllegalArgumentException();
        return (Study)Study.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.Statistical.Study.createFromAnalysis(new com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying(Analysis.getUnderlyingValue(analysis))));
    }

    /**
     * Creates a study for the specified AnalysisMulti
     */
    static public Study createStudy(AnalysisMulti multi)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying.opEquality(multi, (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying)null).mValue) throw new IllegalArgumentException();
        return (Study)Study.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.Statistical.Study.createFromAnalysisMulti(new com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying(AnalysisMulti.getUnderlyingValue(multi))));
    }

    /**
     * Creates a study for the specified Test
     */
    static public StudyTest createStudy(Test test)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying.opEquality(test, (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying)null).mValue) throw new IllegalArgumentException();
        // Test and TestMulti results go through StudyTest.Resolver, so these two overloads return
        // StudyTest rather than Study.
        return (StudyTest)StudyTest.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.Statistical.Study.createFromTest(new com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying(Test.getUnderlyingValue(test))));
    }

    /**
     * Creates a study for the specified TestMulti
     */
    static public StudyTest createStudy(TestMulti multi)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying.opEquality(multi, (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying)null).mValue) throw new IllegalArgumentException();
        return (StudyTest)StudyTest.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.Statistical.Study.createFromTestMulti(new com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying(TestMulti.getUnderlyingValue(multi))));
    }

    /**
     * Creates a study for the specified DistributionFormula
     */
    static public StudyFormula createStudy(DistributionFormula formula)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying.opEquality(formula, (com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying)null).mValue) throw new IllegalArgumentException();
        // Distribution formulas go through createFromDistribution and come back wrapped as
        // StudyFormula.
        return (StudyFormula)StudyFormula.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.Statistical.Study.createFromDistribution(new com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying(DistributionFormula.getUnderlyingValue(formula))));
    }

    /**
     * Gets the indexer value
     * @return A string representing the value
     */
    public String getValue(int index)
    {
        // This overload takes an index and returns the internal getSeriesName for it as a Java
        // string, while the parameterless getValue returns the numeric value.
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getSeriesName(com.belnevo.sfxnet.System.Int32.fromInteger(index)));
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.netToString());
    }
    /**
     * The internal study that the instance methods here read and write.
     */
    protected com.belnevo.pelvorix.server.internal.Statistical.Study underlying = (com.belnevo.pelvorix.server.internal.Statistical.Study)null;
    /** The same internal study, under the name the subclasses read it by. */
    protected com.belnevo.pelvorix.server.internal.Statistical.Study netObject = (com.belnevo.pelvorix.server.internal.Statistical.Study)null;
    public static class Resolver
    {
        public static void init()
        {
                // Pairs this wrapper class with the internal Study class in the sfxnet
                // TypeRegistry; the static initializer below calls it.
                com.belnevo.sfxnet.internal.TypeRegistry.register(Study.class, com.belnevo.pelvorix.server.internal.Statistical.Study.class);
        }

        public static Object getNETObject(Object obj)
        {
            // Null maps to null. The subclass checks come before the plain Study check, so a
            // subclass instance is unwrapped by its own resolver rather than by reading the base
            // field here.
            if (obj == null) return null;
            if ((obj instanceof StudyConstant)) return StudyConstant.Resolver.getNETObject(obj);
            if ((obj instanceof StudyCustom)) return StudyCustom.Resolver.getNETObject(obj);
            if ((obj instanceof StudyDistribution)) return StudyDistribution.Resolver.getNETObject(obj);
            if ((obj instanceof StudyErrorBars)) return StudyErrorBars.Resolver.getNETObject(obj);
            if ((obj instanceof StudyFormula)) return StudyFormula.Resolver.getNETObject(obj);
            if ((obj instanceof StudyInteractive)) return StudyInteractive.Resolver.getNETObject(obj);
            if ((obj instanceof StudyLine)) return StudyLine.Resolver.getNETObject(obj);
            if ((obj instanceof StudyLinearRegression)) return StudyLinearRegression.Resolver.getNETObject(obj);
            if ((obj instanceof StudyLowess)) return StudyLowess.Resolver.getNETObject(obj);
            if ((obj instanceof StudyPolynomialRegression)) return StudyPolynomialRegression.Resolver.getNETObject(obj);
            if ((obj instanceof StudyStripe)) return StudyStripe.Resolver.getNETObject(obj);
            if ((obj instanceof StudyTest)) return StudyTest.Resolver.getNETObject(obj);
            if ((obj instanceof StudyZScores)) return StudyZScores.Resolver.getNETObject(obj);
            // Reached for a plain Study or for a subclass not listed above, and returns the
            // wrapped internal study itself, not a copy. Any non-Study object throws
            // IllegalArgumentException.
            if ((obj instanceof Study)) return ((Study)obj).underlying;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj)
        {
            if (obj == null) return null;
            // Dispatches on the internal object's runtime type in the same order as getNETObject,
            // returning through the resolver of the first listed kind the object is an instance
            // of. For example, an internal StudyTest comes back through StudyTest.Resolver, which
            // lets callers cast the result to StudyTest.
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyConstant)) return StudyConstant.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyCustom)) return StudyCustom.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution)) return StudyDistribution.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars)) return StudyErrorBars.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)) return StudyFormula.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)) return StudyInteractive.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLine)) return StudyLine.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression)) return StudyLinearRegression.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLowess)) return StudyLowess.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression)) return StudyPolynomialRegression.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyStripe)) return StudyStripe.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyTest)) return StudyTest.Resolver.getAPIObject(obj);
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyZScores)) return StudyZScores.Resolver.getAPIObject(obj);
            // Only an internal study of none of the listed kinds gets a plain Study wrapper, and a
            // new one on every call.
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.Study)) return new Study((com.belnevo.pelvorix.server.internal.Statistical.Study)obj);
            throw new IllegalArgumentException();
        }
    }

    public Study(com.belnevo.pelvorix.server.internal.Statistical.Study argUnderlying)
    {
        // Both fields receive the same reference. A null argument is stored as is, and later calls
        // on this wrapper would then throw NullPointerException on the null field.
        this.underlying = argUnderlying;
        this.netObject = argUnderlying;
    }

    static {
        // Registers the type pairing as soon as the class is initialized.
        Resolver.init();
    }

    @Override
    public boolean equals(Object abstract_other)
    {
        // Only another Study, subclasses included, can be equal. Anything else, null included,
        // yields false; otherwise the internal netEquals decides.
        Study other = (abstract_other instanceof Study) ? (Study)abstract_other : (Study)null;
        if (other == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(other.underlying));
    }

    @Override
    public int hashCode()
    {
        // Wrappers of one internal study share its hash code, so they hash alike.
        return this.underlying.hashCode();
    }

    
}
