/*
 * Holds a gauge's item tree under a top-level root group, and drives building, partial
 * invalidation, drawing, hit search and measuring over it. renderToContext builds the shared
 * TreeContext (per-item state such as transforms) by running an InvalidationProcessor over the
 * whole root whenever needsRebuild is set. invalidateItem either reprocesses one item's
 * invalidation root against that context, or drops the context and sets needsRebuild so the next
 * build starts over. renderLayers, findTargetBounds, measureItem and combineTransforms all read
 * the stored context, so a build must come first. Resize events and resource-library clears both
 * end in a full invalidation.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.AssemblySettings;
import com.belnevo.pelvorix.gauge.desktop.internal.ContextRenderingSystem;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.PerformanceSettings;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.Processing.FoundTargetBoundCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.InvalidatedRegion;
import com.belnevo.pelvorix.gauge.desktop.internal.InvalidationProcessor;
import com.belnevo.pelvorix.gauge.desktop.internal.PostUpdateEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.TreeTraceWriter;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorNames;
import com.belnevo.pelvorix.gauge.desktop.internal.FillShape;
import com.belnevo.pelvorix.gauge.desktop.internal.ResizeHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayers;
import com.belnevo.pelvorix.gauge.desktop.internal.TreeRenderer;
import com.belnevo.pelvorix.gauge.desktop.internal.TreeContext;
import com.belnevo.pelvorix.gauge.desktop.internal.MeasureProcessor;
import com.belnevo.pelvorix.gauge.desktop.internal.LabelCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.InvalidatingEventHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.InvalidatingEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.TargetBoundFinder;
import com.belnevo.pelvorix.gauge.desktop.internal.ClearCompletedHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.GraphicalTreeItem;
import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.pelvorix.gauge.desktop.internal.TraceOutput;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.GraphicsState;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disposing removes the resize and clear registrations made in the constructor, then releases the
 * context, the image cache, the current region and the root.
 */
public class GraphicalTree extends Object implements Disposable, Serializable
{
	/**
	 * A group created by the constructor that points back to this tree; the caller's item is its
	 * only child at first, and every whole-tree pass starts here.
	 */
	private DigitGroup root = (DigitGroup) null;
	/**
	 * Set from construction until renderToContext builds, and set again by a full invalidation;
	 * while it is set, invalidateItem always takes the full path and findTargetBounds finds
	 * nothing.
	 */
	private Boolean needsRebuild = new Boolean(false);
	private ContextRenderingSystem renderingSystem = (ContextRenderingSystem) null;
	/**
	 * State from the last build; null before the first build, after a full invalidation and after
	 * dispose.
	 */
	private TreeContext treeContext = (TreeContext) null;
	private LocalImageCache localImageCache = (LocalImageCache) null;
	/**
	 * Set to true at the end of renderLayers and cleared only by resetFlags.
	 */
	private Boolean rendered = new Boolean(false);
	/**
	 * Owned by this tree: the setter disposes whatever region it replaces.
	 */
	private InvalidatedRegion currentRegion = (InvalidatedRegion) null;
	/**
	 * Set by the three-argument constructor or setLayers; renderLayers passes it to the renderer,
	 * and a full invalidation resets it.
	 */
	private GaugeLayers layers = (GaugeLayers) null;

	public GraphicalTree(ContextRenderingSystem rs, DigitGroup item, GaugeLayers layers)
	{
		this(rs, item);
		this.setLayers(layers);
	}

	/**
	 * Both event registrations name their target method as a string, and dispose removes them with
	 * the same strings, so these must stay the same as the public handler names.
	 */
	public GraphicalTree(ContextRenderingSystem rs, DigitGroup item)
	{
		super();
		// Set so that the first renderToContext call builds the tree.
		this.needsRebuild = new Boolean(true);
		this.root = new DigitGroup();
		this.root.setTree((GraphicalTree) this);
		this.root.getChildren().Add(item);
		this.root.setTopLevel(new Boolean(true));
		this.renderingSystem = rs;
		this.localImageCache = new LocalImageCache();
		this.renderingSystem.addResizeHandler(new ResizeHandler((Object) this, new String("renderingSystem_Resize")));
		ResourceLibrary.getInstance().addClearCompleted((ClearCompletedHandler) new ClearCompletedHandler((Object) this, new String("CurrentResourceLibrary_ClearCompleted")));
	}

	public ContextRenderingSystem getRenderingSystem()
	{
		return this.renderingSystem;
	}

	public LocalImageCache getImageCache()
	{
		return this.localImageCache;
	}

	public DigitGroup getRoot()
	{
		return this.root;
	}

