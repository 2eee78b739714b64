/*
 * Abstract binding for a payment request screen that keeps final references to its text, icon and
 * button views and to two layout sections. It also holds a fragment reference that can change
 * after construction. The views are fixed once a subclass passes them in, while the fragment
 * arrives through the abstract setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.PaymentRequestFragment;

public abstract class PaymentRequestBinding extends ViewDataBinding {
	public final AppCompatTextView title;

	public final AppCompatTextView subtitle;

	public final AppCompatImageView icon;

	public final TextView amount;

	public final ConstraintLayout container;

	public final ConstraintLayout footer;

	public final AppCompatTextView button;

	public final TextView note;

	public final AppCompatTextView action;

	/**
	 * Not final, unlike the view fields, and null until assigned.
	 */
	public PaymentRequestFragment fragment;

	public PaymentRequestBinding(final Object bindingComponent, final View root,
									final AppCompatTextView title, final AppCompatTextView subtitle,
									final AppCompatImageView icon, final TextView amount,
									final ConstraintLayout container, final ConstraintLayout footer,
									final AppCompatTextView button, final TextView note,
									final AppCompatTextView action) {
		super(bindingComponent, root, 0);
		this.title = title;
		this.subtitle = subtitle;
		this.icon = icon;
		this.amount = amount;
		this.container = container;
		this.footer = footer;
		this.button = button;
		this.note = note;
		this.action = action;
	}

	/**
	 * Each concrete layout binding decides how it records the fragment and whether it schedules a
	 * rebind.
	 */
	public abstract void setFragment(PaymentRequestFragment fragment);
}
