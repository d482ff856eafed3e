/*
 * Provides the shared base for study processors. Each instance holds the SeriesStudy it was built
 * for, a gallery type that starts as a Bar, and a PropertyManager with no named properties. The
 * public persistence, batch and property entry points each pass down a short chain of protected
 * methods that ends in the property manager, so subclasses override the protected step rather than
 * the public one. Subclasses supply applyStudy, and the series count is fixed at two.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Galleries.Bar;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.ChartItem;

public abstract class StudyProcessorBase extends com.belnevo.sfxnet.System.Object implements IStudyProcessor, IPersistable, IPropertyManagerContainer
{
    private IGalleryType galleryType = null;
    private IGalleryTypeEx galleryTypeEx = null;
    /**
     * Like the two gallery fields, this reference is shared with the source object when
     * _shallowCopyFrom runs.
     */
    protected SeriesStudy study = null;
    /**
     * Created here and then initialized in the constructor. _shallowCopyFrom copies into this
     * instance rather than replacing it, while _initializeValueTypeFields replaces it.
     */
    private PropertyManager propertyManager = new PropertyManager();
    /**
     * The static block sets this to an empty array, so the manager tracks no named properties for
     * this class.
     */
    private static String[] propertyNames = null;

    /**
     * Carries the state for one restoreState call. The first four fields are inputs, and
     * restoreState overwrites needsRefresh and needsLayout with the property manager's answers.
     */
    public static class PersistState
    {
        public DataItem target = null;
        public int level = 0;
        public int index = 0;
        public boolean firstPass = false;
        public boolean needsRefresh = false;
        public boolean needsLayout = false;

        public PersistState(DataItem target, int level, int index, boolean firstPass, boolean needsRefresh, boolean needsLayout)
        {
            this.target = target;
            this.level = level;
            this.index = index;
            this.firstPass = firstPass;
            this.needsRefresh = needsRefresh;
            this.needsLayout = needsLayout;
        }

        public boolean isNeedsRefresh()
        {
            return this.needsRefresh;
        }

        public boolean isNeedsLayout()
        {
            return this.needsLayout;
        }
    }



    // #region P R O P E R T I E S

    public IGalleryType getGalleryType()
    {
        return galleryType;
    }

    public void setGalleryType(IGalleryType value)
    {
        galleryType = value;
    }

    public IGalleryTypeEx getGalleryTypeEx()
    {
        return galleryTypeEx;
    }

    public void setGalleryTypeEx(IGalleryTypeEx value)
    {
        galleryTypeEx = value;
    }

    // #endregion P R O P E R T I E S


    static
    {
        propertyNames = new String[0];
    }

    public StudyProcessorBase(SeriesStudy study)
    {
        // Passes the empty name list and an empty int array, so no properties are registered.
        propertyManager.initialize(propertyNames, new int[0]);
        this.study = study;
        // Every new processor starts with a Bar gallery type, and galleryTypeEx stays null until
        // it is set.
        this.setGalleryType(new Bar());
    }

    public int getSeriesCount()
    {
        // Constant for every subclass that does not override it.
        return 2;
    }

    public abstract void applyStudy(SeriesStudy series);


    private PropertyManager.StateScope createStateScope()
    {
        // Always returns null, so loadState and saveState always go straight to the property
        // manager.
        return null;
    }

    // #region State Management

    protected void loadState(IPersistReader reader)
    {
        PropertyManager.StateScope scope = this.createStateScope();
        if (scope == null)
            propertyManager.read(reader);
    }

    protected void beginBatch()
    {
        this.propertyManager.beginBatch();
    }

    protected void endBatch()
    {
        this.propertyManager.endBatch();
    }

    /**
     * After processData runs, the incoming needsRefresh and needsLayout values are replaced by the
     * manager's flags, not combined with them.
     */
    protected void restoreState(PersistState e)
    {
        propertyManager.processData(e.target, e.level, e.index);
        e.needsRefresh = propertyManager.isRefreshNeeded();
        e.needsLayout =  propertyManager.isLayoutNeeded();
    }

    /**
     * firstPass is accepted but not passed on to the manager.
     */
    protected void restoreItem(ChartItem item, int level, int index, boolean firstPass)
    {
        propertyManager.processItem(item, level, index);
    }

    protected void saveState(IPersistWriter writer)
    {
        PropertyManager.StateScope scope = this.createStateScope();
        if (scope == null)
            propertyManager.write(writer);
    }

    /**
     * read and write are the IPersistable entry points. They go through readState and writeState
     * to loadState and saveState, which is where subclasses hook in.
     */
    public void read(IPersistReader reader) { readState(reader); }

    public void write(IPersistWriter writer) { writeState(writer); }

    public void readState(IPersistReader reader)
    {
        this.loadState(reader);
    }

    public void writeState(IPersistWriter writer)
    {
        this.saveState(writer);
    }

    public void startBatch()
    {
        this.beginBatch();
    }

    public void finishBatch() {
        this.endBatch();
    }

    public void transferState(IPropertyManagerContainer.PropertyManagerArgs e) {
        // Maps the container arguments onto PersistState: node becomes target, recursive becomes
        // firstPass, modified becomes needsRefresh, and complete becomes needsLayout.
        StudyProcessorBase.PersistState persistState = new StudyProcessorBase.PersistState(e.node, e.level, e.index, e.recursive, e.modified, e.complete);
        this.restoreState(persistState);
        // Copies the restored flags back, so the caller finds the manager's result in modified and
        // complete.
        e.modified = persistState.needsRefresh;
        e.complete = persistState.needsLayout;
    }

    /**
     * Goes through applyItem to restoreItem, which hands the item to the property manager.
     */
    public void loadData(ChartItem item, int level, int index, boolean recursive) { applyItem(item, level, index, recursive); }

    /**
     * onLoad reaches beginBatch on the property manager through startBatch, and onSave reaches
     * endBatch through finishBatch.
     */
    public void onLoad() { startBatch(); }

    public void onSave() { finishBatch(); }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs e) { transferState(e); }

    public void applyItem(ChartItem item, int level, int index, boolean firstPass) {
        this.restoreItem(item, level, index, firstPass);
    }

    // #endregion State Management

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        // Copy all of the values defined on the super class of this object.
        super._shallowCopyFrom((StudyProcessorBase) source);

        // Gallery types and study are shared by reference with the source. The property manager
        // keeps its own instance and copies the source's state into it.
        galleryType = ((StudyProcessorBase) source).galleryType;
        galleryTypeEx = ((StudyProcessorBase) source).galleryTypeEx;
        study = ((StudyProcessorBase) source).study;
        propertyManager.copyFrom(((StudyProcessorBase) source).propertyManager);

        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();

        // Replaces the manager made by the field initializer, discarding whatever it held.
        resetPropertyManager();
    }

    public void resetPropertyManager()
    {
        this.propertyManager = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        // Returns a new PelvoRix_WebForms_8 on every call.
        return new PelvoRix_WebForms_8();
    }

    /**
     * Its GetAssembly behaves like the outer one and builds a new assembly object on each call.
     */
    static final class AssemblyHolder extends com.belnevo.sfxnet.System.Object {
        private AssemblyHolder() {}

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }
}