	public GaugeLayers getLayers()
	{
		return this.layers;
	}

	public void setLayers(GaugeLayers value)
	{
		this.layers = (GaugeLayers) value;
	}

	/**
	 * True only when the OptimizedInvalidation bit survives the mask on the assembly's performance
	 * value and the current rendering context reports support; if the masked value is 0, the
	 * result is false whatever the context says.
	 */
	private Boolean isOptimizedInvalidationEnabled()
	{
		return new Boolean((PerformanceSettings.Underlying.isNotEqual(PerformanceSettings.Underlying.andMask(AssemblySettings.getInstance().getPerformance(), PerformanceSettings.OptimizedInvalidation.mUnderlyingValue), new PerformanceSettings.Underlying(0)).mValue && this.renderingSystem.getRenderingContext().supportsOptimizedInvalidation().mValue));
	}

	private InvalidatedRegion getCurrentRegion()
	{
		return this.currentRegion;
	}

	/**
	 * Passing null only releases the held region; a region passed in belongs to the tree from then
	 * on.
	 */
	private void setCurrentRegion(InvalidatedRegion value)
	{
		if (Object.opInequality((Object) this.currentRegion, (Object) ((InvalidatedRegion) null)).mValue)
		{
			((Disposable) this.currentRegion).dispose();
		}
		this.currentRegion = (InvalidatedRegion) value;
	}

	public Boolean isRendered()
	{
		return this.rendered;
	}

	/**
	 * The null item forces the full path in invalidateItem, so the next render rebuilds the
	 * context.
	 */
	public void CurrentResourceLibrary_ClearCompleted(Object sender, EventArgs e)
	{
		this.invalidateItem((DigitGroup) null);
	}

	/**
	 * The handlers are removed first, so no resize or clear event reaches the tree while it is
	 * being torn down; the region goes through its setter so that it is disposed.
	 */
	public void dispose()
	{
		this.renderingSystem.removeResizeHandler((ResizeHandler) new ResizeHandler((Object) this, 
			new String("renderingSystem_Resize")));
		ResourceLibrary.getInstance().removeClearCompleted((ClearCompletedHandler) new ClearCompletedHandler((Object) this, new String("CurrentResourceLibrary_ClearCompleted")));
		this.disposeTreeContext();
		this.localImageCache.dispose();
		this.setCurrentRegion((InvalidatedRegion) null);
		this.root.dispose();
	}

	/**
	 * Disposes the context and clears the field; with no context it does nothing.
	 */
	private void disposeTreeContext()
	{
		if ((TreeContext.opInequality(this.treeContext, (TreeContext) null)).mValue)
		{
			this.treeContext.dispose();
			this.treeContext = (TreeContext) null;
		}
	}

	/**
	 * The null item forces a full invalidation, like a library clear.
	 */
	public void renderingSystem_Resize(Object sender, EventArgs e)
	{
		this.invalidateItem((DigitGroup) null);
	}

	// Adds the item and, for groups, all of its descendants to the list.
	/**
	 * The post-update pass, once the update pass has rebuilt the subtree: each group under the
	 * item with post-update handlers gets them called with the pass number (1 first), in tree
	 * order; the groups whose handlers ask for a repeat are called again with the next number
	 * until none asks.
	 */
	private void runPostUpdate(GraphicalTreeItem item, GraphicsContext ctx)
	{
		// The list holds the item itself and its whole subtree, in the order collectItems gives.
		List<GraphicalTreeItem> items = new List<GraphicalTreeItem>();
		this.collectItems(item, items);
		java.util.List<DigitGroup> groups = new java.util.ArrayList<DigitGroup>();
		for (int i = 0; i < items.getCount().mValue; i++)
		{
			java.lang.Object candidate = items.get(new com.belnevo.sfxnet.System.Int32(i));
			if (candidate instanceof DigitGroup && ((DigitGroup) candidate).hasPostUpdateHandlers())
			{
				groups.add((DigitGroup) candidate);
			}
		}
		// Each pass calls only the groups that asked to repeat in the pass before. For example, if
		// A, B and C run in pass 1 and only B sets repeat, pass 2 is just B; the loop ends after a
		// pass in which no group asks again.
		for (int pass = 1; !groups.isEmpty(); pass++)
		{
			java.util.List<DigitGroup> again = new java.util.ArrayList<DigitGroup>();
			for (DigitGroup group : groups)
			{
				// The transform comes from treeContext, so this pass runs only after a processor
				// has filled the context for these groups.
				PostUpdateEventArgs args = new PostUpdateEventArgs(this, ctx, this.treeContext.getItemState(group).getTransform(), new com.belnevo.sfxnet.System.Int32(pass));
				group.raisePostUpdate(args);
				if (args.isRepeat().mValue)
				{
					again.add(group);
				}
			}
			groups = again;
		}
	}

