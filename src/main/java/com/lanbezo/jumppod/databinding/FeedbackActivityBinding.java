/*
 * Binds the feedback_activity layout, exposing its fifteen children under a LinearLayout root: six
 * buttons, two text fields and seven text views. inflate creates the tree and hands it to bind.
 * bind looks up every child by id and stops at the first one that is absent; otherwise it passes
 * all fifteen to the private constructor in the order it found them. Fields are public and final,
 * so callers read the views directly and cannot swap them.
 */
package com.lanbezo.jumppod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbezo.jumppod.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedBckButton;

  @NonNull
  public final TextView feedbackBadText;

  @NonNull
  public final Button feedbackBtn1;

  @NonNull
  public final Button feedbackBtn2;

  @NonNull
  public final Button feedbackBtn3;

  @NonNull
  public final Button feedbackBtn4;

  @NonNull
  public final Button feedbackBtn5;

  @NonNull
  public final EditText feedbackComment;

  @NonNull
  public final TextView feedbackCommentLable;

  @NonNull
  public final EditText feedbackEmail;

  @NonNull
  public final TextView feedbackEmailLable;

  @NonNull
  public final TextView feedbackEmailNote;

  @NonNull
  public final TextView feedbackGoodText;

  @NonNull
  public final TextView feedbackQuestionText;

  @NonNull
  public final TextView feedbackTitleText;

  /**
   * Parameters arrive in the same order bind looks them up, so adding a view needs a matching
   * parameter, field, assignment and lookup.
   */
  private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull Button feedBckButton,
      @NonNull TextView feedbackBadText, @NonNull Button feedbackBtn1, @NonNull Button feedbackBtn2,
      @NonNull Button feedbackBtn3, @NonNull Button feedbackBtn4, @NonNull Button feedbackBtn5,
      @NonNull EditText feedbackComment, @NonNull TextView feedbackCommentLable,
      @NonNull EditText feedbackEmail, @NonNull TextView feedbackEmailLable,
      @NonNull TextView feedbackEmailNote, @NonNull TextView feedbackGoodText,
      @NonNull TextView feedbackQuestionText, @NonNull TextView feedbackTitleText) {
    this.rootView = rootView;
    this.feedBckButton = feedBckButton;
    this.feedbackBadText = feedbackBadText;
    this.feedbackBtn1 = feedbackBtn1;
    this.feedbackBtn2 = feedbackBtn2;
    this.feedbackBtn3 = feedbackBtn3;
    this.feedbackBtn4 = feedbackBtn4;
    this.feedbackBtn5 = feedbackBtn5;
    this.feedbackComment = feedbackComment;
    this.feedbackCommentLable = feedbackCommentLable;
    this.feedbackEmail = feedbackEmail;
    this.feedbackEmailLable = feedbackEmailLable;
    this.feedbackEmailNote = feedbackEmailNote;
    this.feedbackGoodText = feedbackGoodText;
    this.feedbackQuestionText = feedbackQuestionText;
    this.feedbackTitleText = feedbackTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with attach true would return the parent
    // rather than the new root; the root is added by hand below instead.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // feedBckButton is checked first, so when several views are absent the message names the
      // earliest one in this sequence.
      id = R.id.feedBckButton;
      Button feedBckButton = ViewBindings.findChildViewById(rootView, id);
      if (feedBckButton == null) {
        break missingId;
      }

      // From here on the layout ids use underscores while the fields are camel case; for example,
      // id feedback_bad_text feeds field feedbackBadText.
      id = R.id.feedback_bad_text;
      TextView feedbackBadText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBadText == null) {
        break missingId;
      }

      // The numbered buttons are checked from 1 to 5, so if buttons 2 and 4 are both absent, the
      // error reports feedback_btn2.
      id = R.id.feedback_btn1;
      Button feedbackBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn1 == null) {
        break missingId;
      }

      id = R.id.feedback_btn2;
      Button feedbackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn2 == null) {
        break missingId;
      }

      id = R.id.feedback_btn3;
      Button feedbackBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn3 == null) {
        break missingId;
      }

      id = R.id.feedback_btn4;
      Button feedbackBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn4 == null) {
        break missingId;
      }

      id = R.id.feedback_btn5;
      Button feedbackBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn5 == null) {
        break missingId;
      }

      id = R.id.feedback_comment;
      // The generic lookup result is cast to EditText on assignment, so a view with this id but of
      // another class throws ClassCastException instead of leaving a null.
      EditText feedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedback_comment_lable;
      TextView feedbackCommentLable = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommentLable == null) {
        break missingId;
      }

      id = R.id.feedback_email;
      EditText feedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmail == null) {
        break missingId;
      }

      id = R.id.feedback_email_lable;
      TextView feedbackEmailLable = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailLable == null) {
        break missingId;
      }

      id = R.id.feedback_email_note;
      TextView feedbackEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailNote == null) {
        break missingId;
      }

      id = R.id.feedback_good_text;
      TextView feedbackGoodText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGoodText == null) {
        break missingId;
      }

      id = R.id.feedback_question_text;
      TextView feedbackQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestionText == null) {
        break missingId;
      }

      id = R.id.feedback_title_text;
      TextView feedbackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, and the root must be a LinearLayout for
      // the cast.
      return new FeedbackActivityBinding((LinearLayout) rootView, feedBckButton, feedbackBadText,
          feedbackBtn1, feedbackBtn2, feedbackBtn3, feedbackBtn4, feedbackBtn5, feedbackComment,
          feedbackCommentLable, feedbackEmail, feedbackEmailLable, feedbackEmailNote,
          feedbackGoodText, feedbackQuestionText, feedbackTitleText);
    }
    // id holds whichever lookup broke out, turned into its full resource name such as
    // com.lanbezo.jumppod:id/feedback_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
