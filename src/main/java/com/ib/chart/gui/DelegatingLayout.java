package com.ib.chart.gui;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;

/**
 * Layout that hands every call to another layout. Constraints are passed on only when the other
 * layout takes them. Subclasses override what they change.
 */
@DontObfuscate
public class DelegatingLayout<L extends LayoutManager> implements LayoutManager2
{
	private final L delegate;

	public DelegatingLayout( L delegate)
	{
		this.delegate = delegate;
	}

	@Override public void addLayoutComponent( String name, Component comp)
	{
		delegate.addLayoutComponent( name, comp);
	}

	@Override public void addLayoutComponent( Component comp, Object constraints)
	{
		if (delegate instanceof LayoutManager2)
			((LayoutManager2)delegate).addLayoutComponent( comp, constraints);
		else if (constraints == null || constraints instanceof String)
			delegate.addLayoutComponent( (String)constraints, comp);
	}

	@Override public void removeLayoutComponent( Component comp)
	{
		delegate.removeLayoutComponent( comp);
	}

	@Override public Dimension preferredLayoutSize( Container parent)
	{
		return delegate.preferredLayoutSize( parent);
	}

	@Override public Dimension minimumLayoutSize( Container parent)
	{
		return delegate.minimumLayoutSize( parent);
	}

	@Override public Dimension maximumLayoutSize( Container target)
	{
		return delegate instanceof LayoutManager2
				? ((LayoutManager2)delegate).maximumLayoutSize( target)
				: new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override public float getLayoutAlignmentX( Container target)
	{
		return delegate instanceof LayoutManager2 ? ((LayoutManager2)delegate).getLayoutAlignmentX( target) : 0.5f;
	}

	@Override public float getLayoutAlignmentY( Container target)
	{
		return delegate instanceof LayoutManager2 ? ((LayoutManager2)delegate).getLayoutAlignmentY( target) : 0.5f;
	}

	@Override public void invalidateLayout( Container target)
	{
		if (delegate instanceof LayoutManager2)
			((LayoutManager2)delegate).invalidateLayout( target);
	}

	@Override public void layoutContainer( Container parent)
	{
		delegate.layoutContainer( parent);
	}
}