	/**
	 * Depth-first pre-order: a group comes before its children, and the children follow their
	 * collection's order.
	 */
	private void collectItems(GraphicalTreeItem item, List<GraphicalTreeItem> list)
	{
		list.Add((GraphicalTreeItem) item);
		Enumerator e;
		if (item instanceof DigitGroup)
		{
			DigitGroup group = (DigitGroup) item;
			try 
			{
				for (e = ((Enumerable) group.getChildren()).getEnumerator(); Boolean.equalsValue(e.moveNext(), (Boolean) new Boolean(true)).mValue; 
					)
				{
					GraphicalTreeItem item2 = (GraphicalTreeItem) e.getCurrent();
					this.collectItems((GraphicalTreeItem) item2, (List<GraphicalTreeItem>) list);
				}
			}
			catch (Throwable ex)
			{
				throw ex;
			}
			
		}

	}

	/**
	 * Listeners run first and may cancel. The partial path needs optimized invalidation, a
	 * non-null item and a built tree (needsRebuild false); any other case, including the null item
	 * sent by the resize and clear handlers, takes the full path.
	 */
	public void invalidateItem(DigitGroup item)
	{
		InvalidatingEventArgs args = new InvalidatingEventArgs((DigitGroup) item);
		// Listeners get this tree and the args; if any of them sets cancel, the call returns with
		// nothing invalidated.
		if ((InvalidatingEventHandler.opInequality(this.changeListeners, (InvalidatingEventHandler) null)).mValue)
		{
			this.changeListeners.invoke(new java.lang.Object[] {this, args});
		}
		if (args.getCancel().mValue)
		{
			return;
		}
		if ((this.isOptimizedInvalidationEnabled().mValue && (DigitGroup.opInequality(item, 
			(DigitGroup) null)).mValue && (Boolean.not(this.needsRebuild)).mValue))
		{
			GraphicsContext ctx = (GraphicsContext) null;
			try 
			{
				List<GraphicalTreeItem> list = new List<GraphicalTreeItem>();
				// The invalidation root's subtree is listed before processing; each listed item is
				// refreshed in the context once the new region is stored.
				this.collectItems(item.getInvalidationRoot(), (List<GraphicalTreeItem>) list);
				InvalidationProcessor region;
				ctx = (GraphicsContext) this.renderingSystem.getRenderingContext().createGraphics();
				// Uses the region strategy chosen in settings, while a full build uses NoStrategy.
				region = new InvalidationProcessor((GraphicsContext) ctx, InvalidationProcessor.InvalidatedRegionStategyType.UseStrategyDefinedInSettings.mUnderlyingValue.copy(), (GraphicalTree) this);
				// The item is marked as invalidating while its root is reprocessed and its
				// post-update handlers run.
				item.setInvalidating(new Boolean(true));
				region.withContext(this.treeContext).process(item.getInvalidationRoot());
				this.runPostUpdate(item.getInvalidationRoot(), ctx);
				item.setInvalidating(new Boolean(false));
				// The processor either asks for the whole surface or gives an area, and only that
				// area's bounding rectangle is invalidated.
				if ((region.getRegion().getInvalidateAll()).mValue)
				{
					this.renderingSystem.getRenderingContext().invalidateAll();
				}
				else
				{
					this.renderingSystem.getRenderingContext().invalidateRegion(region.getRegion().getArea().getBounds());
				}
				// Becomes the current region; the previous one is disposed by the setter.
				this.setCurrentRegion((InvalidatedRegion) region.getRegion());
				try 
				{
					Enumerator e = ((Enumerable) list).getEnumerator();
					while (Boolean.equalsValue(e.moveNext(), (Boolean) new Boolean(true)).mValue)
					{
						this.treeContext.refreshItem((GraphicalTreeItem) e.getCurrent());
					}
				}
				catch (Throwable ex)
				{
					throw ex;
				}
				GaugeLayers.notifyInvalidated(item);
			}
			finally
			{
				// The graphics created above is disposed even when processing or a listener-side
				// step throws.
				if(Object.opInequality(ctx, (GraphicsContext)null).mValue)
				{
					((Disposable) ctx).dispose();
				}
			}
		}
		else
		{
			// Full path: the whole surface is repainted, the context is dropped and the layers are
			// reset, and the tree is rebuilt on the next renderToContext.
			this.renderingSystem.getRenderingContext().invalidateAll();
			this.disposeTreeContext();
			this.needsRebuild = new Boolean((boolean) true);
			((GaugeLayers) this.getLayers()).reset();
			this.setCurrentRegion((InvalidatedRegion) null);
		}

	}

