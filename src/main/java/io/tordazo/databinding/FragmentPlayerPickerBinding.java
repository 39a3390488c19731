/*
 * Binds the views of the player picker screen layout to typed fields so calling code can reach
 * each one without its own lookups. Either inflate overload creates the layout and hands its root
 * to bind, or a caller passes an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order and wraps the included progress bar in its own binding. It
 * builds the instance through the private constructor only when all lookups succeed. The fields
 * are final and set once, so the binding stays tied to the view tree it was built from.
 */
package io.tordazo.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.PlayerPickerSearchView;

@SuppressLint("NonConstantResourceId")
public final class FragmentPlayerPickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the root it
   * receives to ConstraintLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout LabelContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final CheckBox checkboxPlayable;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final RelativeLayout ivSearch;

  @NonNull
  public final ConstraintLayout layoutSelectLeagues;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final ConstraintLayout layoutSortBy;

  @NonNull
  public final TextView omField;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPoints;

  @NonNull
  public final RecyclerView playersRecycler;

  /**
   * Nested binding for the included progress layout rather than a plain view, so its inner views
   * are reached through that object's own fields.
   */
  @NonNull
  public final IncludeDefaultProgressBinding progressBar;

  /**
   * Declared with the app's custom search view type, so the view under this id must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PlayerPickerSearchView searchView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLeaguesAndTeams;

  @NonNull
  public final TextView tvSelectLeaguesTitle;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvSortByValue;

  @NonNull
  public final View viewLineLabel;

  @NonNull
  public final View viewLineSearch;

  @NonNull
  public final View viewLineSort;

  @NonNull
  public final View viewLineToolbar;

  private FragmentPlayerPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout LabelContainer, @NonNull ImageView backButton, @NonNull TextView btnSelect,
      @NonNull LinearLayout checkBoxContainer, @NonNull CheckBox checkboxFavorite,
      @NonNull CheckBox checkboxPlayable, @NonNull LinearLayout confirmContainer,
      @NonNull TextView emptyState, @NonNull FrameLayout frameToolbar,
      @NonNull RelativeLayout ivSearch, @NonNull ConstraintLayout layoutSelectLeagues,
      @NonNull LinearLayout layoutSort, @NonNull ConstraintLayout layoutSortBy,
      @NonNull TextView omField, @NonNull TextView playerName, @NonNull TextView playerPoints,
      @NonNull RecyclerView playersRecycler, @NonNull IncludeDefaultProgressBinding progressBar,
      @NonNull PlayerPickerSearchView searchView, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLeaguesAndTeams, @NonNull TextView tvSelectLeaguesTitle,
      @NonNull TextView tvSortBy, @NonNull TextView tvSortByValue, @NonNull View viewLineLabel,
      @NonNull View viewLineSearch, @NonNull View viewLineSort, @NonNull View viewLineToolbar) {
    this.rootView = rootView;
    this.LabelContainer = LabelContainer;
    this.backButton = backButton;
    this.btnSelect = btnSelect;
    this.checkBoxContainer = checkBoxContainer;
    this.checkboxFavorite = checkboxFavorite;
    this.checkboxPlayable = checkboxPlayable;
    this.confirmContainer = confirmContainer;
    this.emptyState = emptyState;
    this.frameToolbar = frameToolbar;
    this.ivSearch = ivSearch;
    this.layoutSelectLeagues = layoutSelectLeagues;
    this.layoutSort = layoutSort;
    this.layoutSortBy = layoutSortBy;
    this.omField = omField;
    this.playerName = playerName;
    this.playerPoints = playerPoints;
    this.playersRecycler = playersRecycler;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
    this.tvLeaguesAndTeams = tvLeaguesAndTeams;
    this.tvSelectLeaguesTitle = tvSelectLeaguesTitle;
    this.tvSortBy = tvSortBy;
    this.tvSortByValue = tvSortByValue;
    this.viewLineLabel = viewLineLabel;
    this.viewLineSearch = viewLineSearch;
    this.viewLineSort = viewLineSort;
    this.viewLineToolbar = viewLineToolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than the View the
   * ViewBinding interface asks for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentPlayerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always left false here and done by hand below, so the view is added once.
    View root = inflater.inflate(R.layout.fragment_player_picker, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same on a detached or a freshly added root, because lookups depend only on
    // the root's own subtree.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and throws on the first one absent.
   * For example, if the back button is the first id not found, the label container lookup
   * succeeds, the check after backButton breaks out with id still holding R.id.backButton, and the
   * message names that resource; no later views are looked up.
   */
  @NonNull
  public static FragmentPlayerPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks to the throw below, while full success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      // Each id is stored before its lookup so that, on a break, id still names the view that was
      // missing for the error message.
      id = R.id.LabelContainer;
      FrameLayout LabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (LabelContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.checkboxFavorite;
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
        break missingId;
      }

      id = R.id.checkboxPlayable;
      CheckBox checkboxPlayable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPlayable == null) {
        break missingId;
      }

      id = R.id.confirmContainer;
      LinearLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.frameToolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      RelativeLayout ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutSelectLeagues;
      ConstraintLayout layoutSelectLeagues = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLeagues == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layoutSortBy;
      ConstraintLayout layoutSortBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortBy == null) {
        break missingId;
      }

      id = R.id.omField;
      TextView omField = ViewBindings.findChildViewById(rootView, id);
      if (omField == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPoints;
      TextView playerPoints = ViewBindings.findChildViewById(rootView, id);
      if (playerPoints == null) {
        break missingId;
      }

      id = R.id.playersRecycler;
      RecyclerView playersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersRecycler == null) {
        break missingId;
      }

      // The include is looked up under its snake_case id as a plain View, and only after the null
      // check is it passed to the nested binding's bind, so that bind never receives null.
      id = R.id.progress_bar;
      View progress_bar = ViewBindings.findChildViewById(rootView, id);
      if (progress_bar == null) {
        break missingId;
      }
      IncludeDefaultProgressBinding progressBar = IncludeDefaultProgressBinding.bind(progress_bar);

      id = R.id.searchView;
      PlayerPickerSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaguesAndTeams;
      TextView tvLeaguesAndTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaguesAndTeams == null) {
        break missingId;
      }

      id = R.id.tvSelectLeaguesTitle;
      TextView tvSelectLeaguesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeaguesTitle == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tvSortByValue;
      TextView tvSortByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByValue == null) {
        break missingId;
      }

      id = R.id.viewLineLabel;
      View viewLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLabel == null) {
        break missingId;
      }

      id = R.id.viewLineSearch;
      View viewLineSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSearch == null) {
        break missingId;
      }

      id = R.id.viewLineSort;
      View viewLineSort = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSort == null) {
        break missingId;
      }

      id = R.id.viewLineToolbar;
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the given root itself to be a
      // ConstraintLayout.
      return new FragmentPlayerPickerBinding((ConstraintLayout) rootView, LabelContainer,
          backButton, btnSelect, checkBoxContainer, checkboxFavorite, checkboxPlayable,
          confirmContainer, emptyState, frameToolbar, ivSearch, layoutSelectLeagues, layoutSort,
          layoutSortBy, omField, playerName, playerPoints, playersRecycler, progressBar,
          searchView, toolbarTitle, tvLeaguesAndTeams, tvSelectLeaguesTitle, tvSortBy,
          tvSortByValue, viewLineLabel, viewLineSearch, viewLineSort, viewLineToolbar);
    }
    // getResourceName turns the failing numeric id into its readable package:type/entry name, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see a missing view as a runtime failure at
    // bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
