package nia.pdf;

import com.ib.jolt.util.PdfControlIf;

/**
 * The receiver of the model hierarchy that the service holds for a caller of the PDF control: the
 * caller's receiver and the control that subscribed it.
 */
class HierarchyNotifierAdapter implements PdfControlIf.HierarchyNotifierIf
{
	final PdfControlImpl control;
	final PdfControlIf.HierarchyNotifierIf notifier;

	HierarchyNotifierAdapter( PdfControlImpl control, PdfControlIf.HierarchyNotifierIf notifier)
	{
		this.control = control;
		this.notifier = notifier;
	}
}
