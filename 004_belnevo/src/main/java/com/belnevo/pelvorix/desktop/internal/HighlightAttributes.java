/*
 * Tracks the pointer-driven highlight state of a chart. It holds a bit set of flags, a mode set
 * that listeners receive, the currently highlighted provider, and a nesting depth that locks out
 * pointer highlighting while it is raised. Pointer input enters through processHighlight
 * (throttled by speed via stepCount), highlightAtPoint and clearHighlight; programmatic callers
 * use highlightSource, clearHighlightSource, highlightTarget and highlightIfMatch. Every path ends
 * in applyState or resetHighlight, which rebuild modes from flags, switch state and notify
 * transition listeners (which may swap the target) and then state listeners. updateGallery merges
 * highlight point attributes into a matcher, and onStateChanged exchanges a subset of flags, speed
 * and point attributes with a persistence host.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.ValueObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Serialized through the custom writeObject/readObject pair below, which write every field except
 * chart and the two listener chains, so a deserialized instance has no chart and no listeners
 * until they are supplied again.
 */
public final class HighlightAttributes extends com.belnevo.sfxnet.System.Object implements DrawListener, StateListener, Serializable
{
	/**
	 * Starts without a chart; processHighlight and onHighlightEvent dereference chart, so onEvent
	 * must supply one before pointer input arrives.
	 */
	public HighlightAttributes()
	{
		this((Chart) null);
	}

	/**
	 * Flags start at Default, which is Dimmed|Enabled|UserEnabled = 2 + 256 + 2048 = 2306. Depth
	 * is 0, and modes has no On bit, so isHighlightOn is false until applyState runs.
	 */
	public HighlightAttributes(Chart chart)
	{
		speed.assign(HighlightSpeed.Normal.mUnderlyingValue);
		flags.assign(HighlightFlags.Default.mUnderlyingValue);
		this.chart = chart;
	}

	/**
	 * Mode bits last sent to listeners: the On bit, the event's own mode bits, and the StateMask
	 * part of flags copied over as a raw int.
	 */
	private HighlightModes.Underlying modes = new HighlightModes.Underlying();

	/**
	 * Number of processHighlight calls that must accumulate in stepCount before a move is acted
	 * on.
	 */
	private HighlightSpeed.Underlying speed = new HighlightSpeed.Underlying();

	/**
	 * Runtime flag bits from HighlightFlags; Enabled is derived from UserEnabled and depth, while
	 * the other bits are set directly by their setters or by the event paths.
	 */
	private HighlightFlags.Underlying flags = new HighlightFlags.Underlying();

	/**
	 * Draw recorded while IgnoreNext is pending; handleIgnoreNext cancels IgnoreNext when a
	 * different Draw reports in.
	 */
	private Draw pendingTarget = (Draw) null;

	/**
	 * Set by the constructor or onEvent; null when the host passed to onEvent is not a Chart.
	 */
	private Chart chart = (Chart) null;

	/**
	 * Sum of all values passed to setDepth; while it is above zero Enabled stays cleared, so
	 * pointer-driven highlighting is ignored.
	 */
	private Int32 depth = new Int32(0);

	/**
	 * Currently highlighted provider, or null when nothing is highlighted; getStateFor and
	 * getHighlightableFor fall back to neutral answers on null.
	 */
	private HighlightProvider state = (HighlightProvider) null;

	/**
	 * Counts processHighlight calls since the last reset by highlightAtPoint or clearHighlight; it
	 * is not reset after reaching speed, so later moves are processed immediately.
	 */
	private Int32 stepCount = new Int32(0);

	/**
	 * Created lazily by getPointAttributes; when present it is copied into each matcher after the
	 * gallery attributes.
	 */
	private PointAttributes pointAttributes = (PointAttributes) null;

	/**
	 * Highlight attributes fetched from the matcher's gallery type in updateGallery;
	 * resetGalleryState drops them.
	 */
	private PointAttributes galleryPointAttributes = (PointAttributes) null;

	/**
	 * Gallery value compared against the matcher in updateGallery; resetGalleryState sets it to
	 * -1, so a matcher whose gallery is not -1 triggers a refetch.
	 */
	private Gallery.Underlying gallery = new Gallery.Underlying();

	/**
	 * Copy of modes taken when updateGallery last refetched, so a mode change alone also forces a
	 * refetch.
	 */
	private HighlightModes.Underlying previousModes = new HighlightModes.Underlying();

	public HighlightProvider getState()
	{
		return this.state;
	}

	/**
	 * Same provider as getState, under a second name.
	 */
	public HighlightProvider getHighlighter() { return getState(); }

	public HighlightModes.Underlying getModes()
	{
		return this.modes;
	}

	public com.belnevo.sfxnet.System.Boolean isHighlightOn()
	{
		// Tests only the On bit, which applyState sets and the StateMask rebuilds in
		// resetHighlight and applyState's first block drop.
		return HighlightModes.Underlying.notEqual(HighlightModes.Underlying.and(this.modes, HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0));
	}

