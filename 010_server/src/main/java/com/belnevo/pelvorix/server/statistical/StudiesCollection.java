/*
 * Wraps an internal statistical studies collection and exposes it as a java.util.Collection of
 * Study objects. Most calls convert their arguments into internal form (ints through Int32,
 * strings through the sfxnet String type, studies through Study.Resolver.getNETObject), forward to
 * the one wrapped collection held in underlying, and convert the result back, usually through the
 * resolver of the expected study kind. The typed add overloads turn an analysis, test, formula or
 * group value into its internal counterpart, and all but the group overload return the study the
 * collection creates for it. Iteration runs over the internal enumerator through IteratorImpl, and
 * toArray, retainAll and the other bulk operations are built on iteration, add, remove and
 * contains.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.internal.Enumerator;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A collection of Studies
 */
public final class StudiesCollection implements Iterable<Study>, Collection<Study>
{
    /**
     * Initializes a new instance of the StudiesCollection class
     */
    public StudiesCollection()
    {
        // Creates a new internal collection and hands it to the adopting constructor below.
        this(new com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection());
    }

    /**
     * Retrieves the study at the specified index
     * @return A Study object
     */
    public Study get(int index)
    {
        // The index goes unchanged to the internal getItemStudy, so range handling is left to that
        // call. The result is wrapped by Study.Resolver, which picks the wrapper class matching
        // its runtime type, and a null result comes back as null.
        return (Study)Study.Resolver.getAPIObject(this.underlying.getItemStudy(com.belnevo.sfxnet.System.Int32.fromInteger(index)));
    }

    /**
     * Adds a new StudyCustom object with a title
     * @return StudyCustom object
     */
    public StudyCustom addTitle(String title)
    {
        // The internal collection creates the custom study from the converted title, and
        // StudyCustom.Resolver wraps it, so callers get a StudyCustom rather than a base Study.
        return (StudyCustom)StudyCustom.Resolver.getAPIObject(this.underlying.addCustomStudy(com.belnevo.sfxnet.System.String.fromJavaString(title)));
    }

    /**
     * Adds a StudyGroup 
     */
    public void add(StudyGroup group)
    {
        // Throws IllegalArgumentException when the Underlying type's opEquality against null
        // reports true. The same guard opens the Analysis, AnalysisMulti, Test, TestMulti and
        // DistributionFormula overloads and find.
        if (com.belnevo.pelvorix.server.internal.Statistical.StudyGroup.Underlying.opEquality(group, (com.belnevo.pelvorix.server.internal.Statistical.StudyGroup.Underlying)null).mValue) throw new IllegalArgumentException();
        // The group's underlying value is boxed into the internal StudyGroup.Underlying and passed
        // to the internal Add. Unlike the other typed overloads, nothing is returned, so the
        // caller gets no handle on what was added.
        this.underlying.Add(new com.belnevo.pelvorix.server.internal.Statistical.StudyGroup.Underlying(StudyGroup.getUnderlyingValue(group)));
    }