	/**
	 * Does nothing unless needsRebuild is set. When the clear-cache setting is on, the resource
	 * library is cleared on each rebuild attempt, even one that is then skipped.
	 */
	public void renderToContext(GraphicsContext ctx)
	{
		if ((this.needsRebuild.mValue))
		{
			if (((AssemblySettings)AssemblySettings.getInstance()).getClearCacheAfterUpdating().mValue)
			{
				ResourceLibrary.getInstance().Clear();
			}
			// needsRebuild stays set when this build is skipped because the surface has no area
			// yet (hasChanges: a nonzero width or height), so the next call builds the tree.
			if ((this.renderingSystem.hasChanges()).mValue)
			{
				// renderingSystem.render runs before the context is made, so TreeContext captures
				// the transform that render leaves on ctx; restoring the saved state at the end
				// gives the caller back its context as it was.
				GraphicsState state = (GraphicsState) ctx.saveState();
				this.renderingSystem.render((GraphicsContext)ctx);
				this.treeContext = new TreeContext((GraphicalTree) this, ctx.getTransform());
				// The whole root is processed with no region strategy, and the resulting region
				// becomes the current one.
				InvalidationProcessor region = (InvalidationProcessor) new InvalidationProcessor(ctx, InvalidationProcessor.InvalidatedRegionStategyType.NoStrategy.mUnderlyingValue.copy(), 
					(GraphicalTree) this);
				region.withContext(this.treeContext).process(this.root);
				this.runPostUpdate(this.root, ctx);
				this.setCurrentRegion((InvalidatedRegion) region.getRegion());
				ctx.restoreState(state);
				this.needsRebuild = new Boolean((boolean) false);
			}
		}

	}

	/**
	 * Creates its own graphics, builds the tree if needed, then disposes the graphics; nothing
	 * happens if no graphics is created.
	 */
	public void redrawFromContext()
	{
		GraphicsContext ctx = (GraphicsContext) this.renderingSystem.getRenderingContext().createGraphics();
		if ((Object.opInequality(ctx, (Object)null)).mValue)
		{
			this.renderToContext((GraphicsContext)ctx);
			((Disposable) ctx).dispose();
		}

	}

	/**
	 * Draws through a temporary bitmap sized to the rendering system's snapshot and disposes it
	 * afterwards.
	 */
	public void renderTo(GraphicsContext target)
	{
		Bitmap b = new Bitmap(this.renderingSystem.getSnapshot().getWidth().copy(), 
			this.renderingSystem.getSnapshot().getHeight().copy());
		this.renderToBitmap((GraphicsContext)target, b);
		b.dispose();
	}

	public void renderToBitmap(GraphicsContext target, Bitmap b)
	{
		this.renderLayers((GraphicsContext) target, b, GaugeLayerType.All.mUnderlyingValue.copy());
	}

	/**
	 * Draws the chosen layers with the stored context and no invalidated areas, refreshes the
	 * cached images and clears needsRebuild. A tree trace is written only when the XML trace
	 * setting is on and a "tree" trace output exists.
	 */
	public void renderLayers(GraphicsContext target, Bitmap b, GaugeLayerType.Underlying layers)
	{
		FillShape[] invalidatedAreas = new FillShape[0];
		this.renderingSystem.render((GraphicsContext)target);
		TreeRenderer render = (TreeRenderer) new TreeRenderer((GraphicsContext) target, invalidatedAreas);
		render.withContext(this.treeContext).render(this.getLayers(), layers.copy(), (GraphicsContext) target, b);
		this.getImageCache().refreshImages();
		this.needsRebuild = new Boolean((boolean) false);
		if ((((AssemblySettings)AssemblySettings.getInstance()).getXmlTreeTraceEnabled()).mValue)
		{
			TreeTraceWriter w = (TreeTraceWriter) new TreeTraceWriter(target.getTransform());
			w.withContext(this.treeContext).process(this.root);
			TraceOutput ts = (TraceOutput) ColorNames.getTraceOutput(new String("tree"));
			if ((TraceOutput.opInequality(ts, (TraceOutput) null)).mValue)
			{
				w.writeTo(ts.getWriter());
			}

		}
		this.rendered = new Boolean((boolean) true);
	}

