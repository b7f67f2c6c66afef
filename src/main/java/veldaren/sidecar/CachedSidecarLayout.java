/*
 * Wraps another SidecarLayout and memoizes its side location, minimum and preferred size, anchor
 * index, both bounds rectangles, and per-side sizes and locations. Every other call goes straight
 * to the delegate. Each cached getter asks the delegate only while its slot is empty, then
 * restarts the one delayed action built with this layout. invalidate, update and the static
 * clearCache empty every slot at once, so the next call of each getter asks the delegate again.
 * After the first fill a cached getter ignores its sidecar argument, so the cache must be cleared
 * when the window or its content changes.
 */
package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import jclient.DelayedAction;

/**
 * This is a cached version of the layout.
 * 
 */
public class CachedSidecarLayout implements SidecarLayout, Invalidatable {

	/**
	 * Shared by all cached getters; each fill of any slot restarts it.
	 */
	private final DelayedAction cacheListener = new CacheExpiryAction(this);

	private final SidecarLayout delegate;

	private Map<SidecarSideLocation, Point> locationCache;
	private Map<SidecarSideLocation, Dimension> sizeCache;

	private Rectangle cachedBounds;
	private Rectangle cachedWorkArea;

	/**
	 * Integer.MAX_VALUE marks the empty slot because an int cannot be null, so a delegate that
	 * returns MAX_VALUE is asked again on every call.
	 */
	private int cachedAnchorIndex = Integer.MAX_VALUE;
	private SidecarSideLocation cachedLocation;
	private Dimension cachedPreferredSize;
	private Dimension cachedMinimumSize;

	public CachedSidecarLayout(SidecarLayout delegateLayout) {
		this.delegate = delegateLayout;
		sizeCache = new HashMap<SidecarSideLocation, Dimension>();
		locationCache = new HashMap<SidecarSideLocation, Point>();
	}

	@Override
	public void invalidate() {
		clearCache();
	}

	private void clearCache() {
		locationCache.clear();
		sizeCache.clear();
		cachedBounds = null;
		cachedWorkArea = null;
		cachedPreferredSize = null;
		cachedMinimumSize = null;
		cachedLocation = null;
		// Resets the anchor index to the empty marker so the next getAnchorIndex call asks the
		// delegate again.
		cachedAnchorIndex = Integer.MAX_VALUE;
	}

	@Override
	public SidecarSideLocation getSideLocation(SidecarWindow sidecar) {
		if (cachedLocation == null) {
			cachedLocation = delegate.getSideLocation(sidecar);
			cacheListener.restart();
		}
		return cachedLocation;
	}

	@Override
	public Point getLocation(SidecarWindow sidecar) {
		// Not cached; the current location is asked of the delegate on every call.
		return delegate.getLocation(sidecar);
	}

	@Override
	public Dimension getMinimumSize(SidecarWindow sidecar) {
		if (cachedMinimumSize == null) {
			cachedMinimumSize = delegate.getMinimumSize(sidecar);
			cacheListener.restart();
		}
		return cachedMinimumSize;
	}

	@Override
	public Point getLocation(SidecarWindow sidecar, SidecarSideLocation location) {
		// containsKey is used instead of a null check on get, so a null point from the delegate is
		// stored and not asked for again.
		if (!locationCache.containsKey(location)) {
			Point loc = delegate.getLocation(sidecar, location);
			locationCache.put(location, loc);
			cacheListener.restart();
		}
		return locationCache.get(location);
	}

	@Override
	public Point adjustLocation(SidecarWindow sidecar, Point location) {
		return delegate.adjustLocation(sidecar, location);
	}

	@Override
	public Dimension getSize(SidecarWindow sidecar, SidecarSideLocation location) {
		if (!sizeCache.containsKey(location)) {
			Dimension size = delegate.getSize(sidecar, location);
			sizeCache.put(location, size);
			cacheListener.restart();
		}
		return sizeCache.get(location);
	}

	@Override
	public Rectangle getFirstBounds() {
		if (cachedBounds == null) {
			cachedBounds = delegate.getFirstBounds();
			cacheListener.restart();
		}
		return cachedBounds;
	}

	@Override
	public Rectangle getSecondBounds() {
		// The second bounds are kept in cachedWorkArea, which clearCache empties along with the
		// rest.
		if (cachedWorkArea == null) {
			cachedWorkArea = delegate.getSecondBounds();
			cacheListener.restart();
		}
		return cachedWorkArea;
	}

	@Override
	public int getAnchorIndex(SidecarWindow sidecar) {
		if (cachedAnchorIndex == Integer.MAX_VALUE) {
			cachedAnchorIndex = delegate.getAnchorIndex(sidecar);
			cacheListener.restart();
		}
		return cachedAnchorIndex;
	}

	@Override
	public Dimension getPreferredSize(SidecarWindow sidecar) {
		if (cachedPreferredSize == null) {
			cachedPreferredSize = delegate.getPreferredSize(sidecar);
			cacheListener.restart();
		}
		return cachedPreferredSize;
	}

	@Override
	public int getHorizontalOffset() {
		return delegate.getHorizontalOffset();
	}

	@Override
	public int getVerticalOffset() {
		return delegate.getVerticalOffset();
	}

	@Override
	public SidecarDisplayMode getDisplayMode() {
		return delegate.getDisplayMode();
	}

	@Override
	public Point constrainLocation(SidecarWindow sidecar, Point location) {
		return delegate.constrainLocation(sidecar, location);
	}

	@Override
	public void layout(SidecarWindow sidecar, Container container, SidecarConstraints constraints) {
		delegate.layout(sidecar, container, constraints);
	}

	@Override
	public SidecarSideLocation[] getPreferredSides() {
		return null;
	}

	@Override
	public WindowFadeAnimation.WindowFadeAnimationSpeed getFadeSpeed() {
		return WindowFadeAnimation.WindowFadeAnimationSpeed.REGULAR;
	}

	/**
	 * Returns the size on the given side, as getSize does.
	 */
	public Dimension computeSize(SidecarWindow sidecar, SidecarSideLocation location) {
		// Goes through the cache, unlike computeDefaultPoint, which always asks the delegate.
		return getSize(sidecar, location);
	}

	/**
	 * Returns the delegate's location for the side that the sidecar is on.
	 */
	public Point computeDefaultPoint(SidecarWindow sidecar) {
		return delegate.getLocation(sidecar);
	}

	/**
	 * Drops the cached values, so the next calls ask the delegate again.
	 */
	public void update() {
		clearCache();
	}

	/**
	 * Static entry point that lets other classes in the package empty this layout's cache.
	 */
	static void clearCache(CachedSidecarLayout layout) {
		layout.clearCache();
	}

}