    /**
     * Adds an Analysis 
     * @return Study object
     */
    public Study add(Analysis analysis)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying.opEquality(analysis, (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying)null).mValue) throw new IllegalArgumentException();
        // Analysis and AnalysisMulti results are declared as a base Study. Study.Resolver may
        // still return a more specific wrapper when the internal study is one of the subclass
        // kinds it checks.
        return (Study)Study.Resolver.getAPIObject(this.underlying.addAnalysis(new com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying(Analysis.getUnderlyingValue(analysis))));
    }

    /**
     * Adds an AnalysisMulti
     * @return Study object
     */
    public Study add(AnalysisMulti multi)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying.opEquality(multi, (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying)null).mValue) throw new IllegalArgumentException();
        return (Study)Study.Resolver.getAPIObject(this.underlying.addAnalysisMulti(new com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying(AnalysisMulti.getUnderlyingValue(multi))));
    }

    /**
     * Adds a Test 
     * @return StudyTest object
     */
    public StudyTest add(Test test)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying.opEquality(test, (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying)null).mValue) throw new IllegalArgumentException();
        // Test and TestMulti results go through StudyTest.Resolver, so these two overloads return
        // the narrower StudyTest type.
        return (StudyTest)StudyTest.Resolver.getAPIObject(this.underlying.addTest(new com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying(Test.getUnderlyingValue(test))));
    }

    /**
     * Adds a TestMulti
     * @return StudyTest object
     */
    public StudyTest add(TestMulti multi)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying.opEquality(multi, (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying)null).mValue) throw new IllegalArgumentException();
        return (StudyTest)StudyTest.Resolver.getAPIObject(this.underlying.addTestMulti(new com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying(TestMulti.getUnderlyingValue(multi))));
    }

    /**
     * Adds a DistributionFormula
     * @return StudyFormula object
     */
    public StudyFormula add(DistributionFormula formula)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying.opEquality(formula, (com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying)null).mValue) throw new IllegalArgumentException();
        // The formula's underlying value goes to the internal addFormula, and
        // StudyFormula.Resolver wraps the created study.
        return (StudyFormula)StudyFormula.Resolver.getAPIObject(this.underlying.addFormula(new com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying(DistributionFormula.getUnderlyingValue(formula))));
    }

    /**
     * Inserts a study at a specified index
     */
    public void insert(int index, Study study)
    {
        // Passes the index and the unwrapped study to the internal setStudy. A null study is
        // unwrapped to null and forwarded as is.
        this.underlying.setStudy(com.belnevo.sfxnet.System.Int32.fromInteger(index), (com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject(study));
    }

    /**
     * Copies the Study objects to an existing one-dimensional System.Array , starting at the specified System.Array index.
     */
    public void copyTo(Study[] st, int index)
    {
        // Works through a parallel internal array of the same length. First every slot of st is
        // unwrapped (null stays null), then the internal copyTo writes from index onward, and
        // finally every slot is wrapped back.
        com.belnevo.pelvorix.server.internal.Statistical.Study[] st_dst = new com.belnevo.pelvorix.server.internal.Statistical.Study[st.length];
        for (com.belnevo.sfxnet.System.Int32 i1 = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(i1, new com.belnevo.sfxnet.System.Int32(st.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(i1))
        st_dst[i1.mValue] = (com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject(st[i1.mValue]);
        this.underlying.copyTo(st_dst, com.belnevo.sfxnet.System.Int32.fromInteger(index));
        // Re-wrapping covers the whole array. For example, with st of length 4 and index 1, slot 0
        // goes out and comes back as whatever Study.Resolver.getAPIObject returns for its internal
        // study. For a plain internal Study that is a new wrapper, not the caller's original
        // instance.
        for (int i2 = 0; i2 < st.length; i2++)
        st[i2] = (Study)Study.Resolver.getAPIObject(st_dst[i2]);
    }

    /**
     * Gets the index of a specified object
     * @return index of object
     */
    public int indexOf(Study study)
    {
        // The internal indexOf's answer, including whatever it reports for a study it does not
        // hold, is returned unchanged as an int.
        return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.indexOf((com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject(study)));
    }

    /**
     * Finds a specified study
     * @return the found Study object
     */
    public Study find(StudyType type, int id)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying.opEquality(type, (com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying)null).mValue) throw new IllegalArgumentException();
        // Both the type's underlying value and the id are forwarded. A null internal result comes
        // back as null, because getAPIObject maps null to null.
        return (Study)Study.Resolver.getAPIObject(this.underlying.findStudy(new com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying(StudyType.getUnderlyingValue(type)), com.belnevo.sfxnet.System.Int32.fromInteger(id)));
    }


    /**
     * Assigned in the adopting constructor and held by reference, not copied, so changes made
     * through the object passed there are seen here too.
     */
    protected com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection underlying = (com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection)null;
    public static class Resolver
    {
        public static void init()
        {
                // Records the pairing between this wrapper class and the internal collection class
                // in the sfxnet TypeRegistry. The static initializer below calls it.
                com.belnevo.sfxnet.internal.TypeRegistry.register(StudiesCollection.class, com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection.class);
        }

        public static Object getNETObject(Object obj)
        {
            if (obj == null) return null;
            // Returns the wrapped collection itself, not a copy. Anything other than null or a
            // StudiesCollection is rejected with IllegalArgumentException.
            if ((obj instanceof StudiesCollection)) return ((StudiesCollection)obj).underlying;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj)
        {
            if (obj == null) return null;
            // Each call builds a new wrapper, so two conversions of the same internal collection
            // are distinct objects. equals compares them through netEquals on the internal
            // objects.
            if ((obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection)) return new StudiesCollection((com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection)obj);
            throw new IllegalArgumentException();
        }
    }

    public StudiesCollection(com.belnevo.pelvorix.server.internal.Statistical.StudiesCollection argUnderlying)
    {
        this.underlying = argUnderlying;
    }

    static {
        // Runs at class initialization, so the type pairing is in the TypeRegistry as soon as this
        // class is first used.
        Resolver.init();
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.netToString());
    }

    @Override
    public boolean equals(Object abstract_other)
    {
        // Only another StudiesCollection can be equal. Anything else, null included, yields false
        // before the internal netEquals is consulted.
        StudiesCollection other = (abstract_other instanceof StudiesCollection) ? (StudiesCollection)abstract_other : (StudiesCollection)null;
        if (other == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(other.underlying));
    }


    /**
     * Adapts the internal enumerator to java.util.Iterator with one step of lookahead. hasMore
     * records whether the last moveNext found an element, and the enumerator stays positioned on
     * the element that next() will return.
     */
    private static class IteratorImpl implements Iterator<Study> {


        Enumerator source;
        boolean hasMore = false;

        IteratorImpl(com.belnevo.sfxnet.internal.Enumerator source) {
            this.source = source;
            // Moving once here positions the enumerator on the first element, or records at once
            // that there is none, so hasNext is correct before the first next call.
            advance();
        }

        public boolean hasNext() {
            return this.hasMore;
        }

        public Study next() {
            if (!this.hasNext())
                throw new NoSuchElementException();
            // The current element is read before advancing. Reversing the two steps would skip the
            // first element and read past the last.
            Study result = (Study)Study.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.Statistical.Study)this.source.getCurrent());
            this.advance();
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            // Once moveNext reports false, hasNext stays false and next throws
            // NoSuchElementException.
            this.hasMore = this.source.moveNext().mValue;
        }
    }

    public Iterator<Study> iterator() {
        return new IteratorImpl(this.underlying.getEnumerator());
    }

    public int size() {
        // The internal getCount converted from Int32; isEmpty and both toArray methods rely on it.
        return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getCount());
    }

    public boolean isEmpty() {
        return (this.size() == 0);
    }

    public boolean add(Study o) {
        // A null study is unwrapped to null and forwarded to the internal Add. The answer is
        // always true whatever the internal Add does, and addAll's result follows from that.
        this.underlying.Add((com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject(o));
        return true;

    }

    public boolean remove(Object o) {
        // The result depends only on the argument's type. Any Study yields true after the internal
        // remove is called, and anything else, null included, yields false without touching the
        // collection.
        if (o instanceof Study) {
            this.underlying.remove((com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject((Study)o));
            return true;
        } else
            return false;
    }

    public boolean contains(Object o) {
        // Non-Study arguments, null included, answer false without consulting the internal
        // collection.
        if (o instanceof Study) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.contains((com.belnevo.pelvorix.server.internal.Statistical.Study)Study.Resolver.getNETObject((Study)o)));
        } else
            return false;
    }

    public void clear() {
        // Always refused with UnsupportedOperationException; studies leave the collection only
        // through remove, removeAll or retainAll.
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends Study> c) {
        // Because add always answers true, the result is true for any non-empty argument and false
        // only for an empty one.
        boolean result = false;
        for (Study element : c) {
            if (this.add(element))
                result = true;
        }
        return result;
    }

    public boolean containsAll(Collection<?> c) {
        // An empty argument yields true. Otherwise the first element that contains rejects, any
        // non-Study included, stops the scan with false.
        for (Object element : c) {
            if (!this.contains(element))
                return false;
        }
        return true;
    }

    public boolean removeAll(Collection<?> c) {
        // Since remove answers true for every Study, the result is true whenever c holds at least
        // one Study, whether or not it was present here.
        boolean result = false;
        for (Object element : c) {
            if (this.remove(element))
                result = true;
        }
        return result;
    }

    public boolean retainAll(Collection<?> c) {
        boolean result = false;
        // Iterates over a snapshot from toArray rather than over this collection, so removals do
        // not disturb the internal enumerator mid-loop. Example: with studies A, B, C here and c
        // holding only B, A and C are removed and the result is true.
        for (Object element : this.toArray()) {
            if (!c.contains(element)) {
                if (this.remove(element))
                    result = true;
            }
        }
        return result;
    }

    public Object[] toArray() {
        // The array is sized from size() before iteration fills it, so iteration must yield no
        // more than size() studies for the copy to fit.
        Study[] result = new Study[this.size()];
        this.copyElements((Object[])result);
        return result;

    }

    private void copyElements(Object[] destination) {
        // Writes the studies in iteration order starting at index 0, so the destination must be at
        // least size() long.
        int i = 0;
        for (Object element : this) {
            destination[i++] = element;
        }
    }

    public <T> T[] toArray(T[] a) {
        // The component type must accept Study. An Object[] or Study[] passes, while an array of a
        // narrower or unrelated type throws ArrayStoreException before anything is copied.
        if (!a.getClass().getComponentType().isAssignableFrom(Study.class))
            throw new ArrayStoreException();
        // An array that is large enough is filled in place from index 0 and returned, and slots
        // past size() keep their previous contents. A shorter one is left untouched, and a new
        // array exactly size() long is created through reflection.
        if (a.length >= this.size()) {
            this.copyElements((Object[])a);
            return a;
        } else {
            // a new array of the same component type, large enough for all studies
            Object[] result = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), this.size());
            this.copyElements(result);
            return (T[])result;
        }
    }
}
