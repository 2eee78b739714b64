/*
 * Keeps five views of a description screen in public final fields, one of them a WebView; there
 * are no data variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class DescriptionBinding extends ViewDataBinding {
  public final TextView description;

  public final AppCompatTextView subtitle;

  public final AppyTextView text;

  public final TextView date;

  public final WebView webVideo;

  public DescriptionBinding(Object _bindingComponent, View _root,
      TextView title, AppCompatTextView subtitle, AppyTextView text, TextView date,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    // The parameter named title is stored in the field named description, so callers passing views
    // by position must follow the parameter order.
    this.description = title;
    this.subtitle = subtitle;
    this.text = text;
    this.date = date;
    this.webVideo = webView;
  }
}
