/*
 * Abstract base that keeps final references to the fourteen views of a card layout. A subclass
 * finds these views in the inflated hierarchy and passes them in, so they stay fixed for the life
 * of the binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardBaseBinding extends ViewDataBinding {
	public final TextView cardDate;

	public final TextView cardFooter;

	public final RecyclerView cardGenerated;

	public final RecyclerView cardGeneratedHd;

	public final TextView cardHost;

	public final ImageView cardImage;

	public final TextView cardRsvp;

	public final TextView cardText;

	public final TextView cardTitle;

	public final WebView cardVideo;

	public final AppCompatTextView editCard;

	public final AppCompatTextView history;

	public final AppCompatTextView sectionTitle;

	public final View shareBg;

	/**
	 * Each argument is stored in the order given. Swapping two views of the same type, such as
	 * cardGenerated and cardGeneratedHd, would still compile but would bind the wrong views.
	 */
	public CardBaseBinding(final Object bindingComponent, final View root,
							  final TextView cardDate, final TextView cardFooter, final RecyclerView cardGenerated,
							  final RecyclerView cardGeneratedHd, final TextView cardHost, final ImageView cardImage,
							  final TextView cardRsvp, final TextView cardText, final TextView cardTitle,
							  final WebView cardVideo, final AppCompatTextView editCard, final AppCompatTextView history,
							  final AppCompatTextView sectionTitle, final View shareBg) {
		// The 0 is the number of observable local fields; this base tracks none.
		super(bindingComponent, root, 0);
		this.cardDate = cardDate;
		this.cardFooter = cardFooter;
		this.cardGenerated = cardGenerated;
		this.cardGeneratedHd = cardGeneratedHd;
		this.cardHost = cardHost;
		this.cardImage = cardImage;
		this.cardRsvp = cardRsvp;
		this.cardText = cardText;
		this.cardTitle = cardTitle;
		this.cardVideo = cardVideo;
		this.editCard = editCard;
		this.history = history;
		this.sectionTitle = sectionTitle;
		this.shareBg = shareBg;
	}
}
