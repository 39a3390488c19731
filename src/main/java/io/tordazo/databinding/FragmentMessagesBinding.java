/*
 * Binds the fragment_messages layout: a ConstraintLayout root with two image views, a
 * RecyclerView, an inner ConstraintLayout and an EditText, all required. inflate creates the view
 * tree and defers to bind. bind resolves the five children by id and throws on the first one
 * absent, so a returned binding has every field set.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAnswer;

  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final ImageView sendButton;

  /**
   * A ConstraintLayout found among the root's descendants, and so a different view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout sendMessageContainer;

  @NonNull
  public final EditText sendMessageEdit;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAnswer,
      @NonNull RecyclerView messagesRecycler, @NonNull ImageView sendButton,
      @NonNull ConstraintLayout sendMessageContainer, @NonNull EditText sendMessageEdit) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.messagesRecycler = messagesRecycler;
    this.sendButton = sendButton;
    this.sendMessageContainer = sendMessageContainer;
    this.sendMessageEdit = sendMessageEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; attaching,
    // when asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnAnswer, messagesRecycler, sendButton, sendMessageContainer, then
    // sendMessageEdit. A break leaves id on the first one missing, and only that one is named in
    // the exception.
    missingId: {
      id = R.id.btnAnswer;
      ImageView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.messagesRecycler;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendMessageContainer;
      ConstraintLayout sendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContainer == null) {
        break missingId;
      }

      id = R.id.sendMessageEdit;
      EditText sendMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageEdit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different root
      // class fails here with a ClassCastException instead of the missing-view error.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, btnAnswer, messagesRecycler,
          sendButton, sendMessageContainer, sendMessageEdit);
    }
    // The numeric id is turned into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