	public com.belnevo.sfxnet.System.Boolean isUrlEnabled()
	{
		return HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Url.mUnderlyingValue), new HighlightFlags.Underlying(0));
	}

	/**
	 * Unlike the other flag setters, this one ends with updateModes, so listeners see the change
	 * at once through a GlobalChange event.
	 */
	public void setUrlEnabled(com.belnevo.sfxnet.System.Boolean b)
	{

		if(b.mValue)
		{

			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.Url.mUnderlyingValue);
		}
		else
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Url.mUnderlyingValue));
		}

		updateModes();
	}

	public com.belnevo.sfxnet.System.Boolean isUserEnabled()
	{
		return HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.UserEnabled.mUnderlyingValue), new HighlightFlags.Underlying(0));
	}

	/**
	 * UserEnabled records the caller's wish. Enabled follows it only while depth is 0; with depth
	 * raised, setDepth copies UserEnabled into Enabled when depth falls back to 0.
	 */
	public void setUserEnabled(com.belnevo.sfxnet.System.Boolean b)
	{

		if(b.mValue)
		{

			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.UserEnabled.mUnderlyingValue);

			if(Int32.equal(this.depth, new Int32(0)).mValue)
			{

				this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.Enabled.mUnderlyingValue);
			}
		}
		else
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.UserEnabled.mUnderlyingValue));

			if(Int32.equal(this.depth, new Int32(0)).mValue)
			{

				this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Enabled.mUnderlyingValue));
			}
		}
	}

	public com.belnevo.sfxnet.System.Boolean isDimmed()
	{
		return HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Dimmed.mUnderlyingValue), new HighlightFlags.Underlying(0));
	}

	/**
	 * Only the flag changes here; any StateMask bits reach modes at the next updateModes or
	 * applyState.
	 */
	public void setDimmed(com.belnevo.sfxnet.System.Boolean b)
	{

		if(b.mValue)
		{

			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.Dimmed.mUnderlyingValue);
		}
		else
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Dimmed.mUnderlyingValue));
		}
	}

	public com.belnevo.sfxnet.System.Boolean isIgnorePointAttributes()
	{
		return HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.IgnorePointAttributes.mUnderlyingValue), new HighlightFlags.Underlying(0));
	}

	/**
	 * Only the flag bit changes; modes and listeners are not touched until the next rebuild of
	 * modes.
	 */
	public void setIgnorePointAttributes(com.belnevo.sfxnet.System.Boolean b)
	{

		if(b.mValue)
		{

			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.IgnorePointAttributes.mUnderlyingValue);
		}
		else
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.IgnorePointAttributes.mUnderlyingValue));
		}
	}

	public HighlightSpeed.Underlying getSpeed()
	{
		return this.speed;
	}

	/**
	 * The value is assigned into the held speed object instead of replacing the reference.
	 */
	public void setSpeed(HighlightSpeed.Underlying speed)
	{
		this.speed.assign(speed);
	}

	/**
	 * Creates the attributes on first use, so callers always get a non-null object that is kept
	 * for later updateGallery and persistence calls.
	 */
	public PointAttributes getPointAttributes()
	{

		if(PointAttributes.referenceEquals(this.pointAttributes, (PointAttributes) null).mValue)
		{

			this.pointAttributes = new PointAttributes();
		}

		return this.pointAttributes;
	}

	/**
	 * Dropping the fetched attributes and setting gallery to -1 makes the next updateGallery call
	 * see a mismatch and fetch again, unless the matcher's gallery is also -1.
	 */
	private void resetGalleryState()
	{

		this.galleryPointAttributes = (PointAttributes) null;
		this.gallery = new Gallery.Underlying(-1);
	}

	/**
	 * Point attributes are cleared in place rather than dropped, so references already handed out
	 * stay valid. Flags, state and depth are untouched.
	 */
	public void clear()
	{

		if(PointAttributes.referenceNotEquals(this.pointAttributes, (PointAttributes) null).mValue)
		{

			this.pointAttributes.clear();
		}

		resetGalleryState();
	}

	/**
	 * Each value goes out and comes back through the host in the same call, so one method serves
	 * both reading and writing; the host decides which direction applies.
	 */
	public void onStateChanged(com.belnevo.sfxnet.System.Boolean modify, PersistenceHost host)
	{

		// Only bits inside Serialized (8192 + 2048 + 256 + 2 = 10498) are offered, with Default
		// (2306) as the fallback, and the returned value replaces the whole flags field. For
		// example, flags 6404 (Enabled|UserEnabled|PerSeries|Url) are offered as 6404 & 10498 =
		// 2304, so Url, PerSeries, IgnoreNext and Ignored are never passed to the host.
		this.flags.assign((HighlightFlags.Underlying) host.exchange(new com.belnevo.sfxnet.System.String("Flags"), HighlightFlags.Underlying.and(this.flags, HighlightFlags.Serialized.mUnderlyingValue).copy(), HighlightFlags.Default.mUnderlyingValue.copy()));
		this.speed.assign((HighlightSpeed.Underlying) host.exchange(new com.belnevo.sfxnet.System.String("Speed"), this.speed.copy(), HighlightSpeed.Normal.mUnderlyingValue.copy()));
		// May replace the lazily created point attributes with whatever object the host returns,
		// including null.
		this.pointAttributes = (PointAttributes) host.exchangeObject(new com.belnevo.sfxnet.System.String("PointAttributes"), this.pointAttributes, (com.belnevo.sfxnet.System.String) null, new ObjFlags.Underlying(0));
	}

	/**
	 * Any host that is not a Chart clears the chart reference rather than leaving the old one.
	 */
	public void onEvent(ChartHost2 host)
	{

		this.chart = host instanceof Chart ? (Chart) host : (Chart) null;
	}

	/**
	 * With waitForEnd true, applyState returns early when listeners exist, the highlight is on and
	 * the target already equals the current state.
	 */
	public void finishHighlight(com.belnevo.sfxnet.System.Object source, HighlightEventArgs finishState)
	{
		applyState(source, finishState, new com.belnevo.sfxnet.System.Boolean(true));
	}

	/**
	 * Handles a direct hit test at screen coordinates. It resets stepCount, so the next
	 * processHighlight starts the speed count over. A set Ignored bit is consumed here and forces
	 * a refresh.
	 */
	public void highlightAtPoint(Int32 screenX, Int32 screenY, ChartLayoutProvider target)
	{

		if(HighlightFlags.Underlying.equal(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Enabled.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			return;
		}

		com.belnevo.sfxnet.System.Boolean refresh = new com.belnevo.sfxnet.System.Boolean(false);

		// Ignored is left behind by processHighlight when it swallows a move for IgnoreNext;
		// clearing it here means only one redraw is owed for that swallowed move.
		if(HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Ignored.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Ignored.mUnderlyingValue));
			refresh = new com.belnevo.sfxnet.System.Boolean(true);
		}

		this.stepCount = new Int32(0);

		if(isHighlightOn().mValue)
		{
			HighlightEventArgs e = new HighlightEventArgs();

			// A true result from the layout provider means no highlight should remain, so the
			// current one is reset and a redraw requested.
			if((target.handle(this.chart, new PointD(screenX.copy(), screenY.copy()).copy(), e)).mValue)
			{

				resetHighlight((com.belnevo.sfxnet.System.Object) target, new com.belnevo.sfxnet.System.Boolean(false));
				refresh = new com.belnevo.sfxnet.System.Boolean(true);
			}
			else if(com.belnevo.sfxnet.System.Boolean.valueOf(((com.belnevo.sfxnet.System.Object) this.state).isEqual((com.belnevo.sfxnet.System.Object) e.getTarget())).mValue)
			{

				// Reached only when e's target equals the current state: an Immediate mode
				// re-applies it in place, while any other mode resets the highlight and asks for a
				// redraw.
				if(HighlightModes.Underlying.notEqual(HighlightModes.Underlying.and(e.getHighlightMode(), HighlightModes.Immediate.mUnderlyingValue), new HighlightModes.Underlying(0)).mValue)
				{

					applyState((com.belnevo.sfxnet.System.Object) target, e, new com.belnevo.sfxnet.System.Boolean(false));
				}
				else
				{

					resetHighlight((com.belnevo.sfxnet.System.Object) target, new com.belnevo.sfxnet.System.Boolean(false));

					refresh = new com.belnevo.sfxnet.System.Boolean(true);
				}
			}
		}

		// One refresh covers both the consumed Ignored bit and a reset, so the target never
		// redraws twice in one call.
		if(refresh.mValue)
		{

			target.refresh();
		}
	}

	/**
	 * Pointer-move entry. The source must be a RuntimeContext, because the mouse position is
	 * converted through it. A disabled or busy chart ignores the move entirely, without counting
	 * it.
	 */
	public void processHighlight(com.belnevo.sfxnet.System.Object source, ChartLayoutProvider current)
	{

		if(HighlightFlags.Underlying.equal(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Enabled.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			return;
		}

		if(this.chart.isBusy().mValue)
		{

			return;
		}

		// Example: if speed converts to 3, calls one and two only refresh and return, and the
		// third and every later call proceed until stepCount is reset.
		Int32.postIncrement(this.stepCount);

		// skip moves until the configured speed count is reached
		if(Int32.less(this.stepCount, HighlightSpeed.Underlying.toInt32(this.speed)).mValue)
		{

			current.refresh();
			return;
		}

		// A pending IgnoreNext swallows exactly one move and turns into Ignored, which
		// highlightAtPoint later clears with a refresh.
		if(HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.IgnoreNext.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.IgnoreNext.mUnderlyingValue));
			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.Ignored.mUnderlyingValue);

			return;
		}

		PointD p = ((RuntimeContext) source).pointToClient(RuntimeContext.getMousePosition().copy()).copy();
		HighlightEventArgs e = new HighlightEventArgs();

		// A true result from handle means nothing is under the pointer, so the highlight is reset;
		// otherwise e must carry a target, which the assertion checks before applyState reads it.
		if((current.handle(this.chart, p.copy(), e)).mValue)
		{

			resetHighlight((com.belnevo.sfxnet.System.Object) current, new com.belnevo.sfxnet.System.Boolean(false));
			current.refresh();

			return;
		}

		com.belnevo.sfxnet.internal.Debug.assertTrue(com.belnevo.sfxnet.System.Object.referenceNotEquals(e.getTarget(), (HighlightProvider) null).copy());

		applyState((com.belnevo.sfxnet.System.Object) current, e, new com.belnevo.sfxnet.System.Boolean(false));
	}

	/**
	 * Does nothing while Enabled is clear, so a highlight set through highlightSource (which
	 * raises depth) survives pointer exit. stepCount is restarted for the next entry.
	 */
	public void clearHighlight(ChartLayoutProvider current)
	{

		if(HighlightFlags.Underlying.equal(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Enabled.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			return;
		}

		this.stepCount = new Int32(0);
		resetHighlight((com.belnevo.sfxnet.System.Object) current, new com.belnevo.sfxnet.System.Boolean(false));
	}

	/**
	 * The first Draw to report while IgnoreNext is set becomes pendingTarget. A later report from
	 * the same Draw keeps the flag, while a different Draw cancels both the flag and the record.
	 */
	public void handleIgnoreNext(Draw current)
	{

		if(HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.IgnoreNext.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			if(com.belnevo.sfxnet.System.Object.referenceEquals(this.pendingTarget, (Draw) null).mValue)
			{

				this.pendingTarget = current;
			}
			else if(com.belnevo.sfxnet.System.Object.referenceNotEquals(this.pendingTarget, current).mValue)
			{

				this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.IgnoreNext.mUnderlyingValue));
				this.pendingTarget = (Draw) null;
			}
		}
	}

	/**
	 * With nothing highlighted every element reports Normal; otherwise the current provider
	 * decides per type and source.
	 */
	public HighlightState.Underlying getStateFor(HighlightType.Underlying type, com.belnevo.sfxnet.System.Object source)
	{

		if(com.belnevo.sfxnet.System.Object.referenceEquals(this.state, (HighlightProvider) null).mValue)
		{

			return HighlightState.Normal.mUnderlyingValue;
		}

		return this.state.getHighlightState(type.copy(), source);
	}

	/**
	 * With nothing highlighted every element reports No; otherwise the current provider answers.
	 */
	public Highlightable.Underlying getHighlightableFor(HighlightType.Underlying type, com.belnevo.sfxnet.System.Object source)
	{

		if(com.belnevo.sfxnet.System.Object.referenceEquals(this.state, (HighlightProvider) null).mValue)
		{

			return Highlightable.No.mUnderlyingValue;
		}

		return this.state.getHighlightable(type.copy(), source);
	}

	/**
	 * Merges highlight attributes into the matcher while drawing. Gallery-level attributes are
	 * copied first and point attributes second.
	 */
	public void updateGallery(AttributesData matcher)
	{

		// A refetch happens when either the matcher's gallery or the mode set differs from what
		// was recorded at the last refetch.
		if(Gallery.Underlying.notEqual(this.gallery, matcher.gallery).mValue || HighlightModes.Underlying.notEqual(this.previousModes, this.modes).mValue)
		{

			this.previousModes.assign(this.modes);

			this.gallery.assign(matcher.gallery);
			resetGalleryState();

			// The attribute is looked up by the matcher's gallery index with this object passed
			// along; the result is cast to PointAttributes and may be null.
			this.galleryPointAttributes = (PointAttributes) matcher.galleryType.getAttribute(matcher.galleryIndex.copy(), GalleryAttribute.Highlight.mUnderlyingValue.copy(), this, (ChartElement4) null);
		}

		if(PointAttributes.referenceNotEquals(this.galleryPointAttributes, (PointAttributes) null).mValue)
		{

			this.galleryPointAttributes.copyAttributesTo(matcher);
		}

		if(PointAttributes.referenceNotEquals(this.pointAttributes, (PointAttributes) null).mValue)
		{

			this.pointAttributes.copyAttributesTo(matcher);
		}
	}

	/**
	 * Arms the one-move skip used by processHighlight and redraws the given Draw at once; a null
	 * argument still sets the flag and leaves pendingTarget null.
	 */
	public void setIgnoreNextTarget(Draw ignore)
	{

		this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.IgnoreNext.mUnderlyingValue);
		this.pendingTarget = ignore;

		if(com.belnevo.sfxnet.System.Object.referenceNotEquals(ignore, (Draw) null).mValue)
		{

			ignore.refresh();
		}
	}

	public HitTestable getHitTestTarget(HighlightEventArgs e)
	{

		return (HitTestable) null;
	}

	/**
	 * Adds value to depth and returns the new total. Example: from 0, setDepth(1) clears Enabled
	 * and returns 1; setDepth(-1) brings depth back to 0 and copies UserEnabled into Enabled. From
	 * 0, setDepth(2) then setDepth(-1) leaves depth 1 with Enabled still clear.
	 */
	public Int32 setDepth(Int32 value)
	{

		// Only the step up from zero clears Enabled, so nested raises do not touch the flags
		// again.
		if(Int32.equal(this.depth, new Int32(0)).mValue && Int32.greater(value, new Int32(0)).mValue)
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Enabled.mUnderlyingValue));
		}

		this.depth = Int32.add(this.depth, value);

		// Enabled is restored only when a negative step lands exactly on zero; a value of 0
		// changes nothing.
		if(Int32.equal(this.depth, new Int32(0)).mValue && Int32.less(value, new Int32(0)).mValue)
		{

			if(HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.UserEnabled.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
			{

				this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.Enabled.mUnderlyingValue);
			}
			else
			{

				this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.Enabled.mUnderlyingValue));
			}
		}

		return this.depth;
	}

	/**
	 * Only the event value 0 leads to a redraw of the reported item; any other value is ignored.
	 */
	public void onHighlightEvent(HighlightEvent.Underlying type, HitTestable source)
	{

		switch(type.mValue)
		{

		case 0:
			this.chart.refreshItem(source);
			break;

		default:
			break;
		}
	}

	/**
	 * Panes that are not ChartEventHandler instances are skipped. The event starts pre-filled with
	 * the current state and the given button, so the handler can compare or keep it.
	 */
	public void highlightTarget(HitTarget pane, MouseButtons.Underlying target)
	{

		ChartEventHandler handler = pane instanceof ChartEventHandler ? (ChartEventHandler) pane : (ChartEventHandler) null;

		if(com.belnevo.sfxnet.System.Object.referenceEquals(handler, (ChartEventHandler) null).mValue)
		{

			return;
		}

		HighlightEventArgs e = new HighlightEventArgs();

		e.setTarget(this.state);
		e.setButton(target);

		// Here a true result together with a non-null target means apply, the opposite sense of
		// handle in processHighlight. waitForEnd true skips re-applying a target that is already
		// current.
		if(handler.handle(this.chart, pane.getHitTag(), e).mValue && com.belnevo.sfxnet.System.Object.referenceNotEquals(e.getTarget(), (HighlightProvider) null).mValue)
		{

			applyState((com.belnevo.sfxnet.System.Object) null, e, new com.belnevo.sfxnet.System.Boolean(true));
		}
	}

	/**
	 * Same as a pointer-exit reset but without the Enabled guard and stepCount reset of
	 * clearHighlight; depth is left as it is.
	 */
	public void applyHighlight(com.belnevo.sfxnet.System.Object args)
	{
		resetHighlight(args, new com.belnevo.sfxnet.System.Boolean(false));
	}

	/**
	 * Returns the provider to keep as state, which transition listeners may have swapped.
	 * Transition listeners receive an owned element whose owner is the candidate; state listeners
	 * then receive the original event args.
	 */
	private HighlightProvider notifyStateChange(com.belnevo.sfxnet.System.Object source, HighlightEventArgs e, HighlightProvider state)
	{

		if(MethodInvoker5.referenceNotEquals(this.transitionListeners, (MethodInvoker5) null).mValue)
		{

			OwnedElement changing;

			// A null state still gets an element, built around a placeholder mouse event, so
			// transition listeners always receive a non-null argument.
			if(com.belnevo.sfxnet.System.Object.referenceNotEquals(state, (HighlightProvider) null).mValue)
			{

				changing = state.getHighlightId();
				changing.setOwner(state);
			}
			else
			{

				MouseEventArgs mouse = new MouseEventArgs(MouseButtons.None.mUnderlyingValue.copy(),
					new Int32(1), new Int32(0), new Int32(0), new Int32(0));
				changing = new OwnedElement(mouse, (HitTarget) null);
			}

			// After the call, a changed owner means a listener chose a different target, and that
			// owner is returned instead.
			this.transitionListeners.invoke(new Object[]{source, changing});

			// listeners may replace the target
			if(com.belnevo.sfxnet.System.Object.referenceNotEquals(changing.getOwner(), state).mValue)
			{

				state = changing.getOwner();
			}
		}

		// State listeners run after transition listeners, so they see e after any target swap has
		// already been decided.
		if(MethodCaller.referenceNotEquals(this.stateListeners, (MethodCaller) null).mValue)
		{

			this.stateListeners.invoke(new Object[]{source, e});
		}

		return state;
	}

	/**
	 * Central switch to a new target. e's target must be non-null, since its highlightable answer
	 * is read unconditionally. The first block, run only with state listeners and the highlight
	 * on, announces a Transition to the new target before the final notification.
	 */
	private void applyState(com.belnevo.sfxnet.System.Object source, HighlightEventArgs e, com.belnevo.sfxnet.System.Boolean waitForEnd)
	{

		if(MethodCaller.referenceNotEquals(this.stateListeners, (MethodCaller) null).mValue && isHighlightOn().mValue)
		{

			// With waitForEnd set, re-applying the current target is a no-op, which keeps
			// finishHighlight and highlightTarget from repeating notifications.
			if(waitForEnd.mValue && ((com.belnevo.sfxnet.System.Object) this.state).isEqual((com.belnevo.sfxnet.System.Object) e.getTarget()))
			{

				return;
			}

			// Dropping every mode bit except the StateMask part of flags turns On off for the
			// duration of the transition.
			this.modes.assign(HighlightModes.Underlying.and(new HighlightModes.Underlying(HighlightFlags.Underlying.toInt32(this.flags).mValue), HighlightModes.StateMask.mUnderlyingValue));

			// The transition event carries the outgoing provider as its target, while the incoming
			// one is passed as the state to notify.
			HighlightEventArgs transitionEnd = new HighlightEventArgs(HighlightModes.Transition.mUnderlyingValue.copy());

			transitionEnd.setTarget(this.state);

			this.state = e.getTarget();

			this.state = notifyStateChange(source, transitionEnd, this.state);
		}

		// PerSeries records whether the last target could be highlighted as a whole series; a
		// change in that answer drops the cached gallery attributes so they are fetched again.
		com.belnevo.sfxnet.System.Boolean old = HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.PerSeries.mUnderlyingValue), new HighlightFlags.Underlying(0)).copy();
		com.belnevo.sfxnet.System.Boolean replace = Highlightable.Underlying.notEqual(e.getTarget().getHighlightable(HighlightType.Series.mUnderlyingValue.copy(), new AnchorState()), Highlightable.No.mUnderlyingValue).copy();

		if(com.belnevo.sfxnet.System.Boolean.notEqual(replace, old).mValue)
		{

			resetGalleryState();
		}

		if(replace.mValue)
		{

			this.flags = HighlightFlags.Underlying.or(this.flags, HighlightFlags.PerSeries.mUnderlyingValue);
		}
		else
		{

			this.flags = HighlightFlags.Underlying.and(this.flags, HighlightFlags.Underlying.bitwiseNot(HighlightFlags.PerSeries.mUnderlyingValue));
		}

		// Final modes are the event's mode plus On plus the StateMask part of flags; e is updated
		// to match, so state listeners see the modes that are actually stored.
		this.modes.assign(HighlightModes.Underlying.or(e.getHighlightMode(), HighlightModes.On.mUnderlyingValue));
		this.state = e.getTarget();
		this.modes =
			HighlightModes.Underlying.or(
					this.modes,
					HighlightModes.Underlying.and(new HighlightModes.Underlying(HighlightFlags.Underlying.toInt32(this.flags).mValue), HighlightModes.StateMask.mUnderlyingValue));
		e.setHighlightMode(this.modes);

		// The returned provider is kept, so a transition listener's replacement becomes the state.
		this.state = notifyStateChange(source, e, this.state);
	}

	/**
	 * Lets the current provider consume key input. When it does, the same target is re-applied as
	 * an Immediate event; waitForEnd is false, so the re-apply is never skipped.
	 */
	public void highlightIfMatch(com.belnevo.sfxnet.System.Boolean onOff, KeyEventArgs input, Draw target)
	{

		if(com.belnevo.sfxnet.System.Object.referenceNotEquals(this.state, (HighlightProvider) null).mValue && this.state.handleInput(onOff.copy(), input).mValue)
		{

			HighlightEventArgs e = new HighlightEventArgs(HighlightModes.Immediate.mUnderlyingValue.copy());

			e.setTarget(this.state);

			applyState((com.belnevo.sfxnet.System.Object) target, e, new com.belnevo.sfxnet.System.Boolean(false));
		}
	}

	/**
	 * Keeps all non-StateMask mode bits, including On, and replaces the StateMask part with the
	 * matching bits of flags.
	 */
	public void updateModes()
	{

		this.modes = HighlightModes.Underlying.and(this.modes, HighlightModes.Underlying.bitwiseNot(HighlightModes.StateMask.mUnderlyingValue));

		this.modes =
			HighlightModes.Underlying.or(
					this.modes,
					HighlightModes.Underlying.and(new HighlightModes.Underlying(HighlightFlags.Underlying.toInt32(this.flags).mValue), HighlightModes.StateMask.mUnderlyingValue));

		// The returned provider is discarded, so a listener's replacement does not change state
		// here.
		notifyStateChange((com.belnevo.sfxnet.System.Object) null, new HighlightEventArgs(HighlightModes.Underlying.or(this.modes, HighlightModes.GlobalChange.mUnderlyingValue).copy()), this.state);
	}

	/**
	 * Clears the current highlight and announces a None event with no target. With saveDepth, any
	 * raised depth is undone first, which may restore Enabled before the check below.
	 */
	private void resetHighlight(com.belnevo.sfxnet.System.Object source, com.belnevo.sfxnet.System.Boolean saveDepth)
	{

		// Example: depth 2 leads to setDepth(-2), landing on 0, so Enabled takes UserEnabled's
		// value again.
		if(saveDepth.mValue && Int32.notEqual(this.depth, new Int32(0)).mValue)
		{

			setDepth(Int32.negate(this.depth).copy());
		}

		// Nothing is announced when the highlight is already off or Enabled is clear; in the
		// latter case state keeps its provider.
		if(isHighlightOn().mValue && HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Enabled.mUnderlyingValue), new HighlightFlags.Underlying(0)).mValue)
		{

			this.modes.assign(HighlightModes.Underlying.and(new HighlightModes.Underlying(HighlightFlags.Underlying.toInt32(this.flags).mValue), HighlightModes.StateMask.mUnderlyingValue));

			if(MethodCaller.referenceNotEquals(this.stateListeners, (MethodCaller) null).mValue)
			{

				notifyStateChange(source, new HighlightEventArgs(HighlightModes.None.mUnderlyingValue.copy()), (HighlightProvider) null);
			}

			this.state = (HighlightProvider) null;
		}
	}

	public com.belnevo.sfxnet.System.String toDisplayString()
	{

		return new com.belnevo.sfxnet.System.String("Highlight Attributes");
	}

	/**
	 * Highlights an object chosen by code rather than by the pointer. Any earlier programmatic
	 * highlight and its depth are cleared first. Non-HitTarget arguments only leave that reset in
	 * effect.
	 */
	public void highlightSource(com.belnevo.sfxnet.System.Object args)
	{

		clearHighlightSource((com.belnevo.sfxnet.System.Object) null);

		HitTarget target = args instanceof HitTarget ? (HitTarget) args : (HitTarget) null;

		if(com.belnevo.sfxnet.System.Object.referenceEquals(target, (HitTarget) null).mValue)
		{

			return;
		}

		// An argument that is both a HitTarget and a PointAttributes is replaced by a point hit
		// handler built from its X and Y values.
		PointAttributes atr = args instanceof PointAttributes ? (PointAttributes) args : (PointAttributes) null;

		if(PointAttributes.referenceNotEquals(atr, (PointAttributes) null).mValue)
		{

			target = new SeriesPointHitHandler(this.chart, atr.getXValue().copy(), atr.getYValue().copy(), new com.belnevo.sfxnet.System.Boolean(true),
				new com.belnevo.sfxnet.System.Boolean(false));
		}

		highlightTarget(target, MouseButtons.None.mUnderlyingValue.copy());
		// Raising depth after applying clears Enabled, so pointer moves cannot replace this
		// highlight until clearHighlightSource lowers depth again.
		setDepth(new Int32(1));
	}

	/**
	 * Passes saveDepth true, so the depth from highlightSource is undone and Enabled restored from
	 * UserEnabled before the reset.
	 */
	public void clearHighlightSource(com.belnevo.sfxnet.System.Object source)
	{
		resetHighlight(source, new com.belnevo.sfxnet.System.Boolean(true));
	}

	/**
	 * The argument must be a HighlightAttributes. Value holders are assigned into the existing
	 * fields, while the listener chains are not copied.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super.copyFrom(object);

		this.modes.assign(((HighlightAttributes) object).modes);
		this.speed.assign(((HighlightAttributes) object).speed);
		this.flags.assign(((HighlightAttributes) object).flags);
		// These reference fields, up to galleryPointAttributes, are shared with the source object,
		// not duplicated.
		this.pendingTarget = ((HighlightAttributes) object).pendingTarget;
		this.chart = ((HighlightAttributes) object).chart;
		this.depth.assign(((HighlightAttributes) object).depth);
		this.state = ((HighlightAttributes) object).state;
		this.stepCount.assign(((HighlightAttributes) object).stepCount);
		this.pointAttributes = ((HighlightAttributes) object).pointAttributes;
		this.galleryPointAttributes = ((HighlightAttributes) object).galleryPointAttributes;
		this.gallery.assign(((HighlightAttributes) object).gallery);
		this.previousModes.assign(((HighlightAttributes) object).previousModes);

		return this;
	}

	/**
	 * After the base clone step, resetFields gives this instance fresh value holders, so it holds
	 * no references to the ones it held before.
	 */
	public void initialize()
	{
		super.initializeClone();

		resetFields();
	}

	/**
	 * Leaves flags at 0 rather than Default, and does not touch chart, state, the attribute
	 * objects or listeners; callers that need those values restore them afterwards, as readObject
	 * and copyFrom do.
	 */
	public void resetFields()
	{
		this.modes = new HighlightModes.Underlying();
		this.speed = new HighlightSpeed.Underlying();
		this.flags = new HighlightFlags.Underlying();
		this.depth = new Int32();
		this.stepCount = new Int32();
		this.gallery = new Gallery.Underlying();
		this.previousModes = new HighlightModes.Underlying();
	}

	/**
	 * Returns a new instance of the assembly type imported above.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * Transition listener chain built by combine and remove; null when empty, which
	 * notifyStateChange checks before building an owned element.
	 */
	private MethodInvoker5 transitionListeners = (MethodInvoker5) null;

	/**
	 * combine and remove return a new chain that replaces the field, so registration order decides
	 * call order only as far as combine defines it.
	 */
	public void addTransitionListener(MethodInvoker5 listener)
	{
		this.transitionListeners = (MethodInvoker5) MethodInvoker5.combine(this.transitionListeners, listener);
	}

	public void removeTransitionListener(MethodInvoker5 listener)
	{
		this.transitionListeners = (MethodInvoker5) MethodInvoker5.remove(this.transitionListeners, listener);
	}

	/**
	 * Bit values stored in flags. Serialized and Default are composites of the single bits
	 * declared before them, so those declarations must stay ahead of the composites.
	 */
	private enum HighlightFlags
	{
		Dimmed(0x00000002), Url(0x00000004),

		Enabled(0x00000100), IgnoreNext(0x00000200), Ignored(0x00000400), UserEnabled(0x00000800), PerSeries(0x00001000), IgnorePointAttributes(0x00002000),

		/**
		 * 8192 + 2048 + 256 + 2 = 10498, matching the Serialized int constant below.
		 */
		Serialized(IgnorePointAttributes.mUnderlyingValue.mValue | UserEnabled.mUnderlyingValue.mValue | Enabled.mUnderlyingValue.mValue | Dimmed.mUnderlyingValue.mValue),

		/**
		 * 2048 + 256 + 2 = 2306, matching the Default int constant below.
		 */
		Default(UserEnabled.mUnderlyingValue.mValue | Enabled.mUnderlyingValue.mValue | Dimmed.mUnderlyingValue.mValue);

		HighlightFlags(int underlyingValue)
		{
			mUnderlyingValue = new HighlightFlags.Underlying(underlyingValue);
		}

		public final Underlying mUnderlyingValue;

		/**
		 * Mutable int holder for the flag bits. Most operators return new holders, while assign,
		 * assignValue, assignInt and the increment and decrement helpers change an existing one.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public int mValue;

			public static final int Dimmed = 2;
			public static final int Url = 4;
			public static final int Enabled = 256;
			public static final int IgnoreNext = 512;
			public static final int Ignored = 1024;
			public static final int UserEnabled = 2048;
			public static final int PerSeries = 4096;
			public static final int IgnorePointAttributes = 8192;
			/**
			 * These int constants repeat the enum values and must be kept equal to them by hand.
			 */
			public static final int Serialized = 10498;
			public static final int Default = 2306;

			public Underlying()
			{
				this(0);
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			/**
			 * Copies the constant's value instead of sharing its holder, so later changes cannot
			 * alter the constant.
			 */
			public Underlying(HighlightFlags value)
			{

				assign(value.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
			{
				super.copyFrom(value);

				this.mValue = ((HighlightFlags.Underlying) value).mValue;

				return this;
			}

			public HighlightFlags.Underlying assign(HighlightFlags.Underlying value)
			{
				return (HighlightFlags.Underlying) copyFrom((com.belnevo.sfxnet.System.Object) value);
			}

			public HighlightFlags.Underlying copy()
			{
				return (HighlightFlags.Underlying) memberwiseClone();
			}

			/**
			 * Changes left in place and returns a separate copy, so later changes to the result do
			 * not reach left.
			 */
			public static HighlightFlags.Underlying assignValue(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				left.mValue = right.mValue;
				return left.copy();
			}

			public static HighlightFlags.Underlying bitAnd(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue & right.mValue);
			}

			public static HighlightFlags.Underlying bitOr(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying and(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue & right.mValue);
			}

			public static HighlightFlags.Underlying or(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying xor(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue ^ right.mValue);
			}

			public static HighlightFlags.Underlying add(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue + right.mValue);
			}

			public static HighlightFlags.Underlying subtract(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue - right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean equal(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean notEqual(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean less(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greater(HighlightFlags.Underlying left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
			}

			/**
			 * Returns a holder with the old value and increments the argument; the pre-forms
			 * return the new value.
			 */
			public static HighlightFlags.Underlying postIncrement(HighlightFlags.Underlying value)
			{

				return new HighlightFlags.Underlying(value.mValue++);
			}

			public static HighlightFlags.Underlying preIncrement(HighlightFlags.Underlying value)
			{

				return new HighlightFlags.Underlying(++value.mValue);
			}

			public static HighlightFlags.Underlying postDecrement(HighlightFlags.Underlying value)
			{

				return new HighlightFlags.Underlying(value.mValue--);
			}

			public static HighlightFlags.Underlying preDecrement(HighlightFlags.Underlying value)
			{

				return new HighlightFlags.Underlying(--value.mValue);
			}

			public static HighlightFlags.Underlying assignInt(HighlightFlags.Underlying left, Int32 right)
			{

				left.mValue = right.mValue;

				return left.copy();
			}

			public static HighlightFlags.Underlying bitAndInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue & right.mValue);
			}

			public static HighlightFlags.Underlying bitOrInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying andInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue & right.mValue);
			}

			public static HighlightFlags.Underlying orInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying xorInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue ^ right.mValue);
			}

			public static HighlightFlags.Underlying addInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue + right.mValue);
			}

			public static HighlightFlags.Underlying subtractInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new HighlightFlags.Underlying(left.mValue - right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean equalInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean notEqualInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterInt(HighlightFlags.Underlying left, Int32 right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
			}

			public static Int32 intAssign(Int32 left, HighlightFlags.Underlying right)
			{

				left.mValue = right.mValue;

				return left.copy();
			}

			public static Int32 intBitAnd(Int32 left, HighlightFlags.Underlying right)
			{

				return new Int32(left.mValue & right.mValue);
			}

			public static Int32 intBitOr(Int32 left, HighlightFlags.Underlying right)
			{

				return new Int32(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying intAnd(Int32 left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue & right.mValue);
			}

			public static HighlightFlags.Underlying intOr(Int32 left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue | right.mValue);
			}

			public static HighlightFlags.Underlying intXor(Int32 left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue ^ right.mValue);
			}

			public static HighlightFlags.Underlying intAdd(Int32 left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue + right.mValue);
			}

			public static HighlightFlags.Underlying intSubtract(Int32 left, HighlightFlags.Underlying right)
			{

				return new HighlightFlags.Underlying(left.mValue - right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intEqual(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intNotEqual(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intLessOrEqual(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intGreaterOrEqual(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intLess(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean intGreater(Int32 left, HighlightFlags.Underlying right)
			{

				return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
			}

			public static HighlightFlags.Underlying fromInt32(Int32 value)
			{

				return new HighlightFlags.Underlying(value.mValue);
			}

			public static Int32 toInt32(HighlightFlags.Underlying value)
			{

				return new Int32(value.mValue);
			}

			/**
			 * Instance form of bitwiseNot. Clearing a bit is done as and with the complement, for
			 * example 2306 & ~256 = 2050.
			 */
			public HighlightFlags.Underlying complement()
			{

				return new HighlightFlags.Underlying(~this.mValue);
			}

			public static HighlightFlags.Underlying bitwiseNot(HighlightFlags.Underlying value)
			{

				return new HighlightFlags.Underlying(~value.mValue);
			}

			public boolean isFlags()
			{

				return true;
			}

			public static HighlightFlags.Underlying fromEnum(HighlightFlags value)
			{

				return value.mUnderlyingValue;
			}

			public static HighlightFlags.Underlying fromEnumSet(EnumSet<HighlightFlags> values)
			{

				int result = 0;

				for(HighlightFlags f : values)
				{

					result |= f.mUnderlyingValue.mValue;
				}

				return new HighlightFlags.Underlying(result);
			}

			/**
			 * Returns the first constant whose value equals the argument exactly, so 2306 gives
			 * Default. A mixed value such as 6404 matches no constant and throws
			 * IllegalArgumentException.
			 */
			public static HighlightFlags toEnum(HighlightFlags.Underlying value)
			{

				for(HighlightFlags f : HighlightFlags.values())
				{

					if(f.mUnderlyingValue.mValue == value.mValue)
					{

						return f;
					}
				}

				throw new IllegalArgumentException();
			}

			/**
			 * Example for 2306: Dimmed takes 2, leaving 2304, Enabled takes 256, leaving 2048, and
			 * UserEnabled takes the rest; the composites no longer fit, so the result is {Dimmed,
			 * Enabled, UserEnabled}. A value of 0 gives an empty set.
			 */
			public static EnumSet<HighlightFlags> toEnumSet(HighlightFlags.Underlying values)
			{

				HighlightFlags[] cache = HighlightFlags.values();
				Arrays.sort(cache);

				EnumSet<HighlightFlags> result = EnumSet.noneOf(HighlightFlags.class);
				int value = values.mValue;

				for(HighlightFlags f : cache)
				{

					// Each matched constant's bits are subtracted, so a composite listed after its
					// single bits can match only if its bits are still left over.
					if((f.mUnderlyingValue.mValue & value) == f.mUnderlyingValue.mValue)
					{

						value -= f.mUnderlyingValue.mValue;
						result.add(f);
					}
				}

				return result;
			}

			public Enum<?> asEnum()
			{

				return toEnum(this);
			}

			public EnumSet<?> asEnumSet()
			{

				return toEnumSet(this);
			}

			/**
			 * Equal only to another holder of exactly this class with the same value; null and any
			 * other class compare unequal.
			 */
			protected com.belnevo.sfxnet.System.Boolean equalsCore(com.belnevo.sfxnet.System.Object obj)
			{

				if(obj == null)
				{

					return new com.belnevo.sfxnet.System.Boolean(false);
				}

				if(!obj.getClass().equals(HighlightFlags.Underlying.class))
				{

					return new com.belnevo.sfxnet.System.Boolean(false);
				}

				return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((HighlightFlags.Underlying) obj).mValue);
			}

			/**
			 * Int addition wraps on overflow, which still yields a valid hash.
			 */
			protected Int32 hashCodeCore()
			{

				return new Int32(HighlightFlags.Underlying.class.hashCode() + this.mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms();
			}

			public com.belnevo.sfxnet.System.Enum copyEnum()
			{

				return copy();
			}

			public com.belnevo.sfxnet.internal.CloneableValue copyValue()
			{

				return copy();
			}
		}
	}

	/**
	 * Fixed so the stream format below stays readable across builds.
	 */
	private static final long serialVersionUID = -1013652722L;

	/**
	 * Field order here is the format and must match readObject exactly.
	 */
	private void writeObject(ObjectOutputStream output) throws IOException
	{

		// A leading byte that readObject reads and discards before the fields.
		output.write(0);

		output.writeObject(modes);
		output.writeObject(speed);
		output.writeObject(flags);
		output.writeObject(pendingTarget);
		output.writeObject(depth);
		output.writeObject(state);
		output.writeObject(stepCount);
		output.writeObject(pointAttributes);
		output.writeObject(galleryPointAttributes);
		output.writeObject(gallery);
		output.writeObject(previousModes);
	}

	/**
	 * Reads the leading byte, then the fields in the order writeObject wrote them. Chart and
	 * listener chains are not in the stream and remain null.
	 */
	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
	{

		input.readByte();

		// Resetting first gives non-null holders; each one is then replaced by the object read
		// from the stream.
		resetFields();

		modes = (HighlightModes.Underlying) input.readObject();
		speed = (HighlightSpeed.Underlying) input.readObject();
		flags = (HighlightFlags.Underlying) input.readObject();
		pendingTarget = (Draw) input.readObject();
		depth = (Int32) input.readObject();
		state = (HighlightProvider) input.readObject();
		stepCount = (Int32) input.readObject();
		pointAttributes = (PointAttributes) input.readObject();
		galleryPointAttributes = (PointAttributes) input.readObject();
		gallery = (Gallery.Underlying) input.readObject();
		previousModes = (HighlightModes.Underlying) input.readObject();
	}

	/**
	 * State listener chain; applyState and resetHighlight only notify, or switch the target first,
	 * when it is non-null.
	 */
	private MethodCaller stateListeners = (MethodCaller) null;

	public void addStateListener(MethodCaller listener)
	{

		this.stateListeners = (MethodCaller) MethodCaller.combine(this.stateListeners, listener);
	}

	public void removeStateListener(MethodCaller listener)
	{

		this.stateListeners = (MethodCaller) MethodCaller.remove(this.stateListeners, listener);
	}

	/**
	 * Performs the same combine as addStateListener; removeStateListenerSafe likewise matches
	 * removeStateListener.
	 */
	public void addStateListenerSafe(MethodCaller listener)
	{

		this.stateListeners = (MethodCaller) MethodCaller.combine(this.stateListeners, listener);
	}

	public void removeStateListenerSafe(MethodCaller listener)
	{

		this.stateListeners = (MethodCaller) MethodCaller.remove(this.stateListeners, listener);
	}

	/** Whether highlighting is enabled now: set by the user and not locked by a raised depth. */
	public com.belnevo.sfxnet.System.Boolean isEnabled() { return HighlightFlags.Underlying.notEqual(HighlightFlags.Underlying.and(this.flags, HighlightFlags.Enabled.mUnderlyingValue), new HighlightFlags.Underlying(0)); }
}