	/**
	 * Returns an empty collection while a rebuild is pending; otherwise it walks the whole tree
	 * from the root with the stored context.
	 */
	public FoundTargetBoundCollection findTargetBounds(Point searchBounds)
	{
		if ((this.needsRebuild.mValue))
		{
			return (FoundTargetBoundCollection) new FoundTargetBoundCollection();
		}
		TargetBoundFinder t = (TargetBoundFinder) new TargetBoundFinder(searchBounds);
		TargetBoundFinder context = t;
		context.withContext(this.treeContext).process(this.root);
		return (FoundTargetBoundCollection) context.getFoundBounds();
	}

	/**
	 * Processes only the given item's subtree with the stored context and returns the labels it
	 * gathered.
	 */
	public LabelCollection measureItem(DigitGroup item)
	{
		MeasureProcessor m = new MeasureProcessor(item);
		MeasureProcessor context = m;
		context.withContext(this.treeContext).process(item);
		return (LabelCollection) context.getLabels();
	}

	// Returns the transform of item1 expressed relative to item2.
	public Matrix combineTransforms(DigitGroup item1, DigitGroup item2)
	{
		Matrix m = (Matrix) this.treeContext.getItemState(item1).getTransform();
		// item2's transform is cloned before inverting, so the matrix read from the context is not
		// changed. For example, if item1 is translated by (10,0) and item2 by (4,0), the inverse
		// is (-4,0), and appending item1's transform gives a translation of (6,0).
		Matrix m1 = (Matrix) ((Matrix) this.treeContext.getItemState(item2).getTransform()).cloneMatrix();
		m1.invert();
		m1.multiply((Matrix) m, MatrixOrder.Append.mUnderlyingValue.copy());
		return m1;
	}

	@Override
	public Object copyFrom(Object c)
	{
		super.copyFrom((GraphicalTree) c);
		this.root = (DigitGroup) ((GraphicalTree) c).root;
		this.needsRebuild.assign(((GraphicalTree) c).needsRebuild);
		this.renderingSystem = (ContextRenderingSystem) ((GraphicalTree) c).renderingSystem;
		this.treeContext = (TreeContext) ((GraphicalTree) c).treeContext;
		this.localImageCache = (LocalImageCache) ((GraphicalTree) c).localImageCache;
		this.rendered.assign(((GraphicalTree) c).rendered);
		this.currentRegion = (InvalidatedRegion) ((GraphicalTree) c).currentRegion;
		this.layers = ((GraphicalTree) c).layers;
		return this;
	}

	public void initializeFields()
	{
		super.resetFields();
		this.resetFlags();
	}

	/**
	 * Both flags get new default Boolean values.
	 */
	public void resetFlags()
	{
		this.needsRebuild = new Boolean();
		this.rendered = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return (Assembly) new PelvoRix_WinForms_Gauge();
	}

	private InvalidatingEventHandler changeListeners = (InvalidatingEventHandler) null;
	private static final long serialVersionUID = 1637680691;

	/**
	 * Listeners are combined into a single handler, and invalidateItem invokes that handler.
	 */
	public void addChangeListener(InvalidatingEventHandler value)
	{
		this.changeListeners = (InvalidatingEventHandler) InvalidatingEventHandler.combine(this.changeListeners, 
			(InvalidatingEventHandler) value);
	}

	public void removeChangeListener(InvalidatingEventHandler value)
	{
		this.changeListeners = (InvalidatingEventHandler) InvalidatingEventHandler.remove(this.changeListeners, 
			(InvalidatingEventHandler) value);
	}

	/**
	 * Writes a version byte, then the fields in a fixed order that readObject reads back in the
	 * same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(1);
		out.writeObject(this.root);
		out.writeObject(this.needsRebuild);
		out.writeObject(this.renderingSystem);
		out.writeObject(this.treeContext);
		out.writeObject(this.localImageCache);
		out.writeObject(this.rendered);
		out.writeObject(this.currentRegion);
		out.writeObject(this.layers);
		out.writeObject(this.changeListeners);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The version byte decides below whether the listeners follow.
		byte ver = in.readByte();
		this.resetFlags();
		this.root = (DigitGroup) in.readObject();
		this.needsRebuild = (Boolean) in.readObject();
		this.renderingSystem = (ContextRenderingSystem) in.readObject();
		this.treeContext = (TreeContext) in.readObject();
		this.localImageCache = (LocalImageCache) in.readObject();
		this.rendered = (Boolean) in.readObject();
		this.currentRegion = (InvalidatedRegion) in.readObject();
		this.layers = (GaugeLayers) in.readObject();
		// the listeners are only present from stream version 1 on
		if (ver > 0)
		{
			this.changeListeners = (InvalidatingEventHandler) in.readObject();
		}
	}
}
