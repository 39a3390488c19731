/*
 * Resolves this module's data-binding layouts in both directions: from a layout resource id plus
 * an inflated root view to the matching binding object, and from a root tag back to the resource
 * id. A resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch on that code picks the binding class, and the root's tag is compared with the one
 * expected string before the binding is built. BR ids are turned back into their names through a
 * second table, and collectDependencies returns the mappers of the two libraries whose bindings
 * the app also uses.
 */
package io.tordazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.tordazo.databinding.ActivityCreateAccountBindingImpl;
import io.tordazo.databinding.ActivityCreateYourTeamBindingImpl;
import io.tordazo.databinding.ActivityNewPasswordBindingImpl;
import io.tordazo.databinding.ActivitySignInBindingImpl;
import io.tordazo.databinding.ActivitySignInEmailBindingImpl;
import io.tordazo.databinding.ItemReviewChallengeLineUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Knows the six data-binding layouts of the app. A layout's root carries the tag
 * "layout/<name>_0", which picks the binding class that maps the inflated views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of 0
   * means the layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCREATEYOURTEAM = 2;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYSIGNIN = 4;

  private static final int LAYOUT_ACTIVITYSIGNINEMAIL = 5;

  private static final int LAYOUT_ITEMREVIEWCHALLENGELINEUP = 6;

  /**
   * Keyed by R.layout id; a layout left out of this table makes both getDataBinder overloads
   * return null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.activity_create_your_team, LAYOUT_ACTIVITYCREATEYOURTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.activity_sign_in_email, LAYOUT_ACTIVITYSIGNINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.tordazo.R.layout.item_review_challenge_line_up, LAYOUT_ITEMREVIEWCHALLENGELINEUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the tag checks and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          // The tag must equal the expected string exactly; for example, inflating
          // activity_sign_in with root tag "layout/activity_sign_in_0" builds
          // ActivitySignInBindingImpl, while any other tag throws IllegalArgumentException showing
          // what was received.
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEYOURTEAM: {
          if ("layout/activity_create_your_team_0".equals(tag)) {
            return new ActivityCreateYourTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_your_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINEMAIL: {
          if ("layout/activity_sign_in_email_0".equals(tag)) {
            return new ActivitySignInEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWCHALLENGELINEUP: {
          if ("layout/item_review_challenge_line_up_0".equals(tag)) {
            return new ItemReviewChallengeLineUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_challenge_line_up is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // either returns a binding or throws.
    return null;
  }

  /**
   * None of the layouts is a merge layout, so a group of root views never maps to a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so there is no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence; whatever it holds, the method
      // then returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag checks above, e.g. "layout/activity_new_password_0" gives
    // R.layout.activity_new_password; an unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names of the BR constants; any other id gives null, since
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skydoves.bindables.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when the class is first used, that is, on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loading");
      sKeys.put(2, "submitted");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Same lazy holder for the tag table, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_create_account_0", io.tordazo.R.layout.activity_create_account);
      sKeys.put("layout/activity_create_your_team_0", io.tordazo.R.layout.activity_create_your_team);
      sKeys.put("layout/activity_new_password_0", io.tordazo.R.layout.activity_new_password);
      sKeys.put("layout/activity_sign_in_0", io.tordazo.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_in_email_0", io.tordazo.R.layout.activity_sign_in_email);
      sKeys.put("layout/item_review_challenge_line_up_0", io.tordazo.R.layout.item_review_challenge_line_up);
    }
  }
}
