/*
 * Binds the loading_screen layout: bind finds the loading indicator, content container,
 * error-state include, scroll view, retry button and message text under a ConstraintLayout root,
 * and the inflate overloads create the layout before calling bind. The error-state view is wrapped
 * through IncludedItemBinding.bind, so its children are reached through a nested binding. Lookups
 * run in a fixed order, and the first missing view ends the search with a NullPointerException
 * naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.ui.views.indicators.AVLoadingIndicatorView;
import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * ViewBinding for R.layout.loading_screen
 */
public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A nested binding for the included error layout rather than a plain View; its own views are
   * reached through it.
   */
  @NonNull
  public final IncludedItemBinding errorState;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Btn retryButton;

  @NonNull
  public final Txt messageText;

  public LoadingScreenBinding(@NonNull ConstraintLayout root,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull ConstraintLayout content,
      @NonNull IncludedItemBinding errorState, @NonNull ScrollView scrollView,
      @NonNull Btn retryButton, @NonNull Txt messageText) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.content = content;
    this.errorState = errorState;
    this.scrollView = scrollView;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup, so the failure message names the first child that is missing.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_state;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found; the remaining lookups go on
      // only after this call returns.
      IncludedItemBinding binding_errorState = IncludedItemBinding.bind(errorState);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Btn retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      Txt messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; casting rootView to ConstraintLayout requires
      // the inflated root to be of that type.
      return new LoadingScreenBinding((ConstraintLayout) rootView, loadingIndicator, content,
          binding_errorState, scrollView, retryButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so the binding's root is always the
    // inflated view and not the parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
