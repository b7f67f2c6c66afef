package jcolumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The decorators of contract cells, in the order they draw.
 */
final class RendererList {
	private final List<ColumnDecorator> renderers = new ArrayList<ColumnDecorator>();

	RendererList(IconDecoratorAccess access) {
		renderers.add(new DescriptionTextColumn(access));
		renderers.add(new SecurityDescriptionRenderer(access));
		renderers.add(new HiddenBlankIconColumn(access));
	}

	static ColumnDecorator first(RendererList list) {
		return list.renderers.get(0);
	}

	static ColumnDecorator last(RendererList list) {
		return list.renderers.get(list.renderers.size() - 1);
	}

	static List<ColumnDecorator> all(RendererList list) {
		return Collections.unmodifiableList(list.renderers);
	}
}
